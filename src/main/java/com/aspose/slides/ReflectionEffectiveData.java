/*
 * Holds the effective values of a reflection effect: blur radius, distance, direction, skews,
 * scales, alpha positions, fade direction, opacities, a rotate-with-shape flag and an alignment
 * byte, each kept in a TrackedReference. A new instance starts with every value at an unset
 * marker. onLocalDataSet fills the values from a Reflection through loadFrom, inheritLocal puts
 * the markers back, and copyFrom or setEffective copies all values from another instance. Two
 * static instances are shared: defaultInstance, which getDefaultInstance, getEmptyEffective and
 * getAccessibleData return, and emptyInstance, on which fromReflection calls getOrCreate.
 */
package com.aspose.slides;

public class ReflectionEffectiveData extends com.aspose.slides.EffectEffectiveData implements IReflectionEffectiveData
{
	/**
	 * Built once when the class loads and returned by getDefaultInstance, so every caller shares
	 * this object; any change to its values would change the defaults everywhere.
	 */
	private static final com.aspose.slides.ReflectionEffectiveData defaultInstance = com.aspose.slides.ReflectionEffectiveData.createDefault
		();
	/**
	 * Instance with no source and all values unset; its only use here is as the receiver of
	 * getOrCreate in fromReflection.
	 */
	private static final com.aspose.slides.ReflectionEffectiveData emptyInstance = new
		com.aspose.slides.ReflectionEffectiveData((com.aspose.slides.Reflection)null);
	/**
	 * The constructor replaces these initial references through initFields, so a new instance
	 * actually holds the unset markers set there.
	 */
	private TrackedReference<Double> blurRadius = new TrackedReference<Double>();
	private TrackedReference<Double> distance = new TrackedReference<Double>();
	private TrackedReference<Float> direction = new TrackedReference<Float>();
	private TrackedReference<Double> skewHorizontal = new TrackedReference<Double>();
	private TrackedReference<Double> skewVertical = new TrackedReference<Double>();
	private TrackedReference<Double> scaleHorizontal = new TrackedReference<Double>();
	private TrackedReference<Double> scaleVertical = new TrackedReference<Double>();
	private TrackedReference<Float> startPosAlpha = new TrackedReference<Float>();
	private TrackedReference<Float> endPosAlpha = new TrackedReference<Float>();
	private TrackedReference<Float> fadeDirection = new TrackedReference<Float>();
	private TrackedReference<Float> startReflectionOpacity = new TrackedReference<Float>();
	private TrackedReference<Float> endReflectionOpacity = new TrackedReference<Float>();
	private TrackedReference<Byte> rotateShadowWithShape = new TrackedReference<Byte>();
	private TrackedReference<Byte> rectangleAlign = new TrackedReference<Byte>();
	/**
	 * The super constructor runs before the field initializers and initFields. The null source
	 * passed by createDefault, createEmpty and the static fields is handed on unchanged.
	 */
	ReflectionEffectiveData(Reflection inherit)
	{
		super(inherit);
		initFields();
	}

	// Instance holding the default values of all reflection properties.
	static ReflectionEffectiveData createDefault()
	{
		com.aspose.slides.ReflectionEffectiveData result = new com.aspose.slides.ReflectionEffectiveData((com.aspose.slides.Reflection)null);
		result.blurRadius.setValue(0.0);
		result.distance.setValue(0.0);
		result.direction.setValue(0.0f);
		result.skewHorizontal.setValue(0.0);
		result.skewVertical.setValue(0.0);
		// Scales default to 100, while every other numeric value defaults to zero.
		result.scaleHorizontal.setValue(100.0);
		result.scaleVertical.setValue(100.0);
		result.startPosAlpha.setValue(0.0f);
		result.endPosAlpha.setValue(0.0f);
		result.fadeDirection.setValue(0.0f);
		result.startReflectionOpacity.setValue(0.0f);
		result.endReflectionOpacity.setValue(0.0f);
		// Stored as 1, so getRotateShadowWithShape reports true for the default.
		result.rotateShadowWithShape.setValue((byte)1);
		result.rectangleAlign.setValue((byte)0);
		return result;
	}

