/*
 * Stores a hue shift plus saturation and luminance percentages for an image effect, and applies
 * them pixel by pixel. Each BGR triple is converted to HSL, the hue is rotated, saturation and
 * luminance are scaled and clamped, and the result is written back into the same buffer. Equality
 * and the description string come from the three stored components. getEffectiveData hands out an
 * HSLEffectiveData, taking one from the shared cache first and otherwise creating and keeping its
 * own.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.ValueUtil;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class HSL extends ImageTransformOperation implements IHSL, IEffectSource
{
	private float hue;
	private float saturation;
	private float luminance;

	private HSLEffectiveData effectiveData;

	HSL(float hue, float saturation, float luminance, IParentComponent parent)
	{
		super(parent);
		this.hue = hue;
		this.saturation = saturation;
		this.luminance = luminance;
		// Runs only after all three components are stored, so the change notice covers the
		// complete value.
		this.notifyChanged();
	}

	@Override
	ImageData applyTransform(ImageData imageData, IBaseSlide baseSlide, ColorFormatContext context)
	{
		// Saturation and luminance are percentages turned into factors. Saturation 50 gives 0.5,
		// so a pixel saturation of 0.8 becomes 0.4; luminance 200 gives 2, so 0.7 becomes 1.4 and
		// is clamped to 1.0.
		float f1 = this.saturation / 100f;
		float f2 = this.luminance / 100f;
		float hue = 0, sat = 0, lum = 0;
        // Pixels are stored as BGRA, four bytes per pixel
        for (int i = 0; i < imageData.getPixelData().length; i += 4)
        {
            // One-element arrays serve as out parameters for rgbToHsl.
            float[] hueR = {hue};
            float[] satR = {sat};
            float[] lumR = {lum};
            // Masking with 0xFF reads the signed byte as 0..255, so byte -1 gives 255 and then
            // 1.0; the alpha byte at i + 3 is never touched.
            float red = ((float)(imageData.getPixelData()[i + 2] & 0xFF)) / 255f;
            float green = ((float)(imageData.getPixelData()[i + 1] & 0xFF)) / 255f;
            float blue = ((float)(imageData.getPixelData()[i] & 0xFF)) / 255f;

            ColorFormat.rgbToHsl(red, green, blue, hueR, satR, lumR);
            hue = hueR[0];
            sat = satR[0];
            lum = lumR[0];

            // Java's remainder keeps the sign, so a shift of -90 stays -90; a pixel hue of 30 then
            // becomes -60 and is lifted to 300 below.
            float fmax = this.hue % 360.0f;
            hue = hue + fmax;
            if (hue < 0.0f)
            {
                hue += 360;
            }
            ColorFormatContext pColorFormatData = ColorFormat.createRgbValue(hue, ValueUtil.clamp(sat * f1, 0.0f, 1.0f), ValueUtil.clamp(lum * f2, 0.0f, 1.0f));
            imageData.getPixelData()[i + 2] = Operators.castToByte(pColorFormatData.red * 255, 13);
            imageData.getPixelData()[i + 1] = Operators.castToByte(pColorFormatData.green * 255, 13);
            imageData.getPixelData()[i] = Operators.castToByte(pColorFormatData.blue * 255, 13);
        }

		return imageData;
	}

	@Override
	String describe(IBaseSlide slide, ColorFormatContext context)
	{
		return StringUtil.concat(new Object[] {super.describe(slide, context), FloatChecks.format(hue), ' ', FloatChecks.format(saturation), ' ', FloatChecks.format(luminance)});
	}

	@Override
    @SuppressWarnings({"SimplifiableIfStatement"})
	public boolean equals(Object obj)
	{
		HSL hslFormat = Operators.castAs(obj, HSL.class);
		if (hslFormat == null)
		{
			return false;
		}
		if (ObjectComparer.referenceEquals(this, obj))
		{
			return true;
		}
		return EqualityHelper.floatsEqual(hue, hslFormat.hue) &&
			EqualityHelper.floatsEqual(saturation, hslFormat.saturation) && EqualityHelper.floatsEqual(luminance, hslFormat.luminance);
	}

	@Override
	public final IHSLEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * Returns a hash code for this IHSL 
	 *
	 * @return  A hash code for this IHSL
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	final float getHue()
	{
		return hue;
	}

	final float getSaturation()
	{
		return saturation;
	}

	final float getLuminance()
	{
		return luminance;
	}

	/**
	 * An instance found by getOrCreate is returned as is and not stored, so the cache is consulted
	 * again on the next call. Only a locally created instance is kept in the field and refreshed
	 * on each call.
	 */
	final HSLEffectiveData getEffectiveData()
	{
		if (effectiveData == null)
		{
			HSLEffectiveData data = HSLEffectiveData.getOrCreate(this);
			if (data != null)
			{
				return data;
			}
			effectiveData = new HSLEffectiveData(this);
		}
		effectiveData.refresh();
		return effectiveData;
	}
}
