/*
 * Holds a point as two raw attribute strings, x and y, which are read from and written back to one
 * element without being parsed or checked.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PointElement extends ElementBase
{
	private static final FormatNameTable attributeNames =
		new FormatNameTable("x", "y");

	/**
	 * Coordinates stay as text, so a value such as "-50", or any other string, round-trips
	 * unchanged.
	 */
	private String xCoordinate;
	private String yCoordinate;

	public PointElement()
	{
		initialize();
	}

	public PointElement(XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean read = true;
			// Tries the plain attribute name first, then the name from getQualifiedName. Other
			// attributes are dropped.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					this.xCoordinate = reader.getValue();
					break;
				case 1:
					this.yCoordinate = reader.getValue();
					break;
				default:
					read = false;
					break;
			}
			if (read)
			{
				continue;
			}
			switch (attributeNames.indexOf(getQualifiedName(reader)))
			{
				case 0:
					this.xCoordinate = reader.getValue();
					break;
				case 1:
					this.yCoordinate = reader.getValue();
					break;
			}
		}
		reader.moveToElement();
	}

	/**
	 * Nothing is reset here, so the coordinates change only through attribute reading and the
	 * setters.
	 */
	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String root = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		nextNode:
		while (true)
		{
			// after skip() the reader already stands on the next node, so it is not read again
			boolean skipped = false;
			while ((skipped && !reader.isEOF()) || reader.read())
			{
				if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), root))
				{
					return;
				}
				if (reader.getNodeType() != 1)
				{
					continue nextNode;
				}
				// The table has no case here, so every child element is skipped and not kept.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						break;
				}
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String rootName)
	{
		writer.writeStartElement(prefix, rootName, null);
		// Both attributes are written on every call, x first. For example, reading x="100" y="-50"
		// writes back the same text.
		writer.writeAttributeString("x", xCoordinate);
		writer.writeAttributeString("y", yCoordinate);
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 * The setters store the text as given, and no format is enforced.
	 */
	public final String getX() {return xCoordinate;}
	public final void setX(String value) {this.xCoordinate = value;}
	public final String getY() {return yCoordinate;}
	public final void setY(String value) {this.yCoordinate = value;}
}
