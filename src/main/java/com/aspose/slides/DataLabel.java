/*
 * Represents one data label of a chart series and builds the text it shows from its series, its
 * data point, the chart's categories and its own format flags. Each constructor ties the label to
 * a parent element and its series, then copies the series' default label format when that default
 * has been modified. getActualLabelText puts the pieces together in a fixed order, and the text
 * helpers find this label's data point by its index in the series' label collection. Bounds,
 * callout, override text frame and cell binding are created on first use. The actual position and
 * size are stored through separate setters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.formatting.FormatProviders;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The label's index in getSeries().getLabels() is used as the data point index by every text
 * helper, so the label must already be in that collection before any text is asked for.
 */
public class DataLabel implements IDataLabel, IChartElement, IOverridableText {
    /**
     * Stored and returned unchanged by setCachedText and getCachedText; nothing else in this class
     * reads it.
     */
    private String cachedText;
    /**
     * Created on first call to getBounds; getX, getY, getWidth, getHeight, getRight, getBottom and
     * their setters all go through that object.
     */
    private ChartSettings bounds;
    /**
     * Created only when getDataCallout finds the callout flag on, then kept for later calls.
     */
    private GeometryShape callout;
    private ChartSeries series;
    /**
     * Set at construction only by the series constructor; the other paths create it in
     * getValueCellBinding when it is first needed.
     */
    private CellDataHolder valueCellBinding;
    private IChartElement parent;
    /**
     * The actual* fields are written only by their setters and are separate from the bounds object
     * used by getX and setX.
     */
    private float actualX;
    private float actualY;
    private float actualWidth;
    private float actualHeight;
    private DataLabelFormat dataLabelFormat;
    private TextFrame textFrame;

    /**
     * parent and series must be set before copyDefaultFormat, because that method reads
     * series.getLabels().
     */
    DataLabel(ChartDataPointLevel dataPointLevel) {
        parent = dataPointLevel;
        series = dataPointLevel.getParentDataPoint().getParentCollection().getParentSeries();
        copyDefaultFormat();
    }

    DataLabel(NativeChartSeries parentSeries) {
        parent = parentSeries;
        series = parentSeries.getChartSeries();
        this.valueCellBinding = new CellDataHolder(parent);
        copyDefaultFormat();
    }

    /**
     * The argument is cast to IChartElement and ChartDataPoint, so an IChartDataPoint of any other
     * class fails with a ClassCastException.
     */
    public DataLabel(IChartDataPoint point) {
        parent = (IChartElement) point;
        series = ((ChartDataPoint) point).getParentCollection().getParentSeries();
        copyDefaultFormat();
    }

    /**
     * Returns "" when the position is accepted for the series type, otherwise the accepted
     * position names joined by ", ", or "supports only default value". -1 is accepted for every
     * type. For example, type 1 with position 0 returns the names of positions 2, 3 and 4.
     */
    static String unsupportedPositionMessage(IChartSeries series, int position) {
        if (position == -1)
            return "";

        // These four types accept positions 2, 3, 4 and 6, and they are checked before the switch.
        if (series.getType() == 0
                || series.getType() == 34
                || series.getType() == 79
                || series.getType() == 76) {
            if (position == 2
                    || position == 3
                    || position == 4
                    || position == 6) {
                return "";
            } else {
                return StringUtil.concat(
                        EnumUtil.getName(LegendDataLabelPosition.class, 2L), ", ",
                        EnumUtil.getName(LegendDataLabelPosition.class, 3L), ", ",
                        EnumUtil.getName(LegendDataLabelPosition.class, 4L), ", ",
                        EnumUtil.getName(LegendDataLabelPosition.class, 6L));
            }
        }

        switch (series.getType()) {
            case 1:
            case 2:
            case 35:
            case 32:
                if (position == 2
                        || position == 3
                        || position == 4)
                    return "";
                else
                    return StringUtil.concat(
                            EnumUtil.getName(LegendDataLabelPosition.class, 2L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 3L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 4L));

            case 66:
            case 67:
                // The hole size is masked to 0..255. Any non-zero size accepts only the default; a
                // size of 0 gives the rules of the group below.
                if ((series.getDoughnutHoleSize() & 0xff) != 0)
                    return "supports only default value";
                // with a hole size of zero the positions of the next group apply
            case 26:
            case 27:
            case 28:
            case 31:
            case 29:
            case 30:
                if (position == 2
                        || position == 4
                        || position == 1
                        || position == 6)
                    return "";
                else
                    return StringUtil.concat(
                            EnumUtil.getName(LegendDataLabelPosition.class, 2L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 4L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 1L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 6L));

            case 22:
            case 23:
            case 24:
            case 19:
            case 21:
            case 20:
            case 53:
            case 55:
            case 54:
            case 57:
            case 56:
            case 58:
            case 59:
            case 60:
            case 61:
            case 68:
            case 69:
                if (position == 2
                        || position == 0
                        || position == 8
                        || position == 5
                        || position == 7)
                    return "";
                else
                    return StringUtil.concat(
                            EnumUtil.getName(LegendDataLabelPosition.class, 2L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 0L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 8L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 5L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 7L));

            case 78:
                if (position == 5
                        || position == 7
                        || position == 8
                        || position == 0)
                    return "";
                else
                    return StringUtil.concat(
                            EnumUtil.getName(LegendDataLabelPosition.class, 5L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 7L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 8L), ", ",
                            EnumUtil.getName(LegendDataLabelPosition.class, 0L));

            // Any type not listed here, including types 66 and 67 with a hole, accepts only -1.
            default:
                return "supports only default value";
        }
    }

