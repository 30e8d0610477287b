/*
 * Holds the resolved ("effective") 3D settings of a ThreeDFormat: bevels, contour and extrusion
 * colors and sizes, camera, light rig, material, a flag, a z rotation and a backdrop. Scalar
 * values live in TrackedReference cells, and sentinels (NaN or -1) mean "not set locally".
 * loadFrom copies locally set values from a ThreeDFormat. createFrom supplies the inherited
 * parent, chosen from a theme effect style, a layout placeholder or a shared default. Instances
 * are obtained through create, which goes through the EffectiveDataCache keyed on the setter.
 * copyFrom, equalsEffect, initFields and inheritLocal each touch all fourteen instance fields, so
 * a new field must be added to all four.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

class ThreeDEffectiveData extends AccessibleEffectiveData implements IThreeDFormatEffectiveData {
    private ShapeBevelEffectiveDataImpl bevelTop;
    private ShapeBevelEffectiveDataImpl bevelBottom;
    private ColorResolver contourColor;
    BackdropEffectiveDataImpl backdrop;
    private ColorResolver extrusionColor;
    private CameraEffectiveDataImpl camera;
    private LightRigEffectiveData lightRig;
    private TrackedReference<Double> contourWidth;
    private TrackedReference<Double> extrusionHeight;
    private TrackedReference<Double> depth;
    TrackedReference<Integer> material;
    private TrackedReference<Byte> flags;
    private TrackedReference<Float> zRotation;
    TrackedReference<Integer> materialCopy;
    /**
     * defaultEffect is built before emptyEffect during static initialization. createDefault
     * touches neither, so the order is harmless.
     */
    private static final ThreeDEffectiveData defaultEffect = createDefault();
    /**
     * The receiver of getOrCreate in create. It is built with a null setter and keeps the sentinel
     * values from initFields.
     */
    private static final ThreeDEffectiveData emptyEffect = new ThreeDEffectiveData(null);

    ArgbColor contourColorValue() {
        return contourColor.getResolvedResult();
    }

    ArgbColor extrusionColorValue() {
        return extrusionColor.getResolvedResult();
    }

    /**
     * The flag is stored as a byte: 1 is set, 0 is cleared and -1 is unset. Both 0 and -1 read as
     * false here.
     */
    final boolean isFlagSet() {
        return flags.getValue() == 1;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object obj) {
        return createFrom((ThreeDFormat) obj);
    }

    /**
     * Resolves the inherited parent in this order for a Shape parent. A GeometryShape with a style
     * uses the theme's 3D format at the style's effect index, or the default when the theme or
     * that entry is absent. Any other shape, including a GeometryShape with no style, uses its
     * layout placeholder's effective data, or the default. FormatScheme and TextFrame parents
     * always get the default. Any other parent throws NotImplementedException.
     */
    ThreeDEffectiveData createFrom(ThreeDFormat format) {
        IPresentationComponent parent = format.getParent_IPresentationComponent();
        if (TypeChecker.isInstance(parent, Shape.class)) {
            Shape shape = (Shape) parent;
            if (TypeChecker.isInstance(shape, GeometryShape.class)) {
                GeometryShape geometryShape = (GeometryShape) shape;
                if (geometryShape.getShapeStyle() != null) {
                    IShapeStyle shapeStyle = geometryShape.getShapeStyle();
                    ThemeEffectiveData theme = (ThemeEffectiveData) getThemeOwner().createThemeEffective();
                    if (theme != null) {
                        ThreeDEffectiveData effect = theme.getThreeDFormatAt(shapeStyle.getEffectStyleIndex());
                        if (effect != null) {
                            return effect;
                        }
                    }
                    return getDefaultEffect();
                }
            }
            Shape layoutShape = shape.findLayoutPlaceholder();
            return layoutShape != null ? layoutShape.getThreeDFormatLazy().getEffectiveData() : getDefaultEffect();
        } else if (TypeChecker.isInstance(parent, FormatScheme.class)) {
            return getDefaultEffect();
        } else if (TypeChecker.isInstance(parent, TextFrame.class)) {
            return getDefaultEffect();
        } else {
            throw new NotImplementedException();
        }
    }

    /**
     * Scalars are copied through duplicate(), so this object's cells never share a value holder
     * with other. Composite parts copy themselves through their own copyFrom or inheritFrom.
     */
    void copyFrom(ThreeDEffectiveData other) {
        Debug.assertTrue(other != null);
        contourWidth.copyValueFrom(other.contourWidth.duplicate());
        extrusionHeight.copyValueFrom(other.extrusionHeight.duplicate());
        depth.copyValueFrom(other.depth.duplicate());
        bevelTop.copyFrom(other.bevelTop);
        bevelBottom.copyFrom(other.bevelBottom);
        contourColor.inheritFrom(other.contourColor);
        extrusionColor.inheritFrom(other.extrusionColor);
        camera.copyFrom(other.camera);
        lightRig.copyFrom(other.lightRig);
        material.copyValueFrom(other.material.duplicate());
        flags.copyValueFrom(other.flags.duplicate());
        zRotation.copyValueFrom(other.zRotation.duplicate());
        backdrop.copyFrom(other.backdrop);
        materialCopy.copyValueFrom(other.materialCopy.duplicate());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other) {
        return equalsEffect((ThreeDEffectiveData) other);
    }

    /**
     * Unboxes the stored Float. The value is NaN until set locally or inherited.
     */
    final float getZRotation() {
        return zRotation.getValue();
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefaultEffect();
    }

    @Override
    public final IShapeBevelEffectiveData getBevelBottom() {
        return bevelBottom;
    }

    @Override
    public final IShapeBevelEffectiveData getBevelTop() {
        return bevelTop;
    }

    @Override
    public final ICameraEffectiveData getCamera() {
        return camera;
    }

    @Override
    public final Integer getContourColor() {
        return ArgbColor.toNullableArgb(contourColorValue());
    }

    @Override
    public final double getContourWidth() {
        return contourWidth.getValue();
    }

    @Override
    public final double getDepth() {
        return depth.getValue();
    }

    @Override
    public final Integer getExtrusionColor() {
        return ArgbColor.toNullableArgb(extrusionColorValue());
    }

    @Override
    public final double getExtrusionHeight() {
        return extrusionHeight.getValue();
    }

    @Override
    public final ILightRigEffectiveData getLightRig() {
        return lightRig;
    }

    @Override
    public final int getMaterial() {
        return material.getValue();
    }

    ThreeDEffectiveData getDefaultEffect() {
        return defaultEffect;
    }

    @Override
    void setEffective(BaseEffectiveData other) {
        copyFrom((ThreeDEffectiveData) other);
    }

    /**
     * The base onLocalDataSet runs first, and this class's override of it calls back into
     * loadFrom. Calling super directly here avoids that loop. setIfChanged records each scalar
     * against the setter. The boolean flag is mapped to 1 or 0, so a loaded flag is never left at
     * -1.
     */
    void loadFrom(ThreeDFormat setter) {
        super.onLocalDataSet(setter);
        contourWidth.setIfChanged(setter, setter.getContourWidth());
        extrusionHeight.setIfChanged(setter, setter.getExtrusionHeight());
        depth.setIfChanged(setter, setter.getDepth());
        bevelTop.loadFrom((ShapeBevel) setter.getBevelTop());
        bevelBottom.loadFrom((ShapeBevel) setter.getBevelBottom());
        contourColor.setDirectColor((ColorFormat) setter.getContourColor());
        extrusionColor.setDirectColor((ColorFormat) setter.getExtrusionColor());
        camera.readCamera((CameraImpl) setter.getCamera());
        lightRig.applyLightRig((LightRigImpl) setter.getLightRig());
        material.setIfChanged(setter, setter.getMaterial());
        flags.setIfChanged(setter, setter.getExtraProperties().getFlag() ? (byte) 1 : (byte) 0);
        zRotation.setIfChanged(setter, setter.getExtraProperties().getZRotation());
        backdrop.loadFrom(setter.getExtraProperties().getBackdrop());
    }


    /**
     * Returns false for null and true for the same reference. Otherwise all fourteen components
     * must match, with scalars compared through TrackedReference.areEqual and composites through
     * their own equality methods.
     */
    boolean equalsEffect(ThreeDEffectiveData other) {
        if (other == null) return false;
        if (ObjectComparer.referenceEquals(this, other)) return true;
        return TrackedReference.areEqual(contourWidth, other.contourWidth) && TrackedReference.areEqual(extrusionHeight, other.extrusionHeight)
                && TrackedReference.areEqual(depth, other.depth) && bevelTop.equalsBevel(other.bevelTop)
                && bevelBottom.equalsBevel(other.bevelBottom) && contourColor.isEqualTo(other.contourColor)
                && extrusionColor.isEqualTo(other.extrusionColor) && camera.equalsCamera(other.camera)
                && lightRig.equalsLightRig(other.lightRig) && TrackedReference.areEqual(material, other.material)
                && TrackedReference.areEqual(flags, other.flags) && TrackedReference.areEqual(zRotation, other.zRotation)
                && backdrop.equalsBackdrop(other.backdrop) && TrackedReference.areEqual(materialCopy, other.materialCopy);
    }

    /**
     * The cells created here are all replaced by initFields just after, so initFields alone
     * decides the starting values.
     */
    ThreeDEffectiveData(ThreeDFormat setter) {
        super(setter);
        contourWidth = new TrackedReference<>();
        extrusionHeight = new TrackedReference<>();
        depth = new TrackedReference<>();
        material = new TrackedReference<>();
        flags = new TrackedReference<>();
        zRotation = new TrackedReference<>();
        materialCopy = new TrackedReference<>();
        initFields();
    }

    /**
     * Every scalar starts at its "unset" sentinel: NaN for the doubles and zRotation, -1 for the
     * ints and the flag. Composite parts start as fresh objects, and the two color resolvers are
     * bound to this instance.
     */
    private void initFields() {
        contourWidth = new TrackedReference<>(Double.NaN);
        extrusionHeight = new TrackedReference<>(Double.NaN);
        depth = new TrackedReference<>(Double.NaN);
        bevelTop = new ShapeBevelEffectiveDataImpl(true);
        bevelBottom = new ShapeBevelEffectiveDataImpl(false);
        contourColor = new ColorResolver(this);
        extrusionColor = new ColorResolver(this);
        camera = new CameraEffectiveDataImpl();
        lightRig = new LightRigEffectiveData();
        material = new TrackedReference<>(-1);
        flags = new TrackedReference<>((byte) -1);
        zRotation = new TrackedReference<>(Float.NaN);
        backdrop = new BackdropEffectiveDataImpl();
        materialCopy = new TrackedReference<>(-1);
    }

    // Values used when nothing is inherited from a theme or placeholder.
    private static ThreeDEffectiveData createDefault() {
        ThreeDEffectiveData effect = new ThreeDEffectiveData((ThreeDFormat) null);
        effect.contourWidth.setValue(0.0);
        effect.extrusionHeight.setValue(0.0);
        effect.depth.setValue(0.0);
        effect.contourColor.bindResult(ArgbColor.getDefault().copy());
        effect.extrusionColor.bindResult(ArgbColor.getDefault().copy());
        effect.material.setValue(14);
        effect.flags.setValue((byte) 0);
        effect.zRotation.setValue(0f);
        effect.materialCopy.setValue(0);
        return effect;
    }

    private static ThreeDEffectiveData createEmpty() {
        return new ThreeDEffectiveData((ThreeDFormat) null);
    }

    /**
     * Delegates to the cache on emptyEffect. The anonymous factory builds a blank instance with a
     * null setter when the cache needs one. getDelegateId gives the factory a fixed string
     * identity, and invoke routes to createEmptyInstance.
     */
    static ThreeDEffectiveData create(ThreeDFormat setter) {
        return (ThreeDEffectiveData) emptyEffect.getOrCreate(setter, new EffectiveDataCache.CreateEmptyEffective() {
            public ThreeDEffectiveData createEmptyInstance() {
                return createEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.ThreeDFormatEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return createEmptyInstance();
            }
        }, 1);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        bevelTop.resolveFontDatas(slide);
        bevelBottom.resolveFontDatas(slide);
        camera.resolveFontDatas(slide);
        lightRig.resolveFontDatas(slide);
        backdrop.resolveFontDatas(slide);
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey colorKey) {
        bevelTop.resolveStyledColors(slide, colorKey);
        bevelBottom.resolveStyledColors(slide, colorKey);
        contourColor.resolve(slide, colorKey);
        extrusionColor.resolve(slide, colorKey);
        camera.resolveStyledColors(slide, colorKey);
        lightRig.resolveStyledColors(slide, colorKey);
        backdrop.resolveStyledColors(slide, colorKey);
    }

    @Override
    void inheritLocal() {
        contourWidth.setInitial(Double.NaN);
        extrusionHeight.setInitial(Double.NaN);
        depth.setInitial(Double.NaN);
        bevelTop.inheritLocal();
        bevelBottom.inheritLocal();
        contourColor.reinitialize(this);
        extrusionColor.reinitialize(this);
        camera.inheritLocal();
        lightRig.inheritLocal();
        material.setInitial(-1);
        flags.setInitial((byte) -1);
        zRotation.setInitial(Float.NaN);
        backdrop.inheritLocal();
        materialCopy.setInitial(-1);
    }

    @Override
    void onLocalDataSet(Object format) {
        loadFrom((ThreeDFormat) format);
    }
}
