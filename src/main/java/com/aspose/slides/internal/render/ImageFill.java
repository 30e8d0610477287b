package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.compositing.TextOperation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.imaging.RenderOptions;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.elements.TextInfo;
import com.aspose.slides.internal.util.ColorUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.IntPtr;

/**
 * Draws a transparent block transfer: source pixels of the transparent colour are left out. A
 * source of 32-bit ARGB pixels takes a raw-buffer path that copies only its alpha into the target
 * bitmap (a mask); every other format goes through the wrapper's drawImage.
 */
public class ImageFill extends TextOperation {
	public ImageFill(Operation inner) {
		super(inner);
	}

	@Override
	protected void processText(TextInfo text, RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		Bitmap2 targetImage = info.getBitmap();
		RectangleConverter sourceRect = new RectangleConverter(text.getSourceX(), text.getSourceY(), text.getSourceWidth(), text.getSourceHeight());
		RectangleConverter targetRect = new RectangleConverter(text.getX(), text.getY(), text.getWidth(), text.getHeight());
		ArgbColor destColor = text.getColor();
		Matrix groupMatrix = text.getTransform();

		Bitmap2 image;
		Transform transform = new Transform(sourceRect.toPacked());
		transform.setMatrix(groupMatrix);
		// The source rectangle is replaced by its bounds after the group matrix is applied.
		RectangleConverter t1 = RectangleConverter.fromPacked(transform.transformRect(tiled).toPacked());
		t1.copyTo(sourceRect);
		if (text.getSource() == null) {
			return;
		}
		// A copy, as the transparent colour is cut out of it below.
		image = new Bitmap2(toBitmap(text.getSource()));
		// Only images in this pixel format take the raw-buffer path and return early; all others
		// fall through to drawImage below.
		if (image.getPixelFormat() == Bitmap2.FORMAT_32BPP_ARGB && targetImage != null) {
			Region clip = operation.getOpacity(info);
			RectangleF ct = operation.convertRect(targetRect, info).toPacked();

			// Both bitmaps are locked in the same pixel format, and each copied array holds width
			// * height ints, one per pixel.
			BitmapData data = targetImage.lockBits(
					new RectangleConverter(0, 0, targetImage.getWidth(), targetImage.getHeight()),
					3, 2498570),
					idata = image.lockBits(
							new RectangleConverter(0, 0, image.getWidth(), image.getHeight()),
							1, 2498570);
			IntPtr dataPointer = data.getScan0();
			IntPtr imagePointer = idata.getScan0();

			int size = data.getWidth() * data.getHeight();
			int isize = idata.getWidth() * idata.getHeight();

			int[] buffer = new int[size];
			int[] ibuffer = new int[isize];

			Marshal.copy(dataPointer, buffer, 0, buffer.length);
			Marshal.copy(imagePointer, ibuffer, 0, ibuffer.length);

			// Scale from image pixels to the converted target rectangle; e.g. a 200-wide rectangle
			// over a 100-wide image gives sx = 2.
			float sx = ct.getWidth() / idata.getWidth(),
					sy = ct.getHeight() / idata.getHeight();
			Matrix matrix =
					new Matrix(sx, 0f, 0f, sy, ct.getLocation().getX(), ct.getLocation().getY());
			Matrix upMatrix = matrix.copy();
			upMatrix.invert();
			// The loop runs max(target height, image height) times, so every pixel of the larger
			// side is reached. When the target is taller, rows start at ct's top and the image row
			// comes from the inverse matrix; otherwise image rows are mapped forward.
			for (int row = 0; row < MathUtil.max(ct.getHeight(), idata.getHeight()); row++) {
				int srcY;
				int dstY;
				if (ct.getHeight() > idata.getHeight()) {
					if (row >= targetImage.getHeight()) {
						continue;
					}
					dstY = TypeChecker.toInt(MathUtil.roundToInt(row + ct.getY()), 14);
					srcY = TypeChecker.toInt(MathUtil.roundToInt(mapPoint(IntPoint.toFloat(new IntPoint(0, dstY)).copy(),
							upMatrix).getY()), 14);
				} else {
					if (row >= image.getHeight()) {
						continue;
					}
					dstY = TypeChecker.toInt(MathUtil.roundToInt(mapPoint(IntPoint.toFloat(new IntPoint(0, row)).copy(),
							matrix).getY()), 14);
					srcY = row;
				}
				for (int col = 0; col < MathUtil.max(ct.getWidth(), idata.getWidth()); col++) {
					int dstX;
					int srcX;
					if (ct.getWidth() > idata.getWidth()) {
						if (col >= targetImage.getWidth()) {
							continue;
						}
						dstX = TypeChecker.toInt(MathUtil.roundToInt(col + ct.getX()), 14);
						srcX = TypeChecker.toInt(MathUtil.roundToInt(mapPoint(IntPoint.toFloat(new IntPoint(dstX, 0)).copy(),
								upMatrix).getX()), 14);
					} else {
						if (col >= image.getWidth()) {
							continue;
						}
						dstX = TypeChecker.toInt(MathUtil.roundToInt(mapPoint(IntPoint.toFloat(new IntPoint(col, 0)).copy(),
								matrix).getX()), 14);
						srcX = col;
					}
					float wx = dstX, wy = dstY;

					// Only pixels inside the canvas clip are written; indices are clamped to the
					// last image pixel and to the last pixel of the target rectangle.
					if (clip.contains(wx, wy)) {
						int sxi = MathUtil.max(0, MathUtil.minInt(srcX, idata.getWidth() - 1));
						srcY = MathUtil.max(0, MathUtil.minInt(srcY, idata.getHeight() - 1));
						int dx = TypeChecker.toInt(MathUtil.minFloat(wx, ct.getRight() - 1.0F), 13);
						dstY = TypeChecker.toInt(MathUtil.minFloat(wy, ct.getBottom() - 1.0F), 13);
						int src = idata.getWidth() * srcY + sxi;
						int dest = data.getWidth() * dstY + dx;

						// dest can fall outside the target buffer when ct reaches past the bitmap,
						// and those writes are skipped.
						if (dest < buffer.length && dest >= 0 && dx >= 0 && dx < data.getWidth()) {
							// keep the target colour and take the alpha from the image
							buffer[dest] = (int) (buffer[dest] & 0xFFFFFF | ibuffer[src] & 0xFF000000L);
						}
					}
				}
			}
			// All writes go to the int copy, which is copied back once, after the loops, before
			// both bitmaps are unlocked.
			Marshal.copy(buffer, 0, dataPointer, buffer.length);
			targetImage.unlockBits(data);
			image.unlockBits(idata);
			return;
		}
		image.makeTransparent(destColor.toArgb());
		// The wrapper's transform and clip are saved before the world transform changes and are
		// restored after drawing.
		ColorSource oldClip = PathFill.saveState(tiled);
		if (info.getMatrix() != null) {
			tiled.multiplyTransform(info.getMatrix(), Matrix.PREPEND);
		}
		ColorUtil.copy(
				sourceRect.toPacked(),
				new RectangleConverter(0, 0, image.getWidth(), image.getHeight())).copyTo(sourceRect);
		// The options are disposed even if drawImage throws.
		RenderOptions session = new RenderOptions();
		int oldCompositing = tiled.getCompositingMode();
		try {
			session.setMode(3);
			tiled.setInterpolationMode(2);
			tiled.setCompositingMode(ImageWrapper.COMPOSITING_SOURCE_OVER);
			if (!sourceRect.isEmpty()) {
				tiled.drawImage(image, RectangleF.fromConverter(targetRect), RectangleF.fromConverter(sourceRect), 2);
			}
		} finally {
			session.dispose();
			tiled.setCompositingMode(oldCompositing);
			PathFill.restoreState(tiled, oldClip);
		}
	}

	/** The point p mapped through matrix (a new point). */
	private static PointF2 mapPoint(PointF2 p, Matrix matrix) {
		return matrix.transformPoint(p);
	}
}
