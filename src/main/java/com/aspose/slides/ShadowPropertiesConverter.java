package com.aspose.slides;

import com.aspose.slides.internal.elements.ElementInfo;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.Instruction;
import com.aspose.slides.internal.textmaster.InstructionLookup;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.PropertyTable;
import com.aspose.slides.internal.textmaster.ShapeOptions;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Reads and writes shadows as the shadow properties of a PPT shape (OuterShadowWriter and
 * PresetShadowWriter hand on to it): the shadow type (512; 1 a double shadow, 2 a rich one), its
 * colour (513) and opacity (516), its offset (517, 518, in EMU; PolarConverter turns distance and
 * direction into it and back) and its scaling and skew as the 16.16 fixed point transform of the
 * shadow (521 x to x, 522 y to x, 523 x to y, 524 y to y), which ShapeEffectWriter marks as a rich
 * shadow. The blur radius has no property there and is not kept. Of the preset shadows only the
 * double drop shadow has a type of its own; any other preset is written as an offset shadow of its
 * colour, distance and direction.
 */
class ShadowPropertiesConverter
{
	static final int SHADOW_TYPE = 512;
	static final int COLOR = 513;
	static final int OPACITY = 516;
	static final int OFFSET_X = 517;
	static final int OFFSET_Y = 518;
	static final int SCALE_X_TO_X = 521;
	static final int SCALE_Y_TO_X = 522;
	static final int SCALE_X_TO_Y = 523;
	static final int SCALE_Y_TO_Y = 524;
	/** Shadow type 1: a double shadow. */
	static final long DOUBLE_SHADOW = 1L;
	/** The shadow colour when a shape gives none: grey. */
	static final long DEFAULT_COLOR = 0x808080L;

	/** Writes an outer shadow into the shape's options. */
	static void writeOuterShadow(OuterShadow shadow, ShapeOptions options, ExportLog log)
	{
		FillColorConverter.saveColor(shadow.getShadowColor(), options.getProperties(), COLOR, OPACITY, log);
		writeGeometry(options, shadow.getDistance(), shadow.getDirection(), shadow.getScaleHorizontal(),
				shadow.getScaleVertical(), shadow.getSkewHorizontal(), shadow.getSkewVertical());
	}

	/** Writes the outer shadow of an effect style into the shape's options. */
	static void writeOuterShadow(IOuterShadowEffectiveData shadow, ShapeOptions options)
	{
		if (shadow.getShadowColor() != null)
			FillColorConverter.saveArgb(shadow.getShadowColor().intValue(), options.getProperties(), COLOR, OPACITY);

		writeGeometry(options, shadow.getDistance(), shadow.getDirection(), shadow.getScaleHorizontal(),
				shadow.getScaleVertical(), shadow.getSkewHorizontal(), shadow.getSkewVertical());
	}

	/**
	 * Reads the shadow properties of the shape into the format's outer shadow (added when
	 * absent): colour, offset as distance and direction, and scaling and skew.
	 */
	static void readOuterShadow(EffectFormat format, ElementNode node)
	{
		format.enableOuterShadowEffect();
		OuterShadow shadow = (OuterShadow)format.getOuterShadowEffect();
		FillColorConverter.loadColor((ColorFormat)shadow.getShadowColor(), node, null, COLOR, OPACITY, DEFAULT_COLOR);
		PolarPoint offset = readOffset(node);
		shadow.setDistance(offset.radius);
		shadow.setDirection(offset.angle);
		shadow.setScaleHorizontal(FillColorConverter.readFixed(node, null, SCALE_X_TO_X, 1.0) * 100.0);
		shadow.setScaleVertical(FillColorConverter.readFixed(node, null, SCALE_Y_TO_Y, 1.0) * 100.0);
		shadow.setSkewHorizontal(MathUtil.atan(FillColorConverter.readFixed(node, null, SCALE_Y_TO_X, 0.0)) * 180.0 / Math.PI);
		shadow.setSkewVertical(MathUtil.atan(FillColorConverter.readFixed(node, null, SCALE_X_TO_Y, 0.0)) * 180.0 / Math.PI);
	}

