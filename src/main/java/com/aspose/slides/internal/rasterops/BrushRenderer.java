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
		// Strokes before filling, so the fill is painted over the stroke where they overlap. Each
		// step is skipped when its pen or brush is null.
		if (state.getPending() != null)
		{
			target.drawPending(state.getPending(), geometry);
		}

		if (state.getCanvas() != null)
		{
			target.drawCanvas(state.getCanvas(), geometry);
		}
	}
}