	// NaN and -1 mark a value as not set.
	private void initFields()
	{
		blurRadius = new TrackedReference<Double>(Double.NaN);
		distance = new TrackedReference<Double>(Double.NaN);
		direction = new TrackedReference<Float>(Float.NaN);
		skewHorizontal = new TrackedReference<Double>(Double.NaN);
		skewVertical = new TrackedReference<Double>(Double.NaN);
		scaleHorizontal = new TrackedReference<Double>(Double.NaN);
		scaleVertical = new TrackedReference<Double>(Double.NaN);
		startPosAlpha = new TrackedReference<Float>(Float.NaN);
		endPosAlpha = new TrackedReference<Float>(Float.NaN);
		fadeDirection = new TrackedReference<Float>(Float.NaN);
		startReflectionOpacity = new TrackedReference<Float>(Float.NaN);
		endReflectionOpacity = new TrackedReference<Float>(Float.NaN);
		// As a signed byte, 0xFF reads as -1. So getRectangleAlign returns -1 for an unset
		// alignment, and getRotateShadowWithShape returns false because it tests only for 1.
		rotateShadowWithShape = new TrackedReference<Byte>((byte)0xFF);
		rectangleAlign = new TrackedReference<Byte>((byte)0xFF);
	}

	/**
	 * Hands the reflection and a factory for blank instances to getOrCreate on the shared
	 * emptyInstance, then casts the result, so getOrCreate must return a ReflectionEffectiveData;
	 * the final argument 1 is passed through as is.
	 */
	static com.aspose.slides.ReflectionEffectiveData fromReflection(Reflection fractory)
	{
		return (ReflectionEffectiveData) emptyInstance.getOrCreate(fractory, new EffectiveDataCache.CreateEmptyEffective()
			{
				public ReflectionEffectiveData create()
				{
					return com.aspose.slides.ReflectionEffectiveData.createEmpty();
				}

				@Override
				public String getDelegateId()
				{
					// Fixed identifier for this factory. invoke defers to create, so either entry
					// point yields a new blank instance from createEmpty.
					return "Aspose.Slides.Effects.ReflectionEffectiveData.CreateEmpty()";
				}

				@Override
				public Object invoke()
				{
					return create();
				}
			}, 1);
	}

	/**
	 * Unlike createDefault, the returned instance keeps every value at its unset marker.
	 */
	private static com.aspose.slides.ReflectionEffectiveData createEmpty()
	{
		return new com.aspose.slides.ReflectionEffectiveData((com.aspose.slides.Reflection)null);
	}

	/**
	 * No image processing is done for reflection here; the input comes back as the same object.
	 */
	@Override
	public ImageData apply(ImageData imageData)
	{
		return imageData;
	}

	com.aspose.slides.ReflectionEffectiveData getDefaultInstance()
	{
		return defaultInstance;
	}

	/**
	 * The cast rejects a non-Reflection local with ClassCastException. getAccessibleData ignores
	 * its argument, so the result is the shared defaultInstance whatever the parent holds.
	 */
	@Override
	com.aspose.slides.AccessibleEffectiveData resolveFromParent(Object local)
	{
		return getAccessibleData((Reflection)local);
	}

	com.aspose.slides.ReflectionEffectiveData getAccessibleData(Reflection ieffectiveSource)
	{
		return getDefaultInstance();
	}

