package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.renderutil.RenderMath;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.memory.PixelAccess;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Matrix2D;
import com.aspose.slides.internal.drawing.TextFont;
import com.aspose.slides.internal.drawing.TextFormat;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.DrawState;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.GeometryBuilder;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.rendererbases.TextRunRenderer;

/**
 * Text-run renderer for an ImageWrapper target. Every override casts context.getTarget(), so any
 * other target throws ClassCastException.
 */
public abstract class EffectRenderer extends TextRunRenderer
{
	/**
	 * Matrix captured by renderInner and put back by renderOuter. If renderOuter runs before any
	 * renderInner, it passes null.
	 */
	private Matrix bitmap;

	/** Record types (MS-EMF) of the poly-polygon records, with 32-bit and with 16-bit points. */
	private static final int EMR_POLYPOLYGON = 8;
	private static final int EMR_POLYPOLYGON16 = 91;

	/** The record type renderInner was last run for; renderPart closes the parts of poly-polygons. */
	private int partRecordType;

	/** Where in the record's point array the next part of renderPart starts. */
	private int partStart;

	protected EffectRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	protected PointF2 layoutText(PointF2 origin, String text, TextFont font, int flags, float scale, RenderContext context)
	{
		// Only the low 16 bits of the context color are passed on. The given flags and scale are
		// not used; the scale is always 1.0.
		return RenderMath.layout(origin.toPoint(), text, font, (ImageWrapper)context.getTarget(), (int)(context.getColor() & 65535L), 1.0F);
	}

	@Override
	protected SizeF measureGlyphs(String text, TextFont font, PointF2 origin, TextFormat metrics, RenderContext context)
	{
		return ((ImageWrapper)context.getTarget()).measureText(text, font, origin.toPoint(), metrics);
	}

	@Override
	protected GraphicsState beginDraw(RenderContext context)
	{
		return ((ImageWrapper)context.getTarget()).saveState();
	}

