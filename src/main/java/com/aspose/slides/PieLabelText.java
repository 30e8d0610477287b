package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The text of a pie slice's data label (a pie, doughnut, pie of pie or bar of pie point): the
 * series name, the category (as written: a pie has no axis to format it), the value and the
 * point's share of the series' total (its points' values without sign), as the label's format
 * shows them.
 */
class PieLabelText extends LabelTextBase
{
    private final double total;
    /** The value the label shows; NaN for the point's own. */
    private final double value;

    PieLabelText(DataPoint2 point, double total)
    {
        this(point, total, Double.NaN);
    }

    /**
     * The label of a point showing the value given (the slice of a pie of pie that stands for the
     * second plot shows their sum).
     */
    PieLabelText(DataPoint2 point, double total, double value)
    {
        super(point);
        this.total = total;
        this.value = value;
    }

    @Override
    protected String buildText()
    {
        IDataLabelFormat format = getPoint().getDataLabel().getDataLabelFormat();
        java.util.List<String> parts = new java.util.ArrayList<String>();
        List<CategoryNode> categories = getPoint().getSeriesContext().getLayout().getPrimaryCategories();
        int index = getPoint().getCategoryIndex();
        if (format.getShowSeriesName())
            parts.add(getSeriesNameText());
        if (format.getShowCategoryName() && index >= 0 && index < categories.size())
            parts.add(formatNumber(categories.get_Item(index).getValue(), categories.get_Item(index).getFormatCode()));
        // the slice standing for the second plot, which no category names (DataLabel.categoryNameText)
        else if (format.getShowCategoryName() && !Double.isNaN(value))
            parts.add("Other");
        double shown = Double.isNaN(value) ? getPoint().getValue() : value;
        if (format.getShowValue())
            parts.add(formatNumber(shown, format.isNumberFormatLinkedToSource() ? getPoint().getValueFormat() : format.getNumberFormat()));
        if (format.getShowPercentage())
            parts.add(formatNumber(Math.abs(shown) / total, "0%"));
        return String.join(resolveSeparator(", "), parts);
    }
}
