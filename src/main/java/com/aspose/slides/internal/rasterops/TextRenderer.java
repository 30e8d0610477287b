/*
 * Draws a text node by copying its position, text, count and options into an EmfText with mode 0.
 * It then hands that object, with the node's font id, to the inherited drawText.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.nodes.TextNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.geometry.PointValue;
import com.aspose.slides.internal.emf.EmfText;

public class TextRenderer extends EffectRenderer
{
	public TextRenderer(RenderStrategy strategy)
	{
		super(strategy);
	}

	@Override
	public void renderNode(RenderNode node, RenderContext context)
	{
		// Nodes that are not a TextNode throw ClassCastException here.
		TextNode textNode = (TextNode)node;
		EmfText emfText = new EmfText();
		emfText.setPosition(new PointValue(textNode.getX(), textNode.getY()));
		emfText.setText(textNode.getText());
		emfText.setCount(textNode.getCount());
		emfText.setOptions(textNode.getOptions());
		emfText.setMode(0);
		this.drawText(textNode.getFontId(), emfText, context);
	}
}
