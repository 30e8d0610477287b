/*
 * Holds one positioned line of text with its font, fill brush, outline pen, layout size and
 * optional per-glyph offsets, and computes where such a line sits inside a layout rectangle.
 * measure aligns by string width horizontally and to a baseline vertically; that point is kept as
 * metrics, from which createBounds and getMetrics rebuild the line's top-left box. Setting the
 * brush or pen also caches their solid colours in anchor and lastPoint. Many getters are aliases
 * over the paragraph matrix, origin shape and bounds key.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.primitives.StringFormat;

public class TextLine extends Node2 implements ClipElement
{
	private String text;
	private int depth;
	private int index;
	private Object tag;
	private Brush source;
	private float spacing;
	private AffineMatrix paragraph;
	private final Font font;
	private GlyphKey bounds;
	/**
	 * metrics.x is the left edge and metrics.y the baseline, as measure produces them; getAscent
	 * returns x and getFreeSpace turns y back into the top edge.
	 */
	private PointF2 metrics = PointF2.EMPTY.copy();
	/**
	 * Width and height of the layout box that createBounds uses.
	 */
	private SizeF stringFormat = SizeF.EMPTY.copy();
	private Pen shape;
	private LineData layoutData;
	private final float width;
	private TextShape origin;
	private float[] offsets;
	/**
	 * Cached colour of a solid fill brush, else Color.EMPTY; kept by setSource.
	 */
	private Color anchor; 
	/**
	 * Cached colour of the pen's solid brush; kept by setShape.
	 */
	private Color lastPoint; 


	/**
	 * Adds the free space outer - inner to at according to alignment 0, 1 or 2. Example: at 10,
	 * outer 100, inner 40: alignment 1 gives 40, alignment 2 without the flag gives 70, alignment
	 * 0 without the flag stays 10. Any other alignment value adds nothing.
	 */
	private static float alignHorizontal(float at, float outer, float inner, StringFormat sf) 
	{
		// flag 1 swaps the near and far sides
		boolean visibility = (sf.getFlags() & 1) != 0;
		float offset = 0;

		switch (sf.getAlignment()) 
		{
			case 2:
				if (!visibility)
				{
					offset = outer - inner;
				}
				else
				{
					return at;
				}
				break;
			case 1:
				{
					offset = (outer - inner) / 2;
					break;
				}
			case 0: 
				if (visibility)
				{
					offset = outer - inner;
				}
				else 
				{
					return at;
				}
				break;

		}

		at += offset;
		return at;
	}

	/**
	 * Returns a baseline, not a top edge: the font ascent is always added first, then the slack
	 * outer - font height by line alignment. Example: at 10, ascent 8, height 12, outer 30:
	 * alignment 0 gives 18, 1 gives 27, 2 gives 36.
	 */
	private static float alignVertical(float at, float outer, Font font, StringFormat sf) 
	{
		at += font.getAscent();
		float actual = font.getHeight();

		switch (sf.getLineAlignment()) 
		{
			case 2:
				at += (outer - actual);
				break;
			case 1:
				at += (outer - actual) / 2;
				break;
			case 0:
				return at;
		}

		return at;
	}

	/**
	 * The result is the point where the line is drawn: x placed from the string's measured width,
	 * y on the baseline.
	 */
	public static PointF2 measure(String text, Font font, RectangleF layoutRectangle, StringFormat sf) 
	{
		float w = font.getStringWidth(text);

		float x = TextLine.alignHorizontal(layoutRectangle.getX(),
				layoutRectangle.getWidth(),
				w,
				sf);

		float y = TextLine.alignVertical(layoutRectangle.getY(),
				layoutRectangle.getHeight(),
				font,
				sf);
		return new PointF2(x, y);
	}

	public TextLine(Font font, Brush source, Pen shape, float spacing, PointF2 measurement, String text, SizeF format, float width) 
	{
		// Leaves offsets null.
		this(font, source, shape, spacing, measurement.copy(), text, format.copy(), width, null);
	}

	public TextLine(Font font, Brush source, Pen shape, float spacing, PointF2 measurement, String text, SizeF format, float width, float[] offsets) 
	{
		// Only font and text are checked for null here.
		if(font == null)
		{
			throw new ArgumentNullException("font");
		}
		if(text == null)
		{
			throw new ArgumentNullException("text");
		}

		this.font = font;
		// Goes through the setters so the anchor and lastPoint colour caches are filled.
		this.setSource(source);
		this.setShape(shape);
		this.spacing =  spacing;
		measurement.copyTo(metrics);
		this.text = text;
		// The drawn content starts as the line's text; setContent may replace it later.
		this.content = text;
		format.copyTo(stringFormat);
		this.width = width;
		this.offsets = offsets;
	}

	public TextLine(Font font, Brush source, Pen shape, PointF2 p, String text, SizeF format, float width) 
	{
		// Defaults spacing to 0.5.
		this(font, source, shape, 0.5f, p.copy(), text, format.copy(), width);
	}

	public TextLine(Font font, Color brush, Color shape, float spacing, PointF2 measurement, String text, SizeF format, float width) 
	{
		this(font, brush, shape, spacing, measurement.copy(), text, format.copy(), width, null);
	}
	public TextLine(Font font, Color brush, Color shape, float spacing, PointF2 measurement, String text, SizeF format, float width, float[]offsets) 
	{
		// Plain colours are wrapped in a new SolidBrush and Pen, so the cached colours come from
		// these.
		this(font, new SolidBrush(brush), new Pen(shape), spacing, measurement.copy(), text, format.copy(), width, offsets);
	}

	public TextLine(Font font, Color source, Color shape, PointF2 measurement, String text, SizeF format, float width) 
	{
		this(font, source, shape, 0.5f, measurement.copy(), text, format.copy(), width);
	}

	public TextLine(Font font, Color source, Color shape, PointF2 measurement, String text, SizeF format, float width, float[] offsets) 
	{
		this(font, source, shape, 0.5f, measurement.copy(), text, format.copy(), width, offsets);
	}

	/**
	 * A line whose text colour comes as a recorded colour value; the outline colour stays a
	 * drawing colour.
	 */
	public TextLine(Font font, ColorValue source, Color shape, PointF2 measurement, String text, SizeF format, float width) 
	{
		// Converts the value through ARGB into a drawing colour, then takes the plain-colour path
		// with spacing 0.5.
		this(font, Color.fromArgb(source.toArgb()), shape, 0.5f, measurement.copy(), text, format.copy(), width);
	}

	public final GlyphKey getBounds() 
	{
		return this.bounds;
	}

	public final Pen getShape() 
	{
		return this.shape;
	}

	public final float getSpacing() 
	{
		return this.spacing;
	}

	public final float getWidth() 
	{
		return this.width;
	}

	public final PointF2 getFontMetrics() 
	{
		// Returns the live metrics object; changing it changes the line.
		return this.metrics;
	}

	public final RectangleF createBounds() 
	{
		// Example: metrics (5, 27), font ascent 8, format 60x12 gives the box (5, 19, 60, 12).
		return new RectangleF(getAscent(), getFreeSpace(), getStringFormat().getWidth(), getStringFormat().getHeight());
	}

	public final Object getTag() 
	{
		return this.tag;
	}

	public final Font getFont()
	{
		return this.font;
	}

	public final void setDepth(int value) 
	{ 
		this.depth = value;
	}

	public final void setParagraph(AffineMatrix value) 
	{
		this.paragraph = value;
	}

	public final void setShape(Pen value) 
	{
		this.shape = value;
		// A null pen clears the cache; a pen whose brush is null leaves lastPoint as it was.
		if (this.shape == null) 
		{ 
			this.lastPoint = Color.EMPTY; 
		}
		else
		{
			if (this.shape.getBrush() != null)
			{
				// type 0 is a solid brush
				this.lastPoint = this.shape.getBrush().getType() == 0 
						? ((SolidBrush)this.shape.getBrush()).getColor().toColor()
						: Color.EMPTY;
			}
		}
	}

	public final void setSource(Brush value)
	{
		this.source = value; 
		// Only a solid brush has a single colour to cache; any other brush, or null, gives
		// Color.EMPTY.
		this.anchor = value != null && value.getType() == 0 
				? ((SolidBrush)value).getColor().toColor()
				: Color.EMPTY;
	}

	public final void setLayoutData(LineData value) 
	{
		this.layoutData = value;
	}

	public final void setBounds(GlyphKey value) 
	{
		this.bounds = value;
	}

	public final void applyMetrics(PointF2 value) 
	{
		// Copies into the existing metrics object, so a point returned earlier by getFontMetrics
		// sees the change.
		value.copyTo(metrics);
	}

	public final void applyStringFormat(SizeF value) 
	{
		value.copyTo(stringFormat);
	}

	public final void setContent(String value) 
	{
		this.content = value;
	}

	public final void setOffsets(float[] value) 
	{
		this.offsets = value;
	}

	public String getText() 
	{
		return this.text;
	}
	private String content;

	public final int getIndex() 
	{
		return this.index;
	}

	public final String getContent()
	{
		return this.content; 
	}

	public final Brush getSource()
	{
		return this.source; 
	}

	public final PointF2 getMetrics() 
	{ 
		// Unlike getFontMetrics, returns a new point on each call, with y moved from the baseline
		// to the top edge.
		return new PointF2(getAscent(), getFreeSpace()); 
	}

	public final Color getAnchor() 
	{
		return this.anchor;
	}

	public final void setIndex(int index) 
	{ 
		this.index = index;
	}

	@Override
	public final AffineMatrix getParagraph() 
	{ 
		return this.paragraph;
	}

	public final SizeF getStringFormat() 
	{
		return this.stringFormat;
	}

	@Override
	public final TextShape getOrigin() 
	{
		return this.origin;
	}

	public final LineData getLayoutData() 
	{
		return this.layoutData;
	}

	public final float[] getOffsets() 
	{ 
		return this.offsets; 
	}

	public final float getFreeSpace() 
	{
		// Baseline y minus the font ascent: the top of the line box.
		return (this.metrics.getY() - this.font.getAscent());
	}

	public final Color getLastPoint() 
	{
		return this.lastPoint;
	}

	public final float getAscent() 
	{
		return this.metrics.getX();
	}

	/** The line's transform (its paragraph matrix). */
	public final AffineMatrix getTransform()
	{
		return getParagraph();
	}

	public final AffineMatrix getMatrix()
	{
		return getParagraph();
	}

	/** The shape that clips the line (its origin shape). */
	@Override
	public final TextShape getClipPath()
	{
		return getOrigin();
	}

	public final void setTransform(AffineMatrix value)
	{
		setParagraph(value);
	}

	/** The shape that clips the line (its origin shape). */
	public final TextShape getClip()
	{
		return getOrigin();
	}

	/** The node linked to this one and visited with it: its origin shape. */
	public final TextShape getNext()
	{
		return getOrigin();
	}

	public final TextShape getNode()
	{
		return getOrigin();
	}

	/** The size the line is laid out in (its format size). */
	public final SizeF getLayoutSize()
	{
		return getStringFormat();
	}

	private int headerLevel;

	/** The shape the line is clipped to (its origin shape). */
	public final TextShape getPosition()
	{
		return getOrigin();
	}

	/** The brush the text is filled with (its source). */
	public final Brush getBrush()
	{
		return getSource();
	}

	/** The link key of the line (its bounds key), or null. */
	public final GlyphKey getStyle()
	{
		return getBounds();
	}

	/** The heading level the line is tagged with: 0 for body text, 1 to 6 for headings. */
	public final int getHeaderLevel()
	{
		return headerLevel;
	}

	public final void setHeaderLevel(int value)
	{
		headerLevel = value;
	}

	private String attribute;

	/** The language of the text (e.g. "en-US") that its structure element carries, or null. */
	public final String getAttribute()
	{
		return attribute;
	}

	public final void setAttribute(String value)
	{
		attribute = value;
	}
}
