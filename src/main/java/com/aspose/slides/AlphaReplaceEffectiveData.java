/*
 * Holds the resolved alpha of an alpha replace effect and writes it as one alpha byte into every
 * pixel. Values are set through onLocalDataSet, which calls loadFrom, or setEffective, which
 * copies from another instance. fromCache asks a shared helper instance's getOrCreate for an
 * instance, with a factory for empty ones. getEffectiveFor and getEmptyEffective return one shared
 * default whose alpha is zero. inheritLocal returns the alpha to NaN.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.images.NumberUtil;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatFormatter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/**
 Represents an IEffectiveData for alpha replace effect
*/
public  class AlphaReplaceEffectiveData extends EffectEffectiveData implements IAlphaReplaceEffectiveData
{
	/**
	 * Created during class initialization and shared by every caller of getEmptyInstance.
	 */
	private static final AlphaReplaceEffectiveData defaultInstance = createDefault();

	static AlphaReplaceEffectiveData createDefault()
	{
		AlphaReplaceEffectiveData result = new AlphaReplaceEffectiveData(null);
		// A zero alpha makes apply mark the image transparent and write 0 into every alpha byte.
		result.alpha.setValue((float)0);
		return result;
	}
	private void initAlpha()
	{
		// The constructor calls this, replacing the reference made by the field initializer.
		alpha = new TrackedReference<Float>(Float.NaN);
	}

	private TrackedReference<Float> alpha = new TrackedReference<Float>();

	AlphaReplaceEffectiveData(AlphaReplace sourceEffect)
	{
		super(sourceEffect);
		initAlpha();
	}

	
	private static final AlphaReplaceEffectiveData cacheHelper = new AlphaReplaceEffectiveData(null);
	static AlphaReplaceEffectiveData fromCache(AlphaReplace sourceEffect)
	{
		return (AlphaReplaceEffectiveData) cacheHelper.getOrCreate(sourceEffect, new EffectiveDataCache.CreateEmptyEffective()
		{
			public AlphaReplaceEffectiveData create()
			{
				return AlphaReplaceEffectiveData.createEmpty();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.AlphaReplaceEffectiveData.CreateEmpty()";
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, 1);
	}

	private static AlphaReplaceEffectiveData createEmpty()
	{
		return new AlphaReplaceEffectiveData(null);
	}

	@Override
	public ImageData apply(ImageData image)
	{
		// NaN compares false with 100, so an unset alpha takes the opaque branch.
		if (alpha.getValue() < 100)
			image.markTransparent();
		else
			image.markOpaque();

		// Converts the percentage to a byte: 40 gives 102 and 100 gives 255, with anything above
		// 100 clamped to 255.
		byte alphaValue = (byte)NumberUtil.clampInt(TypeChecker.toInt(MathUtil.round(alpha.getValue() * 255f / 100f), 14), 0, 255);
		for (int i = 0; i < image.getData().length; i += 4)
		{
			// Offset 3 of each 4-byte pixel is the alpha byte; the other three bytes stay
			// unchanged.
			image.getData()[i + 3] = alphaValue;
		}

		return image;
	}

	AlphaReplaceEffectiveData getEmptyInstance()
	{
		return defaultInstance;
	}

	@Override
	AccessibleEffectiveData resolveFromParent(Object effect) { return getEffectiveFor((AlphaReplace) effect); }
	AlphaReplaceEffectiveData getEffectiveFor(AlphaReplace sourceEffect)
	{
		// Returns the shared default whatever effect is passed.
		return this.getEmptyInstance();
	}
	
	void copyFromData(AlphaReplaceEffectiveData ser)
	{
		Debug.assertTrue(ser != null);

		// Copies from a duplicate, so the two instances do not share a reference.
		alpha.copyValueFrom(ser.alpha.duplicate());
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData basePart)
	{
		return this.equalsEffective((AlphaReplaceEffectiveData) basePart);
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		return this.getEmptyInstance();
	}

	@Override
	public final float getAlpha()
	{
		return (float)alpha.getValue();
	}

	@Override
	public String getStringData()
	{
		return StringUtil.concatParts(super.getStringData(), ' ', FloatFormatter.format(alpha.getValue()));
	}

	void loadFrom(AlphaReplace localEffect)
	{
		super.onLocalDataSet(localEffect);
		// The alpha is stored unclamped; only apply limits the resulting byte to 0 to 255.
		alpha.setIfChanged(localEffect, localEffect.getAlpha());
	}

	@Override
	void setEffective(BaseEffectiveData basePart)
	{
		this.copyFromData((AlphaReplaceEffectiveData) basePart);
	}

	boolean equalsEffective(AlphaReplaceEffectiveData other)
	{
		if (other == null)
			return false;
		if (ObjectComparer.referenceEquals(this, other))
			return true;
		// Plain float comparison: two separate instances that both hold NaN compare unequal.
		if (!(this.getAlpha() == other.getAlpha()))
			return false;
		return true;
	}

	@Override
	public void resolveFontDatas(IBaseSlide slide)
	{
	}

	@Override
	public void resolveStyledColors(IBaseSlide slide, ColorKey styleContext)
	{
	}

	@Override
	void inheritLocal()
	{
		// Resets the alpha to NaN, its starting value.
		alpha.setInitial(Float.NaN);
	}

	@Override
	void onLocalDataSet(Object localData) {loadFrom((AlphaReplace) localData); }
}
