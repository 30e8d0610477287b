/*
 * Renders line geometry from LineBase by filling it on the raster target with the context's brush,
 * not by stroking it with a pen.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.LineBase;

public class LineRenderer extends LineBase
{
	public LineRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	/**
	 * The brush is used with no null check, and the target must be an ImageWrapper.
	 */
	@Override
	protected void applyLine(LineGeometry geometry, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).fillPath(context.getBrush(), geometry);
	}
}
