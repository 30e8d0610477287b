package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/**
 * Effective text frame settings for one TextFrameFormat. The same fields are listed in the
 * constructor, createDefault, copyFrom, loadFromFormat, isEqualTo and try__4, so a new property
 * has to be added to each of them.
 */
class TextFrameFormatEffectiveData extends AccessibleEffectiveData implements ITextFrameFormatEffectiveData {
    private auw<Double> marginLeft = new auw<>();
    private auw<Double> marginRight = new auw<>();
    private auw<Double> marginTop = new auw<>();
    private auw<Double> marginBottom = new auw<>();
    private auw<Byte> wrapText = new auw<>();
    private auw<Byte> anchoringType = new auw<>();
    private auw<Byte> centerText = new auw<>();
    private auw<Byte> textVerticalType = new auw<>();
    private auw<Byte> autofitType = new auw<>();
    private auw<Integer> columnCount = new auw<>();
    private auw<Double> columnSpacing = new auw<>();
    private auw<Byte> verticalOverflow = new auw<>();
    private auw<Float> rotationAngle = new auw<>();
    private auw<Byte> autoSize = new auw<>();
    private ajm textStyleData;
    private auw<Float> lineSpacing = new auw<>();
    private auw<Float> spaceAfter = new auw<>();
    private auw<Byte> wordWrapMode = new auw<>();
    private auw<Byte> textDirection = new auw<>();
    private auw<Byte> rightToLeft = new auw<>();
    private auw<Byte> firstLineIndent = new auw<>();
    private auw<Byte> columnSpacingMode = new auw<>();
    private auw<Byte> autoKern = new auw<>();
    /**
     * Set only on the shared instance built by createDefault, and getTextStyle returns null while
     * it is set. copyFrom does not copy this flag, and try__4 clears it.
     */
    private boolean isEmpty;

    TextFrameFormatEffectiveData(TextFrameFormat textFrameFormatParent) {
        super(textFrameFormatParent);

        // NaN for floating values and 0xFF for byte values mark a property as unset. try__4 writes
        // the same markers back, so the two lists must match. The column count starts at 0 instead
        // of a marker.
        marginLeft = new auw<Double>(Double.NaN);
        marginRight = new auw<Double>(Double.NaN);
        marginTop = new auw<Double>(Double.NaN);
        marginBottom = new auw<Double>(Double.NaN);

        wrapText = new auw<Byte>((byte)0xFF);
        anchoringType = new auw<Byte>((byte)0xFF);
        centerText = new auw<Byte>((byte)0xFF);
        textVerticalType = new auw<Byte>((byte)0xFF);
        autofitType = new auw<Byte>((byte)0xFF);

        columnCount = new auw<Integer>(0);
        columnSpacing = new auw<Double>(Double.NaN);
        verticalOverflow = new auw<Byte>((byte)0xFF);
        rotationAngle = new auw<Float>(Float.NaN);
        autoSize = new auw<Byte>((byte)0xFF);

        textStyleData = new ajm();

        lineSpacing = new auw<Float>(Float.NaN);
        spaceAfter = new auw<Float>(Float.NaN);

        wordWrapMode = new auw<Byte>((byte)0xFF);
        textDirection = new auw<Byte>((byte)0xFF);
        rightToLeft = new auw<Byte>((byte)0xFF);
        firstLineIndent = new auw<Byte>((byte)0xFF);
        columnSpacingMode = new auw<Byte>((byte)0xFF);
        autoKern = new auw<Byte>((byte)0xFF);

        isEmpty = false;
    }

    /**
     * Built once when the class loads, holding the fallback values. getEmpty returns this instance
     * for frames with no related source.
     */
    private static final TextFrameFormatEffectiveData emptyEffective = TextFrameFormatEffectiveData.createDefault();
    /**
     * An instance with no format, used only to call do__13 in createForFormat.
     */
    private static final TextFrameFormatEffectiveData cache = new TextFrameFormatEffectiveData(null);

