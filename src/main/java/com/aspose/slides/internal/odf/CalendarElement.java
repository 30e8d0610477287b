/*
 * Keeps only the number:calendar attribute of an element: readContent stores it and skips every
 * child element, and writeContent writes it back, declaring the number prefix first when needed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class CalendarElement extends ElementBase {
	public CalendarElement() {
		initialize();
	}

	public CalendarElement(XmlReader reader) {
		load(reader);
	}

	/**
	 * Single key, so case 0 is number:calendar and every child lookup falls to the default branch.
	 */
	private static final FormatNameTable calendarKeys = new FormatNameTable(new String[] {
		"number:calendar"
	});
	private String calendarName;

	@Override
	protected void reset() {
	}

	/**
	 * Matches the name as written first and then the one getQualifiedName builds. Attributes with
	 * the xmlns prefix are ignored, and a repeated number:calendar keeps its last value.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean attrParsed = false;
			switch (calendarKeys.indexOf(reader.getName())) {
				case 0:
					calendarName = reader.getValue();
					attrParsed = true;
					break;
			}
			if (!attrParsed) {
				switch (calendarKeys.indexOf(getQualifiedName(reader))) {
					case 0:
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
	protected void initDelegates() {
	}

	/**
	 * Any child content is discarded, so only calendarName survives a read followed by a write.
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
			switch (calendarKeys.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String namespace, XmlWriter writer, String elementName) {
		// When calendarName is null, the element is written with no attributes.
		writer.writeStartElement(namespace, elementName, null);
		if (calendarName != null) {
			// The number declaration is written only when no prefix is bound to this namespace in
			// scope, so a repeated declaration is avoided.
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
				writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
			}
			writer.writeAttribute("number:calendar", calendarName);
		}
		writer.writeEndElement();
	}

}
