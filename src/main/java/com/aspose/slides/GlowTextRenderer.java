/*
 * Renders a glow behind text by rasterizing the text path into a padded offscreen bitmap and
 * drawing it back as a PNG image. Small radii paired with small fonts get a plain glow-colored
 * stroke and fill. All other cases draw a mask whose blue channel carries the glow alpha, then
 * blur it twice with a threshold in between. Blur rates come from per-font-height tables, chosen
 * by glow radius and linearly interpolated by interpolateRate.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.imaging.ImageOptions;

/**
 * Used to render glow effect for text.
 */

class GlowTextRenderer
{
/**
 * Draws only when the text has a non-none fill or a visible line, and only when the radius and the
 * glow alpha are both non-zero. textParam must not be null.
 */
public final void renderGlowText(RenderGraphics render, LineGeometry shapePath, TextParam textParam)
{
		if ((textParam.getFillFormat() != null && textParam.getFillFormat().getFillType() != 0) ||
			(textParam.getLineFormatState() != null && textParam.getLineFormatState().isFillVisible()))
		{
				// isDrawGlow
				if (radius != 0 && ((glowColor.getA() & 0xFF) != 0))
				{
						Bitmap2 bitmapShape = null;
						Pen textBrush = null;
						Graphics bitmap = null;

						try
						{
								if (textParam.getLineFormatState() != null && textParam.getLineFormatState().isFillVisible())
								{
										// The pen exists only for a visible line; its width pads
										// the bitmap, and clones of it stroke the outline.
										textBrush = textParam.getLineFormatState().createPen();
								}

								// Clones the path so the translation does not affect the caller's
								// geometry.
								shapePath = TypeChecker.cast(shapePath.deepClone(), LineGeometry.class);

								float shapePathOffset = 0;

								if (textBrush != null)
								{
										shapePathOffset = textBrush.getWidth();
								}

								RectangleF rectShapePath = shapePath.getGeometry().getBounds();
								ArgbColor color = glowColor.copy();

								double fullGlowRadius = 2 * (shapePathOffset + radius);
								// Adds the pen width and radius on each side. For example, bounds
								// 200x40 with radius 5 and no pen give a 210x50 bitmap.
								bitmapShape = new Bitmap2(TypeChecker.toInt32(rectShapePath.getWidth() + fullGlowRadius, 14),
										TypeChecker.toInt32(rectShapePath.getHeight() + fullGlowRadius, 14));

								// Matches the target bitmap's resolution when one exists.
								if (render.getBitmap() != null)
								{
										bitmapShape.setResolution(render.getBitmap().getHorizontalResolution(), render.getBitmap().getVerticalResolution());
								}

								// translate origin point
								double pointOffset = shapePathOffset + radius;
								PointF2 sourcePointXY = new PointF2((float)(rectShapePath.getX() - pointOffset),
										(float)(rectShapePath.getY() - pointOffset));    

								Matrix transformMatrix = new Matrix();
								// Moves the padded top-left to pixel (0,0); sourcePointXY later
								// positions the image back.
								transformMatrix.translate(-sourcePointXY.getX(), -sourcePointXY.getY());
								shapePath.transform(transformMatrix); 

								
								// For example, radius 5 at font height 18 satisfies the second
								// clause and uses the unblurred branch. Radius 5 at font height 24
								// fails all three clauses and is blurred.
								boolean smallFontOptimization = (radius <= 4 && textParam.getFontHeight() <= 26) ||
													(radius <= 6 && textParam.getFontHeight() <= 20) ||
													(radius < 10 && textParam.getFontHeight() <= 12);

								bitmap = ImageWrapper32bpp.createGraphics(bitmapShape, render);

								
								if (!smallFontOptimization)
								{
										// Opaque mask color whose blue channel equals the glow
										// alpha; the pixel loop below reads that blue byte as the
										// blur input.
										ArgbColor lineColor = ArgbColor.fromArgb(
												255,
												0,
												0,
												glowColor.getA() & 0xFF).copy();

										if (textParam.getLineFormatState() != null && textParam.getLineFormatState().isFillVisible())
										{
												// Strokes with a clone so recoloring leaves
												// textBrush unchanged.
												Pen brushRun = TypeChecker.cast(textBrush.deepClone(), Pen.class);
												try
												{
														brushRun.setColor(lineColor.copy());
														bitmap.drawPath(brushRun, shapePath);
												}
												finally
												{
														if (brushRun != null)
															brushRun.dispose();
												}
										}

										if (textParam.getFillFormat() != null && textParam.getFillFormat().getFillType() != 0)
										{
												// Fills with the same mask color, so fill and
												// outline feed one mask.
												SolidBrush brushLine = new SolidBrush(lineColor.copy());
												try
												{
														bitmap.fillPath(brushLine, shapePath);
												}
												finally
												{
														brushLine.dispose();
												}
										}    

										byte[] ar = ImageWrapper32bpp.readImageBytes(bitmapShape);
										byte b = color.getB();
										byte g = color.getG();
										byte r = color.getR();
										
										int i = 0;
										int[] out = new int[ar.length];
										// pixels are stored as BGRA
										for (int k = 0; k < ar.length; ++i, k += 4)
										{
											// Takes the blue mask value as the blur input, then
											// overwrites the color channels with the glow color;
											// alpha is set only after blurring.
											out[i] = ar[k] & 0xFF;

											ar[k] = b;
											ar[k + 1] = g;
											ar[k + 2] = r;
										}

										int[] temp = new int[out.length];

										float firstPassRadius = 0;
										float secondPassRadius = 0;

										// Picks rate tables by glow radius (up to 10, up to 20, or
										// larger) and interpolates them by font height. For
										// example, radius 15 at font height 20 lies halfway
										// between steps 16 and 24 of the medium table, giving
										// 14.375 and a first blur radius of about 1.04.
										if (radius <= 10)
										{
												firstPassRadius = interpolateRate(radiusSteps, smallFontRadiusRates, textParam.getFontHeight());
												secondPassRadius = interpolateRate(radiusSteps, smallFontRadiusRatesAlt, textParam.getFontHeight());
										}
										else if (radius > 10 && radius <= 20)
										{
												firstPassRadius = interpolateRate(radiusSteps, mediumFontRadiusRates, textParam.getFontHeight());
												secondPassRadius = interpolateRate(radiusSteps, mediumFontRadiusRatesAlt, textParam.getFontHeight());
										}
										else
										{
												firstPassRadius = interpolateRate(radiusSteps, largeFontRadiusRates, textParam.getFontHeight());
												secondPassRadius = interpolateRate(radiusSteps, largeFontRadiusRatesAlt, textParam.getFontHeight());
										}

										// First blur: the glow radius divided by the interpolated
										// rate, so larger fonts, which have smaller rates, blur
										// wider.
										BlurHelper.blur(out, temp, bitmapShape.getWidth(), bitmapShape.getHeight(), radius / firstPassRadius, 3);

										int nebula = color.getA() & 0xFF;
										// part2
										for (int k = 0; k < temp.length; ++k)
										{
											// Any pixel the first blur reached becomes full glow
											// alpha before the second, softening pass.
											if (temp[k] != 0)
											{
												temp[k] = nebula;
											}
										}

										BlurHelper.blur(temp, out, bitmapShape.getWidth(), bitmapShape.getHeight(), radius / secondPassRadius, 3);

										// part3
										int k = 0;
										for (i = 3; i < ar.length; i += 4, ++k)
										{
												// Blurred values become the alpha of each
												// glow-colored pixel.
												ar[i] = (byte)out[k];
										}

										ImageWrapper32bpp.writeImageBytes(bitmapShape, ar);
								}
								else
								{
										// Unblurred branch: strokes the path in the glow color at
										// width radius/5 (radius 5 gives 1), then fills it solid
										// when the text has a fill.
										if (textParam.getLineFormatState() != null && textParam.getLineFormatState().isFillVisible())
										{
												Pen brushRun = TypeChecker.cast(textBrush.deepClone(), Pen.class);
												try
												{
														brushRun.setColor(color.copy());
														brushRun.setWidth((float)radius / 5);
														bitmap.drawPath(brushRun, shapePath);
												}
												finally
												{
														if (brushRun != null)
															brushRun.dispose();
												}
										}
										else
										{
												Pen solidBrush = new Pen(
														color.copy(),
														(float)radius / 5);
												try
												{
														bitmap.drawPath(solidBrush, shapePath);
												}
												finally
												{
														solidBrush.dispose();
												}
										}
										if (textParam.getFillFormat() != null && textParam.getFillFormat().getFillType() != 0)
										{
												SolidBrush brush = new SolidBrush(color.copy());
												try
												{
														bitmap.fillPath(brush, shapePath);
												}
												finally
												{
														brush.dispose();
												}
										}
								}

								// Draws at the padded origin so the glow lines up with the text.
								drawGlowImage(render, bitmapShape, sourcePointXY.getX(), sourcePointXY.getY());
						}
						finally
						{
								// Releases the pen, bitmap, graphics and cloned path on every
								// exit.
								if (textBrush != null)
									textBrush.dispose();

								if (bitmapShape != null)
									bitmapShape.dispose();

								if (bitmap != null)
									bitmap.dispose();

								if (shapePath != null)
									shapePath.dispose();
						}
				}
		}
	}

