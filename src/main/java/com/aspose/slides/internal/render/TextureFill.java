package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.compositing.RectangleOperation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.elements.ShapeInfo;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Draws a stretching block transfer: the source rectangle of the bitmap into the target
 * rectangle, mirrored on an axis where the two extents have opposite signs.
 */
public class TextureFill extends RectangleOperation {
	public TextureFill(Operation inner) {
		super(inner);
	}

	@Override
	protected void processShape(ShapeInfo shape, RenderContext info) {
		// The image is null when the shape has no bitmap; the rotation step is then skipped and
		// drawElement receives null. A mirrored copy is drawn, never the source itself.
		Bitmap2 img = (shape.getSource() != null) ? new Bitmap2(toBitmap(shape.getSource())) : null;
		Matrix matrix = shape.getTransform();
		int dx1 = shape.getSourceWidth();
		int dy1 = shape.getSourceHeight();
		int dx2 = shape.getWidth();
		int dy2 = shape.getHeight();
		if (img != null) {
			// flip the image when the two extents point in opposite directions
			boolean transformX = MathUtil.sign(dx1) != MathUtil.sign(dx2), transformY = MathUtil.sign(dy1) != MathUtil.sign(dy2);
			// One rotation value covers a sign mismatch on both axes, so the Y-only value is used
			// only when X matches.
			if (transformX) {
				img.rotateFlip(transformY ? 2 : 4);
			} else if (transformY)
				img.rotateFlip(6);
		}
		int sx1 = shape.getSourceX();
		int sy1 = shape.getSourceY();
		// The source uses the source extents, the target the destination ones, each from its own
		// corner.
		RectangleConverter sourceRect = normalizeRect(sx1, sy1, dx1, dy1);
		RectangleConverter targetRect = normalizeRect(shape.getX(), shape.getY(), dx2, dy2);
		this.drawElement(shape.getRasterOperation(), img, sourceRect, targetRect, shape.getBackgroundColor(), matrix, info);
	}

}
