/*
 * Computes the 3D face geometry and data-label anchors of bar charts on the base wall, where
 * category slots are counted back from the wall's bottom edge and values are scaled across its
 * width from the top edge. Three entry points handle clustered (layoutClusteredBars), stacked
 * (layoutBars) and percent-stacked (layoutPositionedBars) series, and each passes to a date-axis
 * variant when the category axis type is 1. Every path turns the points it keeps into segments and
 * hands each to layoutDataPoint, which picks end-size ratios from the series' bar shape and builds
 * faces through buildRadialSegments or buildRadialFaces; it also records an IndexedBounds label
 * anchor. Stacked paths first buffer one category's segments as LayoutEntry objects kept sorted by
 * applyLayout, and every path places labels through applyLayouts only after all faces are built.
 * All input comes from the shared ChartLayout, whose series list layoutClusteredBars reverses and
 * then restores.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

/**
 * Static helpers only; the class keeps no state of its own, and every method reads axes, series
 * and wall geometry from the ChartLayout it is given.
 */
class ChartBarLayout {
    /**
     * Builds the label anchor for a clustered bar: c is the baseline position and d the signed bar
     * length along the value direction, so left = c + d is the bar's far end. X comes from the
     * vertex at that end, with the corner code picked by which side of the wall center the end
     * lies on and by whether d is negative (c > left). Y comes from a reference vertex, lifted by
     * half of the bar thickness a plus the depth b projected by the cosine of the X rotation.
     */
    private static com.aspose.slides.internal.drawing.PointF2 computeSegmentPoint(ChartLayout layout, float x, float a, float b, float c, float d) {
        com.aspose.slides.internal.drawing.PointF2 pt = new com.aspose.slides.internal.drawing.PointF2();
        float left = c + d;
        float midY = layout.getBaseWall().getCenterY();
        (left <= midY
                ? BarChartLayout.buildBarVertex(layout, x, (midY - left) * 2.0f, b, c > left ? 0 : 3)
                : BarChartLayout.buildBarVertex(layout, x, (left - midY) * 2.0f, b, c > left ? 1 : 2)
        ).copyTo(pt);
        // Reference vertex at the same x with unit height and corner 0; only its Y is used.
        com.aspose.slides.internal.drawing.PointF2 pt2 = BarChartLayout.buildBarVertex(layout, x, 1, b, 0).copy();
        // Example: b = 10 at an X rotation of 60 degrees gives a depth of 5, so with a = 20 the
        // anchor sits 12.5 above the reference Y.
        float depth = b * (float) MathUtil.cos(layout.getClampedRotationX() * Math.PI / 180.0);
        return new com.aspose.slides.internal.drawing.PointF2(pt.getX(), pt2.getY() - (a + depth) / 2.0f);
    }

