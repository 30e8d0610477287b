package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Represents an alpha floor effect: every alpha below full opacity becomes fully transparent.
 */
public class AlphaFloor extends ImageTransformOperation implements IEffectSource {

	private AlphaFloorEffectiveData effectiveData;

	AlphaFloor(IParentComponent parent) {
		super(parent);
	}

	/**
	 * The effective data does the work, so the effect and its effective data treat the pixels the
	 * same way.
	 */
	@Override
	ImageData applyTransform(ImageData imageData, IBaseSlide slide, ColorFormatContext colorFormatContext) {
		return resolveEffectiveData().apply(imageData);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Every AlphaFloor equals every other, since the effect has no settings.
		return TypeChecker.tryCast(obj, AlphaFloor.class) != null;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	@Override
	public final IAlphaFloorEffectiveData getEffective() {
		return resolveEffectiveData();
	}

	/**
	 * One instance is created once and refreshed on every call.
	 */
	final AlphaFloorEffectiveData resolveEffectiveData()
	{
		if (effectiveData == null)
		{
			effectiveData = new AlphaFloorEffectiveData(this);
		}

		effectiveData.refresh();
		return effectiveData;
	}
}
