/*
 * Turns a group element into a single drawElement call. Both rectangles take the group's width and
 * height; the source starts at the source corner and the target at the element's corner. The
 * raster operation, background colour and transform are passed on unchanged.
 */
package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.GroupOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.elements.GroupInfo;

/**
 * Passes a bit block transfer's rectangles, raster operation, background colour, matrix and
 * bitmap to drawElement.
 */
public class ShapeRender extends GroupOperation {
	public ShapeRender(Operation op)
	{
		super(op);
	}

	@Override
	protected void processGroup(GroupInfo group, RenderContext context) {
		RectangleConverter sourceRect = new RectangleConverter(group.getSourceX(), group.getSourceY(), group.getWidth(), group.getHeight());
		RectangleConverter targetRect = new RectangleConverter(group.getX(), group.getY(), group.getWidth(), group.getHeight());

		// The raster operation is passed on as read, without any check of its value.
		long flags = group.getRasterOperation();
		ArgbColor clipColor = group.getBackgroundColor();
		Matrix matrix = group.getTransform();
		// With no source the bitmap is null, and drawElement receives null.
		Bitmap2 wrapper = group.getSource() != null
				? toBitmap(group.getSource())
				: null;

		this.drawElement(flags, wrapper, sourceRect,
				targetRect, clipColor, matrix, context);
	}
}
