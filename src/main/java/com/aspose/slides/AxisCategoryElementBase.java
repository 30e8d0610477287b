/*
 * Lays out a chart's category axis. It builds one label per category slot from the chart data.
 * From the label count and the plot size it then derives tick positions, label centre values and a
 * clamped crossing value. buildCategories must run first, because the tick, label-value,
 * measuring, counting and hiding methods all read the labels list it fills. The axis's tick-label
 * spacing is a stride shared by several loops: only every n-th label is measured or counted, and
 * hideSkippedLabels hides the labels in between. Subclasses supply computeOffset.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;

abstract class AxisCategoryElementBase extends AxisElementBase {
    /**
     * Only ever set to true, by buildCategories, when a label's text ends up empty or when a
     * padding slot beyond the last category is added.
     */
    private boolean hasEmptyCategory;

    private void setHasEmptyCategory(boolean value) {
        hasEmptyCategory = value;
    }

    private List<List<AxisLabel>> categoryGroups = new List<List<AxisLabel>>();

    protected AxisCategoryElementBase(AxisLayout axisLayout) {
        super(axisLayout);
    }

    protected abstract LayoutPoint computeOffset(LayoutPoint frame);

    /**
     * The width of the plot area.
     */
    final float getPlotWidth() {
        return getAxis().getChartContext().getPlotWidth();
    }

    /**
     * The height of the plot area.
     */
    final float getPlotHeight() {
        return getAxis().getChartContext().getPlotHeight();
    }

    /**
     * The same as measureMaxExtent: the width of the widest label.
     */
    final float measureLabelsWidth(LayoutPoint frame) {
        return measureMaxExtent(frame);
    }

    protected final List<List<AxisLabel>> getCategoryGroups() {
        return categoryGroups;
    }

    /**
     * Replaces the labels with one per slot. The slot count is the larger of two values: the
     * maximum level count over all data series, and the rounded-up axis maximum that the plot
     * layout computes for series of composition type 5.
     */
    public void buildCategories(LayoutPoint frame) {
        labels.clear();
        int levelCount = 0;
        for (ChartSeriesAdapter2 series : dataSeries) {
            if (ChartTypeCharacterizer.getCompositionType(series.getSeries().getType()) == 5) {
                double[] min = new double[]{0};
                double[] max = new double[]{0};
                TypeChecker.<ChartLayoutManager2>cast(getChartLayout(), ChartLayoutManager2.class)
                        .getPlotLayout().computeAxisExtent(this, min, max);
                if (max[0] > levelCount) {
                    // Rounds the extent up, so a computed maximum of 4.2 gives 5 slots.
                    levelCount = TypeChecker.castToInt32(MathUtil.ceil(max[0]), 14);
                }
            }
        }
        levelCount = MathUtil.max(ChartLayout.getMaxLevelCount(dataSeries), levelCount);

        IChartCategoryCollection categories = null;
        // Secondary categories are used only when the axis has a secondary category axis and the
        // chart data also asks for them; otherwise the primary categories are used.
        if (getAxis().getAxis().hasSecondaryCategoryAxis() && getChartLayout().getLayoutSource().getChart()
                .getChartData().getUseSecondaryCategories()) {
            categories = getAxis().getChartContext().getChart().getChartData().getSecondaryCategories();
        } else {
            categories = getAxis().getChartContext().getChart().getChartData().getCategories();
        }
        if (categories.size() > 0) {
            // number categories on an axis linked to the source show in their own format (the first
            // series' category number format), as a date axis' labels do (AxisTickLayout.addDateLabel)
            String format = getLinkedCategoryFormat();
            // The loop runs over the slot count, not the category count. With 3 categories and 5
            // slots, 3 labels come from categories and 2 empty labels follow, and those empty
            // labels set the empty-category flag.
            for (int index = 0; index < levelCount; index++) {
                if (index < categories.size()) {
                    ChartCategory category = (ChartCategory) categories.get_Item(index);
                    AxisLabel label = addLabel(category.getValue());
                    // NaN (no linked format) skips the reformat and keeps the text that addLabel
                    // produced from the raw value.
                    double number = format == null ? Double.NaN : AxisTickLayout.toDouble(category.getValue());
                    if (!Double.isNaN(number))
                        label.setText(DataLabelHelper.formatLabelValue(number, format, false));
                    // Null text becomes empty, so the empty check and the multi-level
                    // concatenation below always work on a string.
                    if (label.getText() == null) {
                        label.setText(StringExtensions.Empty);
                    }
                    if (!getHasEmptyCategory() && StringExtensions.isNullOrEmpty(label.getText())) {
                        setHasEmptyCategory(true);
                    }

                    // With several grouping levels and multi-level labels on, each non-null
                    // grouping item from level 1 up is appended on a new line. For example, "Jan"
                    // with a level-1 item "Q1" becomes "Jan\nQ1".
                    if (categories.getGroupingLevelCount() > 1 && getAxis().getAxis().getMultiLevelLabels()) {
                        for (int secIndex = 1; secIndex < categories.getGroupingLevelCount(); secIndex++) {
                            if (category.getGroupingItem(secIndex) != null) {
                                Object str = category.getGroupingItem(secIndex);
                                if (label.getText() != null) {
                                    str = StringExtensions.format("{0}\n{1}", label.getText(), str);
                                }

                                label.setText(str);
                            }
                        }
                    }
                } else {
                    addLabel(StringExtensions.Empty);
                    setHasEmptyCategory(true);
                }
            }
        } else if (((ChartCategoryCollection) categories).hasDates() ||
                ChartTypeCharacterizer.isExtendedChartType(dataSeries
                        .get_Item(0).getSeries().getType())) {

            // With no categories, the labels are numbered 1 to the slot count. A fixed axis
            // maximum replaces that count, so a maximum of 6 gives labels 1 to 6.
            if (!getAxis().getAxis().isAutomaticMaxValue()) {
                levelCount = TypeChecker.castToInt32(getAxis().getAxis().getMaxValue(), 14);
            }

            for (int index = 1; index <= levelCount; index++) {
                addLabel(index);
            }
        }
    }

    @Override
    public List<Float> getTickPositions() {
        List<Float> positions = new List<Float>();

        // Between-categories placement needs one more boundary than there are labels.
        int count =
                getAxis().isBetweenCategories() ? labels.size() + 1 : labels.size();
        int[] remainder = new int[]{0};
        // The count is divided by the tick mark skip, and a nonzero remainder reported by
        // divideCeil adds one more tick.
        count = MathUtil.divideCeil(count,
                getAxis().getTickMarkSkip(), remainder);
        if (remainder[0] > 0) {
            count++;
        }

        // a single tick stands at the start, as a single category's step spans the whole axis
        float offset = (isBarChartType() ? getPlotHeight() : getPlotWidth()) / MathUtil.max(count - 1, 1);
        // Manual tick mark spacing strides over the indices but keeps the same offset, so ticks
        // are dropped rather than spread out.
        int step = getAxis().getAxis().isAutomaticTickMarksSpacing() ? 1 : getAxis().getAxis().getTickMarksSpacing();
        for (int index = 0; index < count; index += step) {
            positions.addItem(index * offset);
        }

        return positions;
    }

    /**
     * Returns the highest valid crossing value: the secondary series' maximum level count, plus
     * one when placement is between categories or a data table is shown, with a floor of 2. For
     * example, 4 levels between categories gives 5.
     */
    protected final double getCategoryStep() {
        int maxLevelCount = ChartLayout.getMaxLevelCount(getAxis().getChartContext().getSecondarySeriesList());
        if (getAxis().isBetweenCategories() || getAxis().getChartContext().getChart().hasDataTable()) {
            maxLevelCount++;
        }

        return maxLevelCount <= 1 ? 2 : maxLevelCount;
    }

    public final boolean getHasEmptyCategory() {
        return hasEmptyCategory;
    }

    @Override
    public List<Float> getLabelValues() {
        // Computes the same tick count as getTickPositions, but without the single-tick guard.
        int count =
                getAxis().isBetweenCategories() ? labels.size() + 1 : labels.size();
        int[] remainder = new int[]{0};
        count = MathUtil.divideCeil(count,
                getAxis().getTickMarkSkip(), remainder);
        if (remainder[0] > 0) {
            count++;
        }

        List<Float> values = new List<Float>();
        // Values sit midway between consecutive ticks. For example, a width of 600 and 4 ticks
        // gives a step of 200 and values 100, 300 and 500.
        float step = (isBarChartType() ? getPlotHeight() : getPlotWidth()) / (count - 1);
        for (int index = 0; index < count - 1; index++) {
            values.addItem(step * index + step / 2);
        }

        return values;
    }

    /**
     * Counts labels with non-empty text, checking only every tick-label-spacing-th label. For
     * example, with spacing 2 and labels "A", "", "B", "", indices 0 and 2 are checked and the
     * result is 2.
     */
    protected final int countEmptyCategories() {
        int count = 0;
        for (int index = 0; index < labels.size(); index +=
                getAxis().getTickLabelSpacing()) {
            if (!StringExtensions.isNullOrEmpty(labels.get_Item(index).getText())) {
                count++;
            }
        }

        return count;
    }

    @Override
    public float getOffsetPosition() {
        // getAxisValue clamps the crossing value and also writes it back to the axis before it is
        // mapped to a position.
        return valueToPosition(getAxisValue());
    }

    protected final int getCategoryCount() {
        int[] remainder = new int[]{0};
        // Number of label slots shown at the current spacing; a nonzero remainder from divideCeil
        // adds one.
        int count = MathUtil.divideCeil(labels.size(),
                getAxis().getTickLabelSpacing(), remainder);
        if (remainder[0] > 0) {
            count++;
        }
        return count;
    }

    @Override
    protected SizeF measureLabel(LayoutPoint frame) {
        // An invisible axis, or the tick label position tested here, takes no room.
        if ((!getAxis().getAxis().isVisible()) ||
                getAxis().getAxis().getTickLabelPosition() == 3) {
            return new SizeF(0, 0);
        }

        float width = 0;
        float height = 0;
        // Width and height maxima are tracked separately, so the result may pair one label's width
        // with another label's height.
        for (int index = 0; index < labels.size(); index +=
                getAxis().getTickLabelSpacing()) {
            SizeF size = labels.get_Item(index).layout(frame).getSize();
            if (size.getWidth() > width) {
                width = size.getWidth();
            }
            if (size.getHeight() > height) {
                height = size.getHeight();
            }
        }

        return new SizeF(width, height);
    }

    @Override
    public double getAxisValue() {
        // The crossing value is clamped to the range 1 to getCategoryStep(), and cross type 1
        // forces the upper end. With a step of 5, a crossing of 7 becomes 5 and a crossing of 0
        // becomes 1.
        double categoryValue = getAxis().getCrossAt();
        if (getAxis().getAxis().getCrossType() == 1) {
            categoryValue = getCategoryStep();
        }
        if (categoryValue > getCategoryStep()) {
            categoryValue = getCategoryStep();
        } else if (categoryValue < 1) {
            categoryValue = 1;
        }
        // Stores the clamped value back on the axis, so later reads of the crossing see it.
        getAxis().setCrossAt((float) categoryValue);
        return categoryValue;
    }

    final float measureMaxExtent(LayoutPoint frame) {
        float maxExtent = 0;
        for (int index = 0; index < labels.size(); index +=
                getAxis().getTickLabelSpacing()) {
            AxisLabel label = labels.get_Item(index);
            // Uses the measured text width only, unlike measureLabel, which uses the full laid-out
            // size.
            float extent = label.measureText(frame).getWidth();
            if (extent > maxExtent) {
                maxExtent = extent;
            }
        }

        return maxExtent;
    }

    protected final boolean fitsWithin(LayoutPoint labelArea) {
        // Labels are measured against a frame the size of the whole chart, and the area's X serves
        // as the available width. The first wider label returns false.
        LayoutPoint frame = new LayoutPoint(getAxis().getChartContext().getWidth(), getAxis().getChartContext()
                .getHeight());
        for (int index = 0; index < labels.size(); index +=
                getAxis().getTickLabelSpacing()) {
            if (labels.get_Item(index).measureText(frame).getWidth() > labelArea.getX())

            {
                return false;
            }

        }

        return true;
    }

    protected final void hideSkippedLabels() {
        // With a spacing of 1 every label is shown, so there is nothing to hide.
        if (getAxis().getTickLabelSpacing() == 1) {
            return;
        }

        for (int index = 0; index < labels.size();
             index += getAxis().getTickLabelSpacing()) {
            // The last group is cut off at the label count. For example, with spacing 3 and 7
            // labels, labels 0, 3 and 6 stay visible and labels 1, 2, 4 and 5 are hidden.
            int endIndex = index + getAxis().getTickLabelSpacing();
            if (endIndex > labels.size()) {
                endIndex = labels.size();
            }

            for (int innerIndex = index + 1; innerIndex < endIndex; innerIndex++) {
                labels.get_Item(innerIndex).setVisible(false);
                hideLabel(labels.get_Item(innerIndex));
            }
        }
    }
}