	@Override
	protected void setTextDirection(int direction, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).setDirection(direction);
	}

	@Override
	protected void applyStyle(RectangleConverter rectangle, int style, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).setStyle(rectangle.getValue(), style);
	}

	@Override
	protected void drawShape(SolidBrush shape, RectangleF bounds, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).drawGeometry(shape, bounds.getBounds());
	}

	@Override
	protected void endDraw(DrawState state, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).restoreState((GraphicsState)state);
	}

	@Override
	protected void drawBox(Matrix matrix, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).applyBoxMatrix(matrix);
	}

	@Override
	protected void renderRun(String text, TextFont font, Brush canvas, PointF2 origin, TextFormat metrics, byte flags, long value, RenderContext context, boolean flipY)
	{
		// Wraps the origin in a rectangle with a default size and delegates to
		// renderRunWithSpacing.
		this.renderRunWithSpacing(text, font, canvas, new RectangleF(origin.toPoint(), new SizeF()), metrics, flags, value, context, flipY);
	}

	@Override
	protected void renderRunWithSpacing(String text, TextFont font, Brush canvas, RectangleF bounds, TextFormat metrics, byte flags, long value, RenderContext context, boolean flipY)
	{
		ImageWrapper target = (ImageWrapper)context.getTarget();
		int textMode = target.getTextMode();
		// Matrix to put back after drawing. flipY scales the current matrix by (1, -1) to mirror
		// the vertical axis.
		Matrix savedMatrix = target.getMatrix();
		if (flipY)
		{
			Matrix flipped = target.getMatrix();
			flipped.scale(1.0F, -1.0F);
			target.setMatrix(flipped);
		}

		// Any mode other than 5 draws the text once and restores the matrix.
		if (textMode != 5)
		{
			if (bounds.isSimple())
			{
				target.drawTextAt(text, font, canvas, bounds.getLocation().toPoint(), metrics);
			}
			else
			{
				target.drawTextInBounds(text, font, canvas, bounds.getBounds(), metrics);
			}

			target.setMatrix(savedMatrix);
		}
		else
		{
			// Measures the text box, then maps it to device pixels with the target matrix at
			// identity. Pending drawing is flushed first, and the matrix and geometry are restored
			// afterwards.
			SizeF textSize = target.measureText(text, font, bounds.getLocation().toPoint(), metrics).getSize();
			RectangleF textBounds = new RectangleF(bounds.getLocation().toPoint(), textSize.getSize());
			GeometryBuilder savedGeometry = target.getGeometry();
			target.flush();
			Matrix currentMatrix = target.getMatrix();
			target.setMatrix(new Matrix2D());
			Matrix inverse = currentMatrix.copy();
			inverse.invert();
			GeometryBuilder builder = new GeometryBuilder();
			builder.setTransform(inverse);
			builder.setBounds(textBounds.getBounds());
			builder.setTransform(currentMatrix);
			RectangleF deviceBounds = builder.measure(target).getRectangle();
			target.setMatrix(currentMatrix);
			target.setGeometry(savedGeometry);
			// Pads the area by 1 pixel before and 2 after. For example, x 10 and width 20 give
			// left 9 and width 23.
			int left = TypeChecker.toInt(deviceBounds.getX(), 13) - 1;
			int top = TypeChecker.toInt(deviceBounds.getY(), 13) - 1;
			int width = TypeChecker.toInt(deviceBounds.getWidth(), 13) + 3;
			int height = TypeChecker.toInt(deviceBounds.getHeight(), 13) + 3;
			long alpha = context.getAlpha().getValue() & 4294967295L;
			Bitmap2 surface = context.getBitmap();
			// Clamps the area to the surface so that left + width and top + height never exceed
			// its size.
			if (left < 0)
			{
				left = 0;
			}

			if (top < 0)
			{
				top = 0;
			}

			if (left + width > surface.getWidth())
			{
				width = surface.getWidth() - left;
			}

			if (top + height > surface.getHeight())
			{
				height = surface.getHeight() - top;
			}

			// An empty area or one outside the surface skips drawing entirely.
			if (width > 0 && height > 0)
			{
				// Save the pixels under the text, draw it, reset changed pixels to the saved ones
				// (blended with the context alpha when not opaque) and draw the text again.
				BitmapData data = surface.lockBits(new RectangleConverter(left, top, width, height), 1, 2498570);
				int stride = data.getStride();
				// One int per pixel, row-major by the area's width. Bitmap offsets use the stride
				// and 4 bytes per pixel.
				int[] saved = new int[width * height];

				for (int row = 0; row < height; ++row)
				{
					for (int col = 0; col < width; ++col)
					{
						int index = row * width + col;
						int offset = row * stride + col * 4;
						saved[index] = PixelAccess.readPixel(data.getScan0(), offset);
					}
				}

				// The bits must be unlocked before text is drawn onto the surface.
				surface.unlockBits(data);
				if (bounds.isSimple())
				{
					target.drawTextAt(text, font, canvas, bounds.getLocation().toPoint(), metrics);
				}
				else
				{
					target.drawTextInBounds(text, font, canvas, bounds.getBounds(), metrics);
				}

				// Locks the same rectangle and format again, and reuses the stride from the first
				// lock.
				data = surface.lockBits(new RectangleConverter(left, top, width, height), 3, 2498570);

				for (int row = 0; row < height; ++row)
				{
					for (int col = 0; col < width; ++col)
					{
						int offset = row * stride + col * 4;
						int pixel = PixelAccess.readPixel(data.getScan0(), offset);
						int index = row * width + col;
						// Pixels that the draw changed go back to their saved value. Saved pixels
						// that are not fully opaque are first blended with the context alpha.
						if (saved[index] != pixel)
						{
							pixel = saved[index];
							byte pixelAlpha = (byte)(pixel >> 24 & 255);
							if ((pixelAlpha & 255) < 255)
							{
								long blended = RenderMath.blend(pixel & 4294967295L, alpha, pixelAlpha);
								pixel = (int)blended;
							}

							PixelAccess.writePixel(data.getScan0(), offset, pixel);
						}
					}
				}

				surface.unlockBits(data);
				// Draws the text a second time over the restored pixels.
				if (bounds.isSimple())
				{
					target.drawTextAt(text, font, canvas, bounds.getLocation().toPoint(), metrics);
				}
				else
				{
					target.drawTextInBounds(text, font, canvas, bounds.getBounds(), metrics);
				}
			}

			target.setMatrix(savedMatrix);
		}
	}

	/**
	 * Restores the matrix that renderInner captured.
	 */
	protected void renderOuter(MetafileRecord node, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).setMatrix(this.bitmap);
	}

	@Override
	protected void setLineSpacing(int spacing, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).setSpacing(spacing);
	}

	protected void renderInner(MetafileRecord node, RenderContext context)
	{
		this.bitmap = ((ImageWrapper)context.getTarget()).getMatrix();
		// Each record's parts start again at its first point (see renderPart).
		this.partRecordType = node.getRecordType();
		this.partStart = 0;
	}

	/**
	 * Draws the next part of a poly-polyline or poly-polygon record: count points of the record's
	 * whole point array, taken from where the previous part of the same record ended (renderInner
	 * starts each record at its first point). Parts of the poly-polygon records (EMR_POLYPOLYGON,
	 * EMR_POLYPOLYGON16) are closed polygons, filled with the brush under the polygon fill mode and
	 * then outlined with the pen; parts of other records are open polylines drawn with the pen.
	 * While a path is recorded the part joins the path instead. A count that runs past the points
	 * left draws nothing, nor do the parts after it.
	 */
	protected void renderPart(com.aspose.slides.internal.graphics.Point[] points, long count, RenderContext context)
	{
		if (count < 0 || count > points.length - this.partStart)
		{
			this.partStart = points.length;
			return;
		}

		PointF2[] part = new PointF2[(int)count];
		for (int i = 0; i < part.length; ++i)
		{
			part[i] = points[this.partStart + i].toPointF();
		}

		this.partStart += part.length;
		boolean closed = this.partRecordType == EMR_POLYPOLYGON || this.partRecordType == EMR_POLYPOLYGON16;
		// Fill mode 1 (alternate) selects geometry mode 0, any other (winding) 1.
		com.aspose.slides.internal.drawing2d.LineGeometry geometry = new com.aspose.slides.internal.drawing2d.LineGeometry(context.getPolyFillMode() == 1 ? 0 : 1);
		if (closed)
		{
			geometry.addPolygon(part);
		}
		else
		{
			geometry.addLines(part);
		}

		if (context.isRecordingPath())
		{
			context.getPath().addPath(geometry, false);
			return;
		}

		ImageWrapper target = (ImageWrapper)context.getTarget();
		if (closed && context.getBrush() != null)
		{
			target.fillPath(context.getBrush(), geometry);
		}

		if (context.getPen() != null)
		{
			target.strokePath(context.getPen(), geometry);
		}
	}

	/**
	 * Runs renderInner after the strategy's preparation, so the matrix is captured before each
	 * record is drawn.
	 */
	@Override
	protected void renderAlternate(MetafileRecord node, RenderContext context)
	{
		super.renderAlternate(node, context);
		renderInner(node, context);
	}

	/**
	 * Runs renderOuter after each record, also when drawing failed, before the strategy's own
	 * clean-up.
	 */
	@Override
	protected void renderDefault(MetafileRecord node, RenderContext context)
	{
		try
		{
			renderOuter(node, context);
		}
		finally
		{
			super.renderDefault(node, context);
		}
	}
}
