package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.compositing.RectangleOperation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.records.ShapeInfo;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Draws a shape's brush image from a source rectangle into a target rectangle, with an empty
 * colour instead of a tint.
 */
public class TextureFill extends RectangleOperation {
	public TextureFill(Operation inner) {
		super(inner);
	}

	@Override
	protected void processShape(ShapeInfo shape, RenderContext info) {
		// The image is null when the shape has no brush; the rotation step is then skipped and
		// drawElement receives null.
		Bitmap2 img = (shape.getBrush() != null) ? shape.getBrush().applyEffect(info.getImage()) : null;
		Matrix matrix = new Matrix();
		int dx1 = shape.getLeft();
		int dy1 = shape.getTop();
		int dx2 = shape.getRight();
		int dy2 = shape.getBottom();
		if (img != null) {
			// flip the image when the two extents point in opposite directions
			boolean transformX = MathUtil.sign(dx1) != MathUtil.sign(dx2), transformY = MathUtil.sign(dy1) != MathUtil.sign(dy2);
			// One rotation value covers a sign mismatch on both axes, so the Y-only value is used
			// only when X matches.
			if (transformX) {
				img.setRotation(transformY ? 2 : 4);
			} else if (transformY)
				img.setRotation(6);
		}
		int sx1 = shape.getSourceX();
		int sy1 = shape.getSourceY();
		// The source uses the left and top extents, the target the right and bottom ones, each
		// from its own corner.
		RectangleConverter sourceRect = normalizeRect(sx1, sy1, dx1, dy1).toPacked();
		RectangleConverter targetRect = normalizeRect(shape.getTargetX(), shape.getTargetY(), dx2, dy2).toPacked();
		this.drawElement(shape.getFlags(), img, sourceRect.toPacked(), targetRect.toPacked(), ArgbColor.EMPTY.toArgb(), matrix, info);
	}

}
