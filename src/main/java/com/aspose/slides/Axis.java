package com.aspose.slides;

/**
 * Represents a chart axis: its scale, tick marks, labels, grid lines, title and formatting. The
 * layout reads these values (AxisLayout copies them at construction) and writes the units it
 * chose back through the apply methods.
 *
 * The int codes are those the layout and renderers test: position 0 bottom, 1 left, 2 right,
 * 3 top; tick label position 3 hides the labels and 2 places them next to the crossing axis; tick
 * marks 0 cross, 1 inside, 2 none, 3 outside; cross type 0 crosses at zero, 1 at the maximum, 2 at
 * the crossAt value; category axis type 1 is a date axis; base unit scale 0 days, 1 months,
 * 2 years; display unit 0 is none.
 */
public class Axis implements IAxis, IParentComponent {
    /**
     * Chart that owns this axis. It also serves as the axis's immediate parent.
     */
    private Chart chart;
    private AxisFormat format;
    private ChartTitle title;
    private ChartTitle displayUnitsLabel;
    private boolean hasTitle;
    private AxisLayoutable tickLabels;
    private ChartLinesFormat majorGridLinesFormat;
    private ChartLinesFormat minorGridLinesFormat;
    private final LabelOptions labelOptions = new LabelOptions();

    private int position;
    private boolean visible = true;
    private boolean plotOrderReversed;
    private int tickLabelPosition = 2;
    private int majorTickMark = 3;
    private int minorTickMark = 2;
    private int crossType;
    private float crossAt;
    private boolean showMajorGridLines;
    private boolean showMinorGridLines;

    private boolean logarithmic;
    private double logBase = 10;
    private boolean automaticMaxValue = true;
    private boolean automaticMinValue = true;
    private double maxValue;
    private double minValue;
    private boolean automaticMajorUnit = true;
    private boolean automaticMinorUnit = true;
    private double majorUnit;
    private double minorUnit;
    private int majorUnitScale;
    private int minorUnitScale;
    private int baseUnitScale;
    private boolean autoBaseUnit = true;
    private double actualMajorUnit;
    private double actualMinorUnit;
    private int actualMajorUnitScale;
    private int actualMinorUnitScale;
    private int categoryAxisType;
    private int displayUnit;

    private String numberFormat = "";
    private boolean numberFormatLinkedToSource = true;
    /**
     * The distance of the labels from the axis, in percent.
     */
    private int labelOffset = 100;
    private int tickLabelSpacing = 1;
    private boolean automaticTickLabelSpacing = true;
    private int tickMarksSpacing = 1;
    private boolean automaticTickMarksSpacing = true;
    private boolean axisBetweenCategories = true;
    private boolean multiLevelLabels = true;

    Axis(Chart chart, int position) {
        this.chart = chart;
        this.position = position;
        this.format = new AxisFormat(this);
        this.title = new ChartTitle(this);
        this.displayUnitsLabel = new ChartTitle(this);
        this.tickLabels = new AxisLayoutable(this);
        this.majorGridLinesFormat = new ChartLinesFormat(this);
        this.minorGridLinesFormat = new ChartLinesFormat(this);
    }

    // ---- component ----

    @Override
    public IChart getChart() {
        return this.chart;
    }

    @Override
    public IParentComponent getParent_Immediate() {
        return this.chart;
    }

    /**
     * Null when the axis has no chart, and getSlide does the same.
     */
    @Override
    public IPresentation getPresentation() {
        return getChart() != null ? getChart().getPresentation() : null;
    }

    @Override
    public IBaseSlide getSlide() {
        return getChart() != null ? getChart().getSlide() : null;
    }

    // ---- format, title, labels ----

    final AxisFormat getFormat() {
        return this.format;
    }

    final ChartTitle getTitle() {
        return this.title;
    }

    final boolean hasTitle() {
        return this.hasTitle;
    }

    final void setTitle(boolean value) {
        this.hasTitle = value;
    }

    /**
     * The label that names the display unit, such as thousands, next to the axis.
     */
    final ChartTitle getDisplayUnitsLabel() {
        return this.displayUnitsLabel;
    }

    /**
     * The tick labels as a layout element; they carry the axis text format.
     */
    final AxisLayoutable getTickLabels() {
        return this.tickLabels;
    }

