/*
 * Holds a pair of Fraction values, sx and sy, that are read from and written as child elements.
 * createChildren gives both fields a default Fraction, readContent replaces each from a matching
 * child element and skips any other child, and writeContent writes both children in the fixed
 * order sx then sy under the "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class ScaleFactorElement extends ElementBase2
{
	private Fraction scaleX;
	private Fraction scaleY;
	private static final com.aspose.slides.internal.util.FormatNameTable axisNames = new com.aspose.slides.internal.util.FormatNameTable(
			"sx", "sy");

	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
		scaleX = new Fraction();
		scaleY = new Fraction();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;
		// After skipping an unknown element the reader already stands on the next node
		boolean skipped = false;
		do
		{
			if (!(skipped && !reader.isEof()) && !reader.read())
				break;
			skipped = false;
			// 15: end element, 1: element
			if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), localName)))
				break;
			if (reader.getNodeType() == 1)
				switch (axisNames.getIndex(reader.getLocalName()))
				{
				case 0:
					// If sx appears more than once, the last one read replaces the earlier ones;
					// the same holds for sy.
					scaleX = new Fraction(reader);
					break;
				case 1:
					scaleY = new Fraction(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
				}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Both children are always written, in the order sx then sy, whatever their order was in
		// the input.
		scaleX.writeContent("a", writer, "sx");
		scaleY.writeContent("a", writer, "sy");
		writer.writeEndElement();
	}

	public ScaleFactorElement()
	{
		initialize();
	}

	public ScaleFactorElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Reads no attributes, so any attributes on this element are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public final Fraction getScaleX()
	{
		return this.scaleX;
	}

	public final Fraction getScaleY()
	{
		return this.scaleY;
	}

	/** The horizontal scale (sx), as getScaleX (the name callers use). */
	public final Fraction getSx()
	{
		return getScaleX();
	}

	/** The vertical scale (sy), as getScaleY (the name callers use). */
	public final Fraction getSy()
	{
		return getScaleY();
	}
}
