/*
 * Paints a stroke node's canvas over the area its shape covers, grown by the pen size. The
 * geometry is measured on the target, and a transform is built from its bounds to a rectangle
 * enlarged by the pen extents. The canvas is drawn through a transformed copy of the geometry,
 * between a save and a restore of the target state.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.StrokeNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing.Matrix2D;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.GeometryBuilder;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.rendererbases.StrokeBase;

public class StrokeRenderer extends StrokeBase
{
	public StrokeRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	protected void applyStroke(StrokeNode node, RenderContext context)
	{
		ImageWrapper target = (ImageWrapper)context.getTarget();
		GraphicsState state = target.saveState();
		Canvas2 canvas = context.findCanvas(node.getCanvasKey());
		GeometryBuilder geometry = node.getShape().getGeometry();
		// Both the canvas and the geometry are required. If either is null, only the state save
		// and restore happen.
		if (canvas != null && geometry != null)
		{
			RectangleF bounds = geometry.measure(target).getRectangle();
			// The corners are the upper-left, upper-right and lower-left of the bounds grown by
			// the pen width on each side and the pen height above and below. For example, with
			// x=10, y=20, w=100, h=50, pen 2 by 3, they are (8,17), (112,17) and (8,73).
			PointF2[] corners = new PointF2[]
			{
				new PointF2(bounds.getLocation().getX() - node.getPenWidth(), bounds.getLocation().getY() - node.getPenHeight()),
				new PointF2(bounds.getLocation().getX() - node.getPenWidth() + bounds.getWidth() + node.getPenWidth() * 2.0F, bounds.getLocation().getY() - node.getPenHeight()),
				new PointF2(bounds.getLocation().getX() - node.getPenWidth(), bounds.getLocation().getY() - node.getPenHeight() + bounds.getHeight() + node.getPenHeight() * 2.0F)
			};
			Matrix2D transform = new Matrix2D(bounds.getBounds(), corners);
			GeometryBuilder expanded = geometry.copy();
			expanded.setTransform(transform);
			expanded.addGeometry(geometry);
			target.drawCanvas(canvas, expanded);
		}

		target.restoreState(state);
	}
}
