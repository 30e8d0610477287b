/*
 * Clips the raster target to a set of slots: the slot hook inherited from SlotBase passes the
 * slots to the context's ImageWrapper together with the context's current brush.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ClipSlot;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.rendererbases.SlotBase;

public class ClipRenderer extends SlotBase
{
	public ClipRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	/**
	 * The cast throws ClassCastException when the context's target is not an ImageWrapper.
	 */
	@Override
	protected void applyToSlots(ClipSlot[] slots, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).clipSlots(context.getBrush(), slots);
	}
}
