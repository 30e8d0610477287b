/*
 * An image transform that gives every pixel the same alpha, derived from a percentage in the range
 * where 100 means fully opaque. The operation is also the source effect for
 * AlphaReplaceEffectiveData, which getOrCreateEffective takes from a cache or builds and keeps.
 */
package com.aspose.slides;

import com.aspose.slides.internal.images.NumberUtil;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatFormatter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/** 
 Gives all pixels the same new transparency value.<br> 
*/
public class AlphaReplace extends ImageTransformOperation implements IAlphaReplace, IEffectSource, IChartElement
{

	private AlphaReplaceEffectiveData effectiveData;

	final AlphaReplaceEffectiveData getOrCreateEffective()
	{
		if (effectiveData == null)
		{
			AlphaReplaceEffectiveData fromCache = AlphaReplaceEffectiveData.fromCache(this);
			// A cached object is returned as is, without being stored in effectiveData and without
			// refresh.
			if (fromCache != null)
				return fromCache;
			effectiveData = new AlphaReplaceEffectiveData(this);
		}
		// Refreshes the owned effective object on every call, so it reflects the current alpha.
		effectiveData.refresh();
		return effectiveData;
	}

	private float alpha;
	
	AlphaReplace(float alpha, IParentComponent parent)
	{
		super(parent);
		this.alpha = alpha;
		// Notifies only after alpha is assigned, so listeners see the new value.
		this.onImageTransformOperationChanged();
	}

	final float getAlpha() {
		return alpha;
	}

	@Override
	ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext colorContext)
	{
		// Any alpha below 100 marks the image transparent, even 99.9.
		if (alpha < 100)
			image.markTransparent();
		else
			image.markOpaque();

		// For example, 50 gives 127.5, which rounds to 128; 150 gives 382.5, which is clamped to
		// 255.
		byte alphaValue = (byte)NumberUtil.clampInt(TypeChecker.toInt(MathUtil.round(alpha * 255f / 100f), 14), 0, 255);
		for (int i = 0; i < image.getData().length; i += 4)
		{
			image.getData()[i + 3] = alphaValue;
		}

		return image;
	}

	@Override
	String describe(IBaseSlide slide, ColorFormatContext colorContext)
	{
		return StringUtil.concat(super.describe(slide, colorContext), FloatFormatter.format(alpha));
	}

	@Override
	public boolean equals(Object obj)
	{
		AlphaReplace other = TypeChecker.asType(obj, AlphaReplace.class);

		if (other == null)
		{
			return false;
		}
		else if (ObjectComparer.referenceEquals(this, obj))
		{
			return true;
		}

		// Equality compares only the alpha value.
		return (NumberUtil.areEqual(alpha, other.alpha));

	}

	@Override
	public final IAlphaReplaceEffectiveData getEffective() { return getOrCreateEffective(); }
	
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

}
