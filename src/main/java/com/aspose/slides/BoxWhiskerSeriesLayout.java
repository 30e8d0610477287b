/*
 * Lays out one box-and-whisker series. For each data point it owns a box, an upper and a lower
 * whisker, and markers for inner and outlier points; when enabled, it also owns six data labels
 * and a mean marker per point, plus one mean line across all points. The constructor creates and
 * registers these children in per-point lists indexed by point position. measure sizes them from
 * value-axis positions and category spacing, and arrange places them and then calls arrangeContent
 * on every child. measure must run first, because arrange reads the box and whisker widths that
 * measure set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class BoxWhiskerSeriesLayout extends AxisElement {
    /**
     * A negative overlap spaces neighbouring series apart. arrange steps each series by the box
     * width minus width times this value, so -0.08 gives a step of 1.08 box widths and a gap of
     * 0.08 box widths between boxes in the same category.
     */
    private float seriesOverlap = -0.08f;
    /**
     * The box, whisker and point-marker lists hold one entry per data point, indexed by point
     * position in measure and arrange.
     */
    private List<BoxWhiskerBox> boxes = new List<BoxWhiskerBox>();
    private List<ShapeShadowRenderer> upperWhiskers = new List<ShapeShadowRenderer>();
    private List<ShapeShadowRenderer> lowerWhiskers = new List<ShapeShadowRenderer>();
    /**
     * Filled only when mean markers are shown, and then with one entry per point.
     */
    private List<MarkerElement> meanMarkers = new List<MarkerElement>();
    private List<ChartPointMarker[]> innerPointMarkers = new List<ChartPointMarker[]>();
    private List<ChartPointMarker[]> outlierPointMarkers = new List<ChartPointMarker[]>();
    /**
     * The six label arrays stay null unless labels are visible when the series is built.
     * meanLabels entries are filled only if mean markers are also shown, which is why measure and
     * arrange test both flags before using them.
     */
    private BoxWhiskerLabel[] maxLabels;
    private BoxWhiskerLabel[] q3Labels;
    private BoxWhiskerLabel[] medianLabels;
    private BoxWhiskerLabel[] q1Labels;
    private BoxWhiskerLabel[] meanLabels;
    private BoxWhiskerLabel[] minLabels;

    /**
     * Created only when the mean line is enabled, with one cell per point; arrange puts each cell
     * at the box centre and the mean's axis position.
     */
    private MathTokenLayout meanLine;

    BoxWhiskerSeriesLayout(AxisElementGroup group, ChartSeriesAdapter2 series) {
        super(group, series);

        int pointCount = series.getSeries().getPoints().size();

        if (series.getSeries().getLabels().isVisible()) {
            maxLabels = new BoxWhiskerLabel[pointCount];
            q3Labels = new BoxWhiskerLabel[pointCount];
            medianLabels = new BoxWhiskerLabel[pointCount];
            q1Labels = new BoxWhiskerLabel[pointCount];
            meanLabels = new BoxWhiskerLabel[pointCount];
            minLabels = new BoxWhiskerLabel[pointCount];
        }

        // Children are added per point in a fixed order: box, both whiskers, the optional mean
        // marker and mean label, the five other labels, then the inner and outlier point markers.
        for (int i = 0; i < series.getSeries().getPoints().size(); ++i) {
            NativeChartSeries point = getSeriesAdapter().getSeries().getPoints().get_Item(i);

            BoxWhiskerBox box = new BoxWhiskerBox(series);
            boxes.addItem(box);
            addElement(box);

            ShapeShadowRenderer upperWhisker = new ShapeShadowRenderer(true, series);
            upperWhiskers.addItem(upperWhisker);
            addElement(upperWhisker);

            ShapeShadowRenderer lowerWhisker = new ShapeShadowRenderer(false, series);
            lowerWhiskers.addItem(lowerWhisker);
            addElement(lowerWhisker);

            ChartLayout chartLayout = series.getChart();

            if (series.getSeries().getShowMeanMarkers()) {
                addMeanMarker(series);

                if (series.getSeries().getLabels().isVisible()) {
                    DataLabelTextBuilder2 meanBuilder = new DataLabelTextBuilder2((DataLabel) point.getMeanLabel(), chartLayout);
                    // The last constructor argument follows this code's order of statistics: 0
                    // max, 1 Q3, 2 median, 3 Q1, 4 mean, 5 min.
                    meanLabels[i] = new BoxWhiskerLabel(point, meanBuilder, 4);
                    addElement(meanLabels[i]);
                }
            }

            if (series.getSeries().getLabels().isVisible()) {

                DataLabelTextBuilder2 maxBuilder = new DataLabelTextBuilder2((DataLabel) point.getMaxLabel(), chartLayout);
                maxLabels[i] = new BoxWhiskerLabel(point, maxBuilder, 0);
                addElement(maxLabels[i]);

                DataLabelTextBuilder2 q3Builder = new DataLabelTextBuilder2((DataLabel) point.getQ3Label(), chartLayout);
                q3Labels[i] = new BoxWhiskerLabel(point, q3Builder, 1);
                addElement(q3Labels[i]);

                DataLabelTextBuilder2 medianBuilder = new DataLabelTextBuilder2((DataLabel) point.getMedianLabel(), chartLayout);
                medianLabels[i] = new BoxWhiskerLabel(point, medianBuilder, 2);
                addElement(medianLabels[i]);

                DataLabelTextBuilder2 q1Builder = new DataLabelTextBuilder2((DataLabel) point.getQ1Label(), chartLayout);
                q1Labels[i] = new BoxWhiskerLabel(point, q1Builder, 3);
                addElement(q1Labels[i]);

                DataLabelTextBuilder2 minBuilder = new DataLabelTextBuilder2((DataLabel) point.getMinLabel(), chartLayout);
                minLabels[i] = new BoxWhiskerLabel(point, minBuilder, 5);
                addElement(minLabels[i]);
            }

            // Marker arrays are sized from the point's own inner and outlier counts, so a point
            // with none gets an empty array and the later loops skip it.
            innerPointMarkers.addItem(new ChartPointMarker[point.getInnerPoints().size()]);
            outlierPointMarkers.addItem(new ChartPointMarker[point.getOutlierPoints().size()]);

            for (int i2 = 0; i2 < point.getInnerPoints().size(); ++i2) {
                ChartPointMarker pointMarker = new ChartPointMarker(series, (IChartDataPoint) point.getInnerPoints().get_Item(i2));
                innerPointMarkers.get_Item(i)[i2] = pointMarker;
                addElement(pointMarker);
            }

            for (int i2 = 0; i2 < point.getOutlierPoints().size(); ++i2) {
                ChartPointMarker pointMarker = new ChartPointMarker(series, (IChartDataPoint) point.getOutlierPoints().get_Item(i2));
                outlierPointMarkers.get_Item(i)[i2] = pointMarker;
                addElement(pointMarker);
            }
        }

        if (series.getSeries().getShowMeanLine()) {
            meanLine = new MathTokenLayout(series.getSeries().getPoints().size(), series);
            addElement(meanLine);
        }


    }

    /**
     * Places a max or min label against its whisker at the value's axis coordinate. Code 8 centres
     * the label on the whisker with its bottom edge on the value. Code 5 puts its right edge on
     * the whisker's left edge and centres it vertically. Code 0 centres it horizontally with its
     * top edge on the value.
     */
    private void positionWhiskerLabel(ShapeShadowRenderer whisker, BoxWhiskerLabel label, double value) {
        float labelY = getValueAxis().dataSeries.valueToPosition(value);

        // Positions other than 0, 5 and 8 put the label to the right.
        switch (getSeriesAdapter().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
            case 8:
                label.setX(whisker.getX() + whisker.getWidth() / 2 - label.getWidth() / 2);
                labelY -= label.getHeight();
                break;

            case 5:
                label.setX(whisker.getX() - label.getWidth());
                labelY -= label.getHeight() / 2;
                break;

            case 0:
                label.setX(whisker.getX() + whisker.getWidth() / 2 - label.getWidth() / 2);
                break;

            default:
                label.setX(whisker.getX() + whisker.getWidth());
                labelY -= label.getHeight() / 2;
                break;
        }

        label.setY(labelY);
    }

    /**
     * Follows the same rules as the whisker and box variants but anchors on the box's horizontal
     * centre, so the default case starts the label at the centre line rather than beside the box.
     */
    private void positionMeanLabel(BoxWhiskerBox box, BoxWhiskerLabel label, double value) {
        float labelX = box.getX() + box.getWidth() / 2;
        float labelY = getValueAxis().dataSeries.valueToPosition(value);

        // Positions other than 0, 5 and 8 put the label to the right.
        switch (getSeriesAdapter().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
            case 8:
                labelX -= label.getWidth() / 2;
                label.setX(labelX);
                labelY -= label.getHeight();
                break;

            case 5:
                labelX -= label.getWidth();
                label.setX(labelX);
                labelY -= label.getHeight() / 2;
                break;

            case 0:
                labelX -= label.getWidth() / 2;
                label.setX(labelX);
                break;

            default:
                label.setX(labelX);
                labelY -= label.getHeight() / 2;
                break;
        }

        label.setY(labelY);
    }

    /**
     * Builds one mean marker with symbol 10 and size 6, drawing its outline in the series base
     * color lightened by 0.25. The constructor calls this once per point, so meanMarkers stays in
     * point order.
     */
    private void addMeanMarker(ChartSeriesAdapter2 series) {
        Marker marker = new Marker(null, series.getSeries());

        marker.setSymbol(10);
        marker.size = 6;

        ArgbColor color = ChartPaletteUtil.lighten(series.getSeries().getBaseColor().getColor(), 0.25).getColor();
        ArgbColor col = ArgbColor.withAlpha(255, color.getColor());
        col.setColor(color);

        marker.getFormat().getLine().getFillFormat().setFillType((byte) 1);
        ((ColorFormat) marker.getFormat().getLine().getFillFormat().getSolidFillColor()).setColorFromValue(color.getColor());

        MarkerElement meanMarker = new MarkerElement(marker, series);
        meanMarkers.addItem(meanMarker);
        addElement(meanMarker);
    }

    /**
     * Applies the same position rules as positionWhiskerLabel to the box's edges; it is used for
     * the Q3, Q1 and median labels.
     */
    private void positionBoxLabel(BoxWhiskerBox box, BoxWhiskerLabel label, double value) {
        float labelY = getValueAxis().dataSeries.valueToPosition(value);

        // Positions other than 0, 5 and 8 put the label to the right.
        switch (getSeriesAdapter().getSeries().getLabels().getDefaultDataLabelFormat().getPosition()) {
            case 8:
                label.setX(box.getX() + box.getWidth() / 2 - label.getWidth() / 2);
                labelY -= label.getHeight();
                break;

            case 5:
                label.setX(box.getX() - label.getWidth());
                labelY -= label.getHeight() / 2;
                break;

            case 0:
                label.setX(box.getX() + box.getWidth() / 2 - label.getWidth() / 2);
                break;

            default:
                label.setX(box.getX() + box.getWidth());
                labelY -= label.getHeight() / 2;
                break;
        }

        label.setY(labelY);
    }

    @Override
    protected void measure(LayoutPoint availableSize) {
        setLeft(availableSize.getX());
        setTop(availableSize.getY());

        for (int i = 0; i < getSeriesAdapter().getSeries().getPoints().size(); ++i) {
            NativeChartSeries point = getSeriesAdapter().getSeries().getPoints().get_Item(i);

            BoxWhiskerBox box = boxes.get_Item(i);
            // Box width divides the category spacing among all series on the value axis, allowing
            // for overlap and the gap factor. Example: spacing 100, two series and gap width 150
            // give a factor of 2.25 and a width of 100 / (2 + 0.08 + 2.25), about 23.1.
            float cw = TypeChecker.tryCast(getValueAxis().labelSize, ChartAxisLabelLayout.class).getItemSpacing() / (getValueAxis().elements.size() - seriesOverlap * (getValueAxis().elements.size() - 1) + getGapWidthFactor());
            float top = getValueAxis().dataSeries.valueToPosition(point.getQ3());
            float bottom = getValueAxis().dataSeries.valueToPosition(point.getQ1());
            // Box height is the axis distance from Q3 to Q1, that is Q1's position minus Q3's
            // position.
            box.measureLayout(new LayoutPoint(cw, bottom - top));

            // Whiskers are a quarter of the box width, so a 20-unit box gets 5-unit whiskers. The
            // upper whisker spans from the upper whisker value to Q3, and the lower one from Q1 to
            // the lower whisker value.
            float k = 4;
            float upperWhiskerTop = getValueAxis().dataSeries.valueToPosition(point.getUpperWhisker());
            float lowerWhiskerBottom = getValueAxis().dataSeries.valueToPosition(point.getLowerWhisker());
            upperWhiskers.get_Item(i).measureLayout(new LayoutPoint(box.getWidth() / k, top - upperWhiskerTop));
            lowerWhiskers.get_Item(i).measureLayout(new LayoutPoint(box.getWidth() / k, lowerWhiskerBottom - bottom));

            // Point markers and labels receive the full available size and size themselves
            // independently of the box.
            for (ChartPointMarker pointMarker : innerPointMarkers.get_Item(i)) {
                pointMarker.measureLayout(availableSize);
            }

            for (ChartPointMarker pointMarker : outlierPointMarkers.get_Item(i)) {
                pointMarker.measureLayout(availableSize);
            }

            if (getSeriesAdapter().getSeries().getLabels().isVisible()) {
                maxLabels[i].measureLayout(availableSize);
                q3Labels[i].measureLayout(availableSize);
                medianLabels[i].measureLayout(availableSize);
                q1Labels[i].measureLayout(availableSize);
                minLabels[i].measureLayout(availableSize);

                if (getSeriesAdapter().getSeries().getShowMeanMarkers()) {
                    meanLabels[i].measureLayout(availableSize);
                }
            }
        }

        // The explicit iterator is disposed in finally when it implements IDisposable, so it is
        // released even if a marker's measure throws.
        Iterator<MarkerElement> iterator = meanMarkers.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().measureLayout(availableSize);
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (meanLine != null) {
            meanLine.measureLayout(availableSize);
        }
    }

    @Override
    void getValueRange(double[] minimum, double[] maximum) {
        NativeChartSeries point = getSeriesAdapter().getSeries().getPoints().get_Item(0);
        minimum[0] = point.getMinimum();
        maximum[0] = point.getMaximum();

        if (getSeriesAdapter().getSeries().getPoints().size() > 1) {
            for (int i = 1; i < getSeriesAdapter().getSeries().getPoints().size(); ++i) {
                point = getSeriesAdapter().getSeries().getPoints().get_Item(i);

                if (point.getMaximum() > maximum[0]) {
                    maximum[0] = point.getMaximum();
                }

                if (point.getMinimum() < minimum[0]) {
                    minimum[0] = point.getMinimum();
                }
            }
        }
    }

    @Override
    protected void arrange(LayoutPoint finalSize) {
        NativeChartSeriesCollection points = getSeriesAdapter().getSeries().getPoints();

        for (int i = 0; i < points.size(); ++i) {
            NativeChartSeries ncs = points.get_Item(i);
            BoxWhiskerBox box = boxes.get_Item(i);

            box.setY(getValueAxis().dataSeries.valueToPosition(ncs.getQ3()));
            float cw = TypeChecker.tryCast(getValueAxis().labelSize, ChartAxisLabelLayout.class).getItemSpacing();
            float ovr = box.getWidth() * seriesOverlap;
            // The left edge is the category start, plus half the gap, plus the series index times
            // the overlap-adjusted step. Continuing the measure example (width about 23.1), series
            // index 1 in category 0 starts at about 26.0 + 24.9 = 50.9.
            box.setX(cw * i + box.getWidth() * getGapWidthFactor() / 2 + getValueAxis().elements.indexOf(this) * (box.getWidth() - ovr));
            box.setHeight(getValueAxis().dataSeries.valueToPosition(ncs.getMedian()) - box.getY());

            // Both whiskers share one left edge centred on the box; the upper whisker starts at
            // the upper whisker value and the lower one at Q1, matching the heights measure gave
            // them.
            float left = box.getX() + box.getWidth() / 2 - upperWhiskers.get_Item(i).getWidth() / 2;
            upperWhiskers.get_Item(i).setX(left);
            lowerWhiskers.get_Item(i).setX(left);
            upperWhiskers.get_Item(i).setY(getValueAxis().dataSeries.valueToPosition(ncs.getUpperWhisker()));

            lowerWhiskers.get_Item(i).setY(getValueAxis().dataSeries.valueToPosition(ncs.getQ1()));

            // When meanMarkers is not empty it has one entry per point, so get_Item(i) is in range
            // here.
            if (meanMarkers.size() > 0) {
                meanMarkers.get_Item(i).setX(box.getX() + box.getWidth() / 2 - meanMarkers.get_Item(i).getWidth() / 2);
                meanMarkers.get_Item(i).setY(getValueAxis().dataSeries.valueToPosition(ncs.getMean()) - meanMarkers.get_Item(i).getHeight() / 2);
            }

            if (meanLine != null) {
                meanLine.getCells()[i].setX(box.getX() + (box.getWidth() / 2));
                meanLine.getCells()[i].setY(getValueAxis().dataSeries.valueToPosition(ncs.getMean()));
            }


            // Labels are placed after the box and whiskers because their positions depend on those
            // elements' final X and width.
            if (getSeriesAdapter().getSeries().getLabels().isVisible()) {
                positionWhiskerLabel(upperWhiskers.get_Item(i), maxLabels[i], ncs.getUpperWhisker());
                positionWhiskerLabel(lowerWhiskers.get_Item(i), minLabels[i], ncs.getLowerWhisker());

                positionBoxLabel(box, q3Labels[i], ncs.getQ3());
                positionBoxLabel(box, q1Labels[i], ncs.getQ1());
                positionBoxLabel(box, medianLabels[i], ncs.getMedian());

                if (getSeriesAdapter().getSeries().getShowMeanMarkers()) {
                    positionMeanLabel(box, meanLabels[i], ncs.getMean());
                }
            }

            // Point markers sit on the box's centre line at their value's axis position, and
            // ChartPointMarker centres its own marker around that spot.
            for (ChartPointMarker pointMarker : innerPointMarkers.get_Item(i)) {
                pointMarker.setX(box.getX() + box.getWidth() / 2);
                pointMarker.setY(getValueAxis().dataSeries.valueToPosition(points.getValueAt(pointMarker.getDataPoint())));
            }

            for (ChartPointMarker pointMarker : outlierPointMarkers.get_Item(i)) {
                pointMarker.setX(box.getX() + box.getWidth() / 2);
                pointMarker.setY(getValueAxis().dataSeries.valueToPosition(points.getValueAt(pointMarker.getDataPoint())));
            }
        }

        for (ChartElement element : getChildren()) {
            element.arrangeContent();
        }
    }

    /**
     * Converts the series gap width from percent to box widths, scaled by 1.5. A gap width of 150
     * gives 1.5 × 1.5 = 2.25, and arrange places half of that before the first box of each
     * category.
     */
    protected final float getGapWidthFactor() {
        return (float) (((double) (getSeriesAdapter().getSeries().getGapWidth() / 100f)) * 1.5);
    }
}
