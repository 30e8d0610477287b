/*
 * Holds the resolved text frame settings for one TextFrameFormat: margins, wrapping, anchoring,
 * columns, rotation, spacing and several byte-coded flags. Each setting sits in a TrackedReference
 * that starts at an unset marker. createForFormat gets instances through getOrCreate on a shared
 * cache instance. onLocalDataSet then fills them with loadFromFormat, which reads the format and,
 * for a frame inside a table Cell, that cell's anchor values. resolveFromFormat chooses what to
 * inherit from: the layout placeholder's frame, an IOverridableText text block format, or one
 * shared default instance built by createDefault. copyFrom, isEqualTo and inheritLocal cover the
 * same field list and back setEffective, isEffectiveEqual and the inheritance reset.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/**
 * Effective text frame settings for one TextFrameFormat. The same fields are listed in the
 * constructor, createDefault, copyFrom, loadFromFormat, isEqualTo and inheritLocal, so a new property
 * has to be added to each of them.
 */
class TextFrameFormatEffectiveData extends AccessibleEffectiveData implements ITextFrameFormatEffectiveData {
    /**
     * These initializers run before the constructor body, which then replaces every holder with
     * one holding the unset marker, so the holders created here do not survive construction.
     */
    private TrackedReference<Double> marginLeft = new TrackedReference<>();
    private TrackedReference<Double> marginRight = new TrackedReference<>();
    private TrackedReference<Double> marginTop = new TrackedReference<>();
    private TrackedReference<Double> marginBottom = new TrackedReference<>();
    private TrackedReference<Byte> wrapText = new TrackedReference<>();
    private TrackedReference<Byte> anchoringType = new TrackedReference<>();
    private TrackedReference<Byte> centerText = new TrackedReference<>();
    private TrackedReference<Byte> textVerticalType = new TrackedReference<>();
    private TrackedReference<Byte> autofitType = new TrackedReference<>();
    private TrackedReference<Integer> columnCount = new TrackedReference<>();
    private TrackedReference<Double> columnSpacing = new TrackedReference<>();
    private TrackedReference<Byte> verticalOverflow = new TrackedReference<>();
    private TrackedReference<Float> rotationAngle = new TrackedReference<>();
    private TrackedReference<Byte> autoSize = new TrackedReference<>();
    /**
     * Unlike the other settings this is a TextWarpSetting object rather than a holder. It is
     * copied with copyFrom, compared with hasSameValue, cleared with reset, and loadFromFormat
     * writes only its warp value.
     */
    private TextWarpSetting textStyleData;
    private TrackedReference<Float> lineSpacing = new TrackedReference<>();
    private TrackedReference<Float> spaceAfter = new TrackedReference<>();
    private TrackedReference<Byte> wordWrapMode = new TrackedReference<>();
    private TrackedReference<Byte> textDirection = new TrackedReference<>();
    private TrackedReference<Byte> rightToLeft = new TrackedReference<>();
    private TrackedReference<Byte> firstLineIndent = new TrackedReference<>();
    private TrackedReference<Byte> columnSpacingMode = new TrackedReference<>();
    private TrackedReference<Byte> autoKern = new TrackedReference<>();
    /**
     * Set only on the shared instance built by createDefault, and getTextStyle returns null while
     * it is set. copyFrom does not copy this flag, and inheritLocal clears it.
     */
    private boolean isEmpty;