    /**
     * The text format of the tick labels.
     */
    final IChartTextFormat getTextFormat() {
        return this.tickLabels.getTextFormat();
    }

    final LabelOptions getLabelOptions() {
        return this.labelOptions;
    }

    final ChartLinesFormat getMajorGridLinesFormat() {
        return this.majorGridLinesFormat;
    }

    final ChartLinesFormat getMinorGridLinesFormat() {
        return this.minorGridLinesFormat;
    }

    final boolean getShowMajorGridLines() {
        return this.showMajorGridLines;
    }

    final void setShowMajorGridLines(boolean value) {
        this.showMajorGridLines = value;
    }

    final boolean getShowMinorGridLines() {
        return this.showMinorGridLines;
    }

    final void setShowMinorGridLines(boolean value) {
        this.showMinorGridLines = value;
    }

    // ---- placement ----

    final int getPosition() {
        return this.position;
    }

    final void setPosition(int value) {
        this.position = value;
    }

    final boolean isVisible() {
        return this.visible;
    }

    final void setVisible(boolean value) {
        this.visible = value;
    }

    final boolean isPlotOrderReversed() {
        return this.plotOrderReversed;
    }

    final void setPlotOrderReversed(boolean value) {
        this.plotOrderReversed = value;
    }

    final int getTickLabelPosition() {
        return this.tickLabelPosition;
    }

    final void setTickLabelPosition(int value) {
        this.tickLabelPosition = value;
    }

    final int getMajorTickMark() {
        return this.majorTickMark;
    }

    final void setMajorTickMark(int value) {
        this.majorTickMark = value;
    }

    final int getMinorTickMark() {
        return this.minorTickMark;
    }

    final void setMinorTickMark(int value) {
        this.minorTickMark = value;
    }

    @Override
    public final int getCrossType() {
        return this.crossType;
    }

    final void setCrossType(int value) {
        this.crossType = value;
    }

    final float getCrossAt() {
        return this.crossAt;
    }

    final void setCrossAt(float value) {
        this.crossAt = value;
    }

    /**
     * True for the chart's secondary category (horizontal) axis.
     */
    final boolean hasSecondaryCategoryAxis() {
        return this.chart != null && this.chart.getAxes().getSecondaryHorizontalAxis() == this;
    }

    final boolean getAxisBetweenCategories() {
        return this.axisBetweenCategories;
    }

    final void setAxisBetweenCategories(boolean value) {
        this.axisBetweenCategories = value;
    }

    // ---- scale ----

    final boolean isLogarithmic() {
        return this.logarithmic;
    }

    final void setLogarithmic(boolean value) {
        this.logarithmic = value;
    }

    final double getLogBase() {
        return this.logBase;
    }

    final void setLogBase(double value) {
        this.logBase = value;
    }

    final boolean isAutomaticMaxValue() {
        return this.automaticMaxValue;
    }

    final void setAutomaticMaxValue(boolean value) {
        this.automaticMaxValue = value;
    }

    final boolean isAutomaticMinValue() {
        return this.automaticMinValue;
    }

    final void setAutomaticMinValue(boolean value) {
        this.automaticMinValue = value;
    }

    final double getMaxValue() {
        return this.maxValue;
    }

    /**
     * Setting a value turns the automatic maximum off.
     */
    final void setMaxValue(double value) {
        this.maxValue = value;
        this.automaticMaxValue = false;
    }

    final double getMinValue() {
        return this.minValue;
    }

    /**
     * Setting a value turns the automatic minimum off.
     */
    final void setMinValue(double value) {
        this.minValue = value;
        this.automaticMinValue = false;
    }

    final boolean isAutomaticMajorUnit() {
        return this.automaticMajorUnit;
    }

    final void setAutomaticMajorUnit(boolean value) {
        this.automaticMajorUnit = value;
    }

    final boolean isAutomaticMinorUnit() {
        return this.automaticMinorUnit;
    }

    final void setAutomaticMinorUnit(boolean value) {
        this.automaticMinorUnit = value;
    }

    final double getMajorUnit() {
        return this.majorUnit;
    }

