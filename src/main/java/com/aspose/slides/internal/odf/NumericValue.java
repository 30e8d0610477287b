/*
 * Holds one float taken from a val attribute, as used for a tmPct interval. readAttributes accepts
 * either a percent string or an integer in thousandths and stores a plain number. writeContent
 * writes it back in whichever form the writer's usePercentage flag picks, and child elements are
 * skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class NumericValue extends ElementBase 
{
	private static final FormatNameTable attributeNames = new FormatNameTable("val");
	private float value;
	public NumericValue()
	{
		initialize();
	}
	public NumericValue(XmlReader reader)
	{
		this.load(reader);
	}
	@Override
	protected void reset()
	{
		// NaN marks a value that was never set or read; writeContent writes it without checking.
		value = Float.NaN;
	}
	public final void setValue(float value)
	{
		this.value = value;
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
				// Worked example: "25%" gives 25.0, and "25000" gives 25000 / 1000 = 25.0; an
				// empty value makes charAt throw.
				case 0:
					// a trailing '%' marks a percentage, otherwise the value is in thousandths
					value = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
							: XmlConvert.toInt32(reader.getValue()) / 1000.0F;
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
						value = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
								? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
								: XmlConvert.toInt32(reader.getValue()) / 1000.0F;
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}
	@Override
	public void writeContent(String namespace, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// val is always written; without usePercentage the value is multiplied by 1000 and
		// rounded, so only three decimals survive: 12.3456 goes out as 12346 and reads back as
		// 12.346.
		writer.writeAttribute("val", writer.usePercentage
				? (StringExtensions.concat(XmlConvert.formatFloat(value), "%")) :
				(XmlConvert.formatValue(TypeChecker.convert(Double.valueOf(MathUtil.round(value * 1000)), 14))));
		writer.writeEndElement();
	}
	public final float getValue()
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
