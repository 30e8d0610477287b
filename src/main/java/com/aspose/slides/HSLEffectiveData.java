/*
 * Holds the resolved hue, saturation and luminance of an HSL effect in value holders, and applies
 * the same per-pixel HSL adjustment as HSL itself, changing the given image in place. Values
 * arrive either from a local HSL through onLocalDataSet and loadFromFormat, or from another
 * instance through setEffective and copyValuesFrom. A fresh instance starts with every component
 * NaN. Resolving from the parent or the empty state yields a shared instance whose three
 * components are zero. getOrCreate obtains instances from the shared cache, with a factory that
 * builds instances having no HSL behind them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.ValueUtil;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class HSLEffectiveData extends EffectEffectiveData implements IHSLEffectiveData
{
	/**
	 * Shared all-zero instance returned by getZeroEffective, and thus by getEmptyEffective,
	 * resolveFromParent and getInitialEffectiveFor.
	 */
	private static final HSLEffectiveData zeroData = createZero();
	/**
	 * Instance with no HSL behind it; getOrCreate uses it only as the receiver of the cache
	 * lookup.
	 */
	private final static HSLEffectiveData emptyData = new HSLEffectiveData(null);

	private ValueHolder<Float> hue = new ValueHolder<Float>();
	private ValueHolder<Float> saturation = new ValueHolder<Float>();
	private ValueHolder<Float> luminance = new ValueHolder<Float>();

	HSLEffectiveData(HSL format)
	{
		super(format);
		initialize();
	}

	/**
	 *  Creates zero data
	 */
	@SuppressWarnings({"UnnecessaryBoxing", "FloatingPointEquality"})
	static HSLEffectiveData createZero()
	{
		// Built on a null format, so it starts at NaN through initialize and then has each
		// component set to 0.
		HSLEffectiveData data = new HSLEffectiveData(null);
		data.hue.setValue(Float.valueOf(0f));
		data.saturation.setValue(Float.valueOf(0f));
		data.luminance.setValue(Float.valueOf(0f));
		return data;
	}

	@SuppressWarnings("UnnecessaryBoxing")
	private void initialize()
	{
		// Replaces the holders made by the field initializers, so each new instance starts with
		// every component NaN until values are loaded or copied.
		hue = new ValueHolder<Float>(Float.valueOf(Float.NaN));
		saturation = new ValueHolder<Float>(Float.valueOf(Float.NaN));
		luminance = new ValueHolder<Float>(Float.valueOf(Float.NaN));
	}

	static HSLEffectiveData getOrCreate(HSL format)
	{
		// The factory builds empty instances through createEmpty, and its delegate id names that
		// factory to the cache.
		return (HSLEffectiveData)emptyData.getOrCreate(format, new EffectiveDataCache.CreateEmptyEffective() { public HSLEffectiveData create() { return HSLEffectiveData.createEmpty(); } @Override public String getDelegateId() { return"Aspose.Slides.Effects.HSLEffectiveData.CreateEmpty()"; } @Override public Object invoke() { return create(); } }, 1);
	}

	private static HSLEffectiveData createEmpty()
	{
		return new HSLEffectiveData(null);
	}

	@Override
	public ImageData apply(ImageData srcImage)
	{
		// Reads the current holder values once. The loop then works as in HSL.applyTransform,
		// rotating hue by the hue value modulo 360 and scaling saturation and luminance by their
		// percentages.
		float f1 = this.saturation.getValue() / 100f;
		float f2 = this.luminance.getValue() / 100f;

		float hue = 0, sat = 0, lum = 0;
        // Pixels are stored as BGRA, four bytes per pixel
        for (int i = 0; i < srcImage.getPixelData().length; i += 4)
        {
            float[] hueR = {hue};
            float[] satR = {sat};
            float[] lumR = {lum};
            float red = ((float)(srcImage.getPixelData()[i + 2] & 0xFF)) / 255f;
            float green = ((float)(srcImage.getPixelData()[i + 1] & 0xFF)) / 255f;
            float blue = ((float)(srcImage.getPixelData()[i] & 0xFF)) / 255f;

            ColorFormat.rgbToHsl(red, green, blue, hueR, satR, lumR);
            hue = hueR[0];
            sat = satR[0];
            lum = lumR[0];

            float fmax = this.hue.getValue() % 360.0f;
            hue = hue + fmax;

            if (hue < 0.0f)
            {
                hue += 360;
            }
            ColorFormatContext pColorFormatData = ColorFormat.createRgbValue(hue, ValueUtil.clamp(sat * f1, 0.0f, 1.0f), ValueUtil.clamp(lum * f2, 0.0f, 1.0f));

            srcImage.getPixelData()[i + 2] = Operators.castToByte(pColorFormatData.red * 255, 13);
            srcImage.getPixelData()[i + 1] = Operators.castToByte(pColorFormatData.green * 255, 13);
            srcImage.getPixelData()[i] = Operators.castToByte(pColorFormatData.blue * 255, 13);
        }
		return srcImage;
	}

	HSLEffectiveData getZeroEffective()
	{
		return zeroData;
	}

	@Override
	AccessibleEffectiveData resolveFromParent(Object format)
	{
		return getInitialEffectiveFor((HSL)format);
	}

	/**
	 * The format is not consulted; every call yields the shared zero instance.
	 */
	HSLEffectiveData getInitialEffectiveFor(HSL format)
	{
		return getZeroEffective();
	}

	void copyValuesFrom(HSLEffectiveData data)
	{
		// Callers must pass non-null data; each holder is filled from a duplicate of the matching
		// source holder.
		Debug.assertTrue(data != null);
		hue.copyValueFrom(data.hue.duplicate());
		saturation.copyValueFrom(data.saturation.duplicate());
		luminance.copyValueFrom(data.luminance.duplicate());
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData data)
	{
		return isSameAs((HSLEffectiveData)data);
	}

	@Override
	public void resolveFontDatas(IBaseSlide baseSlide)
	{
	}

	@Override
	public void resolveStyledColors(IBaseSlide baseSlide, ColorKey slideBgColor)
	{
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		return getZeroEffective();
	}

	@Override
	public String getStringData()
	{
		return StringUtil.concat(new Object[] {
			super.getStringData(),
			' ',
			FloatChecks.format(hue.getValue()),
			' ',
			FloatChecks.format(saturation.getValue()),
			' ',
			FloatChecks.format(luminance.getValue())
		});
	}

	@Override
	void setEffective(BaseEffectiveData format)
	{
		copyValuesFrom((HSLEffectiveData)format);
	}

	@Override
	void onLocalDataSet(Object format)
	{
		loadFromFormat((HSL)format);
	}

	void loadFromFormat(HSL format)
	{
		// The base class records the format first; then each holder loads its component from the
		// HSL's getters together with the format.
		super.onLocalDataSet(format);
		hue.loadValue(format, format.getHue());
		saturation.loadValue(format, format.getSaturation());
		luminance.loadValue(format, format.getLuminance());
	}

	boolean isSameAs(HSLEffectiveData hslData)
	{
		if (hslData == null)
		{
			return false;
		}
		if (ObjectComparer.referenceEquals(this, hslData))
		{
			return true;
		}
		// Components are compared with ==, so the values must match exactly.
		return this.getHue() == hslData.getHue() && this.getSaturation() == hslData.getSaturation() && this.getLuminance() == hslData.getLuminance();
	}

	@Override
	void inheritLocal()
	{
		// Resets the initial value of each component to NaN, the same unset marker initialize
		// uses.
		hue.setInitial(Float.NaN);
		saturation.setInitial(Float.NaN);
		luminance.setInitial(Float.NaN);
	}

	@Override
	public final float getHue()
	{
		return hue.getValue();
	}

	@Override
	public final float getSaturation()
	{
		return saturation.getValue();
	}

	@Override
	public final float getLuminance()
	{
		return luminance.getValue();
	}
}
