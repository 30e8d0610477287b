/*
 * Effective data for a GrayScale that holds no state of its own: apply greys pixels with the same
 * weighting as GrayScale.applyTransform, without a slide or colour context. Every resolution path
 * ends at the shared EMPTY instance, since resolveFromParent goes through getEffectiveFor to
 * getEmpty, and colour and font resolution do nothing. findCached asks the EMPTY_CACHE instance's
 * getOrCreate for an entry keyed by the given GrayScale, passing a factory that builds a fresh
 * instance with no source.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

public class GrayScaleEffectiveData extends EffectEffectiveData implements IGrayScaleEffectiveData {
	/**
	 * Two separate instances built the same way: EMPTY is the value handed out, EMPTY_CACHE is
	 * only the object whose getOrCreate serves lookups.
	 */
	private static final GrayScaleEffectiveData EMPTY = GrayScaleEffectiveData.createEmpty();
	private static final GrayScaleEffectiveData EMPTY_CACHE = new GrayScaleEffectiveData(null);

	GrayScaleEffectiveData getEmpty()
	{
		return EMPTY;
	}

	@Override
	public ImageData apply(ImageData imageData)
	{
		// Bytes i, i+1 and i+2 are overwritten in place with the weighted grey value, and byte i+3
		// is untouched.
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
	public String getStringData()
	{
		return super.getStringData();
	}

	static GrayScaleEffectiveData createEmpty()
	{
		return new GrayScaleEffectiveData(null);
	}

	GrayScaleEffectiveData(GrayScale lightRig)
	{
		super(lightRig);
		initialize();
	}

	static GrayScaleEffectiveData findCached(GrayScale lightRig)
	{
		return (GrayScaleEffectiveData)EMPTY_CACHE.getOrCreate(lightRig, new EffectiveDataCache.CreateEmptyEffective()
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.Effects.GrayScaleEffectiveData.CreateEmpty()";
					}

					@Override
					public Object invoke()
					{
						return create();
					}


					public GrayScaleEffectiveData create()
					{
						return GrayScaleEffectiveData.newEmpty();
					}
				}, 1);
	}

	private static GrayScaleEffectiveData newEmpty()
	{
		return new GrayScaleEffectiveData(null);
	}

	private void initialize()
	{
	}

	@Override
	AccessibleEffectiveData resolveFromParent(Object data)
	{
		return getEffectiveFor((GrayScale)data);
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		return getEmpty();
	}

	@Override
	void setEffective(BaseEffectiveData effective)
	{
		// Nothing is stored; the cast and non-null assertion are the only effect.
		checkEffective((GrayScaleEffectiveData)effective);
	}

	@Override
	void inheritLocal()
	{
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData effective)
	{
		return isEffectiveEqualTo((GrayScaleEffectiveData)effective);
	}

	@Override
	void onLocalDataSet(Object lightRig)
	{
		handleLocalData((GrayScale)lightRig);
	}

	@Override
	public void resolveStyledColors(IBaseSlide slide, ColorKey styleContext)
	{
	}

	@Override
	public void resolveFontDatas(IBaseSlide slide)
	{
	}

	GrayScaleEffectiveData getEffectiveFor(GrayScale grayScale)
	{
		return getEmpty();
	}

	void checkEffective(GrayScaleEffectiveData effective)
	{
		Debug.assertTrue(effective != null);
	}

	void handleLocalData(GrayScale grayScale)
	{
		// Passes the GrayScale straight to the base handler, with no local data to copy.
		super.onLocalDataSet(grayScale);
	}

	boolean isEffectiveEqualTo(GrayScaleEffectiveData effective)
	{
		// Returns false for null and true for any other argument, as there is no data to compare.
		if (effective == null)
			return false;
		ObjectComparer.referenceEquals(this, effective);
		return true;
	}
}