    TextFrameFormatEffectiveData(TextFrameFormat textFrameFormatParent) {
        super(textFrameFormatParent);

        // NaN for floating values and 0xFF for byte values mark a property as unset. inheritLocal writes
        // the same markers back, so the two lists must match. The column count starts at 0 instead
        // of a marker.
        marginLeft = new TrackedReference<Double>(Double.NaN);
        marginRight = new TrackedReference<Double>(Double.NaN);
        marginTop = new TrackedReference<Double>(Double.NaN);
        marginBottom = new TrackedReference<Double>(Double.NaN);

        wrapText = new TrackedReference<Byte>((byte)0xFF);
        anchoringType = new TrackedReference<Byte>((byte)0xFF);
        centerText = new TrackedReference<Byte>((byte)0xFF);
        textVerticalType = new TrackedReference<Byte>((byte)0xFF);
        autofitType = new TrackedReference<Byte>((byte)0xFF);

        columnCount = new TrackedReference<Integer>(0);
        columnSpacing = new TrackedReference<Double>(Double.NaN);
        verticalOverflow = new TrackedReference<Byte>((byte)0xFF);
        rotationAngle = new TrackedReference<Float>(Float.NaN);
        autoSize = new TrackedReference<Byte>((byte)0xFF);

        textStyleData = new TextWarpSetting();

        lineSpacing = new TrackedReference<Float>(Float.NaN);
        spaceAfter = new TrackedReference<Float>(Float.NaN);

        wordWrapMode = new TrackedReference<Byte>((byte)0xFF);
        textDirection = new TrackedReference<Byte>((byte)0xFF);
        rightToLeft = new TrackedReference<Byte>((byte)0xFF);
        firstLineIndent = new TrackedReference<Byte>((byte)0xFF);
        columnSpacingMode = new TrackedReference<Byte>((byte)0xFF);
        autoKern = new TrackedReference<Byte>((byte)0xFF);

        // Every constructed instance starts as not empty. Only createDefault turns the flag on
        // afterwards.
        isEmpty = false;
    }

    /**
     * Built once when the class loads and returned by every getEmpty call, so all instances share
     * this one object and any change to it is seen wherever the default is used.
     */
    private static final TextFrameFormatEffectiveData emptyEffective = TextFrameFormatEffectiveData.createDefault();
    /**
     * An instance with no format, used only to call getOrCreate in createForFormat.
     */
    private static final TextFrameFormatEffectiveData cache = new TextFrameFormatEffectiveData(null);

    /**
     * Overwrites every marker with a concrete default. For example, getWrapText on this instance
     * returns true because wrapText holds 1, while getCenterText returns false because centerText
     * holds 0. Margins are 7.2 left and right and 3.6 top and bottom, there is one column, and
     * line spacing is 1.0.
     */
    private static TextFrameFormatEffectiveData createDefault() {
        TextFrameFormatEffectiveData df = new TextFrameFormatEffectiveData(null);

        df.isEmpty = true;
        df.marginLeft.setValue(7.2);
        df.marginRight.setValue(7.2);
        df.marginTop.setValue(3.6);
        df.marginBottom.setValue(3.6);
        df.wrapText.setValue((byte)1);
        df.anchoringType.setValue((byte)0);
        df.centerText.setValue((byte)0);
        df.textVerticalType.setValue((byte)0);
        df.autofitType.setValue((byte)0);
        df.columnCount.setValue(1);
        df.columnSpacing.setValue(0.0);
        df.verticalOverflow.setValue((byte)0);
        df.rotationAngle.setValue(0.0f);
        df.autoSize.setValue((byte)0);
        df.textStyleData.warp.setValue((byte)0);

        df.lineSpacing.setValue(1.0f);
        df.spaceAfter.setValue(0.0f);

        df.wordWrapMode.setValue((byte)0);
        df.textDirection.setValue((byte)0);
        df.rightToLeft.setValue((byte)0);
        df.firstLineIndent.setValue((byte)0);
        df.columnSpacingMode.setValue((byte)0);
        df.autoKern.setValue((byte)0);

        return df;
    }

    /**
     * Returns an instance whose holders all keep their unset markers and whose isEmpty flag is
     * false. It serves as the factory passed to getOrCreate.
     */
    private static TextFrameFormatEffectiveData createEmpty() {
        return new TextFrameFormatEffectiveData(null);
    }

    /**
     * The result of getOrCreate is cast to this class, so the factory below must produce a
     * TextFrameFormatEffectiveData; the string from getDelegateId names that factory.
     */
    static TextFrameFormatEffectiveData createForFormat(TextFrameFormat textFrameFormat) {
        return (TextFrameFormatEffectiveData)cache.getOrCreate(textFrameFormat, new EffectiveDataCache.CreateEmptyEffective() {
            @Override
            public Object invoke() {
                return createEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.TextFrameFormatEffectiveData.CreateEmpty()";
            }
        }, 1);
    }

