/*
 * Models an element that points at an embedded part through a relationship id, with an optional
 * name and a built-in flag. readAttributes fills the three fields from r:embed, name and builtIn:
 * first by the attribute's name as written, then through getQualifiedName. readContent passes over
 * all child elements. writeContent declares the relationships namespace as r when no prefix for it
 * is in scope, always writes r:embed, and writes name and builtIn only when they differ from the
 * defaults that reset sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class EmbedReference extends ElementBase {
	private static final FormatNameTable attributeNames;

	static {
		attributeNames = new FormatNameTable("r:embed", "name", "builtIn");
	}

	private String embedId;
	private boolean builtIn;
	private String name;

	public EmbedReference() {
		initialize();
	}

	public EmbedReference(XmlReader reader) {
		load(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Stays 1 when the name as written matched a table entry. A value of 0 triggers a
			// second lookup using getQualifiedName(reader), for attributes whose written name is
			// not in the table.
			int handled = 1;
			switch (attributeNames.indexOf(reader.getName())) {
			case 0:
				embedId = reader.getValue();
				break;
			case 1:
				name = reader.getValue();
				break;
			case 2:
				// The raw text goes through XmlValueConverter.toBoolean, so the spellings it
				// accepts decide the flag.
				builtIn = XmlValueConverter.toBoolean(reader.getValue());
				break;
			default:
				handled = 0;
				break;
			}
			if (handled == 0) {
				switch (attributeNames.indexOf(getQualifiedName(reader))) {
				case 0:
					embedId = reader.getValue();
					break;
				case 1:
					name = reader.getValue();
					break;
				case 2:
					builtIn = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which readContent needs
		// before it checks isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void reset() {
		// Only name and builtIn get defaults here; embedId is not touched by reset.
		name = "";
		builtIn = false;
	}

	@Override
	protected void readContent(XmlReader reader) {
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// after skip() the reader already stands on the next node, so read() is only needed at the end of input
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), parentName))) {
			skipped = false;
			if (reader.getNodeType() != 1) {
				continue;
			}
			attributeNames.indexOf(reader.getLocalName());
			reader.skip();
			skipped = true;
		}
	}

	public final void setEmbedId(String value) {
		embedId = value;
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String parentName) {
		writer.writeStartElement(prefix, parentName, null);
		// A null lookup means no prefix is bound to the relationships namespace at this point. In
		// that case xmlns:r is declared on this element before r:embed uses that prefix.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeNamespacedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// r:embed is written unconditionally, unlike the other two attributes.
		writer.writeAttribute("r:embed", embedId);
		// An empty name, which is the reset default, is left out.
		if (!"".equals(name)) {
			writer.writeAttribute("name", name);
		}
		// The flag is written only when true, as 1; false is left out because it is the default.
		if (builtIn) {
			writer.writeAttribute("builtIn", builtIn ? "1" : "0");
		}
		writer.writeEndElement();
	}

	public final void setBuiltIn(boolean value) {
		builtIn = value;
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
	}

	public final void setName(String value) {
		name = value;
	}

	public final String getEmbedId() {
		return embedId;
	}

	public final String getName() {
		return name;
	}

	public final boolean isBuiltIn() {
		return builtIn;
	}

	public static abstract class NameBase extends DelegateBase {
		public abstract String getDelegateId();
	}

	public static abstract class EmbedBase extends DelegateBase {
		public abstract String getDelegateId();
	}
}
