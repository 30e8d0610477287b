/*
 * Holds the resolved percentage of an alpha modulation effect and applies it to pixel data by
 * scaling each alpha byte by that percentage. Values arrive through onLocalDataSet, which calls
 * loadFrom to clamp and store the amount, or through setEffective, which copies the amount from
 * another instance. fromCache asks a shared helper instance's getOrCreate for an instance, with a
 * factory that builds empty ones. Every getEffectiveFor and getEmptyEffective call returns one
 * shared default whose amount is zero.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.images.NumberUtil;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatFormatter;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/**
 Effective data of an alpha modulation applied to all pixels. The modulation is specified as a percentage.
*/
public  class AlphaModulateFixedEffectiveData extends EffectEffectiveData implements IAlphaModulateFixedEffectiveData
{
	/**
	 * Built during class initialization and shared by every caller of getEmptyInstance.
	 */
	private static final AlphaModulateFixedEffectiveData defaultInstance = createDefault();

	static AlphaModulateFixedEffectiveData createDefault()
	{
		AlphaModulateFixedEffectiveData result = new AlphaModulateFixedEffectiveData(null);
		// A zero amount gives a factor of 0 in apply, so applying this default sets every alpha
		// byte to 0.
		result.amount.setValue((float)0);
		return result;
	}
	private void initAmount()
	{
		// NaN is the same starting value that inheritLocal restores.
		amount = new TrackedReference<Float>(Float.NaN);
	}

	/**
	 * The constructor replaces this reference by calling initAmount, because the field initializer
	 * runs before the constructor body.
	 */
	private TrackedReference<Float> amount = new TrackedReference<Float>();

	AlphaModulateFixedEffectiveData(AlphaModulateFixed sourceEffect)
	{
		super(sourceEffect);
		initAmount();
	}

	
	private static final AlphaModulateFixedEffectiveData cacheHelper = new AlphaModulateFixedEffectiveData(null);
	static AlphaModulateFixedEffectiveData fromCache(AlphaModulateFixed sourceEffect)
	{
		return (AlphaModulateFixedEffectiveData) cacheHelper.getOrCreate(sourceEffect, new EffectiveDataCache.CreateEmptyEffective()
		{
			public AlphaModulateFixedEffectiveData create()
			{
				return AlphaModulateFixedEffectiveData.createEmpty();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.AlphaModulateFixedEffectiveData.CreateEmpty()";
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, 1);
	}

	private static AlphaModulateFixedEffectiveData createEmpty()
	{
		return new AlphaModulateFixedEffectiveData(null);
	}

	@Override
	public ImageData apply(ImageData image)
	{
		// Converts the percentage into a factor: 50 gives 0.5, so an alpha of 200 becomes 100; 150
		// gives 1.5, so 200 becomes 300 and is clamped to 255.
		float k = this.getAmount() / 100.0f;
		// Runs before the loop, which treats every fourth byte as alpha.
		image.ensureAlpha();
		for (int i = 0; i < image.getData().length; i += 4)
		{
			// The & 0xFF reads the signed byte as 0 to 255 before scaling, so 0xC8 counts as 200
			// and not as -56.
			image.getData()[i + 3] = TypeChecker.toByte(NumberUtil.clamp((image.getData()[i + 3] & 0xFF) * k, 0.0f, 255.0f), 13);
		}

		return image;
	}

	AlphaModulateFixedEffectiveData getEmptyInstance()
	{
		return defaultInstance;
	}

	@Override
	AccessibleEffectiveData resolveFromParent(Object effect) { return getEffectiveFor((AlphaModulateFixed) effect); }
	AlphaModulateFixedEffectiveData getEffectiveFor(AlphaModulateFixed sourceEffect)
	{
		// Ignores its argument and always returns the shared default.
		return getEmptyInstance();
	}
	
	void copyFromData(AlphaModulateFixedEffectiveData ser)
	{
		Debug.assertTrue(ser != null);

		// Copies from a duplicate, so this instance never shares the other instance's reference.
		amount.copyValueFrom(ser.amount.duplicate());
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData basePart)
	{
		return this.equalsEffective((AlphaModulateFixedEffectiveData) basePart);
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		return getEmptyInstance();
	}

	
	/** Gets alpha modulation value.
	*/
	@Override
	public final float getAmount()
	{
		return (float)amount.getValue();
	}

	@Override
	public String getStringData()
	{
		return StringUtil.concatParts(super.getStringData(), ' ', FloatFormatter.format(amount.getValue()));
	}

	void loadFrom(AlphaModulateFixed localEffect)
	{
		super.onLocalDataSet(localEffect);
		// Only negative amounts are changed: -20 is stored as 0, while 250 stays 250 and is
		// limited only per pixel in apply.
		amount.setIfChanged(localEffect, NumberUtil.clamp(localEffect.getAmount(), 0f, Float.POSITIVE_INFINITY));
	}

	@Override
	void setEffective(BaseEffectiveData basePart)
	{
		this.copyFromData((AlphaModulateFixedEffectiveData) basePart);
	}

	boolean equalsEffective(AlphaModulateFixedEffectiveData other)
	{
		if (other == null)
			return false;
		if (ObjectComparer.referenceEquals(this, other))
			return true;
		// Uses plain float ==, so two separate instances whose amounts are both NaN are never
		// equal.
		if (!(this.getAmount() == other.getAmount()))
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
		// Puts the amount back to NaN, its starting value.
		amount.setInitial(Float.NaN);
	}

	@Override
	void onLocalDataSet(Object localData) {loadFrom((AlphaModulateFixed) localData); }
}
