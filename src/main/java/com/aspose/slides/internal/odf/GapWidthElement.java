/*
 * Reads and writes an element whose only content is the gapWidth attribute, kept as the raw string
 * without parsing. readAttributes accepts the attribute by its plain or its qualified name.
 * readContent skips every child element, and writeContent writes the attribute back only when it
 * is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.StringUtil;

public class GapWidthElement extends ElementBase
{

	private static final FormatNameTable gapWidthKeys;


	static
	{
		gapWidthKeys = new FormatNameTable("gapWidth");
	}

	/**
	 * Held and written as text; null means the attribute is absent.
	 */
	private String gapWidth;

	public final String getGapWidth()
	{
		return gapWidth;
	}

	public final void setGapWidth(String value)
	{
		gapWidth = value;
	}


	public GapWidthElement()
	{
		initialize();
	}


	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		String closingTag = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// node type 15 is an end element
		while (((skipped && !xmlReader.isEof()) || xmlReader.read())
			&& (xmlReader.getNodeType() != 15
				|| !StringUtil.areEqual(xmlReader.getLocalName(), closingTag)))
		{
			skipped = false;
			// node type 1 is an element
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}
			// The key table names no children, so every child element is skipped.
			switch (gapWidthKeys.indexOf(xmlReader.getLocalName()))
			{
				default:
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			// The plain name is tried first and the qualified name second, so either form sets
			// gapWidth, and a later match overwrites an earlier one.
			if (gapWidthKeys.indexOf(xmlReader.getName()) == 0)
			{
				gapWidth = xmlReader.getValue();
			}
			else if (gapWidthKeys.indexOf(getQualifiedName(xmlReader)) == 0)
			{
				gapWidth = xmlReader.getValue();
			}
		}
		// Puts the reader back on the element, so readContent's empty-element test sees the
		// element and not the last attribute.
		xmlReader.moveToElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(
		String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// With no value the element is written empty, with no attribute.
		if (gapWidth != null)
		{
			writer.writeAttributeString("gapWidth", gapWidth);
		}
		writer.writeEndElement();
	}


	public GapWidthElement(XmlReader reader)
	{
		load(reader);
	}
}
