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
import com.aspose.slides.internal.imaging.DrawSession;
import com.aspose.slides.internal.records.PathInfo;
import com.aspose.slides.internal.util.ColorUtil;

/**
 * Combines a path's mask and clip images and draws the result into the wrapper.
 */
public class FillLine extends PathOperation {
	public FillLine(Operation inner) {
		super(inner);
	}

	@Override
	protected void processPath(PathInfo path, RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		RectangleConverter sourceBounds = path.getSource().getBounds().toPacked();
		Transform transform = info.getCanvas().newTransform();
		transform.setRect(sourceBounds.toPacked());
		// Nothing is drawn when the clipsOut test puts the source bounds outside the wrapper.
		if (transform.clipsOut(tiled))
			return;
		// The source rectangle takes the target width and height, so both rectangles have the same
		// size before the group matrix is applied.
		RectangleConverter sourceRect = new RectangleConverter(path.getX(), path.getY(), path.getTargetWidth(), path.getTargetHeight());
		RectangleConverter targetRect = new RectangleConverter(path.getTargetX(), path.getTargetY(), path.getTargetWidth(), path.getTargetHeight());
		// Mask and clip images are combined at the path's pixel offset.
		Bitmap2 destImg = MaskOperation.applyMask(
				path.getMask().applyEffect(info.getImage()),
				path.getClip().applyEffect(info.getImage()),
				new IntPoint(path.getPixelX(), path.getPixelY()));

		path.getColor();
		Matrix groupMatrix = path.getGroup().getMatrix();
		path.getGroupSource().getBrush().toArgb();

		Transform transform2 = new Transform(sourceRect.toPacked());
		transform2.setMatrix(groupMatrix);
		RectangleConverter t1 = RectangleConverter.fromPacked(transform2.transformRect(tiled).toPacked());
		t1.copyTo(sourceRect);
		// The colour source is saved before the clip and canvas state change and is restored after
		// drawing.
		ColorSource oldClip = tiled.getColorSource();

		tiled.setClipMatrix(info.getMatrix(), 0);
		tiled.setCanvasState(info.getCanvas(), 0);
		ColorUtil.copy(
				sourceRect.toPacked(),
				new RectangleConverter(0, 0, destImg.getWidth(), destImg.getHeight())).copyTo(sourceRect);

		// The session is disposed even if drawImage throws.
		DrawSession session = new DrawSession();
		try {
			session.setMode(3);
			tiled.setRenderMode(2);
			tiled.setQuality(7);
			tiled.drawImage(destImg, targetRect.toPacked(), sourceRect.getX(),
					sourceRect.getY(), sourceRect.getWidth(), sourceRect.getHeight(), 2, session);
		} finally {
			session.dispose();
		}

		tiled.restoreColorSource(oldClip);
	}

}