    /**
     * Returns the field itself, so a caller that changes the returned object changes this
     * instance.
     */
    final TextWarpSetting getTextStyleData() {
        return textStyleData;
    }

    /**
     * While the holder still carries the marker, this returns NaN.
     */
    final float getLineSpacing() {
        return lineSpacing.getValue();
    }

    final float getSpaceAfter() {
        return spaceAfter.getValue();
    }

    /**
     * Any parent that is not a TextFrameFormat fails this cast with a ClassCastException.
     */
    @Override
    AccessibleEffectiveData resolveFromParent(Object obj) {
        return resolveFromFormat((TextFrameFormat)obj);
    }

    /**
     * Picks the inherited data by walking format, then frame, then the frame's immediate parent. A
     * GeometryShape uses its layout placeholder's frame. A Cell uses the shared default. An
     * IOverridableText uses its text block format. Any other frame parent yields null.
     */
    TextFrameFormatEffectiveData resolveFromFormat(TextFrameFormat textFrameFormatParent) {
        IPresentationComponent textFrameFormatParent_1 = textFrameFormatParent.getParent_IPresentationComponent();

        if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(textFrameFormatParent_1, TextFrame.class)) {
            TextFrame textFrame = (TextFrame)textFrameFormatParent_1;
            if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(textFrame.getParent_Immediate(), GeometryShape.class)) {
                GeometryShape shape = (GeometryShape)textFrame.getParent_Immediate();
                // asType leaves shape null when the placeholder is not a GeometryShape, and the
                // null check below then sends control to the shared default.
                shape = com.aspose.slides.internal.langsupport.CastHelper.asType(shape.findLayoutPlaceholder(), GeometryShape.class);
                if (shape != null) {
                    // Take the effective data from the text frame of the related shape, if it has one
                    TextFrame tf = null;
                    if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(shape, AutoShape.class)) {
                        tf = (TextFrame)((AutoShape)shape).getTextFrame();
                    } else if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(shape, SmartArtShape.class)) {
                        tf = (TextFrame)((SmartArtShape)shape).getTextFrame();
                    }

