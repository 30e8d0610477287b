package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.MathUtil;

/**
 * The layout element of one data label: a box placed by the series layouts, the text it shows
 * (a LabelTextBase, whose owner it becomes) and its offset, the vector from the box's left top
 * corner to the point the label belongs to, which the leader line follows. The series layouts
 * reach the same position, offset and fitting under several names; each alias below says which
 * member it stands for.
 */
class ChartLabelBase extends ChartLabelElement {
    private final DataPoint2 dataPoint;
    private final LabelTextBase text;
    private Integer position;

    ChartLabelBase(DataPoint2 dataPoint, LabelTextBase text) {
        this.dataPoint = dataPoint;
        this.text = text;
        text.setOwner(this);
    }

    final DataPoint2 getDataPoint() {
        return dataPoint;
    }

    final LabelTextBase getTextBase() {
        return text;
    }

    /**
     * The text the label shows, built from the point's values as its format asks.
     */
    final String getLabelText() {
        return text.getLabelText();
    }

    /**
     * The size the label's text takes in the font of the point's data label format, broken only
     * at its line feeds.
     */
    final LayoutPoint getPreferredSize() {
        Chart chart = dataPoint.getSeriesAdapter().getChart().getChart();
        FontInfo font = chart.getTextFont(dataPoint.getDataLabel().getDataLabelFormat().getTextFormat());
        SizeF size = TitleLayoutBase.measureLines(getLabelText(), Float.MAX_VALUE, font);
        return new LayoutPoint(size.getWidth(), size.getHeight());
    }

    /**
     * A label takes the size of its text, whatever room is available.
     */
    @Override
    protected void measure(LayoutPoint available) {
        setSize(getPreferredSize());
    }

    /**
     * Draws the text in the font, colour and rotation of the point's data label
     * (DataLabelTextBuilder2, as DataLabelHelper draws the 3-D charts' labels), centred in the box
     * at its absolute place (the element tree keeps places relative to the parent).
     */
    @Override
    protected void draw() {
        // a label with no place (a blank point's: its missing value has none on the value axis)
        // is not drawn; drawn at NaN it came out at the chart's corner, by the title
        if (Float.isNaN(getAbsoluteX() - getOffsetX()) || Float.isNaN(getAbsoluteY() - getOffsetY())) {
            return;
        }
        DataLabelTextBuilder2 label = dataPoint.getLabel();
        // the box in the fill and outline of its data label's format (c:dLbl or c:dLbls c:spPr),
        // under the text; a format that gives neither draws nothing
        Format format = (Format) dataPoint.getDataLabel().getDataLabelFormat().getFormat();
        RectangleF box = new RectangleF(getAbsoluteX() - getOffsetX(), getAbsoluteY() - getOffsetY(), getWidth(), getHeight());
        FormatApplier.drawFillShape(com.aspose.slides.internal.graphics.ArgbColor.Empty.copy(), com.aspose.slides.internal.graphics.ArgbColor.Empty.copy(),
                dataPoint.getSeriesAdapter().getChart(), box, (LineFormat) format.getLine(), (FillFormat) format.getFill(), format.getEffect());
        FormatApplier.drawRectShape(com.aspose.slides.internal.graphics.ArgbColor.Empty.copy(), com.aspose.slides.internal.graphics.ArgbColor.Empty.copy(),
                dataPoint.getSeriesAdapter().getChart(), box, (LineFormat) format.getLine(), (FillFormat) format.getFill(), format.getEffect());
        // the offset is the vector to the point (the leader line's), not a shift of the box
        TextMeasurer2.drawText(box, getLabelText(),
                (int) label.getRotation(), label.getTextStyle(), label.getRenderState().copy(), 1, 2,
                dataPoint.getSeriesAdapter().getChart());
    }

    /**
     * Which of two overlapping labels gives way: the one of lower priority. A plain label has the
     * lowest, 0; the subclasses of particular kinds rank higher.
     */
    public int getPriority() {
        return 0;
    }

    /**
     * Where the label sits against its point: the position set on the label by the layout, else
     * the position of the point's data label format.
     */
    public int getPosition() {
        if (position != null) {
            return position;
        }
        return dataPoint.getDataLabel().getDataLabelFormat().getPosition();
    }