    private static TextFrameFormatEffectiveData createDefault() {
        TextFrameFormatEffectiveData df = new TextFrameFormatEffectiveData(null);

        // Marks this instance so that getTextStyle returns null for it.
        df.isEmpty = true;
        // The fallback values are 7.2 for the left and right margins and 3.6 for the top and
        // bottom. Wrapping is on (1), there is one column with 0 spacing, and line spacing is 1.0.
        // Every other byte setting is 0.
        df.marginLeft.if__5(7.2);
        df.marginRight.if__5(7.2);
        df.marginTop.if__5(3.6);
        df.marginBottom.if__5(3.6);
        df.wrapText.if__5((byte)1);
        df.anchoringType.if__5((byte)0);
        df.centerText.if__5((byte)0);
        df.textVerticalType.if__5((byte)0);
        df.autofitType.if__5((byte)0);
        df.columnCount.if__5(1);
        df.columnSpacing.if__5(0.0);
        df.verticalOverflow.if__5((byte)0);
        df.rotationAngle.if__5(0.0f);
        df.autoSize.if__5((byte)0);
        df.textStyleData.do__4.if__5((byte)0);

        df.lineSpacing.if__5(1.0f);
        df.spaceAfter.if__5(0.0f);

        df.wordWrapMode.if__5((byte)0);
        df.textDirection.if__5((byte)0);
        df.rightToLeft.if__5((byte)0);
        df.firstLineIndent.if__5((byte)0);
        df.columnSpacingMode.if__5((byte)0);
        df.autoKern.if__5((byte)0);

        return df;
    }

    private static TextFrameFormatEffectiveData createEmpty() {
        return new TextFrameFormatEffectiveData(null);
    }

    static TextFrameFormatEffectiveData createForFormat(TextFrameFormat textFrameFormat) {
        // New instances come from createEmpty, which holds only the unset markers, not the
        // fallback values of createDefault.
        return (TextFrameFormatEffectiveData)cache.do__13(textFrameFormat, new EffectiveDataCache.CreateEmptyEffective() {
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

    final ajm getTextStyleData() {
        return textStyleData;
    }

    final float getLineSpacing() {
        return lineSpacing.do__5();
    }

    final float getSpaceAfter() {
        return spaceAfter.do__5();
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object obj) {
        return resolveFromFormat((TextFrameFormat)obj);
    }

    /**
     * Chooses where the effective data comes from based on what owns the text frame. A null
     * argument fails on its first call.
     */
    TextFrameFormatEffectiveData resolveFromFormat(TextFrameFormat textFrameFormatParent) {
        IPresentationComponent textFrameFormatParent_1 = textFrameFormatParent.getParent_IPresentationComponent();

        if (com.aspose.slides.internal.mh.for_.if__7(textFrameFormatParent_1, TextFrame.class)) {
            TextFrame textFrame = (TextFrame)textFrameFormatParent_1;
            if (com.aspose.slides.internal.mh.for_.if__7(textFrame.getParent_Immediate(), GeometryShape.class)) {
                GeometryShape shape = (GeometryShape)textFrame.getParent_Immediate();
                shape = ((GeometryShape)com.aspose.slides.internal.mh.for_.do__15(shape.private__2(), GeometryShape.class));
                // A null shape skips the lookup and falls through to the shared fallback instance.
                if (shape != null) {
                    // Take the effective data from the text frame of the related shape, if it has one
                    TextFrame tf = null;
                    if (com.aspose.slides.internal.mh.for_.if__7(shape, AutoShape.class)) {
                        tf = ((AutoShape)shape).ad_();
                    } else if (com.aspose.slides.internal.mh.for_.if__7(shape, SmartArtShape.class)) {
                        tf = ((SmartArtShape)shape).for__8();
                    }

                    if (tf != null) {
                        return tf.do__4.while__2();
                    }
                }

                // Reached when there is no related shape, when it is neither an AutoShape nor a
                // SmartArtShape, or when it has no text frame.
                return getEmpty();
            } else if (com.aspose.slides.internal.mh.for_.if__7(textFrame.getParent_Immediate(), Cell.class)) {
                // Table cells always get the shared fallback instance here.
                return getEmpty();
            } else if (com.aspose.slides.internal.mh.for_.if__7(textFrame.getParent_Immediate(), IOverridableText.class)) {
                IOverridableText cell = (IOverridableText)textFrame.getParent_Immediate();

                return ((TextFrameFormat)cell.getTextFormat().getTextBlockFormat()).while__2();
            } else {
                // Any other owner of the text frame gives null.
                return null;
            }
        } else if (com.aspose.slides.internal.mh.for_.if__7(textFrameFormatParent_1, IFormattedTextContainer.class)) {
            // Chart text containers are not handled, and this branch always throws.
            IFormattedTextContainer sc = (IFormattedTextContainer)textFrameFormatParent_1;
            Chart chart = (Chart)sc.getChart();

            throw new NotImplementedException();
        } else if (textFrameFormatParent_1 == null) {
            throw new com.aspose.slides.exceptions.Exception("textFrameFormatParent must not be null");
        } else {
            throw new NotImplementedException();
        }
    }

    void copyFrom(TextFrameFormatEffectiveData src) {
        marginLeft.do__6(src.marginLeft.if__4());
        marginRight.do__6(src.marginRight.if__4());
        marginTop.do__6(src.marginTop.if__4());
        marginBottom.do__6(src.marginBottom.if__4());

        wrapText.do__6(src.wrapText.if__4());
        anchoringType.do__6(src.anchoringType.if__4());
        centerText.do__6(src.centerText.if__4());
        textVerticalType.do__6(src.textVerticalType.if__4());
        autofitType.do__6(src.autofitType.if__4());

        columnCount.do__6(src.columnCount.if__4());
        columnSpacing.do__6(src.columnSpacing.if__4());
        verticalOverflow.do__6(src.verticalOverflow.if__4());
        rotationAngle.do__6(src.rotationAngle.if__4());
        autoSize.do__6(src.autoSize.if__4());

        // textStyleData is copied through its own method, not through an auw holder.
        textStyleData.do__10(src.textStyleData);

        lineSpacing.do__6(src.lineSpacing.if__4());
        spaceAfter.do__6(src.spaceAfter.if__4());

        wordWrapMode.do__6(src.wordWrapMode.if__4());
        textDirection.do__6(src.textDirection.if__4());
        rightToLeft.do__6(src.rightToLeft.if__4());
        firstLineIndent.do__6(src.firstLineIndent.if__4());
        columnSpacingMode.do__6(src.columnSpacingMode.if__4());
        autoKern.do__6(src.autoKern.if__4());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj) {
        return isEqualTo((TextFrameFormatEffectiveData)obj);
    }

    final byte getTextDirection() {
        return this.textDirection.do__5();
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getEmpty();
    }

    @Override
    public final byte getAnchoringType() {
        return anchoringType.do__5();
    }

    @Override
    public final byte getAutofitType() {
        return autofitType.do__5();
    }

    @Override
    public final boolean getCenterText() {
        // True only when the stored byte is exactly 1, so the unset marker 0xFF reads as false.
        // The same holds for getWrapText, isRightToLeft and isAutoKern.
        return centerText.do__5() == 1;
    }

    @Override
    public final int getColumnCount() {
        return columnCount.do__5();
    }

    @Override
    public final float getColumnSpacing() {
        // The value is stored as a double and returned narrowed to float, so any precision beyond
        // float is dropped.
        return (float)(double) columnSpacing.do__5();
    }

    @Override
    public final double getMarginBottom() {
        return marginBottom.do__5();
    }

    @Override
    public final double getMarginLeft() {
        return marginLeft.do__5();
    }

    @Override
    public final double getMarginRight() {
        return marginRight.do__5();
    }

    @Override
    public final double getMarginTop() {
        return marginTop.do__5();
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
        return textVerticalType.do__5();
    }

    @Override
    public final boolean getWrapText() {
        return wrapText.do__5() == 1;
    }

    final boolean isRightToLeft() {
        return this.rightToLeft.do__5() == 1;
    }

    @Override
    void setEffective(BaseEffectiveData effectiveData) {
        copyFrom((TextFrameFormatEffectiveData)effectiveData);
    }

    void loadFromFormat(TextFrameFormat textFrameFormat) {
        // The base class's try__3 runs before any field below is filled.
        super.onLocalDataSet(textFrameFormat);

        TextFrame tf = (TextFrame)com.aspose.slides.internal.mh.for_.do__15(textFrameFormat.getParent_Immediate(), TextFrame.class);
        Cell cell = null;
        // cell stays null when tf is null, and the cell lines below are skipped whenever cell is
        // null.
        if(tf != null)
            cell = com.aspose.slides.internal.mh.for_.do__15(tf.getParent_Immediate(), Cell.class);
        
        marginLeft.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getMarginLeft());
        marginRight.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getMarginRight());
        marginTop.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getMarginTop());
        marginBottom.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getMarginBottom());

