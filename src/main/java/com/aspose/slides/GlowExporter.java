/*
 * Converts a glow between IGlow and the ODF GlowEffect. Export creates an effect through the
 * factory and writes color and radius into it; import copies them back. A null input does nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GlowEffect;

class GlowExporter
{
	public static void exportGlow(IGlow glow, GlowEffect.GlowEffectFactory factory)
	{
		if (glow == null) return;
		GlowEffect out = factory.create();
		ColorConverter.writeColorElement(glow.getColor(), out.getColorFactory().toNamedValueFactory());
		out.setRadius(glow.getRadius());
	}

	public static void importGlow(IGlow glow, GlowEffect src)
	{
		if (src == null) return;
		ColorConverter.readColorElement(glow.getColor(), src.getColor());
		glow.setRadius(src.getRadius());
	}
}