	/**
	 * Copies all fourteen values from data in field order, each through a duplicate of the source
	 * reference; a null data fails with NullPointerException on the first line.
	 */
	void copyFrom(ReflectionEffectiveData data)
	{
		blurRadius.copyValueFrom(data.blurRadius.duplicate());
		distance.copyValueFrom(data.distance.duplicate());
		direction.copyValueFrom(data.direction.duplicate());
		skewHorizontal.copyValueFrom(data.skewHorizontal.duplicate());
		skewVertical.copyValueFrom(data.skewVertical.duplicate());
		scaleHorizontal.copyValueFrom(data.scaleHorizontal.duplicate());
		scaleVertical.copyValueFrom(data.scaleVertical.duplicate());
		startPosAlpha.copyValueFrom(data.startPosAlpha.duplicate());
		endPosAlpha.copyValueFrom(data.endPosAlpha.duplicate());
		fadeDirection.copyValueFrom(data.fadeDirection.duplicate());
		startReflectionOpacity.copyValueFrom(data.startReflectionOpacity.duplicate());
		endReflectionOpacity.copyValueFrom(data.endReflectionOpacity.duplicate());
		rotateShadowWithShape.copyValueFrom(data.rotateShadowWithShape.duplicate());
		rectangleAlign.copyValueFrom(data.rectangleAlign.duplicate());
	}

	/**
	 * Throws ClassCastException for data of another effective type; a null data passes the cast,
	 * and equalsData returns false for it.
	 */
	@Override
	boolean isEffectiveEqual(BaseEffectiveData data)
	{
		return equalsData((ReflectionEffectiveData)data);
	}

	@Override
	com.aspose.slides.AccessibleEffectiveData getEmptyEffective()
	{
		return getDefaultInstance();
	}

	/**
	 * An unset radius reads back as NaN, for example on an instance from createEmpty.
	 */
	@Override
	public final double getBlurRadius()
	{
		return blurRadius.getValue().doubleValue();
	}

	@Override
	public final float getDirection()
	{
		return direction.getValue().floatValue();
	}

	@Override
	public final double getDistance()
	{
		return distance.getValue().doubleValue();
	}

	@Override
	public final float getEndPosAlpha()
	{
		return endPosAlpha.getValue().floatValue();
	}

	@Override
	public final float getEndReflectionOpacity()
	{
		return endReflectionOpacity.getValue().floatValue();
	}

	@Override
	public final float getFadeDirection()
	{
		return fadeDirection.getValue().floatValue();
	}

	@Override
	public final byte getRectangleAlign()
	{
		return rectangleAlign.getValue().byteValue();
	}

