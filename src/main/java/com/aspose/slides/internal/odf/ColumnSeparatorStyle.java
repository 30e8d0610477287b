/*
 * Holds the attributes of a column separator style element, as strings plus two parsed ints, reads
 * them from an XmlReader and writes them back with an XmlWriter. Reading goes attribute by
 * attribute through readAttributes, and readContent then passes over any child elements without
 * keeping them. writeContent emits the same attribute set but leaves out those still at their
 * default values. The no-argument constructor starts from initialize and the reader constructor
 * from load.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColumnSeparatorStyle extends ElementBase
{
	/**
	 * Adjustment value that counts as the default: createChildren assigns it, and writeContent
	 * omits the attribute while the field still equals it, so a parsed "left" is not written back
	 * out.
	 */
	public static final int defaultAdjustment = AdjustmentConverter.parse("left");

	/**
	 * The index in this table picks the field in readAttributes, from 0 for width to 6 for
	 * distance-after-sep; for example "style:color" matches index 2 and lands in color.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("style:width", "style:rel-width",
		"style:color", "style:line-style", "style:adjustment", "style:distance-before-sep",
		"style:distance-after-sep");

	private String width;
	private String relWidth;
	private String color;
	/**
	 * Holds the LineStyleConverter result; 0 is the value createChildren sets and the one
	 * writeContent treats as absent.
	 */
	private int lineStyle;
	private int adjustment;
	private String distanceBeforeSep;
	private String distanceAfterSep;

	public ColumnSeparatorStyle()
	{
		initialize();
	}

	public ColumnSeparatorStyle(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Visits every attribute of the current element, matching first by the reader's name and, on a
	 * miss, by the name getQualifiedName gives. Names matched either way set their field, unknown
	 * names are dropped, and a repeated attribute keeps its last value.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		String key;
		int i;
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				// namespace declarations are ignored
			}
			else
			{
				key = xmlReader.getName();
				i = 1;
				switch (attributeNames.indexOf(key))
				{
					case 0:
						width = xmlReader.getValue();
						break;
					case 1:
						relWidth = xmlReader.getValue();
						break;
					case 2:
						color = xmlReader.getValue();
						break;
					case 3:
						lineStyle = LineStyleConverter.parse(xmlReader.getValue());
						break;
					case 4:
						adjustment = AdjustmentConverter.parse(xmlReader.getValue());
						break;
					case 5:
						distanceBeforeSep = xmlReader.getValue();
						break;
					case 6:
						distanceAfterSep = xmlReader.getValue();
						break;
					default:
						i = 0;
						break;
				}
				if (i == 0)
				{
					key = getQualifiedName(xmlReader);
					switch (attributeNames.indexOf(key))
					{
						case 0:
							width = xmlReader.getValue();
							break;
						case 1:
							relWidth = xmlReader.getValue();
							break;
						case 2:
							color = xmlReader.getValue();
							break;
						case 3:
							lineStyle = LineStyleConverter.parse(xmlReader.getValue());
							break;
						case 4:
							adjustment = AdjustmentConverter.parse(xmlReader.getValue());
							break;
						case 5:
							distanceBeforeSep = xmlReader.getValue();
							break;
						case 6:
							distanceAfterSep = xmlReader.getValue();
							break;
					}
				}
			}
		}
		// Moves the reader from the last attribute back onto the element, which readContent needs
		// before it asks isEmptyElement and reads on.
		xmlReader.moveToElement();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
		this.lineStyle = 0;
		this.adjustment = defaultAdjustment;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		// Kept so the loop can recognise this element's own end tag and stop there.
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// node type 1 is an element, 15 an end element
		while ((skipped && !xmlReader.isEOF() || xmlReader.read())
			&& (xmlReader.getNodeType() != 15 || !StringUtil.areEqual(xmlReader.getLocalName(), elementName)))
		{
			if (xmlReader.getNodeType() != 1)
			{
				skipped = false;
				continue;
			}
			String childName = xmlReader.getLocalName();
			attributeNames.indexOf(childName);
			// Child elements carry no data for this style, so each is passed over with its whole
			// subtree.
			xmlReader.skip();
			skipped = true;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter xmlWriter, String name)
	{
		// width and rel-width are written without any check; the other five are written only when
		// set to a non-null string or a non-default number.
		xmlWriter.writeStartElement(prefix, name, null);
		xmlWriter.writeAttributeString("style:width", width);
		xmlWriter.writeAttributeString("style:rel-width", relWidth);
		if (color != null)
		{
			xmlWriter.writeAttributeString("style:color", color);
		}
		if (lineStyle != 0)
		{
			xmlWriter.writeAttributeString("style:line-style", LineStyleConverter.format(lineStyle));
		}
		if (adjustment != defaultAdjustment)
		{
			xmlWriter.writeAttributeString("style:adjustment", AdjustmentConverter.format(adjustment));
		}
		if (distanceBeforeSep != null)
		{
			xmlWriter.writeAttributeString("style:distance-before-sep", distanceBeforeSep);
		}
		if (distanceAfterSep != null)
		{
			xmlWriter.writeAttributeString("style:distance-after-sep", distanceAfterSep);
		}
		xmlWriter.writeEndElement();
	}
}
