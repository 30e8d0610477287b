/*
 * Turns chart series values into projected 3D bar geometry and data-label positions on a rotated
 * base wall. The static entry points (layoutClusteredBars, layoutSeriesBars, layoutStackedBars,
 * layoutBarsAtBase, layoutBarsWithGap) read axis ranges, gap settings and rotation from the shared
 * ChartLayout. A category axis of type 1 is handed to a date-unit variant, and categories and
 * series are visited in an order set by the Y rotation. For each visible point they derive a pixel
 * x and a height, then go through layoutDataPoint, dispatchShapeBuild or createPolyhedronBarShape,
 * which place corners with buildBarVertex and end by adding edges, faces and shaded faces to the
 * DataPoint2. Label anchors are gathered as ElementBounds and passed to applyLabelPlacements once
 * the faces they belong to exist; the struct has no fields, so its copy and equality members are
 * trivial.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;

import java.util.Iterator;

class BarChartLayout extends Struct
{
    /**
     * One value segment of a bar waiting to be drawn. It is created while a category is scanned,
     * ordered by insertSortedSegment, and later unpacked into the arguments of layoutDataPoint, so
     * its fields map onto that method's xPos, baseY, barHeight and stackedValue in that order.
     */
    private static class BarSegment
    {
        /**
         * Point whose edges and faces are built when the segment is finally drawn; its label is
         * placed separately from the ElementBounds list.
         */
        private DataPoint2 dataPoint;
        /**
         * Left x of the bar in pixels, the slot start plus half the gap; layoutDataPoint receives
         * it as xPos.
         */
        private float basePosition;
        /**
         * Pixel y the segment is drawn from, already offset from the value-axis reference axisY;
         * used as baseY when drawing and, together with size, as the sort key in
         * insertSortedSegment.
         */
        private float position;
        /**
         * Signed pixel height. It is negated when the value axis is not reversed, so position +
         * size is the segment's other end whichever way it grows.
         */
        private float size;
        /**
         * Start of the segment's value range as returned by the stacking helper, in axis units;
         * layoutDataPoint receives it as stackedValue for its taper ratios and insertSortedSegment
         * does not look at it.
         */
        private double value;

        /**
         * Stores the five values as given; nothing is derived or validated here.
         */
        public BarSegment(DataPoint2 dataPoint, float basePosition, float position, float size, double value)
        {
            this.dataPoint = dataPoint;
            this.basePosition = basePosition;
            this.position = position;
            this.size = size;
            this.value = value;
        }

        public final DataPoint2 getDataPoint()
        {
            return this.dataPoint;
        }

        public final float getPosition()
        {
            return position;
        }

        public final float getBasePosition()
        {
            return basePosition;
        }

        public final float getSize()
        {
            return size;
        }

        public final double getValue()
        {
            return value;
        }
    }

    /**
     * Pairs a point with the two-corner cross-section from createPolyhedronBarShape. A list of
     * these per series is what connectSegments joins into side faces, and null entries in that
     * list stand for categories with no visible point.
     */
    private static class BarShapeData
    {
        private DataPoint2 dataPoint;
        /**
         * Two projected points at the top of the bar: the front and back corners of its series
         * depth row. Index 0 or 1 is also used as the label anchor, depending on the Y rotation.
         */
        private PointF2[] vertices;

        public BarShapeData(DataPoint2 dataPoint, PointF2[] vertices)
        {
            this.dataPoint = dataPoint;
            this.vertices = vertices;
        }

        public final DataPoint2 getDataPoint()
        {
            return this.dataPoint;
        }

        public final PointF2[] getVertices()
        {
            return this.vertices;
        }
    }

    /**
     * Nothing to initialise: the struct declares no instance fields and all layout work is done by
     * the static methods.
     */
    public BarChartLayout()
    {
    }

    /**
     * Returns how much of the largest value excursion on the point's side of the reference level
     * remains beyond the point, as a fraction of that excursion. Example: reference 0, largest
     * positive excursion 10, point value 4 gives (10 - 4) / 10 = 0.6, and a point at 10 gives 0.
     * Shape codes 2 and 5 in layoutDataPoint use it as the end ratio for unstacked series.
     */
    static double computeScaleFactor(DataPoint2 referencePoint, ChartLayout chartLayout)
    {
        // The cross axis's scaled minor unit is the level excursions are measured from; values
        // equal to it count towards neither side.
        double minVal = chartLayout.getPrimaryCrossAxis().getScaledMinorUnit();
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        double maxNegVal = 0.0;
        double maxPosVal = 0.0;
        // The index range comes from the reference point's own series, and the same index is then
        // read from every secondary series, so one pass covers the whole grid of points; null
        // entries are skipped.
        for (int i = 0; i < referencePoint.getSeries().getPoints().size(); i++)
        {
            for (int s = 0; s < seriesList.size(); s++)
            {
                DataPoint2 pt = seriesList.get_Item(s).getPoints().get_Item(i);
                if (pt != null)
                {
                    double ptValue = pt.getValue();
                    // Only the largest distance on each side is kept; with no value above the
                    // reference maxPosVal stays 0, and likewise maxNegVal with none below it.
                    if (ptValue > minVal)
                    {
                        double diff = ptValue - minVal;
                        if (maxPosVal < diff)
                        {
                            maxPosVal = diff;
                        }
                    }
                    if (ptValue < minVal)
                    {
                        double diff = minVal - ptValue;
                        if (maxNegVal < diff)
                        {
                            maxNegVal = diff;
                        }
                    }
                }
            }
        }

        // The clamped value measures how far the bar actually reaches inside the axis range, while
        // the raw value decides which side's excursion to use.
        double clampedValue = chartLayout.getPrimaryCrossAxis().clampToRange(referencePoint.getValue());
        double barSpan = referencePoint.getValue();
        double scaleFactor = 1.0;
        if (barSpan >= minVal)
        {
            // Values at or above the reference use the positive excursion; a zero excursion
            // returns the neutral factor 1 instead of dividing by zero.
            return maxPosVal != 0.0 ? (maxPosVal - (clampedValue - minVal)) / maxPosVal : scaleFactor;
        }
        // Below the reference the same ratio uses maxNegVal: reference 0, deepest value -8 and a
        // point at -2 give (8 - 2) / 8 = 0.75.
        return maxNegVal != 0.0 ? (maxNegVal - (minVal - clampedValue)) / maxNegVal : scaleFactor;
    }

    /**
     * Shifts a depth coordinate by the part of depth that scale does not keep, towards smaller
     * values when reversed. Example: basePos 50, depth 10, scale 0.25 moves by 7.5, giving 57.5,
     * or 42.5 when reversed; a scale of 1 returns basePos unchanged, and a scale of 0 moves by the
     * whole depth.
     */
    private static float offsetByFraction(float basePos, boolean reversed, float depth, float scale)
    {
        float d = depth * (1.0f - scale);
        return reversed ? basePos - d : basePos + d;
    }

    /**
     * Adds or subtracts b from a depending on which half of the circle angle falls in, with the
     * choice swapped when reversed is set. buildRadialBars uses it so that angles 0 to 180 and
     * their mirrors 360 - angle land on opposite sides of the row depth. Example: a 20, b 5, not
     * reversed: angle 90 gives 25 and angle 270 gives 15.
     */
    private static float pickOffsetSign(int angle, boolean reversed, float a, float b)
    {
        if (reversed)
        {
            if (angle <= 180)
            {
                return a - b;
            }
            return a + b;
        }
        if (angle <= 180)
        {
            return a + b;
        }
        return a - b;
    }

    /**
     * Returns the data-label anchor of a bar drawn in its own series depth row, as used by
     * layoutBarsWithGap and layoutBarsWithDepth. From the 45-degree band of the Y rotation it
     * decides how far across the bar (none or half its width) and how far back (none, half or a
     * full depth) the anchor sits, lifts it by the bar height plus or minus the label margin,
     * moves it to the series' row and projects it through buildBarVertex.
     */
    private static PointF2 createBarSideShape(float baseY, float barHeight, float position, float barWidth, float barDepth,
            int seriesNumber, int seriesCount, boolean isNegative, ChartLayout chartLayout)
    {
        // Integer division by 45 gives the band: a Y rotation of 0 to 360 yields 0 to 8, and bands
        // 0, 7 and 8 are handled alike.
        int octant = chartLayout.getClampedRotationY() / 45;
        float depthOffset = 0.0f;
        switch (octant)
        {
            case 0:
            case 7:
            case 8:
                // Halving the width puts the anchor at the middle of the bar's span rather than at
                // its right edge.
                barWidth /= 2.0f;
                break;
            case 1:
            case 2:
                depthOffset = barDepth / 2.0f;
                break;
            case 3:
            case 4:
                barWidth /= 2.0f;
                depthOffset = barDepth;
                break;
            case 5:
            case 6:
                depthOffset = barDepth / 2.0f;
                // falls through: these views also use no width offset
            default:
                // Any band value outside 0 to 8 also lands here with no depth offset, so the
                // anchor is projected from the bar's left x.
                barWidth = 0.0f;
                break;
        }

        // The base wall's getCenterY value is what x positions are compared with below to decide
        // which corner buildBarVertex should return.
        float centerY = chartLayout.getBaseWall().getCenterY();
        float shiftedPosition = position + barWidth;
        float margin = ChartConstants.MARGIN;
        float offset;
        // The margin is pushed further in the direction the bar grows: a height of 50 gives 50 +
        // margin and a height of -50 gives -50 - margin, so labels on negative bars sit beyond
        // their lower end.
        if (isNegative)
        {
            offset = barHeight - margin;
        }
        else
        {
            offset = margin + barHeight;
        }

        PointF2 pixPoint = new PointF2();
        // Gap depth is masked to its low 16 bits and read as a percentage of the bar depth: 150
        // with barDepth 20 gives 30 pixels. It is read from the parent group of the chart's first
        // series, so the chart needs at least one series.
        float gapDepth = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
                * barDepth / 100.0f;
        float height = chartLayout.getBaseWall().getHeight();
        // The wall height is split into one depth row per series, and mid is the row boundary
        // distances are measured from; 4 series on a height of 200 give rows of 50 and a mid of 2.
        float categoryCount = seriesCount;
        float eachHeight = height / categoryCount;
        float mid = categoryCount / 2.0f;
        // sequence is the 1-based series number, counted from the other end when the series axis
        // is reversed: series 1 of 4 becomes 4.
        float sequence = chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed() ? seriesCount + 1 - seriesNumber : seriesNumber;

        PointF2 vertex;
        // A reversed series axis always takes the second branch, whose depth is measured the other
        // way from mid.
        if (sequence <= mid && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            // Row depth for series in the first half. Example: 4 series on a height of 200,
            // sequence 1, gap 0, barDepth 20, depthOffset 10 gives ((2 - 1) * 50 + 0 + 20 - 10) *
            // 2 = 120. Because buildBarVertex centres its quad on the wall's middle, a corner ends
            // up about half of each extent away, so extents are doubled to land where intended.
            float totalDepth = ((mid - sequence) * eachHeight + gapDepth / 2.0f + barDepth - depthOffset) * 2.0f;
            // Anchors left of the wall centre use corner 0 and those right of it corner 1; the
            // width passed is twice the distance from the centre for the same centring reason.
            vertex = shiftedPosition <= centerY
                    ? buildBarVertex(chartLayout, baseY + offset, (centerY - shiftedPosition) * 2.0f, totalDepth, 0)
                    : buildBarVertex(chartLayout, baseY + offset, (shiftedPosition - centerY) * 2.0f, totalDepth, 1);
        }
        else
        {
            // Second half of the rows, or any reversed series axis: the gap, depth and offset
            // terms change sign and corners 3 and 2 are used instead of 0 and 1.
            float totalDepth = ((sequence - mid) * eachHeight - gapDepth / 2.0f - barDepth + depthOffset) * 2.0f;
            vertex = shiftedPosition <= centerY
                    ? buildBarVertex(chartLayout, baseY + offset, (centerY - shiftedPosition) * 2.0f, totalDepth, 3)
                    : buildBarVertex(chartLayout, baseY + offset, (shiftedPosition - centerY) * 2.0f, totalDepth, 2);
        }
        // The chosen corner is copied into a fresh point so the caller does not keep an element of
        // buildBarVertex's working array.
        vertex.copyTo(pixPoint);
        return pixPoint;
    }

    /**
     * Returns the label anchor of a value segment: the segment's vertical middle, projected at a
     * depth and across-bar offset chosen from the Y rotation band, with side choosing which pair
     * of corners buildBarVertex returns. Callers pass the segment's position and signed size, so
     * baseY + barHeight / 2 is its midpoint whichever way it grows.
     */
    static PointF2 createBarShape(ChartLayout chartLayout, float position, float barWidth, float barDepth, float baseY, float barHeight)
    {
        int octant = chartLayout.getClampedRotationY() / 45;
        float depth = 0.0f;
        int side;
        switch (octant)
        {
            case 0:
            case 7:
            case 8:
                barWidth /= 2.0f;
                depth = barDepth;
                side = 0;
                break;
            // Bands 1 and 2 keep the full width and zero depth, so the anchor is projected from
            // the bar's right edge with no depth.
            case 1:
            case 2:
                side = 0;
                break;
            case 3:
                barWidth /= 2.0f;
                depth = barDepth;
                side = 1;
                break;
            case 4:
                barWidth /= 2.0f;
                depth = barDepth;
                side = 2;
                break;
            // Band values outside 0 to 8 take the full bar depth here before the shared zero-width
            // handling.
            default:
                depth = barDepth;
                // falls through to the shared zero-width handling
            case 5:
            case 6:
                barWidth = 0.0f;
                side = 0;
                break;
        }

        float barMid = chartLayout.getBaseWall().getCenterY();
        float shiftedPosition = position + barWidth;
        // Left of the wall centre, side 0 picks corner 0 and any other side corner 3; right of it,
        // side 0 picks corner 1 and any other corner 2. Example: band 4 sets side 2, so a position
        // right of centre returns corner 2.
        if (shiftedPosition <= barMid)
        {
            return buildBarVertex(chartLayout, baseY + barHeight / 2.0f, (barMid - shiftedPosition) * 2.0f, depth, side != 0 ? 3 : 0);
        }
        return buildBarVertex(chartLayout, baseY + barHeight / 2.0f, (shiftedPosition - barMid) * 2.0f, depth, side == 0 ? 1 : 2);
    }

    /**
     * Returns a label anchor at the middle of the bar's width and at zero depth, a margin beyond
     * the bar's end in the direction it grows (height 50 gives 50 + margin, height -50 gives -50 -
     * margin). Used by layoutSeriesBars and layoutDateAxisBars, where each series has its own x
     * sub-slot instead of its own depth row.
     */
    private static PointF2 createCenteredBarShape(ChartLayout chartLayout, float position, float barWidth, float baseY, float barHeight, boolean isNegative)
    {
        float halfWidth = barWidth / 2.0f;
        float margin = ChartConstants.MARGIN;
        float offset;
        if (isNegative)
        {
            offset = barHeight - margin;
        }
        else
        {
            offset = barHeight + margin;
        }

        float barMid = chartLayout.getBaseWall().getCenterY();
        float shiftedPosition = position + halfWidth;
        // Corner 0 for anchors left of the wall centre and corner 1 otherwise; the doubled
        // distance is the span that buildBarVertex centres on the wall's middle.
        if (shiftedPosition <= barMid)
        {
            return buildBarVertex(chartLayout, baseY + offset, (barMid - shiftedPosition) * 2.0f, 0.0f, 0);
        }
        return buildBarVertex(chartLayout, baseY + offset, (shiftedPosition - barMid) * 2.0f, 0.0f, 1);
    }

    /**
     * Projects a width by depth rectangle lying at height y, centred on the middle of the base
     * wall, and returns one of its four corners. The Y rotation decides which extent runs along
     * the screen and which is skewed sideways by the sine of the folded angle, while the X
     * rotation tilts the far edge in y by the sine of rotationX times the skewed length. faceIndex
     * must be 0 to 3; callers pick it by which side of the wall centre the wanted corner lies.
     */
    static PointF2 buildBarVertex(ChartLayout chartLayout, float y, float width, float depth, int faceIndex)
    {
        PointF2 pixAxisStart = new PointF2(chartLayout.getBaseWall().getX() + chartLayout.getBaseWall().getWidth() / 2.0f, y);

        // The angle is folded into 0 to 45 within each 90-degree quarter: 30 stays 30, 70 becomes
        // 20 and 120 becomes 30.
        int angleY = chartLayout.getClampedRotationY() % 90;
        if (angleY >= 45)
        {
            angleY = 90 - angleY;
        }

        // quadrant holds the 45-degree band, 0 to 8 for rotations of 0 to 360, and selects both
        // the extent swap and the corner layout below.
        int quadrant = chartLayout.getClampedRotationY() / 45;

        float baseLength;
        float sideLength = width;
        // In bands 1, 2, 5 and 6 depth runs along the screen and width is the skewed side; in the
        // other bands width runs along it and depth is skewed.
        if (quadrant != 0 && quadrant != 3 && quadrant != 4 && quadrant != 7 && quadrant != 8)
        {
            baseLength = depth;
        }
        else
        {
            baseLength = width;
            sideLength = depth;
        }

        // xLength is the sideways shift of the far edge and bevelY its vertical shift. Example:
        // band 0 at 30 degrees with width 100, depth 40 and X rotation 15 gives xLength 40 * 0.5 =
        // 20 and bevelY 40 * 0.259, about 10.35.
        float xLength = (float) MathUtil.sin(angleY * 3.141592653589793 / 180.0) * sideLength;
        float bevelY = sideLength * (float) MathUtil.sin(chartLayout.getClampedRotationX() * 3.141592653589793 / 180.0);

        // Four corner slots, filled in a band-specific order below and read back through
        // faceIndex.
        PointF2[] pixArray = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class), 4));

        switch (quadrant)
        {
            // Bands 0 and 8: corners 0 and 1 share y + bevelY / 2 and run left to right by
            // baseLength, corners 2 and 3 are the same edge moved by xLength and by -bevelY. The
            // quad is centred on the wall middle: with the example values corner 0 sits 60 pixels
            // left of it, (100 + 20) / 2.
            case 0:
            case 8:
                pixArray[0].setX(pixAxisStart.getX() - (baseLength + xLength) / 2.0f);
                pixArray[1].setX(pixArray[0].getX() + baseLength);
                pixArray[2].setX(pixArray[1].getX() + xLength);
                pixArray[3].setX(pixArray[0].getX() + xLength);

                pixArray[0].setY(pixAxisStart.getY() + bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY());
                pixArray[2].setY(pixArray[1].getY() - bevelY);
                pixArray[3].setY(pixArray[2].getY());
                break;
            // Band 1: the quad starts from the same left x, but corner 1 is the skewed one, so
            // corners 0 and 3 share one y and corners 1 and 2 the other, bevelY apart.
            case 1:
                pixArray[0].setX(pixAxisStart.getX() - (baseLength + xLength) / 2.0f);
                pixArray[1].setX(pixArray[0].getX() + xLength);
                pixArray[2].setX(pixArray[1].getX() + baseLength);
                pixArray[3].setX(pixArray[0].getX() + baseLength);

                pixArray[0].setY(pixAxisStart.getY() - bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY() + bevelY);
                pixArray[2].setY(pixArray[1].getY());
                pixArray[3].setY(pixArray[0].getY());
                break;
            // Band 2 mirrors band 1 across its left edge: corner 1 becomes the leftmost and corner
            // 0 is the one shifted by xLength.
            case 2:
                pixArray[1].setX(pixAxisStart.getX() - (baseLength + xLength) / 2.0f);
                pixArray[0].setX(pixArray[1].getX() + xLength);
                pixArray[2].setX(pixArray[1].getX() + baseLength);
                pixArray[3].setX(pixArray[0].getX() + baseLength);

                pixArray[0].setY(pixAxisStart.getY() - bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY() + bevelY);
                pixArray[2].setY(pixArray[1].getY());
                pixArray[3].setY(pixArray[0].getY());
                break;
            // Band 3: corner 1 is leftmost, corner 0 lies baseLength to its right, and corners 2
            // and 3 are shifted by xLength and by +bevelY.
            case 3:
                pixArray[1].setX(pixAxisStart.getX() - (baseLength + xLength) / 2.0f);
                pixArray[0].setX(pixArray[1].getX() + baseLength);
                pixArray[2].setX(pixArray[1].getX() + xLength);
                pixArray[3].setX(pixArray[2].getX() + baseLength);

                pixArray[0].setY(pixAxisStart.getY() - bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY());
                pixArray[2].setY(pixArray[1].getY() + bevelY);
                pixArray[3].setY(pixArray[2].getY());
                break;
            // Bands 4 to 7 build their quads from the right-hand end, stepping x leftwards, with
            // the bevel sign shown for each band.
            case 4:
                pixArray[0].setX(pixAxisStart.getX() + (baseLength + xLength) / 2.0f);
                pixArray[1].setX(pixArray[0].getX() - baseLength);
                pixArray[2].setX(pixArray[1].getX() - xLength);
                pixArray[3].setX(pixArray[2].getX() + baseLength);

                pixArray[0].setY(pixAxisStart.getY() - bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY());
                pixArray[2].setY(pixArray[1].getY() + bevelY);
                pixArray[3].setY(pixArray[2].getY());
                break;
            case 5:
                pixArray[0].setX(pixAxisStart.getX() + (baseLength + xLength) / 2.0f);
                pixArray[1].setX(pixArray[0].getX() - xLength);
                pixArray[2].setX(pixArray[1].getX() - baseLength);
                pixArray[3].setX(pixArray[0].getX() - baseLength);

                pixArray[0].setY(pixAxisStart.getY() + bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY() - bevelY);
                pixArray[2].setY(pixArray[1].getY());
                pixArray[3].setY(pixArray[0].getY());
                break;
            case 6:
                pixArray[1].setX(pixAxisStart.getX() + (baseLength + xLength) / 2.0f);
                pixArray[0].setX(pixArray[1].getX() - xLength);
                pixArray[2].setX(pixArray[1].getX() - baseLength);
                pixArray[3].setX(pixArray[0].getX() - baseLength);

                pixArray[0].setY(pixAxisStart.getY() + bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY() - bevelY);
                pixArray[2].setY(pixArray[1].getY());
                pixArray[3].setY(pixArray[0].getY());
                break;
            case 7:
                pixArray[1].setX(pixAxisStart.getX() + (baseLength + xLength) / 2.0f);
                pixArray[0].setX(pixArray[1].getX() - baseLength);
                pixArray[2].setX(pixArray[1].getX() - xLength);
                pixArray[3].setX(pixArray[2].getX() - baseLength);

                pixArray[0].setY(pixAxisStart.getY() + bevelY / 2.0f);
                pixArray[1].setY(pixArray[0].getY());
                pixArray[2].setY(pixArray[1].getY() - bevelY);
                pixArray[3].setY(pixArray[2].getY());
                break;
            // A band value outside 0 to 8 leaves the four points as this method created them.
            default:
                break;
        }
        // A faceIndex outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return pixArray[faceIndex];
    }

    /**
     * Lays out bars whose series share one x slot per category and are split into value segments.
     * StackedValues.adjustBarRange turns each point into an end and start pair, the pair is scaled
     * to pixels relative to axisY, and the segments of a category are ordered by
     * insertSortedSegment before layoutDataPoint builds them. Label anchors for the category are
     * gathered alongside and placed after its segments exist.
     */
    static void layoutClusteredBars(double crossValue, int categoryCount, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        // computeSignMode's result selects the base value: mode 1 uses the value-axis minimum,
        // mode 2 its maximum and any other result zero. It shifts the first series' end and every
        // segment's start below.
        int signMode = AxisScaleCalculator.computeSignMode(seriesList);
        double baseValue;
        if (signMode == 1)
        {
            baseValue = valAxis.getMinValue();
        }
        else if (signMode == 2)
        {
            baseValue = valAxis.getMaxValue();
        }
        else
        {
            baseValue = 0.0;
        }

        // Both branches read the wall's right edge; only axisEdge, the value-axis end that feeds
        // axisY, depends on whether the value axis is reversed.
        float right;
        double axisEdge;
        if (valAxis.getAxis().isPlotOrderReversed())
        {
            right = chartLayout.getBaseWall().getRight();
            axisEdge = valAxis.getMaxValue();
        }
        else
        {
            right = chartLayout.getBaseWall().getRight();
            axisEdge = valAxis.getMinValue();
        }
        // axisY is the pixel reference every segment position is offset from; it is computed
        // before the date check so the date variant receives the same value.
        float axisY = right - (float) MathUtil.atan((axisEdge - baseValue)
                / (float) (valAxis.getMaxValue() - valAxis.getMinValue())) * chartLayout.getBaseWall().getScale();
        // A category axis of type 1 is laid out by insertSortedSegmentsDate, which spaces
        // categories by date units instead of by index.
        if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            insertSortedSegmentsDate(axisY, crossValue, chartLayout);
            return;
        }

        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        // catWidth divides the wall evenly between categories; barWidth comes from
        // computeBarExtent with one bar per slot, because the segments of all series share it.
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        float barWidth = chartLayout.getBaseWall().computeBarExtent(false, categoryCount, 1);
        float barDepth = chartLayout.getBaseWall().getGap();
        // Gap width is masked to 16 bits and read as a percentage of the bar width; half of it is
        // left before the bar. Example: gap 150 and barWidth 40 give 60, so the bar starts 30
        // pixels into its slot.
        float minimumGap = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
                * barWidth / 100.0f;
        for (int i = 0; i < categoryCount; i++)
        {
            int sorted;
            // Above 180 degrees categories are visited last to first; sorted still sets the x
            // slot, so only the order in which faces are added changes.
            if (chartLayout.getClampedRotationY() > 180)
            {
                sorted = categoryCount - 1 - i;
            }
            else
            {
                sorted = i;
            }
            // x of the shared slot: wall left, plus the slot index times catWidth, plus half the
            // gap.
            float series1XPos = chartLayout.getBaseWall().getX() + sorted * catWidth + minimumGap / 2.0f;
            List<BarSegment> barSegments = new List<BarSegment>();
            for (int idx = 0; idx < seriesList.size(); idx++)
            {
                ChartSeriesAdapter2 series = seriesList.get_Item(idx);
                int seriesIndex = series.getIndex();
                List<DataPoint2> points = series.getPoints();
                int adjIndex;
                // With a reversed category axis slot k reads point categoryCount - 1 - k: of 5
                // categories, slot 0 shows point 4.
                if (catAxis.getAxis().isPlotOrderReversed())
                {
                    adjIndex = categoryCount - 1 - sorted;
                }
                else
                {
                    adjIndex = sorted;
                }
                DataPoint2 referencePoint = points.get_Item(adjIndex);
                // Null or empty points get neither a segment nor a label.
                if (referencePoint != null && !referencePoint.isEmpty())
                {
                    // Single-element arrays serve as in/out arguments: adjustBarRange may rewrite
                    // both ends and reports whether any part of the segment is visible; invisible
                    // segments are dropped without a label.
                    double[] endRef = {referencePoint.getValue()};
                    double[] startRef = {0.0};
                    boolean visible = StackedValues.adjustBarRange(endRef, startRef, seriesList, idx, adjIndex, valAxis.getMaxValue(), valAxis.getMinValue());
                    double end = endRef[0];
                    double start = startRef[0];
                    if (visible)
                    {
                        // For sign modes 1 and 2 the first series' end is reduced by baseValue, so
                        // its pixel size is measured from that axis end instead of from zero.
                        if (signMode == 1 && idx == 0)
                        {
                            end -= baseValue;
                        }
                        else if (signMode == 2 && idx == 0)
                        {
                            end -= baseValue;
                        }
                        // Values become pixels by dividing by the axis span and multiplying by the
                        // wall scale: a 0 to 100 axis, scale 300 and end 25 give a size of 75.
                        float segSize = (float) end / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        float segStart = (float) (start - baseValue) / (float) (valAxis.getMaxValue() - valAxis.getMinValue())
                                * chartLayout.getBaseWall().getScale();
                        boolean plotOrderReversed = valAxis.getAxis().isPlotOrderReversed();
                        // With the value axis not reversed the segment is placed at axisY - delta
                        // and its size negated; reversed, it sits at axisY + delta with a positive
                        // size. Example: segStart 30 and segSize 75 give delta -45, so position
                        // axisY + 45 and size -75.
                        float delta = segStart - segSize;
                        float finalPosition;
                        if (plotOrderReversed)
                        {
                            finalPosition = axisY + delta;
                        }
                        else
                        {
                            finalPosition = axisY - delta;
                            segSize = -segSize;
                        }
                        // end is passed as the tie-break value for segments whose ends round to
                        // the same pixel.
                        insertSortedSegment(end, new BarSegment(referencePoint, series1XPos, finalPosition, segSize, start), barSegments, valAxis);
                        // The anchor is copied before it is stored so each ElementBounds keeps its
                        // own point.
                        PointF2 labelPoint = createBarShape(chartLayout, series1XPos, barWidth, barDepth, finalPosition, segSize).copy();
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, adjIndex, labelPoint.copy()));
                    }
                }
            }

            // Each category starts with a factor of 1; layoutDataPoint reads it through factorRef
            // for zero-valued points, and whatever the array holds afterwards is handed to the
            // next segment.
            double scaleFactor = 1.0;
            // Segments are built in the order insertSortedSegment left them, which decides which
            // faces reach their points first.
            for (int n = 0; n < barSegments.size(); n++)
            {
                BarSegment barSegment = barSegments.get_Item(n);
                double[] factorRef = {scaleFactor};
                layoutDataPoint(barSegment.getDataPoint(), barSegment.getBasePosition(), barWidth, barDepth, barSegment.getPosition(),
                        barSegment.getSize(), barSegment.getValue(), factorRef, chartLayout);
                scaleFactor = factorRef[0];
            }
            // Both lists are reused for the next category, so they are emptied here; labels are
            // placed only after every segment face of the category exists.
            barSegments.clear();
            applyLabelPlacements(elementBoundsList, chartLayout);
            elementBoundsList.clear();
        }
    }

    // Keeps segments ordered by their rounded end position so that nearer bars are drawn last.
    private static void insertSortedSegment(double value, BarSegment barSegment, List<BarSegment> barSegments, AxisLayout valAxis)
    {
        // The layout is reached through the value axis so the X rotation can choose the sort
        // direction.
        ChartLayout chartLayout = valAxis.getChartContext();
        // The key is the segment's far end in pixels plus 0.5, converted to int, so ends within
        // rounding of each other compare equal.
        int posPt = Operators.castToInt32(barSegment.getPosition() + barSegment.getSize() + 0.5f, 13);
        if (barSegments.size() != 0)
        {
            for (int i = 0; i < barSegments.size(); i++)
            {
                BarSegment item = barSegments.get_Item(i);
                int itemPos = Operators.castToInt32(item.getPosition() + item.getSize() + 0.5f, 13);
                // For an X rotation of zero or more the list is kept in descending key order: a
                // new segment goes before the first item with a smaller key, or at the end.
                // Example: keys [50, 30] and a new key 40 give [50, 40, 30].
                if (chartLayout.getClampedRotationX() >= 0)
                {
                    if (posPt <= itemPos)
                    {
                        if (posPt != itemPos)
                        {
                            if (i == barSegments.size() - 1)
                            {
                                barSegments.addItem(barSegment);
                                return;
                            }
                            continue;
                        }
                        // On equal keys the new segment goes after the tied item when its value is
                        // zero or more on a normal axis (zero or less on a reversed one),
                        // otherwise before it; only the first tied item is stepped over.
                        if (valAxis.getAxis().isPlotOrderReversed() ? !(value > 0.0) : !(value < 0.0))
                        {
                            i++;
                        }
                    }
                }
                else if (posPt >= itemPos)
                {
                    // Negative X rotation keeps ascending order: the new segment goes before the
                    // first item with a larger key, or at the end.
                    if (posPt != itemPos)
                    {
                        if (i == barSegments.size() - 1)
                        {
                            barSegments.addItem(barSegment);
                            return;
                        }
                        continue;
                    }
                    // Ties here use the opposite sign rule from the branch for non-negative X
                    // rotation.
                    if (!valAxis.getAxis().isPlotOrderReversed() ? !(value > 0.0) : !(value < 0.0))
                    {
                        i++;
                    }
                }
                // insertItem at the list size appends, which covers stepping past a tied last
                // item.
                barSegments.insertItem(i, barSegment);
                return;
            }
            return;
        }
        // The first segment of a category goes straight in.
        barSegments.addItem(barSegment);
    }

    /**
     * Lays out bars that stand side by side: each series gets its own sub-slot of barWidth within
     * the category, the height is measured from crossValue to the clamped point value, and
     * layoutDataPoint builds the bar with NaN as the stacked value. Labels for the whole chart are
     * collected and placed after the last category.
     */
    static void layoutSeriesBars(float baseY, double crossValue, int categoryCount, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        int seriesCount = seriesList.size();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        // A category axis of type 1 is handled by layoutDateAxisBars, which places categories by
        // date units.
        if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutDateAxisBars(baseY, crossValue, chartLayout);
            return;
        }

        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        // barWidth splits the category's usable width between seriesCount bars.
        float barWidth = chartLayout.getBaseWall().computeBarExtent(false, categoryCount, seriesCount);
        float barDepth = chartLayout.getBaseWall().getGap();
        float minGap = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
                * barWidth / 100.0f;
        for (int i = 0; i < categoryCount; i++)
        {
            int category;
            if (chartLayout.getClampedRotationY() > 180)
            {
                category = categoryCount - 1 - i;
            }
            else
            {
                category = i;
            }
            double scaleFactor = 1.0;
            for (int idx = 0; idx < seriesList.size(); idx++)
            {
                int series1Index;
                // Above 180 degrees both categories and series are visited in reverse;
                // series1Index still chooses the sub-slot, so bars keep their places and only
                // their drawing order changes.
                if (chartLayout.getClampedRotationY() > 180)
                {
                    series1Index = seriesList.size() - 1 - idx;
                }
                else
                {
                    series1Index = idx;
                }
                ChartSeriesAdapter2 series1 = seriesList.get_Item(series1Index);
                int seriesIndex = series1.getIndex();
                // Example: wall x 10, catWidth 100, minGap 20, barWidth 20: series 2 in category 1
                // starts at 10 + 100 + 10 + 40 = 160.
                float series2XPos = chartLayout.getBaseWall().getX() + (category * catWidth + minGap / 2.0f + series1Index * barWidth);
                List<DataPoint2> points = series1.getPoints();
                int adjIndex;
                if (catAxis.getAxis().isPlotOrderReversed())
                {
                    adjIndex = categoryCount - 1 - category;
                }
                else
                {
                    adjIndex = category;
                }
                // Series with fewer points than the category index are skipped for that category.
                if (adjIndex <= series1.getPoints().size() - 1)
                {
                    DataPoint2 referencePoint = points.get_Item(adjIndex);
                    if (referencePoint != null && !referencePoint.isEmpty())
                    {
                        // Height in pixels is the signed difference between crossValue and the
                        // point value clamped to the axis range, scaled by the axis span and wall
                        // scale; a reversed value axis flips its sign.
                        float yValue = (float) DoubleMath.difference(crossValue, valAxis.clampToRange(referencePoint.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yValue = -yValue;
                        }
                        double[] factorRef = {scaleFactor};
                        // NaN is passed as the stacked value because these bars have no segment
                        // start.
                        layoutDataPoint(referencePoint, series2XPos, barWidth, barDepth, baseY, yValue, Double.NaN, factorRef, chartLayout);
                        scaleFactor = factorRef[0];
                        // A height of exactly zero counts as negative here, which decides the
                        // label's offset direction.
                        boolean isNegative = DoubleMath.difference(yValue, 0.0) <= 0.0;
                        PointF2 barSideShape = createCenteredBarShape(chartLayout, series2XPos, barWidth, baseY, yValue, isNegative).copy();
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, adjIndex, barSideShape.copy(), isNegative));
                    }
                }
            }
        }
        applyLabelPlacements(elementBoundsList, chartLayout);
    }

    /**
     * Date-axis form of layoutSeriesBars: the slot count is the number of base units between the
     * axis minimum and maximum plus one, and each category's x comes from the units between its
     * own unit start and the axis minimum, so gaps in the dates leave empty slots.
     */
    private static void layoutDateAxisBars(float baseY, double crossValue, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        int seriesCount = seriesList.size();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        // Both axis ends are converted to int before DateAxisHelper counts the base units between
        // them.
        int dateAxisMax = Operators.castToInt32(catAxis.getMaxValue(), 14);
        int dateAxisMin = Operators.castToInt32(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        // Example: with day units, an axis minimum of 100 and maximum of 130 give 31 slots.
        int categoryCount = DateAxisHelper.getUnitsBetween(baseUnitScale, dateAxisMax, dateAxisMin, false) + 1;
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        float barWidth = chartLayout.getBaseWall().computeBarExtent(false, categoryCount, seriesCount);
        float barDepth = chartLayout.getBaseWall().getGap();
        float minGap = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
                * barWidth / 100.0f;
        // The sorted category values set the visiting order; their count, not the slot count,
        // bounds the loop.
        List<Integer> sortedCategories = AxisScaleCalculator.toSortValues(chartLayout.getPrimaryCategories(), false);
        int catListLen = sortedCategories.size();
        for (int i = 0; i < catListLen; i++)
        {
            int index;
            if (chartLayout.getClampedRotationY() > 180)
            {
                index = catListLen - 1 - i;
            }
            else
            {
                index = i;
            }
            // Example: a category on unit 103 with axis minimum 100 sits 3 * catWidth from the
            // wall's left, plus half the gap.
            float xPos = DateAxisHelper.getUnitsBetween(baseUnitScale,
                    DateAxisHelper.toUnitStart(baseUnitScale, sortedCategories.get_Item(index).intValue(), false),
                    Operators.castToInt32(catAxis.getMinValue(), 14), false) * catWidth
                    + (chartLayout.getBaseWall().getX() + minGap / 2.0f);
            double scaleFactor = 1.0;
            for (int idx = 0; idx < seriesList.size(); idx++)
            {
                int series1Index;
                if (chartLayout.getClampedRotationY() > 180)
                {
                    series1Index = seriesList.size() - 1 - idx;
                }
                else
                {
                    series1Index = idx;
                }
                ChartSeriesAdapter2 series1 = seriesList.get_Item(series1Index);
                int seriesIndex = series1.getIndex();
                float series2XPos = series1Index * barWidth + xPos;
                List<DataPoint2> points = series1.getPoints();
                int adjIndex;
                if (catAxis.getAxis().isPlotOrderReversed())
                {
                    // With a reversed category axis the point index is mirrored within the sorted
                    // list, while x still follows the visited category's date.
                    adjIndex = catListLen - 1 - index;
                }
                else
                {
                    adjIndex = index;
                }
                DataPoint2 referencePoint = points.get_Item(adjIndex);
                if (referencePoint != null && !referencePoint.isEmpty())
                {
                    float yValue = (float) DoubleMath.difference(crossValue, valAxis.clampToRange(referencePoint.getValue()))
                            / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                    if (valAxis.getAxis().isPlotOrderReversed())
                    {
                        yValue = -yValue;
                    }
                    double[] factorRef = {scaleFactor};
                    layoutDataPoint(referencePoint, series2XPos, barWidth, barDepth, baseY, yValue, Double.NaN, factorRef, chartLayout);
                    scaleFactor = factorRef[0];
                    // Only strictly negative heights count as negative in this variant.
                    boolean isNegative = DoubleMath.difference(yValue, 0.0) < 0.0;
                    PointF2 barSideShape = createCenteredBarShape(chartLayout, series2XPos, barWidth, baseY, yValue, isNegative).copy();
                    elementBoundsList.addItem(new ElementBounds(seriesIndex, adjIndex, barSideShape.copy(), isNegative));
                }
            }
        }
        applyLabelPlacements(elementBoundsList, chartLayout);
    }

    /**
     * Writes into the first element of each array the points with the largest and smallest x among
     * the dictionary's values, and their keys. PointF2.EMPTY marks that nothing was found yet, so
     * a stored point equal to it is replaced by the next entry; on equal x the earlier entry wins.
     * An empty dictionary leaves both points at EMPTY and both keys at 0. Points are written with
     * copyTo, so the caller's point objects are changed in place.
     */
    private static void findExtremePoints(Dictionary<Integer, PointF2> pointList, PointF2[] maxPtRef, PointF2[] minPtRef, int[] maxIndexRef, int[] minIndexRef)
    {
        PointF2.EMPTY.copyTo(maxPtRef[0]);
        PointF2.EMPTY.copyTo(minPtRef[0]);
        maxIndexRef[0] = 0;
        minIndexRef[0] = 0;
        // The iterator is disposed in finally when it implements IDisposable, even if reading an
        // entry throws.
        Iterator iterator = pointList.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair keyValuePair = (KeyValuePair) iterator.next();
                if (PointF2.equal(maxPtRef[0], PointF2.EMPTY) || ((PointF2) keyValuePair.getValue()).getX() > maxPtRef[0].getX())
                {
                    ((PointF2) keyValuePair.getValue()).copyTo(maxPtRef[0]);
                    maxIndexRef[0] = (Integer) keyValuePair.getKey();
                }
                if (PointF2.equal(minPtRef[0], PointF2.EMPTY) || ((PointF2) keyValuePair.getValue()).getX() < minPtRef[0].getX())
                {
                    ((PointF2) keyValuePair.getValue()).copyTo(minPtRef[0]);
                    minIndexRef[0] = (Integer) keyValuePair.getKey();
                }
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Adds up the positive and the negative values at category cat across the series into the
     * first element of each array; zeros count towards neither. Example: values 3, -2 and 5 give 8
     * and -2. Every series must have a non-null point at cat, since the value is read without a
     * check.
     */
    static void sumPositiveNegative(List<ChartSeriesAdapter2> seriesList, int cat, double[] maxPosRef, double[] maxNegRef)
    {
        maxPosRef[0] = 0.0;
        maxNegRef[0] = 0.0;
        for (int i = 0; i < seriesList.size(); i++)
        {
            double v = seriesList.get_Item(i).getPoints().get_Item(cat).getValue();
            if (v > 0.0)
            {
                maxPosRef[0] += v;
            }
            if (v < 0.0)
            {
                maxNegRef[0] += v;
            }
        }
    }

    /**
     * Across categories 0 to getMaxLevelCount - 1, finds the largest positive stack total and the
     * most negative one, which may come from different categories. Example: totals (8, -2) and (5,
     * -6) give 8 and -6. Both results start at 0, so with no positive totals the first stays 0 and
     * layoutDataPoint falls back to a ratio of 1.
     */
    static void findMaxStackTotals(List<ChartSeriesAdapter2> seriesList, int categoryIndex, double[] maxPosRef, double[] maxNegRef, ChartLayout chartLayout)
    {
        maxPosRef[0] = 0.0;
        maxNegRef[0] = 0.0;
        int maxCount = ChartLayout.getMaxLevelCount(seriesList);
        for (int i = 0; i < maxCount; i++)
        {
            double[] maxPosRefSeps = {0.0};
            double[] maxNegRefSeps = {0.0};
            sumPositiveNegative(seriesList, i, maxPosRefSeps, maxNegRefSeps);
            double maxPosRefSep = maxPosRefSeps[0];
            double maxNegRefSep = maxNegRefSeps[0];
            if (maxPosRefSep > maxPosRef[0])
            {
                maxPosRef[0] = maxPosRefSep;
            }
            if (maxNegRefSep < maxNegRef[0])
            {
                maxNegRef[0] = maxNegRefSep;
            }
        }
    }

    /**
     * Measures and positions the data label of each collected bound, centring it horizontally on
     * the anchor. startIndex is used as a position in the secondary series list and endIndex as a
     * point index, matching how the layout methods build their ElementBounds.
     */
    static void applyLabelPlacements(List<ElementBounds> bounds, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        for (int i = 0; i < bounds.size(); i++)
        {
            ElementBounds bound = bounds.get_Item(i);
            int startIndex = bound.getStartIndex();
            int endIndex = bound.getEndIndex();
            PointF2 pt = bound.getBounds().copy();
            boolean reverse = bound.getFlagSet();
            boolean inverse = bound.getFlag();
            DataLabelTextBuilder2 dataLabel = chartLayout.getSecondarySeriesList().get_Item(startIndex).getPoints().get_Item(endIndex).getLabel();
            // The label is measured against the wall width converted to int, using the primary
            // axis.
            SizeF sizeF = DataLabelHelper.measureDataLabel(seriesList, startIndex, endIndex,
                    Operators.castToInt32(chartLayout.getBaseWall().getWidth(), 13), chartLayout, chartLayout.getPrimaryAxis()).getSize();
            // By default the label is centred on the anchor: anchor (100, 50) and size 40 by 20
            // give 80 and 40.
            float leftX = pt.getX() - sizeF.getWidth() / 2.0f;
            float bottomY = pt.getY() - sizeF.getHeight() / 2.0f;
            // When the bound's reverse flag is set, the label's y is the anchor itself, or the
            // anchor minus the label height when inverse is also set; with the example that is 50
            // or 30.
            if (reverse)
            {
                bottomY = pt.getY();
                if (inverse)
                {
                    bottomY -= sizeF.getHeight();
                }
            }
            // layoutDataLabelAt is given labelRenderer.bounds after positionDataLabel has been
            // called with the computed corner and size.
            DataLabelHelper.positionDataLabel(leftX, bottomY, dataLabel, sizeF.copy(), chartLayout);
            DataLabelHelper.layoutDataLabelAt(seriesList, startIndex, endIndex, dataLabel.labelRenderer.bounds, chartLayout,
                    chartLayout.getPrimaryAxis());
        }
    }

    /**
     * Joins consecutive cross-sections of one series into side faces through buildSideFaces. The
     * first non-null entry seeds previous; after it each non-null entry is joined to the one
     * before, and a null entry clears previous so the gap is not bridged. Example: [A, B, null, C,
     * D] produces faces A-B and C-D. Lists with fewer than two entries add nothing.
     */
    private static void connectSegments(ChartLayout chartLayout, List<BarShapeData> shapes)
    {
        if (shapes.size() > 1)
        {
            int i = 0;
            PointF2[] previous;
            while (true)
            {
                if (i >= shapes.size())
                {
                    previous = null;
                    break;
                }
                if (shapes.get_Item(i) != null)
                {
                    previous = shapes.get_Item(i).getVertices();
                    i++;
                    break;
                }
                i++;
            }
            for (; i < shapes.size(); i++)
            {
                if (shapes.get_Item(i) != null)
                {
                    BarShapeData current = shapes.get_Item(i);
                    DataPoint2 dataPoint = current.getDataPoint();
                    PointF2[] currentVertices = current.getVertices();
                    // With previous cleared by a null entry, buildSideFaces returns without adding
                    // anything, and the current shape then becomes the new start.
                    buildSideFaces(chartLayout, dataPoint, previous, currentVertices);
                    previous = currentVertices;
                }
                else
                {
                    previous = null;
                }
            }
        }
    }

    /**
     * Adds the edges and faces of a bar from eight projected corners: 0 to 3 form the base quad
     * and 4 to 7 the same quad moved by the bar height, corner k + 4 above corner k. A zero height
     * gives a single flat quad; otherwise the Y rotation selects which two side quads are shown
     * and the X rotation which end cap, each added as a face and as a shaded face.
     */
    private static void buildCubeFaces(ChartLayout chartLayout, DataPoint2 segmentDataPoint, PointF2[] prevSegmentShape, float barHeight)
    {
        new LineGeometry().setPoints(prevSegmentShape);
        // Base outline first; the top outline and the four vertical edges follow only when the bar
        // has height, since at zero they would coincide with the base.
        segmentDataPoint.addEdge(prevSegmentShape[0].copy(), prevSegmentShape[1].copy());
        segmentDataPoint.addEdge(prevSegmentShape[1].copy(), prevSegmentShape[2].copy());
        segmentDataPoint.addEdge(prevSegmentShape[2].copy(), prevSegmentShape[3].copy());
        segmentDataPoint.addEdge(prevSegmentShape[0].copy(), prevSegmentShape[3].copy());
        if (barHeight != 0.0f)
        {
            segmentDataPoint.addEdge(prevSegmentShape[4].copy(), prevSegmentShape[5].copy());
            segmentDataPoint.addEdge(prevSegmentShape[5].copy(), prevSegmentShape[6].copy());
            segmentDataPoint.addEdge(prevSegmentShape[6].copy(), prevSegmentShape[7].copy());
            segmentDataPoint.addEdge(prevSegmentShape[4].copy(), prevSegmentShape[7].copy());
            segmentDataPoint.addEdge(prevSegmentShape[0].copy(), prevSegmentShape[4].copy());
            segmentDataPoint.addEdge(prevSegmentShape[1].copy(), prevSegmentShape[5].copy());
            segmentDataPoint.addEdge(prevSegmentShape[2].copy(), prevSegmentShape[6].copy());
            segmentDataPoint.addEdge(prevSegmentShape[3].copy(), prevSegmentShape[7].copy());
        }

        LineGeometry faceGraphic;
        float brightness;
        if (barHeight != 0.0f)
        {
            // Java labelled block: break sideFaces skips adding the side faces but still reaches
            // the end-cap code after it.
            sideFaces:
            {
                LineGeometry frontGraphic;
                LineGeometry sideGraphic;
                // Rotations up to 45 degrees, or exactly 360, take the outer else with front
                // 0-1-5-4 and side 1-2-6-5; the inner branches move the front and side quads
                // around the bar in 45-degree steps.
                if (chartLayout.getClampedRotationY() > 45 && chartLayout.getClampedRotationY() != 360)
                {
                    if (chartLayout.getClampedRotationY() > 45 && chartLayout.getClampedRotationY() <= 90)
                    {
                        frontGraphic = new LineGeometry();
                        frontGraphic.setPoints(new PointF2[] { prevSegmentShape[1], prevSegmentShape[2], prevSegmentShape[6], prevSegmentShape[5] });
                        // setFace records the front quad on the point in addition to the faces
                        // added at the end of the block.
                        segmentDataPoint.setFace(frontGraphic);
                        sideGraphic = new LineGeometry();
                        sideGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape[1], prevSegmentShape[5], prevSegmentShape[4] });
                    }
                    else if (chartLayout.getClampedRotationY() > 90 && chartLayout.getClampedRotationY() <= 135)
                    {
                        frontGraphic = new LineGeometry();
                        frontGraphic.setPoints(new PointF2[] { prevSegmentShape[1], prevSegmentShape[2], prevSegmentShape[6], prevSegmentShape[5] });
                        segmentDataPoint.setFace(frontGraphic);
                        sideGraphic = new LineGeometry();
                        sideGraphic.setPoints(new PointF2[] { prevSegmentShape[2], prevSegmentShape[3], prevSegmentShape[7], prevSegmentShape[6] });
                    }
                    else if (chartLayout.getClampedRotationY() > 135 && chartLayout.getClampedRotationY() <= 180)
                    {
                        frontGraphic = new LineGeometry();
                        frontGraphic.setPoints(new PointF2[] { prevSegmentShape[2], prevSegmentShape[3], prevSegmentShape[7], prevSegmentShape[6] });
                        segmentDataPoint.setFace(frontGraphic);
                        sideGraphic = new LineGeometry();
                        sideGraphic.setPoints(new PointF2[] { prevSegmentShape[1], prevSegmentShape[2], prevSegmentShape[6], prevSegmentShape[5] });
                    }
                    else if (chartLayout.getClampedRotationY() > 180 && chartLayout.getClampedRotationY() <= 225)
                    {
                        frontGraphic = new LineGeometry();
                        frontGraphic.setPoints(new PointF2[] { prevSegmentShape[2], prevSegmentShape[3], prevSegmentShape[7], prevSegmentShape[6] });
                        segmentDataPoint.setFace(frontGraphic);
                        sideGraphic = new LineGeometry();
                        sideGraphic.setPoints(new PointF2[] { prevSegmentShape[3], prevSegmentShape[0], prevSegmentShape[4], prevSegmentShape[7] });
                    }
                    else if (chartLayout.getClampedRotationY() > 225 && chartLayout.getClampedRotationY() <= 270)
                    {
                        frontGraphic = new LineGeometry();
                        frontGraphic.setPoints(new PointF2[] { prevSegmentShape[3], prevSegmentShape[0], prevSegmentShape[4], prevSegmentShape[7] });
                        segmentDataPoint.setFace(frontGraphic);
                        sideGraphic = new LineGeometry();
                        sideGraphic.setPoints(new PointF2[] { prevSegmentShape[2], prevSegmentShape[3], prevSegmentShape[7], prevSegmentShape[6] });
                    }
                    else if (chartLayout.getClampedRotationY() > 270 && chartLayout.getClampedRotationY() <= 315)
                    {
                        frontGraphic = new LineGeometry();
                        frontGraphic.setPoints(new PointF2[] { prevSegmentShape[3], prevSegmentShape[0], prevSegmentShape[4], prevSegmentShape[7] });
                        segmentDataPoint.setFace(frontGraphic);
                        sideGraphic = new LineGeometry();
                        sideGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape[1], prevSegmentShape[5], prevSegmentShape[4] });
                    }
                    else
                    {
                        // Rotations above 315 and below 360 use front 0-1-5-4 and side 3-0-4-7;
                        // any other value reaching here skips the side faces.
                        if (chartLayout.getClampedRotationY() <= 315 || chartLayout.getClampedRotationY() >= 360)
                        {
                            break sideFaces;
                        }
                        frontGraphic = new LineGeometry();
                        frontGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape[1], prevSegmentShape[5], prevSegmentShape[4] });
                        segmentDataPoint.setFace(frontGraphic);
                        sideGraphic = new LineGeometry();
                        sideGraphic.setPoints(new PointF2[] { prevSegmentShape[3], prevSegmentShape[0], prevSegmentShape[4], prevSegmentShape[7] });
                    }
                }
                else
                {
                    frontGraphic = new LineGeometry();
                    frontGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape[1], prevSegmentShape[5], prevSegmentShape[4] });
                    segmentDataPoint.setFace(frontGraphic);
                    sideGraphic = new LineGeometry();
                    sideGraphic.setPoints(new PointF2[] { prevSegmentShape[1], prevSegmentShape[2], prevSegmentShape[6], prevSegmentShape[5] });
                }
                // The side quad is shaded at 0.5, then both quads are added as plain faces, front
                // first.
                segmentDataPoint.addShadedFace(sideGraphic, 0.5f);
                segmentDataPoint.addFace(frontGraphic);
                segmentDataPoint.addFace(sideGraphic);
            }

            // Positive X rotation shows the cap holding corners 0 to 3 for positive heights and 4
            // to 7 otherwise, at 0.6666667; negative X rotation swaps them at 0.33333334; an X
            // rotation of exactly zero returns with no cap.
            if (chartLayout.getClampedRotationX() > 0)
            {
                if (barHeight <= 0.0f)
                {
                    faceGraphic = new LineGeometry();
                    faceGraphic.setPoints(new PointF2[] { prevSegmentShape[4], prevSegmentShape[5], prevSegmentShape[6], prevSegmentShape[7] });
                }
                else
                {
                    faceGraphic = new LineGeometry();
                    faceGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape[1], prevSegmentShape[2], prevSegmentShape[3] });
                }
                brightness = 0.6666667f;
            }
            else
            {
                if (chartLayout.getClampedRotationX() >= 0)
                {
                    return;
                }
                if (barHeight <= 0.0f)
                {
                    faceGraphic = new LineGeometry();
                    faceGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape[1], prevSegmentShape[2], prevSegmentShape[3] });
                }
                else
                {
                    faceGraphic = new LineGeometry();
                    faceGraphic.setPoints(new PointF2[] { prevSegmentShape[4], prevSegmentShape[5], prevSegmentShape[6], prevSegmentShape[7] });
                }
                brightness = 0.33333334f;
            }
        }
        else
        {
            faceGraphic = new LineGeometry();
            faceGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape[1], prevSegmentShape[2], prevSegmentShape[3] });
            // A flat bar shows its single quad, shaded by the sign of the X rotation.
            brightness = chartLayout.getClampedRotationX() > 0 ? 0.6666667f : 0.33333334f;
        }
        segmentDataPoint.addShadedFace(faceGraphic, brightness);
        segmentDataPoint.addFace(faceGraphic);
    }

    /**
     * Builds the closed quad joining two cross-sections (previous 0, current 0, current 1,
     * previous 1) and its four edges, shaded at 0.6666667 or 1 depending on the view. Nothing is
     * added when either cross-section or the point is null, which is how connectSegments breaks a
     * strip at a gap.
     */
    private static void buildSideFaces(ChartLayout chartLayout, DataPoint2 segmentDataPoint, PointF2[] prevSegmentShape, PointF2[] prevSegmentShape2)
    {
        if (prevSegmentShape != null && prevSegmentShape2 != null && segmentDataPoint != null)
        {
            LineGeometry sideGraphic = new LineGeometry();
            sideGraphic.setPoints(new PointF2[] { prevSegmentShape[0], prevSegmentShape2[0], prevSegmentShape2[1], prevSegmentShape[1] });
            sideGraphic.closeFigure();
            int rotationY = chartLayout.getClampedRotationY();
            float brightness = 0.6666667f;
            // At Y rotations of 0, 180 and 360 the shade depends on the current cross-section's
            // own two y values; at 90 and 270 on the two front points; at other angles on which
            // side of a line the current front point falls.
            if (rotationY != 0 && chartLayout.getClampedRotationY() != 360 && chartLayout.getClampedRotationY() != 180)
            {
                if (chartLayout.getClampedRotationY() != 90 && chartLayout.getClampedRotationY() != 270)
                {
                    // When the two point-1 corners share an x or a y there is no sloped line to
                    // test, so the quad simply gets brightness 1.
                    if (prevSegmentShape[1].getX() != prevSegmentShape2[1].getX() && prevSegmentShape[1].getY() != prevSegmentShape2[1].getY())
                    {
                        // Line through both segment ends; the brighter shade is used when the current point lies on the lit side of it
                        float barInterceptSlope = (0.0f - prevSegmentShape[1].getY() - (0.0f - prevSegmentShape2[1].getY()))
                                / (prevSegmentShape[1].getX() - prevSegmentShape2[1].getX());
                        // Example with y negated: previous point 1 at (0, 10) and current point 1
                        // at (10, 20) give slope -1 and intercept -10; a current point 0 at (10,
                        // 30) gives -30 against -20.
                        float barIntercept = 0.0f - prevSegmentShape2[1].getY() - prevSegmentShape2[1].getX() * barInterceptSlope;
                        float curSegPoint = 0.0f - prevSegmentShape2[0].getY();
                        float curSegInterceptValue = barInterceptSlope * prevSegmentShape2[0].getX() + barIntercept;
                        // Between 0 and 90 or 270 and 360 degrees the quad gets brightness 1
                        // unless the point's negated y exceeds the line's value; at the remaining
                        // angles unless it falls short of it. In the example -30 is below -20, so
                        // at 45 degrees the quad is bright.
                        if (chartLayout.getClampedRotationY() > 0 && chartLayout.getClampedRotationY() < 90
                                || chartLayout.getClampedRotationY() > 270 && chartLayout.getClampedRotationY() < 360
                                ? !(curSegPoint > curSegInterceptValue)
                                : chartLayout.getClampedRotationY() <= 90 || chartLayout.getClampedRotationY() >= 270
                                        || !(curSegPoint < curSegInterceptValue))
                        {
                            brightness = 1.0f;
                        }
                    }
                    else
                    {
                        brightness = 1.0f;
                    }
                }
                else if (prevSegmentShape2[0].getY() > prevSegmentShape[0].getY())
                {
                    // At 90 and 270 degrees the quad is bright when the current front point has
                    // the larger y.
                    brightness = 1.0f;
                }
            }
            else if (prevSegmentShape2[1].getY() > prevSegmentShape2[0].getY()
                    ? chartLayout.getClampedRotationY() != 0 && chartLayout.getClampedRotationY() != 360
                    : chartLayout.getClampedRotationY() == 0 || chartLayout.getClampedRotationY() == 360)
            {
                // At 180 degrees the quad is bright when the current point 1 has the larger y; at
                // 0 and 360 when it does not.
                brightness = 1.0f;
            }
            segmentDataPoint.addShadedFace(sideGraphic, brightness);
            // The four edges follow the same outline as the shaded quad.
            segmentDataPoint.addEdge(prevSegmentShape[0].copy(), prevSegmentShape2[0].copy());
            segmentDataPoint.addEdge(prevSegmentShape2[0].copy(), prevSegmentShape2[1].copy());
            segmentDataPoint.addEdge(prevSegmentShape2[1].copy(), prevSegmentShape[1].copy());
            segmentDataPoint.addEdge(prevSegmentShape[1].copy(), prevSegmentShape[0].copy());
        }
    }

    /**
     * Builds one bar from its pixel box by turning its 3D shape code into two width ratios,
     * startRatio for the base and endRatio for the top. Code 0 gives a box with both ratios 1,
     * codes 1 to 3 use the round builder buildRadialSegments, codes 4 and 5 the four-sided
     * buildPairedFaces, and other codes draw nothing. For stacked or marker series the ratios come
     * from how much of the stack total remains beyond the segment's end and start.
     */
    private static void layoutDataPoint(DataPoint2 dataPoint, float xPos, float barWidth, float barDepth, float baseY, float barHeight,
            double stackedValue, double[] factorRef, ChartLayout layout)
    {
        ChartSeriesAdapter2 series = dataPoint.getSeries();
        int shape = series.getSeries().getBar3DShape();
        double startFactor = 1.0;
        float endRatio;
        float startRatio;
        if (shape != 0)
        {
            double endFactor = 0.0;
            if (shape == 1)
            {
                // Series with markers or a stacked type take the stack-share ratios; otherwise
                // endFactor stays 0 and startFactor 1, so the top ring shrinks to a point.
                if (ChartTypeCharacterizer.hasDataMarkers(series.getSeries().getType())
                        || ChartTypeCharacterizer.isStacked(series.getSeries().getType()))
                {
                    double[] maxPosRefSeps = {0.0};
                    double[] maxNegRefSeps = {0.0};
                    // The totals are taken for this point's category across the chart's secondary
                    // series.
                    sumPositiveNegative(series.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), maxPosRefSeps, maxNegRefSeps);
                    double sum = maxPosRefSeps[0];
                    double negSum = maxNegRefSeps[0];
                    // Zero-valued points reuse the factor passed in through factorRef for both
                    // ends.
                    if (dataPoint.getValue() == 0.0)
                    {
                        endFactor = factorRef[0];
                        startFactor = factorRef[0];
                    }
                    else if (dataPoint.getValue() > 0.0)
                    {
                        // Example: positive total 10, stackedValue 6 and value 4 give endFactor
                        // (10 - 6) / 10 = 0.4 and startFactor (10 - 2) / 10 = 0.8; a zero total
                        // gives an end of 1 and keeps the default start of 1.
                        endFactor = sum == 0.0 ? 1.0 : (sum - stackedValue) / sum;
                        if (sum != 0.0)
                        {
                            startFactor = (sum - (stackedValue - dataPoint.getValue())) / sum;
                        }
                    }
                    else
                    {
                        // Negative points use the negative total the same way: total -10,
                        // stackedValue -6 and value -4 give 0.4 and 0.8.
                        endFactor = negSum == 0.0 ? 1.0 : (negSum - stackedValue) / negSum;
                        if (negSum != 0.0)
                        {
                            startFactor = (negSum - (stackedValue - dataPoint.getValue())) / negSum;
                        }
                    }
                }
                buildRadialSegments(dataPoint, layout, xPos, barWidth, barDepth, baseY, barHeight, (float) endFactor, (float) startFactor);
                return;
            }
            if (shape == 2)
            {
                double shapeEndFactor;
                // For marker series shape 2 measures against the largest stack totals over all
                // categories from findMaxStackTotals instead of this category's own totals.
                if (ChartTypeCharacterizer.hasDataMarkers(series.getSeries().getType()))
                {
                    double[] maxPosRefSeps = {0.0};
                    double[] maxNegRefSeps = {0.0};
                    findMaxStackTotals(series.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), maxPosRefSeps, maxNegRefSeps, layout);
                    double maxPosRefSep = maxPosRefSeps[0];
                    double maxNegRefSep = maxNegRefSeps[0];
                    if (dataPoint.getValue() != 0.0)
                    {
                        if (dataPoint.getValue() > 0.0)
                        {
                            shapeEndFactor = maxPosRefSep == 0.0 ? 1.0 : (maxPosRefSep - stackedValue) / maxPosRefSep;
                            if (maxPosRefSep != 0.0)
                            {
                                startFactor = (maxPosRefSep - (stackedValue - dataPoint.getValue())) / maxPosRefSep;
                            }
                        }
                        else
                        {
                            shapeEndFactor = maxNegRefSep == 0.0 ? 1.0 : (maxNegRefSep - stackedValue) / maxNegRefSep;
                            if (maxNegRefSep != 0.0)
                            {
                                startFactor = (maxNegRefSep - (stackedValue - dataPoint.getValue())) / maxNegRefSep;
                            }
                        }
                    }
                    else
                    {
                        shapeEndFactor = factorRef[0];
                        startFactor = factorRef[0];
                    }
                }
                else if (!ChartTypeCharacterizer.isStacked(series.getSeries().getType()))
                {
                    // Unstacked shape 2 bars take their end ratio from computeScaleFactor, passed
                    // through float, and keep a start of 1.
                    shapeEndFactor = (float) computeScaleFactor(dataPoint, layout);
                }
                else
                {
                    double[] maxPosRefSeps = {0.0};
                    double[] maxNegRefSeps = {0.0};
                    sumPositiveNegative(series.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), maxPosRefSeps, maxNegRefSeps);
                    double sum = maxPosRefSeps[0];
                    double negSum = maxNegRefSeps[0];
                    if (dataPoint.getValue() != 0.0)
                    {
                        if (dataPoint.getValue() > 0.0)
                        {
                            shapeEndFactor = sum == 0.0 ? 1.0 : (sum - stackedValue) / sum;
                            if (sum != 0.0)
                            {
                                startFactor = (sum - (stackedValue - dataPoint.getValue())) / sum;
                            }
                        }
                        else
                        {
                            shapeEndFactor = negSum == 0.0 ? 1.0 : (negSum - stackedValue) / negSum;
                            if (negSum != 0.0)
                            {
                                startFactor = (negSum - (stackedValue - dataPoint.getValue())) / negSum;
                            }
                        }
                    }
                    else
                    {
                        shapeEndFactor = factorRef[0];
                        startFactor = factorRef[0];
                    }
                }
                buildRadialSegments(dataPoint, layout, xPos, barWidth, barDepth, baseY, barHeight, (float) shapeEndFactor, (float) startFactor);
                return;
            }
            if (shape == 3)
            {
                // Shape 3 keeps the full ring at both ends.
                float boxRatio = (float) 1.0;
                buildRadialSegments(dataPoint, layout, xPos, barWidth, barDepth, baseY, barHeight, boxRatio, boxRatio);
                return;
            }
            if (shape != 4)
            {
                // Codes other than 0 to 5 return here without adding geometry.
                if (shape != 5)
                {
                    return;
                }
                // Shape 5 repeats shape 2's ratio rules but draws with the four-sided builder.
                double shapeEndFactor;
                if (ChartTypeCharacterizer.hasDataMarkers(series.getSeries().getType()))
                {
                    double[] maxPosRefSeps = {0.0};
                    double[] maxNegRefSeps = {0.0};
                    findMaxStackTotals(series.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), maxPosRefSeps, maxNegRefSeps, layout);
                    double maxPosRefSep = maxPosRefSeps[0];
                    double maxNegRefSep = maxNegRefSeps[0];
                    if (dataPoint.getValue() != 0.0)
                    {
                        if (dataPoint.getValue() > 0.0)
                        {
                            shapeEndFactor = maxPosRefSep == 0.0 ? 1.0 : (maxPosRefSep - stackedValue) / maxPosRefSep;
                            if (maxPosRefSep != 0.0)
                            {
                                startFactor = (maxPosRefSep - (stackedValue - dataPoint.getValue())) / maxPosRefSep;
                            }
                        }
                        else
                        {
                            shapeEndFactor = maxNegRefSep == 0.0 ? 1.0 : (maxNegRefSep - stackedValue) / maxNegRefSep;
                            if (maxNegRefSep != 0.0)
                            {
                                startFactor = (maxNegRefSep - (stackedValue - dataPoint.getValue())) / maxNegRefSep;
                            }
                        }
                    }
                    else
                    {
                        shapeEndFactor = factorRef[0];
                        startFactor = factorRef[0];
                    }
                }
                else if (!ChartTypeCharacterizer.isStacked(series.getSeries().getType()))
                {
                    shapeEndFactor = (float) computeScaleFactor(dataPoint, layout);
                }
                else
                {
                    double[] maxPosRefSeps = {0.0};
                    double[] maxNegRefSeps = {0.0};
                    sumPositiveNegative(series.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), maxPosRefSeps, maxNegRefSeps);
                    double sum = maxPosRefSeps[0];
                    double negSum = maxNegRefSeps[0];
                    if (dataPoint.getValue() != 0.0)
                    {
                        if (dataPoint.getValue() > 0.0)
                        {
                            shapeEndFactor = sum == 0.0 ? 1.0 : (sum - stackedValue) / sum;
                            if (sum != 0.0)
                            {
                                startFactor = (sum - (stackedValue - dataPoint.getValue())) / sum;
                            }
                        }
                        else
                        {
                            shapeEndFactor = negSum == 0.0 ? 1.0 : (negSum - stackedValue) / negSum;
                            if (negSum != 0.0)
                            {
                                startFactor = (negSum - (stackedValue - dataPoint.getValue())) / negSum;
                            }
                        }
                    }
                    else
                    {
                        shapeEndFactor = factorRef[0];
                        startFactor = factorRef[0];
                    }
                }
                endRatio = (float) shapeEndFactor;
            }
            else
            {
                // Shape 4 with markers: the base value from computeSignMode is subtracted from the
                // first series' value and from both denominators. Example: total 10, base 2,
                // stackedValue 6 and a first-series value of 4 give seriesPoint 2, endFactor (10 -
                // 6) / 8 = 0.5 and startFactor (10 - 4) / 8 = 0.75.
                if (ChartTypeCharacterizer.hasDataMarkers(series.getSeries().getType()))
                {
                    List<ChartSeriesAdapter2> seriesList = layout.getSecondarySeriesList();
                    ChartSeriesAdapter2 firstSeries = seriesList.get_Item(0);
                    int signMode = AxisScaleCalculator.computeSignMode(seriesList);
                    double baseValue;
                    if (signMode == 1)
                    {
                        baseValue = layout.getPrimaryCrossAxis().getMinValue();
                    }
                    else if (signMode == 2)
                    {
                        baseValue = layout.getPrimaryCrossAxis().getMaxValue();
                    }
                    else
                    {
                        baseValue = 0.0;
                    }
                    double[] maxPosRefSeps = {0.0};
                    double[] maxNegRefSeps = {0.0};
                    sumPositiveNegative(series.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), maxPosRefSeps, maxNegRefSeps);
                    double sum = maxPosRefSeps[0];
                    double negSum = maxNegRefSeps[0];
                    if (dataPoint.getValue() == 0.0)
                    {
                        endFactor = factorRef[0];
                        startFactor = factorRef[0];
                    }
                    else
                    {
                        double pointValue = dataPoint.getValue();
                        double seriesPoint = dataPoint.getValue();
                        if (pointValue > 0.0)
                        {
                            // firstSeries is compared by reference, so only the first entry of the
                            // secondary series list is shifted by the base value.
                            if (series == firstSeries)
                            {
                                seriesPoint -= baseValue;
                            }
                            if (sum == 0.0)
                            {
                                endFactor = 1.0;
                            }
                            else
                            {
                                endFactor = (sum - stackedValue) / (sum - baseValue);
                            }
                            if (sum != 0.0)
                            {
                                startFactor = (sum - (stackedValue - seriesPoint)) / (sum - baseValue);
                            }
                        }
                        else
                        {
                            if (series == firstSeries)
                            {
                                seriesPoint -= baseValue;
                            }
                            if (negSum == 0.0)
                            {
                                endFactor = 1.0;
                            }
                            else
                            {
                                endFactor = (negSum - stackedValue) / (negSum - baseValue);
                            }
                            if (negSum != 0.0)
                            {
                                startFactor = (negSum - (stackedValue - seriesPoint)) / (negSum - baseValue);
                            }
                        }
                    }
                }
                else if (ChartTypeCharacterizer.isStacked(series.getSeries().getType()))
                {
                    // Stacked shape 4 uses this category's totals as shape 1 does; a series that
                    // is neither stacked nor marked keeps endFactor 0 and startFactor 1.
                    double[] maxPosRefSeps = {0.0};
                    double[] maxNegRefSeps = {0.0};
                    sumPositiveNegative(series.getChart().getSecondarySeriesList(), dataPoint.getPointIndex(), maxPosRefSeps, maxNegRefSeps);
                    double sum = maxPosRefSeps[0];
                    double negSum = maxNegRefSeps[0];
                    if (dataPoint.getValue() == 0.0)
                    {
                        endFactor = factorRef[0];
                        startFactor = factorRef[0];
                    }
                    else if (dataPoint.getValue() > 0.0)
                    {
                        endFactor = sum == 0.0 ? 1.0 : (sum - stackedValue) / sum;
                        if (sum != 0.0)
                        {
                            startFactor = (sum - (stackedValue - dataPoint.getValue())) / sum;
                        }
                    }
                    else
                    {
                        endFactor = negSum == 0.0 ? 1.0 : (negSum - stackedValue) / negSum;
                        if (negSum != 0.0)
                        {
                            startFactor = (negSum - (stackedValue - dataPoint.getValue())) / negSum;
                        }
                    }
                }
                endRatio = (float) endFactor;
            }
            startRatio = (float) startFactor;
        }
        else
        {
            // Shape 0: both ratios 1, a straight box.
            startRatio = (float) 1.0;
            endRatio = startRatio;
        }
        // Codes 0, 4 and 5 end here; the round shapes returned earlier.
        buildPairedFaces(dataPoint, layout, xPos, barWidth, barDepth, baseY, barHeight, endRatio, startRatio);
    }

    /**
     * Builds the eight corners of a four-sided bar placed in its series' depth row and passes them
     * to buildCubeFaces. The base spans the full width and depth; the top is narrowed by topRatio
     * around the bar's centre, so a ratio of 0 collapses the top edge to a single point at the
     * middle of width and depth, and 1 keeps a straight box.
     */
    private static void buildCylinderSegments(DataPoint2 dataPoint, float baseY, float barHeight, float xPos, float barWidth, float barDepth,
            int seriesNum, int seriesCount, float topRatio, ChartLayout chartLayout)
    {
        IChartSeriesCollection seriesCollection = chartLayout.getChart().getChartData().getSeries();
        int frontFace = 0;
        // Same series-row arithmetic as createBarSideShape: gap depth as a percentage of the bar
        // depth, one row of wall height per series, sequence counted from the far end when the
        // series axis is reversed.
        float gapDepth = (seriesCollection.get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) * barDepth / 100.0f;
        PointF2[] cubeVertices = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class), 8));
        float floorY = chartLayout.getBaseWall().getCenterY();
        // topX is the top's left edge: barWidth 40 and topRatio 0 put it 20 pixels in, and with
        // that ratio it does not move on the second pass.
        float topX = xPos + (1.0f - topRatio) * barWidth / 2.0f;
        float totalHeight = chartLayout.getBaseWall().getHeight();
        float categoryCount = seriesCount;
        float eachHeight = totalHeight / categoryCount;
        float mid = categoryCount / 2.0f;
        float sequence = chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed() ? seriesCount + 1 - seriesNum : seriesNum;
        boolean isFront;
        if (sequence <= mid && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            isFront = true;
        }
        else
        {
            isFront = false;
        }
        // Row depth before the sign is chosen; front rows negate it below.
        float depthOffset = ((sequence - mid) * eachHeight - gapDepth / 2.0f - barDepth) * 2.0f;
        int backFace;
        float pixYSeries;
        // frontFace is the corner used left of the wall centre and backFace right of it: 0 and 1
        // in the first half, 3 and 2 otherwise.
        if (isFront)
        {
            pixYSeries = -depthOffset;
            backFace = 1;
        }
        else
        {
            pixYSeries = depthOffset;
            frontFace = 3;
            backFace = 2;
        }
        PointF2 currentSeriesPoint = PointF2.EMPTY.copy();
        int i = 0;
        int side2Index = 3;
        // Two passes, one per side edge: the first writes base corners 0 and 3 and top corners 4
        // and 7; the second, after xPos moves by barWidth and side2Index becomes 1, corners 1, 2,
        // 5 and 6.
        while (i < 2)
        {
            if (xPos <= floorY)
            {
                float width = (floorY - xPos) * 2.0f;
                buildBarVertex(chartLayout, baseY, width, pixYSeries, frontFace).copyTo(cubeVertices[i]);
                // The back base corner lies two bar depths away, subtracted for front rows and
                // added otherwise.
                float fullDepth = barDepth * 2.0f;
                buildBarVertex(chartLayout, baseY, width, isFront ? pixYSeries - fullDepth : pixYSeries + fullDepth, frontFace)
                        .copyTo(cubeVertices[i + side2Index]);
            }
            else
            {
                float width = (xPos - floorY) * 2.0f;
                buildBarVertex(chartLayout, baseY, width, pixYSeries, backFace).copyTo(cubeVertices[i]);
                float fullDepth = barDepth * 2.0f;
                buildBarVertex(chartLayout, baseY, width, isFront ? pixYSeries - fullDepth : pixYSeries + fullDepth, backFace)
                        .copyTo(cubeVertices[i + side2Index]);
            }

            float topDepth;
            if (isFront)
            {
                topDepth = -depthOffset;
            }
            else
            {
                topDepth = depthOffset;
            }
            if (topX <= floorY)
            {
                float width = (floorY - topX) * 2.0f;
                // offsetByFraction pulls the top corner into the bar by barDepth * (1 - topRatio);
                // the extra full depth for the back top corner is added only when topRatio is 1,
                // so with 0 the front and back top corners coincide.
                buildBarVertex(chartLayout, baseY, width, offsetByFraction(topDepth, isFront, barDepth, topRatio), frontFace).copyTo(currentSeriesPoint);
                int lowerIndex = i + 4;
                cubeVertices[lowerIndex].setX(currentSeriesPoint.getX());
                // Top corners are the projected points moved by barHeight in y.
                cubeVertices[lowerIndex].setY(currentSeriesPoint.getY() + barHeight);
                if (topRatio == 1.0f)
                {
                    float fullDepth = barDepth * 2.0f;
                    if (isFront)
                    {
                        topDepth -= fullDepth;
                    }
                    else
                    {
                        topDepth += fullDepth;
                    }
                }
                buildBarVertex(chartLayout, baseY, width, offsetByFraction(topDepth, isFront, barDepth, topRatio), frontFace).copyTo(currentSeriesPoint);
                int upperIndex = i + side2Index + 4;
                cubeVertices[upperIndex].setX(currentSeriesPoint.getX());
                cubeVertices[upperIndex].setY(currentSeriesPoint.getY() + barHeight);
            }
            else
            {
                float width = (topX - floorY) * 2.0f;
                buildBarVertex(chartLayout, baseY, width, offsetByFraction(topDepth, isFront, barDepth, topRatio), backFace).copyTo(currentSeriesPoint);
                int lowerIndex = i + 4;
                cubeVertices[lowerIndex].setX(currentSeriesPoint.getX());
                cubeVertices[lowerIndex].setY(currentSeriesPoint.getY() + barHeight);
                if (topRatio == 1.0f)
                {
                    float fullDepth = barDepth * 2.0f;
                    if (isFront)
                    {
                        topDepth -= fullDepth;
                    }
                    else
                    {
                        topDepth += fullDepth;
                    }
                }
                buildBarVertex(chartLayout, baseY, width, offsetByFraction(topDepth, isFront, barDepth, topRatio), backFace).copyTo(currentSeriesPoint);
                int upperIndex = i + side2Index + 4;
                cubeVertices[upperIndex].setX(currentSeriesPoint.getX());
                cubeVertices[upperIndex].setY(currentSeriesPoint.getY() + barHeight);
            }
            // The top advances by its narrowed width, the base by the full bar width.
            topX += barWidth * topRatio;
            i++;
            side2Index = 1;
            pixYSeries = isFront ? -depthOffset : depthOffset;
            xPos += barWidth;
        }
        buildCubeFaces(chartLayout, dataPoint, cubeVertices, barHeight);
    }

    /**
     * Picks the builder for bars in series depth rows by 3D shape code: 0 gives a straight box
     * (buildCylinderSegments, ratio 1), 4 a box whose top meets at a point (ratio 0), 3 a round
     * bar with a full top (buildRadialBars, ratio 1) and 1 a round bar narrowing to a point (ratio
     * 0). Codes 2, 5 and others add no geometry on this path.
     */
    private static void dispatchShapeBuild(DataPoint2 dataPoint, float baseY, float barHeight, float xPos, float barWidth, float barDepth,
            int seriesNum, int seriesCount, ChartLayout layout)
    {
        int barShape = dataPoint.getSeries().getSeries().getBar3DShape();
        if (barShape != 0)
        {
            if (barShape != 1)
            {
                if (barShape != 3)
                {
                    if (barShape == 4)
                    {
                        buildCylinderSegments(dataPoint, baseY, barHeight, xPos, barWidth, barDepth, seriesNum, seriesCount, 0.0f, layout);
                    }
                }
                else
                {
                    buildRadialBars(dataPoint, baseY, barHeight, xPos, barWidth, barDepth, seriesNum, seriesCount, 1.0f, layout);
                }
            }
            else
            {
                buildRadialBars(dataPoint, baseY, barHeight, xPos, barWidth, barDepth, seriesNum, seriesCount, 0.0f, layout);
            }
        }
        else
        {
            buildCylinderSegments(dataPoint, baseY, barHeight, xPos, barWidth, barDepth, seriesNum, seriesCount, 1.0f, layout);
        }
    }

    /**
     * Adds one face made of the stored points from firstAngle to lastAngle inclusive, wrapping
     * through 360. Example: lastAngle 10 and firstAngle 350 become 350 to 370, and keys 350 to 359
     * then 0 to 10 give 21 points. Every key in the range must be present, which the radial
     * builders provide for 0 to 360.
     */
    static void buildArcRange(DataPoint2 segmentDataPoint, int lastAngle, int firstAngle, Dictionary<Integer, PointF2> pointList)
    {
        if (firstAngle > lastAngle)
        {
            lastAngle += 360;
        }
        // The array size is the inclusive angle count after wrapping.
        PointF2[] facePoints = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class),
                MathUtil.abs(lastAngle - firstAngle + 1)));
        int x = 0;
        for (; firstAngle <= lastAngle; firstAngle++)
        {
            pointList.get_Item(firstAngle % 360).copyTo(facePoints[x]);
            x++;
        }
        LineGeometry faceGraphic = new LineGeometry();
        faceGraphic.addPoints(facePoints);
        segmentDataPoint.addFace(faceGraphic);
    }

    /**
     * Finishes a round bar from its base ring (columnPoints) and top ring (columnPoints2), both
     * keyed by whole degrees 0 to 360. It records the outline of the side as the point's face and
     * fills it with a gradient tinted from the point's solid colour, then, by X rotation and the
     * sign of size (the bar height), adds one ring as a shaded face plus an arc of the other ring
     * between its extreme points.
     */
    private static void buildGradientSurface(DataPoint2 dataPoint, Dictionary<Integer, PointF2> columnPoints, Dictionary<Integer, PointF2> columnPoints2,
            float size)
    {
        ChartLayout chartLayout = dataPoint.getSeries().getChart();
        int pieSlice = chartLayout.getClampedRotationY();

        PointF2 ptRef1 = new PointF2();
        PointF2 ptRef2 = new PointF2();
        PointF2[] ptAry1 = { ptRef1 };
        PointF2[] ptAry2 = { ptRef2 };
        int[] index1 = { 0 };
        int[] index2 = { 0 };
        // The leftmost and rightmost points of each ring, with their angles, bound the side
        // outline; the arrays receive copies of those points.
        findExtremePoints(columnPoints, ptAry1, ptAry2, index1, index2);
        ptAry1[0].copyTo(ptRef1);
        ptAry2[0].copyTo(ptRef2);
        int index1_ref = index1[0];
        int index2_ref = index2[0];

        PointF2 ptRef3 = new PointF2();
        PointF2 ptRef4 = new PointF2();
        PointF2[] ptAry3 = { ptRef3 };
        PointF2[] ptAry4 = { ptRef4 };
        int[] index3 = { 0 };
        int[] index4 = { 0 };
        findExtremePoints(columnPoints2, ptAry3, ptAry4, index3, index4);
        ptAry3[0].copyTo(ptRef3);
        ptAry4[0].copyTo(ptRef4);

        // 362 slots: the loop takes 181 whole angles from rotation + 180 to rotation + 360,
        // writing the top ring forwards from the start and the base ring backwards from the end,
        // so the outline runs along one ring and back along the other.
        PointF2[] mergedFaceList = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class), 362));
        float rotation = pieSlice;
        int mergedIndex = 0;
        for (float v = 180.0f + rotation; v <= rotation + 360.0f; v += 1.0f)
        {
            // Angles past 360 wrap with % 360: a rotation of 20 reads keys 200 to 359 and then 0
            // to 20.
            int index = Operators.castToInt32(v % 360.0f, 13);
            PointF2 shadowPt1 = columnPoints.get_Item(index).copy();
            columnPoints2.get_Item(index).copy().copyTo(mergedFaceList[mergedIndex]);
            shadowPt1.copyTo(mergedFaceList[mergedFaceList.length - 1 - mergedIndex]);
            mergedIndex++;
        }

        LineGeometry faceGraphic2 = new LineGeometry();
        faceGraphic2.setPoints(mergedFaceList);
        dataPoint.setFace(faceGraphic2);

        faceGraphic2 = new LineGeometry();
        faceGraphic2.setPoints(mergedFaceList);
        // The gradient is built on a clone of the point's fill, set to fill type code 2 with
        // gradient shape 0 and a linear angle of 0.
        FillFormat sourceFillFormat = ((FillFormat) dataPoint.getFillFormat()).cloneFormat();
        sourceFillFormat.setFillType((byte) 2);
        sourceFillFormat.getGradientFormat().setGradientShape((byte) 0);
        sourceFillFormat.getGradientFormat().setLinearGradientAngle(0.0f);
        ArgbColor color400 = ((ColorFormat) dataPoint.getFillFormat().getSolidFillColor()).getStoredColor();

        // The Y rotation band picks the dark stop's opacity (143, 170 or 200 out of 255). Between
        // 30 and 160 degrees the stops run the other way: dark at 1.0, tint at 0.36 and clear
        // white at 0; the other bands get dark at 0 here and the tint at 0.64 and clear white at
        // 1.0 below.
        if (pieSlice >= 0 && pieSlice < 30)
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.0f, ArgbColor.fromArgb(143, 0, 0, 0).toArgbColor());
        }
        else if (pieSlice >= 30 && pieSlice < 160)
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(1.0f, ArgbColor.fromArgb(143, 0, 0, 0).toArgbColor());
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.36f,
                    ArgbColor.fromArgb(130, color400.getRed() & 0xFF, color400.getGreen() & 0xFF, color400.getBlue() & 0xFF).toArgbColor());
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.0f, ArgbColor.fromArgb(0, 255, 255, 255).toArgbColor());
        }
        else if (pieSlice >= 160 && pieSlice < 200)
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.0f, ArgbColor.fromArgb(143, 0, 0, 0).toArgbColor());
        }
        else if (pieSlice >= 200 && pieSlice < 240)
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.0f, ArgbColor.fromArgb(170, 0, 0, 0).toArgbColor());
        }
        else if (pieSlice >= 240 && pieSlice < 320)
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.0f, ArgbColor.fromArgb(200, 0, 0, 0).toArgbColor());
        }
        else if (pieSlice >= 320 && pieSlice < 340)
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.0f, ArgbColor.fromArgb(170, 0, 0, 0).toArgbColor());
        }
        else
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.0f, ArgbColor.fromArgb(143, 0, 0, 0).toArgbColor());
        }
        // Completes the stops for every band except 30 to 160, which set all three above.
        if (!(pieSlice >= 30 && pieSlice < 160))
        {
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(0.64f,
                    ArgbColor.fromArgb(130, color400.getRed() & 0xFF, color400.getGreen() & 0xFF, color400.getBlue() & 0xFF).toArgbColor());
            ((GradientStopCollection) sourceFillFormat.getGradientFormat().getGradientStops()).addStop(1.0f, ArgbColor.fromArgb(0, 255, 255, 255).toArgbColor());
        }
        int angle = 0;

        // The side is filled over a transparent background with the gradient clone; its outline
        // was recorded earlier through setFace.
        FormatApplier.drawFill(ArgbColor.TRANSPARENT.toArgbColor(), dataPoint.getSeries().getChart(), faceGraphic2, sourceFillFormat, 1.0f, null);

        LineGeometry faceGraphic = new LineGeometry();
        LineGeometry faceGraphic1 = new LineGeometry();
        // Both ring arrays are sized from the base ring, and the loop reads keys 0 to 360, so each
        // ring must hold all 361 keys.
        PointF2[] faceList = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class), columnPoints.size()));
        PointF2[] faceList1 = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class), columnPoints.size()));
        for (; angle <= 360; angle++)
        {
            columnPoints.get_Item(angle).copyTo(faceList[angle]);
            columnPoints2.get_Item(angle).copyTo(faceList1[angle]);
        }
        faceGraphic.addPoints(faceList);
        faceGraphic1.addPoints(faceList1);

        float brightness;
        // With positive X rotation, a negative height shows the top ring shaded at 0.7 plus the
        // base ring's arc between its extremes; a zero height only the base ring; a positive one
        // the base ring plus the top ring's arc.
        if (chartLayout.getClampedRotationX() > 0)
        {
            brightness = 0.7f;
            if (size < 0.0f)
            {
                dataPoint.addShadedFace(faceGraphic1, brightness);
                dataPoint.addFace(faceGraphic1);
                buildArcRange(dataPoint, index1_ref, index2_ref, columnPoints);
            }
            else if (!(size > 0.0f))
            {
                dataPoint.addShadedFace(faceGraphic, brightness);
                dataPoint.addFace(faceGraphic);
            }
            else
            {
                dataPoint.addShadedFace(faceGraphic, brightness);
                dataPoint.addFace(faceGraphic);
                buildArcRange(dataPoint, index1_ref, index2_ref, columnPoints2);
            }
        }
        else if (chartLayout.getClampedRotationX() >= 0)
        {
            // At an X rotation of exactly zero only a line between each ring's two extreme points
            // is added.
            LineGeometry lines = new LineGeometry();
            lines.addLine(ptRef2.getX(), ptRef2.getY(), ptRef1.getX(), ptRef1.getY());
            lines.addLine(ptRef4.getX(), ptRef4.getY(), ptRef3.getX(), ptRef3.getY());
            dataPoint.addFace(lines);
        }
        else
        {
            // Negative X rotation shades at 0.33333334 and swaps the choice made for positive
            // rotation.
            brightness = 0.33333334f;
            if (!(size < 0.0f))
            {
                if (size > 0.0f)
                {
                    dataPoint.addShadedFace(faceGraphic1, brightness);
                    dataPoint.addFace(faceGraphic1);
                    buildArcRange(dataPoint, index1_ref, index2_ref, columnPoints);
                }
                else
                {
                    dataPoint.addShadedFace(faceGraphic, brightness);
                    dataPoint.addFace(faceGraphic);
                }
            }
            else
            {
                dataPoint.addShadedFace(faceGraphic, brightness);
                dataPoint.addFace(faceGraphic);
                buildArcRange(dataPoint, index1_ref, index2_ref, columnPoints2);
            }
        }

        if (size != 0.0f)
        {
            LineGeometry line = new LineGeometry();
            line.reset();
            line.addLine(ptRef2.getX(), ptRef2.getY(), ptRef4.getX(), ptRef4.getY());
            line.reset();
            line.addLine(ptRef1.getX(), ptRef1.getY(), ptRef3.getX(), ptRef3.getY());
            dataPoint.addFace(line);
        }
    }

    /**
     * Builds the eight corners of a four-sided bar at zero series depth and hands them to
     * buildCubeFaces. The base is scaled by startRatio and the top by endRatio in both width and
     * depth, each centred on the bar's middle. Example: xPos 100, barWidth 40 and startRatio 0.5
     * put the base edges at 110 and 130.
     */
    private static void buildPairedFaces(DataPoint2 dataPoint, ChartLayout chartLayout, float xPos, float barWidth, float barDepth, float baseY,
            float barHeight, float endRatio, float startRatio)
    {
        PointF2[] faceVertices = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class), 8));
        float floorY = chartLayout.getBaseWall().getCenterY();
        PointF2 currentSeriesPoint = PointF2.EMPTY.copy();
        // Left x of the top: xPos + (1 - endRatio) * barWidth / 2; an endRatio of 0 puts both top
        // edges at the middle.
        float currentSeries2YValue = xPos + (1.0f - endRatio) * barWidth / 2.0f;
        int side2Index = 3;
        float currentSeriesYValue = xPos + (1.0f - startRatio) * barWidth / 2.0f;
        int i = 0;
        while (i < 2)
        {
            PointF2 corner;
            PointF2 target;
            // Left of the wall centre corners 0 and 3 are taken, right of it 1 and 2; each pair is
            // the front and back corner of the same projected quad.
            if (currentSeriesYValue <= floorY)
            {
                float currentSeriesHeight = (floorY - currentSeriesYValue) * 2.0f;
                float depth = barDepth * startRatio;
                buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 0).copyTo(faceVertices[i]);
                corner = buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 3);
                target = faceVertices[i + side2Index];
            }
            else
            {
                float currentSeriesHeight = (currentSeriesYValue - floorY) * 2.0f;
                float depth = barDepth * startRatio;
                buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 1).copyTo(faceVertices[i]);
                corner = buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 2);
                target = faceVertices[i + side2Index];
            }
            // The back base corner goes to slot 3 on the first pass and slot 2 on the second,
            // keeping corner k + 4 above corner k for buildCubeFaces.
            corner.copyTo(target);

            if (currentSeries2YValue <= floorY)
            {
                float currentSeriesHeight = (floorY - currentSeries2YValue) * 2.0f;
                float depth = barDepth * endRatio;
                buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 0).copyTo(currentSeriesPoint);
                int lowerIndex = i + 4;
                faceVertices[lowerIndex].setX(currentSeriesPoint.getX());
                faceVertices[lowerIndex].setY(currentSeriesPoint.getY() + barHeight);
                buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 3).copyTo(currentSeriesPoint);
                int upperIndex = side2Index + i + 4;
                faceVertices[upperIndex].setX(currentSeriesPoint.getX());
                faceVertices[upperIndex].setY(currentSeriesPoint.getY() + barHeight);
            }
            else
            {
                float currentSeriesHeight = (currentSeries2YValue - floorY) * 2.0f;
                float depth = barDepth * endRatio;
                buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 1).copyTo(currentSeriesPoint);
                int lowerIndex = i + 4;
                faceVertices[lowerIndex].setX(currentSeriesPoint.getX());
                faceVertices[lowerIndex].setY(currentSeriesPoint.getY() + barHeight);
                buildBarVertex(chartLayout, baseY, currentSeriesHeight, depth, 2).copyTo(currentSeriesPoint);
                int upperIndex = side2Index + i + 4;
                faceVertices[upperIndex].setX(currentSeriesPoint.getX());
                faceVertices[upperIndex].setY(currentSeriesPoint.getY() + barHeight);
            }
            // Each edge advances by its own scaled width, so base and top stay centred on the same
            // middle.
            currentSeriesYValue += barWidth * startRatio;
            currentSeries2YValue += barWidth * endRatio;
            i++;
            side2Index = 1;
        }
        buildCubeFaces(chartLayout, dataPoint, faceVertices, barHeight);
    }

    /**
     * Returns two projected points at the bar's top height (baseY + barHeight): the front and back
     * corners of the series' depth row at x, two depths apart. The stacked-strip layouts collect
     * one such pair per category, and connectSegments joins neighbouring pairs into side faces.
     */
    static PointF2[] createPolyhedronBarShape(float baseY, float barHeight, float xPos, float depth, int seriesNum, int seriesCount, ChartLayout chartLayout)
    {
        // Gap depth as a percentage of the given depth, read from the first series' group.
        float gapDepth = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
                * depth / 100.0f;
        PointF2[] cubeVertices = (PointF2[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF2.class), 2));
        float floorY = chartLayout.getBaseWall().getCenterY();
        float barHeightTotal = chartLayout.getBaseWall().getHeight();
        float categoryCount = seriesCount;
        float eachHeight = barHeightTotal / categoryCount;
        float mid = categoryCount / 2.0f;
        float sequence = chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed() ? seriesCount + 1 - seriesNum : seriesNum;
        PointF2 corner;
        PointF2 target;
        if (sequence <= mid && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            // Row depth for the first half, as in createBarSideShape but with no width or depth
            // offset; the back point subtracts two depths.
            float pixBaseSeries = ((mid - sequence) * eachHeight + gapDepth / 2.0f + depth) * 2.0f;
            if (xPos <= floorY)
            {
                float width = (floorY - xPos) * 2.0f;
                float y = baseY + barHeight;
                buildBarVertex(chartLayout, y, width, pixBaseSeries, 0).copyTo(cubeVertices[0]);
                corner = buildBarVertex(chartLayout, y, width, pixBaseSeries - depth * 2.0f, 0);
                target = cubeVertices[1];
            }
            else
            {
                float width = (xPos - floorY) * 2.0f;
                float y = baseY + barHeight;
                buildBarVertex(chartLayout, y, width, pixBaseSeries, 1).copyTo(cubeVertices[0]);
                corner = buildBarVertex(chartLayout, y, width, pixBaseSeries - depth * 2.0f, 1);
                target = cubeVertices[1];
            }
        }
        else
        {
            // Second half or reversed series axis: the signs flip, the back point adds two depths,
            // and corners 3 and 2 are used.
            float pixBaseSeries = ((sequence - mid) * eachHeight - gapDepth / 2.0f - depth) * 2.0f;
            if (xPos <= floorY)
            {
                float width = (floorY - xPos) * 2.0f;
                float y = baseY + barHeight;
                buildBarVertex(chartLayout, y, width, pixBaseSeries, 3).copyTo(cubeVertices[0]);
                corner = buildBarVertex(chartLayout, y, width, pixBaseSeries + depth * 2.0f, 3);
                target = cubeVertices[1];
            }
            else
            {
                float width = (xPos - floorY) * 2.0f;
                float y = baseY + barHeight;
                buildBarVertex(chartLayout, y, width, pixBaseSeries, 2).copyTo(cubeVertices[0]);
                corner = buildBarVertex(chartLayout, y, width, pixBaseSeries + depth * 2.0f, 2);
                target = cubeVertices[1];
            }
        }
        // The back corner is copied into slot 1 so both slots hold points separate from
        // buildBarVertex's arrays.
        corner.copyTo(target);
        return cubeVertices;
    }

    /**
     * Lays out each series as a strip across the categories: each visible point becomes a
     * two-point cross-section at its value height, neighbouring cross-sections are joined into
     * side faces, and labels sit on one of the two points. Series and category order follow the Y
     * rotation in two groups of 90-degree bands, and rotations outside 0 to 360 draw nothing.
     */
    static void layoutStackedBars(float baseY, double crossValue, int categoryCount, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutStackedDateBars(baseY, crossValue, chartLayout);
            return;
        }
        // Base scale as a fraction of 100 sets bar depth relative to the slot width.
        float depthRatio = chartLayout.getBaseScale() / 100.0f;
        // Gap depth as a fraction: 150 gives 1.5.
        float gapDepth = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;
        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        double scaledMax = valAxis.getScaledMaxValue();
        double scaledMin = valAxis.getScaledMinValue();
        // On a logarithmic value axis crossValue is converted with toLogValue so it matches the
        // scaled minimum and maximum used below.
        if (valAxis.getAxis().isLogarithmic())
        {
            crossValue = valAxis.toLogValue(crossValue);
        }
        boolean crossesBetween;
        // Points sit in the middle of slots when the category axis crosses between categories or a
        // data table is shown; otherwise on slot boundaries, with one slot fewer.
        if (!catAxis.isBetweenCategories() && !chartLayout.getChart().hasDataTable())
        {
            crossesBetween = false;
        }
        else
        {
            crossesBetween = true;
        }
        int slotCount;
        if (crossesBetween)
        {
            slotCount = categoryCount;
        }
        else
        {
            // Example: 4 categories on a 300-pixel wall give 3 slots of 100 and points at 0, 100,
            // 200 and 300; a single category keeps one slot so the width is not divided by zero.
            slotCount = categoryCount - 1;
            if (slotCount == 0)
            {
                slotCount = 1;
            }
        }
        float slotWidth = chartLayout.getBaseWall().getWidth() / slotCount;
        // Depth example: base scale 100, slot width 100 and gap depth 150 give 100 / 2.5 = 40.
        float depth = depthRatio * slotWidth / (gapDepth + 1.0f);
        List<BarShapeData> shapes = new List<BarShapeData>();
        if (chartLayout.getClampedRotationY() >= 0 && chartLayout.getClampedRotationY() < 90
                || chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
        {
            for (int j = 0; j < seriesList.size(); j++)
            {
                // In 0 to 90 degrees series are visited last to first, in 180 to 270 first to
                // last; a reversed series axis flips either order.
                int series2Index = seriesList.size() - 1 - j;
                if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                int seriesIndex = series.getIndex();
                List<DataPoint2> dataPoints = series.getPoints();
                for (int i = 0; i < categoryCount; i++)
                {
                    int category;
                    if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                    {
                        category = categoryCount - 1 - i;
                    }
                    else
                    {
                        category = i;
                    }
                    // x is fixed from the visiting position before a reversed category axis remaps
                    // which point is read.
                    float xStart = category * slotWidth;
                    float xPos = chartLayout.getBaseWall().getX() + xStart;
                    if (crossesBetween)
                    {
                        xPos += slotWidth / 2.0f;
                    }
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        category = categoryCount - 1 - category;
                    }
                    DataPoint2 point = dataPoints.get_Item(category);
                    if (point != null && !point.isEmpty())
                    {
                        // Height uses the scaled axis span; a reversed value axis flips its sign.
                        float yPos = (float) (crossValue - valAxis.clampToRange(point.getValue())) / (float) (scaledMax - scaledMin)
                                * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yPos = -yPos;
                        }
                        // Series numbers are 1-based for the depth-row arithmetic.
                        int seriesNum = seriesIndex + 1;
                        BarShapeData shape = new BarShapeData(point, createPolyhedronBarShape(baseY, yPos, xPos, depth, seriesNum, seriesList.size(), chartLayout));
                        shapes.addItem(shape);
                        // For rotations from 90 up to 270 the label goes on point 1 of the pair,
                        // otherwise on point 0.
                        int labelVertex = chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 270 ? 1 : 0;
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, category, shape.getVertices()[labelVertex].copy()));
                    }
                    else
                    {
                        // A null entry keeps the category's place so connectSegments does not join
                        // across the gap.
                        shapes.addItem(null);
                    }
                }
                // The strip and its labels are finished per series; both lists are emptied for the
                // next one.
                connectSegments(chartLayout, shapes);
                shapes.clear();
                applyLabelPlacements(elementBoundsList, chartLayout);
                elementBoundsList.clear();
            }
        }
        else if (chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 180
                || chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
        {
            for (int j = 0; j < seriesList.size(); j++)
            {
                int series2Index;
                if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                {
                    // In 270 to 360 degrees series are visited last to first, in 90 to 180 first
                    // to last.
                    series2Index = seriesList.size() - 1 - j;
                }
                else
                {
                    series2Index = j;
                }
                if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                int seriesIndex = series.getIndex();
                List<DataPoint2> dataPoints = series.getPoints();
                for (int i = 0; i < categoryCount; i++)
                {
                    int category;
                    if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                    {
                        category = categoryCount - 1 - i;
                    }
                    else
                    {
                        category = i;
                    }
                    float xStart = category * slotWidth;
                    float xPos = chartLayout.getBaseWall().getX() + xStart;
                    if (crossesBetween)
                    {
                        xPos += slotWidth / 2.0f;
                    }
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        category = categoryCount - 1 - category;
                    }
                    DataPoint2 point = dataPoints.get_Item(category);
                    // Missing points add no entry in this group, so connectSegments joins the
                    // points on either side of them.
                    if (point != null && !point.isEmpty())
                    {
                        // This group measures height against the plain axis span rather than the
                        // scaled one.
                        float yPos = (float) (crossValue - valAxis.clampToRange(point.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yPos = -yPos;
                        }
                        int seriesNum = seriesIndex + 1;
                        BarShapeData shape = new BarShapeData(point, createPolyhedronBarShape(baseY, yPos, xPos, depth, seriesNum, seriesList.size(), chartLayout));
                        shapes.addItem(shape);
                        int labelVertex = chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 270 ? 1 : 0;
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, category, shape.getVertices()[labelVertex].copy()));
                    }
                }
                connectSegments(chartLayout, shapes);
                shapes.clear();
                applyLabelPlacements(elementBoundsList, chartLayout);
                elementBoundsList.clear();
            }
        }
    }

    /**
     * Date-axis form of layoutBarsAtBase: slots are counted in base date units between the axis
     * ends, each category is placed by its unit distance from the axis minimum, and segments are
     * scaled as percentages of the category total.
     */
    private static void layoutDateBarsAtBase(float axisY, double crossValue, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        int catStartVal = Operators.castToInt32(catAxis.getMaxValue(), 14);
        int catEndVal = Operators.castToInt32(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        int categoryCount = DateAxisHelper.getUnitsBetween(baseUnitScale, catStartVal, catEndVal, false) + 1;
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        float barWidth = chartLayout.getBaseWall().computeBarExtent(false, categoryCount, 1);
        float barDepth = chartLayout.getBaseWall().getGap();
        float minGap = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
                * barWidth / 100.0f;
        List<Integer> categoryValues = AxisScaleCalculator.toSortValues(chartLayout.getPrimaryCategories(), false);
        int catListLen = categoryValues.size();
        for (int i = 0; i < catListLen; i++)
        {
            int index;
            if (chartLayout.getClampedRotationY() > 180)
            {
                index = catListLen - 1 - i;
            }
            else
            {
                index = i;
            }
            float xPadding = DateAxisHelper.getUnitsBetween(baseUnitScale,
                    DateAxisHelper.toUnitStart(baseUnitScale, categoryValues.get_Item(index).intValue(), false),
                    Operators.castToInt32(catAxis.getMinValue(), 14), false) * catWidth;
            // x is the wall's left, half the gap, and the category's unit offset times catWidth.
            float xPos = chartLayout.getBaseWall().getX() + minGap / 2.0f + xPadding;
            List<BarSegment> barSegments = new List<BarSegment>();
            for (int idx = 0; idx < seriesList.size(); idx++)
            {
                ChartSeriesAdapter2 series = seriesList.get_Item(idx);
                int seriesIndex = series.getIndex();
                List<DataPoint2> points = series.getPoints();
                int adjIndex;
                if (catAxis.getAxis().isPlotOrderReversed())
                {
                    adjIndex = catListLen - 1 - index;
                }
                else
                {
                    adjIndex = index;
                }
                DataPoint2 referencePoint = points.get_Item(adjIndex);
                if (referencePoint != null && !referencePoint.isEmpty())
                {
                    // A zero category total skips the point, so nothing below divides by zero.
                    double total = StackedValues.getCategoryTotal(seriesList, adjIndex);
                    if (total != 0.0)
                    {
                        double pointValue = referencePoint.getValue();
                        double[] endRef = {pointValue};
                        double[] startRef = {pointValue};
                        // Both ends start at the point value; adjustPercentBarRange rewrites them
                        // and reports whether the segment is visible.
                        boolean visible = StackedValues.adjustPercentBarRange(endRef, startRef, seriesList, idx, adjIndex, total, valAxis);
                        double end = endRef[0];
                        double start = startRef[0];
                        if (visible)
                        {
                            float totalF = (float) total;
                            // Values become percentages of the total before the usual axis
                            // scaling: 25 of a total of 200 is 12.5, which on a 0 to 100 axis with
                            // scale 300 is 37.5 pixels.
                            float segSize = (float) end * 100.0f / totalF / (float) (valAxis.getMaxValue() - valAxis.getMinValue())
                                    * chartLayout.getBaseWall().getScale();
                            float segStart = (float) start * 100.0f / totalF / (float) (valAxis.getMaxValue() - valAxis.getMinValue())
                                    * chartLayout.getBaseWall().getScale();
                            boolean plotOrderReversed = valAxis.getAxis().isPlotOrderReversed();
                            float delta = segStart - segSize;
                            float finalPosition;
                            if (plotOrderReversed)
                            {
                                finalPosition = axisY + delta;
                            }
                            else
                            {
                                finalPosition = axisY - delta;
                                segSize = -segSize;
                            }
                            // Segments are ordered and later built exactly as in the index-based
                            // form.
                            insertSortedSegment(end, new BarSegment(referencePoint, xPos, finalPosition, segSize, start), barSegments, valAxis);
                            PointF2 labelPoint = createBarShape(chartLayout, xPos, barWidth, barDepth, finalPosition, segSize).copy();
                            elementBoundsList.addItem(new ElementBounds(seriesIndex, adjIndex, labelPoint.copy()));
                        }
                    }
                }
            }
            double scaleFactor = 1.0;
            for (int n = 0; n < barSegments.size(); n++)
            {
                BarSegment barSegment = barSegments.get_Item(n);
                double[] factorRef = {scaleFactor};
                layoutDataPoint(barSegment.getDataPoint(), barSegment.getBasePosition(), barWidth, barDepth, barSegment.getPosition(),
                        barSegment.getSize(), barSegment.getValue(), factorRef, chartLayout);
                scaleFactor = factorRef[0];
            }
            barSegments.clear();
            applyLabelPlacements(elementBoundsList, chartLayout);
            elementBoundsList.clear();
        }
    }

    /**
     * Lays out bars that share one x slot per category, with segments scaled as percentages of
     * each category's total through StackedValues.adjustPercentBarRange; ordering, building and
     * labelling then follow layoutClusteredBars.
     */
    static void layoutBarsAtBase(double crossValue, int categoryCount, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        float right;
        double axisEdge;
        if (chartLayout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
        {
            right = chartLayout.getBaseWall().getRight();
            axisEdge = valAxis.getMaxValue();
        }
        else
        {
            right = chartLayout.getBaseWall().getRight();
            axisEdge = valAxis.getMinValue();
        }
        // axisY here has no base-value term; the same value is passed to the date variant.
        float axisY = right - (float) MathUtil.atan(axisEdge
                / (float) (valAxis.getMaxValue() - valAxis.getMinValue())) * chartLayout.getBaseWall().getScale();
        if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutDateBarsAtBase(axisY, crossValue, chartLayout);
            return;
        }

        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        float barWidth = chartLayout.getBaseWall().computeBarExtent(false, categoryCount, 1);
        float barDepth = chartLayout.getBaseWall().getGap();
        float minGap = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
                * barWidth / 100.0f;
        for (int i = 0; i < categoryCount; i++)
        {
            int sorted;
            if (chartLayout.getClampedRotationY() > 180)
            {
                sorted = categoryCount - 1 - i;
            }
            else
            {
                sorted = i;
            }
            float xPos = chartLayout.getBaseWall().getX() + sorted * catWidth + minGap / 2.0f;
            List<BarSegment> barSegments = new List<BarSegment>();
            for (int idx = 0; idx < seriesList.size(); idx++)
            {
                ChartSeriesAdapter2 series = seriesList.get_Item(idx);
                int seriesIndex = series.getIndex();
                List<DataPoint2> points = series.getPoints();
                int adjIndex;
                if (catAxis.getAxis().isPlotOrderReversed())
                {
                    adjIndex = categoryCount - 1 - sorted;
                }
                else
                {
                    adjIndex = sorted;
                }
                DataPoint2 referencePoint = points.get_Item(adjIndex);
                if (referencePoint != null && !referencePoint.isEmpty())
                {
                    // Categories whose values sum to zero produce no segments, which keeps the
                    // percentage scaling from dividing by zero.
                    double total = StackedValues.getCategoryTotal(seriesList, adjIndex);
                    if (total != 0.0)
                    {
                        double pointValue = referencePoint.getValue();
                        double[] endRef = {pointValue};
                        double[] startRef = {pointValue};
                        boolean visible = StackedValues.adjustPercentBarRange(endRef, startRef, seriesList, idx, adjIndex, total, valAxis);
                        double end = endRef[0];
                        double start = startRef[0];
                        if (visible)
                        {
                            float totalF = (float) total;
                            float segSize = (float) end * 100.0f / totalF / (float) (valAxis.getMaxValue() - valAxis.getMinValue())
                                    * chartLayout.getBaseWall().getScale();
                            float segStart = (float) start * 100.0f / totalF / (float) (valAxis.getMaxValue() - valAxis.getMinValue())
                                    * chartLayout.getBaseWall().getScale();
                            boolean plotOrderReversed = valAxis.getAxis().isPlotOrderReversed();
                            float delta = segStart - segSize;
                            float finalPosition;
                            if (plotOrderReversed)
                            {
                                // Same placement as the other segment layouts: a reversed axis
                                // adds delta, otherwise the size is negated and delta subtracted.
                                finalPosition = delta + axisY;
                            }
                            else
                            {
                                segSize = -segSize;
                                finalPosition = axisY - delta;
                            }
                            insertSortedSegment(end, new BarSegment(referencePoint, xPos, finalPosition, segSize, start), barSegments, valAxis);
                            PointF2 labelPoint = createBarShape(chartLayout, xPos, barWidth, barDepth, finalPosition, segSize).copy();
                            elementBoundsList.addItem(new ElementBounds(seriesIndex, adjIndex, labelPoint.copy()));
                        }
                    }
                }
            }
            double scaleFactor = 1.0;
            for (int n = 0; n < barSegments.size(); n++)
            {
                BarSegment barSegment = barSegments.get_Item(n);
                double[] factorRef = {scaleFactor};
                layoutDataPoint(barSegment.getDataPoint(), barSegment.getBasePosition(), barWidth, barDepth, barSegment.getPosition(),
                        barSegment.getSize(), barSegment.getValue(), factorRef, chartLayout);
                scaleFactor = factorRef[0];
            }
            barSegments.clear();
            applyLabelPlacements(elementBoundsList, chartLayout);
            elementBoundsList.clear();
        }
    }

    /**
     * Lays out bars that each stand in their own series depth row: per point it computes x from
     * the category slot and gap width and a signed height from crossValue, builds the shape
     * through dispatchShapeBuild and places the label at once from createBarSideShape. In 0 to 90
     * and 180 to 270 degrees series form the outer loop; in 90 to 180 and 270 to 360 categories
     * do, which changes the order faces are added.
     */
    static void layoutBarsWithGap(float barStart, double crossValue, int categoryCount, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            // A category axis of type 1 goes to layoutBarsWithDepth, the date-unit form of this
            // method.
            layoutBarsWithDepth(barStart, crossValue, chartLayout);
            return;
        }
        float depthRatio = chartLayout.getBaseScale() / 100.0f;
        float gapDepth = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;
        float gapWidth = (0xFFFF & chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()) / 100.0f;
        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        // Example: catWidth 100 and gap width 150 (1.5) give barWidth 40 and a 60-pixel margin,
        // half on each side, so the bar starts 30 pixels into the slot.
        float barWidth = catWidth / (gapWidth + 1.0f);
        float extraMarginX = barWidth * gapWidth;
        // Bar depth follows the same rule with the base scale: base scale 100, gap depth 150 and
        // catWidth 100 give 40.
        float barDepth = depthRatio * catWidth / (gapDepth + 1.0f);
        if (chartLayout.getClampedRotationY() >= 0 && chartLayout.getClampedRotationY() < 90
                || chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
        {
            for (int j = 0; j < seriesList.size(); j++)
            {
                int series2Index = seriesList.size() - 1 - j;
                if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                int seriesIndex = series.getIndex();
                List<DataPoint2> dataPoints = series.getPoints();
                for (int i = 0; i < categoryCount; i++)
                {
                    int categoryPos;
                    if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                    {
                        categoryPos = categoryCount - 1 - i;
                    }
                    else
                    {
                        categoryPos = i;
                    }
                    float xStart = categoryPos * catWidth + extraMarginX / 2.0f;
                    float xPos = chartLayout.getBaseWall().getX() + xStart;
                    // x was fixed from the slot first; only the point index is mirrored for a
                    // reversed category axis.
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        categoryPos = categoryCount - 1 - categoryPos;
                    }
                    DataPoint2 dataPoint = dataPoints.get_Item(categoryPos);
                    if (dataPoint != null && !dataPoint.isEmpty())
                    {
                        float yPos = (float) DoubleMath.difference(crossValue, valAxis.clampToRange(dataPoint.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yPos = -yPos;
                        }
                        int seriesNum = seriesIndex + 1;
                        // The shape's faces are added to the point before its label anchor is
                        // computed and placed.
                        dispatchShapeBuild(dataPoint, barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), chartLayout);
                        // Only strictly negative heights count as negative for the label offset.
                        boolean isNegative = DoubleMath.difference(yPos, 0.0) < 0.0;
                        PointF2 barSideShape = createBarSideShape(barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), isNegative,
                                chartLayout).copy();
                        // The list holds one bound at a time, so each label is placed right after
                        // its own bar is built.
                        elementBoundsList.clear();
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, categoryPos, barSideShape.copy(), isNegative));
                        applyLabelPlacements(elementBoundsList, chartLayout);
                    }
                }
            }
        }
        else if (chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 180
                || chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
        {
            // In this rotation group categories form the outer loop and series the inner one; 270
            // to 360 degrees visits both in reverse.
            for (int i = 0; i < categoryCount; i++)
            {
                int index;
                if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                {
                    index = categoryCount - 1 - i;
                }
                else
                {
                    index = i;
                }
                for (int j = 0; j < seriesList.size(); j++)
                {
                    int series2Index;
                    if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                    {
                        series2Index = seriesList.size() - 1 - j;
                    }
                    else
                    {
                        series2Index = j;
                    }
                    if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
                    {
                        series2Index = seriesList.size() - 1 - series2Index;
                    }
                    ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                    int seriesIndex = series.getIndex();
                    // x depends only on the category slot; series are separated by depth row, not
                    // by x.
                    float xPos = chartLayout.getBaseWall().getX() + (index * catWidth + extraMarginX / 2.0f);
                    List<DataPoint2> dataPoints = series.getPoints();
                    int tempNumOfPlot;
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        tempNumOfPlot = categoryCount - 1 - index;
                    }
                    else
                    {
                        tempNumOfPlot = index;
                    }
                    DataPoint2 dataPoint = dataPoints.get_Item(tempNumOfPlot);
                    if (dataPoint != null && !dataPoint.isEmpty())
                    {
                        float yPos = (float) DoubleMath.difference(crossValue, valAxis.clampToRange(dataPoint.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yPos = -yPos;
                        }
                        int seriesNum = seriesIndex + 1;
                        dispatchShapeBuild(dataPoint, barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), chartLayout);
                        boolean isNegative = DoubleMath.difference(yPos, 0.0) < 0.0;
                        PointF2 barSideShape = createBarSideShape(barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), isNegative,
                                chartLayout).copy();
                        elementBoundsList.clear();
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, tempNumOfPlot, barSideShape.copy(), isNegative));
                        applyLabelPlacements(elementBoundsList, chartLayout);
                    }
                }
            }
        }
    }

    /**
     * Date-axis form of layoutClusteredBars: slots are counted in base date units and each
     * category is placed by its unit distance from the axis minimum. Segment pixels come straight
     * from adjustBarRange's end and start, without the base-value shift the index-based form
     * applies.
     */
    private static void insertSortedSegmentsDate(float axisY, double crossValue, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        int catStartVal = Operators.castToInt32(catAxis.getMaxValue(), 14);
        int catEndVal = Operators.castToInt32(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        int categoryCount = DateAxisHelper.getUnitsBetween(baseUnitScale, catStartVal, catEndVal, false) + 1;
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        float barWidth = chartLayout.getBaseWall().computeBarExtent(false, categoryCount, 1);
        float barDepth = chartLayout.getBaseWall().getGap();
        float minGap = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
                * barWidth / 100.0f;
        List<Integer> categoryValues = AxisScaleCalculator.toSortValues(chartLayout.getPrimaryCategories(), false);
        int catListLen = categoryValues.size();
        for (int i = 0; i < catListLen; i++)
        {
            int index;
            if (chartLayout.getClampedRotationY() > 180)
            {
                index = catListLen - 1 - i;
            }
            else
            {
                index = i;
            }
            float xPadding = DateAxisHelper.getUnitsBetween(baseUnitScale,
                    DateAxisHelper.toUnitStart(baseUnitScale, categoryValues.get_Item(index).intValue(), false),
                    Operators.castToInt32(catAxis.getMinValue(), 14), false) * catWidth;
            // x is the wall's left, half the gap, and the category's unit offset times catWidth.
            float xPos = chartLayout.getBaseWall().getX() + minGap / 2.0f + xPadding;
            List<BarSegment> barSegments = new List<BarSegment>();
            for (int idx = 0; idx < seriesList.size(); idx++)
            {
                ChartSeriesAdapter2 series = seriesList.get_Item(idx);
                int seriesIndex = series.getIndex();
                List<DataPoint2> points = series.getPoints();
                int adjIndex;
                if (catAxis.getAxis().isPlotOrderReversed())
                {
                    adjIndex = catListLen - 1 - index;
                }
                else
                {
                    adjIndex = index;
                }
                DataPoint2 referencePoint = points.get_Item(adjIndex);
                if (referencePoint != null && !referencePoint.isEmpty())
                {
                    double[] endRef = {referencePoint.getValue()};
                    double[] startRef = {0.0};
                    boolean visible = StackedValues.adjustBarRange(endRef, startRef, seriesList, idx, adjIndex, valAxis.getMaxValue(), valAxis.getMinValue());
                    double end = endRef[0];
                    double start = startRef[0];
                    if (visible)
                    {
                        // Example: on a 0 to 100 axis with scale 300, end 40 and start 10 give
                        // segSize 120, segStart 30 and delta -90.
                        float segSize = (float) end / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        float segStart = (float) start / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        boolean plotOrderReversed = valAxis.getAxis().isPlotOrderReversed();
                        float delta = segStart - segSize;
                        float finalPosition;
                        if (plotOrderReversed)
                        {
                            finalPosition = axisY + delta;
                        }
                        else
                        {
                            finalPosition = axisY - delta;
                            segSize = -segSize;
                        }
                        insertSortedSegment(end, new BarSegment(referencePoint, xPos, finalPosition, segSize, start), barSegments, valAxis);
                        PointF2 labelPoint = createBarShape(chartLayout, xPos, barWidth, barDepth, finalPosition, segSize).copy();
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, adjIndex, labelPoint.copy()));
                    }
                }
            }
            // As in the index-based form, each category starts with a factor of 1 that is threaded
            // through factorRef from segment to segment.
            double scaleFactor = 1.0;
            for (int n = 0; n < barSegments.size(); n++)
            {
                BarSegment barSegment = barSegments.get_Item(n);
                double[] factorRef = {scaleFactor};
                layoutDataPoint(barSegment.getDataPoint(), barSegment.getBasePosition(), barWidth, barDepth, barSegment.getPosition(),
                        barSegment.getSize(), barSegment.getValue(), factorRef, chartLayout);
                scaleFactor = factorRef[0];
            }
            barSegments.clear();
            applyLabelPlacements(elementBoundsList, chartLayout);
            elementBoundsList.clear();
        }
    }

    /**
     * Builds the base and top rings of a round bar in its series' depth row as dictionaries keyed
     * by whole degrees 0 to 360, then lets buildGradientSurface add the faces. Angles 0 to 180 are
     * computed directly, and their mirrors 360 - angle give the other half, with pickOffsetSign
     * putting the two halves on opposite sides of the row depth.
     */
    private static void buildRadialBars(DataPoint2 dataPoint, float baseY, float barHeight, float xPos, float barWidth, float barDepth,
            int seriesNum, int seriesCount, float topRatio, ChartLayout chartLayout)
    {
        float floorY = chartLayout.getBaseWall().getCenterY();
        Dictionary<Integer, PointF2> columnPoints = new Dictionary<Integer, PointF2>();
        Dictionary<Integer, PointF2> columnPoints2 = new Dictionary<Integer, PointF2>();
        // The ring's radius is half the bar width and its centre is the bar's middle x.
        float radius = barWidth / 2.0f;
        float centerX = xPos + radius;
        IChartSeriesCollection seriesCollection = chartLayout.getChart().getChartData().getSeries();
        int angle = 0;
        float gapDepth = (seriesCollection.get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) * barDepth / 100.0f;
        float totalHeight = chartLayout.getBaseWall().getHeight();
        float categoryCount = seriesCount;
        float eachHeight = totalHeight / categoryCount;
        float mid = categoryCount / 2.0f;
        float sequence = chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed() ? seriesCount + 1 - seriesNum : seriesNum;
        boolean isFront;
        if (sequence <= mid && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            isFront = true;
        }
        else
        {
            isFront = false;
        }
        // Row depth as in buildCylinderSegments but set back by half a bar depth instead of a full
        // one; negated for front rows.
        float depthOffset = ((sequence - mid) * eachHeight - gapDepth / 2.0f - barDepth / 2.0f) * 2.0f;
        int backFace;
        int frontFace;
        if (isFront)
        {
            depthOffset = -depthOffset;
            frontFace = 0;
            backFace = 1;
        }
        else
        {
            frontFace = 3;
            backFace = 2;
        }
        // Example: radius 20, centre x 120, angle 60: the base point's x is 120 + 20 * 0.5 = 130,
        // and its depth offset is barDepth * sin 60, about 0.87 * barDepth.
        for (; angle <= 180; angle++)
        {
            double radians = angle * 3.141592653589793 / 180.0;
            float rHeight = (float) (barDepth * MathUtil.sin(radians));
            double center = centerX;
            float currentSeriesYValue = (float) (radius * MathUtil.cos(radians) + center);
            if (currentSeriesYValue <= floorY)
            {
                float currentSeriesHeight = (floorY - currentSeriesYValue) * 2.0f;
                int mirrored = 360 - angle;
                // containsKey keeps the first point for a key: at angle 180 the mirror is also
                // 180, and at angle 0 the mirror is 360, which gives the ring 361 keys.
                if (!columnPoints.containsKey(mirrored))
                {
                    columnPoints.addItem(Integer.valueOf(mirrored),
                            buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(mirrored, isFront, depthOffset, rHeight), frontFace).copy());
                }
                if (!columnPoints.containsKey(angle))
                {
                    columnPoints.addItem(Integer.valueOf(angle),
                            buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(angle, isFront, depthOffset, rHeight), frontFace).copy());
                }
            }
            else
            {
                float currentSeriesHeight = (currentSeriesYValue - floorY) * 2.0f;
                int mirrored = 360 - angle;
                if (!columnPoints.containsKey(mirrored))
                {
                    columnPoints.addItem(Integer.valueOf(mirrored),
                            buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(mirrored, isFront, depthOffset, rHeight), backFace).copy());
                }
                if (!columnPoints.containsKey(angle))
                {
                    columnPoints.addItem(Integer.valueOf(angle),
                            buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(angle, isFront, depthOffset, rHeight), backFace).copy());
                }
            }
            // The top ring uses the radius and depth scaled by topRatio; a ratio of 0 collapses it
            // to the centre x at the row depth.
            float currentSeries2YValue = (float) (center + radius * topRatio * MathUtil.cos(radians));
            float topHeight = (float) (barDepth * topRatio * MathUtil.sin(radians));
            PointF2 pixPoint;
            if (currentSeries2YValue <= floorY)
            {
                float currentSeriesHeight = (floorY - currentSeries2YValue) * 2.0f;
                int mirrored = 360 - angle;
                if (!columnPoints2.containsKey(mirrored))
                {
                    PointF2 pixPoint2 = buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(mirrored, isFront, depthOffset, topHeight), frontFace)
                            .copy();
                    pixPoint2.setY(pixPoint2.getY() + barHeight);
                    columnPoints2.addItem(Integer.valueOf(mirrored), pixPoint2.copy());
                }
                // At angle 180 the key was just added as the mirror, so the loop moves to the next
                // angle.
                if (columnPoints2.containsKey(angle))
                {
                    continue;
                }
                pixPoint = buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(angle, isFront, depthOffset, topHeight), frontFace);
            }
            else
            {
                float currentSeriesHeight = (currentSeries2YValue - floorY) * 2.0f;
                int mirrored = 360 - angle;
                if (!columnPoints2.containsKey(mirrored))
                {
                    PointF2 pixPoint2 = buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(mirrored, isFront, depthOffset, topHeight), backFace)
                            .copy();
                    pixPoint2.setY(pixPoint2.getY() + barHeight);
                    columnPoints2.addItem(Integer.valueOf(mirrored), pixPoint2.copy());
                }
                if (columnPoints2.containsKey(angle))
                {
                    continue;
                }
                pixPoint = buildBarVertex(chartLayout, baseY, currentSeriesHeight, pickOffsetSign(angle, isFront, depthOffset, topHeight), backFace);
            }
            PointF2 pixPoint2 = pixPoint.copy();
            // Top points are moved by barHeight in y after projection.
            pixPoint2.setY(pixPoint2.getY() + barHeight);
            columnPoints2.addItem(Integer.valueOf(angle), pixPoint2.copy());
        }
        buildGradientSurface(dataPoint, columnPoints, columnPoints2, barHeight);
    }

    /**
     * Builds base and top rings for a round bar at zero series depth: the base ring's radius and
     * depth are scaled by startRatio, the top ring's by endRatio, and buildGradientSurface adds
     * the faces. The mirrored key 360 - i takes corner 0 or 1 and key i corner 3 or 2, the front
     * and back corners of the same quad, so the two halves fall on either side in depth.
     */
    private static void buildRadialSegments(DataPoint2 segmentDataPoint, ChartLayout chartLayout, float xPos, float barWidth, float barDepth,
            float baseY, float barHeight, float endRatio, float startRatio)
    {
        float floorY = chartLayout.getBaseWall().getCenterY();
        Dictionary<Integer, PointF2> columnPoints = new Dictionary<Integer, PointF2>();
        Dictionary<Integer, PointF2> columnPoints2 = new Dictionary<Integer, PointF2>();
        float centerX = xPos + barWidth / 2.0f;
        for (int i = 0; i <= 180; i++)
        {
            double angle = i * 3.141592653589793 / 180.0;
            float rHeight = (float) (barDepth * MathUtil.sin(angle));
            double center = centerX;
            // Example: barWidth 40, startRatio 0.5, angle 0: x is the centre + 10; at angle 90 it
            // is the centre, with the full scaled depth.
            float currentSeriesYValue = (float) (barWidth * startRatio / 2.0f * MathUtil.cos(angle) + center);
            if (currentSeriesYValue <= floorY)
            {
                float currentSeriesHeight = (floorY - currentSeriesYValue) * 2.0f;
                int mirrored = 360 - i;
                if (!columnPoints.containsKey(mirrored))
                {
                    columnPoints.addItem(Integer.valueOf(mirrored), buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * startRatio, 0).copy());
                }
                if (!columnPoints.containsKey(i))
                {
                    columnPoints.addItem(Integer.valueOf(i), buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * startRatio, 3).copy());
                }
            }
            else
            {
                float currentSeriesHeight = (currentSeriesYValue - floorY) * 2.0f;
                int mirrored = 360 - i;
                if (!columnPoints.containsKey(mirrored))
                {
                    columnPoints.addItem(Integer.valueOf(mirrored), buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * startRatio, 1).copy());
                }
                if (!columnPoints.containsKey(i))
                {
                    columnPoints.addItem(Integer.valueOf(i), buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * startRatio, 2).copy());
                }
            }
            float currentSeries2YValue = (float) (center + barWidth * endRatio / 2.0f * MathUtil.cos(angle));
            if (currentSeries2YValue <= floorY)
            {
                float currentSeriesHeight = (floorY - currentSeries2YValue) * 2.0f;
                int mirrored = 360 - i;
                if (!columnPoints2.containsKey(mirrored))
                {
                    PointF2 pixPoint2 = buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * endRatio, 0).copy();
                    pixPoint2.setY(pixPoint2.getY() + barHeight);
                    columnPoints2.addItem(Integer.valueOf(mirrored), pixPoint2.copy());
                }
                if (!columnPoints2.containsKey(i))
                {
                    PointF2 pixPoint2 = buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * endRatio, 3).copy();
                    pixPoint2.setY(pixPoint2.getY() + barHeight);
                    columnPoints2.addItem(Integer.valueOf(i), pixPoint2.copy());
                }
            }
            else
            {
                float currentSeriesHeight = (currentSeries2YValue - floorY) * 2.0f;
                int mirrored = 360 - i;
                if (!columnPoints2.containsKey(mirrored))
                {
                    PointF2 pixPoint2 = buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * endRatio, 1).copy();
                    pixPoint2.setY(pixPoint2.getY() + barHeight);
                    columnPoints2.addItem(Integer.valueOf(mirrored), pixPoint2.copy());
                }
                if (!columnPoints2.containsKey(i))
                {
                    PointF2 pixPoint2 = buildBarVertex(chartLayout, baseY, currentSeriesHeight, rHeight * endRatio, 2).copy();
                    pixPoint2.setY(pixPoint2.getY() + barHeight);
                    columnPoints2.addItem(Integer.valueOf(i), pixPoint2.copy());
                }
            }
        }
        buildGradientSurface(segmentDataPoint, columnPoints, columnPoints2, barHeight);
    }

    /**
     * The struct has no fields, so there is nothing to compare and any two instances match.
     */
    private boolean isSameAs(BarChartLayout other)
    {
        return true;
    }

    /**
     * Date-axis form of layoutBarsWithGap: slots are counted in base date units between the axis
     * ends and each category is placed by its unit distance from the axis minimum. Loop order by
     * rotation band, per-bar shape building and immediate label placement follow the index-based
     * form.
     */
    private static void layoutBarsWithDepth(float barStart, double crossValue, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        AxisLayout serAxis = chartLayout.getSeriesAxis2();
        float depthRatio = chartLayout.getBaseScale() / 100.0f;
        float gapDepth = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;
        float gapWidth = (0xFFFF & chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()) / 100.0f;
        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        int catStartVal = Operators.castToInt32(catAxis.getMaxValue(), 14);
        int catEndVal = Operators.castToInt32(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        // catListLen here is the slot count, while valueCount, the number of actual categories,
        // bounds the loops.
        int catListLen = DateAxisHelper.getUnitsBetween(baseUnitScale, catStartVal, catEndVal, false) + 1;
        float catWidth = chartLayout.getBaseWall().getWidth() / catListLen;
        float barWidth = catWidth / (gapWidth + 1.0f);
        float extraMarginX = barWidth * gapWidth;
        float barDepth = depthRatio * catWidth / (gapDepth + 1.0f);
        List<Integer> categoryValues = AxisScaleCalculator.toSortValues(chartLayout.getPrimaryCategories(), false);
        int valueCount = categoryValues.size();
        if (chartLayout.getClampedRotationY() >= 0 && chartLayout.getClampedRotationY() < 90
                || chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
        {
            for (int j = 0; j < seriesList.size(); j++)
            {
                int series2Index = seriesList.size() - 1 - j;
                if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                if (serAxis.getAxis().isPlotOrderReversed())
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                int seriesIndex = series.getIndex();
                List<DataPoint2> dataPoints = series.getPoints();
                for (int i = 0; i < valueCount; i++)
                {
                    int categoryPos;
                    if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                    {
                        categoryPos = valueCount - 1 - i;
                    }
                    else
                    {
                        categoryPos = i;
                    }
                    // Example: a category 3 units after the axis minimum with catWidth 50 gives
                    // xStart 150, before the half margin is added.
                    float xStart = DateAxisHelper.getUnitsBetween(baseUnitScale,
                            DateAxisHelper.toUnitStart(baseUnitScale, categoryValues.get_Item(categoryPos).intValue(), false),
                            Operators.castToInt32(catAxis.getMinValue(), 14), false) * catWidth;
                    float xPos = chartLayout.getBaseWall().getX() + xStart + extraMarginX / 2.0f;
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        categoryPos = valueCount - 1 - categoryPos;
                    }
                    DataPoint2 dataPoint = dataPoints.get_Item(categoryPos);
                    if (dataPoint != null && !dataPoint.isEmpty())
                    {
                        float yPos = (float) DoubleMath.difference(crossValue, valAxis.clampToRange(dataPoint.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yPos = -yPos;
                        }
                        int seriesNum = seriesIndex + 1;
                        dispatchShapeBuild(dataPoint, barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), chartLayout);
                        boolean isNegative = DoubleMath.difference(yPos, 0.0) < 0.0;
                        PointF2 barSideShape = createBarSideShape(barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), isNegative,
                                chartLayout).copy();
                        elementBoundsList.clear();
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, categoryPos, barSideShape.copy(), isNegative));
                        applyLabelPlacements(elementBoundsList, chartLayout);
                    }
                }
            }
        }
        else if (chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 180
                || chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
        {
            for (int i = 0; i < valueCount; i++)
            {
                int index;
                if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                {
                    index = valueCount - 1 - i;
                }
                else
                {
                    index = i;
                }
                // categoryPos holds a pixel offset here, the category's unit distance times
                // catWidth.
                float categoryPos = DateAxisHelper.getUnitsBetween(baseUnitScale,
                        DateAxisHelper.toUnitStart(baseUnitScale, categoryValues.get_Item(index).intValue(), false),
                        Operators.castToInt32(catAxis.getMinValue(), 14), false) * catWidth;
                float xPos = extraMarginX / 2.0f + (chartLayout.getBaseWall().getX() + categoryPos);
                for (int j = 0; j < seriesList.size(); j++)
                {
                    int series2Index;
                    if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                    {
                        series2Index = seriesList.size() - 1 - j;
                    }
                    else
                    {
                        series2Index = j;
                    }
                    if (serAxis.getAxis().isPlotOrderReversed())
                    {
                        series2Index = seriesList.size() - 1 - series2Index;
                    }
                    ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                    int seriesIndex = series.getIndex();
                    List<DataPoint2> dataPoints = series.getPoints();
                    int tempNumOfPlot;
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        tempNumOfPlot = valueCount - 1 - index;
                    }
                    else
                    {
                        tempNumOfPlot = index;
                    }
                    DataPoint2 dataPoint = dataPoints.get_Item(tempNumOfPlot);
                    if (dataPoint != null && !dataPoint.isEmpty())
                    {
                        float yPos = (float) DoubleMath.difference(crossValue, valAxis.clampToRange(dataPoint.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yPos = -yPos;
                        }
                        int seriesNum = seriesIndex + 1;
                        dispatchShapeBuild(dataPoint, barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), chartLayout);
                        boolean isNegative = DoubleMath.difference(yPos, 0.0) < 0.0;
                        PointF2 barSideShape = createBarSideShape(barStart, yPos, xPos, barWidth, barDepth, seriesNum, seriesList.size(), isNegative,
                                chartLayout).copy();
                        elementBoundsList.clear();
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, tempNumOfPlot, barSideShape.copy(), isNegative));
                        applyLabelPlacements(elementBoundsList, chartLayout);
                    }
                }
            }
        }
    }

    /**
     * Date-axis form of layoutStackedBars: the slot width comes from catAxis.getCategoryCount and
     * each category's x from its unit distance to the axis minimum, moved half a slot when points
     * sit between categories.
     */
    private static void layoutStackedDateBars(float baseY, double crossValue, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        float depthRatio = chartLayout.getBaseScale() / 100.0f;
        float gapDepth = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;
        List<ElementBounds> elementBoundsList = new List<ElementBounds>();
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        int categoryCount = catAxis.getCategoryCount();
        boolean crossesBetween;
        if (!catAxis.isBetweenCategories() && !chartLayout.getChart().hasDataTable())
        {
            crossesBetween = false;
        }
        else
        {
            crossesBetween = true;
        }
        float catWidth = chartLayout.getBaseWall().getWidth() / categoryCount;
        // Depth follows the same rule as the index-based form, with catWidth as the slot width.
        float depth = depthRatio * catWidth / (gapDepth + 1.0f);
        List<BarShapeData> shapes = new List<BarShapeData>();
        List<Integer> categoryValues = AxisScaleCalculator.toSortValues(chartLayout.getPrimaryCategories(), false);
        int catListLen = categoryValues.size();
        if (chartLayout.getClampedRotationY() >= 0 && chartLayout.getClampedRotationY() < 90
                || chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
        {
            for (int j = 0; j < seriesList.size(); j++)
            {
                int series2Index = seriesList.size() - 1 - j;
                if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                int seriesIndex = series.getIndex();
                List<DataPoint2> dataPoints = series.getPoints();
                for (int i = 0; i < catListLen; i++)
                {
                    int categoryPos;
                    if (chartLayout.getClampedRotationY() >= 180 && chartLayout.getClampedRotationY() < 270)
                    {
                        categoryPos = catListLen - 1 - i;
                    }
                    else
                    {
                        categoryPos = i;
                    }
                    float xStart = DateAxisHelper.getUnitsBetween(baseUnitScale,
                            DateAxisHelper.toUnitStart(baseUnitScale, categoryValues.get_Item(categoryPos).intValue(), false),
                            Operators.castToInt32(catAxis.getMinValue(), 14), false) * catWidth;
                    float xPos = chartLayout.getBaseWall().getX() + xStart;
                    if (crossesBetween)
                    {
                        xPos += catWidth / 2.0f;
                    }
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        categoryPos = catListLen - 1 - categoryPos;
                    }
                    DataPoint2 point = dataPoints.get_Item(categoryPos);
                    if (point != null && !point.isEmpty())
                    {
                        float yPos = (float) (crossValue - valAxis.clampToRange(point.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        if (valAxis.getAxis().isPlotOrderReversed())
                        {
                            yPos = -yPos;
                        }
                        int seriesNum = seriesIndex + 1;
                        BarShapeData shape = new BarShapeData(point, createPolyhedronBarShape(baseY, yPos, xPos, depth, seriesNum, seriesList.size(), chartLayout));
                        shapes.addItem(shape);
                        int labelVertex = chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 270 ? 1 : 0;
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, categoryPos, shape.getVertices()[labelVertex].copy()));
                    }
                    else
                    {
                        // A null entry keeps the category's place so connectSegments does not join
                        // across the gap.
                        shapes.addItem(null);
                    }
                }
                connectSegments(chartLayout, shapes);
                shapes.clear();
                applyLabelPlacements(elementBoundsList, chartLayout);
                elementBoundsList.clear();
            }
        }
        else if (chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 180
                || chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
        {
            for (int j = 0; j < seriesList.size(); j++)
            {
                int series2Index;
                if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                {
                    series2Index = seriesList.size() - 1 - j;
                }
                else
                {
                    series2Index = j;
                }
                if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    series2Index = seriesList.size() - 1 - series2Index;
                }
                ChartSeriesAdapter2 series = seriesList.get_Item(series2Index);
                int seriesIndex = series.getIndex();
                List<DataPoint2> dataPoints = series.getPoints();
                for (int i = 0; i < catListLen; i++)
                {
                    int categoryPos;
                    if (chartLayout.getClampedRotationY() >= 270 && chartLayout.getClampedRotationY() < 360)
                    {
                        categoryPos = catListLen - 1 - i;
                    }
                    else
                    {
                        categoryPos = i;
                    }
                    float xStart = DateAxisHelper.getUnitsBetween(baseUnitScale,
                            DateAxisHelper.toUnitStart(baseUnitScale, categoryValues.get_Item(categoryPos).intValue(), false),
                            Operators.castToInt32(catAxis.getMinValue(), 14), false) * catWidth;
                    float xPos = chartLayout.getBaseWall().getX() + xStart;
                    if (crossesBetween)
                    {
                        xPos += catWidth / 2.0f;
                    }
                    if (catAxis.getAxis().isPlotOrderReversed())
                    {
                        categoryPos = catListLen - 1 - categoryPos;
                    }
                    DataPoint2 point = dataPoints.get_Item(categoryPos);
                    if (point != null && !point.isEmpty())
                    {
                        float yPos = (float) (crossValue - valAxis.clampToRange(point.getValue()))
                                / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chartLayout.getBaseWall().getScale();
                        // The sign for a reversed value axis is applied into a separate barHeight;
                        // the value passed on is the same as in the other group.
                        float barHeight = valAxis.getAxis().isPlotOrderReversed() ? -yPos : yPos;
                        int seriesNum = seriesIndex + 1;
                        BarShapeData shape = new BarShapeData(point, createPolyhedronBarShape(baseY, barHeight, xPos, depth, seriesNum, seriesList.size(), chartLayout));
                        shapes.addItem(shape);
                        int labelVertex = chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 270 ? 1 : 0;
                        elementBoundsList.addItem(new ElementBounds(seriesIndex, categoryPos, shape.getVertices()[labelVertex].copy()));
                    }
                }
                connectSegments(chartLayout, shapes);
                shapes.clear();
                applyLabelPlacements(elementBoundsList, chartLayout);
                elementBoundsList.clear();
            }
        }
    }

    /**
     * Both clone forms return a new instance through deepCopy.
     */
    @Override
    public Object Clone()
    {
        return deepCopy();
    }

    /**
     * A target that is not a BarChartLayout throws ClassCastException; copyInto then has nothing
     * to copy.
     */
    @Override
    public void CloneTo(Object target)
    {
        copyInto((BarChartLayout) target);
    }

    /**
     * Routed to deepCopy, so Object.clone is not called.
     */
    @Override
    public Object clone()
    {
        return deepCopy();
    }

    /**
     * A fresh instance is enough because there is no state to carry over.
     */
    public BarChartLayout deepCopy()
    {
        BarChartLayout clone = new BarChartLayout();
        copyInto(clone);
        return clone;
    }

    /**
     * Empty because the struct declares no instance fields.
     */
    public void copyInto(BarChartLayout copy)
    {
    }

    /**
     * Null and other types are unequal, the same reference is equal, and any other BarChartLayout
     * is judged by isSameAs.
     */
    @Override
    public boolean equals(Object o)
    {
        if (ObjectComparer.referenceEquals(null, o))
        {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, o))
        {
            return true;
        }
        if (!(o instanceof BarChartLayout))
        {
            return false;
        }
        return isSameAs((BarChartLayout) o);
    }
}
