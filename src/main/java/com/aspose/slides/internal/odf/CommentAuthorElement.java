/*
 * Keeps one comment author record (id, name, initials, lastIdx, clrIdx and an optional extension
 * list) and moves it between XML and memory. load leads to readContent, which first calls
 * readAttributes for the five attributes and then reads the extLst child. writeContent emits them
 * back in a fixed order. ATTRIBUTE_NAMES serves both passes: indexes 1 to 5 are attributes, and
 * index 0 names the only child element kept. The extension list can also be attached through the
 * two delegates built in initDelegates, one creating it and one assigning it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommentAuthorElement extends ElementBase2 {

	public static abstract class CommentAuthorExtLstFactory extends Delegate {
		public abstract String getDelegateId();
		public abstract CommentAuthorElement get();

		/** As get (the name callers use). */
		public final CommentAuthorElement create() {
			return get();
		}
	}

	public static abstract class CommentAuthorExtLstSetter extends Delegate {
		public abstract String getDelegateId();
	}

	/**
	 * readAttributes acts only on indexes 1 to 5 and readContent only on index 0, so an extLst
	 * attribute or an id child element is ignored or skipped.
	 */
	private static final FormatNameTable ATTRIBUTE_NAMES
		= new FormatNameTable("extLst",
			"id",
			"name",
			"initials",
			"lastIdx",
			"clrIdx");

	private ExtLstHolder.ExtLstFactory extLstFactory;
	private ExtLstHolder.ExtLstSetter extLstSetter;

	private long id;
	private String initials;
	private String name;
	private long lastIdx;
	private long clrIdx;
	private ExtLst extList;

	public CommentAuthorElement() {
		initialize();
	}

	public CommentAuthorElement(XmlReader reader) {
		load(reader);
	}

	private void setExtLstInternal(ExtLstHolder extLst) {
		// A holder that is not an ExtLst fails on the cast; null clears the list.
		extList = (ExtLst) extLst;
	}

	/**
	 * Refuses a second list. Once extList is set, whether by this path or by readContent, a
	 * further call throws instead of replacing it.
	 */
	private ExtLstHolder addExtLstInternal() {
		if (extList != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extList = new ExtLst();
		return extList;
	}

	/**
	 * Walks every attribute, skipping namespace declarations with the xmlns prefix, and ignores
	 * names it does not know. moveToElement at the end puts the reader back on the element, so
	 * readContent's isEmptyElement check and its child reads start from there.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// Here readNext_ only records whether the first lookup by getName matched; when it
			// did, the getQualifiedName lookup is skipped, so the first match wins.
			boolean readNext_ = true;

			// unsigned values are kept in a long
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			case 1:
				// The mask keeps just the low 32 bits: a 32-bit pattern of all ones is stored as
				// 4294967295, never as -1.
				id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 2:
				name = reader.getValue();
				break;
			case 3:
				initials = reader.getValue();
				break;
			case 4:
				lastIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 5:
				clrIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			default:
				readNext_ = false;
				break;
			}

			if (readNext_)
				continue;
			// not matched by its full name, try the local name
			switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader))) {
			case 1:
				id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 2:
				name = reader.getValue();
				break;
			case 3:
				initials = reader.getValue();
				break;
			case 4:
				lastIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 5:
				clrIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			}
		}
		reader.moveToElement();
	}

	public final String getInitials() {
		return initials;
	}

	public final long getClrIdx() {
		return clrIdx;
	}

	public final ExtLstHolder getExtLst() {
		return extList;
	}

	/**
	 * Nothing is cleared here; the fields keep their Java defaults of zero and null until they are
	 * read or set.
	 */
	@Override
	protected void reset() {
	}

	public final void setId(long value) {
		id = value;
	}

	/**
	 * An extLst child replaces any list already held. Every other child element is skipped whole.
	 */
	@Override
	protected void readContent(XmlReader reader) {
		String elementName = reader.getLocalName();

		boolean readNext_ = false;
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// after a skipped element the reader already stands on the next node
		while ((readNext_ && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15 || !StringUtil.isSame(reader.getLocalName(), elementName))) {
			readNext_ = false;
			if (reader.getNodeType() == 1) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					extList = new ExtLst(reader);
					break;
				default:
					readNext_ = true;
					reader.skip();
				}
			}
		}
	}

	public final void setName(String value) {
		name = value;
	}

	@Override
	public void writeContent(String prefix,
		XmlWriter writer,
		String name) {
		// All five attributes are written on every call, zero values included, and extLst follows
		// only when present. The element name comes from the caller.
		writer.writeStartElement(prefix, name, null);
		writer.writeAttribute("id", XmlConvert.toString(id));
		writer.writeAttribute("name", this.name);
		writer.writeAttribute("initials", initials);
		writer.writeAttribute("lastIdx", XmlConvert.toString(lastIdx));
		writer.writeAttribute("clrIdx", XmlConvert.toString(clrIdx));
		if (extList != null) {
			extList.writeContent("p",
				writer,
				"extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	public final void setClrIdx(long value) {
		clrIdx = value;
	}

	@Override
	protected void initDelegates() {
		// Gives the factory route to addExtLstInternal. Of the two delegates, only the setter has
		// a public getter in this class.
		extLstFactory = new ExtLstHolder.ExtLstFactory() {
			@Override
			public ExtLstHolder create() {
				return addExtLstInternal();
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.AddExtLstInternal()"; }
		};
		extLstSetter = new ExtLstHolder.ExtLstSetter() {
			@Override
			public void assign(ExtLstHolder value) { setExtLstInternal(value); }
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }
		};
	}

	public final void setLastIdx(long value) {
		lastIdx = value;
	}

	public final void setInitials(String value) {
		initials = value;
	}

	public final ExtLstHolder.ExtLstSetter getExtLstSetterDelegate() {
		return extLstSetter;
	}

	public final long getId() {
		return id;
	}

	public final String getName() {
		return name;
	}
}
