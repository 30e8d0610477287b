/*
 * Renders a glow behind a shape by drawing its outline and/or fill into an offscreen bitmap,
 * padded by pen width plus glow radius on each side. The drawn pixels are recolored to the glow
 * color, and their alpha plane is blurred, thresholded to the glow alpha, then blurred again. The
 * finished bitmap is encoded as PNG and drawn back at the padded origin. Each constructor takes
 * the glow color and radius from one of two glow sources, and renderGlow is the entry point.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.imaging.ImageOptions;

class GlowEffectRenderer
{

	/**
	 * Receives a copy of the glow color in the constructor; renderGlow recolors pixels from a
	 * further copy of it.
	 */
	private ArgbColor glowColor = new ArgbColor();
	
	/// <summary>
	/// эффект свечения (размытие)
	/// </summary>
	private double radius;

	/**
	 * Throws on null. The color is cast to ColorFormat so its resolved value can be copied into
	 * glowColor.
	 */
	public GlowEffectRenderer(IGlow glowEffectiveData)
	{
		if (glowEffectiveData == null)
			throw new ArgumentNullException("glowEffectiveData is null.");
		((ColorFormat)glowEffectiveData.getColor()).getColorValue().copyTo(glowColor);
		radius = glowEffectiveData.getRadius();
	}

	/**
	 * Same as the other constructor, but reads the color through the GlowEffectiveData
	 * implementation.
	 */
	public GlowEffectRenderer(IGlowEffectiveData glowEffectiveData)
	{
		if (glowEffectiveData == null)
			throw new ArgumentNullException("glowEffectiveData is null.");
		((GlowEffectiveData)glowEffectiveData).getColorValue().copyTo(glowColor);
		radius = glowEffectiveData.getRadius();
	}

	/**
	 * Encodes the bitmap as PNG in memory and draws it at left/top with the bitmap's own pixel
	 * size. The stream is disposed even if saving or drawing throws.
	 */
	private void drawGlowImage(RenderGraphics render, Bitmap2 glowRasterImage, float left, float top)
	{
			MemoryStream imageStream = new MemoryStream();
			try
			{
					glowRasterImage.save(imageStream, ImageFormat.getPng());
					render.drawImageBounds(new PPImage(imageStream.toArray()), new RectangleF(left, top,
									glowRasterImage.getWidth(), glowRasterImage.getHeight()), new ImageOptions());
			}
			finally
			{
					imageStream.dispose();
			}
	}

public final RectangleF getGlowOffsetPath(LineGeometry shapePath, RenderGraphics render)
{
		if (shapePath == null)
		{
			throw new ArgumentNullException("shapePath is null");
		}
		
		// Takes the path bounds and grows them by half the glow radius horizontally and
		// vertically; for example, radius 10 inflates by 5.
		RectangleF rect = shapePath.getGeometry().getBounds();
		rect.inflate((float)radius / 2, (float)radius / 2);
		return rect;
}