    /**
     * The position a label of the given series takes when its own position is -1: the first
     * position from 0 (Bottom) to 8 (Top) that unsupportedPositionMessage accepts, or -1 when the
     * series type accepts none.
     */
    static int firstSupportedPosition(IChartSeries series) {
        // The loop stops at the first position that gets an empty message. Type 78 gives 0, the
        // four types tested first give 2, and unlisted types reach the end and return -1.
        for (int position = LegendDataLabelPosition.Bottom; position <= LegendDataLabelPosition.Top; position++) {
            if (unsupportedPositionMessage(series, position).isEmpty())
                return position;
        }
        return -1;
    }

    /**
     * Returns "" unless the chart itself, not only the series, has a bubble type.
     */
    private String bubbleSizeText() {
        int position = getSeries().getLabels().indexOf(this);
        if (ChartTypeCharacterizer.isChartTypeBubble(getChart().getType())) {
            // Takes the value from the bubble size cell when bubble sizes do not come from source
            // type 0 or the storage type is 2. Otherwise it takes the point's raw bubble size
            // data.
            if (TypeChecker.castAs(getSeries().getDataPoints(), ChartDataPointCollection.class).getDataSourceTypeForBubbleSizes()
                    != 0
                    || ((ChartData) getSeries().getChart().getChartData()).getDataStorage().getStorageType() == 2) {

                // A missing cell or a null cell value gives "" rather than an exception.
                if (getSeries().getDataPoints().get_Item(position).getBubbleSize().getAsCell() == null ||
                        getSeries().getDataPoints().get_Item(position).getBubbleSize().getAsCell().getValue() == null)
                    return "";
                else
                    return getSeries().getDataPoints().get_Item(position).getBubbleSize().getAsCell().getValue().toString();
            } else {
                return TypeChecker.castAs(getSeries().getDataPoints().get_Item(position), ChartDataPoint.class)
                        .getBubbleSizeData().getRawValue().toString();
            }
        } else
            return "";
    }

