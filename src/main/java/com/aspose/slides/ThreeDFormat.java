package com.aspose.slides;

/**
 * 3-D format of a shape or of text: the top and bottom bevels, the camera and light rig, the
 * contour and extrusion (their colours, the contour width and extrusion height in points), the
 * depth, the material (-1 while not defined), and the extra scene properties (flat text and the
 * backdrop). A size that is not defined is NaN.
 *
 * The format keeps its values itself, so it is its own tracked reference; its version adds the
 * parts' versions to its own change count.
 */
public class ThreeDFormat extends PVIObject implements IThreeDFormat, IChartElement
{
    /**
     * Scene properties that have no place on IThreeDFormat: whether text stays flat in the 3-D
     * scene (the flag) and the z coordinate it lies at, and the backdrop plane.
     */
    static final class ExtraProperties
    {
        private final ThreeDFormat owner;
        private boolean flag;
        private float zRotation;
        private final Backdrop3DScene backdrop;

        ExtraProperties(ThreeDFormat owner)
        {
            this.owner = owner;
            this.backdrop = new Backdrop3DScene(owner);
        }

        /**
         * Whether the text stays flat; the same as isEnabled.
         */
        final boolean getFlag()
        {
            return this.flag;
        }

        final boolean isEnabled()
        {
            return this.flag;
        }

        final void setEnabled(boolean value)
        {
            if (this.flag != value)
            {
                this.flag = value;
                this.owner.touch();
            }
        }

        /**
         * The z coordinate of the flat text.
         */
        final float getZRotation()
        {
            return this.zRotation;
        }

        final void setZRotation(float value)
        {
            if (Float.compare(this.zRotation, value) != 0)
            {
                this.zRotation = value;
                this.owner.touch();
            }
        }

        final Backdrop3DScene getBackdrop()
        {
            return this.backdrop;
        }

        final void copyFrom(ExtraProperties source)
        {
            this.flag = source.flag;
            this.zRotation = source.zRotation;
            this.backdrop.copyFrom(source.backdrop);
        }

        final boolean isSameAs(ExtraProperties other)
        {
            return this.flag == other.flag && Float.compare(this.zRotation, other.zRotation) == 0
                && this.backdrop.equals(other.backdrop);
        }
    }

    private double contourWidth = Double.NaN;
    private double extrusionHeight = Double.NaN;
    private double depth = Double.NaN;
    private int material = -1;
    private long changeCount;
    private ShapeBevel bevelTop;
    private ShapeBevel bevelBottom;
    private CameraImpl camera;
    private LightRigImpl lightRig;
    private ColorFormat contourColor;
    private ColorFormat extrusionColor;
    private ExtraProperties extraProperties;
    private ThreeDEffectiveData effectiveData;

    ThreeDFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the parts, once, when the tracker is initialised; reset creates them again. The
     * camera starts with the values not defined (CameraImpl's own constructor, which keeps its
     * change tracker).
     */
    @Override
    void refresh()
    {
        this.bevelTop = new ShapeBevel(this);
        this.bevelBottom = new ShapeBevel(this);
        this.camera = new CameraImpl();
        this.lightRig = new LightRigImpl(this);
        this.contourColor = new ColorFormat(this);
        this.extrusionColor = new ColorFormat(this);
        this.extraProperties = new ExtraProperties(this);
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    final void touch()
    {
        getTracker().markDirty();
        this.changeCount++;
    }

    @Override
    public final IShapeBevel getBevelTop()
    {
        return this.bevelTop;
    }

    @Override
    public final IShapeBevel getBevelBottom()
    {
        return this.bevelBottom;
    }

    @Override
    public final ICamera getCamera()
    {
        return this.camera;
    }

    @Override
    public final ILightRig getLightRig()
    {
        return this.lightRig;
    }

    @Override
    public final IColorFormat getContourColor()
    {
        return this.contourColor;
    }

    @Override
    public final IColorFormat getExtrusionColor()
    {
        return this.extrusionColor;
    }

    @Override
    public final double getContourWidth()
    {
        return this.contourWidth;
    }

    final void setContourWidth(double value)
    {
        if (Double.doubleToLongBits(this.contourWidth) != Double.doubleToLongBits(value))
        {
            this.contourWidth = value;
            touch();
        }
    }

    @Override
    public final double getDepth()
    {
        return this.depth;
    }

    final void setDepth(double value)
    {
        if (Double.doubleToLongBits(this.depth) != Double.doubleToLongBits(value))
        {
            this.depth = value;
            touch();
        }
    }

    @Override
    public final double getExtrusionHeight()
    {
        return this.extrusionHeight;
    }

    final void setExtrusionHeight(double value)
    {
        if (Double.doubleToLongBits(this.extrusionHeight) != Double.doubleToLongBits(value))
        {
            this.extrusionHeight = value;
            touch();
        }
    }

    @Override
    public final int getMaterial()
    {
        return this.material;
    }

    final void setMaterial(int value)
    {
        if (this.material != value)
        {
            this.material = value;
            touch();
        }
    }

    final ExtraProperties getExtraProperties()
    {
        return this.extraProperties;
    }

    /**
     * Whether text stays flat in the scene; the extra properties, whose flag it is.
     */
    final ExtraProperties getTextFlatOption()
    {
        return this.extraProperties;
    }

    /**
     * Copies every value and part from source; the extra properties when source is a ThreeDFormat.
     */
    final void copyFrom(IThreeDFormat source)
    {
        this.contourWidth = source.getContourWidth();
        this.extrusionHeight = source.getExtrusionHeight();
        this.depth = source.getDepth();
        this.material = source.getMaterial();
        this.bevelTop.copyFrom(source.getBevelTop());
        this.bevelBottom.copyFrom(source.getBevelBottom());
        this.camera.copyFrom(source.getCamera());
        this.lightRig.copyFrom(source.getLightRig());
        this.contourColor.assignFormat(source.getContourColor());
        this.extrusionColor.assignFormat(source.getExtrusionColor());
        if (source instanceof ThreeDFormat)
        {
            this.extraProperties.copyFrom(((ThreeDFormat)source).extraProperties);
        }

        touch();
    }

    /**
     * Sets this format to the resolved values of effective.
     */
    final void applyEffective(IThreeDFormatEffectiveData effective)
    {
        this.contourWidth = effective.getContourWidth();
        this.extrusionHeight = effective.getExtrusionHeight();
        this.depth = effective.getDepth();
        this.material = effective.getMaterial();
        applyBevel(this.bevelTop, effective.getBevelTop());
        applyBevel(this.bevelBottom, effective.getBevelBottom());
        this.camera.setFrom(effective.getCamera());
        this.lightRig.copyFromEffective(effective.getLightRig());
        if (effective.getContourColor() != null)
        {
            this.contourColor.assignColorValue(
                com.aspose.slides.internal.graphics.ArgbColor.fromArgb(effective.getContourColor().intValue()));
        }

        if (effective.getExtrusionColor() != null)
        {
            this.extrusionColor.assignColorValue(
                com.aspose.slides.internal.graphics.ArgbColor.fromArgb(effective.getExtrusionColor().intValue()));
        }

        touch();
    }

    private static void applyBevel(ShapeBevel bevel, IShapeBevelEffectiveData effective)
    {
        bevel.setBevelType(effective.getBevelType());
        bevel.setWidth(effective.getWidth());
        bevel.setHeight(effective.getHeight());
    }

    /**
     * Back to not defined: every value is cleared and the parts created anew.
     */
    final void reset()
    {
        this.contourWidth = Double.NaN;
        this.extrusionHeight = Double.NaN;
        this.depth = Double.NaN;
        this.material = -1;
        long previous = getVersion();
        refresh();
        this.changeCount += previous - getVersion();
        touch();
    }

    /**
     * The resolved format. While a cache scope is open the shared instance for this format is
     * used; otherwise this format keeps its own, brought up to date on each call.
     */
    final ThreeDEffectiveData getEffectiveData()
    {
        ThreeDEffectiveData cached = ThreeDEffectiveData.create(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new ThreeDEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final IThreeDFormatEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * Changes when a value or any part changes.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.bevelTop.getVersion() + this.bevelBottom.getVersion() + this.camera.getVersion()
            + this.lightRig.getVersion() + this.contourColor.getVersion() + this.extrusionColor.getVersion()
            + this.extraProperties.getBackdrop().getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof ThreeDFormat))
        {
            return false;
        }

        ThreeDFormat other = (ThreeDFormat)obj;
        return Double.compare(this.contourWidth, other.contourWidth) == 0
            && Double.compare(this.extrusionHeight, other.extrusionHeight) == 0
            && Double.compare(this.depth, other.depth) == 0 && this.material == other.material
            && this.bevelTop.equals(other.bevelTop) && this.bevelBottom.equals(other.bevelBottom)
            && this.camera.equals(other.camera) && this.lightRig.equals(other.lightRig)
            && this.contourColor.equals(other.contourColor) && this.extrusionColor.equals(other.extrusionColor)
            && this.extraProperties.isSameAs(other.extraProperties);
    }

    @Override
    public int hashCode()
    {
        // Constant, consistent with equals; the format is mutable.
        return 23454;
    }
}
