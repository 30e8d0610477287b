/*
 * Holds the resolved formatting of one paragraph: bullet, depth, alignment, spacing, line-break
 * and direction flags, margins, indent, default tab size, tabs keyed by position, font alignment
 * and a default portion format, with each scalar kept in a TrackedReference. A new instance starts
 * with every scalar unset: -1 for integral and byte values, NaN for floats. createDefaults and the
 * factories built on it fill in concrete starting values instead. loadFromFormat pulls values from
 * a ParagraphFormat, copyFrom and setEffective copy another instance, inheritLocal resets to the
 * unset markers, and equalsEffective compares every field. resolveEffectiveFor finds the instance
 * a format inherits from by walking to its parent, and applyFormatFonts writes fonts and colours
 * from a shape style or a table cell style into the default portion format.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.images.MathUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectExt;

import java.util.Iterator;

/**
 * Overrides the base class's hooks, most of which delegate to a method here (resolveFromParent to
 * resolveEffectiveFor, matchesLocal to mergeFormat, onLocalDataSet to loadFromFormat, setEffective
 * to copyFrom); the public getters implement IParagraphFormatEffectiveData.
 */
class ParagraphEffectiveData extends com.aspose.slides.AccessibleEffectiveData implements
        IParagraphFormatEffectiveData {
    /**
     * Text-run formatting that applies when a portion sets none; initFields creates it bound to
     * this instance, and the static factories replace it wholesale.
     */
    PortionFormatEffectiveDataImpl defaultPortionFormat;
    /**
     * Bullet settings, created by initFields with this instance as owner, and copied, compared,
     * reset and resolved together with the scalar fields.
     */
    BulletFormatEffectiveData bullet;
    /**
     * These initializers are overwritten, because each constructor calls initFields, which
     * replaces every TrackedReference with one holding the unset marker.
     */
    com.aspose.slides.TrackedReference<Short> depth = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Integer> alignment = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Float> spaceWithin = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Float> spaceBefore = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Float> spaceAfter = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Byte> eastAsianLineBreak = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Byte> rightToLeft = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Byte> latinLineBreak = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Byte> hangingPunctuation = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Float> marginLeft = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Float> marginRight = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Float> indent = new com.aspose.slides.TrackedReference<>();
    com.aspose.slides.TrackedReference<Float> defaultTabSize = new com.aspose.slides.TrackedReference<>();
    /**
     * Tabs keyed by position, so iteration and getTabs give them in ascending position order, with
     * at most one tab per position.
     */
    SortedList<Double, TabEffectiveData> tabs;
    com.aspose.slides.TrackedReference<Integer> fontAlignment = new com.aspose.slides.TrackedReference<>();
    /**
     * A fully defaulted instance; getEmptyInstance returns it, and so does resolveEffectiveFor
     * when a format has no parent.
     */
    private static final ParagraphEffectiveData emptyInstance = createDefaults();
    /**
     * An instance with every field at its unset marker; getEmpty returns this same object on every
     * call.
     */
    private static final ParagraphEffectiveData emptyDefault = newEmpty();
    /**
     * Used only as the receiver for getOrCreate in getCached; its own values are never read here.
     */
    private static final com.aspose.slides.ParagraphEffectiveData emptyCache =
            new com.aspose.slides.ParagraphEffectiveData((ParagraphFormat) null);
    /**
     * Passes the source to the base class, then initFields sets every field to unset; the
     * factories pass a null ParagraphFormat to build an instance with no source.
     */
    ParagraphEffectiveData(ParagraphFormat initial) {
        super(initial);
        initFields();
    }

    ParagraphEffectiveData(EffectiveTextStyle initial) {
        super(initial);
        initFields();
    }

    private static ParagraphEffectiveData newEmpty() {
        return new ParagraphEffectiveData((ParagraphFormat) null);
    }
    /**
     * getCached's factory calls this each time the cache needs a new all-unset instance.
     */
    private static com.aspose.slides.ParagraphEffectiveData newEmptyInstance() {
        return new com.aspose.slides.ParagraphEffectiveData((ParagraphFormat) null);
    }
    static com.aspose.slides.ParagraphEffectiveData getEmpty() {
        return emptyDefault;
    }

    /**
     * Same values as createDefaults, except that the default portion format comes from
     * createSmallDefault rather than createDefaultEffective.
     */
    static com.aspose.slides.ParagraphEffectiveData createInherited() {
        com.aspose.slides.ParagraphEffectiveData result = createDefaults();
        result.defaultPortionFormat = PortionFormatEffectiveDataImpl.createSmallDefault();
        return result;
    }

    /**
     * Gets, through emptyCache.getOrCreate, the instance kept for the given format; when one has
     * to be built, the anonymous factory supplies a new unset instance via newEmptyInstance.
     */
    static com.aspose.slides.ParagraphEffectiveData getCached(ParagraphFormat paragraphFormat) {
        return (com.aspose.slides.ParagraphEffectiveData) emptyCache.getOrCreate(paragraphFormat,
                new EffectiveDataCache.CreateEmptyEffective() {
                    public com.aspose.slides.ParagraphEffectiveData create() {
                        return com.aspose.slides.ParagraphEffectiveData.newEmptyInstance();
                    }

                    // getDelegateId returns a fixed identifier string, and invoke forwards to
                    // create, so both entry points build the same kind of object.
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.ParagraphFormatEffectiveData.CreateEmpty()";
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, 1);
    }

    /**
     * Like createInherited, but the default portion format comes from createThemeDefault.
     */
    static com.aspose.slides.ParagraphEffectiveData createDefaultsFromBase() {
        com.aspose.slides.ParagraphEffectiveData result = createDefaults();
        result.defaultPortionFormat = PortionFormatEffectiveDataImpl.createThemeDefault();
        return result;
    }

    /**
     * Builds an instance whose scalars hold concrete values rather than unset markers. Depth,
     * alignment, space before and after, the four flags, margins, indent and font alignment are
     * zero, space within is 100 and default tab size is 72. Tabs stay empty from initFields, and
     * the bullet and default portion format come from their own factories, replacing the ones
     * initFields made.
     */
    private static com.aspose.slides.ParagraphEffectiveData createDefaults() {
        com.aspose.slides.ParagraphEffectiveData result = new com.aspose.slides.ParagraphEffectiveData((ParagraphFormat) null);
        result.bullet = com.aspose.slides.BulletFormatEffectiveData.createDefault();
        // Real values matter here because the getters unbox and return them directly; for example,
        // getDefaultTabSize on this object returns 72 rather than NaN.
        result.depth.setValue((Short) (short) 0);
        result.alignment.setValue((Integer) 0);
        result.spaceWithin.setValue((Float) (float) (100));
        result.spaceBefore.setValue((Float) (float) (0));
        result.spaceAfter.setValue((Float) (float) (0));
        result.eastAsianLineBreak.setValue((Byte) (byte) 0);
        result.rightToLeft.setValue((Byte) (byte) 0);
        result.latinLineBreak.setValue((Byte) (byte) 0);
        result.hangingPunctuation.setValue((Byte) (byte) 0);
        result.marginLeft.setValue((Float) (float) (0));
        result.marginRight.setValue((Float) (float) (0));
        result.indent.setValue((Float) (float) (0));
        result.defaultTabSize.setValue((Float) (float) (72));
        result.fontAlignment.setValue((Integer) 0);
        result.defaultPortionFormat = PortionFormatEffectiveDataImpl.createDefaultEffective();
        return result;
    }

    /**
     * Replaces every field with a new object: scalar references holding -1 or NaN as the unset
     * marker, an empty tab list, and a new bullet and default portion format owned by this
     * instance. Because the objects are replaced, any reference to the old ones held elsewhere no
     * longer follows this instance.
     */
    void initFields() {
        bullet = new com.aspose.slides.BulletFormatEffectiveData(this);
        depth = new com.aspose.slides.TrackedReference<Short>((Short) (short) -1);
        alignment = new com.aspose.slides.TrackedReference<Integer>((Integer) (-1));
        // NaN serves as the float marker because every comparison with it is false; for example,
        // NaN >= 0 is false, so getSpaceWithin skips the autofit reduction for an unset value.
        spaceWithin = new com.aspose.slides.TrackedReference<Float>((Float) Float.NaN);
        spaceBefore = new com.aspose.slides.TrackedReference<Float>((Float) Float.NaN);
        spaceAfter = new com.aspose.slides.TrackedReference<Float>((Float) Float.NaN);
        eastAsianLineBreak = new com.aspose.slides.TrackedReference<Byte>((Byte) (byte) -1);
        rightToLeft = new com.aspose.slides.TrackedReference<Byte>((Byte) (byte) -1);
        latinLineBreak = new com.aspose.slides.TrackedReference<Byte>((Byte) (byte) -1);
        hangingPunctuation = new com.aspose.slides.TrackedReference<Byte>((Byte) (byte) -1);
        marginLeft = new com.aspose.slides.TrackedReference<Float>((Float) Float.NaN);
        marginRight = new com.aspose.slides.TrackedReference<Float>((Float) Float.NaN);
        indent = new com.aspose.slides.TrackedReference<Float>((Float) Float.NaN);
        defaultTabSize = new com.aspose.slides.TrackedReference<Float>((Float) Float.NaN);
        tabs = new SortedList<Double, TabEffectiveData>();
        fontAlignment = new com.aspose.slides.TrackedReference<Integer>((Integer) (-1));
        defaultPortionFormat = new PortionFormatEffectiveDataImpl(this);
    }

    /**
     * Casts the argument to ParagraphFormat, so another type throws ClassCastException, and
     * returns the result of applyFormatFonts.
     */
    @Override
    boolean isChanged(Object object) {
        com.aspose.slides.ParagraphFormat pf = (ParagraphFormat) object;
        return applyFormatFonts(pf);
    }

    /**
     * Returns the stored line spacing without the autofit reduction that getSpaceWithin may apply.
     */
    final float getRawSpaceWithin() {
        return spaceWithin.getValue();
    }
    /**
     * Returns the fully defaulted shared instance from createDefaults, not the all-unset one from
     * getEmpty.
     */
    com.aspose.slides.ParagraphEffectiveData getEmptyInstance() {
        return emptyInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object paragraphFormat) {
        return resolveEffectiveFor((ParagraphFormat) paragraphFormat);
    }

    /**
     * Picks the effective data a format inherits from by the type of its parent. A format with no
     * parent gets the defaulted emptyInstance, and a paragraph's format gets the text frame
     * style's level for the paragraph's depth. A field's format gets its paragraph's effective
     * data, and a text container's gets its own paragraph format's effective data. Any other
     * parent type throws NotImplementedException.
     */
    com.aspose.slides.ParagraphEffectiveData resolveEffectiveFor(ParagraphFormat paragraphFormat) {
        IPresentationComponent parentObj = paragraphFormat.getParent_IPresentationComponent();
        if (parentObj == null)
            return getEmptyInstance();

        // The branches are tried in this order, so a parent that is a Paragraph takes this branch
        // even if it also implements IFormattedTextContainer.
        if (TypeChecker.isInstance(parentObj, Paragraph.class)) {
            Paragraph prg = (Paragraph) parentObj;
            // A depth of -1 (unset) or 0 reads level 0; a depth of 2 reads level 2.
            return (com.aspose.slides.ParagraphEffectiveData) ((TextStyle) prg.getParentCollection().getParentTextFrame()
                    .getTextFrameFormat().getTextStyle()).getEffective()
                    .getLevel(prg.getParagraphFormat().getDepth() > 0 ? prg.getParagraphFormat().getDepth() : 0);
        } else if (TypeChecker.isInstance(parentObj, Field.class)) {
            Field fld = (Field) parentObj;
            return fld.getParentPortion().getParentParagraph().getFormatInternal().getEffectiveData();
        } else if (TypeChecker.isInstance(parentObj, IFormattedTextContainer.class)) {
            IFormattedTextContainer textContainer = (IFormattedTextContainer) parentObj;
            return ((ParagraphFormat) textContainer.getTextFormat().getParagraphFormat()).getEffectiveData();
        }

        throw new NotImplementedException();
    }

    /**
     * Makes this instance hold the same values as source without sharing its mutable parts. Each
     * scalar copies a duplicate of the source reference, the bullet and default portion format
     * copy in place, and the tabs are rebuilt from new copies.
     */
    void copyFrom(com.aspose.slides.ParagraphEffectiveData source) {
        this.bullet.copyFrom(source.bullet);
        depth.copyValueFrom(source.depth.duplicate());
        alignment.copyValueFrom(source.alignment.duplicate());
        spaceWithin.copyValueFrom(source.spaceWithin.duplicate());
        spaceBefore.copyValueFrom(source.spaceBefore.duplicate());
        spaceAfter.copyValueFrom(source.spaceAfter.duplicate());
        eastAsianLineBreak.copyValueFrom(source.eastAsianLineBreak.duplicate());
        rightToLeft.copyValueFrom(source.rightToLeft.duplicate());
        latinLineBreak.copyValueFrom(source.latinLineBreak.duplicate());
        hangingPunctuation.copyValueFrom(source.hangingPunctuation.duplicate());
        marginLeft.copyValueFrom(source.marginLeft.duplicate());
        marginRight.copyValueFrom(source.marginRight.duplicate());
        indent.copyValueFrom(source.indent.duplicate());
        defaultTabSize.copyValueFrom(source.defaultTabSize.duplicate());
        // Clearing first drops tabs found only here, so the result holds exactly the source's
        // tabs.
        this.tabs.clear();
        {
            Iterator tabs__enum = source.tabs.iterator();
            try {
                while (tabs__enum.hasNext()) {
                    KeyValuePair pair = (KeyValuePair) tabs__enum.next();
                    TabEffectiveData item = new TabEffectiveData();
                    item.copyFrom((TabEffectiveData) pair.getValue());
                    // Each copy is keyed by its own position, the same key loadFromFormat uses.
                    tabs.addItem(Double.valueOf(item.getPosition()), item);
                }
            } finally {
                // Disposes the iterator when it supports IDisposable, whether the loop ends
                // normally or throws.
                if (TypeChecker.isAssignableTo(tabs__enum, IDisposable.class)) {
                    ((IDisposable) tabs__enum).dispose();
                }
            }
        }
        fontAlignment.copyValueFrom(source.fontAlignment.duplicate());
        defaultPortionFormat.copyFrom(source.defaultPortionFormat);
    }

    /**
     * Casts without a type check, so passing another effective data type throws ClassCastException
     * instead of returning false.
     */
    @Override
    boolean isEffectiveEqual(com.aspose.slides.BaseEffectiveData other) {
        return equalsEffective((com.aspose.slides.ParagraphEffectiveData) other);
    }

    /**
     * Merges only the bullet from the format and leaves every other field untouched. When the
     * bullet changed, clearLocalData runs with the format before true is returned.
     */
    boolean mergeFormat(ParagraphFormat paragraphFormat, boolean local) {
        boolean changed = false;

        // Starting from false makes the result exactly the bullet's applyFormat result.
        changed |= bullet.applyFormat(paragraphFormat.getBulletInternal(), local);

        if (changed) {
            clearLocalData(paragraphFormat);
        }

        return changed;
    }

    /**
     * Delegates to mergeFormat, so calling this can change the bullet and clear local data.
     */
    @Override
    boolean matchesLocal(Object paragraphFormat, boolean local) {
        return mergeFormat((ParagraphFormat) paragraphFormat, local);
    }

    /**
     * Returns the defaulted emptyInstance, the same object resolveEffectiveFor gives for a format
     * with no parent.
     */
    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getEmptyInstance();
    }

    /**
     * Loads every field from the format, passing the format along with each value to setIfChanged.
     */
    void loadFromFormat(ParagraphFormat paragraphFormat) {
        // Calls the base class's onLocalDataSet through super, because this class's override calls
        // back into loadFromFormat and an unqualified call would recurse without end.
        super.onLocalDataSet(paragraphFormat);
        bullet.loadFrom(paragraphFormat.getBulletInternal());
        depth.setIfChanged(paragraphFormat, paragraphFormat.getDepthInternal());
        alignment.setIfChanged(paragraphFormat, paragraphFormat.getAlignment());
        spaceWithin.setIfChanged(paragraphFormat, paragraphFormat.getSpaceWithin());
        spaceBefore.setIfChanged(paragraphFormat, paragraphFormat.getSpaceBefore());
        spaceAfter.setIfChanged(paragraphFormat, paragraphFormat.getSpaceAfter());
        eastAsianLineBreak.setIfChanged(paragraphFormat, paragraphFormat.getEastAsianLineBreak());
        rightToLeft.setIfChanged(paragraphFormat, paragraphFormat.getRightToLeft());
        latinLineBreak.setIfChanged(paragraphFormat, paragraphFormat.getLatinLineBreak());
        hangingPunctuation.setIfChanged(paragraphFormat, paragraphFormat.getHangingPunctuation());
        marginLeft.setIfChanged(paragraphFormat, paragraphFormat.getMarginLeft());
        marginRight.setIfChanged(paragraphFormat, paragraphFormat.getMarginRight());
        indent.setIfChanged(paragraphFormat, paragraphFormat.getIndent());
        defaultTabSize.setIfChanged(paragraphFormat, paragraphFormat.getDefaultTabSize());
        // When the format has no tabs, the existing tabs are kept rather than cleared; with one or
        // more, the list is replaced by the format's tabs.
        if (paragraphFormat.getTabCount() > 0) {
            tabs.clear();
            for (int i = 0; i < paragraphFormat.getTabCount(); i++) {
                TabEffectiveData item = new TabEffectiveData();
                item.loadFrom(paragraphFormat.getTabs().get_Item(i));
                // Keying each tab by its position keeps the tabs ordered by position; a later tab
                // at the same position takes the earlier one's place.
                tabs.set_Item(Double.valueOf(item.getPosition()), item);
            }
        }
        fontAlignment.setIfChanged(paragraphFormat, paragraphFormat.getFontAlignment());
        // The default portion format is loaded last, reading its own fields from the format's
        // default portion format.
        defaultPortionFormat.readFormat(paragraphFormat.getDefaultPortionFormatInternal());
    }

    /**
     * The getters return the stored value as is, so an unset field gives its marker: -1 for
     * alignment, depth and font alignment, and NaN for the float values.
     */
    @Override
    public final int getAlignment() {
        return alignment.getValue();
    }
    @Override
    public final IBulletFormatEffectiveData getBullet() {
        return bullet;
    }
    @Override
    public final IPortionFormatEffectiveData getDefaultPortionFormat() {
        return defaultPortionFormat;
    }
    @Override
    public final float getDefaultTabSize() {
        return defaultTabSize.getValue();
    }
    @Override
    public final short getDepth() {
        return depth.getValue();
    }
    /**
     * Only a stored 1 reads true; both 0 and the unset -1 read false, and the same holds for the
     * other three flag getters.
     */
    @Override
    public final boolean getEastAsianLineBreak() {
        return eastAsianLineBreak.getValue() == 1;
    }
    @Override
    public final int getFontAlignment() {
        return fontAlignment.getValue();
    }
    @Override
    public final boolean getHangingPunctuation() {
        return hangingPunctuation.getValue() == 1;
    }
    @Override
    public final float getIndent() {
        return indent.getValue();
    }
    @Override
    public final boolean getLatinLineBreak() {
        return latinLineBreak.getValue() == 1;
    }
    @Override
    public final float getMarginLeft() {
        return marginLeft.getValue();
    }
    @Override
    public final float getMarginRight() {
        return marginRight.getValue();
    }
    @Override
    public final boolean getRightToLeft() {
        return rightToLeft.getValue() == 1;
    }
    @Override
    public final float getSpaceAfter() {
        return spaceAfter.getValue();
    }
    @Override
    public final float getSpaceBefore() {
        return spaceBefore.getValue();
    }
    /**
     * Without a source object the stored value is returned unchanged. With one, a paragraph whose
     * text frame has autofit type 1 gets its line spacing reduced by the frame's line spacing
     * reduction.
     */
    @Override
    public final float getSpaceWithin() {
        boolean isSpaceWithinOverriden = getParent() != null;
        if (!isSpaceWithinOverriden)
            return spaceWithin.getValue();
        // Only a format owned by a paragraph can be reduced; for any other owner the code falls
        // through to the final return.
        Paragraph para = TypeChecker.cast(((ParagraphFormat) getParent()).getParent_ISlideComponent(), Paragraph.class);
        // A negative or NaN stored value skips the reduction and is returned unchanged.
        if (para != null && spaceWithin.getValue() >= 0) {
            // If paragraph has space within set, the line spacing reduction could affect this value
            float reduction;
            // The frame's format holds the autofit type; its effective data the line spacing
            // reduction normal autofit gives (its space after, a fraction; the font scale is its
            // line spacing).
            TextFrameFormat txr = para.getParentCollection().getParentTextFrame().getFrameFormatInternal();
            // Any autofit type other than 1 leaves the value unreduced.
            if (txr.getAutofitType() == 1) {
                reduction = txr.getEffectiveData().getSpaceAfter();
                // The reduction is multiplied by 100 before subtracting. For example, spaceWithin 120
                // with reduction 0.25 gives 120 - 25 = 95.
                float computedSpaceWithin = spaceWithin.getValue() - ((100) * reduction);
                // The clamp stops the result going below zero. For example, spaceWithin 20 with
                // reduction 0.5 gives 20 - 50 = -30, which is returned as 0.
                return MathUtils.clamp(computedSpaceWithin, (float) 0,
                        Float.POSITIVE_INFINITY);
            }
        }
        return spaceWithin.getValue();
    }

    /**
     * Copies the tab values into a new array in ascending position order, and an empty list gives
     * an empty array. Writing to the array does not change the list, though its elements are the
     * stored tab objects.
     */
    @Override
    public final ITabEffectiveData[] getTabs() {
        ITabEffectiveData[] tabs2 = new ITabEffectiveData[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            tabs2[i] = (ITabEffectiveData) tabs.getValues().get_Item(i);
        }
        return tabs2;
    }

    /**
     * Copies every field from the other instance; like isEffectiveEqual, it casts without checking
     * the type.
     */
    @Override
    void setEffective(com.aspose.slides.BaseEffectiveData baseEffectiveData) {
        copyFrom((com.aspose.slides.ParagraphEffectiveData) baseEffectiveData);
    }

    /**
     * Clears the base class's local data for the format, then in two independent steps writes
     * fonts and colours into the default portion format, first from a shape style and then from a
     * table cell style. Returns true when the shape step set fonts or the cell step found cell
     * text properties.
     */
    boolean applyFormatFonts(ParagraphFormat paragraphFormat) {
        boolean applied = false;
        super.clearLocalData(paragraphFormat);
        // parent is null when the format is not owned by a paragraph; shape and pf then stay null
        // and only the cell step can apply.
        Paragraph parent = TypeChecker.cast(paragraphFormat.getParent_IPresentationComponent(), Paragraph.class);
        GeometryShape shape = parent == null ? null
                : TypeChecker.as(parent.getParentCollection().getParentTextFrame().getParent_Immediate(),
                        GeometryShape.class);

        TextFrame frame = parent == null ? null : parent.getParentCollection().getParentTextFrame();
        // As in resolveEffectiveFor, an unset depth (-1) reads level 0.
        IParagraphFormat pf = frame == null ? null
                : frame.getTextFrameFormat().getTextStyle().getLevel(parent.getParagraphFormat().getDepth() > 0 ? parent.getParagraphFormat().getDepth() : 0);

        IFontsEffectiveData fonts = null;

        // The shape step is skipped whenever the paragraph's level in the text frame style is not
        // null.
        if (shape != null && shape.getShapeStyle() != null && pf == null) {
            IShapeStyle ss = shape.getShapeStyle();
            IThemeEffectiveData theme = (paragraphFormat).getSlide().createThemeEffective();

            // Font collection index 1 picks the theme's minor fonts, 2 picks the major fonts, and
            // any other index picks none.
            switch (ss.getFontCollectionIndex()) {
                default:
                    fonts = null;
                    break;
                case 1:
                    fonts = theme.getFontScheme().getMinor();
                    break;
                case 2:
                    fonts = theme.getFontScheme().getMajor();
                    break;
            }

            // Each font is written with the shape style as its source, and applied is set only
            // when a font set was chosen.
            if (fonts != null) {
                defaultPortionFormat.latinFontHolder.setIfChanged(
                        TypeChecker.cast(shape.getShapeStyle(), ShapeStyle.class),
                        TypeChecker.cast(fonts.getLatinFont(), FontData.class));
                defaultPortionFormat.eastAsianFontHolder.setIfChanged(
                        TypeChecker.cast(shape.getShapeStyle(), ShapeStyle.class),
                        TypeChecker.cast(fonts.getEastAsianFont(), FontData.class));
                defaultPortionFormat.complexScriptFontHolder.setIfChanged(
                        TypeChecker.cast(shape.getShapeStyle(), ShapeStyle.class),
                        TypeChecker.cast(fonts.getComplexScriptFont(), FontData.class));
                applied = true;
            }
            // The style's font colour (a:fontRef's colour) as the text's, as a cell style's below.
            defaultPortionFormat.fillFormat.getSolidColorData().setColorIf(ss.getFontColor().getColorType() != -1,
                    (ColorFormat) ss.getFontColor());

        }

        // The cell step runs after the shape step, so its writes to the same holders come later.
        if (paragraphFormat.getParentCell() != null) {
            Cell cPtr = paragraphFormat.getParentCell();
            // Each cell property is written only when it is set: bold and italic when not -1, and
            // the colour when its type is not -1.
            if (cPtr != null && cPtr.getCellStyleData() != null && cPtr.getCellStyleData().getTextProperties() != null) {
                defaultPortionFormat.fontBold.setIf(cPtr.getCellStyleData().getTextProperties().getFontBold() != -1,
                        cPtr.getCellStyleData().getTextProperties(),
                        cPtr.getCellStyleData().getTextProperties().getFontBold());
                defaultPortionFormat.fontItalic.setIf(cPtr.getCellStyleData().getTextProperties().getFontItalic() != -1,
                        cPtr.getCellStyleData().getTextProperties(),
                        cPtr.getCellStyleData().getTextProperties().getFontItalic());
                defaultPortionFormat.fillFormat.getSolidColorData().setColorIf(cPtr.getCellStyleData()
                        .getTextProperties().getFontColor().getColorType() != -1,
                        (ColorFormat) cPtr.getCellStyleData().getTextProperties().getFontColor());

                // Theme fonts are chosen the same way as in the shape step, reusing the fonts
                // variable.
                IThemeEffectiveData theme = (paragraphFormat).getSlide().createThemeEffective();

                switch (cPtr.getCellStyleData().getTextProperties().getFontCollectionIndex()) {
                    default:
                        fonts = null;
                        break;
                    case 1:
                        fonts = theme.getFontScheme().getMinor();
                        break;
                    case 2:
                        fonts = theme.getFontScheme().getMajor();
                        break;
                }

                if (fonts != null) {
                    defaultPortionFormat.latinFontHolder.setIfChanged(cPtr.getCellStyleData().getTextProperties(),
                            TypeChecker.cast(fonts.getLatinFont(), FontData.class));
                    defaultPortionFormat.eastAsianFontHolder.setIfChanged(cPtr.getCellStyleData().getTextProperties(),
                            TypeChecker.cast(fonts.getEastAsianFont(), FontData.class));
                    defaultPortionFormat.complexScriptFontHolder.setIfChanged(cPtr.getCellStyleData().getTextProperties(),
                            TypeChecker.cast(fonts.getComplexScriptFont(), FontData.class));

                }
                // Unlike the shape step, applied is set whenever the cell has text properties,
                // even when no font set was chosen.
                applied = true;
            }

        }
        return applied;
    }

    /**
     * Returns true when other is the same object, or when both hold the same tabs and every other
     * field matches; null gives false.
     */
    boolean equalsEffective(com.aspose.slides.ParagraphEffectiveData other) {
        if (other == null)
            return false;
        if (ObjectExt.referenceEquals(this, other))
            return true;
        // With equal sizes, every key on each side must exist on the other side with an equal tab;
        // a size mismatch returns before any lookup.
        if (this.tabs.size() != other.tabs.size())
            return false;

        Iterator this_tabs_keys__enum = this.tabs.getKeys().iterator();
        try {
            while (this_tabs_keys__enum.hasNext()) {
                double key = TypeChecker.convert(this_tabs_keys__enum.next(), double.class).doubleValue();
                if (!other.tabs.containsKey(key) || !this.tabs.get_Item(key).equalsEffective(other.tabs.get_Item(key)))
                    return false;
            }
        } finally {
            if (TypeChecker.isAssignableTo(this_tabs_keys__enum, IDisposable.class)) {
                ((IDisposable) this_tabs_keys__enum).dispose();
            }
        }
        Iterator other_tabs_keys__enum = other.tabs.getKeys().iterator();
        try {
            while (other_tabs_keys__enum.hasNext()) {
                double key = TypeChecker.convert(other_tabs_keys__enum.next(), double.class).doubleValue();
                if (!this.tabs.containsKey(key) || !other.tabs.get_Item(key).equalsEffective(this.tabs.get_Item(key)))
                    return false;
            }
        } finally {
            if (TypeChecker.isAssignableTo(other_tabs_keys__enum, IDisposable.class)) {
                ((IDisposable) other_tabs_keys__enum).dispose();
            }
        }
        // Scalars are compared with TrackedReference.areEqual, the bullet with equalsData and the
        // default portion format with isEqualEffective; the && chain stops at the first
        // difference.
        return this.bullet.equalsData(other.bullet)
                && com.aspose.slides.TrackedReference.areEqual(this.depth, other.depth)
                && com.aspose.slides.TrackedReference.areEqual(this.alignment,
                other.alignment)
                && com.aspose.slides.TrackedReference.areEqual(this.spaceWithin,
                other.spaceWithin)
                && com.aspose.slides.TrackedReference.areEqual(this.spaceBefore,
                other.spaceBefore)
                && com.aspose.slides.TrackedReference.areEqual(this.spaceAfter,
                other.spaceAfter)
                && com.aspose.slides.TrackedReference.areEqual(this.eastAsianLineBreak,
                other.eastAsianLineBreak)
                && com.aspose.slides.TrackedReference.areEqual(this.rightToLeft,
                other.rightToLeft)
                && com.aspose.slides.TrackedReference.areEqual(this.latinLineBreak,
                other.latinLineBreak)
                && com.aspose.slides.TrackedReference.areEqual(this.hangingPunctuation,
                other.hangingPunctuation)
                && com.aspose.slides.TrackedReference.areEqual(this.marginLeft,
                other.marginLeft)
                && com.aspose.slides.TrackedReference.areEqual(this.marginRight,
                other.marginRight)
                && com.aspose.slides.TrackedReference.areEqual(this.indent, other.indent)
                && com.aspose.slides.TrackedReference.areEqual(this.defaultTabSize,
                other.defaultTabSize)
                && com.aspose.slides.TrackedReference.areEqual(this.fontAlignment,
                other.fontAlignment)
                && this.defaultPortionFormat.isEqualEffective(other.defaultPortionFormat);
    }

    /**
     * Passes the slide to the bullet, then to each tab, then to the default portion format.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide) {
        this.bullet.resolveFontDatas(slide);
        {
            Iterator tabs__enum = this.tabs.getValues().iterator();
            try {
                while (tabs__enum.hasNext()) {
                    TabEffectiveData v = (TabEffectiveData) tabs__enum.next();
                    v.resolveFontDatas(slide);
                }
            } finally {
                if (TypeChecker.isAssignableTo(tabs__enum, IDisposable.class)) {
                    ((IDisposable) tabs__enum).dispose();
                }
            }
        }
        this.defaultPortionFormat.resolveFontDatas(slide);
    }

    /**
     * Walks the same objects as resolveFontDatas, passing the colour key along.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey colorKey) {
        this.bullet.resolveStyledColors(slide, colorKey);
        {
            Iterator tabs__enum = this.tabs.getValues().iterator();
            try {
                while (tabs__enum.hasNext()) {
                    TabEffectiveData v = (TabEffectiveData) tabs__enum.next();
                    v.resolveStyledColors(slide, colorKey);
                }
            } finally {
                if (TypeChecker.isAssignableTo(tabs__enum, IDisposable.class)) {
                    ((IDisposable) tabs__enum).dispose();
                }
            }
        }
        this.defaultPortionFormat.resolveStyledColors(slide, colorKey);
    }

    /**
     * Resets the same fields to the same unset markers as initFields, but through setInitial on
     * the existing objects rather than by replacing them. Tabs are emptied, and the bullet and
     * default portion format reset themselves.
     */
    @Override
    void inheritLocal() {
        this.bullet.inheritLocal();
        this.depth.setInitial((Short) (short) -1);
        this.alignment.setInitial((Integer) (-1));
        this.spaceWithin.setInitial((Float) Float.NaN);
        this.spaceBefore.setInitial((Float) Float.NaN);
        this.spaceAfter.setInitial((Float) Float.NaN);
        this.eastAsianLineBreak.setInitial((Byte) (byte) -1);
        this.rightToLeft.setInitial((Byte) (byte) -1);
        this.latinLineBreak.setInitial((Byte) (byte) -1);
        this.hangingPunctuation.setInitial((Byte) (byte) -1);
        this.marginLeft.setInitial((Float) Float.NaN);
        this.marginRight.setInitial((Float) Float.NaN);
        this.indent.setInitial((Float) Float.NaN);
        this.defaultTabSize.setInitial((Float) Float.NaN);
        this.tabs.clear();
        this.fontAlignment.setInitial((Integer) (-1));
        this.defaultPortionFormat.inheritLocal();
    }

    /**
     * Reloads every field from the format through loadFromFormat; the argument must be a
     * ParagraphFormat.
     */
    @Override
    void onLocalDataSet(Object pFormat) {
        loadFromFormat((ParagraphFormat) pFormat);
    }
}
