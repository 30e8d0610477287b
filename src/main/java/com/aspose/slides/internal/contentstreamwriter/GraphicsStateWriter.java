/*
 * Mirrors the PDF graphics state while operators are written to a content stream, so each setter
 * writes its operator only when the requested value differs from the tracked one. currentState
 * holds the tracked values and the text matrix, and every cm written is multiplied into that
 * matrix. saveState pushes a copy for q and restoreState pops it for Q, so each restore must pair
 * with an earlier save. reset must run before any other method, because the constructor leaves
 * currentState unset. The color setters also create ExtGState resources through the WriterContext
 * cache to apply or clear alpha.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.pdffonts.FontResource;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SystemArray;

public class GraphicsStateWriter
{
	/**
	 * Holds the states saved by q; popping one on Q discards every change made since the matching
	 * save.
	 */
	private final Stack<GraphicsState> stateStack = new Stack<GraphicsState>();
	private final WriterContext resources;
	private boolean transparencyApplied;
	/**
	 * Stays null until reset runs, and is replaced wholesale by reset and restoreState.
	 */
	private GraphicsState currentState;

	public GraphicsStateWriter(WriterContext resources)
	{
		this.resources = resources;
	}

	private static void writeExtGState(ExtGState extState, ContentWriter content)
	{
		// Selects the graphics state by its resource name, followed by the gs operator.
		content.writeFormatted("/{0} gs", extState.getResourceName());
	}

	private void writeTransform(AffineMatrix matrix, ContentWriter writer)
	{
		// Writes the matrix with the cm operator and multiplies the same matrix into the tracked
		// matrix. This keeps transformPoint and transformRectangle mapping through everything
		// concatenated so far.
		writer.writeMatrixOperator(matrix, "cm");
		currentState.getTextMatrix().multiply(matrix, 0);
	}

	public final PointF2 transformPoint(PointF2 originalPoint)
	{
		PointF2 point;

		PointF2[] pointsAsArray = (PointF2[])SystemArray.toJava(
				SystemArray.createInstance(TypeChecker.typeOf(PointF2.class), 1));
		originalPoint.copyTo(pointsAsArray[0]);
		currentState.getTextMatrix().transformPoints(pointsAsArray);
		point = pointsAsArray[0];

		return point;
	}

	public final RectangleF transformRectangle(RectangleF rect)
	{
		PointF2[] corners = (PointF2[])SystemArray.toJava(
				SystemArray.createInstance(TypeChecker.typeOf(PointF2.class), 2));
		// Only the top-left and bottom-right corners are mapped. The result is rebuilt from their
		// minimum and their distance, so a flip still gives a positive size: for example, y values
		// 10 and 20 mapped to -10 and -20 give top -20 and height 10.
		corners[0] = new PointF2(rect.getLeft(), rect.getTop());
		corners[1] = new PointF2(rect.getRight(), rect.getBottom());
		currentState.getTextMatrix().transformPoints(corners);
		return new RectangleF(MathUtil.min(corners[0].getX(), corners[1].getX()),
				MathUtil.min(corners[0].getY(), corners[1].getY()),
				MathUtil.abs(corners[0].getX() - corners[1].getX()),
				MathUtil.abs(corners[0].getY() - corners[1].getY()));
	}

	public final void reset()
	{
		this.currentState = new GraphicsState();
	}

	public final void writeLeading(float leading, ContentWriter content)
	{
		// Uses exact float equality, so any difference, however small, writes a new TL.
		if (leading == currentState.getLeading())
		{
			return;
		}

		currentState.setLeading(leading);
		content.writeFormatted("{0} TL", PdfStreamWriter.formatFloat(leading));
	}

	public final void writeTextRenderMode(int mode, ContentWriter content)
	{
		if (mode == currentState.getRenderMode())
		{
			return;
		}

		currentState.setRenderMode(mode);
		content.writeFormatted("{0} Tr", NumberFormatter.toIntString(mode));
	}

	public final void writeCurve(AffineMatrix matrix, ContentWriter writer)
	{
		// A large translation is written as several equal translation steps,
		// followed by the matrix without its translation.
		int curveCount = 0;
		if (matrix != null)
		{
			curveCount = PdfStreamWriter.encodeScaledRatio(matrix.getM02(), matrix.getM12());
		}

		if (curveCount > 1)
		{
			AffineMatrix m = new AffineMatrix();
			m.translate(matrix.getM02() / curveCount, matrix.getM12() / curveCount);
			for (int i = 0; i < curveCount; i++)
			{
				writeTransform(m, writer);
			}
			// Drops the translation, because the steps above already applied it and it must not be
			// applied twice.
			matrix = new AffineMatrix(matrix.getM00(), matrix.getM10(), matrix.getM01(), matrix.getM11(), 0, 0);
		}
		writeTransform(matrix, writer);
	}

	public final void saveState(ContentWriter content)
	{
		content.writeToken("q");
		// Pushes a copy so that later setters, which mutate currentState, leave the saved values
		// intact.
		stateStack.push(currentState.copy());
	}

	public final void writeFontSelection(FontResource font, float fontSize, ContentWriter writer)
	{
		if (font == currentState.getFont() && fontSize == currentState.getFontSize())
		{
			return;
		}

		currentState.setFont(font);
		currentState.setFontSize(fontSize);

		writer.writeFormatted("/{0} {1} Tf", font.getResourceName(), PdfStreamWriter.formatFloat(fontSize));
	}

	public final void setColorSpace(PdfColorSpace colorSpace, boolean stroke, ContentWriter writer)
	{
		GraphicsState state = this.currentState;

		if (stroke)
		{
			if (colorSpace == state.getStrokeColorSpace())
			{
				return;
			}

			// In PDF, selecting a color space resets the current color, so the tracked color is
			// forgotten and the next setColor writes its operator.
			currentState.setStrokeColorSpace(colorSpace);
			currentState.setStrokeColor(null);
		}
		else
		{
			if (colorSpace == state.getFillColorSpace())
			{
				return;
			}

			currentState.setFillColorSpace(colorSpace);
			currentState.setFillColor(null);
		}

		// Writes, for example, "/Pattern cs" for fill or "/Pattern CS" for stroke.
		writer.writeFormatted("/{0} {1}", colorSpace.getName(), stroke ? "CS" : "cs");
	}

	public final void setColor(Color color, boolean stroke, ContentWriter writer)
	{
		GraphicsState state = this.currentState;

		if (stroke)
		{
			// Skips only when this channel is already DeviceRGB with the same color. rg and RG
			// select DeviceRGB themselves, which is why the tracked color space is set below.
			if (state.getStrokeColorSpace() == PdfColorSpace.getDeviceRgb() && Color.isSameColor(color, state.getStrokeColor()))
			{
				return;
			}

			currentState.setStrokeColorSpace(PdfColorSpace.getDeviceRgb());
			currentState.setStrokeColor(color);
		}
		else
		{
			if (state.getFillColorSpace() == PdfColorSpace.getDeviceRgb() && Color.isSameColor(color, state.getFillColor()))
			{
				return;
			}

			currentState.setFillColorSpace(PdfColorSpace.getDeviceRgb());
			currentState.setFillColor(color);
		}

		// A translucent color writes a new graphics state before the color. That state carries
		// this channel's alpha and the other channel's tracked alpha; for example, alpha 128 gives
		// 128 / 255 ≈ 0.502.
		if (color.getAlpha() < 255)
		{
			ExtGState extState = resources.getResourceCache().createResource();

			float alpha = color.getAlpha() / 255.0f;

			if (stroke) { state.setStrokeAlpha(alpha); } else { state.setFillAlpha(alpha); }

			extState.setFillAlpha(state.getFillAlpha());
			extState.setStrokeAlpha(state.getStrokeAlpha());

			writeExtGState(extState, writer);

			transparencyApplied = true;
		}
		else if (hasTransparency())
		{
			// An opaque color after earlier transparency still needs a gs that returns this
			// channel to 1.0 while keeping the other channel's alpha. hasTransparency was read
			// before this channel is reset.
			ExtGState extState = resources.getResourceCache().createResource();

			if (stroke) { state.setStrokeAlpha(1.0f); } else { state.setFillAlpha(1.0f); }

			extState.setFillAlpha(state.getFillAlpha());
			extState.setStrokeAlpha(state.getStrokeAlpha());
			writeExtGState(extState, writer);
		}

		// Writes the RGB components with rg for fill or RG for stroke, after any gs, so both apply
		// to the next paint.
		writer.writeFormatted("{0} {1}", PdfStreamWriter.formatRgbColor(color), stroke ? "RG" : "rg");
	}

	public final void writeLineWidth(float value, ContentWriter writer)
	{
		if (value == currentState.getLineWidth())
		{
			return;
		}

		currentState.setLineWidth(value);
		writer.writeFormatted("{0} w", PdfStreamWriter.formatFloat(value));
	}

	public final void writeLineJoin(int joinStyle, ContentWriter writer)
	{
		if (joinStyle == currentState.getLineJoin())
		{
			return;
		}

		currentState.setLineJoin(joinStyle);
		writer.writeFormatted("{0} j", NumberFormatter.toIntString(joinStyle));
	}

	public final boolean hasTransparency()
	{
		// True when either tracked alpha is below 1.0.
		return currentState.getStrokeAlpha() < 1.0f || currentState.getFillAlpha() < 1.0f;
	}

	public final GraphicsState getState()
	{
		return currentState;
	}

	public final void writeCharSpacing(float spacing, ContentWriter content)
	{
		if (spacing == currentState.getCharSpacing())
		{
			return;
		}

		currentState.setCharSpacing(spacing);
		content.writeFormatted("{0} Tc", PdfStreamWriter.formatFloat(spacing));
	}

	public final void writeLineCap(int capStyle, ContentWriter writer)
	{
		if (capStyle == currentState.getLineCap())
		{
			return;
		}

		currentState.setLineCap(capStyle);
		writer.writeFormatted("{0} J", NumberFormatter.toIntString(capStyle));
	}

	public final void restoreState(ContentWriter cs)
	{
		cs.writeToken("Q");
		// Brings back the tracked state saved by the matching saveState, just as Q does in the
		// stream.
		this.currentState = stateStack.pop();
	}

	public final void writeMiterLimit(float value, ContentWriter writer)
	{
		if (value == currentState.getMiterLimit())
		{
			return;
		}

		currentState.setMiterLimit(value);
		writer.writeFormatted("{0} M", PdfStreamWriter.formatFloat(value));
	}

	/** Writes "a b c d e f cm" and tracks the new transform. */
	public final void concatMatrix(AffineMatrix matrix, ContentWriter writer)
	{
		writeTransform(matrix, writer);
	}

	/** The same as setColor. */
	public final void writeColor(Color color, boolean stroke, ContentWriter writer)
	{
		setColor(color, stroke, writer);
	}

	/** The same as writeTextRenderMode. */
	public final void writeRenderMode(int mode, ContentWriter writer)
	{
		writeTextRenderMode(mode, writer);
	}

	/** The same as writeFontSelection. */
	public final void writeFont(FontResource font, float fontSize, ContentWriter writer)
	{
		writeFontSelection(font, fontSize, writer);
	}

	/** Opens a content block with q; endContent closes it. */
	public final void beginContent(ContentWriter writer)
	{
		saveState(writer);
	}

	/**
	 * Closes with Q the block that beginContent opened and brings back the tracked state.
	 */
	public final void endContent(ContentWriter writer)
	{
		restoreState(writer);
	}

	/** The tracked graphics state, text matrix included. */
	public final GraphicsState getTextState()
	{
		return getState();
	}

	/** The rectangle in page space (through the tracked transform); the same as transformRectangle. */
	public final RectangleF getGlyphFont(RectangleF rect)
	{
		return transformRectangle(rect);
	}

	/** A point in page space (through the tracked transform); the same as transformPoint. */
	public final PointF2 getSize(PointF2 point)
	{
		return transformPoint(point);
	}

	/** The tracked state of the page being written; its transform is the current matrix. */
	public final GraphicsState getCurrentPage()
	{
		return currentState;
	}
}
