/*
 * Stores text frame settings such as margins, wrapping, anchoring, columns, rotation, overflow and
 * alignment as plain fields, alongside owned objects for text style, 3-D format, transform state,
 * tab stops and effects. A shared DEFAULT instance, built by the private constructor, holds
 * sentinel values. The package constructor starts every new format from those values,
 * copyIfChanged takes only source values that differ from them, and copyFrom takes every value
 * unconditionally. Every setter except setKeepTextFlat bumps a local counter, and getVersion adds
 * that counter to the versions of the text style, transform state, effects and 3-D format. A
 * lazily filled flag records whether the frame is vertical or multi-column, and it is cleared
 * whenever the column count or vertical type is set or copied.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.equality.Equality;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Nullable;

final class TextFrameFormatImpl implements IChartTextBlockFormat, ITextFrameFormat, IEffectOwner, IParentComponent {
    /**
     * Shared template created during class initialization by the private constructor. The package
     * constructor and copyIfChanged both read its values, so it must not be changed through its
     * setters, or every later instance and merge would see the altered values.
     */
    static final TextFrameFormatImpl DEFAULT = new TextFrameFormatImpl();
    private final TextStyle textStyle;
    private final TextTransformState transformState;
    private ThreeDFormat threeDFormat;
    private final TextFrameTabStops tabStops;
    /**
     * copyFrom deep-clones the source's effect data into this list, while copyIfChanged stores the
     * source's data reference directly.
     */
    private final EffectList effectList;
    private IParentComponent parent;
    /**
     * Filled on the first successful walk up the parent chain in getParent_IPresentationComponent,
     * and reused after that.
     */
    private IPresentationComponent parentComponent;
    /**
     * Cache for checkCache, where no value means not yet computed. The field starts empty here,
     * but the private constructor seeds DEFAULT's cache with false.
     */
    private Nullable<Boolean> cacheValid = new Nullable<Boolean>();
    /**
     * DEFAULT holds NaN for the double and float fields, -1 for the byte fields, 0 for columnCount
     * and false for rightToLeft. copyIfChanged treats a source value equal to these as not set.
     */
    private double marginLeft;
    private double marginRight;
    private double marginTop;
    private double marginBottom;
    private byte wrapText;
    private byte anchoringType;
    private byte centerText;
    private byte textVerticalType;
    private byte autofitType;
    private int columnCount;
    private double columnSpacing;
    private byte wordArtFormat;
    private float rotationAngle;
    private byte textDirection;
    private float spacingBefore;
    private float spacingAfter;
    private byte horizontalOverflow;
    private byte verticalOverflow;
    private byte lineSpacingRule;
    private byte alignment;
    private boolean rightToLeft;
    private byte orientation;
    /**
     * Own change counter, bumped by markChanged. getVersion adds the nested objects' versions on
     * top of it.
     */
    private long version;

    /**
     * Takes the nested objects from the caller and starts every scalar at DEFAULT's value, so a
     * new format reports the same values as DEFAULT until something is set or copied. The cache
     * keeps its empty initializer, so checkCache computes its answer on first use.
     */
    TextFrameFormatImpl(IParentComponent parent, TextStyle textStyle, ThreeDFormat threeDFormat, TextTransformState transformState, TextFrameTabStops tabStops, EffectList effectList) {
        this.parent = parent;
        this.textStyle = textStyle;
        this.transformState = transformState;
        this.tabStops = tabStops;
        this.effectList = effectList;
        // Reading DEFAULT here works because the static field is assigned during class
        // initialization, before any instance can be built through this constructor.
        this.marginLeft = TextFrameFormatImpl.DEFAULT.getMarginLeft();
        this.marginRight = TextFrameFormatImpl.DEFAULT.getMarginRight();
        this.marginTop = TextFrameFormatImpl.DEFAULT.getMarginTop();
        this.marginBottom = TextFrameFormatImpl.DEFAULT.getMarginBottom();
        this.wrapText = TextFrameFormatImpl.DEFAULT.getWrapText();
        this.anchoringType = TextFrameFormatImpl.DEFAULT.getAnchoringType();
        this.centerText = TextFrameFormatImpl.DEFAULT.getCenterText();
        this.textVerticalType = TextFrameFormatImpl.DEFAULT.getTextVerticalType();
        this.autofitType = TextFrameFormatImpl.DEFAULT.getAutofitType();
        this.columnCount = TextFrameFormatImpl.DEFAULT.getColumnCount();
        this.columnSpacing = TextFrameFormatImpl.DEFAULT.getColumnSpacing();
        this.wordArtFormat = TextFrameFormatImpl.DEFAULT.getWordArtFormat();
        this.rotationAngle = TextFrameFormatImpl.DEFAULT.getRotationAngle();
        this.textDirection = TextFrameFormatImpl.DEFAULT.getTextDirection();
        this.spacingBefore = TextFrameFormatImpl.DEFAULT.getSpacingBefore();
        this.spacingAfter = TextFrameFormatImpl.DEFAULT.getSpacingAfter();
        this.horizontalOverflow = TextFrameFormatImpl.DEFAULT.getHorizontalOverflow();
        this.verticalOverflow = TextFrameFormatImpl.DEFAULT.getVerticalOverflow();
        this.lineSpacingRule = TextFrameFormatImpl.DEFAULT.getLineSpacingRule();
        this.alignment = TextFrameFormatImpl.DEFAULT.getAlignment();
        this.rightToLeft = TextFrameFormatImpl.DEFAULT.isRightToLeft();
        this.orientation = TextFrameFormatImpl.DEFAULT.getOrientation();
        this.threeDFormat = threeDFormat;
    }

    /**
     * Builds only DEFAULT. It creates its own nested objects and seeds the cache with false, so
     * checkCache on DEFAULT returns false without computing anything.
     */
    private TextFrameFormatImpl() {
        this.marginLeft = Double.NaN;
        this.marginRight = Double.NaN;
        this.marginTop = Double.NaN;
        this.marginBottom = Double.NaN;
        this.wrapText = -1;
        this.anchoringType = -1;
        this.centerText = -1;
        this.textVerticalType = -1;
        this.autofitType = -1;
        this.columnCount = 0;
        this.columnSpacing = Double.NaN;
        this.wordArtFormat = -1;
        this.rotationAngle = Float.NaN;
        this.textDirection = -1;
        this.spacingBefore = Float.NaN;
        this.spacingAfter = Float.NaN;
        this.horizontalOverflow = -1;
        this.verticalOverflow = -1;
        this.lineSpacingRule = -1;
        this.alignment = -1;
        this.rightToLeft = false;
        this.orientation = -1;
        this.cacheValid = new Nullable<Boolean>(Boolean.valueOf(false));
        // Each nested object receives this instance as its owner. EffectList and TextFrameTabStops
        // notify an owner's tracker only when the owner is a PVIObject.
        this.textStyle = new TextStyle(this);
        this.transformState = new TextTransformState(this);
        this.threeDFormat = new ThreeDFormat(this);
        this.tabStops = new TextFrameTabStops(this);
        this.effectList = new EffectList(this);
    }

    final byte getOrientation() {
        return this.orientation;
    }

    final TextTransformState getTransformState() {
        return this.transformState;
    }

    /**
     * Like every setter here except setKeepTextFlat, this stores the value without any range check
     * and then bumps the own version.
     */
    final void setAlignment(final byte value) {
        this.alignment = value;
        this.markChanged();
    }

    final float getSpacingBefore() {
        return this.spacingBefore;
    }

    final void setOrientation(final byte value) {
        this.orientation = value;
        this.markChanged();
    }

    // Lazily computes whether the text is vertical or laid out in more than one column.
    final boolean checkCache() {
        // For example, textVerticalType -1 (unset) with columnCount 0 gives false, while
        // columnCount 2 or any vertical type above 0 gives true. The result is kept until the
        // column count or vertical type is set or copied.
        if (!this.cacheValid.hasValue()) {
            // Seeds false so the two steps below can OR in the vertical-type test and then the
            // column test. Each step builds a new Nullable and copies it back into the cache.
            this.cacheValid = new Nullable<Boolean>(Boolean.valueOf(false));
            Nullable<Boolean> verticalResult;
            if (this.cacheValid.hasValue()) {
                verticalResult = new Nullable<Boolean>(Boolean.valueOf(this.cacheValid.getValueAs(Boolean.TYPE).booleanValue() || this.getTextVerticalType() > 0));
            }
            else {
                verticalResult = new Nullable<Boolean>();
            }
            verticalResult.copyTo(this.cacheValid);
            Nullable<Boolean> columnsResult;
            if (this.cacheValid.hasValue()) {
                columnsResult = new Nullable<Boolean>(Boolean.valueOf(this.cacheValid.getValueAs(Boolean.TYPE).booleanValue() || this.getColumnCount() > 1));
            }
            else {
                columnsResult = new Nullable<Boolean>();
            }
            columnsResult.copyTo(this.cacheValid);
        }
        return this.cacheValid.getValue().booleanValue();
    }

    final float getSpacingAfter() {
        return this.spacingAfter;
    }

    /**
     * Touches only the own counter. Nested objects keep their own versions, which getVersion adds
     * in.
     */
    final void markChanged() {
        ++this.version;
    }

    final TextFrameTabStops getTabStops() {
        return this.tabStops;
    }

    /**
     * Has the same effect as setAutofitType.
     */
    final void setAutofitTypeInternal(final byte value) {
        this.autofitType = value;
        this.markChanged();
    }

    final void setSpacingBefore(final float value) {
        this.spacingBefore = value;
        this.markChanged();
    }

    /**
     * Overwrites the scalar fields and the 3-D, text style, transform and effect state with the
     * source's, without comparing anything to the defaults. The result of getTextStyle is cast to
     * TextStyle. Values not read through the interface come from a cast to TextFrameFormat, or
     * else TextFrameFormatImpl, so any other ITextFrameFormat implementation throws
     * ClassCastException. Tab stops are left as they are. The version is bumped once at the end.
     */
    final void copyFrom(final ITextFrameFormat value) {
        this.threeDFormat.copyFrom(value.getThreeDFormat());
        this.textStyle.copyFrom((TextStyle)value.getTextStyle());
        this.marginLeft = value.getMarginLeft();
        this.marginRight = value.getMarginRight();
        this.marginTop = value.getMarginTop();
        this.marginBottom = value.getMarginBottom();
        this.wrapText = value.getWrapText();
        this.anchoringType = value.getAnchoringType();
        this.centerText = value.getCenterText();
        this.textVerticalType = value.getTextVerticalType();
        this.autofitType = value.getAutofitType();
        this.rotationAngle = value.getRotationAngle();
        TextTransformState sourceTransform;
        // Each such read checks TextFrameFormat first and falls back to TextFrameFormatImpl.
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            sourceTransform = ((TextFrameFormat)value).getTransformState();
        }
        else {
            sourceTransform = ((TextFrameFormatImpl)value).getTransformState();
        }
        this.transformState.copyFrom(sourceTransform);
        int columnCount;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            columnCount = ((TextFrameFormat)value).getColumnCount();
        }
        else {
            columnCount = ((TextFrameFormatImpl)value).getColumnCount();
        }
        this.columnCount = columnCount;
        // Cleared here, after columnCount and textVerticalType have both been copied, because
        // checkCache derives its answer from those two fields.
        this.cacheValid = new Nullable<Boolean>();
        double n;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            n = ((TextFrameFormat)value).getColumnSpacing();
        }
        else {
            n = ((TextFrameFormatImpl)value).getColumnSpacing();
        }
        this.columnSpacing = n;
        byte wordArtFormat;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            wordArtFormat = ((TextFrameFormat)value).getWordArtFormat();
        }
        else {
            wordArtFormat = ((TextFrameFormatImpl)value).getWordArtFormat();
        }
        this.wordArtFormat = wordArtFormat;
        float spacingBefore;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            spacingBefore = ((TextFrameFormat)value).getSpacingBefore();
        }
        else {
            spacingBefore = ((TextFrameFormatImpl)value).getSpacingBefore();
        }
        this.spacingBefore = spacingBefore;
        float spacingAfter;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            spacingAfter = ((TextFrameFormat)value).getSpacingAfter();
        }
        else {
            spacingAfter = ((TextFrameFormatImpl)value).getSpacingAfter();
        }
        this.spacingAfter = spacingAfter;
        byte horizontalOverflow;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            horizontalOverflow = ((TextFrameFormat)value).getHorizontalOverflow();
        }
        else {
            horizontalOverflow = ((TextFrameFormatImpl)value).getHorizontalOverflow();
        }
        this.horizontalOverflow = horizontalOverflow;
        byte textDirection;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            textDirection = ((TextFrameFormat)value).getTextDirection();
        }
        else {
            textDirection = ((TextFrameFormatImpl)value).getTextDirection();
        }
        this.textDirection = textDirection;
        byte verticalOverflow;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            verticalOverflow = ((TextFrameFormat)value).getVerticalOverflow();
        }
        else {
            verticalOverflow = ((TextFrameFormatImpl)value).getVerticalOverflow();
        }
        this.verticalOverflow = verticalOverflow;
        byte lineSpacingRule;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            lineSpacingRule = ((TextFrameFormat)value).getLineSpacingRule();
        }
        else {
            lineSpacingRule = ((TextFrameFormatImpl)value).getLineSpacingRule();
        }
        this.lineSpacingRule = lineSpacingRule;
        byte alignment;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            alignment = ((TextFrameFormat)value).getAlignment();
        }
        else {
            alignment = ((TextFrameFormatImpl)value).getAlignment();
        }
        this.alignment = alignment;
        boolean rightToLeft;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            rightToLeft = ((TextFrameFormat)value).isRightToLeft();
        }
        else {
            rightToLeft = ((TextFrameFormatImpl)value).isRightToLeft();
        }
        this.rightToLeft = rightToLeft;
        byte orientation;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            orientation = ((TextFrameFormat)value).getOrientation();
        }
        else {
            orientation = ((TextFrameFormatImpl)value).getOrientation();
        }
        this.orientation = orientation;
        EffectList sourceEffects;
        if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            sourceEffects = ((TextFrameFormat)value).getEffectList();
        }
        else {
            sourceEffects = ((TextFrameFormatImpl)value).getEffectList();
        }
        // EffectList.copyFrom deep-clones the source data, so the two formats do not share effect
        // data afterward. A source with null effects leaves this list's data unchanged.
        this.getEffectList().copyFrom(sourceEffects);
        this.markChanged();
    }

    final void setRightToLeft(final boolean value) {
        this.rightToLeft = value;
        this.markChanged();
    }

    /**
     * Compares a subset of properties with primitive ==, and compares effect data by reference
     * through isSameEffects. Column count and spacing, before and after spacing, word art, line
     * spacing rule, right-to-left and text style are not compared. The argument must be a
     * TextFrameFormat, or the cast throws ClassCastException.
     */
    final boolean matchesFormat(final IChartTextBlockFormat value) {
        final TextFrameFormat textFrameFormat = (TextFrameFormat)value;
        return this.anchoringType == textFrameFormat.getAnchoringType() && this.centerText == textFrameFormat.getCenterText() && this.textVerticalType == textFrameFormat.getTextVerticalType() && this.rotationAngle == textFrameFormat.getRotationAngle() && this.textDirection == textFrameFormat.getTextDirection() && this.horizontalOverflow == textFrameFormat.getHorizontalOverflow() && this.verticalOverflow == textFrameFormat.getVerticalOverflow() && this.alignment == textFrameFormat.getAlignment() && this.orientation == textFrameFormat.getOrientation() && this.wrapText == textFrameFormat.getWrapText() && this.autofitType == textFrameFormat.getAutofitType() && this.marginTop == textFrameFormat.getMarginTop() && this.marginRight == textFrameFormat.getMarginRight() && this.marginBottom == textFrameFormat.getMarginBottom() && this.marginLeft == textFrameFormat.getMarginLeft() && this.getEffectList().isSameEffects(textFrameFormat.getEffectList());
    }

    final byte getHorizontalOverflow() {
        return this.horizontalOverflow;
    }

    /**
     * Returns false for any object that is not an ITextFrameFormat. For a TextFrameFormatImpl or
     * TextFrameFormat argument, it first checks the extra properties; any other implementation
     * goes straight to the shared interface properties at the end. Effects are never compared.
     */
    public boolean equals(final Object obj) {
        final ITextFrameFormat value = TypeChecker.asType(obj, ITextFrameFormat.class);
        if (null == value) {
            return false;
        }
        if (TypeChecker.isInstanceOf(value, TextFrameFormatImpl.class)) {
            final Nullable<Integer> tabStopVersion = this.getTabStops().getTabStopVersion();
            final TextFrameFormatImpl textFrameFormatImpl = (TextFrameFormatImpl)value;
            // The 3-D format and the tab stop array must be the very same objects. The tab stop
            // version, bytes and floats are compared by value, and text style and transform state
            // are compared through objectEquals.
            if (Nullable.notEquals(tabStopVersion, textFrameFormatImpl.getTabStops().getTabStopVersion()) || this.threeDFormat != textFrameFormatImpl.getThreeDFormat() || this.getTabStops().getTabStopList() != textFrameFormatImpl.getTabStops().getTabStopList() || !Equality.valueEquals(this.getTextDirection(), textFrameFormatImpl.getTextDirection()) || !Equality.valueEquals(this.getVerticalOverflow(), textFrameFormatImpl.getVerticalOverflow()) || !Equality.valueEquals(this.getSpacingBefore(), textFrameFormatImpl.getSpacingBefore()) || !Equality.valueEquals(this.getSpacingAfter(), textFrameFormatImpl.getSpacingAfter()) || !Equality.valueEquals(this.getHorizontalOverflow(), textFrameFormatImpl.getHorizontalOverflow()) || !Equality.valueEquals(this.getLineSpacingRule(), textFrameFormatImpl.getLineSpacingRule()) || !Equality.valueEquals(this.getAlignment(), textFrameFormatImpl.getAlignment()) || !Equality.objectEquals(this.isRightToLeft(), textFrameFormatImpl.isRightToLeft()) || !Equality.valueEquals(this.getOrientation(), textFrameFormatImpl.getOrientation()) || !Equality.objectEquals(this.getTextStyleImpl(), textFrameFormatImpl.getTextStyleImpl()) || !Equality.objectEquals(this.getTransformState(), textFrameFormatImpl.getTransformState())) {
                return false;
            }
        }
        else if (TypeChecker.isInstanceOf(value, TextFrameFormat.class)) {
            final Nullable<Integer> tabStopVersion2 = this.getTabStops().getTabStopVersion();
            final TextFrameFormat textFrameFormat = (TextFrameFormat)value;
            if (Nullable.notEquals(tabStopVersion2, textFrameFormat.getTabStops().getTabStopVersion()) || this.threeDFormat != textFrameFormat.getThreeDFormat() || this.getTabStops().getTabStopList() != textFrameFormat.getTabStops().getTabStopList() || !Equality.valueEquals(this.getTextDirection(), textFrameFormat.getTextDirection()) || !Equality.valueEquals(this.getVerticalOverflow(), textFrameFormat.getVerticalOverflow()) || !Equality.valueEquals(this.getSpacingBefore(), textFrameFormat.getSpacingBefore()) || !Equality.valueEquals(this.getSpacingAfter(), textFrameFormat.getSpacingAfter()) || !Equality.valueEquals(this.getHorizontalOverflow(), textFrameFormat.getHorizontalOverflow()) || !Equality.valueEquals(this.getLineSpacingRule(), textFrameFormat.getLineSpacingRule()) || !Equality.valueEquals(this.getAlignment(), textFrameFormat.getAlignment()) || !Equality.objectEquals(this.isRightToLeft(), textFrameFormat.isRightToLeft()) || !Equality.valueEquals(this.getOrientation(), textFrameFormat.getOrientation()) || !Equality.objectEquals(this.getTextStyleImpl(), textFrameFormat.getTextStyleImpl()) || !Equality.objectEquals(this.getTransformState(), textFrameFormat.getTransformState())) {
                return false;
            }
        }
        // Both branches end here: margins, wrap, anchoring, centering, vertical type, autofit,
        // column count, column spacing and rotation must all match.
        return Equality.doubleEquals(this.getMarginLeft(), value.getMarginLeft()) && Equality.doubleEquals(this.getMarginTop(), value.getMarginTop()) && Equality.doubleEquals(this.getMarginRight(), value.getMarginRight()) && Equality.doubleEquals(this.getMarginBottom(), value.getMarginBottom()) && Equality.valueEquals(this.getWrapText(), value.getWrapText()) && Equality.valueEquals(this.getAnchoringType(), value.getAnchoringType()) && Equality.valueEquals(this.getCenterText(), value.getCenterText()) && Equality.valueEquals(this.getTextVerticalType(), value.getTextVerticalType()) && Equality.valueEquals(this.getAutofitType(), value.getAutofitType()) && Equality.valueEquals(this.getColumnCount(), value.getColumnCount()) && Equality.doubleEquals(this.getColumnSpacing(), value.getColumnSpacing()) && Equality.valueEquals(this.getRotationAngle(), value.getRotationAngle());
    }

    final TextStyle getTextStyleImpl() {
        return this.textStyle;
    }

    final void setTextDirection(final byte value) {
        this.textDirection = value;
        this.markChanged();
    }

    public final byte getAnchoringType() {
        return this.anchoringType;
    }

    public final byte getAutofitType() {
        return this.autofitType;
    }

    public final byte getCenterText() {
        return this.centerText;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    public final double getColumnSpacing() {
        return this.columnSpacing;
    }

    /**
     * Always throws, whatever the state of the instance.
     */
    public final ITextFrameFormatEffectiveData getEffective() {
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    /**
     * Reads and writes for this property go straight to the 3-D format's text flat option.
     */
    public final boolean getKeepTextFlat() {
        return this.threeDFormat.getTextFlatOption().isEnabled();
    }

    public final double getMarginBottom() {
        return this.marginBottom;
    }

    public final double getMarginLeft() {
        return this.marginLeft;
    }

    public final double getMarginRight() {
        return this.marginRight;
    }

    public final double getMarginTop() {
        return this.marginTop;
    }

    public final IPresentationComponent getParent_IPresentationComponent() {
        // If resolve leaves the array slot null, the field stays null and the next call walks the
        // chain again.
        if (this.parentComponent == null) {
            // Walk up from the immediate parent to the nearest presentation component.
            final Class<IPresentationComponent> clazz = IPresentationComponent.class;
            // The one-element array serves as an out parameter for resolve.
            final IPresentationComponent[] array = { this.parentComponent };
            ComponentResolver.resolve(clazz, this.parent, array);
            this.parentComponent = array[0];
        }
        return this.parentComponent;
    }

    public final IParentComponent getParent_Immediate() {
        return this.parent;
    }

    public final float getRotationAngle() {
        return this.rotationAngle;
    }

    public final ITextStyle getTextStyle() {
        return this.getTextStyleImpl();
    }

    public final byte getTextVerticalType() {
        return this.textVerticalType;
    }

    public final IThreeDFormat getThreeDFormat() {
        return this.threeDFormat;
    }

    public final byte getTransform() {
        return this.transformState.getTransform();
    }

    // Sum of the own and nested versions, each step wrapped to an unsigned 32-bit value.
    public final long getVersion() {
        // For example, an own version of 3 plus a text style version of 0xFFFFFFFF gives (3 +
        // 4294967295) & 0xFFFFFFFF = 2, before the remaining three versions are added the same
        // way.
        return ((((this.version & 0xffffffffL) + (this.textStyle.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (this.transformState.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.effectList.getVersionCounter() & 0xffffffffL) & 0xffffffffL)
                + (this.threeDFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    public final byte getWrapText() {
        return this.wrapText;
    }

    final byte getVerticalOverflow() {
        return this.verticalOverflow;
    }

    /**
     * Returns Object's identity hash, since this class extends no other class.
     */
    public int hashCode() {
        return super.hashCode();
    }

    final EffectList getEffectList() {
        return this.effectList;
    }

    final void setWordArtFormat(final byte value) {
        this.wordArtFormat = value;
        this.markChanged();
    }

    final void setSpacingAfter(final float value) {
        this.spacingAfter = value;
        this.markChanged();
    }

    // Copies only the values of the source that differ from the defaults.
    final void copyIfChanged(final ITextFrameFormat value) {
        // The 3-D format and text style are always taken: the 3-D format by a full copy, the text
        // style through mergeFrom.
        this.threeDFormat.copyFrom(value.getThreeDFormat());
        this.textStyle.mergeFrom((TextStyle)value.getTextStyle());
        // Margins are compared with Equality.doubleEquals against DEFAULT's values, and only a
        // source margin that differs replaces this one.
        if (!Equality.doubleEquals(value.getMarginLeft(), TextFrameFormatImpl.DEFAULT.getMarginLeft())) {
            this.marginLeft = value.getMarginLeft();
        }
        if (!Equality.doubleEquals(value.getMarginRight(), TextFrameFormatImpl.DEFAULT.getMarginRight())) {
            this.marginRight = value.getMarginRight();
        }
        if (!Equality.doubleEquals(value.getMarginTop(), TextFrameFormatImpl.DEFAULT.getMarginTop())) {
            this.marginTop = value.getMarginTop();
        }
        if (!Equality.doubleEquals(value.getMarginBottom(), TextFrameFormatImpl.DEFAULT.getMarginBottom())) {
            this.marginBottom = value.getMarginBottom();
        }
        // For example, a source wrapText of -1 equals DEFAULT's value and leaves this field alone,
        // while a source value of 1 is copied.
        if (value.getWrapText() != TextFrameFormatImpl.DEFAULT.getWrapText()) {
            this.wrapText = value.getWrapText();
        }
        if (value.getAnchoringType() != TextFrameFormatImpl.DEFAULT.getAnchoringType()) {
            this.anchoringType = value.getAnchoringType();
        }
        if (value.getCenterText() != TextFrameFormatImpl.DEFAULT.getCenterText()) {
            this.centerText = value.getCenterText();
        }
        if (value.getTextVerticalType() != TextFrameFormatImpl.DEFAULT.getTextVerticalType()) {
            this.textVerticalType = value.getTextVerticalType();
        }
        if (value.getAutofitType() != TextFrameFormatImpl.DEFAULT.getAutofitType()) {
            this.autofitType = value.getAutofitType();
        }
        if (!Equality.valueEquals(value.getRotationAngle(), TextFrameFormatImpl.DEFAULT.getRotationAngle())) {
            this.rotationAngle = value.getRotationAngle();
        }
        // Every check from here on reads through a cast to TextFrameFormat, so a source of any
        // other type, including TextFrameFormatImpl, throws ClassCastException at this point.
        final TextFrameFormat textFrameFormat = (TextFrameFormat)value;
        // The whole transform state is copied only when the source's transform byte differs from
        // DEFAULT's.
        if (textFrameFormat.getTransformState().getTransform() != TextFrameFormatImpl.DEFAULT.getTransformState().getTransform()) {
            this.transformState.copyFrom(textFrameFormat.getTransformState());
        }
        if (textFrameFormat.getColumnCount() != TextFrameFormatImpl.DEFAULT.getColumnCount()) {
            this.columnCount = textFrameFormat.getColumnCount();
        }
        if (!Equality.doubleEquals(textFrameFormat.getColumnSpacing(), TextFrameFormatImpl.DEFAULT.getColumnSpacing())) {
            this.columnSpacing = textFrameFormat.getColumnSpacing();
        }
        if (textFrameFormat.getWordArtFormat() != TextFrameFormatImpl.DEFAULT.getWordArtFormat()) {
            this.wordArtFormat = textFrameFormat.getWordArtFormat();
        }
        if (!Equality.valueEquals(textFrameFormat.getSpacingBefore(), TextFrameFormatImpl.DEFAULT.getSpacingBefore())) {
            this.spacingBefore = textFrameFormat.getSpacingBefore();
        }
        if (!Equality.valueEquals(textFrameFormat.getSpacingAfter(), TextFrameFormatImpl.DEFAULT.getSpacingAfter())) {
            this.spacingAfter = textFrameFormat.getSpacingAfter();
        }
        if (textFrameFormat.getHorizontalOverflow() != TextFrameFormatImpl.DEFAULT.getHorizontalOverflow()) {
            this.horizontalOverflow = textFrameFormat.getHorizontalOverflow();
        }
        if (textFrameFormat.getTextDirection() != TextFrameFormatImpl.DEFAULT.getTextDirection()) {
            this.textDirection = textFrameFormat.getTextDirection();
        }
        if (textFrameFormat.getVerticalOverflow() != TextFrameFormatImpl.DEFAULT.getVerticalOverflow()) {
            this.verticalOverflow = textFrameFormat.getVerticalOverflow();
        }
        if (textFrameFormat.getLineSpacingRule() != TextFrameFormatImpl.DEFAULT.getLineSpacingRule()) {
            this.lineSpacingRule = textFrameFormat.getLineSpacingRule();
        }
        if (textFrameFormat.getAlignment() != TextFrameFormatImpl.DEFAULT.getAlignment()) {
            this.alignment = textFrameFormat.getAlignment();
        }
        if (textFrameFormat.isRightToLeft() != TextFrameFormatImpl.DEFAULT.isRightToLeft()) {
            this.rightToLeft = textFrameFormat.isRightToLeft();
        }
        if (textFrameFormat.getOrientation() != TextFrameFormatImpl.DEFAULT.getOrientation()) {
            this.orientation = textFrameFormat.getOrientation();
        }
        // Compared by reference with DEFAULT's effect data. When they differ, the source's data
        // reference is stored as is, so both formats then share one effect data object; copyFrom
        // deep-clones instead.
        if (textFrameFormat.getEffectList().getEffects() != TextFrameFormatImpl.DEFAULT.getEffectList().getEffects()) {
            this.getEffectList().setEffects(textFrameFormat.getEffectList().getEffects());
        }
        this.markChanged();
        // Cleared because columnCount and textVerticalType may have changed above.
        this.cacheValid = new Nullable<Boolean>();
    }

    /**
     * Reads the same field as getAutofitType.
     */
    final byte getAutofitMode() {
        return this.autofitType;
    }

    final void setHorizontalOverflow(final byte value) {
        this.horizontalOverflow = value;
        this.markChanged();
    }

    final byte getLineSpacingRule() {
        return this.lineSpacingRule;
    }

    final byte getWordArtFormat() {
        return this.wordArtFormat;
    }

    final void setVerticalOverflow(final byte value) {
        this.verticalOverflow = value;
        this.markChanged();
    }

    public final void setAnchoringType(final byte value) {
        this.anchoringType = value;
        this.markChanged();
    }

    public final void setAutofitType(final byte value) {
        this.autofitType = value;
        this.markChanged();
    }

    public final void setCenterText(final byte value) {
        this.centerText = value;
        this.markChanged();
    }

    public final void setColumnCount(final int value) {
        this.columnCount = value;
        this.markChanged();
        // checkCache depends on the column count, so its cached answer is dropped.
        this.cacheValid = new Nullable<Boolean>();
    }

    public final void setColumnSpacing(final double value) {
        this.columnSpacing = value;
        this.markChanged();
    }

    public final void setKeepTextFlat(final boolean value) {
        // Unlike the other setters, this does not call markChanged. Only the 3-D format is
        // touched, so getVersion shows the change only if the 3-D format's own version moves.
        this.threeDFormat.getTextFlatOption().setEnabled(value);
    }

    public final void setMarginBottom(final double value) {
        this.marginBottom = value;
        this.markChanged();
    }

    public final void setMarginLeft(final double value) {
        this.marginLeft = value;
        this.markChanged();
    }

    public final void setMarginRight(final double value) {
        this.marginRight = value;
        this.markChanged();
    }

    public final void setMarginTop(final double value) {
        this.marginTop = value;
        this.markChanged();
    }

    public final void setRotationAngle(final float value) {
        this.rotationAngle = value;
        this.markChanged();
    }

    public final void setTextVerticalType(final byte value) {
        this.textVerticalType = value;
        this.markChanged();
        // checkCache reads the vertical type, so its cached answer is dropped.
        this.cacheValid = new Nullable<Boolean>();
    }

    public final void setTransform(final byte value) {
        // The transform state's version is already counted by getVersion, and the own counter is
        // bumped here as well.
        this.transformState.setTransform(value);
        this.markChanged();
    }

    public final void setWrapText(final byte value) {
        this.wrapText = value;
        this.markChanged();
    }

    final byte getAlignment() {
        return this.alignment;
    }

    final byte getTextDirection() {
        return this.textDirection;
    }

    final void setLineSpacingRule(final byte value) {
        this.lineSpacingRule = value;
        this.markChanged();
    }

    final boolean isRightToLeft() {
        return this.rightToLeft;
    }
}
