package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * The layout element of one data point of a series (a column, a bar, a bubble, a pie slice): its
 * box, the value it is drawn at, and the label and leader line shape the series layout gave it.
 * Each kind of point says where its centre is and where a leader line from a given label meets
 * it; the passes of ChartElement run the hooks below in turn: measure runs applyLayout, arrange
 * runs prepareRender and then finishLayout, draw runs applyEffects and then applyShadow. The
 * series layouts reach the same members under several names; each alias says which it stands for.
 */
abstract class ChartLabelDefinition extends ChartLabelElement {
    private final DataPoint2 dataPoint;
    private double value;
    private LeaderLine leaderLine;
    private ChartShape shape;
    private ChartElement content;

    ChartLabelDefinition(DataPoint2 dataPoint) {
        this.dataPoint = dataPoint;
        this.value = dataPoint.getValue();
    }

    // ---- where labels meet the point ----

    /**
     * The point's centre, where a label sits by default.
     */
    abstract PointF2 getCenterPoint();

    /**
     * Where the leader line from the given label meets the point.
     */
    abstract PointF2 getLabelPosition(ChartLabelBase label);

    /** The same as getCenterPoint. */
    final PointF2 getCenter() {
        return getCenterPoint();
    }

    /** The same as getCenterPoint. */
    final PointF2 getAnchorPoint() {
        return getCenterPoint();
    }

    /** The same as getLabelPosition. */
    final PointF2 getConnectionPoint(ChartLabelBase label) {
        return getLabelPosition(label);
    }

    /** The same as getLabelPosition. */
    final PointF2 getAnchor(ChartLabelBase label) {
        return getLabelPosition(label);
    }

    // ---- hooks of the passes ----

    /**
     * Sizes the point within the available bounds, in the measure pass. A point sized by its
     * series layout (which sets its box directly) keeps its box, so the base leaves it as it is.
     */
    protected void applyLayout(LayoutPoint available) {
    }

    /**
     * Places the content of the point within its bounds, first in the arrange pass. A point with
     * no content of its own has nothing to place, so the base does nothing.
     */
    protected void prepareRender(LayoutPoint bounds) {
    }

    /**
     * Finishes the arrange pass once the content is placed. A point with no content of its own
     * has nothing to finish, so the base does nothing.
     */
    protected void finishLayout(LayoutPoint bounds) {
    }

    /**
     * Draws the effects of the point's format, first in the draw pass. A point with no shape of
     * its own draws none, so the base leaves the canvas untouched.
     */
    void applyEffects() {
    }

    /**
     * Draws the point's shape (its fill and outline), after its effects. A point with no shape of
     * its own draws nothing, so the base leaves the canvas untouched.
     */
    protected void applyShadow() {
    }

    @Override
    protected void measure(LayoutPoint available) {
        applyLayout(available);
    }

    @Override
    protected void arrange(LayoutPoint bounds) {
        prepareRender(bounds);
        finishLayout(bounds);
    }

    @Override
    protected void draw() {
        applyEffects();
        applyShadow();
    }

    /** The same as layout. */
    final void setLayout(LayoutPoint bounds) {
        layout(bounds);
    }

    /** The same as layout. */
    final void setLayoutPoint(LayoutPoint bounds) {
        layout(bounds);
    }

    /** The same as layout. */
    final void setPosition(LayoutPoint bounds) {
        layout(bounds);
    }

    // ---- the data point ----

    final DataPoint2 getDataPoint() {
        return dataPoint;
    }

    /** The same as getDataPoint. */
    final DataPoint2 getPoint() {
        return dataPoint;
    }

    /** The same as getDataPoint. */
    final DataPoint2 getAxisElement() {
        return dataPoint;
    }

    /** The same as getDataPoint; the pie layouts ask it whether the point is empty. */
    final DataPoint2 getState() {
        return dataPoint;
    }

    /** The same as getDataPoint; the trendlines ask it whether the point is empty. */
    final DataPoint2 getVisible() {
        return dataPoint;
    }

