/*
 * Renders the geometry that PathBase hands to applyPath by filling it with the context's brush. No
 * pen is applied, so the path gets no outline here.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.PathBase;

public class PathRenderer extends PathBase
{
	public PathRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	/**
	 * The cast requires the context's target to be an ImageWrapper.
	 */
	@Override
	protected void applyPath(LineGeometry geometry, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).fillPath(context.getBrush(), geometry);
	}
}
