/*
 * Holds a single float read from a val attribute that may be written either as a percentage or as
 * a whole number in thousandths. writeContent writes it back in whichever form the XmlWriter's
 * usePercentage flag selects. After reset the value is NaN, which writeContent treats as absent by
 * leaving val out. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;


public class MeasureElement extends ElementBase2
{
	public MeasureElement()
	{
		initialize();
	}

	public MeasureElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		load(xr);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix())) {
				continue;
			}
			boolean isAttributesProcessed = true;
			switch (valueAttr.indexOf(xr.getName()))
			{
				case 0:
					{
						// either a percentage string ("50%") or a value in thousandths
						if (xr.getValue().charAt(xr.getValue().length() - 1) == '%') {
							// A trailing % is cut off and the rest parsed as a double, so "50%"
							// gives 50.0. Otherwise the text is read as an unsigned integer and
							// divided by 1000, so "50000" also gives 50.0.
							value = (float)com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(com.aspose.slides.ms.System.StringUtil.substring(xr.getValue(), 0, xr.getValue().length() - 1));
						} else {
							value = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) / 1000.0f;
						}
						break;
					}
				default:
					isAttributesProcessed = false;
					break;
			}
			if (isAttributesProcessed) {
				continue;
			}
			switch (valueAttr.indexOf(getQualifiedName(xr)))
			{
				case 0:
					{
						if (xr.getValue().charAt(xr.getValue().length() - 1) == '%') {
							value = (float)com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(com.aspose.slides.ms.System.StringUtil.substring(xr.getValue(), 0, xr.getValue().length() - 1));
						} else {
							value = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) / 1000.0f;
						}
						break;
					}
			}
		}
		xr.moveToElement();
	}

	@Override
	protected void reset()
	{
		// NaN marks the value as unset, because 0 is a legal measure and could not serve that
		// purpose.
		value = Float.NaN;
	}

	private float value;

	public final void setValue(float value)
	{
		this.value = value;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		String localName = xr.getLocalName();
		parseAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		// skip() already moves to the next node, so read only when nothing was skipped
		boolean isSkipped = false;
		while ((isSkipped && !xr.isEof()) || xr.read())
		{
			switch (xr.getNodeType())
			{
				case 15: // end element
					if (com.aspose.slides.ms.System.StringUtil.areEqual(xr.getLocalName(), localName))
					{
						return;
					}
					break;
				case 1: // element
					switch (valueAttr.indexOf(xr.getLocalName()))
					{
					}
					xr.skip();
					isSkipped = true;
					continue;
			}
			isSkipped = false;
		}
	}

	@Override
	protected void createChildren()
	{
	}

	private static final com.aspose.slides.internal.util.FormatNameTable valueAttr = new com.aspose.slides.internal.util.FormatNameTable(
		"val"
	);

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String ns, XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		if (!com.aspose.slides.ms.System.FloatChecks.isNaN(value))
		{
			// With usePercentage the float is written with a % sign, so 50 becomes "50%".
			// Otherwise it is multiplied by 1000, rounded and converted before writing, so 50
			// becomes "50000" and 0.0004 rounds to "0".
			xw.writeAttribute(
				"val",
				xw.usePercentage
					? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.XmlConvert.fromFloat(value), "%")
					: com.aspose.slides.ms.System.Xml.XmlConvert.fromInt32(com.aspose.slides.internal.serialization.TypeChecker.convert(Double.valueOf(com.aspose.slides.ms.System.MathUtil.round(value * 1000)), 14))
			);
		}
		xw.writeEndElement();
	}

	public final float getValue()
	{
		return value;
	}


}