	/**
	 * The 11 font heights used as interpolation points
	 */
	private static final float[] radiusSteps = new float[]{4, 6, 8, 12, 16, 24, 32, 48, 64, 96, 128};

	/**
	 * The first pass blur rates for the 11 font heights, glow radius up to 10
	 */
	private static final float[] smallFontRadiusRates = new float[]{17.5f, 17.5f, 14.5f, 14.5f, 10.5f, 10.25f, 8.25f, 7.25f, 7.25f, 5.25f, 4.25f};
	/**
	 * The second pass blur rates for the 11 font heights, glow radius up to 10
	 */
	private static final float[] smallFontRadiusRatesAlt = new float[]{17.5f, 17.5f, 17.5f, 17.5f, 17.5f, 14.25f, 10.5f, 10.5f, 6.25f, 5.25f, 4.75f};
	/**
	 * The first pass blur rates for the 11 font heights, glow radius above 10 up to 20
	 */
	private static final float[] mediumFontRadiusRates = new float[]{33, 24.5f, 20f, 18f, 16.5f, 12.25f, 10.5f, 8.5f, 7f, 5f, 4f};
	/**
	 * The second pass blur rates for the 11 font heights, glow radius above 10 up to 20
	 */
	private static final float[] mediumFontRadiusRatesAlt = new float[]{33, 24, 20f, 18f, 18.5f, 12.25f, 10.5f, 8.5f, 7f, 5.5f, 4.5f};
	/**
	 * The first pass blur rates for the 11 font heights, glow radius above 20
	 */
	private static final float[] largeFontRadiusRates = new float[]{41.5f, 35.5f, 27.5f, 22.5f, 17.5f, 13f, 10.5f, 8.25f, 6.5f, 5f, 4f};
	/**
	 * The second pass blur rates for the 11 font heights, glow radius above 20
	 */
	private static final float[] largeFontRadiusRatesAlt = new float[]{41.5f, 35.5f, 27.5f, 22.5f, 17.5f, 13.5f, 11f, 8.25f, 6.75f, 5f, 4.25f};

