package com.aspose.slides;

import com.aspose.slides.internal.elements.ElementInfo;

class GlowSerializer
{
	/**
	 * Writes no glow data. A non-null glow only raises a warning through the save's export log,
	 * and null does nothing.
	 */
	static void serializeGlow(IGlow glow, SerializationContext context)
	{
		if(glow == null) return;
		context.getExportState().getLog().warn("Serialization of the Glow effect is not imlemented yet.", 3);
	}
	
	static void writeGlowPlaceholder(IGlow glow, ElementInfo writer, SerializationOptions options)
	{
	}
	
	/**
	 * Same as for IGlow: a warning for non-null input, nothing for null.
	 */
	static void serializeGlowEffectiveData(IGlowEffectiveData glow, SerializationContext context)
	{
		if(glow == null) return;
		context.getExportState().getLog().warn("Serialization of the Glow effect is not imlemented yet.", 3);
	}
}
