/*
 * Stores a value read from a val attribute given in hundredths and writes it back in the same
 * scale. A NaN value, set by reset, means absent, and writeContent then emits the element with no
 * val. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

public class PercentElement extends ElementBase2
{
	public PercentElement()
	{
		initialize();
	}

	public PercentElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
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
						// The attribute is parsed as a signed 32-bit integer and divided by 100,
						// so val="2500" yields 25.0 and val="-50" yields -0.5.
						value = (float)com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(xr.getValue()) / 100f;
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
						value = (float)com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(xr.getValue()) / 100f;
						break;
					}
			}
		}
		xr.moveToElement();
	}

	@Override
	protected void reset()
	{
		// NaN rather than 0 marks the unset state, because 0 is a value that must still be
		// written.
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
	protected void initDelegates()
	{
	}

	private static final com.aspose.slides.internal.util.FormatNameTable valueAttr = new com.aspose.slides.internal.util.FormatNameTable(
		"val"
	);

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		if (!com.aspose.slides.ms.System.FloatChecks.isNaN(value))
		{
			// Writing reverses the scale: the value is multiplied by 100 and rounded before
			// conversion. Thus 25.0 gives "2500", and 0.004 rounds to "0", losing anything finer
			// than a hundredth.
			xw.writeAttribute(
				"val",
				com.aspose.slides.ms.System.Xml.XmlConvert.fromInt32(com.aspose.slides.internal.serialization.TypeChecker.convert(com.aspose.slides.ms.System.MathUtil.round(value * 100), 14))
			);
		}
		xw.writeEndElement();
	}

	public final float getValue()
	{
		return value;
	}


}
