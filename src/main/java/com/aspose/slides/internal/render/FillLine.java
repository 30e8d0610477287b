package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.MaskOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.compositing.PathOperation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imaging.RenderOptions;
import com.aspose.slides.internal.elements.PathInfo;
import com.aspose.slides.internal.util.ColorUtil;

/**
 * Draws a masked block transfer: the source bitmap through its monochrome mask (clear bits leave
 * the destination as it is) into the wrapper.
 */
public class FillLine extends PathOperation {
	public FillLine(Operation inner) {
		super(inner);
	}

	@Override
	protected void processPath(PathInfo path, RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		RectangleConverter sourceBounds = new RectangleConverter(path.getX(), path.getY(), path.getWidth(), path.getHeight());
		Transform transform = new Transform();
		transform.setRect(RectangleF.fromConverter(sourceBounds));
		if (info.getMatrix() != null) {
			transform.setMatrix(info.getMatrix());
		}
		// Nothing is drawn when the destination covers no area or there is no source bitmap.
		if (transform.clipsOut(tiled) || path.getSource() == null)
			return;
		// The source rectangle takes the target width and height, so both rectangles have the same
		// size before the source matrix is applied.
		RectangleConverter sourceRect = new RectangleConverter(path.getSourceX(), path.getSourceY(), path.getWidth(), path.getHeight());
		RectangleConverter targetRect = new RectangleConverter(path.getX(), path.getY(), path.getWidth(), path.getHeight());
		// The mask's corner lines up with the corner of the source area; a copy of the source is
		// masked, so the element keeps its bitmap.
		Bitmap2 destImg = new Bitmap2(toBitmap(path.getSource()));
		if (path.getMask() != null) {
			destImg = MaskOperation.applyMask(
					destImg,
					toBitmap(path.getMask()),
					new IntPoint(path.getMaskX() - path.getSourceX(), path.getMaskY() - path.getSourceY()));
		}

		Matrix groupMatrix = path.getTransform();

		Transform transform2 = new Transform(RectangleF.fromConverter(sourceRect));
		transform2.setMatrix(groupMatrix);
		RectangleConverter t1 = RectangleConverter.round(transform2.transformRect(tiled));
		t1.copyTo(sourceRect);
		// The transform and clip are saved before the world transform changes and are restored
		// after drawing.
		ColorSource oldClip = PathFill.saveState(tiled);

		if (info.getMatrix() != null) {
			tiled.multiplyTransform(info.getMatrix(), Matrix.PREPEND);
		}
		ColorUtil.copy(
				RectangleF.fromConverter(sourceRect),
				new RectangleConverter(0, 0, destImg.getWidth(), destImg.getHeight())).copyTo(sourceRect);

		// The options are disposed even if drawImage throws.
		RenderOptions session = new RenderOptions();
		int oldCompositing = tiled.getCompositingMode();
		try {
			session.setMode(3);
			tiled.setInterpolationMode(2);
			tiled.setCompositingMode(ImageWrapper.COMPOSITING_SOURCE_OVER);
			if (!sourceRect.isEmpty()) {
				tiled.drawImage(destImg, RectangleF.fromConverter(targetRect), RectangleF.fromConverter(sourceRect), 2);
			}
		} finally {
			session.dispose();
			tiled.setCompositingMode(oldCompositing);
			PathFill.restoreState(tiled, oldClip);
		}
	}

}