    /**
     * Fixes the label's position, so that later reads no longer follow the data label format.
     */
    final void setPosition(int value) {
        position = value;
    }

    // ---- place ----

    /**
     * The left top corner of the box.
     */
    final PointF2 getLabelLocation() {
        return new PointF2(getX(), getY());
    }

    /**
     * The same as setOffset: the vector from the box to its point, under the name the column
     * layout (DataLabelLayout4) stores it, as the other layouts store it through setOffset. It
     * does not move the box (it was once taken for the box's corner, which put the labels of
     * columns near the plot's left top corner).
     */
    final void setLocation(PointF2 location) {
        setOffset(location);
    }

    /**
     * The centre of the box.
     */
    final PointF2 getAnchorPoint() {
        return new PointF2(getX() + getWidth() / 2F, getY() + getHeight() / 2F);
    }

    /** The left edge in chart space; the same as getAbsoluteX. */
    final float getAbsoluteLeft() {
        return getAbsoluteX();
    }

    // ---- offset ----

    /** The same as setOffset. */
    final void setPointOffset(PointF2 offset) {
        setOffset(offset);
    }

    /** The same as getOffsetX. */
    final float getOffset() {
        return getOffsetX();
    }

    /** The same as setOffsetX. */
    final void setOffset(float value) {
        setOffsetX(value);
    }

    /** The same as getOffsetY. */
    final float getVerticalOffset() {
        return getOffsetY();
    }

    /** The same as setOffsetY. */
    final void setVerticalOffset(float value) {
        setOffsetY(value);
    }

    // ---- fitting ----

    /**
     * The left top corner the box would have at the given location, moved the least so that the
     * whole box lies within the bounds. A box larger than the bounds keeps to their left or top
     * edge.
     */
    final PointF2 fitLocation(PointF2 location, RectangleF bounds) {
        float x = MathUtil.max(bounds.getLeft(), MathUtil.min(location.getX(), bounds.getRight() - getWidth()));
        float y = MathUtil.max(bounds.getTop(), MathUtil.min(location.getY(), bounds.getBottom() - getHeight()));
        return new PointF2(x, y);
    }

    /** The same as fitLocation. */
    final PointF2 moveInto(PointF2 location, RectangleF bounds) {
        return fitLocation(location, bounds);
    }

    /** The same as fitLocation. */
    final PointF2 clampToBounds(PointF2 location, RectangleF bounds) {
        return fitLocation(location, bounds);
    }

    /** The same as fitLocation. */
    final PointF2 alignLabel(PointF2 location, RectangleF bounds) {
        return fitLocation(location, bounds);
    }

    // ---- where a leader line may start ----

    /**
     * The middles of the top and bottom edges: where a leader line starts when its point lies
     * within the label's horizontal extent.
     */
    final PointF2[] getCornerPoints() {
        float centerX = getX() + getWidth() / 2F;
        return new PointF2[] {new PointF2(centerX, getY()), new PointF2(centerX, getY() + getHeight())};
    }

    /** The same as getCornerPoints. */
    final PointF2[] getAnchorPoints() {
        return getCornerPoints();
    }

    /** The same as getCornerPoints. */
    final PointF2[] getInnerAnchorPoints() {
        return getCornerPoints();
    }

    /**
     * The middles of the left and right edges: where a leader line starts when its point lies to
     * the left or right of the label.
     */
    final PointF2[] getSidePoints() {
        float centerY = getY() + getHeight() / 2F;
        return new PointF2[] {new PointF2(getX(), centerY), new PointF2(getX() + getWidth(), centerY)};
    }

    /** The same as getSidePoints. */
    final PointF2[] getAlternatePoints() {
        return getSidePoints();
    }

    /** The same as getSidePoints. */
    final PointF2[] getOuterAnchorPoints() {
        return getSidePoints();
    }

    // ---- passes ----

    /**
     * The bounds the label was last laid out in, else its own size.
     */
    final LayoutPoint getLayoutPoint() {
        return getLayoutBounds() != null ? getLayoutBounds() : getLayoutSize();
    }

    /** The same as updateLayout. */
    final void update() {
        updateLayout();
    }
}
