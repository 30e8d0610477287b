/*
 * Holds resolved glow values: a radius in a TrackedReference that starts as NaN, and a color in a
 * ColorResolver created on first use. loadFromGlow fills the data from a Glow, copyFrom copies it
 * from another instance, and inheritLocal resets it. A shared EMPTY instance, with the default
 * ARGB color and radius 0, answers both resolveFromParent and getEmptyEffective. cachedFor goes
 * through a separate lookup instance whose factory creates blank instances.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class GlowEffectiveData extends EffectEffectiveData implements IGlowEffectiveData
{
	GlowEffectiveData(Glow effect)
	{
		super(effect);
		initRadius();
	}

	static GlowEffectiveData createDefault()
	{
		// Built without an owning effect; it is used only as the shared default value.
		GlowEffectiveData eff = new GlowEffectiveData(null);
		eff.getColorData().bindResult(ArgbColor.getDefault().toArgb());
		eff.radiusValue.setValue(0.0);
		return eff;
	}


	@Override
	AccessibleEffectiveData resolveFromParent(Object orig)
	{
		// The glow argument is ignored; every call returns the same shared EMPTY instance.
		return createEmptyFor((Glow)orig);
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		return getEmptyInstance();
	}

	/**
	 * Static initializers run in order, so EMPTY is fully built by createDefault when the class
	 * loads.
	 */
	private static final GlowEffectiveData EMPTY = createDefault();
	private static final GlowEffectiveData EMPTY_FOR_LOOKUP = new GlowEffectiveData(null);

	GlowEffectiveData getEmptyInstance()
	{
		return EMPTY;
	}

	GlowEffectiveData createEmptyFor(Glow glow)
	{
		return getEmptyInstance();
	}

	private static GlowEffectiveData createEmpty()
	{
		return new GlowEffectiveData(null);
	}

	static GlowEffectiveData cachedFor(Glow glow)
	{
		return (GlowEffectiveData)EMPTY_FOR_LOOKUP.getOrCreate(glow, new EffectiveDataCache.CreateEmptyEffective()
		{
			public GlowEffectiveData create()
			{
				return createEmpty();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.GlowEffectiveData.CreateEmpty()";
			}

			@Override
			public Object invoke()
			{
				return create();
			}

		}, 1);
	}

	void copyFrom(GlowEffectiveData source)
	{
		Debug.assertTrue(source != null);
		// Copies a duplicate of the source's tracked radius instead of the source's reference
		// itself.
		radiusValue.copyValueFrom(source.radiusValue.duplicate());
		getColorData().inheritFrom(source.getColorData());
	}


	@Override
	boolean isEffectiveEqual(BaseEffectiveData eff)
	{
		return equalsEffective((GlowEffectiveData)eff);
	}

	private ColorResolver colorData;

	final ColorResolver getColorData()
	{
		if (colorData == null)
		{
			colorData = new ColorResolver(this);
		}
		return colorData;
	}

	@Override
	public final Integer getColor()
	{
		return ArgbColor.unwrap(getColorValue());
	}

	ArgbColor getColorValue()
	{
		return colorData.getResolvedResult();
	}

	@Override
	public final double getRadius()
	{
		return radiusValue.getValue();
	}

	private void initRadius()
	{
		// The field initializer runs first, and this constructor step then replaces it, so a fresh
		// instance holds NaN until a radius is loaded.
		radiusValue = new TrackedReference<Double>(Double.NaN);
	}

	private TrackedReference<Double> radiusValue = new TrackedReference<Double>();

	@Override
	public String getStringData()
	{
		// Produces the base string, a space, the formatted radius, a space, then the color text,
		// or nothing for the color if the resolver was never created.
		return StringUtil.concatValues(new Object[]{ super.getStringData(), ' ', FloatingPointChecks.format(radiusValue.getValue().doubleValue()), ' ', colorData != null ? colorData.toString() : "" });
	}

	@Override
	void onLocalDataSet(Object effect)
	{
		loadFromGlow((Glow)effect);
	}

	@Override
	void setEffective(BaseEffectiveData effective)
	{
		copyFrom((GlowEffectiveData)effective);
	}

	void loadFromGlow(Glow effect)
	{
		super.onLocalDataSet(effect);
		// The radius is taken from the glow, and the color is taken directly from its ColorFormat.
		radiusValue.setIfChanged(effect, effect.getRadius());
		getColorData().setDirectColor((ColorFormat)effect.getColor());
	}

	@Override
	public void resolveFontDatas(IBaseSlide slide)
	{
	}

	@Override
	public void resolveStyledColors(IBaseSlide slide, ColorKey colorKey)
	{
		// Only colors depend on the slide and color key; font resolution above does nothing.
		colorData.resolve(slide, colorKey);
	}

	@Override
	void inheritLocal()
	{
		if (colorData != null)
		{
			colorData.reinitialize(this);
		}
		// Resets to the unloaded state: the color resolver is reinitialized only if it already
		// exists, and the radius goes back to NaN.
		radiusValue.setInitial(Double.NaN);
	}

	boolean equalsEffective(GlowEffectiveData obj)
	{
		if (obj == null)
		{
			return false;
		}
		else if (ObjectComparer.isSame(this, obj))
		{
			return true;
		}

		// The radius is compared with ==, so two distinct instances that both still hold NaN are
		// never equal.
		return getRadius() == obj.getRadius() && getColorData().isEqualTo(obj.getColorData());
	}

	@Override
	public ImageData apply(ImageData source)
	{
		// Glow leaves the image unchanged here; the input is returned as is.
		return source;
	}
}