	/** Whether the element's shadow is one only a preset shadow holds: a double shadow. */
	static boolean isDoubleShadow(ElementInfo elementInfo)
	{
		if (elementInfo == null)
			return false;

		Instruction type = elementInfo.getProperties().getAttribute(SHADOW_TYPE);
		return type instanceof LongInstruction && ((LongInstruction)type).getValue() == DOUBLE_SHADOW;
	}

	/** Reads the element's double shadow into the format's preset shadow (added when absent). */
	static void readPresetShadow(EffectFormat format, ElementNode node)
	{
		format.enablePresetShadowEffect();
		PresetShadow shadow = (PresetShadow)format.getPresetShadowEffect();
		shadow.setPreset(PresetShadowType.TopLeftDoubleDropShadow);
		FillColorConverter.loadColor((ColorFormat)shadow.getShadowColor(), node, null, COLOR, OPACITY, DEFAULT_COLOR);
		PolarPoint offset = readOffset(node);
		shadow.setDistance(offset.radius);
		shadow.setDirection(offset.angle);
	}

	/** Writes a preset shadow into the shape's options. */
	static void writePresetShadow(IPresetShadow shadow, ShapeOptions options, ExportLog log)
	{
		FillColorConverter.saveColor(shadow.getShadowColor(), options.getProperties(), COLOR, OPACITY, log);
		writePresetOffset(options, shadow.getPreset(), shadow.getDistance(), shadow.getDirection());
	}

	/** Writes the preset shadow of an effect style into the shape's options. */
	static void writePresetShadow(IPresetShadowEffectiveData shadow, ShapeOptions options)
	{
		if (shadow.getShadowColor() != null)
			FillColorConverter.saveArgb(shadow.getShadowColor().intValue(), options.getProperties(), COLOR, OPACITY);

		writePresetOffset(options, shadow.getPreset(), shadow.getDistance(), shadow.getDirection());
	}

	private static void writePresetOffset(ShapeOptions options, int preset, double distance, float direction)
	{
		PolarConverter.applyPolar(new PolarPoint(distance, direction), options);
		if (preset == PresetShadowType.TopLeftDoubleDropShadow)
			options.getProperties().add(new LongInstruction(SHADOW_TYPE, DOUBLE_SHADOW));
	}

	private static PolarPoint readOffset(ElementNode node)
	{
		return PolarConverter.toPolar(InstructionLookup.findInstructionValue(node, OFFSET_X),
				InstructionLookup.findInstructionValue(node, OFFSET_Y));
	}

	/**
	 * Writes the offset of distance (points) in direction (degrees), and the transform of the
	 * scales (percent, 100 unscaled) and skews (degrees) where they differ from none.
	 */
	private static void writeGeometry(ShapeOptions options, double distance, float direction, double scaleHorizontal,
			double scaleVertical, double skewHorizontal, double skewVertical)
	{
		PolarConverter.applyPolar(new PolarPoint(distance, direction), options);
		PropertyTable properties = options.getProperties();
		if (scaleHorizontal != 100.0)
			properties.add(new LongInstruction(SCALE_X_TO_X, FillColorConverter.toFixed(scaleHorizontal / 100.0)));

		if (scaleVertical != 100.0)
			properties.add(new LongInstruction(SCALE_Y_TO_Y, FillColorConverter.toFixed(scaleVertical / 100.0)));

		if (skewHorizontal != 0.0)
			properties.add(new LongInstruction(SCALE_Y_TO_X, FillColorConverter.toFixed(MathUtil.tan(skewHorizontal * Math.PI / 180.0))));

		if (skewVertical != 0.0)
			properties.add(new LongInstruction(SCALE_X_TO_Y, FillColorConverter.toFixed(MathUtil.tan(skewVertical * Math.PI / 180.0))));
	}
}
