/*
 * Keeps the text, line and colour state of a content stream being written, with one matrix that
 * serves as both the text matrix and the transform. Getters and setters read and write the fields
 * directly. copy gives a snapshot whose matrix can change without touching the original, while the
 * font, colour and colour-space objects stay shared between the two.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.pdffonts.FontResource;

public class GraphicsState implements java.lang.Cloneable
{
	private float leading;
	private FontResource font;
	private float fontSize;
	private int renderMode;
	private float charSpacing;
	private int lineCap;
	/**
	 * getTextMatrix and getTransform both return this one matrix, so changing either changes the
	 * other.
	 */
	private AffineMatrix textMatrix = new AffineMatrix();
	/**
	 * A new state starts with both colour spaces DeviceGray, both colours empty, stroke and fill
	 * alpha 1, line width 1 and miter limit 10. The int modes, leading, spacing and font size
	 * start at 0, and the font starts as null.
	 */
	private PdfColorSpace strokeColorSpace = PdfColorSpace.getDeviceGray();
	private PdfColorSpace fillColorSpace = PdfColorSpace.getDeviceGray();
	private Color strokeColor = Color.EMPTY;
	private Color fillColor = Color.EMPTY;
	private float strokeAlpha = 1.0f;
	private float fillAlpha = 1.0f;
	private float lineWidth = 1.0f;
	private float miterLimit = 10;
	private int lineJoin;

	public final int getLineCap()
	{
		return lineCap;
	}

	public final float getFillAlpha()
	{
		return fillAlpha;
	}

	public final void setMiterLimit(float value)
	{
		miterLimit = value;
	}

	public final Color getFillColor()
	{
		return fillColor;
	}

	public final int getLineJoin()
	{
		return lineJoin;
	}

	public final float getLeading()
	{
		return leading;
	}

	public final float getMiterLimit()
	{
		return miterLimit;
	}

	/**
	 * Object.clone gives a field-by-field shallow copy. As the class implements Cloneable, the
	 * checked exception is rethrown unchecked rather than declared.
	 */
	protected Object cloneState()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Only the matrix is copied deeply, so transforming the copy cannot alter the original's
	 * matrix. The font, colours and colour spaces are the same objects in both states.
	 */
	public final GraphicsState copy()
	{
		GraphicsState graphicsState = (GraphicsState)cloneState();
		graphicsState.textMatrix = textMatrix.copy();
		return graphicsState;
	}

	public final void setStrokeAlpha(float value)
	{
		strokeAlpha = value;
	}

	public final void setRenderMode(int value)
	{
		renderMode = value;
	}

	public final void setFont(FontResource value)
	{
		font = value;
	}

	public final void setStrokeColorSpace(PdfColorSpace value)
	{
		strokeColorSpace = value;
	}

	public final void setStrokeColor(Color value)
	{
		strokeColor = value;
	}

	public final FontResource getFont()
	{
		return font;
	}

	public final PdfColorSpace getStrokeColorSpace()
	{
		return strokeColorSpace;
	}

	public final void setLeading(float value)
	{
		leading = value;
	}

	public final void setLineJoin(int value)
	{
		lineJoin = value;
	}

	public final float getFontSize()
	{
		return fontSize;
	}

	/** The current transformation matrix kept in step with cm; the same matrix as getTextMatrix. */
	public final AffineMatrix getTransform()
	{
		return getTextMatrix();
	}

	public final AffineMatrix getTextMatrix()
	{
		return textMatrix;
	}

	public final void setFillAlpha(float value)
	{
		fillAlpha = value;
	}

	public final void setLineCap(int value)
	{
		lineCap = value;
	}

	public final void setFillColorSpace(PdfColorSpace value)
	{
		fillColorSpace = value;
	}

	public final void setFillColor(Color value)
	{
		fillColor = value;
	}

	public final PdfColorSpace getFillColorSpace()
	{
		return fillColorSpace;
	}

	public final void setFontSize(float value)
	{
		fontSize = value;
	}

	public final int getRenderMode()
	{
		return renderMode;
	}

	public final Color getStrokeColor()
	{
		return strokeColor;
	}

	public final void setCharSpacing(float value)
	{
		charSpacing = value;
	}

	public final float getCharSpacing()
	{
		return charSpacing;
	}

	public final float getStrokeAlpha()
	{
		return strokeAlpha;
	}

	public final void setLineWidth(float value)
	{
		lineWidth = value;
	}

	public final float getLineWidth()
	{
		return lineWidth;
	}
}
