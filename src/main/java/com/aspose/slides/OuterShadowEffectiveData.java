/*
 * Holds the resolved values of an outer shadow effect: blur radius, distance, direction, skew,
 * scale, rotate-with-shape flag, rectangle alignment and a colour obtained through a lazily
 * created ColorResolver. Each value sits in a ValueHolder whose unset state is NaN for numbers and
 * -1 for the two byte flags. loadFrom copies values from an OuterShadow, copyFrom and setEffective
 * copy them from another instance, and inheritLocal puts every holder back to its unset state.
 * getEffective fetches instances through a shared cache whose factory yields unset instances,
 * while EMPTY carries the filled-in defaults that getEmptyInstance and computeEffective return.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class OuterShadowEffectiveData extends EffectEffectiveData implements IOuterShadowEffectiveData
{
  /**
   * Built by createDefault, so despite its name it holds the defaults (zero offsets, scale 100,
   * rotate flag 1, align 0), not unset sentinels; it is initialized before cache in declaration
   * order, and createDefault does not touch cache.
   */
  private static final OuterShadowEffectiveData EMPTY=createDefault();
  /**
   * Shared instance whose getOrCreate backs getEffective; its own values stay at the unset
   * sentinels.
   */
  private static final OuterShadowEffectiveData cache = new OuterShadowEffectiveData(null);
  /**
   * Stays null until the first getColorResolver call, which is why getStringData and inheritLocal
   * test it for null.
   */
  ColorResolver colorResolver;
  /**
   * These first holders are replaced by initialize() in the constructor, which runs after the
   * field initializers.
   */
  private ValueHolder<Double> blurRadius = new ValueHolder<Double>();
  private ValueHolder<Double> distance = new ValueHolder<Double>();
  private ValueHolder<Float> direction = new ValueHolder<Float>();
  private ValueHolder<Double> skewHorizontal = new ValueHolder<Double>();
  private ValueHolder<Double> skewVertical = new ValueHolder<Double>();
  private ValueHolder<Double> scaleHorizontal = new ValueHolder<Double>();
  private ValueHolder<Double> scaleVertical = new ValueHolder<Double>();
  /**
   * Byte flags use 1 for true, 0 for false and -1 for unset.
   */
  private ValueHolder<Byte> rotateShadowWithShape = new ValueHolder<Byte>();
  private ValueHolder<Byte> rectangleAlign = new ValueHolder<Byte>();
  /**
   * Factory target for getEffective's cache: an instance with every value at its unset sentinel.
   */
  private static OuterShadowEffectiveData createEmpty()
  {
    return new OuterShadowEffectiveData((OuterShadow)null);
  }
  /**
   * Scale 100 is the value hasScale treats as unscaled; the rotate flag 1 makes
   * getRotateShadowWithShape return true.
   */
  static OuterShadowEffectiveData createDefault()
  {
    OuterShadowEffectiveData newData = new OuterShadowEffectiveData(null);
    // Binds the resolver straight to a default colour, so getColor works without any slide
    // resolution step.
    newData.getColorResolver().bindResult(ArgbColor.getDefault().copy());
    newData.blurRadius.setValue((double)0f);
    newData.distance.setValue((double)0f);
    newData.direction.setValue(0f);
    newData.skewHorizontal.setValue((double)0f);
    newData.skewVertical.setValue((double)0f);
    newData.scaleHorizontal.setValue((double)100f);
    newData.scaleVertical.setValue((double)100f);
    newData.rotateShadowWithShape.setValue((byte)1);
    newData.rectangleAlign.setValue((byte)0 );
    return newData;
  }
  /**
   * Looks up or builds the effective data for the given OuterShadow through the shared cache; on a
   * miss the anonymous factory supplies an unset instance from createEmpty, identified by its
   * delegate id string.
   */
  static OuterShadowEffectiveData getEffective(OuterShadow outer)
  {
    return (OuterShadowEffectiveData)cache.getOrCreate(outer, new EffectiveDataCache.CreateEmptyEffective() {
      public OuterShadowEffectiveData create()
      {
        return OuterShadowEffectiveData.createEmpty();
      } @Override public Object invoke()
      {
         return create();
      } @Override public String getDelegateId()
      {
         return "Aspose.Slides.Effects.OuterShadowEffectiveData.CreateEmpty()";
      }
    }, 1);
  }
  /**
   * super(localData) runs first, then the field initializers, then initialize(), so every holder
   * ends up at its unset sentinel.
   */
  OuterShadowEffectiveData(OuterShadow localData)
  {
    super(localData);
    initialize();
  }
  /**
   * The sentinels set here are the same ones inheritLocal writes back through setInitial.
   */
  private void initialize()
  {
    blurRadius = new ValueHolder<Double>(Double.NaN);
    distance = new ValueHolder<Double>(Double.NaN);
    direction = new ValueHolder<Float>(Float.NaN);
    skewHorizontal = new ValueHolder<Double>(Double.NaN);
    skewVertical = new ValueHolder<Double>(Double.NaN);
    scaleHorizontal = new ValueHolder<Double>(Double.NaN);
    scaleVertical = new ValueHolder<Double>(Double.NaN);
    rotateShadowWithShape = new ValueHolder<Byte>((byte)-1);
    rectangleAlign = new ValueHolder<Byte>((byte)-1);
  }
  @Override
  public ImageData apply(ImageData shape)
  {
    // The input image is passed through unchanged.
    return shape;
  }
  ArgbColor getColor()
  {
    return getColorResolver().getResolvedResult();
  }
  /**
   * The resolved shadow colour; the same as getColor.
   */
  final ArgbColor getShadowColorValue()
  {
    return getColor();
  }
  final ArgbColor shadowColorValue()
  {
    return getColor();
  }
  final ArgbColor getArgbShadowColor()
  {
    return getColor();
  }
  /**
   * A fully transparent shadow shows nothing.
   */
  final boolean isDisabled()
  {
    // The alpha byte is masked to 0..255 before the test; for example alpha 0x00 gives true and
    // 0x80 gives false.
    return (getColor().getA() & 0xFF) == 0;
  }
  /**
   * A shadow scaled to zero on either axis has no area.
   */
  final boolean isDegenerate()
  {
    // An unset NaN scale is not equal to 0, so it does not count as degenerate.
    return scaleHorizontal.getValue().doubleValue() == 0 || scaleVertical.getValue().doubleValue() == 0;
  }
  /**
   * A skewed shadow cannot be drawn as an offset copy of its shape and has to be rendered.
   */
  final boolean requiresRendering()
  {
    // An unset NaN skew compares unequal to 0, so it also makes this return true; hasSkew applies
    // the same test through the getters.
    return skewHorizontal.getValue().doubleValue() != 0 || skewVertical.getValue().doubleValue() != 0;
  }
  /**
   * Returns the defaults instance built by createDefault, not an unset one.
   */
  OuterShadowEffectiveData getEmptyInstance()
  {
    return EMPTY;
  }
  @Override
  AccessibleEffectiveData resolveFromParent(Object data)
  {
    return computeEffective((OuterShadow)data);
  }
  /**
   * The argument is not read: every call yields EMPTY.
   */
  OuterShadowEffectiveData computeEffective(OuterShadow data)
  {
    return getEmptyInstance();
  }
  void copyFrom(OuterShadowEffectiveData another)
  {
    // Each holder takes a duplicate of the other's value; the colour resolver then inherits from
    // the other's, and getColorResolver creates either resolver if it does not exist yet.
    Debug.assertTrue(another != null);
    blurRadius.copyValueFrom(another.blurRadius.duplicate());
    distance.copyValueFrom(another.distance.duplicate());
    direction.copyValueFrom(another.direction.duplicate());
    skewHorizontal.copyValueFrom(another.skewHorizontal.duplicate());
    skewVertical.copyValueFrom(another.skewVertical.duplicate());
    scaleHorizontal.copyValueFrom(another.scaleHorizontal.duplicate());
    scaleVertical.copyValueFrom(another.scaleVertical.duplicate());
    rotateShadowWithShape.copyValueFrom(another.rotateShadowWithShape.duplicate());
    rectangleAlign.copyValueFrom(another.rectangleAlign.duplicate());
    getColorResolver().inheritFrom(another.getColorResolver());
  }
  @Override
  boolean isEffectiveEqual(BaseEffectiveData otherData)
  {
    // Throws ClassCastException when otherData is another kind of effective data.
    OuterShadowEffectiveData shadow=(OuterShadowEffectiveData)otherData;
    return isEqualData(shadow);
  }
  /**
   * Created lazily. getStringData prints an empty string for the color when this was never called,
   * and resolveStyledColors goes through this getter, so it creates the resolver when needed.
   */
  final ColorResolver getColorResolver()
  {
    // The new resolver receives this instance as its owner.
    if (this.colorResolver == null) this.colorResolver = new ColorResolver(this);
    return this.colorResolver;
  }
  @Override
  AccessibleEffectiveData getEmptyEffective()
  {
    return getEmptyInstance();
  }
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
  public final byte getRectangleAlign()
  {
    return rectangleAlign.getValue().byteValue();
  }
  @Override
  public final boolean getRotateShadowWithShape()
  {
    // Only byte 1 reads as true, so an unset value of -1 reads as false.
    return rotateShadowWithShape.getValue().byteValue()==1;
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
  public final Integer getShadowColor()
  {
    return ArgbColor.toNullableArgb(getColor());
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
  public String getStringData()
  {
    // After the base data it prints only blur, distance, direction and colour; skew, scale,
    // alignment and the rotate flag are left out.
    return StringUtil.concat((Object)super.getStringData(),' ', FloatingPointChecks.format(blurRadius.getValue().doubleValue()), ' ', FloatingPointChecks.format(distance.getValue().doubleValue()), ' ', FloatChecks.format(direction.getValue().floatValue()), ' ',(this.colorResolver!=null?this.colorResolver.toString():""));
  }
  final boolean hasSkew()
  {
    return getSkewHorizontal()!=0 || getSkewVertical()!=0;
  }
  @Override
  void setEffective(BaseEffectiveData otherData)
  {
    // Same cast as in isEffectiveEqual; copyFrom then copies every value and the colour.
    OuterShadowEffectiveData shadow=(OuterShadowEffectiveData)otherData;
    copyFrom(shadow);
  }
  /**
   * Reached through onLocalDataSet; super.onLocalDataSet is called explicitly so the base handling
   * runs without coming back here. Each holder then takes the local value through setIfChanged,
   * the boolean rotate flag is stored as 1 or 0, and the colour goes to the resolver as a direct
   * ColorFormat.
   */
  void loadFrom(OuterShadow local)
  {
    super.onLocalDataSet(local);
    blurRadius.setIfChanged(local, local.getBlurRadius());
    distance.setIfChanged(local, local.getDistance());
    direction.setIfChanged(local, local.getDirection());
    skewHorizontal.setIfChanged(local, local.getSkewHorizontal());
    skewVertical.setIfChanged(local, local.getSkewVertical());
    scaleHorizontal.setIfChanged(local, local.getScaleHorizontal());
    scaleVertical.setIfChanged(local, local.getScaleVertical());
    rotateShadowWithShape.setIfChanged(local, local.getRotateShadowWithShape() ? (byte)1 : (byte)0 );
    rectangleAlign.setIfChanged(local, local.getRectangleAlign());
    getColorResolver().setDirectColor((ColorFormat)(local.getShadowColor()));
  }
  boolean isEqualData(OuterShadowEffectiveData other)
  {
    // null is never equal, and the same reference is always equal, even when its values are NaN.
    if (other==null) return false;
    if (ObjectComparer.referenceEquals(this,other)) return true;
    // Plain == comparisons: NaN never equals NaN, so two distinct instances with an unset numeric
    // value compare unequal. Colour equality is left to ColorResolver.isEqualTo.
    return getBlurRadius()==other.getBlurRadius()
        && getDistance()==other.getDistance()
        && getDirection()==other.getDirection()
        && getSkewHorizontal()==other.getSkewHorizontal()
        && getSkewVertical()==other.getSkewVertical()
        && getScaleHorizontal()==other.getScaleHorizontal()
        && getScaleVertical()==other.getScaleVertical()
        && getRotateShadowWithShape()==other.getRotateShadowWithShape()
        && getRectangleAlign()==other.getRectangleAlign()
        && getColorResolver().isEqualTo(other.getColorResolver());
  }
  /**
   * True when either scale differs from 100 and the two are not both NaN. Examples: 100 and 100
   * gives false; 50 and NaN gives true; NaN and NaN gives false even though NaN != 100.
   */
  final boolean hasScale()
  {
    return (scaleHorizontal.getValue().doubleValue()!=100 || scaleVertical.getValue().doubleValue()!=100) && (!FloatingPointChecks.isNaN(scaleHorizontal.getValue().doubleValue()) || !FloatingPointChecks.isNaN(scaleVertical.getValue().doubleValue()));
  }
  @Override
  public void resolveFontDatas(IBaseSlide slide)
  {
  }
  @Override
  public void resolveStyledColors(IBaseSlide slide, ColorKey context)
  {
    getColorResolver().resolve(slide, context);
  }
  @Override
  void inheritLocal()
  {
    // The resolver is reinitialized only if it already exists; otherwise it stays null until first
    // use.
    if (colorResolver!=null) colorResolver.reinitialize(this);
    // setInitial returns each holder to the same unset sentinel that initialize() uses.
    blurRadius.setInitial(Double.NaN);
    distance.setInitial(Double.NaN);
    direction.setInitial(Float.NaN);
    skewHorizontal.setInitial(Double.NaN);
    skewVertical.setInitial(Double.NaN);
    scaleHorizontal.setInitial(Double.NaN);
    scaleVertical.setInitial(Double.NaN);
    rotateShadowWithShape.setInitial((byte)-1);
    rectangleAlign.setInitial((byte)-1);
  }
  @Override
  void onLocalDataSet(Object localData)
  {
    // Throws ClassCastException unless localData is an OuterShadow.
    loadFrom((OuterShadow)localData);
  }
}
