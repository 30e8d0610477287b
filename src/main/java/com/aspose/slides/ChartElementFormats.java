package com.aspose.slides;

/**
 * Bundles the format objects of one chart element, each bound to the model's chart. Fields are
 * final, so getters always return the instances built in the constructor, and changes are made on
 * those instances in place.
 */
class ChartElementFormats {
    private final ChartStyleBuilder model;
    private final Format format;
    private final ShapeStyle shapeStyle;
    private final TriStateValue fontInfo;
    private final TriStateValue borderInfo;
    private final TriStateValue fillInfo;
    private final TriStateValue lineInfo;
    private final ChartTextFormat chartTextFormat;

    public ChartElementFormats(final ChartStyleBuilder model) {
        // The model must be non-null. It is checked before model.getChart() is used below.
        com.aspose.slides.internal.diagnostics.Assert.isTrue(model != null);

        this.model = model;
        this.format = new Format(model.getChart());
        this.shapeStyle = new ShapeStyle(model.getChart());
        // Each of the four info objects starts as a fresh, separate instance, so font, border,
        // fill and line state never share one object.
        this.fontInfo = new TriStateValue();
        this.borderInfo = new TriStateValue();
        this.fillInfo = new TriStateValue();
        this.lineInfo = new TriStateValue();
        this.chartTextFormat = new ChartTextFormat(model.getChart());
    }

    /**
     * Return {@link TriStateValue} info object for line format.
     * @return {@link TriStateValue} info object.
     */
    public final TriStateValue getLineInfo() {
        return this.lineInfo;
    }

    /**
     * Return chart element model.
     * @return {@link ChartStyleBuilder} model object
     */
    public final ChartStyleBuilder getModel() {
        return this.model;
    }

    /**
     * Return {@link ShapeStyle} style object for chart element.
     * @return {@link ShapeStyle} style object for chart element.
     */
    public final ShapeStyle getShapeStyle() {
        return this.shapeStyle;
    }

    /**
     * Return settings for text format of chart element.
     * @return {@link ChartTextFormat} object.
     */
    public final ChartTextFormat getChartTextFormat() {
        return this.chartTextFormat;
    }

    /**
     * The same as getChartTextFormat, under the name the portion formats use.
     */
    final ChartTextFormat getTextFormat() {
        return this.chartTextFormat;
    }

    /**
     * Return format of chart element.
     * @return {@link Format} object
     */
    public final Format getFormat() {
        return this.format;
    }

    /**
     * Return {@link TriStateValue} info object for font.
     * @return {@link TriStateValue} object
     */
    public final TriStateValue getFontInfo() {
        return this.fontInfo;
    }

    /**
     * Return {@link TriStateValue} info object for border.
     * @return {@link TriStateValue} object
     */
    public final TriStateValue getBorderInfo() {
        return this.borderInfo;
    }

    /**
     * Return {@link TriStateValue} info object for fill.
     * @return {@link TriStateValue} object
     */
    public final TriStateValue getFillInfo() {
        return this.fillInfo;
    }
}
