package com.aspose.slides;

/**
 * The 3-D renderer of text that casts an outer shadow. The shadow is drawn with the text's other
 * effects on the flat effects plane of the 3-D scene (see Bevel3DRenderer.renderShape3D), so the
 * scene is rasterized at the scale the caller gives (the document's), the one the shadow's
 * distance and blur are measured in, even for text with a front bevel.
 */
class ShadowTextRenderer extends Bevel3DRenderer
{
	public ShadowTextRenderer(float dpi)
	{
		super(dpi);
	}

	/**
	 * Whether a portion of the frame has an outer shadow.
	 */
	public static boolean supports(TextFrame frame)
	{
		if (frame == null)
			return false;

		for (IParagraph p : frame.getParagraphs())
		{
			for (IPortion f : p.getPortions())
			{
				if (f.getPortionFormat().getEffective().getEffectFormat().getOuterShadowEffect() != null)
					return true;
			}
		}

		return false;
	}

	/**
	 * Draws the text of the frame in 3-D with its shadow; false when nothing was drawn.
	 */
	public final boolean renderShadowed(RenderGraphics renderer, FormatContext ctx, GeometryShape geometryShape, TextFrame txtFrame)
	{
		return renderShape3D(renderer, ctx, geometryShape, txtFrame);
	}
}