    /**
     * The position of the point in its series.
     */
    final int getIndex() {
        return dataPoint.getPointIndex();
    }

    /**
     * The value the point is drawn at: the data point's value, until the layout sets another (a
     * missing value drawn as zero, for example).
     */
    final double getValue() {
        return value;
    }

    final void setValue(double value) {
        this.value = value;
    }

    /**
     * Where the point ends along the value axis, in axis units: its value; in a stacked series
     * (the types ChartTypeCharacterizer.hasDataMarkers names) the running total of the data
     * points' values at its category up to and including it, and in a 100% stacked series
     * (isStacked) that total as a share (0 to 1) of the whole stack, as the line layouts stack
     * them: where a stacked column, bar or area ends. A point not laid out by a series layout
     * gives its value.
     */
    double getValuePosition() {
        if (!(getParent() instanceof AxisElement)) {
            return value;
        }
        AxisElement element = (AxisElement) getParent();
        int type = element.getSeriesAdapter().getSeries().getType();
        boolean percent = ChartTypeCharacterizer.isStacked(type);
        if (!percent && !ChartTypeCharacterizer.hasDataMarkers(type)) {
            return value;
        }
        AxisElementGroup group = element.getElementGroup();
        int index = element.points.indexOf(this);
        double total = 0;
        for (int e = 0; e < group.elements.size(); e++) {
            AxisElement other = group.elements.get_Item(e);
            if (index < other.points.size() && !other.points.get_Item(index).getDataPoint().isEmpty()) {
                total += other.points.get_Item(index).getDataPoint().getValue();
            }
            if (other == element) {
                break;
            }
        }
        if (percent) {
            double whole = group.getStackTotal(index);
            return whole == 0 ? 0 : total / whole;
        }
        return total;
    }

    /** The same as getValue. */
    final double getNumericValue() {
        return value;
    }

    /**
     * The x value of the point, or the category position the layout gave it; NaN when it has
     * neither.
     */
    final double getXValue() {
        Double x = dataPoint.getXValue();
        return x == null ? Double.NaN : x.doubleValue();
    }

    final double getYValue() {
        return dataPoint.getYValue();
    }

    /** The same as getXValue; the trendlines place their points by it. */
    final double getPosition() {
        return getXValue();
    }

    // ---- box ----

    /** The same as getParent. */
    final ChartElement getParentElement() {
        return getParent();
    }

    /**
     * The left top corner of the box.
     */
    final PointF2 getLocation() {
        return new PointF2(getX(), getY());
    }

    /** The same as getLayoutSize. */
    final LayoutPoint getLabelSize() {
        return getLayoutSize();
    }

    /** The same as setVisible. */
    final void setDisplayed(boolean value) {
        setVisible(value);
    }

    /** The same as setVisible. */
    final void setShown(boolean value) {
        setVisible(value);
    }

    // ---- label and leader line ----

    /**
     * The label of the point, a leader line that keeps this point as its owner; null when the
     * point has no label.
     */
    final LeaderLine getLeaderLine() {
        return leaderLine;
    }

    final void setLeaderLine(LeaderLine value) {
        leaderLine = value;
    }

    /**
     * The connector drawn from the point's label to the point; null when leader lines are off.
     */
    final ChartShape getShape() {
        return shape;
    }

    final void setShape(ChartShape value) {
        shape = value;
    }

    // ---- content ----

    /**
     * The element the point shows as its content (the marker of a pie point drawn as one), made
     * a child of the point so that it is drawn with it.
     */
    final void setPoint(ChartElement value) {
        content = value;
        addChild(value);
    }

    /**
     * The point's content element; null when the point has none.
     */
    final ChartElement getLabelBase() {
        return content;
    }

    /**
     * Sizes the content to the given width and height.
     */
    final void setLabelBounds(LayoutPoint size) {
        content.setWidth(size.getWidth());
        content.setHeight(size.getHeight());
    }

    final void setLabelHeight(float value) {
        content.setHeight(value);
    }
}
