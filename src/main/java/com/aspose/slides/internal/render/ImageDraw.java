/*
 * Blends a source bitmap into the context's target bitmap one pixel at a time. processImage first
 * maps the source rectangle through the element's transform. It then builds a scale matrix from
 * that rectangle to the destination rectangle in device pixels and walks the larger of the clipped
 * destination and its source counterpart. Each pixel inside the visible region is clamped to both
 * bitmaps and combined by blendPixel into an int copy of the target, which is written back and
 * unlocked at the end.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.BlendOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.elements.ColorInfo;
import com.aspose.slides.internal.elements.ImageInfo;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.IntPtr;

public class ImageDraw extends BlendOperation {
	public ImageDraw(Operation inner) {
		super(inner);
	}

	@Override
	protected void processImage(ImageInfo image, RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		Bitmap2 sourceImage = toBitmap(image.getSource());
		Bitmap2 targetImage = info.getBitmap();
		// A source that converts to null, or a context without a target bitmap, draws nothing.
		if (sourceImage == null || targetImage == null) {
			return;
		}
		RectangleConverter sourceRect = new RectangleConverter(image.getSourceX(), image.getSourceY(), image.getSourceWidth(), image.getSourceHeight());
		RectangleConverter targetRect = new RectangleConverter(image.getX(), image.getY(), image.getWidth(), image.getHeight());
		ColorInfo destColor = image.getColor();
		Matrix opacity = image.getTransform();

		// sourceRect is replaced by the bounds of the source rectangle after the element's
		// transform.
		Transform transform = new Transform(sourceRect.toPacked());
		transform.setMatrix(opacity);
		RectangleConverter t1 = RectangleConverter.fromPacked(transform.transformRect(tiled).toPacked());
		t1.copyTo(sourceRect);
		// An empty transformed source stops here; a zero width or height would otherwise divide by
		// zero when scaleX and scaleY are computed.
		if (sourceRect.getWidth() == 0 || sourceRect.getHeight() == 0) {
			return;
		}
		int[] data = sourceImage.getArgbPixels();
		// The visible part of the surface in device pixels; the scale matrix stays the identity,
		// as the walk below is in device pixels too.
		Region transform2 = operation.getOpacity(info);
		Matrix matrix = new Matrix();
		RectangleF destRect = operation.convertRect(targetRect, info).toPacked();
		// clipRect is the destination cut to the target bitmap's extent, so the walk does not
		// start outside the bitmap.
		RectangleF clipRect = RectangleF.intersect(destRect.toPacked(),
				new RectangleF(0.0F, 0.0F, targetImage.getWidth(), targetImage.getHeight())).toPacked();
		// The whole target is locked and copied into buffer; every write below goes to buffer,
		// which is copied back once at the end.
		BitmapData targetData = targetImage.lockBits(
				new RectangleConverter(0, 0, targetImage.getWidth(), targetImage.getHeight()), 3, 2498570);
		IntPtr targetPointer = targetData.getScan0();
		int[] buffer = new int[targetData.getWidth() * targetData.getHeight()];
		Marshal.copy(targetPointer, buffer, 0, buffer.length);
		// scale maps source to destination and inverse maps back; a 50-wide source from x = 0
		// drawn 100 wide at x = 20 gives x' = 2x + 20, so destination x 60 reads source x 20. The
		// source origin maps onto the destination origin.
		float scaleX = destRect.getWidth() / sourceRect.getWidth();
		float scaleY = destRect.getHeight() / sourceRect.getHeight();
		Matrix scale = new Matrix(scaleX, 0.0F, 0.0F, scaleY,
				destRect.getLocation().getX() - scaleX * sourceRect.getX(), destRect.getLocation().getY() - scaleY * sourceRect.getY());
		Matrix inverse = scale.copy();
		inverse.invert();
		float[] elements = scale.getElements();
		float[] inverseElements = inverse.getElements();
		// srcBounds is clipRect mapped back through inverse, so the source-driven walk covers only
		// source pixels that land inside clipRect.
		Transform sourceRegion = new Transform(clipRect.toPacked());
		sourceRegion.setMatrix(inverse);
		RectangleF srcBounds = sourceRegion.transformRect(tiled).toPacked();
		float clipY = clipRect.getY();
		float clipX = clipRect.getX();
		float srcHeight = srcBounds.getHeight();
		float srcWidth = srcBounds.getWidth();
		float srcTop = srcBounds.getTop();
		float srcBottom = srcBounds.getBottom();
		float srcLeft = srcBounds.getLeft();
		float srcRight = srcBounds.getRight();
		float dstHeight = clipRect.getHeight();
		float dstWidth = clipRect.getWidth();
		float dstRight = clipRect.getRight();
		float dstBottom = clipRect.getBottom();
		int targetHeight = targetImage.getHeight();
		int targetWidth = targetImage.getWidth();
		int stride = sourceImage.getWidth();

		// walk the larger of the two extents and map each pixel to the other side, so that a
		// stretched source covers every destination pixel
		for (int row = 0; row < MathUtil.max(dstHeight, srcHeight); row++) {
			int srcY;
			int dstY;
			// Destination-driven rows: with a y mapping like the x one above, y' = 2y + 20, clipY
			// 20 and row 10 give dstY 30 and srcY 5.
			if (dstHeight > srcHeight) {
				// The guard compares the row count with the target height, not the shifted dstY;
				// rows past the bitmap are caught by the clamps and bounds test below.
				if (row >= targetHeight) {
					continue;
				}
				dstY = TypeChecker.toInt(MathUtil.roundToInt(row + clipY), 14);
				srcY = TypeChecker.toInt(MathUtil.roundToInt(transformPoint(0.0F, dstY, inverseElements)[1]), 14);
			} else {
				// Source-driven rows start at the rounded top of srcBounds and are mapped forward
				// through scale.
				if (row >= srcHeight) {
					continue;
				}
				srcY = TypeChecker.toInt(MathUtil.roundToInt(srcTop), 14) + row;
				dstY = TypeChecker.toInt(MathUtil.roundToInt(transformPoint(0.0F, srcY, elements)[1]), 14);
			}
			for (int col = 0; col < MathUtil.max(dstWidth, srcWidth); col++) {
				int dstX;
				int srcX;
				if (dstWidth > srcWidth) {
					if (col >= targetWidth) {
						continue;
					}
					dstX = TypeChecker.toInt(MathUtil.roundToInt(col + clipX), 14);
					srcX = TypeChecker.toInt(MathUtil.roundToInt(transformPoint(dstX, 0.0F, inverseElements)[0]), 14);
				} else {
					if (col >= srcWidth) {
						continue;
					}
					srcX = TypeChecker.toInt(MathUtil.roundToInt(srcLeft), 14) + col;
					dstX = TypeChecker.toInt(MathUtil.roundToInt(transformPoint(srcX, 0.0F, elements)[0]), 14);
				}
				float wx1 = dstX;
				float scaledX = matrix.getElements()[0] * wx1;
				float wy1 = dstY;
				// Pixels outside the visible region are skipped; as matrix is the identity, the
				// test uses dstX and dstY unchanged.
				if (!transform2.contains(scaledX, wy1 * matrix.getElements()[3])) {
					continue;
				}

				// Coordinates are clamped to the last pixel of the source bounds and of the clip
				// rectangle, and to the source bitmap.
				int sx = TypeChecker.toInt(MathUtil.minFloat(srcX, srcRight - 1.0F), 13);
				srcY = TypeChecker.toInt(MathUtil.minFloat(srcY, srcBottom - 1.0F), 13);
				sx = MathUtil.max(0, MathUtil.min(sx, sourceImage.getWidth() - 1));
				srcY = MathUtil.max(0, MathUtil.min(srcY, sourceImage.getHeight() - 1));
				int dx2 = TypeChecker.toInt(MathUtil.minFloat(wx1, dstRight - 1.0F), 13);
				dstY = TypeChecker.toInt(MathUtil.minFloat(wy1, dstBottom - 1.0F), 13);
				int dest = dstY * targetWidth + dx2;

				// Masking into a long keeps the ARGB value unsigned, so a high alpha byte does not
				// make it negative.
				long sourceOp = data[srcY * stride + sx] & 0xFFFFFFFFL;

				// The dx2 test stops a pixel past either end of a row from landing in the
				// neighbouring row of buffer.
				if (dest < buffer.length && dest >= 0 && dx2 >= 0 && dx2 < targetWidth) {
					long destOp = buffer[dest] & 0xFFFFFFFFL;
					buffer[dest] = (int) blendPixel(sourceOp, destOp, destColor, true);
				}
			}
		}
		// buffer goes back into the locked memory before unlockBits, so the blended pixels reach
		// targetImage.
		Marshal.copy(buffer, 0, targetPointer, buffer.length);
		targetImage.unlockBits(targetData);
	}

}
