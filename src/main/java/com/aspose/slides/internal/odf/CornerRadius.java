/*
 * Holds one radius value that is read from and written to the "rad" attribute of an XML element.
 * Reading divides the attribute value by 12700.0, and writing multiplies by 12700.0 and rounds, so
 * 25400 reads as 2.0 and is written back as 25400. Child elements are skipped and never change the
 * value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CornerRadius extends ElementBase
{
	public static abstract class Factory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract CornerRadius create();

		/** As create (the name callers use). */
		public final CornerRadius getElement()
		{
			return create();
		}
	}
	
	public static abstract class Setter extends Delegate {
		public abstract String getDelegateId();
	}

	/**
	 * Single-entry name table in which index 0 is "rad", the only index readAttributes tests.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("rad");
	private double radius;
	
	/**
	 * Walks every attribute and ignores those with the xmlns prefix. It accepts "rad" by its plain
	 * name first and by its qualified name otherwise. moveToElement puts the reader back on the
	 * element, so readContent can then test isEmptyElement.
	 */
	private void readAttributes(XmlReader r)
	{
		String name;
		boolean nameMatched;
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}

			name = r.getName();
			nameMatched = false;
			if (attributeNames.indexOf(name) == 0)
			{
				radius = XmlConvert.parseNumber(r.getValue()) / 12700.0;
				nameMatched = true;
			}

			if (!nameMatched)
			{
				name = getQualifiedName(r);
				if (attributeNames.indexOf(name) == 0)
				{
					radius = XmlConvert.parseNumber(r.getValue()) / 12700.0;
				}
			}
		}

		r.moveToElement();
	}

	public CornerRadius()
	{
		initialize();
	}

	public CornerRadius(XmlReader r)
	{
		load(r);
	}

	public final double getRadius()
	{
		return radius;
	}

	public final void setRadius(double value)
	{
		radius = value;
	}

	@Override
	protected void readContent(XmlReader r)
	{
		String startName = r.getLocalName();
		readAttributes(r);
		if (r.isEmptyElement())
		{
			return;
		}

		// The loop stops at the end tag (node type 15) whose local name equals startName. Each
		// element child (type 1) is skipped whole, so nothing inside the element affects radius.
		boolean read = false;
		// after skip() the reader already stands on the next node
		while ((read && !r.isEof()) || r.read())
		{
			if (r.getNodeType() == 15 && StringUtil.equalName(r.getLocalName(), startName))
				return;

			if (r.getNodeType() == 1)
			{
				attributeNames.indexOf(r.getLocalName());
				r.skip();
				read = true;
				continue;
			}

			read = false;
		}
	}

	@Override
	protected void reset()
	{
		// NaN is what radius holds after reset until readAttributes or setRadius assigns a value.
		radius = Double.NaN;
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String wrapperPrefix, XmlWriter w, String wrapperName)
	{
		w.writeStartElement(wrapperPrefix, wrapperName, null);
		// The rounded product passes through TypeChecker.checkRange before it is formatted; for
		// example, a radius of 1.5 is written as 19050.
		w.writeAttribute("rad", XmlConvert.formatNumber(TypeChecker.checkRange(MathUtil.round(radius * 12700.0), 14)));
		w.writeEndElement();
	}
}
