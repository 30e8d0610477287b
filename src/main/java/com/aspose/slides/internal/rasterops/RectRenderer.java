package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.PathStrokeRenderer;

public class RectRenderer extends PathStrokeRenderer
{
	public RectRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	protected void emitPath(LineGeometry geometry, RenderContext context)
	{
		ImageWrapper target = (ImageWrapper)context.getTarget();
		// Fills before stroking, so the stroke is painted over the fill where they overlap. Each
		// step is skipped when its pen or brush is null.
		if (context.getBrush() != null)
		{
			target.fillPath(context.getBrush(), geometry);
		}

		if (context.getPen() != null)
		{
			target.strokePath(context.getPen(), geometry);
		}
	}
}
