/*
 * Holds a chart's style data and turns it into colours and per-element formats. A style entry for
 * each chart style element is created up front and exposed through getters. Format settings come
 * from applyFormatSettings or setFormatSettings, and the colour style set comes from loadStyleSet
 * or setStyleSet; hasStyleData is true only once both are set. buildColorFormat picks a series
 * colour from the style set according to the set's method. It either cycles through the set's
 * colours and variations or shades its first colour across the series count.
 */
package com.aspose.slides;

class ChartStyleBuilder {
    /**
     * Every entry gets this builder as its owner. The dataPoint entry is a ThemedFormatResolver
     * rather than a plain ChartElementFormats.
     */
    public ChartStyleBuilder(Chart chart) {
        chart_ = chart;
        ifStyle_ = new ChartElementFormats(this);
        forStyle_ = new ChartElementFormats(this);
        intStyle_ = new ChartElementFormats(this);
        newStyle_ = new ChartElementFormats(this);
        tryStyle_ = new ChartElementFormats(this);
        byteStyleHolder_ = new ThemedFormatResolver(this);
        caseStyle_ = new ChartElementFormats(this);
        charStyle_ = new ChartElementFormats(this);
        elseStyle_ = new ChartElementFormats(this);
        gotoStyle_ = new ChartElementFormats(this);
        longStyle_ = new ChartElementFormats(this);
        thisStyle_ = new ChartElementFormats(this);
        voidStyle_ = new ChartElementFormats(this);
        breakStyle_ = new ChartElementFormats(this);
        catchStyle_ = new ChartElementFormats(this);
        classStyle_ = new ChartElementFormats(this);
        constStyle_ = new ChartElementFormats(this);
        finalStyle_ = new ChartElementFormats(this);
        floatStyle_ = new ChartElementFormats(this);
        shortStyle_ = new ChartElementFormats(this);
        superStyle_ = new ChartElementFormats(this);
        throwStyle_ = new ChartElementFormats(this);
        whileStyle_ = new ChartElementFormats(this);
        doubleStyle_ = new ChartElementFormats(this);
        importStyle_ = new ChartElementFormats(this);
        nativeStyle_ = new ChartElementFormats(this);
        publicStyle_ = new ChartElementFormats(this);
        returnStyle_ = new ChartElementFormats(this);
        staticStyle_ = new ChartElementFormats(this);
        switchStyle_ = new ChartElementFormats(this);
    }

    private final Chart chart_;
    /**
     * Null until applyFormatSettings or setFormatSettings runs.
     */
    private com.aspose.slides.internal.odf.ChartFormatSettings formatSettings_;
    /**
     * Null until loadStyleSet or setStyleSet runs. buildColorFormat reads its method without a
     * check, so it must be set before any colour is built.
     */
    private com.aspose.slides.internal.odf.ColorStyleElement styleSet_;
    private final ChartElementFormats ifStyle_;
    private final ChartElementFormats forStyle_;
    private final ChartElementFormats intStyle_;
    private final ChartElementFormats newStyle_;
    private final ChartElementFormats tryStyle_;
    private final ThemedFormatResolver byteStyleHolder_;
    private final ChartElementFormats caseStyle_;
    private final ChartElementFormats charStyle_;
    private final ChartElementFormats elseStyle_;
    private final ChartElementFormats gotoStyle_;
    private final ChartElementFormats longStyle_;
    private final ChartElementFormats thisStyle_;
    private final ChartElementFormats voidStyle_;
    private final ChartElementFormats breakStyle_;
    private final ChartElementFormats catchStyle_;
    private final ChartElementFormats classStyle_;
    private final ChartElementFormats constStyle_;
    private final ChartElementFormats finalStyle_;
    private final ChartElementFormats floatStyle_;
    private final ChartElementFormats shortStyle_;
    private final ChartElementFormats superStyle_;
    private final ChartElementFormats throwStyle_;
    private final ChartElementFormats whileStyle_;
    private final ChartElementFormats doubleStyle_;
    private final ChartElementFormats importStyle_;
    private final ChartElementFormats nativeStyle_;
    private final ChartElementFormats publicStyle_;
    private final ChartElementFormats returnStyle_;
    private final ChartElementFormats staticStyle_;
    private final ChartElementFormats switchStyle_;

