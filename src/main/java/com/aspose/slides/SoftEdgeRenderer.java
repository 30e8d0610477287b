/*
 * Renders a shape with softened edges as a raster image. renderSoftEdge draws the fill and outline
 * into a padded offscreen bitmap and draws a two-colour mask of the same size. applyAlphaChannel
 * then blurs the mask and multiplies it into the drawn bitmap's alpha. The result is drawn at its
 * own size, or stretched into the unscaled area when it was rendered at a higher resolution.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.Transform3D;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.internal.imaging.ImageOptions;

class SoftEdgeRenderer {
	private ISoftEdgeEffectiveData effectiveData;

	public SoftEdgeRenderer(ISoftEdgeEffectiveData effectiveData) {
		this.effectiveData = effectiveData;
	}

	/**
	 * SVG text output receives the bitmap encoded in the default image format and drawn at its own
	 * pixel size; other graphics draw the bitmap directly at the given point.
	 */
	private void renderBitmap(RenderGraphics grahics, Bitmap2 bitmap, int x, int y) {
		if (TypeChecker.isInstance(grahics, SvgTextRenderer.class)) {
			MemoryStream stream = new MemoryStream();
			try {
				bitmap.save(stream, ImageFormat.getDefault());
				grahics.drawImageBounds(new com.aspose.slides.PPImage(stream.toArray()),
						new RectangleF(x, y, bitmap.getWidth(), bitmap.getHeight()), new ImageOptions());
			} finally {
				stream.dispose();
			}
		} else {
			grahics.drawLine(bitmap, x, y);
		}
	}

	/**
	 * Always encodes the bitmap and stretches it into the layout rectangle, so a bitmap with more
	 * pixels than the rectangle is shrunk to fit.
	 */
	private void renderBitmapAt(RenderGraphics grahics, Bitmap2 bitmap, RectangleF layout) {
		MemoryStream stream = new MemoryStream();
		try {
			bitmap.save(stream, ImageFormat.getDefault());
			grahics.drawImageBounds(new com.aspose.slides.PPImage(stream.toArray()),
					new RectangleF(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight()),
					new ImageOptions());
		} finally {
			stream.dispose();
		}
	}

	/**
	 * Requires two non-null bitmaps of equal size. Reads one mask byte per pixel from
	 * alphaBlurOffset, stepping by pixel size, blurs those values, then scales each visible
	 * pixel's alpha by them.
	 */
	private void applyAlphaChannel(Bitmap2 bitmap, Bitmap2 alphaChannelBitmap, float scale, int alphaBlurOffset) {
		if (bitmap == null) {
			throw new ArgumentNullException("bitmap cannot be null.");
		}
		if (alphaChannelBitmap == null) {
			throw new ArgumentNullException("alphaChannelBitmap cannot be null.");
		}
		if (bitmap.getWidth() != alphaChannelBitmap.getWidth()
				|| bitmap.getHeight() != alphaChannelBitmap.getHeight()) {
			throw new ArgumentException(
					"Width and Height values of the bitmap argument should be equal the Width and the Height values of the alphaChannelBitmap argument.");
		}

		int[] mask = new int[alphaChannelBitmap.getWidth() * alphaChannelBitmap.getHeight()];
		int[] blured;
		// A mask with zero width or height leaves an empty blurred array, and the same zero size
		// makes the bitmap step below be skipped.
		if (alphaChannelBitmap.getWidth() != 0 && alphaChannelBitmap.getHeight() != 0) {
			int bytesPerPixel = ImageSource.getPixelFormatSize(alphaChannelBitmap.getPixelFormat()) >> 3;
			int maskIndex = 0;
			byte[] imageBytes = TextLayoutUtil.readImageBytes(alphaChannelBitmap);
			for (int i = alphaBlurOffset; maskIndex < mask.length; i = i + bytesPerPixel) {
				mask[maskIndex] = imageBytes[i] & 0xff;
				maskIndex++;
			}

			blured = new int[mask.length];

			// The effect radius is converted to pixels by scale and reduced by a ratio: radius 10
			// at scale 2 gives 20 pixels and a blur radius of 6.25 over three passes.
			float radiusMm = (float) effectiveData.getRadius();
			float radiusPixels = radiusMm * scale;
			float radiusRatio = radiusMm >= 50f ? 0.32258067F : 0.3125F;
			int numBlurs = 3;

			BlurHelper.blur(mask, blured, alphaChannelBitmap.getWidth(),
					alphaChannelBitmap.getHeight(), radiusPixels * radiusRatio, numBlurs);

			// Blurred values are written back into the mask's byte array at the positions they
			// were read from.
			for (int i = 0; i < blured.length; ++i) {
				imageBytes[alphaBlurOffset] = (byte) blured[i];
				alphaBlurOffset = alphaBlurOffset + bytesPerPixel;
			}
		} else {
			blured = mask;
		}

		if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {

			RectangleConverter rect = new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight());
			BitmapData data = bitmap.lockBits(rect, 3, bitmap.getPixelFormat());

			IntPtr scan0 = data.getScan0();
			int len = MathUtil.abs(data.getStride()) * bitmap.getHeight();
			byte[] bitmapBytes = new byte[len];
			Marshal.copyToArray(scan0, bitmapBytes, 0, len);

			float[] translator = new float[256];
			for (int i = 0; i < 256; ++i) {
				translator[i] = i / 255f;
			}
			int offset = 0;
			// Each pixel spans 4 bytes with alpha at byte 3; a visible pixel's alpha becomes its
			// fraction times the blurred value: 255 with 128 gives 128, 102 with 200 gives 80.
			for (int i = 0; i < bitmap.getWidth() * bitmap.getHeight(); ++i) {
				int alpha = bitmapBytes[offset + 3] & 0xff;
				if (alpha != 0) {
					bitmapBytes[offset + 3] = TypeChecker.toByte((translator[alpha]) * blured[i], 13);
				}
				offset = offset + 4;
			}

			Marshal.copyFromArray(bitmapBytes, 0, scan0, len);
			bitmap.unlockBits(data);
		}
	}

	/**
	 * Does nothing unless the shape has a fill of a type other than 0 or a visible outline; all
	 * drawing uses a deep clone of the geometry.
	 */
	public final void renderSoftEdge(RenderGraphics grahics, LineGeometry shape, ShapeRenderable fillStyle,
			LineFormatState lineStyle, ShapeFrame frame) {
		if ((fillStyle != null && fillStyle.getFillType() != 0)
				|| (lineStyle != null && lineStyle.isFillVisible())) {
			LineGeometry origin = TypeChecker.cast(shape.deepClone(), LineGeometry.class);
			RectangleF effectRect = origin.getBounds().copy();

			// scale between input pixels and output pixels
			float scaleX = 1;
			float scaleY = 1;

			// For a pattern fill (type 4) whose image is larger than the shape and whose transform
			// element for that axis exceeds 2, the bitmap matches the image's size: image 400 wide
			// over bounds 100 gives scaleX 4.
			if (fillStyle != null && fillStyle.getFillType() == 4) {
				ImageSource fillImage = fillStyle.getPatternFillSource();
				float scale[] = grahics.getGraphics().getTransform().getElements();

				if (fillImage.getWidth() > effectRect.getWidth() && scale[0] > 2) {
					scaleX = fillImage.getWidth() / effectRect.getWidth();
				}
				if (fillImage.getHeight() > effectRect.getHeight() && scale[3] > 2) {
					scaleY = fillImage.getHeight() / effectRect.getHeight();
				}
			}

			float lineOffset = 0;
			if (lineStyle != null && lineStyle.isFillVisible()) {
				lineOffset = (float) lineStyle.getWidth();
			}

			// The margin of 8 plus the line width leaves room for the blur and the stroke; shim is
			// the bounds' corner moved out by it, and the clone is translated so shim lands at the
			// origin.
			float blurOffset = (float) 8 + lineOffset;

			PointF2 shim = new PointF2(effectRect.getX() - blurOffset, effectRect.getY() - blurOffset);
			Matrix mtx = new Matrix(1.0f, 0f, 0f, 1.0f, -shim.getX(), -shim.getY());
			origin.transform(mtx);

			Bitmap2 scaledBitmapOriginal = null;
			try {

				// Bounds 100 by 50 with a 2-unit line give a margin of 10 and, at scale 1, a 120
				// by 70 bitmap.
				float shapeWidth = effectRect.getWidth() + blurOffset * 2;
				float shapeHeight = effectRect.getHeight() + blurOffset * 2;
				scaledBitmapOriginal = new Bitmap2(
						TypeChecker.toInt(Double.valueOf(MathUtil.ceiling(scaleX * shapeWidth)), 14),
						TypeChecker.toInt(Double.valueOf(MathUtil.ceiling(scaleY * shapeHeight)), 14),
						2498570);
				if (grahics.getBitmap() != null)
					scaledBitmapOriginal.setResolution(grahics.getBitmap().getHorizontalResolution(),
							grahics.getBitmap().getVerticalResolution());
				ImageWrapper g = TextLayoutUtil.applyStyle(scaledBitmapOriginal, grahics);
				try {
					// Scaling the drawing keeps shape coordinates in unscaled units while they
					// fill the enlarged bitmap, and clearing starts the surface fully transparent.
					g.scaleTransform(scaleX, scaleY);
					g.clear(ArgbColor.fromValue(0).toColor());
					// baseTransform holds the same translation as the geometry and is combined
					// into the fill and line transforms so both follow the moved shape.
					Matrix baseTransform = new Matrix();
					baseTransform.multiply(mtx, 1);

					if (fillStyle != null && fillStyle.getFillType() != 0) {
						// apply fill style of the shape
						ShapeBuilder shapeBuilder = new ShapeBuilder(fillStyle);
						Canvas2 scaledShape = shapeBuilder.createScaledShape();
						try {
							Transform3D matrix = TextLayoutUtil.resolveTransform(scaledShape);
							matrix.multiply(baseTransform, 1);
							TextLayoutUtil.applyTransform(scaledShape, matrix);
							g.fillPath(scaledShape, origin);
						} finally {
							if (scaledShape != null) {
								scaledShape.dispose();
							}
						}
					}
					if (lineStyle != null && lineStyle.isFillVisible()) {
						StrokeBuilder lineStyleShape = lineStyle.createLineShape();
						try {
							Matrix matrix = lineStyleShape.getMatrix();
							matrix.multiply(baseTransform, 1);
							lineStyleShape.applyMatrix(matrix);
							g.drawLineGeometry(lineStyleShape, origin);
						} finally {
							if (lineStyleShape != null) {
								lineStyleShape.dispose();
							}
						}
					}
				} finally {
					if (g != null) {
						g.dispose();
					}
				}

				// --- alpha channel --- //
				Bitmap2 alphaChannelBitmap = new Bitmap2(scaledBitmapOriginal.getWidth(),
						scaledBitmapOriginal.getHeight(), scaledBitmapOriginal.getPixelFormat());
				// The mask, drawn in black and red only, goes to applyAlphaChannel, which reads
				// the byte at offset 2 of each pixel.
				try {
					ImageWrapper alphaChannelWrapper = ImageWrapper.fromImage(alphaChannelBitmap);
					try {
						alphaChannelWrapper.scaleTransform(scaleX, scaleY);

						float blurRadius = (float) effectiveData.getRadius();

						// With a fill, the shape's inside is painted red over black, then the
						// outline is stroked in black at the ratio times the radius rounded up:
						// radius 10 gives width 18.
						if (fillStyle != null && fillStyle.getFillType() != 0) {
							alphaChannelWrapper.clear(ArgbColor.fromArgb(255, 0, 0, 0).toColor());
							// Combine mode 1 intersects the clip with the shape.
							alphaChannelWrapper.setClipCombined(new Region(origin), 1);

							alphaChannelWrapper.clear(ArgbColor.fromArgb(255, 255, 0, 0).toColor());
							alphaChannelWrapper.resetClip();

							float effectSizeRatio = blurRadius >= 50 ? 1.8f : 1.75f;
							float effectSize = TypeChecker.toInt(MathUtil.ceiling(effectSizeRatio * blurRadius), 14);
							Pen blurBrush = new Pen(ArgbColor.fromArgb(255, 0, 0, 0).toArgb(), effectSize);
							try {
								alphaChannelWrapper.drawPath(blurBrush, origin);
							} finally {
								blurBrush.dispose();
							}
						} else if (lineStyle != null && lineStyle.isFillVisible()) {

							// With only an outline, the outline is stroked in red on black at the
							// line width less 1.75 times the radius: a 30-unit line keeps 12.5 at
							// radius 10 and drops to 0 at 20.
							alphaChannelWrapper.clear(ArgbColor.fromArgb(255, 0, 0, 0).toColor());

							float effectSizeRatio = 1.75f;
							float capsSize = blurRadius * effectSizeRatio;

							// pen width is reduced by the blur extent, but not below zero
							float widthOffset = lineOffset - capsSize;
							if (!(widthOffset >= 0)) {
								widthOffset = 0;
							}

							// The outline's pen in the mask colour at the reduced width; a raster surface
							// strokes with the pen's fill and width only.
							StrokeBuilder basePen = new StrokeBuilder(ArgbColor.fromArgb(255, 255, 0, 0).toArgb(), widthOffset);
							try {
								alphaChannelWrapper.drawLineGeometry(basePen, origin);
							} finally {
								if (basePen != null) {
									basePen.dispose();
								}
							}
						}
						// blur shape
						{
							// The larger of the two scales converts the radius into pixels of the
							// enlarged bitmap for the blur.
							this.applyAlphaChannel(scaledBitmapOriginal, alphaChannelBitmap,
									MathUtil.max(scaleX, scaleY), 2);
						}
					} finally {
						if (alphaChannelWrapper != null) {
							alphaChannelWrapper.dispose();
						}
					}
				} finally {
					alphaChannelBitmap.dispose();
				}
				// A bitmap scaled up on either axis is stretched back to the unscaled area;
				// otherwise it is drawn at its own size at the integer shim position.
				if (scaleX > 1 || scaleY > 1) {
					renderBitmapAt(grahics, scaledBitmapOriginal,
							new RectangleF(TypeChecker.toInt(Float.valueOf(shim.getX()), 13),
									TypeChecker.toInt(Float.valueOf(shim.getY()), 13),
									TypeChecker.toInt(Double.valueOf(MathUtil.ceiling(
											shapeWidth)), 14),
									TypeChecker.toInt(Double.valueOf(MathUtil.ceiling(
											shapeHeight)), 14))
													.copy());
				} else {
					renderBitmap(grahics, scaledBitmapOriginal, TypeChecker.toInt(shim.getX(), 13),
							TypeChecker.toInt(shim.getY(), 13));
				}
			} finally {
				origin.dispose();
				if (scaledBitmapOriginal != null)
					scaledBitmapOriginal.dispose();
			}
		}
	}
}
