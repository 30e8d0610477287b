package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.ArcAngleBase;

public class BrushRenderer extends ArcAngleBase
{
	public BrushRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	protected void applyToPath(LineGeometry geometry, RenderState state)
	{
		ImageWrapper target = (ImageWrapper)state.getWrapper();
		// Fills before stroking, so the stroke is painted over the fill where they overlap. Each
		// step is skipped when its pen or brush is null.
		if (state.getCanvas() != null)
		{
			target.drawCanvas(state.getCanvas(), geometry);
		}

		if (state.getPending() != null)
		{
			target.drawPending(state.getPending(), geometry);
		}
	}
}