    public final ChartElementFormats getStaticStyle() {
        return staticStyle_;
    }

    public final ChartElementFormats getLongStyle() {
        return longStyle_;
    }

    public final ChartElementFormats getForStyle() {
        return forStyle_;
    }

    public final ChartElementFormats getIntStyle() {
        return intStyle_;
    }

    public final ChartElementFormats getThisStyle() {
        return thisStyle_;
    }

    public final ChartElementFormats getNewStyle() {
        return newStyle_;
    }

    public final ChartElementFormats getVoidStyle() {
        return voidStyle_;
    }

    public final ChartElementFormats getBreakStyle() {
        return breakStyle_;
    }

    public final ChartElementFormats getSwitchStyle() {
        return switchStyle_;
    }

    // A rounded percentage of 100 leaves the color unchanged, so no transform is added.
    private static void addColorTransform(ColorFormat colorFormat, int colorModType, double percentage) {
        // The percentage is rounded before the comparison, so 99.6 counts as 100 and adds nothing,
        // while 130.4 adds a transform of 130 / 100 = 1.3.
        int intPrc = com.aspose.slides.internal.runtime.TypeChecker.castToInt(
                com.aspose.slides.ms.System.MathUtil.round(percentage), 14);
        if (intPrc != 100) {
            // colorModType is passed through unchanged; applyGradientShade supplies either 0 or 1.
            colorFormat.getColorTransform().add(colorModType, intPrc / 100.0F);
        }
    }

    /**
     * seriesIndex is zero-based, and maxSeries is the series count used only by the shading
     * methods.
     */
    public final ColorFormat buildColorFormat(IChartElement parent, int seriesIndex, int maxSeries) {
        ColorFormat colorFormat = new ColorFormat(parent);
        // Method 0 cycles through the style colours and variations. Methods 1 and 2 shade the
        // first colour, and 3 and 4 shade it with the two transform kinds swapped. Any other
        // method returns the format with no colour read into it.
        switch (styleSet_.getMethod()) {
            case 0:
                applyStyleColor(colorFormat, seriesIndex, maxSeries);
                break;
            case 1:
            case 2:
                applyGradientShade(colorFormat, seriesIndex, maxSeries, false);
                break;
            case 3:
            case 4:
                applyGradientShade(colorFormat, seriesIndex, maxSeries, true);
                break;
        }
        return colorFormat;
    }

    /**
     * The same as buildColorFormat, under the name the themed format resolver uses: the colour of
     * the style colour at the index (the series' own or the one a style entry names) among the
     * count.
     */
    final ColorFormat createColor(IChartElement parent, int seriesIndex, int maxSeries) {
        return buildColorFormat(parent, seriesIndex, maxSeries);
    }

    private void applyStyleColor(ColorFormat colorFormat, int seriesIndex, int maxSeries) {
        com.aspose.slides.internal.odf.NamedValue[] dataPointNamedValues = styleSet_.getColors();
        com.aspose.slides.internal.odf.ColorVariation[] colorVariations = styleSet_.getVariations();
        // j selects the variation for the current pass over the colours; with no variations it
        // stays 0.
        int j = 0;
        if (colorVariations.length > 0) {
            // With 6 colours and 3 variations, series 8 gives j = (8 / 6) % 3 = 1 and colour index
            // (8 - 6) % 6 = 2. Series 20 gives j = 3 % 3 = 0 and colour (20 - 0) % 6 = 2, so the
            // pairings repeat after 18 series. The colours array must not be empty, since its
            // length is used as a divisor.
            j = (seriesIndex / dataPointNamedValues.length) % colorVariations.length;
        }

        com.aspose.slides.internal.odf.NamedValue dataPointNamedValue = dataPointNamedValues[(seriesIndex - j * dataPointNamedValues.length) % dataPointNamedValues.length];
        ColorConverter.readColorElement(colorFormat, dataPointNamedValue);
        if (colorVariations.length > 0) {
            // The variation's transforms are read after the base colour, so they are added on top
            // of that colour.
            ColorConverter.readColorTransforms(colorFormat, colorVariations[j].getTransforms());
        }
    }