    private String categoryNameText() {
        int position = getSeries().getLabels().indexOf(this);
        // For series with Y value coordinates, the category text is the point's X value. It is
        // read raw when X values come from source type 0 and storage is not type 2, and from the X
        // value cell otherwise.
        if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(getSeries().getType())) {
            if (TypeChecker.castAs(getSeries().getDataPoints(), ChartDataPointCollection.class).getDataSourceTypeForXValues() == 0
                    && ((ChartData) getSeries().getChart().getChartData()).getDataStorage().getStorageType() != 2)
                return TypeChecker.castAs(getSeries().getDataPoints().get_Item(position), ChartDataPoint.class).getXValueData().getRawValue().toString();
            else {
                if (getSeries().getDataPoints().get_Item(position).getXValue().getAsCell() == null ||
                        getSeries().getDataPoints().get_Item(position).getXValue().getAsCell().getValue() == null) {
                    return "";
                } else {
                    return getSeries().getDataPoints().get_Item(position).getXValue().getAsCell().getValue().toString();
                }
            }
        } else if (position == getSeries().getLabels().getCount() - 1 && (getSeries().getType() == 28 || getSeries().getType() == 31))
            return "Other";
        else {
            List<CategoryNode> cats = new List<CategoryNode>();
            // Categories come from the secondary collection when the series plots on the second
            // axis. When there is more than one grouping level, the list is reduced to its leaf
            // nodes so that indexes match data points.
            if (getSeries().getPlotOnSecondAxis()) {
                ChartLayout.fillCategories(getChart().getChartData().getSecondaryCategories(), cats, (Chart) getChart());
                if (getChart().getChartData().getSecondaryCategories().getGroupingLevelCount() > 1) {
                    ChartLayout.getLeafCategories(cats);
                }
            } else {
                ChartLayout.fillCategories(getChart().getChartData().getCategories(), cats, (Chart) getChart());
                if (getChart().getChartData().getCategories().getGroupingLevelCount() > 1) {
                    ChartLayout.getLeafCategories(cats);
                }
            }

            // A label with no matching category shows its 1-based index. For example, position 4
            // with three categories gives "5".
            if (position < cats.size()) {
                CategoryNode cn = cats.get_Item(position);
                return DataLabelHelper.formatLabelValue(cn.getValue(), cn.getLabel(), false);

            } else {
                return IntegerUtil.format(position + 1);
            }
        }
    }

    private String seriesNameText() {
        // The literal name is used only when the name's source type is 0 and storage is not type
        // 2. Otherwise the name object's toString is returned.
        if (getSeries().getName().getDataSourceType() == 0 &&
                ((ChartData) getSeries().getChart().getChartData()).getDataStorage().getStorageType() != 2) {
            return getSeries().getLiteralName();
        } else {
            return getSeries().getName().toString();
        }
    }

    private void copyDefaultFormat() {
        // Inheritance happens only if the series' default label format has been modified.
        // Otherwise the new label keeps the fresh DataLabelFormat's own defaults.
        boolean shouldInherit =
                TypeChecker.castAs(series.getLabels().getDefaultDataLabelFormat(), PVIObject.class).getTracker().isModified();

        // Created every time, so dataLabelFormat is non-null once a constructor returns; hide,
        // isVisible and getTextFormat rely on this and use the field directly.
        this.dataLabelFormat = new DataLabelFormat(this);

        if (shouldInherit) {
            ((Format) this.getDataLabelFormat().getFormat()).assign(series.getLabels().getDefaultDataLabelFormat().getFormat());
            this.dataLabelFormat.setNumberFormatLinkedToSource((series.getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource()));
            this.dataLabelFormat.setNumberFormat((series.getLabels().getDefaultDataLabelFormat().getNumberFormat()));
            this.dataLabelFormat.setPosition((series.getLabels().getDefaultDataLabelFormat().getPosition()));
            this.dataLabelFormat.setSeparator((series.getLabels().getDefaultDataLabelFormat().getSeparator()));
            this.dataLabelFormat.setShowBubbleSize((series.getLabels().getDefaultDataLabelFormat().getShowBubbleSize()));
            this.dataLabelFormat.setShowCategoryName((series.getLabels().getDefaultDataLabelFormat().getShowCategoryName()));
            this.dataLabelFormat.setShowLegendKey((series.getLabels().getDefaultDataLabelFormat().getShowLegendKey()));
            this.dataLabelFormat.setShowPercentage((series.getLabels().getDefaultDataLabelFormat().getShowPercentage()));
            this.dataLabelFormat.setShowSeriesName((series.getLabels().getDefaultDataLabelFormat().getShowSeriesName()));
            this.dataLabelFormat.setShowValue((series.getLabels().getDefaultDataLabelFormat().getShowValue()));

            // The text format is passed through a temporary TextFrame, copied out of the default
            // and into this label's text format, rather than assigned directly.
            TextFrame tmpFrame = new TextFrame(this);
            ((ChartTextFormat) series.getLabels().getDefaultDataLabelFormat().getTextFormat()).copyTo(tmpFrame);
            ((ChartTextFormat) this.dataLabelFormat.getTextFormat()).copyFrom(tmpFrame);
        }
    }

    private CellDataHolder getValueCellBinding() {
        if (valueCellBinding == null) {
            valueCellBinding = new CellDataHolder(parent);
        }
        return valueCellBinding;
    }

    final ChartSeries getSeries() {
        return series;
    }

    /**
     * Returns null while the callout flag is off. Once created, the same AutoShape is returned
     * each time the flag is on again.
     */
    final GeometryShape getDataCallout() {
        if (!getDataLabelFormat().getShowLabelAsDataCallout())
            return null;
        if (callout == null)
            callout = new AutoShape(this);

        return callout;
    }

    final String getCachedText() {
        return cachedText;
    }

    final void setActualX(float x) {
        actualX = x;
    }

    /**
     * Replaces this label's format properties with those of the other label through
     * DataLabelFormat.assign.
     */
    final void copyFormatFrom(IDataLabel otherLabel) {
        this.dataLabelFormat.assign(otherLabel.getDataLabelFormat());
    }

    final void setCachedText(String value) {
        cachedText = value;
    }

    final ChartSettings getCachedBounds() {
        return bounds;
    }

    final void setActualWidth(float width) {
        actualWidth = width;
    }

    @Override
    public final float getActualHeight() {
        return actualHeight;
    }

    @Override
    public final String getActualLabelText() {
        // Override text wins when it is non-empty. This check creates the override frame as a side
        // effect if none exists.
        if (this.getTextFrameForOverriding() != null && !StringUtil.isNullOrEmpty(this.getTextFrameForOverriding().getText())) {
            return this.getTextFrameForOverriding().getText();
        }

        boolean isLineChart;
        List<String> labelComponents = new List<String>();
        IDataLabelFormat labelFormat = this.getDataLabelFormat();

        // Pieces are added in this fixed order: series name, category, value, percentage (pie and
        // doughnut only), bubble size (bubble only). Flags that do not fit the series type add
        // nothing.
        if (labelFormat.getShowSeriesName()) {
            labelComponents.addItem(seriesNameText());
        }

        if (labelFormat.getShowCategoryName()) {
            labelComponents.addItem(categoryNameText());
        }

        if (labelFormat.getShowValue()) {
            labelComponents.addItem(this.getValueText());
        }

        if ((ChartTypeCharacterizer.isChartTypePie(getSeries().getType())
                || ChartTypeCharacterizer.isChartTypeDoughnut(getSeries().getType()))
                && labelFormat.getShowPercentage()) {
            labelComponents.addItem(this.getPercentText());
        }

        if (ChartTypeCharacterizer.isChartTypeBubble(getSeries().getType()) && labelFormat.getShowBubbleSize()) {
            labelComponents.addItem(bubbleSizeText());
        }
        // The flag is true only for category plus percentage, with series name and value off; the
        // bubble size flag does not affect it.
        isLineChart = labelFormat.getShowSeriesName() == false
                && labelFormat.getShowCategoryName()
                && labelFormat.getShowValue() == false
                && labelFormat.getShowPercentage();

        // A newline is the default separator only in the case above, and "; " is used otherwise.
        // For example, category "A" with 25% gives "A", a newline, then "25%", while value 10 with
        // 25% gives "10; 25%".
        String defaultSeparator = isLineChart
                ? "\n"
                : "; ";

        // A non-empty custom separator always replaces the default.
        String separator = !StringUtil.isNullOrEmpty(this.getDataLabelFormat().getSeparator())
                ? this.getDataLabelFormat().getSeparator()
                : defaultSeparator;

        // If no flag adds a piece, the result is the join of an empty array.
        return StringUtil.join(separator, labelComponents.toArray(new String[]{}));
    }

    @Override
    public final float getActualWidth() {
        return actualWidth;
    }

    @Override
    public final float getActualX() {
        return actualX;
    }

    @Override
    public final float getActualY() {
        return actualY;
    }

    @Override
    public final float getBottom() {
        return getBounds().getBottom();
    }

    @Override
    public final IChart getChart() {
        return getSeries().getChart();
    }

    @Override
    public final IDataLabelFormat getDataLabelFormat() {
        // Normally already set by copyDefaultFormat; the lazy branch only covers a null field.
        if (dataLabelFormat == null) {
            dataLabelFormat = new DataLabelFormat(this);
        }
        return dataLabelFormat;
    }

    @Override
    public final float getHeight() {
        return getBounds().getHeight();
    }

    @Override
    public final IChartElement getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentation getPresentation() {
        return series.getPresentation();
    }

    @Override
    public final float getRight() {
        return getBounds().getRight();
    }

    @Override
    public final IBaseSlide getSlide() {
        return this.series.getSlide();
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return this.dataLabelFormat.getTextFormat();
    }

    @Override
    public final ITextFrame getTextFrameForOverriding() {
        // Created on first request, even when no override text is ever set; getTextFrameOrNull
        // reads the field without creating it.
        if (textFrame == null) {
            textFrame = new TextFrame(this);
        }
        return textFrame;
    }

    @Override
    public final IChartDataCell getValueFromCell() {
        return getValueCellBinding().getCell();
    }

    @Override
    public final float getWidth() {
        return getBounds().getWidth();
    }

    @Override
    public final float getX() {
        return getBounds().getX();
    }

    @Override
    public final float getY() {
        return getBounds().getY();
    }

    /**
     * Clears all seven flags that isVisible checks, so isVisible returns false afterwards.
     * Override text and position are left as they are.
     */
    @Override
    public final void hide() {
        this.dataLabelFormat.setShowLegendKey(false);
        this.dataLabelFormat.setShowValue(false);
        this.dataLabelFormat.setShowCategoryName(false);
        this.dataLabelFormat.setShowSeriesName(false);
        this.dataLabelFormat.setShowPercentage(false);
        this.dataLabelFormat.setShowBubbleSize(false);
        this.dataLabelFormat.setShowLabelValueFromCell(false);
    }

    @Override
    public final ITextFrame addTextFrameForOverriding(String text) {
        // Paragraphs are added to the existing override frame, so repeated calls add text instead
        // of replacing it. The same frame is returned each time.
        ParagraphCollection paragraphs = (ParagraphCollection) getTextFrameForOverriding().getParagraphs();
        paragraphs.addFromText(text);
        return textFrame;
    }

    final ChartSettings getBounds() {
        if (bounds == null) {
            bounds = new ChartSettings(this.series.getChart());
        }
        return bounds;
    }

    final void setActualY(float y) {
        actualY = y;
    }

    /**
     * Only the raw-value branch for value-coordinate series applies a number format. Cell values
     * and Y values are returned with plain toString.
     */
    final String getValueText() {
        int position = getSeries().getLabels().indexOf(this);
        if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(getSeries().getType())) {
            String format = getDataLabelFormat().getNumberFormat();
            // An empty or "General" label format falls back to the series' number format for
            // values.
            if (StringUtil.isNullOrEmpty(format) || "General".equals(format)) {
                format = getSeries().getNumberFormatOfValues();
            }

            // Raw data is used only when values come from source type 0 and storage is not type 2;
            // otherwise the value cell is used, with "" for a missing cell or a null value.
            if (TypeChecker.castAs(getSeries().getDataPoints(), ChartDataPointCollection.class).getDataSourceTypeForValues() == 0
                    && ((ChartData) getSeries().getChart().getChartData()).getDataStorage().getStorageType() != 2)
                return DataLabelHelper.formatLabelValue(
                        TypeChecker.castAs(getSeries().getDataPoints().get_Item(position), ChartDataPoint.class)
                                .getValueData().getRawValue(), format, false);
            else {
                if (getSeries().getDataPoints().get_Item(position).getValue().getAsCell() == null ||
                        getSeries().getDataPoints().get_Item(position).getValue().getAsCell().getValue() == null)
                    return "";
                else
                    return getSeries().getDataPoints().get_Item(position).getValue().getAsCell().getValue().toString();
            }
        } else {
            // Series that use neither value coordinate get "". Y-value series get "" only when
            // they read a cell and it or its value is missing.
            if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(getSeries().getType())) {
                if (TypeChecker.castAs(getSeries().getDataPoints(), ChartDataPointCollection.class).getDataSourceTypeForYValues() == 0
                        && ((ChartData) getSeries().getChart().getChartData()).getDataStorage().getStorageType() != 2)
                    return TypeChecker.castAs(getSeries().getDataPoints().get_Item(position), ChartDataPoint.class)
                            .getYValueData().getRawValue().toString();

                if (getSeries().getDataPoints().get_Item(position).getYValue().getAsCell() != null &&
                        getSeries().getDataPoints().get_Item(position).getYValue().getAsCell().getValue() != null) {
                    return getSeries().getDataPoints().get_Item(position).getYValue().getAsCell().getValue().toString();
                }
            }

            return "";
        }
    }

    final void setActualHeight(float height) {
        actualHeight = height;
    }

    @Override
    public final boolean isVisible() {
        // Visible when at least one of the seven show flags is set; override text alone does not
        // count.
        return dataLabelFormat.getShowLegendKey()
                || dataLabelFormat.getShowValue()
                || dataLabelFormat.getShowCategoryName()
                || dataLabelFormat.getShowSeriesName()
                || dataLabelFormat.getShowPercentage()
                || dataLabelFormat.getShowBubbleSize()
                || dataLabelFormat.getShowLabelValueFromCell();
    }

    /**
     * Only pie types get a percentage; for any other type this returns "", including doughnut
     * series whose flag getActualLabelText checks.
     */
    final String getPercentText() {
        int position = getSeries().getLabels().indexOf(this);
        if (ChartTypeCharacterizer.isChartTypePie(getSeries().getType())) {
            ChartData chartData = (ChartData) getSeries().getChart().getChartData();
            double[] percents = new double[getSeries().getDataPoints().size()];
            double sum = 0;
            // Values are summed as absolute values, so negative points count by their size.
            // Storage type 2 reads each point's value object and raw data is used otherwise. If
            // all values are zero the sum is 0 and every quotient is NaN.
            for (int i = 0; i < getSeries().getDataPoints().size(); i++) {
                sum += MathUtil.abs((chartData.getDataStorage().getStorageType() != 2) ?
                        Convert.objectToDouble(TypeChecker.castAs(getSeries().getDataPoints().get_Item(i), ChartDataPoint.class).getValueData().getRawValue()) :
                        DoubleChartValue.toDoubleOrZero(getSeries().getDataPoints().get_Item(i).getValue()));
            }

            float maxError = 0;
            double totalPercentagesValue = 0;
            int errorCandidatePos = -1;
            for (int i = 0; i < getSeries().getDataPoints().size(); i++) {
                double d = (chartData.getDataStorage().getStorageType() != 2) ?
                        Convert.objectToDouble(TypeChecker.castAs(getSeries().getDataPoints().get_Item(i), ChartDataPoint.class).getValueData().getRawValue()) :
                        DoubleChartValue.toDoubleOrZero(getSeries().getDataPoints().get_Item(i).getValue());
                percents[i] = MathUtil.abs(d) / sum;
                // Each share is rounded to two decimals, that is whole percents. The point with
                // the largest rounding error is remembered, and the first such point wins a tie
                // because the test is strict.
                double roundedValue = MathUtil.round(percents[i], 2, (short) 1);
                totalPercentagesValue += roundedValue;
                float roundingError = (float) MathUtil.abs(roundedValue - percents[i]);

                if (roundingError > maxError) {
                    maxError = roundingError;
                    errorCandidatePos = i;
                }
            }

            // keep the rounded percentages from adding up to more than 100%
            if (totalPercentagesValue > 1 && errorCandidatePos != -1) {
                // Only the chosen point is stored rounded. The others keep their exact share and
                // are rounded only by the format.
                percents[errorCandidatePos] = MathUtil.round(percents[errorCandidatePos], 2, (short) 1)
                        - (totalPercentagesValue - 1);
            }

            // Only an empty format is replaced by "0%"; any other format, "General" included, is
            // passed on as it is.
            String format = "".equals(getDataLabelFormat().getNumberFormat()) ? "0%" : getDataLabelFormat().getNumberFormat();

            return DataLabelHelper.formatLabelValue(percents[position], format, false);
        } else
            return "";
    }

    /**
     * The size and position setters write to the bounds object, not to the actual* fields.
     */
    @Override
    public final void setHeight(float value) {
        getBounds().setHeight(value);
    }

    @Override
    public final void setValueFromCell(IChartDataCell value) {
        getValueCellBinding().setCell((ChartDataCell) value);
    }

    @Override
    public final void setWidth(float value) {
        getBounds().setWidth(value);
    }

    @Override
    public final void setX(float value) {
        getBounds().setX(value);
    }

    @Override
    public final void setY(float value) {
        getBounds().setY(value);
    }

    /**
     * Returns null if no override frame has been requested yet, unlike getTextFrameForOverriding,
     * which creates one.
     */
    final ITextFrame getTextFrameOrNull() {
        return textFrame;
    }
}