public final void renderGlow(RenderGraphics render, LineGeometry shapePath, ShapeRenderable renderableShape, LineFormatState fillFormatState, ShapeFrame frame)
{
	// fill type 0 means no fill, 1 means solid fill
	boolean isDrawFillINavigator = renderableShape != null &&
	((renderableShape.getFillType() != 0) &&
			!((renderableShape.getFillType() == 1) &&
			(renderableShape.getPatternForeColor().getA() & 0xFF) <= 1));

	// Applies to the line format the same visibility test used for the shape fill: the line must
	// be visible and its fill must not be none or a solid fill with alpha at most 1.
	boolean isDrawOutline = fillFormatState != null && fillFormatState.isFillVisible() &&
			((fillFormatState.getFillFormatSourceCopy().getFillType() != 0) &&
			!((fillFormatState.getFillFormatSourceCopy().getFillType() == 1) &&
			(fillFormatState.getFillFormatSourceCopy().getPatternForeColor().getA() & 0xFF) <= 1));

	// When neither the fill nor the outline would be visible, nothing is rendered.
	if (isDrawFillINavigator || isDrawOutline)
	{
			Bitmap2 bitmapShape = null;

			try
			{
					// Works on a clone so the translation below does not move the caller's path;
					// the clone is disposed in the finally block.
					shapePath = TypeChecker.cast(shapePath.deepClone(), LineGeometry.class);

					float shapePathOffset = 0;
					if (fillFormatState != null && fillFormatState.isFillVisible())
					{
						// Pen width counts as padding only when the line is visible, because only
						// then is the outline stroked.
						shapePathOffset = (float)fillFormatState.getWidth();
					}
					RectangleF rectShapePath = shapePath.getGeometry().getBounds();
					ArgbColor color = glowColor.copy();
					// Pads the bounds by pen width and radius on both sides. For example, bounds
					// 100x40 with a pen of 2 and radius 10 give a 124x64 bitmap.
					bitmapShape = new Bitmap2(TypeChecker.toInt32(rectShapePath.getWidth() + 2 * shapePathOffset + 2 * radius, 14),
							TypeChecker.toInt32(rectShapePath.getHeight() + 2 * shapePathOffset + 2 * radius, 14));
					if (render.getBitmap() != null)
					{
						bitmapShape.setResolution(render.getBitmap().getHorizontalResolution(), render.getBitmap().getVerticalResolution());
					}

					//translate origin point
					PointF2 sourcePointXY = new PointF2((float)(rectShapePath.getX() - (shapePathOffset + radius)),
							(float)(rectShapePath.getY() - (shapePathOffset + radius)));
					// sourcePointXY is the top-left of the padded area. Translating by its
					// negative maps that point to bitmap pixel (0,0), and the same point places
					// the finished image back on the slide.
					Matrix transformMatrix = new Matrix();
					transformMatrix.translate(-sourcePointXY.getX(), -sourcePointXY.getY());
					shapePath.transform(transformMatrix);

					Graphics bitmap = ImageWrapper32bpp.createGraphics(bitmapShape, render);
					try
					{
								// Starts from fully transparent pixels, so only drawn shape pixels
								// carry alpha into the blur.
								bitmap.clear(ArgbColor.fromArgb(0).copy());
				if (isDrawOutline)
				{
					Pen brush = fillFormatState.createPen();
					try
					{
						// Strokes with the line's pen but in the glow color.
						brush.setColor(color.copy());
						bitmap.drawPath(brush, shapePath);
					}
					finally
					{
						if (brush != null)
							brush.dispose();
					}
				}

				if (isDrawFillINavigator)
				{
						Brush canvasBitmapTemp = new ShapeBuilder(renderableShape).createDefaultShape();
						try
						{
							// Applies the same translation to the fill brush's texture transform,
							// so the texture stays aligned with the shifted path.
							Matrix tform = ImageWrapper32bpp.getTextureTransform(canvasBitmapTemp);
							tform.multiply(transformMatrix, 1);
							ImageWrapper32bpp.setTextureTransform(canvasBitmapTemp, tform);

							bitmap.fillPath(canvasBitmapTemp, shapePath);
						}
						finally
						{
							if (canvasBitmapTemp != null)
								canvasBitmapTemp.dispose();
						}
				}
					}
					finally
					{
						if (bitmap != null)
							bitmap.dispose();
					}

				// The pixel bytes are BGRA; after the loop below, outar holds one alpha value per
				// pixel in its first quarter.
				byte[] ar = ImageWrapper32bpp.readImageBytes(bitmapShape);

				int[] outar = new int[ar.length];
				int j = 0;

				byte a = color.getA();
				byte b = color.getB();
				byte g = color.getG();
				byte r = color.getR();
		
				// pixels are stored as BGRA
				for (int i = 0; i < ar.length; i += 4, ++j)
				{
					ar[i] = b;
					ar[i + 1] = g;
					ar[i + 2] = r;

					// Only fully opaque pixels take the glow alpha; antialiased edge pixels keep
					// their drawn alpha.
					if ((ar[i + 3] & 0xFF) == 255) ar[i + 3] = a;

					outar[j] = ar[i + 3] & 0xFF;

				}

				int[] temp = new int[outar.length];

				// First blur of the alpha plane into temp, with radius divided by 5.3; radius 10
				// gives about 1.89.
				BlurHelper.blur(outar, temp, bitmapShape.getWidth(), bitmapShape.getHeight(), radius / 5.3F, 3);
				// part2
				int nebula = color.getA() & 0xFF;
				// Every pixel the blur reached is raised to the full glow alpha, which widens the
				// solid glow region beyond the shape.
				for (int i = 0; i < temp.length; ++i)
				{
					if (temp[i] != 0)
					{
						temp[i] = nebula;
					}
				}

				// Second blur, at radius divided by 6, softens the widened edge, and the result
				// goes back into outar.
				BlurHelper.blur(temp, outar, bitmapShape.getWidth(), bitmapShape.getHeight(), radius / 6.0F, 3);
				// part3
				for (int i = 3, k = 0; i < ar.length; i += 4, ++k)
				{
					// Writes the blurred values into the alpha byte of each pixel, leaving the
					// glow-colored channels untouched.
					ar[i] = (byte)outar[k];
				}

	ImageWrapper32bpp.writeImageBytes(bitmapShape, ar);

					// Draws at the padded origin so the glow centers on the original shape.
					drawGlowImage(render, bitmapShape, sourcePointXY.getX(), sourcePointXY.getY());
			}
			finally
			{
					// Releases the bitmap and the cloned path on every exit, including after an
					// exception.
					if (bitmapShape != null)
							bitmapShape.dispose();

					if (shapePath != null)
							shapePath.dispose();
			}
	}
}

}