    // Shades the first style color; series up to the middle and past it get opposite transforms.
    private void applyGradientShade(ColorFormat colorFormat, int seriesIndex, int maxSeries, boolean reverse) {
        com.aspose.slides.internal.odf.NamedValue[] dataPointNamedValues = styleSet_.getColors();
        // With no style colours nothing is read, and the format keeps no colour.
        if (dataPointNamedValues.length > 0) {
            ColorConverter.readColorElement(colorFormat, dataPointNamedValues[0]);
            // With 4 series, midPoint is 2.5 and the step is 70 / 2.5 = 28. Series 0 and 1 get
            // kind 1 (kind 0 when reversed) at 58 and 86. Series 2 and 3 get kind 0 (kind 1 when
            // reversed) at 100 - 28 * 0.5 = 86 and 100 - 28 * 1.5 = 58, so the percentages rise to
            // the middle and fall back symmetrically.
            double midPoint = maxSeries / 2.0 + 0.5;
            double deltaTransformPercent = 70.0 / midPoint;
            // The step is converted to an int before it is multiplied, so every step taken is a
            // whole number.
            int deltaTransform = com.aspose.slides.internal.runtime.TypeChecker.castToInt(deltaTransformPercent, 14);
            if (seriesIndex + 1 <= midPoint) {
                // Rising branch: 30 plus one step for each series up to the middle.
                double transform = deltaTransform * (seriesIndex + 1) + 30.0;
                addColorTransform(colorFormat, (!reverse) ? 1 : 0, transform);
            } else {
                // Falling branch: 100 minus one step for each series position past the middle.
                double transform = 100 - deltaTransform * ((seriesIndex + 1) - midPoint);
                addColorTransform(colorFormat, (reverse) ? 1 : 0, transform);
            }
        }
    }

    public final com.aspose.slides.internal.odf.ChartFormatSettings getFormatSettings() {
        return formatSettings_;
    }

    final void applyFormatSettings(int resIndex) {
        // Settings are looked up by chart type and resIndex. They are stored before
        // ChartStyleApplier runs, because the applier is handed this builder rather than the
        // settings.
        ChartFormatSettingsLibrary chartFormatSettingsLibrary = new ChartFormatSettingsLibrary(chart_.getType());
        com.aspose.slides.internal.odf.ChartFormatSettings formatSettings = chartFormatSettingsLibrary.getSettings(resIndex);
        setFormatSettings(formatSettings);
        MathReadContext readContext = new MathReadContext(chart_.getPresentation(), InterruptionToken.getNone());
        ChartStyleApplier.applyStyles(this, readContext);
    }

    public final void setFormatSettings(com.aspose.slides.internal.odf.ChartFormatSettings value) {
        formatSettings_ = value;
    }

    public final void setStyleSet(com.aspose.slides.internal.odf.ColorStyleElement value) {
        styleSet_ = value;
    }

    public final ChartElementFormats getSuperStyle() {
        return superStyle_;
    }

    public final ChartElementFormats getTryStyle() {
        return tryStyle_;
    }

    public final ChartElementFormats getCatchStyle() {
        return catchStyle_;
    }

    public final ChartElementFormats getClassStyle() {
        return classStyle_;
    }

    public final boolean hasStyleData() {
        return formatSettings_ != null && styleSet_ != null;
    }

    public final ChartElementFormats getCaseStyle() {
        return caseStyle_;
    }

    public final com.aspose.slides.internal.odf.ColorStyleElement getStyleSet() {
        return styleSet_;
    }