        wrapText.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getWrapText());
        anchoringType.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getAnchoringType());
        // The cell's anchor is passed after the frame's own value, with the cell given as the
        // source. Keep this order.
        if (cell != null)
            anchoringType.do__7(cell, cell.getTextAnchorType());
        centerText.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getCenterText());
        // Anchor centering from the cell is passed as 1 or 0, again after the frame's own value.
        if (cell != null)
            centerText.do__7(cell, cell.getAnchorCenter() ? (byte)1 : (byte)0);
        textVerticalType.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getTextVerticalType());
        autofitType.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getAutofitType());

        columnCount.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getColumnCount());
        columnSpacing.do__7(textFrameFormat, (double)((TextFrameFormat)textFrameFormat).getColumnSpacing());
        verticalOverflow.do__7(textFrameFormat, (byte)((TextFrameFormat)textFrameFormat).case__2());
        rotationAngle.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).getRotationAngle());
        autoSize.do__7(textFrameFormat, (byte)((TextFrameFormat)textFrameFormat).char__2());

        textStyleData.do__9((ajm)((TextFrameFormat)textFrameFormat).byte__3());

        lineSpacing.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).else__2());
        spaceAfter.do__7(textFrameFormat, (float)((TextFrameFormat)textFrameFormat).goto__2());

        wordWrapMode.do__7(textFrameFormat, ((TextFrameFormat)textFrameFormat).long__2());
        textDirection.do__7(textFrameFormat, (byte)((TextFrameFormat)textFrameFormat).this__2());
        rightToLeft.do__7(textFrameFormat, (byte)((TextFrameFormat)textFrameFormat).void__2());
        firstLineIndent.do__7(textFrameFormat, (byte)((TextFrameFormat)textFrameFormat).break__2());
        // The value is inverted: 1 is stored when class__2() returns false, and 0 when it returns
        // true.
        columnSpacingMode.do__7(textFrameFormat, (byte)(!((TextFrameFormat)textFrameFormat).class__2() ? 1 : 0));
        autoKern.do__7(textFrameFormat, (byte)((TextFrameFormat)textFrameFormat).const__2());
    }

    boolean isEqualTo(TextFrameFormatEffectiveData otherEff) {
        // A null argument is never equal.
        if (otherEff == null)
            return false;

        if (com.aspose.slides.ms.System.f.if__3(this, otherEff))
            return true;

        // Every property must match, including textStyleData, which is compared through its own
        // method.
        return auw.do__4(marginLeft, otherEff.marginLeft) &&
                auw.do__4(marginRight, otherEff.marginRight) &&
                auw.do__4(marginTop, otherEff.marginTop) &&
                auw.do__4(marginBottom, otherEff.marginBottom) &&
                auw.do__4(wrapText, otherEff.wrapText) &&
                auw.do__4(anchoringType, otherEff.anchoringType) &&
                auw.do__4(centerText, otherEff.centerText) &&
                auw.do__4(textVerticalType, otherEff.textVerticalType) &&
                auw.do__4(autofitType, otherEff.autofitType) &&
                auw.do__4(columnCount, otherEff.columnCount) &&
                auw.do__4(columnSpacing, otherEff.columnSpacing) &&
                auw.do__4(verticalOverflow, otherEff.verticalOverflow) &&
                auw.do__4(rotationAngle, otherEff.rotationAngle) &&
                auw.do__4(autoSize, otherEff.autoSize) &&
                textStyleData.if__6(otherEff.textStyleData) &&
                auw.do__4(lineSpacing, otherEff.lineSpacing) &&
                auw.do__4(spaceAfter, otherEff.spaceAfter) &&
                auw.do__4(wordWrapMode, otherEff.wordWrapMode) &&
                auw.do__4(textDirection, otherEff.textDirection) &&
                auw.do__4(rightToLeft, otherEff.rightToLeft) &&
                auw.do__4(firstLineIndent, otherEff.firstLineIndent) &&
                auw.do__4(columnSpacingMode, otherEff.columnSpacingMode) &&
                auw.do__4(autoKern, otherEff.autoKern);
    }

    final boolean isAutoKern() {
        return autoKern.do__5() == 1;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey ap) {
    }

    TextFrameFormatEffectiveData getEmpty() {
        // Always the same shared instance created at class load.
        return emptyEffective;
    }

    @Override
    void inheritLocal() {
        marginLeft.do__8(Double.NaN);
        marginRight.do__8(Double.NaN);
        marginTop.do__8(Double.NaN);
        marginBottom.do__8(Double.NaN);

        wrapText.do__8((byte)0xFF);
        anchoringType.do__8((byte)0xFF);
        centerText.do__8((byte)0xFF);
        textVerticalType.do__8((byte)0xFF);
        autofitType.do__8((byte)0xFF);

        columnCount.do__8(0);
        columnSpacing.do__8(Double.NaN);
        verticalOverflow.do__8((byte)0xFF);
        rotationAngle.do__8(Float.NaN);
        autoSize.do__8((byte)0xFF);

        lineSpacing.do__8(Float.NaN);
        spaceAfter.do__8(Float.NaN);

        wordWrapMode.do__8((byte)0xFF);
        textDirection.do__8((byte)0xFF);
        rightToLeft.do__8((byte)0xFF);
        firstLineIndent.do__8((byte)0xFF);
        columnSpacingMode.do__8((byte)0xFF);
        autoKern.do__8((byte)0xFF);

        // textStyleData is reset through its own method. Clearing isEmpty means a reset instance
        // is never treated as the fallback.
        textStyleData.try__4();
        isEmpty = false;
    }

    @Override
    void onLocalDataSet(Object owner) {
        loadFromFormat((TextFrameFormat)owner);
    }
}