	/**
	 * Maps a value through the step/rate tables; at every call here, the value passed as radius is
	 * the font height. It throws when the arrays differ in length, clamps to the first or last
	 * rate outside the step range, and otherwise interpolates linearly. The search assumes the
	 * steps are ascending. For example, 20 between steps 16 and 24 with rates 16.5 and 12.25 gives
	 * 16.5 - 4.25/8*4 = 14.375.
	 */
	private float interpolateRate(float[] fontHeight, float[] rates, double radius)
	{
		if (fontHeight.length != rates.length)
			throw new ArgumentException(
					"fontHeight and rates should have same number of elements");

		float maxfontHeight = -Float.MAX_VALUE;
		float minfontHeight = Float.MAX_VALUE;

		for (float val : fontHeight)
		{
			if (maxfontHeight < val)
				maxfontHeight = val;
			if (minfontHeight > val)
				minfontHeight = val;
		}

		// Values at or beyond either end take the end rate, so the interpolation below never
		// divides across a missing neighbor.
		if (radius >= maxfontHeight)
			return rates[rates.length - 1];

		if (radius <= minfontHeight)
			return rates[0];

		int index = 0;
		int index2 = 0;
		// Finds the first step above the value, paired with the one before it, or an exact match.
		for (int i = 0; i < fontHeight.length; ++i)
		{
			if (radius < fontHeight[i])
			{
				index2 = i - 1;
				index = i;
				break;
			}
			else if (radius == fontHeight[i])
			{
				index2 = i;
				index = i;
				break;
			}
		}

		// On an exact step match, that step's rate is returned without interpolating.
		if (index == index2)
			return rates[index2];

		// linear interpolation between the neighbouring points
		return (float)(rates[index2] + ((rates[index] - rates[index2]) /
				(fontHeight[index] - fontHeight[index2])) * (radius - fontHeight[index2]));
	}


	/// <summary>
	/// The glow color of the shape
	/// </summary>
	private ArgbColor glowColor = new ArgbColor();

	/// <summary>
	/// The radius of the glow effect
	/// </summary>
	private double radius;

	/// <summary>
	/// The render instance for glow text
	/// </summary>
	public GlowTextRenderer(IGlowEffectiveData glowEffectiveData)
	{
			// Throws on null. The glow color is copied through the GlowEffectiveData
			// implementation, and the radius is read directly.
			if (glowEffectiveData == null)
				throw new ArgumentNullException("glowEffectiveData is null.");
			((GlowEffectiveData)glowEffectiveData).getColorValue().copyTo(glowColor);
			radius = glowEffectiveData.getRadius();
	}

	 /**
	  * Encodes the bitmap as PNG in memory and draws it at left/top with the bitmap's pixel size.
	  * The stream is disposed in every case.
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

}