    final void loadStyleSet(int resIndex) {
        ChartColorStyles chartColorStyles = new ChartColorStyles();
        // The colour style text is parsed from its UTF-8 bytes. The first read advances the reader
        // to its first node before ColorStyleElement consumes it, and the finally block disposes
        // of the reader even if parsing throws.
        com.aspose.slides.ms.System.Xml.XmlReader reader = com.aspose.slides.ms.System.Xml.XmlReader.create(
                new com.aspose.slides.internal.io.MemoryStream(chartColorStyles.getColorStyle(0).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        try {
            reader.read();

            {
                setStyleSet(new com.aspose.slides.internal.odf.ColorStyleElement(reader));
            }
        } finally {
            if (reader != null) reader.dispose();
        }
    }

    public final ChartElementFormats getThrowStyle() {
        return throwStyle_;
    }

    public final Chart getChart() {
        return chart_;
    }

    /**
     * The slide the chart stands on, whose theme the chart's style colours and fonts come from.
     */
    final IBaseSlide getThemeProvider() {
        return chart_.getSlide();
    }

    public final ChartElementFormats getCharStyle() {
        return charStyle_;
    }

    public final ChartElementFormats getWhileStyle() {
        return whileStyle_;
    }

    public final ChartElementFormats getIfStyle() {
        return ifStyle_;
    }

    public final ChartElementFormats getDoubleStyle() {
        return doubleStyle_;
    }

    public final ChartElementFormats getImportStyle() {
        return importStyle_;
    }

    public final ChartElementFormats getConstStyle() {
        return constStyle_;
    }

    public final ChartElementFormats getNativeStyle() {
        return nativeStyle_;
    }

    public final ChartElementFormats getFinalStyle() {
        return finalStyle_;
    }

    public final ChartElementFormats getPublicStyle() {
        return publicStyle_;
    }

    public final ChartElementFormats getElseStyle() {
        return elseStyle_;
    }

    public final ChartElementFormats getFloatStyle() {
        return floatStyle_;
    }

    public final ChartElementFormats getReturnStyle() {
        return returnStyle_;
    }

    /**
     * The dataPoint entry, the only one built as a ThemedFormatResolver.
     */
    public final ThemedFormatResolver getByteStyleHolder() {
        return byteStyleHolder_;
    }

    /**
     * Whether the chart has style entries to take element formats from (see hasStyleData).
     */
    final boolean hasFormats() {
        return hasStyleData();
    }

    // The entries stand in the fields in the order of the chart style's elements: axisTitle,
    // categoryAxis, chartArea, dataLabel, dataLabelCallout, dataPoint (the themed resolver),
    // dataPoint3D, dataPointLine, dataPointMarker, dataPointWireframe, dataTable, downBar,
    // dropLine, errorBar, floor, gridlineMajor, gridlineMinor, hiLoLine, leaderLine, legend,
    // plotArea, plotArea3D, seriesAxis, seriesLine, title, trendline, trendlineLabel, upBar,
    // valueAxis, wall.

    final ChartElementFormats getAxisTitleFormat() {
        // Same entry as getIfStyle; the element-named getters below return the same fields as the
        // keyword-named getters.
        return ifStyle_;
    }

    final ChartElementFormats getCategoryAxisFormat() {
        return forStyle_;
    }

    final ChartElementFormats getDataLabelFormat() {
        return newStyle_;
    }

    final ChartElementFormats getDataTableFormat() {
        return longStyle_;
    }

    final ChartElementFormats getLegendFormat() {
        return shortStyle_;
    }

    final ChartElementFormats getChartTitleFormat() {
        return importStyle_;
    }

    /**
     * The trendline label's entry, which holds the text format of a trendline.
     */
    final ChartElementFormats getTrendlineFormat() {
        return publicStyle_;
    }

    final ChartElementFormats getValueAxisFormat() {
        // Value axis entry, also returned by getStaticStyle.
        return staticStyle_;
    }

    public final ChartElementFormats getGotoStyle() {
        return gotoStyle_;
    }

    public final ChartElementFormats getShortStyle() {
        return shortStyle_;
    }
}