    /**
     * Lays out stacked bars on a category axis, one bar slot per category, with each series'
     * segment positioned by StackedValues.clipSegment relative to the series before it. Faces for
     * one category are built only after all its segments are gathered and sorted, and labels are
     * placed after all categories.
     */
    static void layoutBars(double start, int categoryCount, ChartLayout layout) {
        List<ChartSeriesAdapter2> elements = layout.getSecondarySeriesList();
        AxisLayout primaryAxis = layout.getPrimaryAxis();
        AxisLayout axis = layout.getPrimaryCrossAxis();
        // Pixel position of value zero, measured from the wall top: with min -10 and max 30 the
        // range is 40, so it sits at top + 0.25 * width, or at top + 0.75 * width when the cross
        // axis is reversed. A range that does not span zero puts it outside the wall.
        float labelStart = axis.getAxis().isPlotOrderReversed()
                ? layout.getBaseWall().getTop() + (float) (axis.getMaxValue() / (float) (axis.getMaxValue() - axis.getMinValue())) * layout.getBaseWall().getWidth()
                : layout.getBaseWall().getTop() + layout.getBaseWall().getWidth() - (float) axis.getMaxValue() / (float) (axis.getMaxValue() - axis.getMinValue()) * layout.getBaseWall().getWidth();
        // Category axis type 1 takes the date-axis path, where slots come from date units instead
        // of the category count.
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutDateBarsWithOffset(labelStart, start, layout);
        } else {
            List<IndexedBounds> layouts = new List<>();
            // Slot length per category; a wall size of 400 with 8 categories gives 50 per slot.
            float gap = layout.getBaseWall().getSize() / categoryCount;
            // Thickness of the single bar each slot holds in a stacked chart, so computeSize is
            // asked for one series.
            float itemSize = layout.getBaseWall().computeSize(true, categoryCount, 1);
            float b = layout.getBaseWall().getDepthOffset();
            // Gap width of the first series' group, a percentage of bar thickness, turned into
            // pixels: 150 with a thickness of 20 gives 30, and half of it is left before the bar
            // in each slot. Series 0 is read, so at least one series is expected.
            float space = TypeChecker.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * itemSize / 100.0f;
            for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++) {
                // Per-category buffer of segments, kept sorted by applyLayout.
                List<LayoutEntry> layoutEntries = new List<>();
                for (int sIndex = 0; sIndex < elements.size(); sIndex++) {
                    ChartSeriesAdapter2 entry = elements.get_Item(sIndex);
                    int absIndex = entry.getIndex();
                    // Position along the category direction, counted back from the wall bottom by
                    // whole slots plus half the gap: with slot 50 and gap 30, category 2 sits at
                    // bottom - 115. It is the same for every series, since stacked segments share
                    // one bar.
                    float zeroX = layout.getBaseWall().getBottom() - (((float) categoryIndex) * gap + space / 2.0f);
                    List<DataPoint2> points = entry.getPoints();
                    // With a reversed category axis the first slot shows the last point, so slot
                    // and point index are mirrored.
                    int index = primaryAxis.getAxis().isPlotOrderReversed() ? categoryCount - 1 - categoryIndex : categoryIndex;
                    DataPoint2 dataPoint = points.get_Item(index);
                    // Null or empty points produce neither a segment nor a label.
                    if (dataPoint != null && !dataPoint.isEmpty()) {
                        double[] startRef = new double[]{dataPoint.getValue()};
                        double[] lengthRef = new double[]{0.0};
                        // startRef begins as the point's value and lengthRef as 0; the call
                        // rewrites both against the axis maximum and minimum, and only a true
                        // result leads to a segment and a label.
                        boolean segClipped = StackedValues.clipSegment(startRef, lengthRef, elements, sIndex, index, axis.getMaxValue(), axis.getMinValue());
                        double startVal = startRef[0];
                        double lengthVal = lengthRef[0];
                        if (segClipped) {
                            // Both values are scaled to pixels by axis range and wall width; the
                            // segment then spans from labelStart + (s2 - s1) to labelStart + s2,
                            // with s1 as its extent. Example: range 40, width 200, startVal 10 and
                            // lengthVal 25 give s1 = 50 and s2 = 125, a start 75 past zero and an
                            // end 125 past it.
                            float s1 = (float) startVal / (float) (axis.getMaxValue() - axis.getMinValue()) * layout.getBaseWall().getWidth();
                            float s2 = (float) lengthVal / (float) (axis.getMaxValue() - axis.getMinValue()) * layout.getBaseWall().getWidth();
                            boolean reversed = axis.getAxis().isPlotOrderReversed();
                            float lengthPx = s2 - s1;
                            float zeroX2;
                            // A reversed value axis mirrors the segment about the zero line: it
                            // starts lengthPx before labelStart and its extent is negated, so it
                            // runs toward smaller positions.
                            if (reversed) {
                                zeroX2 = labelStart - lengthPx;
                                s1 = -s1;
                            } else {
                                zeroX2 = labelStart + lengthPx;
                                // keep the bar inside the plot area
                                if (zeroX2 < layout.getBaseWall().getTop()) {
                                    // The end stays where it was while the start moves onto the
                                    // wall top: top 10, start 4 and extent 20 become start 10 and
                                    // extent 14.
                                    s1 -= layout.getBaseWall().getTop() - zeroX2;
                                    zeroX2 = layout.getBaseWall().getTop();
                                }
                            }
                            // The entry stores x = zeroX, y = segment start, width = signed extent
                            // and value = lengthVal, which layoutDataPoint later receives as
                            // curVal for tapered shapes.
                            applyLayout(startVal, new LayoutEntry(dataPoint, zeroX, zeroX2, s1, lengthVal), layoutEntries, axis);
                            // Label anchor at the middle of the segment and of the bar thickness,
                            // kept with the series' own index (getIndex) and the point index for
                            // applyLayouts.
                            com.aspose.slides.internal.drawing.PointF2 labelPos = getLabelAnchor(layout, zeroX, itemSize, b, zeroX2, s1).copy();
                            layouts.addItem(new IndexedBounds(absIndex, index, labelPos.copy()));
                        }
                    }
                }
                // Faces are built in ascending order of segment end, as sorted by applyLayout,
                // only after every series of the category has been placed.
                for (int i = 0; i < layoutEntries.size(); i++) {
                    LayoutEntry e = layoutEntries.get_Item(i);
                    layoutDataPoint(e.getPoint(), e.getX(), itemSize, b, e.getY(), e.getWidth(), e.getValue(), layout);
                }
                layoutEntries.clear();
            }
            // Labels are measured and placed only after the faces of every bar exist.
            applyLayouts(layouts, layout);
        }
    }

    // Inserts the entry so that the list stays sorted by the end of each segment.
    private static void applyLayout(double curVal, LayoutEntry e, List<LayoutEntry> layoutEntries, AxisLayout axis) {
        // The sort key is the segment end, start plus signed extent. On an equal end the new entry
        // goes before the first match when curVal is negative (positive on a reversed axis),
        // otherwise right after it. Example: with ends 30 and 50 listed, a new end of 40 is
        // inserted at index 1, and an end of 60 reaches the last entry without a match and is
        // appended.
        float end = e.getY() + e.getWidth();
        if (layoutEntries.size() == 0) {
            layoutEntries.addItem(e);
        } else {
            for (int entryIndex = 0; entryIndex < layoutEntries.size(); entryIndex++) {
                LayoutEntry entry = layoutEntries.get_Item(entryIndex);
                float entryEnd = entry.getY() + entry.getWidth();
                if (end == entryEnd) {
                    boolean before = axis.getAxis().isPlotOrderReversed() ? curVal > 0.0 : curVal < 0.0;
                    layoutEntries.insertItem(before ? entryIndex : entryIndex + 1, e);
                    return;
                }
                if (end < entryEnd) {
                    layoutEntries.insertItem(entryIndex, e);
                    return;
                }
                if (entryIndex == layoutEntries.size() - 1) {
                    layoutEntries.addItem(e);
                    return;
                }
            }
        }
    }

    /**
     * Lays out side-by-side bars: each category slot holds one bar per series, each drawn from the
     * baseline zeroX1 out to its clamped value, with no stacking. Labels are anchored at the bar's
     * far end instead of its middle.
     */
    static void layoutClusteredBars(float zeroX1, double baseValue, int cIdxOuter, ChartLayout layout) {
        List<ChartSeriesAdapter2> elements = layout.getSecondarySeriesList();
        int sCount = elements.size();
        AxisLayout primary = layout.getPrimaryAxis();
        AxisLayout secondary = layout.getPrimaryCrossAxis();
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutDateBars(zeroX1, baseValue, layout);
            return;
        }

        List<IndexedBounds> pts = new List<IndexedBounds>();
        float unitWidth = layout.getBaseWall().getSize() / cIdxOuter;
        // Thickness of one bar when sCount bars share a slot.
        float groupWidth = layout.getBaseWall().computeSize(true, cIdxOuter, sCount);
        float b = layout.getBaseWall().getDepthOffset();
        float gapWidth = TypeChecker.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * groupWidth / 100.0f;
        // The series list belongs to the layout, so a reversed category axis flips it in place
        // here and flips it back after the loops; in between, the first bar position in each slot
        // goes to the last series.
        if (primary.getAxis().isPlotOrderReversed()) {
            elements.reverse();
        }
        for (int catIndex = 0; catIndex < cIdxOuter; ++catIndex) {
            for (int sIndex = 0; sIndex < elements.size(); ++sIndex) {
                ChartSeriesAdapter2 s = elements.get_Item(sIndex);
                int realSIdx = s.getIndex();
                // Each series steps one bar thickness further from the bottom: with slot 60, gap
                // 20 and thickness 15, series 1 of category 2 sits at bottom - (120 + 10 + 15) =
                // bottom - 145.
                float x = layout.getBaseWall().getBottom() - ((catIndex * unitWidth + gapWidth / 2.0f) + (sIndex * groupWidth));
                List<DataPoint2> points = s.getPoints();
                int index = primary.getAxis().isPlotOrderReversed() ? cIdxOuter - 1 - catIndex : catIndex;
                DataPoint2 pt = points.get_Item(index);
                if (pt == null || pt.isEmpty()) continue;
                // Bar length in pixels from baseValue to the value clamped by the cross axis:
                // value 30, base 0, range 100 and width 300 give 90. The sign flips on a reversed
                // value axis so the bar runs the other way.
                float y1 = ((float) (secondary.clampToRange(pt.getValue()) - baseValue)) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                if (secondary.getAxis().isPlotOrderReversed()) {
                    y1 = -y1;
                }
                // Passes NaN as curVal; layoutDataPoint reads curVal only in its branches for
                // stacked series or series with data markers.
                layoutDataPoint(pt, x, groupWidth, b, zeroX1, y1, Double.NaN, layout);
                // The anchor comes from computeSegmentPoint, at the bar's far end, unlike the
                // stacked paths, which use the segment middle.
                com.aspose.slides.internal.drawing.PointF2 labelPos = computeSegmentPoint(layout, x, groupWidth, b, zeroX1, y1).copy();
                pts.addItem(new IndexedBounds(realSIdx, index, labelPos.copy()));
            }
        }
        if (primary.getAxis().isPlotOrderReversed()) {
            elements.reverse();
        }
        applyLayouts(pts, layout);
    }

    /**
     * Clustered bars on a date axis: slots are base date units between the axis minimum and
     * maximum, and each sorted category date goes into the slot of its unit start, so dates with
     * no category leave empty slots.
     */
    private static void layoutDateBars(float zeroX1, double baseValue, ChartLayout layout) {
        List<ChartSeriesAdapter2> elements = layout.getSecondarySeriesList();
        ChartWallRenderContext wall = layout.getBaseWall();
        int sCount = elements.size();
        AxisLayout primary = layout.getPrimaryAxis();
        AxisLayout secondary = layout.getPrimaryCrossAxis();
        List<IndexedBounds> pts = new List<IndexedBounds>();
        int maxDigits = TypeChecker.toInt(primary.getMaxValue(), 14);
        int minDigits = TypeChecker.toInt(primary.getMinValue(), 14);
        int level = primary.getAxis().getBaseUnitScale();
        // The slot count is one more than the number of base units between the axis limits, so
        // both end dates get a slot.
        int levels = DateAxisHelper.getUnitsBetween(level, maxDigits, minDigits, false) + 1;
        float unitWidth = wall.getSize() / levels;
        float groupWidth = layout.getBaseWall().computeSize(true, levels, sCount);
        float b = layout.getBaseWall().getDepthOffset();
        float gapWidth = TypeChecker.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * groupWidth / 100.0f;
        List<Integer> dates = AxisScaleCalculator.toSortValues(layout.getPrimaryCategories(), false);
        int dateCount = dates.size();
        for (int dateIndex = 0; dateIndex < dateCount; ++dateIndex) {
            int dateValue = dates.get_Item(dateIndex).intValue();

            // The number of units from the axis minimum to the start of this date's unit gives the
            // slot number.
            int steps = DateAxisHelper.getUnitsBetween(level, DateAxisHelper.toUnitStart(level, dateValue, false), TypeChecker.toInt(primary.getMinValue(), 14), false);
            float zeroX = (float) steps * unitWidth + gapWidth / 2.0f;
            // x starts one bar thickness past the slot's first bar because it is decremented
            // before each series; the decrement comes before the empty-point check, so an empty
            // point still takes its place and later series keep their positions.
            float x = layout.getBaseWall().getBottom() - zeroX + groupWidth;
            for (int sIndex = 0; sIndex < elements.size(); ++sIndex) {
                ChartSeriesAdapter2 s = elements.get_Item(sIndex);
                int realSIdx = s.getIndex();
                x -= groupWidth;
                List<DataPoint2> points = s.getPoints();
                // The index into points mirrors the sorted date position on a reversed category
                // axis, while the slot still comes from the date itself.
                int index = primary.getAxis().isPlotOrderReversed() ? dateCount - 1 - dateIndex : dateIndex;
                DataPoint2 pt = points.get_Item(index);
                if (pt == null || pt.isEmpty()) continue;

                float y1 = ((float) (secondary.clampToRange(pt.getValue()) - baseValue)) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                if (secondary.getAxis().isPlotOrderReversed()) {
                    y1 = -y1;
                }
                layoutDataPoint(pt, x, groupWidth, b, zeroX1, y1, Double.NaN, layout);
                com.aspose.slides.internal.drawing.PointF2 labelPos = computeSegmentPoint(layout, x, groupWidth, b, zeroX1, y1).copy();
                pts.addItem(new IndexedBounds(realSIdx, index, labelPos.copy()));
            }
        }
        applyLayouts(pts, layout);
    }

    /**
     * For each collected anchor, measures the label of that series and point (getStart and getEnd
     * carry the two indices), with the wall width truncated to int as the size limit, then lays
     * the label out in a rectangle placed at the anchor with the measured size.
     */
    private static void applyLayouts(List<IndexedBounds> pts, ChartLayout layout) {
        List<ChartSeriesAdapter2> elements = layout.getSecondarySeriesList();
        for (int i = 0; i < pts.size(); i++) {
            IndexedBounds ptb = pts.get_Item(i);
            int si = ptb.getStart();
            int pi = ptb.getEnd();
            com.aspose.slides.internal.drawing.PointF2 loc = ptb.getBounds().copy();
            com.aspose.slides.internal.graphics.SizeF szl = DataLabelHelper.measureDataLabel(elements, si, pi, TypeChecker.toInt(layout.getBaseWall().getWidth(), 13), layout, layout.getPrimaryAxis()).getSize();
            DataLabelHelper.layoutDataLabel(elements, si, pi, new com.aspose.slides.internal.graphics.RectangleF(loc.getX(), loc.getY(), szl.getWidth(), szl.getHeight()).copy(), layout, layout.getPrimaryAxis());
        }
    }

    /**
     * Turns one bar segment into faces: zeroX1 is the position along the category direction,
     * zeroY1 the segment start and height its signed extent. The series' getBar3DShape picks the
     * taper, where heightRatio scales the far end and symbolHeightRatio the near end, both as
     * fractions of full thickness and depth. Shapes 0 and 3 keep both ends at full size.
     */
    private static void layoutDataPoint(DataPoint2 dataPoint, float zeroX1, float groupWidth, float depth, float zeroY1, float height, double curVal, ChartLayout layout) {
        // Defaults: a full-size near end and a far end of zero size; shapes 1 and 4 keep them when
        // the series is neither stacked nor reported by hasDataMarkers.
        double symbolHeightRatio = 1.0;
        double heightRatio = 0.0;
        ChartSeriesAdapter2 s = dataPoint.getSeriesAdapter();
        int shape = s.getSeries().getBar3DShape();
        switch (shape) {
            case 0:
            case 3:
                heightRatio = 1.0;
                break;

            case 1:
            case 4:
                if (ChartTypeCharacterizer.hasDataMarkers(s.getSeries().getType()) || ChartTypeCharacterizer.isStacked(s.getSeries().getType())) {
                    double[] dArr1 = new double[]{0.0};
                    double[] dArr2 = new double[]{0.0};
                    // Fills the two out-arrays, read back as maxStackY and minStackY, for this
                    // point index.
                    BarChartLayout.sumPositiveNegative(s.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), dArr1, dArr2);
                    double maxStackY = dArr1[0];
                    double minStackY = dArr2[0];

                    // Positive values taper against maxStackY, others (zero included) against
                    // minStackY. The far end uses the cumulative end curVal and the near end uses
                    // curVal minus this value: total 100, curVal 60 and value 20 give heightRatio
                    // 0.4 and symbolHeightRatio 0.6, so each segment continues the taper of the
                    // whole stack. A zero total sets the far end to full size and leaves the near
                    // end at its default.
                    if (dataPoint.getValue() > 0.0) {
                        heightRatio = (maxStackY == 0.0) ? 1.0 : (maxStackY - curVal) / maxStackY;
                        if (maxStackY != 0.0) {
                            symbolHeightRatio = (maxStackY - (curVal - dataPoint.getValue())) / maxStackY;
                        }
                    } else {
                        heightRatio = (minStackY == 0.0) ? 1.0 : (minStackY - curVal) / minStackY;
                        if (minStackY != 0.0) {
                            symbolHeightRatio = (minStackY - (curVal - dataPoint.getValue())) / minStackY;
                        }
                    }
                }
                break;

            case 2:
            case 5:
                if (ChartTypeCharacterizer.hasDataMarkers(s.getSeries().getType())) {
                    double[] dArr1 = new double[]{0.0};
                    double[] dArr2 = new double[]{0.0};
                    // With data markers, shapes 2 and 5 take their totals from findMaxStackTotals,
                    // which also reads the layout; the ratio formulas match those of shapes 1 and
                    // 4.
                    BarChartLayout.findMaxStackTotals(s.getChart().getSecondarySeriesList(),
                            dataPoint.getPointIndex(), dArr1, dArr2, layout);
                    double maxStackY = dArr1[0];
                    double minStackY = dArr2[0];

                    if (dataPoint.getValue() > 0.0) {
                        heightRatio = (maxStackY == 0.0) ? 1.0 : (maxStackY - curVal) / maxStackY;
                        if (maxStackY != 0.0) {
                            symbolHeightRatio = (maxStackY - (curVal - dataPoint.getValue())) / maxStackY;
                        }
                    } else {
                        heightRatio = (minStackY == 0.0) ? 1.0 : (minStackY - curVal) / minStackY;
                        if (minStackY != 0.0) {
                            symbolHeightRatio = (minStackY - (curVal - dataPoint.getValue())) / minStackY;
                        }
                    }
                } else if (ChartTypeCharacterizer.isStacked(s.getSeries().getType())) {
                    // Stacked series without markers use the same totals and ratios as shapes 1
                    // and 4.
                    double[] dArr1 = new double[]{0.0};
                    double[] dArr2 = new double[]{0.0};
                    BarChartLayout.sumPositiveNegative(s.getChart().getSecondarySeriesList(),
                            dataPoint.getPointIndex(), dArr1, dArr2);
                    double maxStackY = dArr1[0];
                    double minStackY = dArr2[0];

                    if (dataPoint.getValue() > 0.0) {
                        heightRatio = (maxStackY == 0.0) ? 1.0 : (maxStackY - curVal) / maxStackY;
                        if (maxStackY != 0.0) {
                            symbolHeightRatio = (maxStackY - (curVal - dataPoint.getValue())) / maxStackY;
                        }
                    } else {
                        heightRatio = (minStackY == 0.0) ? 1.0 : (minStackY - curVal) / minStackY;
                        if (minStackY != 0.0) {
                            symbolHeightRatio = (minStackY - (curVal - dataPoint.getValue())) / minStackY;
                        }
                    }
                } else {
                    // Neither stacked nor marked: the far end's ratio comes from
                    // computeScaleFactor for this point, while the near end stays at full size.
                    heightRatio = (float) BarChartLayout.computeScaleFactor(dataPoint, layout);
                }
                break;

            default:
                // Any other shape value leaves the point without geometry.
                return;
        }
        // shapes 1 to 3 are built from arcs, the others from flat faces
        if (shape == 1 || shape == 2 || shape == 3) {
            buildRadialFaces(dataPoint, layout, zeroX1, groupWidth, depth, zeroY1, height, (float) heightRatio, (float) symbolHeightRatio);
        } else {
            buildRadialSegments(dataPoint, layout, zeroX1, groupWidth, depth, zeroY1, height, (float) heightRatio, (float) symbolHeightRatio);
        }
    }

    /**
     * Builds a bar from eight vertices and quadrilateral faces; symbolWidth is the thickness and
     * symbolHeight the depth. Each end is scaled by its own ratio and stays centered because x is
     * inset by half of what the ratio removes. Indices 0 and 3 form the near end, 1 and 2 the far
     * end, and 4 to 7 repeat 0 to 3 moved toward smaller Y by the scaled thickness.
     */
    private static void buildRadialSegments(DataPoint2 dataPoint, ChartLayout layout, float zeroX1, float symbolWidth,
                                            float symbolHeight, float zeroY1, float height, float heightRatio, float symbolHeightRatio) {
        com.aspose.slides.internal.drawing.PointF2[] points = (com.aspose.slides.internal.drawing.PointF2[]) ArrayUtil.toJavaArray(
                ArrayUtil.createInstance(TypeChecker.typeOf(com.aspose.slides.internal.drawing.PointF2.class), 8));
        float baseY = layout.getBaseWall().getCenterY();
        com.aspose.slides.internal.drawing.PointF2.EMPTY.copy();
        // Example: thickness 20 and ratio 0.6 give an inset of 4, so the end is 12 thick and still
        // centered on the full bar.
        float x = zeroX1 - (1.0f - symbolHeightRatio) * symbolWidth / 2.0f;
        float b = symbolHeight * symbolHeightRatio;
        float h = symbolWidth * symbolHeightRatio;
        int k = 0;
        // first pass builds the base outline, second pass the top outline
        for (int i = 3; k < 2; ++k, i = 1) {
            float y;
            // An end at or before the wall center uses corners 0 and 3, with a height of twice its
            // distance from the center; an end past the center uses corners 1 and 2.
            if (zeroY1 <= baseY) {
                y = (baseY - zeroY1) * 2.0f;
                com.aspose.slides.internal.drawing.PointF2 loc = BarChartLayout.buildBarVertex(layout, x, y, b, 0);
                loc.copyTo(points[k]);
                points[k + 4].setX(points[k].getX());
                points[k + 4].setY(points[k].getY() - h);
                loc = BarChartLayout.buildBarVertex(layout, x, y, b, 3);
                loc.copyTo(points[i + k]);
                points[(i + k) + 4].setX(points[i + k].getX());
                points[(i + k) + 4].setY(points[i + k].getY() - h);
            } else {
                y = (zeroY1 - baseY) * 2.0f;
                com.aspose.slides.internal.drawing.PointF2 loc = BarChartLayout.buildBarVertex(layout, x, y, b, 1);
                loc.copyTo(points[k]);
                points[k + 4].setX(points[k].getX());
                points[k + 4].setY(points[k].getY() - h);
                loc = BarChartLayout.buildBarVertex(layout, x, y, b, 2);
                loc.copyTo(points[i + k]);
                points[(i + k) + 4].setX(points[i + k].getX());
                points[(i + k) + 4].setY(points[i + k].getY() - h);
            }
            // Moves to the far end and switches to the far end's ratio for the second pass.
            zeroY1 += height;
            x = zeroX1 - (1.0f - heightRatio) * symbolWidth / 2.0f;
            b = symbolHeight * heightRatio;
            h = symbolWidth * heightRatio;
        }

        // A nonzero extent adds the side quad through vertices 0, 1, 5, 4 and the shifted quad 4,
        // 5, 6, 7 shaded at 2/3; both are also added as plain faces.
        if (height != 0) {
            com.aspose.slides.internal.drawing2d.LineGeometry lr = new com.aspose.slides.internal.drawing2d.LineGeometry();
            lr.setPoints(new com.aspose.slides.internal.drawing.PointF2[]{points[0], points[1], points[5], points[4]});
            dataPoint.addSideFace(lr);
            com.aspose.slides.internal.drawing2d.LineGeometry ll = new com.aspose.slides.internal.drawing2d.LineGeometry();
            ll.setPoints(new com.aspose.slides.internal.drawing.PointF2[]{points[4], points[5], points[6], points[7]});
            dataPoint.addShadedFace(ll, 2.0f / 3.0f);
            dataPoint.addFace(lr);
            dataPoint.addFace(ll);
        }
        com.aspose.slides.internal.drawing2d.LineGeometry ll;
        // Only one end cap is added: the far end (1, 2, 6, 5) for a positive extent, otherwise the
        // near end (0, 3, 7, 4), shaded at 0 for a negative extent and at 0.5 for zero, where it
        // is the bar's only face.
        if (height > 0) {
            ll = new com.aspose.slides.internal.drawing2d.LineGeometry();
            ll.setPoints(new com.aspose.slides.internal.drawing.PointF2[]{points[1], points[2], points[6], points[5]});
            dataPoint.addShadedFace(ll, 0.5f);
            dataPoint.addFace(ll);
        } else if (height < 0) {
            ll = new com.aspose.slides.internal.drawing2d.LineGeometry();
            ll.setPoints(new com.aspose.slides.internal.drawing.PointF2[]{points[0], points[3], points[7], points[4]});
            dataPoint.addShadedFace(ll, 0);
            dataPoint.addFace(ll);
        } else {
            ll = new com.aspose.slides.internal.drawing2d.LineGeometry();
            ll.setPoints(new com.aspose.slides.internal.drawing.PointF2[]{points[0], points[3], points[7], points[4]});
            dataPoint.addShadedFace(ll, 0.5f);
            dataPoint.addFace(ll);
        }
    }

    /**
     * Percent-stacked bars on a date axis: one bar per date slot, with each segment sized by its
     * share of the point's total across series and measured from zeroX1.
     */
    private static void layoutPercentBars(float zeroX1, double baseValue, ChartLayout layout) {
        List<ChartSeriesAdapter2> elements = layout.getSecondarySeriesList();
        AxisLayout primary = layout.getPrimaryAxis();
        AxisLayout secondary = layout.getPrimaryCrossAxis();
        List<IndexedBounds> pts = new List<IndexedBounds>();
        int maxDigits = TypeChecker.toInt(primary.getMaxValue(), 14);
        int minDigits = TypeChecker.toInt(primary.getMinValue(), 14);
        int level = primary.getAxis().getBaseUnitScale();
        int levels = DateAxisHelper.getUnitsBetween(level, maxDigits, minDigits, false) + 1;
        float unitWidth = layout.getBaseWall().getSize() / levels;
        // One bar per slot, so computeSize is asked for a single series.
        float groupWidth = layout.getBaseWall().computeSize(true, levels, 1);
        float b = layout.getBaseWall().getDepthOffset();
        float gapWidth = TypeChecker.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * groupWidth / 100.0f;
        List<Integer> dates = AxisScaleCalculator.toSortValues(layout.getPrimaryCategories(), false);
        int dateCount = dates.size();
        for (int dateIndex = 0; dateIndex < dateCount; ++dateIndex) {
            int dateValue = dates.get_Item(dateIndex).intValue();
            List<LayoutEntry> layoutEntries = new List<LayoutEntry>();
            int steps = DateAxisHelper.getUnitsBetween(level, DateAxisHelper.toUnitStart(level, dateValue, false), TypeChecker.toInt(primary.getMinValue(), 14), false);
            float zeroX = (float) steps * unitWidth + gapWidth / 2.0f;
            zeroX = layout.getBaseWall().getBottom() - zeroX;
            for (int sIndex = 0; sIndex < elements.size(); ++sIndex) {
                ChartSeriesAdapter2 s = elements.get_Item(sIndex);
                int realSIdx = s.getIndex();
                List<DataPoint2> points = s.getPoints();
                int index = primary.getAxis().isPlotOrderReversed() ? dateCount - 1 - dateIndex : dateIndex;
                DataPoint2 pt = points.get_Item(index);
                if (pt == null || pt.isEmpty()) continue;
                // A zero total skips the point, which also keeps the percentage division below
                // from dividing by zero.
                double sum = StackedValues.getSeriesSum(elements, index);
                if (sum == 0.0) continue;
                double curVal = pt.getValue();
                double[] startRef = new double[]{curVal};
                double[] lengthRef = new double[]{curVal};
                // Both refs start at the point's value; clipPercentSegment rewrites them against
                // the total and the cross axis, and only a true result yields a segment.
                boolean segClipped = StackedValues.clipPercentSegment(startRef, lengthRef, elements, sIndex, index, sum, secondary);
                double startVal = startRef[0];
                double lengthVal = lengthRef[0];
                if (segClipped) {
                    // Values become percentages of the total and then pixels: total 50, startVal
                    // 10, range 0 to 100 and width 300 give 20 percent and 60 pixels. As in
                    // layoutBars, the segment starts at zeroX1 + (s2 - s1) with s1 as its extent
                    // and is mirrored on a reversed value axis, but no clamp to the wall top is
                    // applied.
                    float s1 = ((float) startVal) * 100.0f / ((float) sum) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                    float s2 = ((float) lengthVal) * 100.0f / ((float) sum) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                    boolean reversed = secondary.getAxis().isPlotOrderReversed();
                    float lengthPx = s2 - s1;
                    if (reversed) {
                        s2 = zeroX1 - lengthPx;
                        s1 = -s1;
                    } else {
                        s2 = zeroX1 + lengthPx;
                    }

                    applyLayout(startVal, new LayoutEntry(pt, zeroX, s2, s1, lengthVal), layoutEntries, secondary);
                    com.aspose.slides.internal.drawing.PointF2 labelPos = getLabelAnchor(layout, zeroX, groupWidth, b, s2, s1).copy();
                    pts.addItem(new IndexedBounds(realSIdx, index, labelPos.copy()));
                }
            }
            for (int i = 0; i < layoutEntries.size(); ++i) {
                LayoutEntry e = layoutEntries.get_Item(i);
                layoutDataPoint(e.getPoint(), e.getX(), groupWidth, b, e.getY(), e.getWidth(), e.getValue(), layout);
            }
            layoutEntries.clear();
        }
        applyLayouts(pts, layout);
    }

    /**
     * Returns the vertex at the middle of a segment. series is the bar thickness and it the depth,
     * so x moves back half a thickness, and misc + symbolWidth / 2 is the middle of a segment that
     * starts at misc with signed extent symbolWidth. Corner 0 is used when that middle is at or
     * before the wall center and corner 1 past it, with a height of twice the distance to the
     * center either way.
     */
    private static com.aspose.slides.internal.drawing.PointF2 getLabelAnchor(ChartLayout layout, float zeroX1, float series, float it, float misc, float symbolWidth) {
        float left = misc + symbolWidth / 2.0f;
        float midY = layout.getBaseWall().getCenterY();
        if (left <= midY) {
            return BarChartLayout.buildBarVertex(layout, zeroX1 - series / 2.0f, (midY - left) * 2.0f, it, 0);
        } else {
            return BarChartLayout.buildBarVertex(layout, zeroX1 - series / 2.0f, (left - midY) * 2.0f, it, 1);
        }
    }

    /**
     * Percent-stacked bars on a category axis, one bar per category slot; date axes go to
     * layoutPercentBars with the same zero line.
     */
    static void layoutPositionedBars(double baseValue, int cIdxOuter, ChartLayout layout) {
        List<ChartSeriesAdapter2> elements = layout.getSecondarySeriesList();
        AxisLayout primary = layout.getPrimaryAxis();
        AxisLayout secondary = layout.getPrimaryCrossAxis();
        double axisValue;
        float cRef;
        // Both branches start from the wall top; the axis value picks the end that zero is
        // measured from, so y0 is the pixel position of value zero. Example: min -20 and max 80
        // put it at top + 0.2 * width, or at top + 0.8 * width when reversed.
        if (secondary.getAxis().isPlotOrderReversed()) {
            cRef = layout.getBaseWall().getTop();
            axisValue = secondary.getMaxValue();
        } else {
            cRef = layout.getBaseWall().getTop();
            axisValue = -secondary.getMinValue();
        }

        float y0 = cRef + (float) (axisValue / (float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutPercentBars(y0, baseValue, layout);
        } else {
            List<IndexedBounds> pts = new List<IndexedBounds>();
            float unitWidth = layout.getBaseWall().getSize() / cIdxOuter;
            float groupWidth = layout.getBaseWall().computeSize(true, cIdxOuter, 1);
            float b = layout.getBaseWall().getDepthOffset();
            float gapWidth = TypeChecker.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * groupWidth / 100.0f;
            for (int catIndex = 0; catIndex < cIdxOuter; ++catIndex) {
                List<LayoutEntry> layoutEntries = new List<LayoutEntry>();
                for (int sIndex = 0; sIndex < elements.size(); ++sIndex) {
                    ChartSeriesAdapter2 s = elements.get_Item(sIndex);
                    int realSIdx = s.getIndex();
                    // All series share one slot position, since their segments stack in one bar.
                    float x = layout.getBaseWall().getBottom() - ((catIndex * unitWidth + gapWidth / 2.0f));
                    List<DataPoint2> points = s.getPoints();
                    int index = primary.getAxis().isPlotOrderReversed() ? cIdxOuter - 1 - catIndex : catIndex;
                    DataPoint2 pt = points.get_Item(index);
                    if (pt == null || pt.isEmpty()) continue;
                    double sum = StackedValues.getSeriesSum(elements, index);
                    if (sum == 0.0) continue;
                    double curVal = pt.getValue();
                    double[] startRef = new double[]{curVal};
                    double[] lengthRef = new double[]{curVal};
                    boolean segClipped = StackedValues.clipPercentSegment(startRef, lengthRef, elements, sIndex, index, sum, secondary);
                    double startVal = startRef[0];
                    double lengthVal = lengthRef[0];
                    if (segClipped) {
                        // Scales to a percentage of the total and then to pixels, and places the
                        // segment around y0, as in layoutPercentBars.
                        float s1 = ((float) startVal) * 100.0f / ((float) sum) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                        float s2 = ((float) lengthVal) * 100.0f / ((float) sum) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                        boolean reversed = secondary.getAxis().isPlotOrderReversed();
                        float lengthPx = s2 - s1;
                        if (reversed) {
                            s1 = -s1;
                            s2 = y0 - lengthPx;
                        } else {
                            s2 = lengthPx + y0;
                        }

                        applyLayout(startVal, new LayoutEntry(pt, x, s2, s1, lengthVal), layoutEntries, secondary);
                        com.aspose.slides.internal.drawing.PointF2 labelPos = getLabelAnchor(layout, x, groupWidth, b, s2, s1).copy();
                        pts.addItem(new IndexedBounds(realSIdx, index, labelPos.copy()));
                    }
                }

                for (int i = 0; i < layoutEntries.size(); ++i) {
                    LayoutEntry e = layoutEntries.get_Item(i);
                    layoutDataPoint(e.getPoint(), e.getX(), groupWidth, b, e.getY(), e.getWidth(), e.getValue(), layout);
                }
                layoutEntries.clear();
            }
            applyLayouts(pts, layout);
        }
    }

    /**
     * Stacked bars on a date axis: the date slots of layoutDateBars with one bar per slot, and the
     * segments of layoutBars measured from zeroX1, without the clamp to the wall top.
     */
    private static void layoutDateBarsWithOffset(float zeroX1, double baseValue, ChartLayout layout) {
        List<ChartSeriesAdapter2> elements = layout.getSecondarySeriesList();
        AxisLayout primary = layout.getPrimaryAxis();
        AxisLayout secondary = layout.getPrimaryCrossAxis();
        List<IndexedBounds> pts = new List<IndexedBounds>();
        int maxDigits = TypeChecker.toInt(primary.getMaxValue(), 14);
        int minDigits = TypeChecker.toInt(primary.getMinValue(), 14);
        int level = primary.getAxis().getBaseUnitScale();
        int levels = DateAxisHelper.getUnitsBetween(level, maxDigits, minDigits, false) + 1;
        float unitWidth = layout.getBaseWall().getSize() / levels;
        float groupWidth = layout.getBaseWall().computeSize(true, levels, 1);
        float b = layout.getBaseWall().getDepthOffset();
        float gapWidth = TypeChecker.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * groupWidth / 100.0f;
        List<Integer> dates = AxisScaleCalculator.toSortValues(layout.getPrimaryCategories(), false);
        int dateCount = dates.size();
        for (int dateIndex = 0; dateIndex < dateCount; ++dateIndex) {
            int dateValue = dates.get_Item(dateIndex).intValue();
            List<LayoutEntry> layoutEntries = new List<LayoutEntry>();
            int steps = DateAxisHelper.getUnitsBetween(level, DateAxisHelper.toUnitStart(level, dateValue, false), TypeChecker.toInt(primary.getMinValue(), 14), false);
            float zeroX = (float) steps * unitWidth + gapWidth / 2.0f;
            float x = layout.getBaseWall().getBottom() - zeroX;
            for (int sIndex = 0; sIndex < elements.size(); ++sIndex) {
                ChartSeriesAdapter2 s = elements.get_Item(sIndex);
                int realSIdx = s.getIndex();
                List<DataPoint2> points = s.getPoints();
                int index = primary.getAxis().isPlotOrderReversed() ? dateCount - 1 - dateIndex : dateIndex;
                DataPoint2 pt = points.get_Item(index);
                if (pt == null || pt.isEmpty()) continue;
                double curVal = pt.getValue();
                double[] startRef = new double[]{curVal};
                double[] lengthRef = new double[]{0.0};
                // Clipped against the cross axis's maximum and minimum; only a true result yields
                // a segment.
                boolean segClipped = StackedValues.clipSegment(startRef, lengthRef, elements, sIndex, index, secondary.getMaxValue(), secondary.getMinValue());
                double startVal = startRef[0];
                double lengthVal = lengthRef[0];
                if (segClipped) {
                    float s1 = ((float) startVal) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                    float s2 = ((float) lengthVal) / ((float) (secondary.getMaxValue() - secondary.getMinValue())) * layout.getBaseWall().getWidth();
                    boolean reversed = secondary.getAxis().isPlotOrderReversed();
                    float lengthPx = s2 - s1;
                    if (reversed) {
                        s2 = zeroX1 - lengthPx;
                        s1 = -s1;
                    } else {
                        s2 = zeroX1 + lengthPx;
                    }

                    applyLayout(startVal, new LayoutEntry(pt, x, s2, s1, lengthVal), layoutEntries, secondary);
                    com.aspose.slides.internal.drawing.PointF2 labelPos = getLabelAnchor(layout, x, groupWidth, b, s2, s1).copy();
                    pts.addItem(new IndexedBounds(realSIdx, index, labelPos.copy()));
                }
            }
            for (int i = 0; i < layoutEntries.size(); ++i) {
                LayoutEntry e = layoutEntries.get_Item(i);
                layoutDataPoint(e.getPoint(), e.getX(), groupWidth, b, e.getY(), e.getWidth(), e.getValue(), layout);
            }
            layoutEntries.clear();
        }
        applyLayouts(pts, layout);
    }

    /**
     * Builds a round bar as two rings of projected points, one at each end, plus side strips, an
     * end cap and outline edges. symbolWidth is the diameter across the bar's thickness and
     * symbolHeight the depth, and each ring is scaled by its ratio. Keys are integer angles from 0
     * to 360 inclusive, so keys 0 and 360 both exist.
     */
    private static void buildRadialFaces(DataPoint2 dataPoint, ChartLayout layout, float zeroX1, float symbolWidth, float symbolHeight,
                                         float zeroY1, float height, float heightRatio, float symbolHeightRatio) {
        float baseY = layout.getBaseWall().getCenterY();
        // outline points of the base (fc1) and of the top (fc2), keyed by angle in degrees
        Dictionary<Integer, com.aspose.slides.internal.drawing.PointF2> fc1 = new Dictionary<Integer, com.aspose.slides.internal.drawing.PointF2>();
        Dictionary<Integer, com.aspose.slides.internal.drawing.PointF2> fc2 = new Dictionary<Integer, com.aspose.slides.internal.drawing.PointF2>();
        float x0 = zeroX1 - symbolWidth / 2.0F;
        // Each angle from 0 to 90 fills four symmetric keys (angle, 180 - angle, 180 + angle, 360
        // - angle), which covers every integer key from 0 to 360; the containsKey checks skip the
        // repeats at 0 (180 twice) and at 90 (90 and 270 twice).
        for (int angle = 0; angle <= 90; ++angle) {
            double rad = angle * 3.141592653589793 / 180.0;
            // The sine of the angle gives the depth component and the cosine the offset across the
            // thickness, both scaled by the near end's ratio; y0 and y1 are the two mirrored
            // offsets around the center x0.
            float z1 = (float) (symbolHeight * symbolHeightRatio * MathUtil.sin(rad));
            double center = x0;
            double radius = symbolWidth * symbolHeightRatio / 2.0F;
            float y0 = (float) (center - MathUtil.cos(rad) * radius);
            float y1 = (float) (radius * MathUtil.cos(rad) + center);
            // Keys 180 - angle and 180 + angle use corner 0 and keys angle and 360 - angle use
            // corner 3 when the near end is at or before the wall center; past it, corners 1 and 2
            // are used, as in buildRadialSegments.
            if (zeroY1 <= baseY) {
                float h = (baseY - zeroY1) * 2.0F;
                if (!fc1.containsKey(180 - angle)) {
                    fc1.addItem(180 - angle, BarChartLayout.buildBarVertex(layout, y0, h, z1, 0).copy());
                }
                if (!fc1.containsKey(angle + 180)) {
                    fc1.addItem(angle + 180, BarChartLayout.buildBarVertex(layout, y1, h, z1, 0).copy());
                }
                if (!fc1.containsKey(angle)) {
                    fc1.addItem(angle, BarChartLayout.buildBarVertex(layout, y0, h, z1, 3).copy());
                }
                if (!fc1.containsKey(360 - angle)) {
                    fc1.addItem(360 - angle, BarChartLayout.buildBarVertex(layout, y1, h, z1, 3).copy());
                }
            } else {
                float h = (zeroY1 - baseY) * 2.0F;
                if (!fc1.containsKey(180 - angle)) {
                    fc1.addItem(180 - angle, BarChartLayout.buildBarVertex(layout, y0, h, z1, 1).copy());
                }
                if (!fc1.containsKey(angle + 180)) {
                    fc1.addItem(angle + 180, BarChartLayout.buildBarVertex(layout, y1, h, z1, 1).copy());
                }
                if (!fc1.containsKey(angle)) {
                    fc1.addItem(angle, BarChartLayout.buildBarVertex(layout, y0, h, z1, 2).copy());
                }
                if (!fc1.containsKey(360 - angle)) {
                    fc1.addItem(360 - angle, BarChartLayout.buildBarVertex(layout, y1, h, z1, 2).copy());
                }
            }
            // The far ring is built the same way at zeroY1 + height, scaled by heightRatio.
            float py = zeroY1 + height;
            float pz = (float) (symbolHeight * heightRatio * MathUtil.sin(rad));
            double topRadius = symbolWidth * heightRatio / 2.0F;
            float py0 = (float) (center - MathUtil.cos(rad) * topRadius);
            float py1 = (float) (center + topRadius * MathUtil.cos(rad));
            if (py <= baseY) {
                float h = (baseY - py) * 2.0F;
                if (!fc2.containsKey(180 - angle)) {
                    fc2.addItem(180 - angle, BarChartLayout.buildBarVertex(layout, py0, h, pz, 0).copy());
                }
                if (!fc2.containsKey(angle + 180)) {
                    fc2.addItem(angle + 180, BarChartLayout.buildBarVertex(layout, py1, h, pz, 0).copy());
                }
                if (!fc2.containsKey(angle)) {
                    fc2.addItem(angle, BarChartLayout.buildBarVertex(layout, py0, h, pz, 3).copy());
                }
                if (!fc2.containsKey(360 - angle)) {
                    fc2.addItem(360 - angle, BarChartLayout.buildBarVertex(layout, py1, h, pz, 3).copy());
                }
            } else {
                float h = (py - baseY) * 2.0F;
                if (!fc2.containsKey(180 - angle)) {
                    fc2.addItem(180 - angle, BarChartLayout.buildBarVertex(layout, py0, h, pz, 1).copy());
                }
                if (!fc2.containsKey(angle + 180)) {
                    fc2.addItem(angle + 180, BarChartLayout.buildBarVertex(layout, py1, h, pz, 1).copy());
                }
                if (!fc2.containsKey(angle)) {
                    fc2.addItem(angle, BarChartLayout.buildBarVertex(layout, py0, h, pz, 2).copy());
                }
                if (!fc2.containsKey(360 - angle)) {
                    fc2.addItem(360 - angle, BarChartLayout.buildBarVertex(layout, py1, h, pz, 2).copy());
                }
            }
        }

        // Points of each ring with the largest and smallest Y, with their angle keys; they close
        // the first and last side strips and supply the outline edges.
        com.aspose.slides.internal.drawing.PointF2 max1 = new com.aspose.slides.internal.drawing.PointF2();
        com.aspose.slides.internal.drawing.PointF2 min1 = new com.aspose.slides.internal.drawing.PointF2();
        com.aspose.slides.internal.drawing.PointF2[] point2 = {max1};
        com.aspose.slides.internal.drawing.PointF2[] point3 = {min1};
        int[] arr2 = {0};
        int[] arr3 = {0};
        findExtremePoints(fc1, point2, point3, arr2, arr3);
        point2[0].copyTo(max1);
        point3[0].copyTo(min1);
        int maxIdx1 = arr2[0];
        int minIdx1 = arr3[0];

        com.aspose.slides.internal.drawing.PointF2 max2 = new com.aspose.slides.internal.drawing.PointF2();
        com.aspose.slides.internal.drawing.PointF2 min2 = new com.aspose.slides.internal.drawing.PointF2();
        com.aspose.slides.internal.drawing.PointF2[] point5 = {max2};
        com.aspose.slides.internal.drawing.PointF2[] point8 = {min2};
        int[] arr5 = {0};
        int[] arr8 = {0};
        findExtremePoints(fc2, point5, point8, arr5, arr8);
        point5[0].copyTo(max2);
        point8[0].copyTo(min2);
        int maxIdx2 = arr5[0];
        int minIdx2 = arr8[0];

        // Side strips exist only for a nonzero extent. They sweep half a ring, from 90 - rotation
        // to 270 - rotation degrees of the clamped X rotation, mostly in steps of 11.75 degrees.
        if (height != 0.0F) {
            int rotation = layout.getClampedRotationX();
            float startAngle = 90;
            float rotationF = rotation;
            float step;
            // The update subtracts 11.75 and adds it back, a net advance of step; step is always
            // set in the body before the update runs.
            for (float angle = startAngle - rotationF; angle <= 270 - rotationF; angle = angle + (step - 11.75F) + 11.75F) {
                // Ring keys are the angle taken modulo 360 and then turned into an integer.
                int key = TypeChecker.toInt(angle % 360.0F, 13);
                com.aspose.slides.internal.drawing.PointF2 bottomStart = fc1.get_Item(key).copy();
                com.aspose.slides.internal.drawing.PointF2 topStart = fc2.get_Item(key).copy();
                float firstAngle = 90 - rotation;
                // The first strip starts at the rings' smallest-Y points instead of the keyed
                // points.
                if (angle == firstAngle) {
                    min1.copyTo(bottomStart);
                    min2.copyTo(topStart);
                }
                float offset = angle - startAngle;
                // Offsets are measured from 90 degrees; the step doubles to 23.5 at offset 75, at
                // offset 30 when rotation is at most 30, and at offset 120 when it is above 30.
                if (offset == 30.0F && rotation <= 30 || offset == 75.0F || offset == 120.0F && rotation > 30) {
                    step = 23.5F;
                } else {
                    step = 11.75F;
                }
                // The first strip takes rotation modulo 11.75 as its step when that is not zero,
                // so later strips fall on 90 minus whole multiples of 11.75: rotation 20 gives a
                // first strip from 70 to 78.25.
                if (angle == firstAngle) {
                    float remainder = rotationF % 11.75F;
                    if (remainder != 0.0F) {
                        step = remainder;
                    }
                }
                float nextAngle = angle + step;
                int lastAngle = 270 - rotation;
                float lastAngleF = lastAngle;
                int nextKey;
                // A step that passes the last angle is cut to it, and the strip that reaches the
                // last angle ends at the rings' largest-Y points.
                if (nextAngle > lastAngleF) {
                    nextKey = lastAngle % 360;
                } else {
                    nextKey = TypeChecker.toInt(nextAngle % 360.0F, 13);
                }
                com.aspose.slides.internal.drawing.PointF2 bottomEnd = fc1.get_Item(nextKey).copy();
                com.aspose.slides.internal.drawing.PointF2 topEnd = fc2.get_Item(nextKey).copy();
                if (nextAngle >= lastAngleF) {
                    max1.copyTo(bottomEnd);
                    max2.copyTo(topEnd);
                }
                com.aspose.slides.internal.drawing2d.LineGeometry face = new com.aspose.slides.internal.drawing2d.LineGeometry();
                com.aspose.slides.internal.drawing.PointF2[] bottomArc = (com.aspose.slides.internal.drawing.PointF2[]) ArrayUtil.toJavaArray(
                        ArrayUtil.createInstance(TypeChecker.typeOf(com.aspose.slides.internal.drawing.PointF2.class), TypeChecker.toInt(step, 13) + 1));
                int arcAngle = TypeChecker.toInt(angle, 13);
                int bottomIndex = 0;
                for (; arcAngle <= TypeChecker.toInt(angle, 13) + TypeChecker.toInt(step, 13); arcAngle++) {
                    fc1.get_Item(arcAngle % 360).copyTo(bottomArc[bottomIndex]);
                    bottomIndex++;
                }
                // Each strip face is the quad bottom start, bottom end, top end, top start, closed
                // back to bottom start, joining the near ring to the far ring.
                face.addLine(bottomStart.copy(), bottomEnd.copy());
                face.addLine(bottomEnd.copy(), topEnd.copy());
                com.aspose.slides.internal.drawing.PointF2[] topArc = (com.aspose.slides.internal.drawing.PointF2[]) ArrayUtil.toJavaArray(
                        ArrayUtil.createInstance(TypeChecker.typeOf(com.aspose.slides.internal.drawing.PointF2.class), TypeChecker.toInt(step, 13) + 1));
                int topAngle = TypeChecker.toInt(angle, 13) + TypeChecker.toInt(step, 13);
                int topIndex = 0;
                for (; topAngle >= TypeChecker.toInt(angle, 13); topAngle--) {
                    fc2.get_Item(topAngle % 360).copyTo(topArc[topIndex]);
                    topIndex++;
                }
                face.addLine(topEnd.copy(), topStart.copy());
                face.addLine(topStart.copy(), bottomStart.copy());
                float shadeFactor;
                // Shading rises linearly with the offset up to 1.0 and falls after it, at 1/360
                // per degree; the peak is at offset 30 for rotations 0 to 30 and at 120 otherwise.
                // Example: rotation 10 and offset 11.75 give about 0.949.
                if (rotation >= 0 && rotation <= 30) {
                    if (!(offset <= 30.0F)) {
                        shadeFactor = 1.0833334F - offset / 180.0F * 0.5F;
                    } else {
                        shadeFactor = offset / 180.0F * 0.5F + 0.9166667F;
                    }
                } else if (!(offset <= 120.0F)) {
                    shadeFactor = 1.3333334F - offset / 180.0F * 0.5F;
                } else {
                    shadeFactor = offset / 180.0F * 0.5F + 0.6666666F;
                }
                // A factor of exactly 1.0 is lowered by 1/90.
                if (shadeFactor == 1.0F) {
                    shadeFactor -= 0.011111111F;
                }
                dataPoint.addShadedFace(face, shadeFactor);
            }
        }

        // Arrays sized from the ring dictionaries and filled for keys 0 to 360 in order, so each
        // outline runs once around its ring.
        com.aspose.slides.internal.drawing.PointF2[] vertices1 = (com.aspose.slides.internal.drawing.PointF2[]) ArrayUtil.toJavaArray(
                ArrayUtil.createInstance(TypeChecker.typeOf(com.aspose.slides.internal.drawing.PointF2.class), fc1.size()));
        com.aspose.slides.internal.drawing.PointF2[] vertices2 = (com.aspose.slides.internal.drawing.PointF2[]) ArrayUtil.toJavaArray(
                ArrayUtil.createInstance(TypeChecker.typeOf(com.aspose.slides.internal.drawing.PointF2.class), fc2.size()));
        for (int d1 = 0; d1 <= 360; ++d1) {
            fc1.get_Item(d1).copyTo(vertices1[d1]);
            fc2.get_Item(d1).copyTo(vertices2[d1]);
        }

        // shade holds the near ring and bottom_shade the far ring.
        com.aspose.slides.internal.drawing2d.LineGeometry shade = new com.aspose.slides.internal.drawing2d.LineGeometry();
        shade.setVertices(vertices1);
        com.aspose.slides.internal.drawing2d.LineGeometry bottom_shade = new com.aspose.slides.internal.drawing2d.LineGeometry();
        bottom_shade.setVertices(vertices2);

        // With a nonzero Y rotation one end cap is added: the far ring at 0.7 for a positive
        // extent, the near ring at 0 for a negative one and at 0.7 for zero, and for nonzero
        // extents buildArcRange gets the other ring's extreme keys. With no Y rotation each ring
        // appears only as an edge between its extreme points.
        if (layout.getClampedRotationY() != 0) {
            if (height > 0) {
                dataPoint.addShadedFace(bottom_shade, 0.7f);
                dataPoint.addFace(bottom_shade);
                BarChartLayout.buildArcRange(dataPoint, maxIdx1, minIdx1, fc1);
            } else if (height < 0) {
                dataPoint.addShadedFace(shade, 0);
                dataPoint.addFace(shade);
                BarChartLayout.buildArcRange(dataPoint, maxIdx2, minIdx2, fc2);
            } else {
                dataPoint.addShadedFace(shade, 0.7f);
                dataPoint.addFace(shade);
            }
        } else {
            dataPoint.addEdge(new com.aspose.slides.internal.drawing.PointF2(min1.getX(), min1.getY()), new com.aspose.slides.internal.drawing.PointF2(max1.getX(), max1.getY()));
            dataPoint.addEdge(new com.aspose.slides.internal.drawing.PointF2(min2.getX(), min2.getY()), new com.aspose.slides.internal.drawing.PointF2(max2.getX(), max2.getY()));
        }

        // A nonzero extent adds the two edges that join the rings' extreme points on each side.
        if (height != 0) {
            dataPoint.addEdge(new com.aspose.slides.internal.drawing.PointF2(min1.getX(), min1.getY()), new com.aspose.slides.internal.drawing.PointF2(min2.getX(), min2.getY()));
            dataPoint.addEdge(new com.aspose.slides.internal.drawing.PointF2(max1.getX(), max1.getY()), new com.aspose.slides.internal.drawing.PointF2(max2.getX(), max2.getY()));
        }
    }

    // Finds the points with the largest and the smallest Y and their keys.
    private static void findExtremePoints(Dictionary<Integer, com.aspose.slides.internal.drawing.PointF2> dictionary, com.aspose.slides.internal.drawing.PointF2[] maxRes, com.aspose.slides.internal.drawing.PointF2[] minRes, int[] maxIdx, int[] minIdx) {
        // PointF2.EMPTY marks an unset result, so the first entry sets both results; if a stored
        // result equals EMPTY, the next point replaces it whatever its Y. Strict comparisons keep
        // the first key seen, in dictionary iteration order, on ties. An empty dictionary leaves
        // both results EMPTY with key 0.
        com.aspose.slides.internal.drawing.PointF2.EMPTY.copyTo(maxRes[0]);
        com.aspose.slides.internal.drawing.PointF2.EMPTY.copyTo(minRes[0]);
        maxIdx[0] = 0;
        minIdx[0] = 0;

        Iterator iterator = dictionary.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                com.aspose.slides.internal.drawing.PointF2 value = (com.aspose.slides.internal.drawing.PointF2) pair.getValue();
                if (com.aspose.slides.internal.drawing.PointF2.isEqual(maxRes[0], com.aspose.slides.internal.drawing.PointF2.EMPTY) ||
                        value.getY() > maxRes[0].getY()) {
                    value.copyTo(maxRes[0]);
                    maxIdx[0] = (Integer) pair.getKey();
                }

                if (com.aspose.slides.internal.drawing.PointF2.isEqual(minRes[0], com.aspose.slides.internal.drawing.PointF2.EMPTY) ||
                        value.getY() < minRes[0].getY()) {
                    value.copyTo(minRes[0]);
                    minIdx[0] = (Integer) pair.getKey();
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, also when the loop exits
            // through an exception.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * One buffered stacked segment: x is the bar's position along the category direction, y the
     * segment start, width its signed extent and value the lengthVal from clipping, passed on as
     * layoutDataPoint's curVal. Fields are set once in the constructor and only read afterwards.
     */
    private static class LayoutEntry {
        private DataPoint2 point;
        private float x;
        private float y;
        private float width;
        private double value;

        public LayoutEntry(DataPoint2 point, float x, float y, float width, double value) {
            this.point = point;
            this.x = x;
            this.y = y;
            this.width = width;
            this.value = value;
        }

        public final DataPoint2 getPoint() {
            return point;
        }

        public final float getY() {
            return y;
        }

        public final float getX() {
            return x;
        }

        public final float getWidth() {
            return width;
        }

        public final double getValue() {
            return value;
        }
    }
}
