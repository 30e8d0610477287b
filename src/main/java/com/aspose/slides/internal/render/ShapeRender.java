package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.GroupOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.records.GroupInfo;

/**
 * Passes a group's rectangles, colour flags, brush colour, matrix and clip bitmap to drawElement.
 */
public class ShapeRender extends GroupOperation {
	public ShapeRender(Operation op)
	{
		super(op);
	}

	@Override
	protected void processGroup(GroupInfo group, RenderContext context) {
		RectangleConverter sourceRect = new RectangleConverter(group.getX(), group.getY(), group.getWidth(), group.getHeight());
		// The target rectangle reuses the group's width and height, so source and target are the
		// same size.
		RectangleConverter targetRect = new RectangleConverter(group.getTargetX(), group.getTargetY(), group.getWidth(), group.getHeight());

		long flags = group.getColor();
		ArgbColor clipColor = group.getGroupSource().getBrush().toArgb();
		Matrix matrix = group.getGroup().getMatrix();
		// With no clip the bitmap is null, and drawElement receives null.
		Bitmap2 wrapper = group.getClip() != null
				? group.getClip().applyEffect(context.getImage())
				: null;

		this.drawElement(flags, wrapper, sourceRect.toPacked(),
				targetRect.toPacked(), clipColor.toArgb(), matrix, context);
	}
}
