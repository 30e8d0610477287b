package com.aspose.slides;

import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * The label of one statistic of a box and whisker point: the value of the statistic its kind
 * names (0 the upper whisker's end, 1 the third quartile, 2 the median, 3 the first quartile,
 * 4 the mean, 5 the lower whisker's end), in the number format of the point's data label, drawn
 * in a box as large as its text that the series layout places beside the box or whisker.
 */
class BoxWhiskerLabel extends ChartLabelElement {
    private final NativeChartSeries point;
    private final DataLabelTextBuilder2 builder;
    private final int kind;
    private String text;

    BoxWhiskerLabel(NativeChartSeries point, DataLabelTextBuilder2 builder, int kind) {
        this.point = point;
        this.builder = builder;
        this.kind = kind;
    }

    final int getKind() {
        return kind;
    }

    /**
     * The value of the statistic the label shows.
     */
    final double getValue() {
        switch (kind) {
            case 0:
                return point.getUpperWhisker();
            case 1:
                return point.getQ3();
            case 2:
                return point.getMedian();
            case 3:
                return point.getQ1();
            case 4:
                return point.getMean();
            default:
                return point.getLowerWhisker();
        }
    }

    /**
     * The text of the label: the value in the data label's number format, or plain when the
     * format is linked to the source.
     */
    final String getLabelText() {
        IDataLabelFormat format = builder.getLabel().getDataLabelFormat();
        String formatCode = format.isNumberFormatLinkedToSource() ? null : format.getNumberFormat();
        return DataLabelHelper.formatLabelValue(getValue(), formatCode, false);
    }

    /**
     * The label takes the size of its text in the font of its data label's text format.
     */
    @Override
    protected void measure(LayoutPoint available) {
        text = getLabelText();
        Chart chart = builder.getParentSeries().getChart();
        FontInfo font = chart.getTextFont(builder.getLabel().getDataLabelFormat().getTextFormat());
        SizeF size = TitleLayoutBase.measureLines(text, Float.MAX_VALUE, font);
        setSize(new LayoutPoint(size.getWidth(), size.getHeight()));
    }

    /**
     * Draws the text in a rectangle without fill or outline over the label's box, in chart space.
     */
    @Override
    protected void draw() {
        if (text == null || text.length() == 0) {
            return;
        }
        ChartLayout layout = builder.getParentSeries();
        AutoShape shape = new AutoShape(layout.getChart().getShapeParent());
        shape.setShapeType(5);
        shape.addTextFrame(text);
        shape.getFillFormat().setFillType((byte) 0);
        shape.getLineFormat().getFillFormat().setFillType((byte) 0);
        shape.setX(getAbsoluteX());
        shape.setY(getAbsoluteY());
        shape.setWidth(getWidth());
        shape.setHeight(getHeight());
        shape.renderTo(layout.getRenderContext(), layout.getFormatContext(), null);
    }
}
