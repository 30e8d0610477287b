/*
 * Holds a single byte that travels as the "val" attribute of an XML element. readContent reads the
 * attributes, then walks past and skips every child element until it reaches the element's own
 * closing node. writeContent emits the element and adds "val" only when the byte is not -1, which
 * is the value reset leaves.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValueElement extends ElementBase2 {
	private static final FormatNameTable attrNames = new FormatNameTable("val");
	private byte value;

	public ByteValueElement() {
		initialize();
	}

	public ByteValueElement(XmlReader xmlReader) {
		load(xmlReader);
	}

	/**
	 * Looks for "val" by local name first and falls back to the qualified name, so a prefixed
	 * attribute is still picked up; xmlns declarations are passed over.
	 */
	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getAttributePrefix())) {
				continue;
			}
			boolean flag2 = false;
			if (0 == attrNames.indexOf(xmlReader.getLocalName())) {
				value = ByteConverter.parse(xmlReader.getAttributeValue());
				flag2 = true;
			}
			if (flag2 || 0 != attrNames.indexOf(getQualifiedName(xmlReader))) {
				continue;
			}
			value = ByteConverter.parse(xmlReader.getAttributeValue());
		}
		// Puts the reader back on the element so the later isEmptyElement check reads the element
		// and not its last attribute.
		xmlReader.moveToElement();
	}

	@Override
	protected void reset() {
		value = -1;
	}

	public final void setValue(byte value) {
		this.value = value;
	}

	@Override
	protected void readContent(XmlReader xmlReader) {
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean flag = false;
		do {
			if ((flag && !xmlReader.isAtEnd()) || xmlReader.readNext()) {
				// only a skipped node leaves the reader already on the next node
				flag = false;
				// Node type 15 carrying this element's own name ends the loop, as does readNext
				// returning false at the end of input.
				if (xmlReader.getNodeType() != 15 || !StringUtil.isEqual(xmlReader.getName(), name)) {
					if (xmlReader.getNodeType() != 1)
						continue;
					attrNames.indexOf(xmlReader.getName());
					xmlReader.skipNode();
					flag = true;
					continue;
				}
			}
			break;
		} while (true);
	}

	@Override
	public void writeContent(String namespaceUri, XmlWriter writer, String name) {
		writer.writeStartElement(namespaceUri, name, null);
		if (value != -1) {
			writer.writeAttribute("val", ByteConverter.format(value));
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
	}

	public final byte getValue() {
		return value;
	}
}
