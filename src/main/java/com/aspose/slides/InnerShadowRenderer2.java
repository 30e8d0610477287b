/*
 * Draws an inner shadow for a filled path by rasterising it off-screen and drawing the result back
 * onto the target graphics. drawInnerShadow clones the path and shifts one copy by the effect's
 * distance and direction via buildShadowPath. It fills that copy into a padded bitmap as a red
 * mask whose alpha is the fill's foreground alpha. tintPixels turns the mask into shadow-coloured
 * pixels that are strongest where the shifted shape is absent; the bitmap is then blurred and used
 * as a texture to fill the unshifted path on a second bitmap, so the shadow stays inside the
 * shape. renderBitmap draws that bitmap at the path's bounds less the padding, and both bitmaps
 * and their drawing wrappers are disposed in finally blocks.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ColorCanvas;
import com.aspose.slides.internal.drawing.BitmapSurface;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.internal.imaging.ImageOptions;

class InnerShadowRenderer2 {
	/**
	 * Both the effect distance and the blur radius are multiplied by the zoom and divided by this
	 * value, so a distance of 232 at zoom 1 shifts the shadow by 2 units.
	 */
	private final float referenceSize = 116.0f;
	/**
	 * The blur radius is divided by this before the zoom scaling in drawInnerShadow.
	 */
	private final float blurDivisor = 3;
	private final int padding = 4;

	/**
	 * Supplies direction, distance and blur radius, and through a cast in drawInnerShadow the
	 * shadow colour.
	 */
	private IInnerShadowEffectiveData effectData;

	public InnerShadowRenderer2(IInnerShadowEffectiveData data) {
		effectData = data;
	}

	/**
	 * Returns identity when both direction and scaled distance are zero. Otherwise it rotates
	 * about the frame centre, translates along x and rotates back, which gives a pure shift of
	 * radius along the direction angle.
	 */
	private Matrix buildShadowPath(RectangleF area, float zoom) {
		float angle = effectData.getDirection();
		float radius = (float) (effectData.getDistance() * zoom / referenceSize);
		RectangleF frame = area.getBounds();
		float halfW = frame.getWidth() / 2;
		float halfH = frame.getHeight() / 2;
		float pivotX = frame.getX() + halfW;
		float pivotY = frame.getY() + halfH;
		Matrix matrix = new Matrix();
		if (angle != 0 || radius != 0) {
			Matrix m = new Matrix();
			m.rotate(angle, new PointF2(pivotX, pivotY));
			m.translate(radius, 0);
			m.rotate(-angle, new PointF2(pivotX, pivotY));
			matrix.append(m, 1);
		}
		return matrix;
	}

	/**
	 * Draws via a PNG round trip: the bitmap is saved to a memory stream and its bytes become a
	 * PPImage drawn into the given rectangle. The stream is disposed even if drawing throws.
	 */
	private void renderBitmap(RenderGraphics graphics, Bitmap2 bitmap2, float x, float y, float width, float height) {
		GraphicsHelper.renderBitmap(bitmap2);
		MemoryStream ms = new MemoryStream();
		try {
			bitmap2.save(ms, ImageFormat.getPng());
			graphics.drawImageBounds(new PPImage(ms.toArray()), new RectangleF(x, y, width, height),
					new ImageOptions());
		} finally {
			ms.dispose();
		}
	}

	// Recolors the pixels with the shadow color; the mask drawn into the third byte sets each pixel's alpha.
	private void tintPixels(Bitmap2 bitmap2, ArgbColor color) {
		byte[] pixels = TextLayoutUtil.readImageBytes(bitmap2);

		// The names do not match the channels: r holds the colour's alpha, g red, b green and a
		// blue. They are written to bytes 3, 2, 1 and 0, which is blue-green-red-alpha order.
		byte r = color.getAlpha();
		byte g = color.getRed();
		byte b = color.getGreen();
		byte a = color.getBlue();
		// Reduces to alpha/255, e.g. 0.8 for an alpha of 204; it scales the alpha of pixels the
		// mask only partly covers.
		float fracDest = 1 - ((255 - ((color.getAlpha()) & 0xff)) / 255.0f);
		for (int i = 0; i < pixels.length; i += 4) {
			int srcB = pixels[i + 2] & 0xff;
			// A zero mask byte means the shifted shape does not reach this pixel, so it takes the
			// shadow colour's full alpha.
			if (srcB == 0) {
				pixels[i + 3] = r;
			} else {
				int srcA = pixels[i + 3] & 0xff;
				if (srcB == 255) {
					// Pixels fully covered by an opaque mask get no shadow.
					if (srcA == 255) {
						pixels[i + 3] = 0;
					} else {
						// e.g. a mask alpha of 100 with a colour alpha of 204 gives (255 - 100) ×
						// 0.8 = 124.
						pixels[i + 3] = TypeChecker.clampToByte((255 - srcA) * fracDest, 13);
					}
				} else {
					if (srcA == 255) {
						// An edge pixel with a red byte of 64 gets alpha 191.
						pixels[i + 3] = (byte) (255 - srcB);
					} else {
						pixels[i + 3] = TypeChecker.clampToByte(
								(255 - srcA) * fracDest * (srcB / 255.0f), 13);
					}
				}
			}
			pixels[i] = a;
			pixels[i + 1] = b;
			pixels[i + 2] = g;
		}

		TextLayoutUtil.writeImageData(bitmap2, pixels);
	}

	public final void drawInnerShadow(RenderGraphics graphics, LineGeometry graphicsPath, TextParam param) {
		if (graphicsPath == null) {
			throw new ArgumentNullException("graphicsPath is null");
		}

		// An empty path, or a missing or zero-type fill, draws nothing.
		if (graphicsPath.getPointCount() == 0) {
			return;
		}

		ShapeRenderable fill = param.getFill();
		if (fill == null || fill.getFillType() == 0) {
			return;
		}

		// The clones keep the caller's path unchanged: clonePath stays in place as the fill area,
		// and dPath is shifted to form the mask.
		LineGeometry clonePath = graphicsPath.deepClone();
		RectangleF bounds = clonePath.getShape().getBounds();
		// e.g. a blur radius of 348 at zoom 1 gives 348 / 3 / 116 = 1.
		float blurSize = (float) effectData.getBlurRadius() / blurDivisor * param.getZoom() / referenceSize;
		// The blur size is split between horizontal and vertical padding in proportion to the
		// bounds, plus 2 each. Bounds of 300 by 100 with a blur size of 8 give 6 + 2 = 8 and 2 + 2
		// = 4.
		int width2 = TypeChecker.toInt(MathUtil
				.roundValue(bounds.getWidth() / (bounds.getHeight() + bounds.getWidth()) * blurSize), 14) + 2;
		int height2 = TypeChecker.toInt(MathUtil
				.roundValue(bounds.getHeight() / (bounds.getHeight() + bounds.getWidth()) * blurSize), 14) + 2;
		LineGeometry dPath = graphicsPath.deepClone();
		Matrix shadowMatrix = buildShadowPath(bounds.getBounds(), param.getZoom());
		dPath.transform(shadowMatrix);

		// Moves the bounds' corner to (width2, height2), which leaves that padding on every side
		// of a bitmap whose size adds twice the padding.
		Matrix translateMatrix = new Matrix(1, 0, 0, 1, -bounds.getX() + width2, -bounds.getY() + height2);
		dPath.transform(translateMatrix);
		clonePath.transform(translateMatrix);

		int w130 = TypeChecker.toInt(bounds.getWidth() + width2 * 2, 13);
		int h130 = TypeChecker.toInt(bounds.getHeight() + height2 * 2, 13);

		Bitmap2 blurInnerShadowBitmap = new Bitmap2(w130, h130, 2498570);
		try {
			// Matches the target bitmap's resolution when there is one.
			if (graphics.getBitmap() != null) {
				blurInnerShadowBitmap.setResolution(graphics.getBitmap().getHorizontalResolution(),
						graphics.getBitmap().getVerticalResolution());
			}
			ImageWrapper g = TextLayoutUtil.applyStyle(blurInnerShadowBitmap, graphics);
			try {
				g.clear(ArgbColor.transparent.toNative());
				if (fill != null && fill.getFillType() != 0) {
					ColorCanvas brush = new ColorCanvas(ArgbColor
							.fromArgb((fill.getPatternForeColor().getAlpha()) & 0xff, 255, 0, 0).toNative());
					g.fillPath(brush, dPath);
				}
			} finally {
				if (g != null)
					g.dispose();
			}

			// Throws ClassCastException if the effect data is not an InnerShadowEffectiveData.
			ArgbColor color = ((InnerShadowEffectiveData) effectData).getColorData();
			if (fill.getFillType() == 1 && ((fill.getPatternForeColor().getAlpha()) & 0xff) != 255) {
				// A translucent solid fill makes the shadow as translucent: the colour's alpha is
				// scaled by the fill's.
				color = ArgbColor.withAlpha(
						TypeChecker.toInt((color.getAlpha() & 0xff)
								* (((fill.getPatternForeColor().getAlpha()) & 0xff) / 255.0f), 13),
						color);
			}

			// Tinting must come before the blur, because it reads the mask's red and alpha bytes
			// directly.
			tintPixels(blurInnerShadowBitmap, color);
			BlurHelper.blur(blurInnerShadowBitmap, blurSize, 3);

			// Filling the unshifted path with the blurred bitmap as a texture confines the shadow
			// to the shape's interior.
			Bitmap2 bmp130 = new Bitmap2(w130, h130, blurInnerShadowBitmap.getPixelFormat());
			try {
				ImageWrapper g2 = TextLayoutUtil.applyStyle(bmp130, graphics);
				try {
					g2.clear(ArgbColor.transparent.toNative());
					BitmapSurface image = new BitmapSurface(blurInnerShadowBitmap);
					try {
						g2.fillPath(image, clonePath);
					} finally {
						image.dispose();
					}
					// Offsetting by the padding undoes the earlier translation, so the image lines
					// up with the original path.
					renderBitmap(graphics, bmp130, bounds.getX() - width2, bounds.getY() - height2, bmp130.getWidth(),
							bmp130.getHeight());
				} finally {
					if (g2 != null)
						g2.dispose();
				}
			} finally {
				if (bmp130 != null)
					bmp130.dispose();
			}
		} finally {
			if (blurInnerShadowBitmap != null)
				blurInnerShadowBitmap.dispose();
		}
	}

}
