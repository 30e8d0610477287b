package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.InstructionLookup;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.PropertyTable;

/**
 * Reads and writes the colours of a PPT shape's options: a colour property holds red, green and
 * blue in its low three bytes and its kind in the high byte (0 for a plain RGB colour, 0x08 for
 * an index into the slide's colour scheme), and its opacity property a 16.16 fixed point number
 * (0x10000 opaque). Fill, line and shadow colours are written the same way under their own ids.
 */
class FillColorConverter
{
	/** Property 447, the fill's boolean properties. */
	private static final int FILL_FLAGS = 447;
	/** The "filled" flag of 447 and its use bit. */
	private static final long FILLED_BIT = 0x10L;
	private static final long FILLED_USE_BIT = 0x100000L;
	private static final long OPAQUE = 0x10000L;

	/**
	 * Whether the shape is filled by its options: the "filled" flag of 447 where its use bit is
	 * set, the shape's own first, else the fallback shape's (the master's); false when neither
	 * gives it.
	 */
	static boolean hasColorOverride(ElementNode node, ElementNode fallbackNode)
	{
		LongInstruction own = InstructionLookup.findInstructionValue(node, FILL_FLAGS);
		if (own != null && (own.getValue() & FILLED_USE_BIT) != 0L)
		{
			return (own.getValue() & FILLED_BIT) != 0L;
		}

		LongInstruction inherited = InstructionLookup.findInstructionValue(fallbackNode, FILL_FLAGS);
		return inherited != null && (inherited.getValue() & FILLED_USE_BIT) != 0L
				&& (inherited.getValue() & FILLED_BIT) != 0L;
	}

	/**
	 * Sets the colour of colorId (the shape's own, else the fallback's, else defaultValue) and
	 * the opacity of opacityId on the format. Only a plain RGB colour is taken: a scheme, palette
	 * or system colour leaves the format as it is, since the record alone does not tell which
	 * colour it stands for.
	 */
	static void loadColor(ColorFormat colorFormat, ElementNode node, ElementNode fallbackNode, int colorId,
			int opacityId, long defaultValue)
	{
		Integer argb = toArgb(InstructionLookup.getLongValue(node, fallbackNode, colorId, defaultValue),
				InstructionLookup.getLongValue(node, fallbackNode, opacityId, OPAQUE));
		if (argb != null)
		{
			colorFormat.setColorFromValue(argb.intValue());
		}
	}

	/**
	 * The ARGB of a colour property value and an opacity (16.16 fixed point, 0x10000 opaque);
	 * null for a colour that is not a plain RGB one.
	 */
	static Integer toArgb(long value, long opacity)
	{
		value &= 0xFFFFFFFFL;
		if ((value >>> 24) != 0L)
		{
			return null;
		}

		opacity &= 0xFFFFFFFFL;
		int alpha = opacity >= OPAQUE ? 255 : (int)((opacity * 255L + OPAQUE / 2) / OPAQUE);
		int red = (int)(value & 0xFF);
		int green = (int)(value >>> 8 & 0xFF);
		int blue = (int)(value >>> 16 & 0xFF);
		return ArgbColor.fromArgb(alpha, red, green, blue).toArgb();
	}

	/** The colour property value (red, green, blue in the low three bytes) of an ARGB colour. */
	static long toColorValue(int argb)
	{
		long red = argb >>> 16 & 0xFF;
		long green = argb >>> 8 & 0xFF;
		long blue = argb & 0xFF;
		return red | green << 8 | blue << 16;
	}

	/** A 16.16 fixed point number, as the records keep it (32 bits, two's complement). */
	static long toFixed(double value)
	{
		return (long)com.aspose.slides.ms.System.MathUtil.round(value * OPAQUE) & 0xFFFFFFFFL;
	}

	/**
	 * The 16.16 fixed point property of the id as a number: the shape's own, else the fallback
	 * shape's (may be null), else defaultValue.
	 */
	static double readFixed(ElementNode node, ElementNode fallbackNode, int id, double defaultValue)
	{
		LongInstruction property = InstructionLookup.findInstructionValue(node, id);
		if (property == null)
			property = InstructionLookup.findInstructionValue(fallbackNode, id);

		return property == null ? defaultValue : (int)(property.getValue() & 0xFFFFFFFFL) / (double)OPAQUE;
	}

	/** The opacity (16.16 fixed point) of the alpha of an ARGB colour. */
	static long toOpacity(int argb)
	{
		return ((argb >>> 24 & 0xFF) * OPAQUE + 127L) / 255L;
	}

	/**
	 * Writes the colour of the format as a plain RGB colour under colorId, and its opacity under
	 * opacityId when it is not opaque. The colour written is the one the format holds.
	 */
	static void saveColor(IColorFormat colorFormat, PropertyTable properties, int colorId, int opacityId,
			ExportLog log)
	{
		saveArgb(((ColorFormat)colorFormat).getColorValue().toArgb(), properties, colorId, opacityId);
	}

	/**
	 * Writes an ARGB colour as a plain RGB colour under colorId, and its alpha under opacityId
	 * when it is not opaque (an existing opacity is removed then).
	 */
	static void saveArgb(int argb, PropertyTable properties, int colorId, int opacityId)
	{
		properties.add(new LongInstruction(colorId, toColorValue(argb)));
		if ((argb >>> 24 & 0xFF) < 255)
		{
			properties.add(new LongInstruction(opacityId, toOpacity(argb)));
		}
		else
		{
			properties.remove(opacityId);
		}
	}
}
