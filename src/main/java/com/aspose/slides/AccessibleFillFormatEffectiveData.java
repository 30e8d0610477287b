/*
 * Holds the resolved fill of one fill format: a tracked fill type, a tracked rotate-with-shape
 * flag and four per-type sub-data objects (solid color, gradient, pattern, picture) that are
 * created only when first needed. loadFormat takes the values set locally on a FillFormat.
 * resolveFromParent picks the fill to fall back on (theme fill style, layout placeholder, cell or
 * table style, paragraph default), and resolveInheritedFill follows fill type 5 to the enclosing
 * group shape's fill. copyFrom merges a source fill into this one. The public getters expose the
 * result and throw when the requested sub-format does not match the fill type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.ValueUtil;

class AccessibleFillFormatEffectiveData extends AccessibleEffectiveData implements IFillFormatEffectiveData {
    /**
     * Built by createNone (fill type 0, rotate 1, black solid, black-on-transparent pattern).
     * getEmpty returns it as the fallback for every parent lookup that finds nothing.
     */
    private static final AccessibleFillFormatEffectiveData empty = createNone();
    /**
     * Used only as the receiver of getOrCreate in getCached; its own fill values are never read in
     * this class.
     */
    private static final AccessibleFillFormatEffectiveData cache = new AccessibleFillFormatEffectiveData((FillFormat)null);
    private GradientFillEffectiveData gradientFormat;
    private PatternFillEffectiveData patternFormat;
    private PictureFillEffectiveData pictureFillFormat;
    /**
     * Package-visible; getSolidColorData creates it on first use with this object as its owner.
     */
    ColorResolver solidColor;
    /**
     * Set to true only by resolveInheritedFill, when the fill came from a group shape. It is
     * cleared by initialize and inheritLocal, steers copyFillValues, and two fills that differ in
     * it are never effectively equal.
     */
    private boolean inherited;
    /**
     * -1 means not set. The code treats 1 as solid, 2 as gradient, 3 as pattern, 4 as picture, 5
     * as taken from the enclosing group, and 0 as the value used by the empty fill.
     */
    TrackedReference<Byte> fillType;
    /**
     * -1 means not set; getRotateWithShape reports true only for 1.
     */
    TrackedReference<Byte> rotateWithShape;

    /**
     * Preset solid black fill (type 1, rotate 0), with pattern colors black on transparent and
     * gradient shape 0. The bare getPictureFillFormatData call only makes sure the picture
     * sub-data exists, so all four sub-data objects are present.
     */
    static AccessibleFillFormatEffectiveData createDefault() {
        AccessibleFillFormatEffectiveData result = new AccessibleFillFormatEffectiveData((FillFormat)null);
        result.fillType.setValue((byte)1);
        result.rotateWithShape.setValue((byte)0);
        result.getSolidColorData().bindResult(ArgbColor.getBlack().toArgb());
        result.getPatternFormatData().foregroundColor.bindResult(ArgbColor.getBlack().toArgb());
        result.getPatternFormatData().backgroundColor.bindResult(ArgbColor.getTransparent().toArgb());
        result.getGradientFormatData().gradientShape = 0;
        result.getPictureFillFormatData();
        return result;
    }

    /**
     * Identical to createDefault except that the solid color is ArgbColor.DEFAULT instead of
     * black.
     */
    static AccessibleFillFormatEffectiveData createWithDefaultColor() {
        AccessibleFillFormatEffectiveData result = new AccessibleFillFormatEffectiveData((FillFormat)null);
        result.fillType.setValue((byte)1);
        result.rotateWithShape.setValue((byte)0);
        result.getSolidColorData().bindResult(ArgbColor.DEFAULT.toArgb());
        result.getPatternFormatData().foregroundColor.bindResult(ArgbColor.getBlack().toArgb());
        result.getPatternFormatData().backgroundColor.bindResult(ArgbColor.getTransparent().toArgb());
        result.getGradientFormatData().gradientShape = 0;
        result.getPictureFillFormatData();
        return result;
    }

    /**
     * Like createWithDefaultColor but never touches the pattern sub-data, so patternFormat stays
     * null until getPatternFormatData is first called.
     */
    static AccessibleFillFormatEffectiveData createMinimal() {
        AccessibleFillFormatEffectiveData result = new AccessibleFillFormatEffectiveData((FillFormat)null);
        result.fillType.setValue((byte)1);
        result.rotateWithShape.setValue((byte)0);
        result.getSolidColorData().bindResult(ArgbColor.DEFAULT.toArgb());
        result.getGradientFormatData().gradientShape = 0;
        result.getPictureFillFormatData();
        return result;
    }

    AccessibleFillFormatEffectiveData(FillFormat owner) {
        super(owner);
        // These trackers are replaced straight away by initialize, which stores -1 in both.
        fillType = new TrackedReference<>();
        rotateWithShape = new TrackedReference<>();
        initialize();
    }

    AccessibleFillFormatEffectiveData(AccessibleEffectiveData effectiveSource) {
        super(effectiveSource);
        fillType = new TrackedReference<>();
        rotateWithShape = new TrackedReference<>();
        initialize();
    }

    private void initialize() {
        fillType = new TrackedReference<Byte>((byte)-1);
        rotateWithShape = new TrackedReference<Byte>((byte)-1);
        inherited = false;
    }

    /**
     * Factory handed to the cache in getCached for owners that have no entry yet.
     */
    private static AccessibleFillFormatEffectiveData createEmpty() {
        return new AccessibleFillFormatEffectiveData((FillFormat)null);
    }

    /**
     * Returns this owner's cached effective fill, creating an empty one through createEmpty on a
     * miss. A result whose fill type is 5 (group fill) comes back as null, so callers must resolve
     * the group fill themselves.
     */
    static AccessibleFillFormatEffectiveData getCached(FillFormat owner) {
        AccessibleFillFormatEffectiveData result = (AccessibleFillFormatEffectiveData)cache.getOrCreate(owner, new EffectiveDataCache.CreateEmptyEffective() {
            public AccessibleFillFormatEffectiveData create() {
                return AccessibleFillFormatEffectiveData.createEmpty();
            }

            public String getDelegateId() {
                return "Aspose.Slides.FillFormatEffectiveData.CreateEmpty()";
            }

            public Object invoke() {
                return this.create();
            }
        }, 2);
        return result != null && result.getFillType() == 5 ? null : result;
    }

    static AccessibleFillFormatEffectiveData createNone() {
        AccessibleFillFormatEffectiveData result = new AccessibleFillFormatEffectiveData((FillFormat)null);
        result.fillType.setValue((byte)0);
        result.rotateWithShape.setValue((byte)1);
        result.getSolidColorData().bindResult(ArgbColor.getBlack().toArgb());
        result.getPatternFormatData().foregroundColor.bindResult(ArgbColor.getBlack().toArgb());
        result.getPatternFormatData().backgroundColor.bindResult(ArgbColor.getTransparent().toArgb());
        result.getGradientFormatData().gradientShape = 0;
        result.getPictureFillFormatData();
        return result;
    }

    /**
     * The four accessors below create their sub-data lazily and then always return the same
     * instance.
     */
    final ColorResolver getSolidColorData() {
        if (this.solidColor == null) {
            this.solidColor = new ColorResolver(this);
        }

        return this.solidColor;
    }

    final GradientFillEffectiveData getGradientFormatData() {
        if (this.gradientFormat == null) {
            this.gradientFormat = new GradientFillEffectiveData();
        }

        return this.gradientFormat;
    }

    final PatternFillEffectiveData getPatternFormatData() {
        if (this.patternFormat == null) {
            this.patternFormat = new PatternFillEffectiveData();
        }

        return this.patternFormat;
    }

    final PictureFillEffectiveData getPictureFillFormatData() {
        if (this.pictureFillFormat == null) {
            this.pictureFillFormat = new PictureFillEffectiveData(this);
        }

        return this.pictureFillFormat;
    }

    final boolean isInherited() {
        return this.inherited;
    }

    /**
     * The source must be a fill effective data, otherwise the cast throws ClassCastException.
     */
    @Override
    void setEffective(BaseEffectiveData src) {
        this.copyFrom((AccessibleFillFormatEffectiveData)src);
    }

    @Override
    void onLocalDataSet(Object o) {
        this.loadFormat((FillFormat)o);
    }

    /**
     * Runs the base bookkeeping first, then copies only what is set locally. The fill type is
     * taken when it is not -1. rotateWithShape is taken only when both the fill type and the flag
     * are set. Only the sub-data matching the local type is loaded, and only if its tracker has
     * data. For example, a local type 2 with an empty gradient sets the type to 2 but leaves the
     * previous gradient values in place.
     */
    void loadFormat(FillFormat fillFormat) {
        super.onLocalDataSet(fillFormat);
        this.fillType.setIf(fillFormat.getFillType() != -1, fillFormat, fillFormat.getFillType());
        this.rotateWithShape.setIf(fillFormat.getFillType() != -1 && fillFormat.getRotateWithShape() != -1, fillFormat, fillFormat.getRotateWithShape());
        if (fillFormat.getFillType() == 1 && ((ColorFormat)fillFormat.getSolidFillColor()).getTracker().hasData()) {
            this.getSolidColorData().setDirectColor((ColorFormat)fillFormat.getSolidFillColor());
        } else if (fillFormat.getFillType() == 2 && ((GradientFormat)fillFormat.getGradientFormat()).getTracker().hasData()) {
            this.getGradientFormatData().loadFormat((GradientFormat)fillFormat.getGradientFormat());
        } else if (fillFormat.getFillType() == 3 && ((PatternFormat)fillFormat.getPatternFormat()).getTracker().hasData()) {
            this.getPatternFormatData().loadFormat((PatternFormat)fillFormat.getPatternFormat());
        } else if (fillFormat.getFillType() == 4 && ((PictureFillFormat)fillFormat.getPictureFillFormat()).getTracker().hasData()) {
            this.getPictureFillFormatData().loadFormat((PictureFillFormat)fillFormat.getPictureFillFormat());
        }

    }

    /**
     * Takes every value of the source fill, as copyFrom does (the name table effective data uses
     * for its fill).
     */
    final void copyFill(AccessibleFillFormatEffectiveData src) {
        copyFrom(src);
    }

    void copyFrom(AccessibleFillFormatEffectiveData src) {
        this.copyFillValues(src);
        this.copyRotateWithShape(src);
    }

    /**
     * Throws for any fill type other than 1, and otherwise returns the resolved color of the solid
     * sub-data.
     */
    ArgbColor getSolidColorValue() {
        if (this.getFillType() != 1) {
            throw new InvalidOperationException(StringExtensions.concat("SolidFillColor is unavailable for FillType=", ValueUtil.toEnumName(FillType.class, this.getFillType())));
        } else {
            return this.solidColor.getResolvedResult();
        }
    }

    @Override
    AccessibleEffectiveData resolveGroupEffective(Object o) {
        return this.resolveInheritedFill((FillFormat)o);
    }

    /**
     * Acts only when the owner's parent is a Shape and the fill type is 5. It returns the group
     * shape's effective fill, or the empty fill when the shape has no group, and marks this data
     * as inherited. A null return means there is no group fill to follow.
     */
    AccessibleFillFormatEffectiveData resolveInheritedFill(FillFormat owner) {
        Shape shape = TypeChecker.as(owner.getParent_IPresentationComponent(), Shape.class);
        if (shape != null && this.getFillType() == 5) {
            AccessibleFillFormatEffectiveData extend = null;
            if (shape.findGroupShape() != null) {
                extend = ((FillFormat)shape.findGroupShape().getFillFormat()).getEffectiveData();
            } else {
                extend = this.getEmpty();
            }

            this.inherited = true;
            return extend;
        } else {
            return null;
        }
    }

    AccessibleFillFormatEffectiveData getEmpty() {
        return empty;
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return this.getEmpty();
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object o) {
        return this.resolveFromParent((FillFormat)o);
    }

    /**
     * Parent fill lookup, tested in this order: Shape, then FormatScheme or Background, Cell,
     * FillOverlay, Portion. Anything unmatched gets the empty fill.
     */
    AccessibleFillFormatEffectiveData resolveFromParent(FillFormat owner) {
        IPresentationComponent parent = owner.getParent_IPresentationComponent();
        if (TypeChecker.isInstance(parent, Shape.class)) {
            Shape parentShape = (Shape)parent;
            // A geometry shape that has a shape style takes the theme fill style at the style's
            // fill index. A missing theme or a missing entry falls back to the empty fill.
            if (TypeChecker.isInstance(parentShape, GeometryShape.class) && ((GeometryShape)parentShape).getShapeStyle() != null) {
                GeometryShape geomShape = (GeometryShape)parentShape;
                IShapeStyle shapeStyle = geomShape.getShapeStyle();
                ThemeEffectiveData effectiveData = (ThemeEffectiveData)this.getThemeOwner().createThemeEffective();
                if (effectiveData != null) {
                    AccessibleFillFormatEffectiveData fillEffectiveData = effectiveData.getEffectAt(shapeStyle.getFillStyleIndex());
                    return fillEffectiveData == null ? this.getEmpty() : fillEffectiveData;
                } else {
                    return this.getEmpty();
                }
            } else {
                // Any other shape falls back to the fill of its layout placeholder, if there is
                // one.
                Shape layoutShape = parentShape.findLayoutPlaceholder();
                return layoutShape != null ? ((FillFormat)layoutShape.getFillFormat()).getEffectiveData() : this.getEmpty();
            }
        } else if (!TypeChecker.isInstance(parent, FormatScheme.class) && !TypeChecker.isInstance(parent, Background.class)) {
            if (TypeChecker.isInstance(parent, Cell.class)) {
                Cell parentCell = (Cell)parent;
                // A cell with its own fill uses its cell format's effective fill; otherwise the
                // table's cell style supplies it.
                if (parentCell.getCellProperties().getFill() != null) {
                    return parentCell.getCellFormat().getFormat().getEffectiveData();
                } else {
                    Table parentTable = parentCell.getTable();
                    return parentTable.getTableFormat().getCellStyle().getEffectiveData();
                }
            } else if (!TypeChecker.isInstance(parent, FillOverlay.class)) {
                if (TypeChecker.isInstance(parent, Portion.class)) {
                    Portion portion = (Portion)parent;
                    // A portion uses its paragraph's effective default portion fill, cast to this
                    // class. A portion without a paragraph gets the empty fill.
                    return portion.getParagraph() != null ? (AccessibleFillFormatEffectiveData)portion.getParagraph().getParagraphFormat().getEffective().getDefaultPortionFormat().getFillFormat() : this.getEmpty();
                } else {
                    return this.getEmpty();
                }
            } else {
                return this.getEmpty();
            }
        } else {
            return this.getEmpty();
        }
    }

    /**
     * Calls the base class matchesLocal, not the override below that routes to adjustForSmartArt.
     * For a local solid fill (type 1) it then sets the color directly from the format's solid
     * color.
     */
    final void applyFormat(FillFormat format, boolean overridePlaceholder) {
        super.matchesLocal(format, overridePlaceholder);
        if (format.getFillType() == 1) {
            this.getSolidColorData().setDirectColor((ColorFormat)format.getSolidFillColor());
        }

    }

    /**
     * The same as applyFormat.
     */
    final void apply(FillFormat format, boolean overridePlaceholder) {
        this.applyFormat(format, overridePlaceholder);
    }

    @Override
    boolean matchesLocal(Object o, boolean overridePlaceholder) {
        // The override sends local matching through the SmartArt and gradient-shape adjustments.
        return this.adjustForSmartArt((FillFormat)o, overridePlaceholder);
    }

    /**
     * When the source fill came from a group and this one did not, only the fill type is set to 5,
     * so this fill keeps pointing at the group instead of taking a copy of its values. Otherwise
     * it copies the fill type and then only the sub-data of the type just copied; types 0, 5 and
     * -1 copy no sub-data.
     */
    final void copyFillValues(AccessibleFillFormatEffectiveData src) {
        Debug.assertTrue(src != null);
        if (src.inherited && !this.inherited) {
            this.fillType.setIfChanged((IChartElement)src.getParent(), (byte)5);
        } else {
            this.fillType.copyValueFrom(src.fillType.duplicate());
            switch(this.getFillType()) {
            case 1:
                this.getSolidColorData().inheritFrom(src.getSolidColorData());
                break;
            case 2:
                this.getGradientFormatData().copyFrom(src.getGradientFormatData());
                break;
            case 3:
                this.getPatternFormatData().copyFrom(src.getPatternFormatData());
                break;
            case 4:
                this.getPictureFillFormatData().copyFrom(src.getPictureFillFormatData());
            }
        }

    }

    /**
     * Applies shape-specific overrides and reports whether any of them happened. On a SmartArt
     * shape whose fill options are filled or gradient-overridden, the fill type becomes 0. A local
     * gradient with gradient shape 3 on a SmartArt or auto shape whose geometry type is 0 becomes
     * gradient shape 2 with direction 4. Any adjustment clears the owner's local data.
     */
    boolean adjustForSmartArt(FillFormat owner, boolean inherited) {
        Object parent = owner.getParent_IPresentationComponent();
        boolean adjusted = false;
        if (TypeChecker.isInstance(parent, SmartArtShape.class)) {
            SmartArtShape smartArt = TypeChecker.cast(parent, SmartArtShape.class);
            if (smartArt.getDrawing().getFillOptions().isFilled() || smartArt.getDrawing().getFillOptions().isGradientOverride()) {
                this.fillType.setIfChanged(smartArt, (byte)0);
                adjusted = true;
            }

            // rotateWithShape is forced to 0 only when it is not set locally and the text of the
            // node the shape stands for is null.
            if (owner.getRotateWithShape() == -1 && smartArt.getInternalTextFrame().getText() == null) {
                this.rotateWithShape.setIfChanged(smartArt, (byte)0);
                adjusted = true;
            }
        }

        if ((TypeChecker.isInstance(parent, SmartArtShape.class) || TypeChecker.isInstance(parent, AutoShape.class)) && TypeChecker.cast(parent, GeometryShape.class).getShapeGeometry().getType() == 0 && owner.getFillType() == 2 && owner.getGradientFormat() != null && owner.getGradientFormat().getGradientShape() == 3) {
            this.getGradientFormatData().gradientShape = 2;
            this.getGradientFormatData().gradientDirection = 4;
            adjusted = true;
        }

        if (adjusted) {
            this.clearLocalData(owner);
        }

        return adjusted;
    }

    final void copyRotateWithShape(AccessibleFillFormatEffectiveData src) {
        this.rotateWithShape.copyValueFrom(src.rotateWithShape.duplicate());
    }

    /**
     * Resets both trackers to -1 and clears the inherited flag. Only sub-data that already exists
     * is reset; none is created here.
     */
    @Override
    void inheritLocal() {
        this.fillType.setInitial((byte)-1);
        this.rotateWithShape.setInitial((byte)-1);
        if (this.solidColor != null) {
            this.solidColor.reinitialize(this);
        }

        if (this.gradientFormat != null) {
            this.gradientFormat.inheritLocal();
        }

        if (this.patternFormat != null) {
            this.patternFormat.inheritLocal();
        }

        if (this.pictureFillFormat != null) {
            this.pictureFillFormat.inheritLocal();
        }

        this.inherited = false;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data) {
        return this.equalsEffective((AccessibleFillFormatEffectiveData)data);
    }

    /**
     * The same reference is equal. A different fill type or a different inherited flag is unequal.
     * After that, only the sub-data of the shared type is compared. Solid fills ignore
     * rotateWithShape, while gradient, pattern and picture fills also compare it. Types 0, 5 and
     * -1 are equal as soon as the types match.
     */
    boolean equalsEffective(AccessibleFillFormatEffectiveData obj) {
        if (obj == null) {
            return false;
        } else if (ObjectComparer.equals(this, obj)) {
            return true;
        } else if (this.getFillType() != obj.getFillType()) {
            return false;
        } else if (this.isInherited() != obj.isInherited()) {
            return false;
        } else {
            switch(this.getFillType()) {
            case 1:
                return this.getSolidColorData().equals(obj.getSolidColorData());
            case 2:
                return this.getGradientFormatData().isSameAs(obj.getGradientFormatData()) && TrackedReference.areEqual(this.rotateWithShape, obj.rotateWithShape);
            case 3:
                return this.getPatternFormatData().isSameAs(obj.getPatternFormatData()) && TrackedReference.areEqual(this.rotateWithShape, obj.rotateWithShape);
            case 4:
                return this.getPictureFillFormatData().isSameAs(obj.getPictureFillFormatData()) && TrackedReference.areEqual(this.rotateWithShape, obj.rotateWithShape);
            default:
                return true;
            }
        }
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // Only a picture fill has font data to resolve.
        if (this.getFillType() == 4) {
            this.getPictureFillFormatData().resolveFontDatas(slide);
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey resolver) {
        // Styled colors are resolved only in the sub-data of the current fill type; the other
        // sub-data are left unresolved.
        switch(this.getFillType()) {
        case 1:
            this.getSolidColorData().resolve(slide, resolver);
            break;
        case 2:
            this.getGradientFormatData().resolveStyledColors(slide, resolver);
            break;
        case 3:
            this.getPatternFormatData().resolveStyledColors(slide, resolver);
            break;
        case 4:
            this.getPictureFillFormatData().resolveStyledColors(slide, resolver);
            break;
        default:
            break;
        }

    }

    /**
     * Both an unset value (-1) and 0 give false.
     */
    public final boolean getRotateWithShape() {
        return this.rotateWithShape.getValue() == 1;
    }

    public final byte getFillType() {
        return this.fillType.getValue();
    }

    /**
     * The gradient, pattern and picture getters each throw unless the fill type is 2, 3 or 4
     * respectively, naming the actual type in the message.
     */
    public final IGradientFormatEffectiveData getGradientFormat() {
        if (this.getFillType() != 2) {
            throw new InvalidOperationException(StringExtensions.concat("GradientFormat is unavailable for FillType=", ValueUtil.toEnumName(FillType.class, this.getFillType())));
        } else {
            return this.gradientFormat;
        }
    }

    public final IPatternFormatEffectiveData getPatternFormat() {
        if (this.getFillType() != 3) {
            throw new InvalidOperationException(StringExtensions.concat("PatternFormat is unavailable for FillType=", ValueUtil.toEnumName(FillType.class, this.getFillType())));
        } else {
            return this.patternFormat;
        }
    }

    public final IPictureFillFormatEffectiveData getPictureFillFormat() {
        if (this.getFillType() != 4) {
            throw new InvalidOperationException(StringExtensions.concat("PictureFillFormat is unavailable for FillType=", ValueUtil.toEnumName(FillType.class, this.getFillType())));
        } else {
            return this.pictureFillFormat;
        }
    }

    /**
     * Wraps the resolved solid ARGB value as an object, throwing for non-solid fills just as
     * getSolidColorValue does.
     */
    public final Integer getSolidFillColor() {
        return ArgbColor.toObject(this.getSolidColorValue());
    }
}
