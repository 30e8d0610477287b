/*
 * Positioned run of text with a layout size and a font, whose bounding rectangle is its base-class
 * location plus that size.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;

public class TextPortion extends GeometryItem
{
	/**
	 * Built once when the class loads and shared by every portion that never calls setFont.
	 */
	private static final Font defaultFont =  FontManager.getInstance().createFont("Times New Roman", 12.0f, 0);

	private String text;
	private SizeF format = new SizeF();
	private Font font = defaultFont;

	public TextPortion()
	{
	}

	public TextPortion(PointF2 at, String text, SizeF format)
	{
		super(at.copy(), text);

		// The text argument goes to the base class; the text field here is set only by setText.
		format.copyTo(this.format);
	}

	public final SizeF getFormat() 
	{
		return this.format;
	}

	public final void setFont(Font value) 
	{ 
		this.font = value;
	}

	public final void setText(String value) 
	{ 
		this.text = value; 
	}

	public final Font getFont() 
	{
		return this.font; 
	}

	public final String getText() 
	{
		return  this.text; 
	}

	@Override
	public RectangleF getRectangle()
	{
		// Built from copies on each call, so changing the returned rectangle leaves the portion
		// unchanged.
		return new RectangleF(getLocation().copy(), format.copy());
	}

	@Override
	public RectangleF toFinalNode()
	{
		return getRectangle();
	}
}
