/*
 * Holds one cached numeric point: an idx attribute, an optional formatCode attribute and the text
 * of a v child. readAttributes and readContent fill these fields from XML, and the setters let a
 * caller build a point directly. writeContent emits idx, then formatCode when present, then the v
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class NumericValue2 extends ElementBase implements NumericCachePoint
{
	/**
	 * One table serves both lookups: attributes match idx at 1 and formatCode at 2, and children
	 * match v at 0. An attribute named v, or a child named idx, is therefore not picked up.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable elementKeys = new com.aspose.slides.internal.util.FormatNameTable
			(
					"v", "idx", "formatCode"
			);

	/**
	 * Kept as a long so the full unsigned 32-bit range of idx fits.
	 */
	private long index;
	private String value;
	private String formatCode;

	public NumericValue2()
	{
		initialize();
	}

	public NumericValue2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean handled = false;

				switch (elementKeys.indexOf(reader.getName()))
				{
					case 1:
						// The mask keeps only the low 32 bits as a non-negative long, so
						// "4294967295" is stored as 4294967295 rather than -1.
						this.index = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & (0xFFFFFFFFL);
						handled = true;
						break;

					case 2:
						this.formatCode = reader.getValue();
						handled = true;
						break;
				}

				if (!handled)
				{
					switch (elementKeys.indexOf(getQualifiedName(reader)))
					{
						case 1:
							this.index = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & (0xFFFFFFFFL);
							break;

						case 2:
							this.formatCode = reader.getValue();
							break;

						default:
							break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void reset()
	{

	}

	public final void setIndex(long index)
	{
		this.index = index;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The start name lets the loop stop at this element's own end tag.
		String startName = reader.getLocalName();
		boolean isUnknownChild = false;

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skipping an unknown child the reader already stands on the next node.
		while ((isUnknownChild && !reader.isEof()) || reader.read())
		{
			isUnknownChild = false;

			// Node type 15 is an end element, 1 is an element.
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName))
			{
				break;
			}

			if (reader.getNodeType() == 1)
			{
				switch (elementKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						// The v text may arrive as several nodes; non-empty content is appended
						// until an end element node is reached.
						this.value = reader.readString();
						if (reader.isEmptyElement())
						{
							break; // continue reading
						}

						while (reader.getNodeType() != 15)
						{
							reader.read();
							this.value = com.aspose.slides.ms.System.StringUtil.append(this.value, reader.readString());
						}
						break;

					default:
						reader.skip();
						isUnknownChild = true;
						break;
				}
			}
		}
	}

	public final void setFormatCode(String formatCode)
	{
		this.formatCode = formatCode;
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// idx is always written, while formatCode appears only when non-null.
		writer.writeAttributeString("idx", com.aspose.slides.ms.System.Xml.XmlConvert.toString(index));

		if (this.formatCode != null)
		{
			writer.writeAttributeString("formatCode", this.formatCode);
		}

		// The v child comes after both attributes, because the writer takes attributes only before
		// element content.
		writeTextElement("c", writer, "v", value, false);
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

	public final void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * The idx attribute of the value.
	 */
	public final long getIndex()
	{
		return index;
	}

	/**
	 * The formatCode attribute of the value; null when absent.
	 */
	public final String getFormatCode()
	{
		return formatCode;
	}

	/**
	 * The text of the v element.
	 */
	public final String getValue()
	{
		return value;
	}

	public static abstract class NumericValueHandler extends com.aspose.slides.ms.System.Delegate
	{

	}

	public static abstract class NumericValueGetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NumericValue2 get();
	}
}
