/*
 * Holds a single integer taken from a val attribute, reading it from an XmlReader and writing it
 * back only when it differs from the default of 100 that reset sets. Child elements are skipped,
 * so only the attribute carries data.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class IntValElement extends ElementBase {
	private static final FormatNameTable attrNames = new FormatNameTable("val");

	private int value;

	public IntValElement() {
		initialize();
	}

	public IntValElement(XmlReader reader) {
		load(reader);
	}

	private void readAttributes(XmlReader reader) {
		boolean unknownIsFound;
		// Each attribute is matched first by its name and, if that misses, by the qualified name
		// from getQualifiedName; namespace declarations with the xmlns prefix are ignored.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			unknownIsFound = false;
			switch(attrNames.indexOf(reader.getName())) {
			case 0: 
				value = XmlConvert.toInt32(reader.getValue());
				break;

			default: 
				unknownIsFound = true;
				break;
			}

			if (!unknownIsFound)
				continue;

			switch(attrNames.indexOf(getQualifiedName(reader))) {
			case 0: 
				value = XmlConvert.toInt32(reader.getValue());
				break;

			default: 
				break;
			}
		}

		// Moves the reader from the attributes back to the element node so readContent can test
		// isEmptyElement and read the children.
		reader.moveToElement();
	}

	@Override
	protected void reset() {
		value = 100;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void readContent(XmlReader reader) {		
		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node.
		boolean unknownIsFound = false;
		while ((unknownIsFound && !reader.isEof()) || reader.read()) {
			unknownIsFound = false;

			// Node type 15 is an end element, 1 a start element.
			if (reader.getNodeType() == 15) {
				if (StringUtil.equals(reader.getLocalName(), elementName))
					break;

				continue;
			}

			if (reader.getNodeType() != 1)
				continue;
			// Any child element, whether its name is known or not, is skipped whole.
			attrNames.indexOf(reader.getLocalName());
			reader.skip();
			unknownIsFound = true;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		int v = value;
		// Only the low 16 bits are compared with 100: a value of 100 writes the element with no
		// val attribute, while 50 writes val="50".
		if ((v & 0xFFFF) != 100)
			writer.writeAttributeString("val", XmlConvert.toString(v));

		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
	}

	public final int getValue()
	{
		return value;
	}

	public abstract static class IntValFactory extends Delegate {
		public abstract IntValElement create();
		public abstract String getDelegateId();
	}

	public abstract static class IntValSetter extends Delegate {
		public abstract String getDelegateId();
	}
}
