/*
 * Paints a fill node on the raster target: it looks up the node's canvas by key in the context and
 * draws it over the shape's fill geometry, inside a save and restore of the target's graphics
 * state.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.FillNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.FillBase;

public class FillRenderer extends FillBase
{
	public FillRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	protected void applyFill(FillNode node, RenderContext context)
	{
		ImageWrapper target = (ImageWrapper)context.getTarget();
		GraphicsState state = target.saveState();
		Canvas2 canvas = context.findCanvas(node.getCanvasKey());
		// When no canvas is found for the key, nothing is drawn and only the save and restore of
		// the state take place.
		if (canvas != null)
		{
			target.drawCanvas(canvas, node.getShape().getFillValue());
		}

		target.restoreState(state);
	}
}