	/**
	 * Only the stored byte 1 counts as true; 0 and the unset marker -1 both give false.
	 */
	@Override
	public final boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape.getValue().byteValue() == 1;
	}

	@Override
	public final double getScaleHorizontal()
	{
		return scaleHorizontal.getValue().doubleValue();
	}

	@Override
	public final double getScaleVertical()
	{
		return scaleVertical.getValue().doubleValue();
	}

	@Override
	public final double getSkewHorizontal()
	{
		return skewHorizontal.getValue().doubleValue();
	}

	@Override
	public final double getSkewVertical()
	{
		return skewVertical.getValue().doubleValue();
	}

	@Override
	public final float getStartPosAlpha()
	{
		return startPosAlpha.getValue().floatValue();
	}

	@Override
	public final float getStartReflectionOpacity()
	{
		return startReflectionOpacity.getValue().floatValue();
	}

	/**
	 * Only blur radius, distance and direction are appended after the parent's string, separated
	 * by spaces. Two instances that differ only in, say, scale produce the same string.
	 */
	@Override
	public String getStringData()
	{
		return com.aspose.slides.ms.System.StringUtil.concat(new Object[] { super.getStringData(), ' ', com.aspose.slides.ms.System.FloatingPointChecks.toString(this
			.getBlurRadius()), ' ', com.aspose.slides.ms.System.FloatingPointChecks.toString(this
			.getDistance()), ' ', com.aspose.slides.ms.System.FloatChecks.toString(this.getDirection
			()) });
	}

	@Override
	void setEffective(BaseEffectiveData data)
	{
		copyFrom((ReflectionEffectiveData)data);
	}

	/**
	 * Calls the parent's onLocalDataSet rather than this class's override, which would call
	 * loadFrom again and recurse without end. Every value is then passed to setIfChanged with the
	 * reflection.
	 */
	void loadFrom(Reflection reflection)
	{
		super.onLocalDataSet(reflection);
		blurRadius.setIfChanged(reflection, reflection.getBlurRadius());
		distance.setIfChanged(reflection, reflection.getDistance());
		direction.setIfChanged(reflection, reflection.getDirection());
		skewHorizontal.setIfChanged(reflection, reflection.getSkewHorizontal());
		skewVertical.setIfChanged(reflection, reflection.getSkewVertical());
		scaleHorizontal.setIfChanged(reflection, reflection.getScaleHorizontal());
		scaleVertical.setIfChanged(reflection, reflection.getScaleVertical());
		startPosAlpha.setIfChanged(reflection, reflection.getStartPosAlpha());
		endPosAlpha.setIfChanged(reflection, reflection.getEndPosAlpha());
		fadeDirection.setIfChanged(reflection, reflection.getFadeDirection());
		startReflectionOpacity.setIfChanged(reflection, reflection.getStartReflectionOpacity
			());
		endReflectionOpacity.setIfChanged(reflection, reflection.getEndReflectionOpacity()
			);
		// The boolean is stored as 1 or 0 so it fits the byte field whose unset marker is 0xFF.
		rotateShadowWithShape.setIfChanged(reflection, (byte)(reflection.getRotateShadowWithShape
			() ? 1 : 0));
		rectangleAlign.setIfChanged(reflection, reflection.getRectangleAlign());
	}

	/**
	 * After the null and same-reference checks, compares all fourteen values with ==. Because NaN
	 * never equals NaN, two distinct instances with any unset floating value compare unequal: two
	 * results of createEmpty give false, while an instance compared with itself gives true through
	 * the reference check.
	 */
	boolean equalsData(com.aspose.slides.ReflectionEffectiveData data)
	{
		boolean result = false;
		if (data == null)
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, data))
		{
			return true;
		}
		result = this.getBlurRadius() == data.getBlurRadius() && this.getDistance() == data.getDistance
			() && this.getDirection() == data.getDirection() && this.getSkewHorizontal() == data.getSkewHorizontal
			() && this.getSkewVertical() == data.getSkewVertical() && this.getScaleHorizontal
			() == data.getScaleHorizontal() && this.getScaleVertical() == data.getScaleVertical
			() && this.getRotateShadowWithShape() == data.getRotateShadowWithShape() && this.getRectangleAlign
			() == data.getRectangleAlign() && this.getStartPosAlpha() == data.getStartPosAlpha
			() && this.getEndPosAlpha() == data.getEndPosAlpha() && this.getFadeDirection() == 
			data.getFadeDirection() && this.getStartReflectionOpacity() == data.getStartReflectionOpacity
			() && this.getEndReflectionOpacity() == data.getEndReflectionOpacity();
		return result;
	}

	/**
	 * No field here refers to fonts or colors, so both resolve methods leave the instance as it
	 * is.
	 */
	@Override
	public void resolveFontDatas(IBaseSlide slide)
	{
	}

	@Override
	public void resolveStyledColors(IBaseSlide slide, ColorKey colorKey)
	{
	}

	/**
	 * Resets each value to the same marker initFields uses, but through setInitial on the existing
	 * references instead of new objects.
	 */
	@Override
	void inheritLocal()
	{
		blurRadius.setInitial(Double.NaN);
		distance.setInitial(Double.NaN);
		direction.setInitial(Float.NaN);
		skewHorizontal.setInitial(Double.NaN);
		skewVertical.setInitial(Double.NaN);
		scaleHorizontal.setInitial(Double.NaN);
		scaleVertical.setInitial(Double.NaN);
		startPosAlpha.setInitial(Float.NaN);
		endPosAlpha.setInitial(Float.NaN);
		fadeDirection.setInitial(Float.NaN);
		startReflectionOpacity.setInitial(Float.NaN);
		endReflectionOpacity.setInitial(Float.NaN);
		rotateShadowWithShape.setInitial((byte)0xFF);
		rectangleAlign.setInitial((byte)0xFF);
	}

	/**
	 * A local that is not a Reflection fails the cast; otherwise its data is read by loadFrom.
	 */
	@Override
	void onLocalDataSet(Object local)
	{
		loadFrom((Reflection)local);
	}
}
