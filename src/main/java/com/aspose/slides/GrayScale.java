/*
 * Turns image pixels grey in place and serves its effective data from a shared cache or from an
 * instance it keeps.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
*Contains effect of converting image to black and white.
*/
public class GrayScale extends ImageTransformOperation implements IGrayScale, IEffectSource {
	
	private GrayScaleEffectiveData effectiveData;

	GrayScale(IParentComponent parent) {
		super(parent);
	}

	@Override
	ImageData applyTransform(ImageData imageData, IBaseSlide slide, ColorFormatContext colorFormatContext) {
		// Pixels are 4-byte groups; bytes i, i+1 and i+2 get weights 0.0722, 0.7151 and 0.2126, so
		// the order is blue, green, red, and byte i+3 (alpha) is left as is. A pure red pixel (0,
		// 0, 255) gives 0.2126 × 255 ≈ 54 in all three channels.
		for (int i = 0; i < imageData.getPixels().length; i += 4) {
       		int a8 = imageData.getPixels()[i + 2] & 0xff;
        	int a4 = imageData.getPixels()[i + 1] & 0xff;
        	int a0 = imageData.getPixels()[i] & 0xff;
			int a = TypeChecker.castToInt(0.2126 * a8 + 0.7151 * a4 + 0.0722 * a0, 14);
			imageData.getPixels()[i + 2] = (byte) a;
			imageData.getPixels()[i + 1] = (byte) a;
			imageData.getPixels()[i] = (byte) a;
		}

		return imageData;
	}

	@Override
	public boolean equals(Object obj)
	{
		// The transform reads no fields, so any GrayScale instance counts as equal.
		return TypeChecker.tryCast(obj, GrayScale.class) != null;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	@Override
	public final IGrayScaleEffectiveData getEffective() {
		return resolveEffectiveData();
	}

	final GrayScaleEffectiveData resolveEffectiveData()
	{
		// A cached entry is returned as is; only the instance kept here is created once and
		// refreshed on every call.
		if (effectiveData == null)
		{
			// Check if we just using effective for shape stored in cache.
			GrayScaleEffectiveData effective = GrayScaleEffectiveData.findCached(this);
			if (effective != null)
			{
				return effective;
			}

			effectiveData = new GrayScaleEffectiveData(this);
		}

		effectiveData.refresh();
		return effectiveData;
	}
}
