package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * Shared rules of the axis layouts and renderers: the tick mark and label gap lengths, which grow
 * with the label font size, the text of an axis value, the display-unit factor, the value axis
 * that goes with a category axis, and the number of categories a category group spans.
 */
final class AxisScaleHelper {
    private AxisScaleHelper() {
    }

    // ---- lengths (font size in points) ----

    /**
     * The length of a major tick mark: half the label font size.
     */
    static float getTickMarkLength(float fontSize) {
        return fontSize / 2f;
    }

    /**
     * The gap between the tick marks and the labels, also the length of a minor tick mark: a
     * quarter of the label font size.
     */
    static float getTickLabelGap(float fontSize) {
        return fontSize / 4f;
    }

    /**
     * The room kept above a row of labels: the label gap.
     */
    static float getTopPadding(float fontSize) {
        return getTickLabelGap(fontSize);
    }

    /**
     * The room kept below a row of labels: the label gap.
     */
    static float getBottomPadding(float fontSize) {
        return getTickLabelGap(fontSize);
    }

    /**
     * Whether the first and last labels of an axis stand over its two ends, so that each reaches
     * past its end by half its own size: a shown axis with labels (tick label position 3 shows
     * none) whose labels sit on the tick marks rather than between the categories. Radar labels
     * go round the plot and have no ends.
     */
    static boolean hasEdgeLabelOffsets(AxisLayout axLayout, ChartSeriesAdapter2 refSer) {
        return axLayout.getAxis() != null
                && axLayout.getAxis().isVisible()
                && axLayout.getAxis().getTickLabelPosition() != 3
                && !axLayout.isBetweenCategories()
                && !ChartTypeCharacterizer.isChartTypeRadar(refSer.getSeries().getType());
    }

    // ---- values ----

    /**
     * The text of an axis value. A format linked to the source (or empty or "General") formats
     * numbers plainly, except on a date axis, which shows dates by its base unit: M/d/yyyy for
     * days, MMM-yy for months, yyyy for years. Otherwise the axis number format is used.
     */
    static String formatAxisValue(Object value, AxisLayout layout) {
        String numberFormat = null;
        if (!layout.isNumberFormatLinked()) {
            numberFormat = layout.getAxis().getNumberFormat();
        } else if (layout.getAxis().getCategoryAxisType() == 1) {
            int scale = layout.getAxis().getBaseUnitScale();
            numberFormat = scale == 0 ? "M/d/yyyy" : scale == 1 ? "MMM-yy" : "yyyy";
        }
        return DataLabelHelper.formatLabelValue(value, numberFormat, false);
    }

    /**
     * The factor that turns a value into the axis display units.
     */
    static double getDisplayUnitFactor(AxisLayout layout) {
        return layout.getDisplayUnitFactor();
    }

    /**
     * The value axis crossing the given category axis in its group; any other axis is returned
     * as it is.
     */
    static AxisLayout getValueAxis(AxisLayout axis) {
        ChartLayout context = axis.getChartContext();
        if (axis == context.getPrimaryAxis()) {
            return context.getPrimaryCrossAxis();
        }
        if (axis == context.getSecondaryAxis()) {
            return context.getSecondaryCrossAxis();
        }
        return axis;
    }

    // ---- category groups ----

    /**
     * The number of categories the node spans: 1 for a leaf, else the sum over its children.
     * Example: a group of two groups of 3 and 2 categories spans 5.
     */
    static int getCategoryWeight(CategoryNode node) {
        if (node.isLeaf() || node.getChildren().size() == 0) {
            return 1;
        }
        int weight = 0;
        for (int i = 0; i < node.getChildren().size(); i++) {
            weight += getCategoryWeight(node.getChildren().get_Item(i));
        }
        return weight;
    }

    /**
     * The size of the largest category group label, each measured in the axis label font at the
     * given rotation within the proposed size. Width and height are taken separately, so the
     * result can exceed any single label; no nodes give 0 x 0.
     */
    static FrameSize measureCategories(List<CategoryNode> nodes, int rotation, SizeF proposedSize, AxisLayout axis) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < nodes.size(); i++) {
            CategoryNode node = nodes.get_Item(i);
            String text = DataLabelHelper.formatLabelValue(node.getValue(), node.getLabel(), node.isVisible());
            FrameSize size = TextMeasurer2.measureTextBlock(text, rotation, axis.getLabelText(), proposedSize.copy(), 1, 1).copy();
            if (size.getWidth() > maxWidth) maxWidth = size.getWidth();
            if (size.getHeight() > maxHeight) maxHeight = size.getHeight();
        }
        return new FrameSize(maxWidth, maxHeight);
    }

    /**
     * The text of a category group label: the node's label when it has one, else its value.
     */
    static String getCategoryLabel(CategoryNode node) {
        if (node.getLabel() != null) {
            return node.getLabel();
        }
        return node.getValue() == null ? "" : node.getValue().toString();
    }
}