    /**
     * Setting a value turns the automatic major unit off.
     */
    final void setMajorUnit(double value) {
        this.majorUnit = value;
        this.automaticMajorUnit = false;
    }

    final double getMinorUnit() {
        return this.minorUnit;
    }

    /**
     * Setting a value turns the automatic minor unit off.
     */
    final void setMinorUnit(double value) {
        this.minorUnit = value;
        this.automaticMinorUnit = false;
    }

    final int getMajorUnitScale() {
        return this.majorUnitScale;
    }

    final void setMajorUnitScale(int value) {
        this.majorUnitScale = value;
    }

    final int getMinorUnitScale() {
        return this.minorUnitScale;
    }

    final void setMinorUnitScale(int value) {
        this.minorUnitScale = value;
    }

    final int getBaseUnitScale() {
        return this.baseUnitScale;
    }

    final void setBaseUnitScale(int value) {
        this.baseUnitScale = value;
    }

    final boolean isAutoBaseUnit() {
        return this.autoBaseUnit;
    }

    final void setAutoBaseUnit(boolean value) {
        this.autoBaseUnit = value;
    }

    final int getCategoryAxisType() {
        return this.categoryAxisType;
    }

    final void setCategoryAxisType(int value) {
        this.categoryAxisType = value;
    }

    final int getDisplayUnit() {
        return this.displayUnit;
    }

    final void setDisplayUnit(int value) {
        this.displayUnit = value;
    }

    // ---- units chosen by the layout ----

    /**
     * The major unit the layout chose; the automatic setting and the stored unit are kept.
     */
    final void applyMajorUnit(double value) {
        this.actualMajorUnit = value;
    }

    final double getActualMajorUnit() {
        return this.actualMajorUnit;
    }

    final void applyMinorUnit(double value) {
        this.actualMinorUnit = value;
    }

    final double getActualMinorUnit() {
        return this.actualMinorUnit;
    }

    final void applyMajorUnitScale(int value) {
        this.actualMajorUnitScale = value;
    }

    final int getActualMajorUnitScale() {
        return this.actualMajorUnitScale;
    }

    final void applyMinorUnitScale(int value) {
        this.actualMinorUnitScale = value;
    }

    final int getActualMinorUnitScale() {
        return this.actualMinorUnitScale;
    }

    // ---- labels ----

    final String getNumberFormat() {
        return this.numberFormat;
    }

    final void setNumberFormat(String value) {
        this.numberFormat = value;
    }

    final boolean isNumberFormatLinkedToSource() {
        return this.numberFormatLinkedToSource;
    }

    final void setNumberFormatLinkedToSource(boolean value) {
        this.numberFormatLinkedToSource = value;
    }

    final int getLabelOffset() {
        return this.labelOffset;
    }

    final void setLabelOffset(int value) {
        this.labelOffset = value;
    }

    final int getTickLabelSpacing() {
        return this.tickLabelSpacing;
    }

    final void setTickLabelSpacing(int value) {
        this.tickLabelSpacing = value;
    }

    final boolean isAutomaticTickLabelSpacing() {
        return this.automaticTickLabelSpacing;
    }

    final void setAutomaticTickLabelSpacing(boolean value) {
        this.automaticTickLabelSpacing = value;
    }

    final int getTickMarksSpacing() {
        return this.tickMarksSpacing;
    }

    final void setTickMarksSpacing(int value) {
        this.tickMarksSpacing = value;
    }

    final boolean isAutomaticTickMarksSpacing() {
        return this.automaticTickMarksSpacing;
    }

    final void setAutomaticTickMarksSpacing(boolean value) {
        this.automaticTickMarksSpacing = value;
    }

    final boolean getMultiLevelLabels() {
        return this.multiLevelLabels;
    }

    final void setMultiLevelLabels(boolean value) {
        this.multiLevelLabels = value;
    }

    /**
     * How the category labels of this axis are laid out: hidden when the tick labels are off
     * (tick label position 3), and aligned 0 centred, 1 to the start, 2 to the end of their slot.
     */
    final class LabelOptions {
        private int alignment;

        final boolean isHidden() {
            return getTickLabelPosition() == 3;
        }

        final int getAlignment() {
            return this.alignment;
        }

        final void setAlignment(int value) {
            this.alignment = value;
        }
    }
}
