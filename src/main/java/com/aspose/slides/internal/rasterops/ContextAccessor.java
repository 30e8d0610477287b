/*
 * Reports the transformation matrix in effect for ContextBase by reading it from the context's
 * raster target.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.ContextBase;

public class ContextAccessor extends ContextBase
{
	public ContextAccessor(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	public Matrix currentMatrix(RenderContext context)
	{
		// Throws ClassCastException when the context's target is not an ImageWrapper.
		return ((ImageWrapper)context.getTarget()).getMatrix();
	}
}
