/*
 * Lays out one bubble series: each point gets a bubble layout, and shown labels and leader lines
 * get their own layout items. layoutSeries sizes every bubble from its value against the group's
 * maximum, so a bubble whose size equals that maximum gets the base radius from
 * hideCollidingLabels, scaled by the group's bubble scale percent. It then places the labels,
 * leader lines and trend lines and applies the offsets.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathHelper;

import java.util.Iterator;

class BubbleLayoutManager extends DataLabelLayout3 {
    BubbleLayoutManager(AxisElementGroup chart, ChartSeriesAdapter2 seriesAdapter) {
        super(chart, seriesAdapter);
        // Every point gets a bubble layout, even a hidden one. A label item is added only for a
        // point that is not hidden and has a shown label, and a leader-line shape only for such a
        // point whose label format or the series default shows leader lines.
        Iterator iterator = getSeriesAdapter().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint2 dataPoint = (DataPoint2) iterator.next();
                BubbleLabelLayout labelLayout = new BubbleLabelLayout(dataPoint);
                labelLayouts.addItem(labelLayout);
                addLabel(labelLayout);
                if (labelLayout.getDataPoint().isHidden() || dataPoint.getLabel() == null ||
                        !dataPoint.getLabel().isShown()) {
                    continue;
                }

                DataLabelItem dataLabelItem = new DataLabelItem(labelLayout);
                dataLabelItems.addItem(dataLabelItem);
                addLabel(dataLabelItem);

                if (dataPoint.getLabel().getOwner().getDataLabelFormat().getShowLeaderLines()
                        || (seriesAdapter.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())) {
                    ChartShape chartShape = new ChartShape(dataPoint);
                    chartShapes.addItem(chartShape);
                    addLabel(chartShape);
                }
            }
        } finally {
            // The iterator is disposed if it supports disposal, whether the loop ends normally or
            // by an exception.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public int getLayerOrder() {
        return 4;
    }

    @Override
    protected void layoutSeries(LayoutPoint pos) {
        // the size only: the series lies at its group's origin, as the other series layouts do
        // (the plot's place within the chart, set here too, moved the bubbles by it twice)
        setSize(pos.getSize());

        double maxValue = TypeChecker.asType(getChart(), StackedAxisGroup.class).getMaxValue();

        float minimumDimension = hideCollidingLabels();

        for (int i = 0; i < labelLayouts.size(); i++) {
            // a blank size, or a negative one where the group shows no such bubbles, has no bubble
            double bubble = labelLayouts.get_Item(i).getDataPoint().getBubbleValue();
            if (DoubleHelper.isNaN(bubble) || bubble < 0.0 && !getSeriesAdapter().isAbsoluteValues()) {
                labelLayouts.get_Item(i).setPosition(new LayoutPoint(0f, 0f));
            } else {
                // In area mode num is the base circle's area per unit of size, so the radius
                // sqrt(size * num / pi) equals base * sqrt(size / max); with base 40 and max 100,
                // size 25 gives 20, while width mode gives 40 * 25 / 100 = 10.
                float num = (float) (MathHelper.pow(minimumDimension, 2.0) * Math.PI / maxValue);
                // a negative size, where the group shows those bubbles, as large as its size
                // without sign (as getMaxValue counts it)
                double size = labelLayouts.get_Item(i).getDataPoint().getBubbleValue();
                if (getSeriesAdapter().isAbsoluteValues()) {
                    size = Math.abs(size);
                }
                // the size gives the area, or the width (c:sizeRepresents w): the largest bubble
                // is as large either way
                float bubbleValue = (float) (getSeriesAdapter().getChartGroup().isBubbleSizeWidth()
                        ? minimumDimension * size / maxValue : MathHelper.sqrt(size * num / Math.PI))
                        * (labelLayouts.get_Item(i).getDataPoint().getSeries().getChartGroup().getBubbleSizeScale() / 100f);
                // The point's own outline is used unless it is undefined, in which case the series
                // outline is used; a NaN width counts as no line.
                ILineFormat line = labelLayouts.get_Item(i).getDataPoint().getPoint().getFormat().getLine();
                if (line.isFormatNotDefined()) {
                    line = getSeriesAdapter().getSeries().getFormat().getLine();
                }
                float lineWidth = 0.0f;

                if (!DoubleHelper.isNaN(line.getWidth())) {
                    lineWidth = (float) line.getWidth() / 2.0f;
                }

                // The stored size is the diameter less half the line width: radius 20 and line
                // width 3 give 40 - 1.5 = 38.5 in both directions.
                labelLayouts.get_Item(i).setPosition(new LayoutPoint(bubbleValue * 2.0f
                        - lineWidth, bubbleValue * 2.0f
                        - lineWidth));
            }
        }

        Iterator iterator = dataLabelItems.iterator();
        try {
            while (iterator.hasNext()) {
                ChartLabelBase dataLabel = (ChartLabelBase) iterator.next();
                // Each label is given its own current position again, after the bubble sizes have
                // been set.
                dataLabel.setPosition(dataLabel.getPosition());
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Leader lines and trend lines take the whole series area.
        Iterator leaderLineIterator = chartShapes.iterator();
        try {
            while (leaderLineIterator.hasNext()) {
                ((ChartShape) leaderLineIterator.next()).setPosition(pos);
            }
        } finally {
            if (TypeChecker.isInstance(leaderLineIterator, IDisposable.class)) {
                ((IDisposable) leaderLineIterator).dispose();
            }
        }

        Iterator trendLineIterator = trendLines.iterator();
        try {
            while (trendLineIterator.hasNext()) {
                ((Trendline2) trendLineIterator.next()).measureLayout(pos);
            }
        } finally {
            if (TypeChecker.isInstance(trendLineIterator, IDisposable.class)) {
                ((IDisposable) trendLineIterator).dispose();
            }
        }

        applyOffsets(pos);
    }

    /**
     * Returns the base bubble radius: it asks the chart layout three parents up for the inner
     * bounds of the series transform's size, and returns their smaller side divided by 8.4, the
     * radius a bubble of the maximum size gets at 100 percent scale.
     */
    final float hideCollidingLabels() {
        CenteredPoint centeredPoint = TypeChecker.asType(getParent().getParent().getParent(),
                ChartLayoutManager2.class).computeInnerBounds(
                new LayoutPoint(getSeriesAdapter().getTransform().getWidth(), getSeriesAdapter().getTransform().getHeight()));
        return MathHelper.min(centeredPoint.getWidth(), centeredPoint.getHeight()) / 8.4f;
    }

}
