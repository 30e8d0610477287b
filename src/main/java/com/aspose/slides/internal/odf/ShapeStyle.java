/*
 * Holds four style references (line, fill, effect and font) that appear as child elements of one
 * wrapper element. readContent assigns each known child by name and skips the rest, and there are
 * no attributes to read. writeContent always writes all four, in table order, without null checks,
 * so each field must be non-null first; createChildren assigns a default object to each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeStyle extends ElementBase
{
	public static abstract class Factory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract ShapeStyle create();
	}
	
	public static abstract class Setter extends Delegate {
		public abstract String getDelegateId();
	}

	/**
	 * Index 0 is lnRef, 1 is fillRef, 2 is effectRef and 3 is fontRef; readContent's case labels
	 * depend on this order.
	 */
	private static final FormatNameTable styleRefNames = new FormatNameTable("lnRef", "fillRef", "effectRef", "fontRef");
	private ColorReference lnRef;
	private ColorReference fillRef;
	private ColorReference effectRef;
	private FontReference fontRef;
	
	/**
	 * No attributes are read; the reader stays on the element so readContent can test
	 * isEmptyElement.
	 */
	private void readAttributes(XmlReader r)
	{
	}

	public ShapeStyle()
	{
		initialize();
	}

	public ShapeStyle(XmlReader r)
	{
		load(r);
	}

	public final ColorReference getLnRef()
	{
		return lnRef;
	}

	public final ColorReference getFillRef()
	{
		return fillRef;
	}

	public final ColorReference getEffectRef()
	{
		return effectRef;
	}

	public final FontReference getFontRef()
	{
		return fontRef;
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

		// read is set after skip(), because the reader already stands on the next node; every
		// other path clears it so r.read() advances.
		boolean read = false;
		// after skip() the reader already stands on the next node
		while ((read && !r.isEof()) || r.read())
		{
			if (r.getNodeType() == 15 && StringUtil.equalName(r.getLocalName(), startName))
				return;

			if (r.getNodeType() == 1)
			{
				// A known child replaces the current reference, including one placed by
				// createChildren. Unknown children are skipped and the loop continues without
				// reading again.
				switch (styleRefNames.indexOf(r.getLocalName()))
				{
					case 0:
					{
						lnRef = new ColorReference(r);
						break;
					}
					case 1:
					{
						fillRef = new ColorReference(r);
						break;
					}
					case 2:
					{
						effectRef = new ColorReference(r);
						break;
					}
					case 3:
					{
						fontRef = new FontReference(r);
						break;
					}
					default:
						r.skip();
						read = true;
						continue;
				}
			}

			read = false;
		}
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		// Gives every reference a default object, so writeContent can run even when no child was
		// read.
		lnRef = new ColorReference();
		fillRef = new ColorReference();
		effectRef = new ColorReference();
		fontRef = new FontReference();
	}

	@Override
	public void writeContent(String wrapperPrefix, XmlWriter w, String wrapperName)
	{
		// All four children are written unconditionally in lnRef, fillRef, effectRef, fontRef
		// order; a null field throws NullPointerException.
		w.writeStartElement(wrapperPrefix, wrapperName, null);
		lnRef.writeContent("a", w, "lnRef");
		fillRef.writeContent("a", w, "fillRef");
		effectRef.writeContent("a", w, "effectRef");
		fontRef.writeContent("a", w, "fontRef");
		w.writeEndElement();
	}

    public abstract static class CreateSingleValueDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract ShapeStyle invoke();
        public abstract String getDelegateId();
    }

    public abstract static class SetComplexValueDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