                    if (tf != null) {
                        return ((TextFrameFormat)tf.getTextFrameFormat()).getEffectiveData();
                    }
                }

                // Reached when no placeholder shape was found or when that shape is neither an
                // AutoShape nor a SmartArtShape with a frame.
                return getEmpty();
            } else if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(textFrame.getParent_Immediate(), Cell.class)) {
                return getEmpty();
            } else if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(textFrame.getParent_Immediate(), IOverridableText.class)) {
                IOverridableText cell = (IOverridableText)textFrame.getParent_Immediate();

                // Inherits from the effective data of the text block format of this parent's text
                // format.
                return ((TextFrameFormat)cell.getTextFormat().getTextBlockFormat()).getEffectiveData();
            } else {
                // A frame under any other parent has nothing to inherit from.
                return null;
            }
        } else if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(textFrameFormatParent_1, IFormattedTextContainer.class)) {
            IFormattedTextContainer sc = (IFormattedTextContainer)textFrameFormatParent_1;
            Chart chart = (Chart)sc.getChart();

            throw new NotImplementedException();
        } else if (textFrameFormatParent_1 == null) {
            throw new com.aspose.slides.exceptions.Exception("textFrameFormatParent must not be null");
        } else {
            throw new NotImplementedException();
        }
    }

    /**
     * Copies values field by field and leaves the parent and isEmpty untouched. Copying from the
     * shared default therefore still gives an instance whose getTextStyle reads through its own
     * parent.
     */
    void copyFrom(TextFrameFormatEffectiveData src) {
        marginLeft.copyValueFrom(src.marginLeft.duplicate());
        marginRight.copyValueFrom(src.marginRight.duplicate());
        marginTop.copyValueFrom(src.marginTop.duplicate());
        marginBottom.copyValueFrom(src.marginBottom.duplicate());

        wrapText.copyValueFrom(src.wrapText.duplicate());
        anchoringType.copyValueFrom(src.anchoringType.duplicate());
        centerText.copyValueFrom(src.centerText.duplicate());
        textVerticalType.copyValueFrom(src.textVerticalType.duplicate());
        autofitType.copyValueFrom(src.autofitType.duplicate());

        columnCount.copyValueFrom(src.columnCount.duplicate());
        columnSpacing.copyValueFrom(src.columnSpacing.duplicate());
        verticalOverflow.copyValueFrom(src.verticalOverflow.duplicate());
        rotationAngle.copyValueFrom(src.rotationAngle.duplicate());
        autoSize.copyValueFrom(src.autoSize.duplicate());

        // textStyleData is copied through its own method, not through an TrackedReference holder.
        textStyleData.copyFrom(src.textStyleData);

        lineSpacing.copyValueFrom(src.lineSpacing.duplicate());
        spaceAfter.copyValueFrom(src.spaceAfter.duplicate());

        wordWrapMode.copyValueFrom(src.wordWrapMode.duplicate());
        textDirection.copyValueFrom(src.textDirection.duplicate());
        rightToLeft.copyValueFrom(src.rightToLeft.duplicate());
        firstLineIndent.copyValueFrom(src.firstLineIndent.duplicate());
        columnSpacingMode.copyValueFrom(src.columnSpacingMode.duplicate());
        autoKern.copyValueFrom(src.autoKern.duplicate());
    }

    /**
     * The argument is cast to this class, so comparing against another effective data type throws
     * ClassCastException rather than returning false.
     */
    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj) {
        return isEqualTo((TextFrameFormatEffectiveData)obj);
    }

    final byte getTextDirection() {
        return this.textDirection.getValue();
    }

    /**
     * Returns the same shared default that resolveFromFormat uses for Cell frames and for shapes
     * without a usable placeholder.
     */
    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getEmpty();
    }

    @Override
    public final byte getAnchoringType() {
        return anchoringType.getValue();
    }

    @Override
    public final byte getAutofitType() {
        return autofitType.getValue();
    }

    /**
     * Only the byte 1 gives true. The unset marker (byte)0xFF equals -1, so an unresolved value
     * reads as false.
     */
    @Override
    public final boolean getCenterText() {
        return centerText.getValue() == 1;
    }

    /**
     * The unset state here is 0, not a marker, so a count of 0 means no value was resolved.
     */
    @Override
    public final int getColumnCount() {
        return columnCount.getValue();
    }

    /**
     * The stored Double is unboxed and then narrowed to float, which can lose precision. For
     * example, 0.1 becomes the float nearest to it, about 0.10000000149.
     */
    @Override
    public final float getColumnSpacing() {
        return (float)(double) columnSpacing.getValue();
    }

    @Override
    public final double getMarginBottom() {
        return marginBottom.getValue();
    }

    @Override
    public final double getMarginLeft() {
        return marginLeft.getValue();
    }

    @Override
    public final double getMarginRight() {
        return marginRight.getValue();
    }

    @Override
    public final double getMarginTop() {
        return marginTop.getValue();
    }

    @Override
    public final ITextStyleEffectiveData getTextStyle() {
        // Null for the shared fallback instance. Otherwise it is read through the owning format's
        // text style.
        return (!isEmpty) ? ((TextFrameFormat) getParent())
            .getTextStyle().getEffective() : null;
    }

    @Override
    public final byte getTextVerticalType() {
        return textVerticalType.getValue();
    }

    /**
     * True only when the stored byte is 1, as it is in the shared default.
     */
    @Override
    public final boolean getWrapText() {
        return wrapText.getValue() == 1;
    }

    /**
     * Reads the holder that loadFromFormat fills from getLineSpacingRule; it is true only when
     * that value is 1.
     */
    final boolean isRightToLeft() {
        return this.rightToLeft.getValue() == 1;
    }

    /**
     * Goes through copyFrom, so this instance's parent and isEmpty flag stay as they were.
     */
    @Override
    void setEffective(BaseEffectiveData effectiveData) {
        copyFrom((TextFrameFormatEffectiveData)effectiveData);
    }

    void loadFromFormat(TextFrameFormat textFrameFormat) {
        // The base class's onLocalDataSet runs before any field below is filled.
        super.onLocalDataSet(textFrameFormat);

        // tf is non-null only when the format's immediate parent is a TextFrame, and cell is
        // non-null only when that frame sits directly in a table Cell.
        TextFrame tf = com.aspose.slides.internal.langsupport.CastHelper.asType(textFrameFormat.getParent_Immediate(), TextFrame.class);
        Cell cell = null;
        if(tf != null)
            cell = com.aspose.slides.internal.langsupport.CastHelper.asType(tf.getParent_Immediate(), Cell.class);
        
        marginLeft.setIfChanged(textFrameFormat, textFrameFormat.getMarginLeft());
        marginRight.setIfChanged(textFrameFormat, textFrameFormat.getMarginRight());
        marginTop.setIfChanged(textFrameFormat, textFrameFormat.getMarginTop());
        marginBottom.setIfChanged(textFrameFormat, textFrameFormat.getMarginBottom());

        wrapText.setIfChanged(textFrameFormat, textFrameFormat.getWrapText());
        anchoringType.setIfChanged(textFrameFormat, textFrameFormat.getAnchoringType());
        // For a cell frame, the cell's anchor type is passed after the format's value, with the
        // cell as the owner argument, so the cell's value is the last one given to the holder.
        if (cell != null)
            anchoringType.setIfChanged(cell, cell.getTextAnchorType());
        centerText.setIfChanged(textFrameFormat, textFrameFormat.getCenterText());
        if (cell != null)
            centerText.setIfChanged(cell, cell.getAnchorCenter() ? (byte)1 : (byte)0);
        textVerticalType.setIfChanged(textFrameFormat, textFrameFormat.getTextVerticalType());
        autofitType.setIfChanged(textFrameFormat, textFrameFormat.getAutofitType());

        columnCount.setIfChanged(textFrameFormat, textFrameFormat.getColumnCount());
        columnSpacing.setIfChanged(textFrameFormat, textFrameFormat.getColumnSpacing());
        verticalOverflow.setIfChanged(textFrameFormat, textFrameFormat.getVerticalOverflow());
        rotationAngle.setIfChanged(textFrameFormat, textFrameFormat.getRotationAngle());
        // autoSize is filled from getWordArtFormat, and getAutoSize-style readers of this holder
        // see that value.
        autoSize.setIfChanged(textFrameFormat, textFrameFormat.getWordArtFormat());

        // The frame's text warp (its transform) is kept in textStyleData.
        textStyleData.warp.setValue(textFrameFormat.getTransform());

        // lineSpacing takes its value from getSpacingBefore, and getLineSpacing returns it;
        // spaceAfter comes from getSpacingAfter.
        lineSpacing.setIfChanged(textFrameFormat, textFrameFormat.getSpacingBefore());
        spaceAfter.setIfChanged(textFrameFormat, textFrameFormat.getSpacingAfter());

        // Several holders are filled from getters with other names. wordWrapMode comes from
        // getHorizontalOverflow, firstLineIndent from getAlignment and autoKern from
        // getOrientation. The getters of this class return exactly those values.
        wordWrapMode.setIfChanged(textFrameFormat, textFrameFormat.getHorizontalOverflow());
        textDirection.setIfChanged(textFrameFormat, textFrameFormat.getTextDirection());
        rightToLeft.setIfChanged(textFrameFormat, textFrameFormat.getLineSpacingRule());
        firstLineIndent.setIfChanged(textFrameFormat, textFrameFormat.getAlignment());
        // The value is inverted: 1 is stored when isRightToLeft() returns false, and 0 when it returns
        // true.
        columnSpacingMode.setIfChanged(textFrameFormat, (byte)(!textFrameFormat.isRightToLeft() ? 1 : 0));
        autoKern.setIfChanged(textFrameFormat, textFrameFormat.getOrientation());
    }

    /**
     * Returns false for null and true for the same object. Otherwise it compares each field in
     * order and stops at the first mismatch. Neither isEmpty nor the parent is compared, so the
     * shared default can equal a loaded instance that holds the same values.
     */
    boolean isEqualTo(TextFrameFormatEffectiveData otherEff) {
        if (otherEff == null)
            return false;

        if (com.aspose.slides.ms.System.ObjectEquality.sameReference(this, otherEff))
            return true;

        return TrackedReference.areEqual(marginLeft, otherEff.marginLeft) &&
                TrackedReference.areEqual(marginRight, otherEff.marginRight) &&
                TrackedReference.areEqual(marginTop, otherEff.marginTop) &&
                TrackedReference.areEqual(marginBottom, otherEff.marginBottom) &&
                TrackedReference.areEqual(wrapText, otherEff.wrapText) &&
                TrackedReference.areEqual(anchoringType, otherEff.anchoringType) &&
                TrackedReference.areEqual(centerText, otherEff.centerText) &&
                TrackedReference.areEqual(textVerticalType, otherEff.textVerticalType) &&
                TrackedReference.areEqual(autofitType, otherEff.autofitType) &&
                TrackedReference.areEqual(columnCount, otherEff.columnCount) &&
                TrackedReference.areEqual(columnSpacing, otherEff.columnSpacing) &&
                TrackedReference.areEqual(verticalOverflow, otherEff.verticalOverflow) &&
                TrackedReference.areEqual(rotationAngle, otherEff.rotationAngle) &&
                TrackedReference.areEqual(autoSize, otherEff.autoSize) &&
                textStyleData.hasSameValue(otherEff.textStyleData) &&
                TrackedReference.areEqual(lineSpacing, otherEff.lineSpacing) &&
                TrackedReference.areEqual(spaceAfter, otherEff.spaceAfter) &&
                TrackedReference.areEqual(wordWrapMode, otherEff.wordWrapMode) &&
                TrackedReference.areEqual(textDirection, otherEff.textDirection) &&
                TrackedReference.areEqual(rightToLeft, otherEff.rightToLeft) &&
                TrackedReference.areEqual(firstLineIndent, otherEff.firstLineIndent) &&
                TrackedReference.areEqual(columnSpacingMode, otherEff.columnSpacingMode) &&
                TrackedReference.areEqual(autoKern, otherEff.autoKern);
    }

    /**
     * Reads the holder filled from getOrientation; it is true only when that byte is 1, and the
     * marker 0xFF reads as false.
     */
    final boolean isAutoKern() {
        return autoKern.getValue() == 1;
    }

    /**
     * No field in this class holds font data, so this override does nothing.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }

    /**
     * No field in this class holds colours, so this override does nothing.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey ap) {
    }

    /**
     * An instance method only to satisfy callers that go through an object; it always returns the
     * static default.
     */
    TextFrameFormatEffectiveData getEmpty() {
        return emptyEffective;
    }

    /**
     * Puts back the same markers the constructor uses, including a column count of 0, but through
     * setInitial on the existing holders instead of new ones. It also resets textStyleData and
     * clears isEmpty.
     */
    @Override
    void inheritLocal() {
        marginLeft.setInitial(Double.NaN);
        marginRight.setInitial(Double.NaN);
        marginTop.setInitial(Double.NaN);
        marginBottom.setInitial(Double.NaN);

        wrapText.setInitial((byte)0xFF);
        anchoringType.setInitial((byte)0xFF);
        centerText.setInitial((byte)0xFF);
        textVerticalType.setInitial((byte)0xFF);
        autofitType.setInitial((byte)0xFF);

        columnCount.setInitial(0);
        columnSpacing.setInitial(Double.NaN);
        verticalOverflow.setInitial((byte)0xFF);
        rotationAngle.setInitial(Float.NaN);
        autoSize.setInitial((byte)0xFF);

        lineSpacing.setInitial(Float.NaN);
        spaceAfter.setInitial(Float.NaN);

        wordWrapMode.setInitial((byte)0xFF);
        textDirection.setInitial((byte)0xFF);
        rightToLeft.setInitial((byte)0xFF);
        firstLineIndent.setInitial((byte)0xFF);
        columnSpacingMode.setInitial((byte)0xFF);
        autoKern.setInitial((byte)0xFF);

        textStyleData.reset();
        isEmpty = false;
    }

    /**
     * The owner must be a TextFrameFormat or the cast fails. The base class's onLocalDataSet is
     * reached only through the super call at the top of loadFromFormat.
     */
    @Override
    void onLocalDataSet(Object owner) {
        loadFromFormat((TextFrameFormat)owner);
    }
}
