/*
 * Draws group shadows on the raster target. renderNode reads the group's offset point, bounds
 * point and shadow brush and passes them to the inherited applyShadowOffset. applyShadow paints a
 * rectangle with the context brush, shifted by the given offsets.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.GroupNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.rendererbases.ShadowBase;

public class ShadowRenderer extends ShadowBase
{
	public ShadowRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	public boolean canRender(RenderNode node, RenderContext context)
	{
		// Any node passes while the context is not hidden, but renderNode then requires a
		// GroupNode.
		return !context.isHidden();
	}

	@Override
	protected void applyShadow(RectangleConverter rectangle, float offsetX, float offsetY, RenderContext context)
	{
		((ImageWrapper)context.getTarget()).drawShadow(context.getBrush(), rectangle.getValue(), offsetX, offsetY);
	}

	@Override
	public void renderNode(RenderNode node, RenderContext context)
	{
		// A node of another type throws ClassCastException here.
		GroupNode group = (GroupNode)node;
		this.applyShadowOffset(group.getOffset().getPoint().getValue(), group.getBounds().getPoint().getValue(), group.getShadow().getBrush().getValue(), context);
	}
}
