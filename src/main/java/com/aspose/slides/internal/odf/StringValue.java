/*
 * Holds the raw text of a val attribute, as used for a tmAbs interval, and applies no conversion
 * on read or write; any child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValue extends ElementBase 
{
	private static final FormatNameTable attributeNames = new FormatNameTable("val");
	/**
	 * Starts as null because reset assigns nothing here, and stays null when the element has no
	 * val attribute.
	 */
	private String value;
	public StringValue()
	{
		initialize();
	}
	public StringValue(XmlReader reader)
	{
		this.load(reader);
	}
	@Override
	protected void reset()
	{
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipDataRead = false;
		while (((skipDataRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), parentName)))
		{
			skipDataRead = false;
			if (reader.getNodeType() == 1)
			{
				// The table holds no child names, so every child element is skipped.
				switch(attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipDataRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean recognized = true;
			switch(attributeNames.indexOf(reader.getName()))
			{
				case 0:
					// The text is stored as read; unlike NumericValue, a trailing '%' or a
					// thousandths integer stays plain text.
					value = reader.getValue();
					break;
				default:
					recognized = false;
					break;
			}
			if (!recognized)
			{
				switch(attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
						value = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}
	public final void setValue(String value)
	{
		this.value = value;
	}
	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// val is written whether or not it was ever set or read.
		writer.writeAttribute("val", value);
		writer.writeEndElement();
	}
	public final String getValue()
	{
		return value;
	}
	@Override
	protected void createChildren()
	{
	}
	@Override
	protected void initDelegates()
	{
	}
}
