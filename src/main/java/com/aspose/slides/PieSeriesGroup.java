/*
 * Holds one pie series. The constructor turns each data point into a PieChartPoint. For a
 * non-empty point with a visible data label it also adds a DataLabelItem, and a leader-line
 * ChartShape when either the label or the series default format shows leader lines. Each created
 * element goes into its list (pointList, labelList, leaderLineList) and also becomes a child.
 * layoutSeries lays out points, labels, leader lines and trendlines in that order before
 * finishSeries. buildLabels splits the points into label groups inside a ProtectedStateHolder
 * scope.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PieSeriesGroup extends DataLabelLayout3 {

    PieSeriesGroup(AxisElementGroup lay, ChartSeriesAdapter2 series) {
        super(lay, series);

        Iterator itr = getSeriesAdapter().getPoints().iterator();
        try {
            while (itr.hasNext()) {
                DataPoint2 point = (DataPoint2) itr.next();

                PieChartPoint pieCtPoint = new PieChartPoint(point);
                pointList.addItem(pieCtPoint);
                addLayoutChild(pieCtPoint);

                // Empty points still get a PieChartPoint, but never a label or a leader line.
                if (!pieCtPoint.getState().isEmpty()
                        && point.getDataLabel() != null
                        && point.getDataLabel().isVisible()) {

                    DataLabelItem item = new DataLabelItem(pieCtPoint);
                    labelList.addItem(item);
                    addLayoutChild(item);

                    // Either the point's own label format or the series' default label format is
                    // enough to add a leader line.
                    if (point.getDataLabel()
                            .getDataLabelFormat().getShowLeaderLines()
                            || series.getSeries().getLabels()
                                    .getDefaultDataLabelFormat()
                                    .getShowLeaderLines()) {
                        ChartShape shape1 = new ChartShape(point);
                        leaderLineList.addItem(shape1);
                        addLayoutChild(shape1);
                    }
                }
            }
        } finally {
            // Disposed in finally, so the iterator is released even when building a point throws.
            if (itr instanceof IDisposable) {
                ((IDisposable) itr).dispose();
            }
        }
    }

    /**
     * Makes the point, label or leader line one of this group's children, so that it is drawn
     * with it; the same as addElement.
     */
    final void addLayoutChild(ChartElement child) {
        addElement(child);
    }

    @Override
    public int getChartType() {
        return 4;
    }

    @Override
    protected void layoutSeries(LayoutPoint offset) {
        setX(offset.getX());
        setY(offset.getY());
        ChartLabelBase label;
        // Points are laid out first, at the group offset; labels come next and use their own
        // layout point instead.
        for (int i = 0; i < pointList.size(); i++) {
            pointList.get_Item(i).layout(offset);
        }

        Iterator itr = labelList.iterator();
        try {
            while (itr.hasNext()) {
                label = (ChartLabelBase) itr.next();
                label.layout(label.getLayoutPoint());
            }
        } finally {
            if (itr instanceof IDisposable) {
                ((IDisposable) itr).dispose();
            }
        }

        itr = leaderLineList.iterator();
        try {

            while (itr.hasNext()) {
                ((ChartShape) itr.next()).layout(offset);
            }
        } finally {
            if (itr instanceof IDisposable) {
                ((IDisposable) itr).dispose();
            }
        }

        // Trendlines are laid out after the leader lines; finishSeries runs only once every list
        // has been laid out.
        itr = trendlineList.iterator();
        try {
            while (itr.hasNext()) {
                ((Trendline2) itr.next()).layout(offset);
            }
        } finally {
            if (itr instanceof IDisposable) {
                ((IDisposable) itr).dispose();
            }
        }

        finishSeries(offset);
    }

    /**
     * The arrange pass arranges the points, labels and leader lines that layoutSeries placed
     * around the pie's centre, as an axis element does; the inherited DataLabelLayout3 pass places
     * points along an x and y axis, which a pie has not (its axes are null).
     */
    @Override
    protected void applyLayout(LayoutPoint bounds) {
        // Each child arranges its own content, in getChildren order.
        for (ChartElement child : getChildren()) {
            child.arrangeContent();
        }
    }

    @Override
    protected void buildLabels() {
        // The group's bounds in absolute coordinates, merged into the chart's state for the label
        // pass and flushed in finally.
        RectangleF rect = new RectangleF(getAbsoluteX(),
                getAbsoluteY(), getLayoutBounds().getWidth(),
                getLayoutBounds().getHeight());
        ProtectedStateHolder context = new ProtectedStateHolder(getSeriesAdapter()
                .getChart());
        context.mergeState(rect.getBounds());
        try {
            List group = new List<>();

            // Consecutive non-empty points form a group. An empty point closes the current group
            // only when getDisplayBlanksAs returns 0; otherwise it is skipped and the group runs
            // across it. Example: A, empty, B gives [A] and [B] in mode 0, and [A, B] otherwise.
            for (int i = 0; i < pointList.size(); i++) {
                if (!pointList.get_Item(i).getState().isEmpty()) {
                    group.addItem(pointList.get_Item(i));
                } else if (getSeriesAdapter().getChart().getChart()
                        .getDisplayBlanksAs() == 0) {
                    addLabelGroup(group);
                    group.clear();
                }
            }

            // Adds the trailing run, which no empty point closed.
            if (group.size() > 0) {
                addLabelGroup(group);
            }

        } finally {
            context.flush();
        }
    }
}
