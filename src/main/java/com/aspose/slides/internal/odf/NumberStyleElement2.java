/*
 * Keeps the number:style and number:calendar attributes of an element and discards all child
 * elements when reading. reset sets the style to the short value. writeContent omits any attribute
 * still at its default, so a style of short is never written out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class NumberStyleElement2 extends ElementBase {
	/**
	 * Resolved once when the class loads, through the same converter that parses the attribute, so
	 * this default and a parsed "short" give the same number.
	 */
	public static final int SHORT = NumberStyleConverter.parse("short");

	public NumberStyleElement2() {
		initialize();
	}

	public NumberStyleElement2(XmlReader reader) {
		load(reader);
	}

	/**
	 * Position 0 is number:style and position 1 is number:calendar; child elements match neither
	 * case and are skipped.
	 */
	private static final FormatNameTable styleKeys = new FormatNameTable(new String[] {
		"number:style",
		"number:calendar"
	});
	private String calendarName;
	private int styleType;

	@Override
	protected void initDelegates() {
	}

	/**
	 * Matches the written name, then retries with getQualifiedName's name. Attributes with the
	 * xmlns prefix are ignored, and later duplicates overwrite earlier ones.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean attrParsed = false;
			switch (styleKeys.indexOf(reader.getName())) {
				case 0:
					styleType = NumberStyleConverter.parse(reader.getValue());
					attrParsed = true;
					break;
				case 1:
					calendarName = reader.getValue();
					attrParsed = true;
					break;
			}
			if (!attrParsed) {
				switch (styleKeys.indexOf(getQualifiedName(reader))) {
					case 0:
						styleType = NumberStyleConverter.parse(reader.getValue());
						break;
					case 1:
						calendarName = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void reset() {
		styleType = SHORT;
	}

	/**
	 * Only the attributes are kept; every child element is skipped whole.
	 */
	@Override
	protected void readContent(XmlReader reader) {
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		// set after a skipped child, which already moved the reader on
		boolean skipped = false;
		while (true) {
			if (!skipped || reader.isEof()) {
				if (!reader.read()) break;
			}
			skipped = false;
			// node type 15 is an end element, 1 an element
			if ((reader.getNodeType() == 15) && StringUtil.areEqual(reader.getLocalName(), name)) break;
			if (reader.getNodeType() != 1) continue;
			switch (styleKeys.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String namespace, XmlWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
		int style = styleType;
		// For example, a parsed style of short equals SHORT, so the attribute is dropped and the
		// written element relies on the default.
		if (style != SHORT) writer.writeAttribute("number:style", NumberStyleConverter.format(style));
		if (calendarName != null) {
			// The number declaration is added only when no prefix is bound to the datastyle
			// namespace in scope.
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
				writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
			}
			writer.writeAttribute("number:calendar", calendarName);
		}
		writer.writeEndElement();
	}

}
