/*
 * Fills the geometry given to ColorBase's colour hook on the raster target, using the context's
 * current brush.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.ColorBase;

public class ColorRenderer extends ColorBase
{
	public ColorRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	/**
	 * The brush is passed as the context holds it, with no null check, and the target must be an
	 * ImageWrapper or the cast throws.
	 */
	@Override
	protected void applyColor(LineGeometry geometry, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).fillPath(context.getBrush(), geometry);
	}
}
