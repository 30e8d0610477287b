/*
 * Draws chart grid lines onto the base wall rectangle held by a ChartLayout, one LineGeometry
 * segment at a time, and hands each segment to the axis layout's drawMajorGridLinesPath or
 * drawMinorGridLinesPath with depth and z-offset arguments. renderGridLines is the entry point.
 * For each axis it chooses lines that run across the wall (renderWallGridLines) or lines that run
 * up it (renderAxisGridLines), swaps that choice for bar charts, and sends the second series axis
 * to renderBackWallGridLines. Each helper converts the axis range and units, returns early when no
 * line kind is enabled with a positive unit, and derives a depth from the chart's 3-D rotation and
 * the first series' gap depth. It then steps a value from the axis minimum to the maximum and maps
 * it linearly onto the wall. Each geometry is disposed in a finally block, so a failing draw call
 * still releases it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;

/**
 * Renders grid lines for chart axes.
 */
class ChartGridLineRenderer {

    /** Renders grid lines for the chart. */
    static void renderGridLines(ChartLayout layout) {
        // Chart types reported as having no grid lines draw nothing, and no axis is read.
        if (ChartStateChecker.hasNoGridLines(layout.getChart().getType())) {
            return;
        }

        // For bar charts the cross axis gets vertical lines through renderAxisGridLines and the
        // primary axis gets horizontal lines through renderWallGridLines; other charts use the
        // reverse pairing.
        boolean isBar = ChartTypeCharacterizer.isChartTypeBar(layout.getChart().getType());
        // An axis is skipped when its layout holds no axis object, so the remaining axes still
        // render.
        if (layout.getPrimaryCrossAxis().getAxis() != null) {
            AxisLayout axis = layout.getPrimaryCrossAxis();
            if (!isBar) {
                renderWallGridLines(layout, axis);
            } else {
                renderAxisGridLines(layout, axis);
            }
        }
        if (layout.getPrimaryAxis().getAxis() != null) {
            if (!isBar) {
                renderAxisGridLines(layout, layout.getPrimaryAxis());
            } else {
                renderWallGridLines(layout, layout.getPrimaryAxis());
            }
        }
        // The second series axis only goes to the back-wall renderer, which itself draws nothing
        // unless the orientation is 4.
        if (layout.getSeriesAxis2().getAxis() != null) {
            renderBackWallGridLines(layout, layout.getSeriesAxis2());
        }
    }

    // Private helpers
    private static void renderWallGridLines(ChartLayout layout, AxisLayout axisLayout) {
        // Draws horizontal grid lines across the base wall, one per major or minor step from the
        // scaled minimum to the scaled maximum, plus a short stub at one side edge drawn with the
        // negative depth argument. Range and units are narrowed to float, so the loop accumulates
        // in float.
        float scaledMax = (float) axisLayout.getScaledMaxValue();
        float scaledMin = (float) axisLayout.getScaledMinValue();

        // On a logarithmic axis the unit is converted with toLogValue so it steps in the same
        // scaled space as the min and max; otherwise it is used as is.
        float majorUnit = (float) (axisLayout.getAxis().isLogarithmic()
                ? axisLayout.toLogValue(axisLayout.getMajorUnit())
                : axisLayout.getMajorUnit());
        float minorUnit = (float) (axisLayout.getAxis().isLogarithmic()
                ? axisLayout.toLogValue(axisLayout.getMinorUnit())
                : axisLayout.getMinorUnit());

        // Nothing is drawn, and no rotation or series data is read, unless major or minor lines
        // are enabled with a strictly positive unit; a zero unit would keep the loop variable from
        // ever advancing.
        if (!((axisLayout.getAxis().getShowMajorGridLines() && majorUnit > 0)
                || (axisLayout.getAxis().getShowMinorGridLines() && minorUnit > 0))) {
            return;
        }

        IRotation3D r = layout.getChart().getRotation3D();
        // Masking with 0xffff reads the rotation as an unsigned 16-bit value in 0..65535; below
        // 180 the side stubs go on the wall's left edge, otherwise on the right.
        int rotY = r.getRotationY() & 0xffff;
        // Depth is the wall depth scaled by the depth percentage, then enlarged by the gap-depth
        // percentage of the first series' group, i.e. depth * (1 + gap/100); wall depth 100, depth
        // percent 100 and gap 150 give 100 + 1.5 * 100 = 250. This needs at least one series in
        // the chart data.
        float depth = layout.getBaseWall().getDepth() * ((float) (r.getDepthPercents() & 0xffff) / 100.0f);
        int gapDepthPercentage = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff;
        depth += ((float) gapDepthPercentage / 100.0f) * depth;
        // With right-angle axes the lines sit at z offset 0; otherwise they are pushed back by the
        // full depth.
        float zOffset = layout.getChart().getRotation3D().getRightAngleAxes() ? 0 : -depth;

        // yFactor maps one data unit to wall height, and values move from y toward y - height as
        // they grow: with y 300, height 200, min 0 and max 100, yFactor is 2 and v 25 lands at
        // yPos 250.
        float dataRange = scaledMax - scaledMin;
        float x = layout.getBaseWall().getX();
        float y = layout.getBaseWall().getY();
        float width = layout.getBaseWall().getWidth();
        float yFactor = layout.getBaseWall().getHeight() / dataRange;

        if (axisLayout.getAxis().getShowMajorGridLines() && majorUnit > 0) {
            // The first line is at the minimum itself, and the maximum is included when the float
            // steps reach it exactly.
            for (float v = scaledMin; v <= scaledMax; v += majorUnit) {
                float xPos1 = x;
                float xPos2 = x + width;
                float yPos = y - yFactor * (v - scaledMin);
                LineGeometry line = new LineGeometry();
                try {
                    line.addLine(xPos1, yPos, xPos2, yPos);
                    axisLayout.drawMajorGridLinesPath(line, 0, zOffset);
                } finally {
                    line.dispose();
                }

                // The stub goes on the left edge when rotY is below 180, otherwise on the right
                // edge. It is only 0.01 wide and is passed -depth where the front line passed 0.
                xPos1 = (rotY < 180) ? xPos1 : xPos2;
                LineGeometry depthLine = new LineGeometry();
                try {
                    depthLine.addLine(xPos1, yPos, xPos1 + 0.01f, yPos);
                    axisLayout.drawMajorGridLinesPath(depthLine, -depth, zOffset);
                } finally {
                    depthLine.dispose();
                }
            }
        }

        // Minor lines repeat the major pattern with minorUnit, also starting at the minimum, so
        // they overlap major lines wherever the two step sequences meet.
        if (axisLayout.getAxis().getShowMinorGridLines() && minorUnit > 0) {
            for (float v = scaledMin; v <= scaledMax; v += minorUnit) {
                float yPos = y - yFactor * (v - scaledMin);
                float xPos1 = x + width;
                LineGeometry line = new LineGeometry();
                try {
                    line.addLine(x, yPos, xPos1, yPos);
                    axisLayout.drawMinorGridLinesPath(line, 0, zOffset);
                } finally {
                    line.dispose();
                }

                // Unlike the major stub, this 0.01 stub is vertical, running from yPos + 0.01 to
                // yPos at the chosen edge.
                xPos1 = (rotY < 180) ? x : xPos1;
                LineGeometry depthLine = new LineGeometry();
                try {
                    depthLine.addLine(xPos1, yPos + 0.01f, xPos1, yPos);
                    axisLayout.drawMinorGridLinesPath(depthLine, -depth, zOffset);
                } finally {
                    depthLine.dispose();
                }
            }
        }
    }

    /**
     * Draws, at evenly spaced depths, a line up one side edge of the wall plus a line along its y
     * edge, so each step marks a depth position rather than a height. Depth is derived as in
     * renderWallGridLines, but no right-angle adjustment applies here.
     */
    private static void renderBackWallGridLines(ChartLayout layout, AxisLayout axisLayout) {
        // back-wall lines are drawn only for axis orientation 4
        if (axisLayout.getAxisOrientation() != 4) {
            return;
        }

        float scaledMax = (float) axisLayout.getScaledMaxValue();
        float scaledMin = (float) axisLayout.getScaledMinValue();

        float majorUnit = (float) (axisLayout.getAxis().isLogarithmic()
                ? axisLayout.toLogValue(axisLayout.getMajorUnit())
                : axisLayout.getMajorUnit());
        float minorUnit = (float) (axisLayout.getAxis().isLogarithmic()
                ? axisLayout.toLogValue(axisLayout.getMinorUnit())
                : axisLayout.getMinorUnit());

        if (!((axisLayout.getAxis().getShowMajorGridLines() && majorUnit > 0)
                || (axisLayout.getAxis().getShowMinorGridLines() && minorUnit > 0))) {
            return;
        }

        IRotation3D r = layout.getChart().getRotation3D();
        // rotY is kept as a float but holds the same unsigned 16-bit rotation, and it picks the
        // left or right edge.
        float rotY = r.getRotationY() & 0xffff;
        float depth = layout.getBaseWall().getDepth() * ((float) (r.getDepthPercents() & 0xffff) / 100.0f);
        int gapDepthPercentage = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff;
        depth += ((float) gapDepthPercentage / 100.0f) * depth;

        float dataRange = scaledMax - scaledMin;
        float x1 = layout.getBaseWall().getX();
        // y1 is the wall's y minus its height and y2 is its y, so the side lines span the full
        // wall height.
        float y1 = layout.getBaseWall().getY() - layout.getBaseWall().getHeight();
        float x2 = layout.getBaseWall().getX() + layout.getBaseWall().getWidth();
        float y2 = layout.getBaseWall().getY();

        if (axisLayout.getAxis().getShowMajorGridLines() && majorUnit > 0) {
            for (float v = scaledMin; v <= scaledMax; v += majorUnit) {
                // Each value's z offset is proportional to its place in the range: with depth 250,
                // min 0, max 100 and v 40, zOffset is 250 * 40 / 100 = 100. The minimum sits at 0
                // and the maximum reaches the full depth.
                float zOffset = (depth * (v - scaledMin)) / dataRange;
                LineGeometry line = new LineGeometry();
                try {
                    // Below 180 the side line runs along the left edge x1, otherwise along the
                    // right edge x2.
                    if (rotY < 180.0f) {
                        line.addLine(x1, y1, x1, y2);
                    } else {
                        line.addLine(x2, y1, x2, y2);
                    }
                    axisLayout.drawMajorGridLinesPath(line, 0, zOffset);
                } finally {
                    line.dispose();
                }

                // The second line spans the full wall width at the same z offset, so with the side
                // line it forms an L at that depth.
                LineGeometry bottomLine = new LineGeometry();
                try {
                    bottomLine.addLine(x1, y2, x2, y2);
                    axisLayout.drawMajorGridLinesPath(bottomLine, 0, zOffset);
                } finally {
                    bottomLine.dispose();
                }
            }
        }

        if (axisLayout.getAxis().getShowMinorGridLines() && minorUnit > 0) {
            for (float v = scaledMin; v <= scaledMax; v += minorUnit) {
                // Same proportion as in the major case, computed through double before narrowing
                // back to float.
                float zOffset1 = (float) ((double) (v - scaledMin) * depth) / dataRange;
                LineGeometry line = new LineGeometry();
                try {
                    if (rotY < 180.0f) {
                        line.addLine(x1, y1, x1, y2);
                    } else {
                        line.addLine(x2, y1, x2, y2);
                    }
                    axisLayout.drawMinorGridLinesPath(line, 0, zOffset1);
                } finally {
                    line.dispose();
                }

                LineGeometry bottomLine = new LineGeometry();
                try {
                    bottomLine.addLine(x1, y2, x2, y2);
                    axisLayout.drawMinorGridLinesPath(bottomLine, 0, zOffset1);
                } finally {
                    bottomLine.dispose();
                }
            }
        }
    }

    /**
     * Draws vertical grid lines spread across the wall's width, each from y to y - height, with a
     * horizontal stub at y drawn with -depth. It works in double. On a date axis it steps and
     * measures values in calendar units through DateAxisHelper instead of plain arithmetic.
     */
    private static void renderAxisGridLines(ChartLayout layout, AxisLayout axisLayout) {
        double scaledMax = axisLayout.getScaledMaxValue();
        double scaledMin = axisLayout.getScaledMinValue();

        double majorUnit = axisLayout.getAxis().isLogarithmic()
                ? axisLayout.toLogValue(axisLayout.getMajorUnit())
                : axisLayout.getMajorUnit();
        // minorUnit passes through a float cast, so it carries float precision even though the
        // variable is double.
        double minorUnit = (float) (axisLayout.getAxis().isLogarithmic()
                ? axisLayout.toLogValue(axisLayout.getMinorUnit())
                : axisLayout.getMinorUnit());

        if (!((axisLayout.getAxis().getShowMajorGridLines() && majorUnit > 0)
                || (axisLayout.getAxis().getShowMinorGridLines() && minorUnit > 0))) {
            return;
        }

        IRotation3D r = layout.getChart().getRotation3D();
        float depth = layout.getBaseWall().getDepth() * ((float) (r.getDepthPercents() & 0xffff) / 100.0f);
        int gapDepthPercentage = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff;
        depth += ((float) gapDepthPercentage / 100.0f) * depth;
        float zOffset = layout.getChart().getRotation3D().getRightAngleAxes() ? 0 : -depth;

        int baseUnitScale = axisLayout.getAxis().getBaseUnitScale();

        // orientation 0 with category axis type 1 is measured in base time units
        double dataRange;
        if (axisLayout.getAxisOrientation() == 0
                && axisLayout.getAxis().getCategoryAxisType() == 1) {
            // The range counts base units between min and max plus one, so the last unit gets its
            // own slot: a span 10 units apart gives 11, and a wall 330 wide then gives xFactor 30.
            dataRange = DateAxisHelper.getUnitsBetween(baseUnitScale,
                    TypeChecker.toInt(Double.valueOf(scaledMax), 14),
                    TypeChecker.toInt(Double.valueOf(scaledMin), 14), false) + 1.0;
        } else {
            // Otherwise the range is plain max minus min: min 0, max 100 and width 300 give
            // xFactor 3.
            dataRange = scaledMax - scaledMin;
        }
        float x = layout.getBaseWall().getX();
        float y = layout.getBaseWall().getY();
        float xFactor = layout.getBaseWall().getWidth() / (float) dataRange;
        float height = layout.getBaseWall().getHeight();

        if (axisLayout.getAxis().getShowMajorGridLines() && majorUnit > 0) {
            // On a date axis the first major line is one major step after the minimum, found by
            // addUnits in the axis's major unit scale, so no major line is drawn at the minimum;
            // other axes start at the minimum.
            double v = scaledMin;
            if (axisLayout.getAxisOrientation() == 0
                    && axisLayout.getAxis().getCategoryAxisType() == 1) {
                v = DateAxisHelper.addUnits(
                        axisLayout.getAxis().getBaseUnitScale(),
                        axisLayout.getMajorUnitScale(),
                        TypeChecker.toInt(majorUnit, 14),
                        TypeChecker.toInt(scaledMin, 14),
                        false);
            }

            // Both branches of the condition require v <= scaledMax, so the loop runs exactly
            // while v does not pass the maximum.
            while (v <= scaledMax
                    || (axisLayout.getAxisOrientation() == 0
                            && axisLayout.getAxis().getCategoryAxisType() == 1
                            && v <= scaledMax)) {
                double diff;
                if (axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1) {
                    // On a date axis the x offset is the count of base units from the minimum, not
                    // the raw difference; with xFactor 30, a line three units in lands at x + 90.
                    diff = DateAxisHelper.getUnitsBetween(
                            baseUnitScale,
                            TypeChecker.toInt(Double.valueOf(v), 14),
                            TypeChecker.toInt(Double.valueOf(scaledMin), 14),
                            false);
                } else {
                    diff = v - scaledMin;
                }
                // On other axes, with x 50 and xFactor 3, v 20 lands at xPos 110.
                float xPos = (float) (x + xFactor * diff);
                LineGeometry line = new LineGeometry();
                try {
                    line.addLine(xPos, y, xPos, y - height);
                    axisLayout.drawMajorGridLinesPath(line, 0, zOffset);
                } finally {
                    line.dispose();
                }

                float depthX = xPos;
                float depthY = y;
                // The stub's length is the major grid line width when a line format exists and its
                // width is not NaN; otherwise it falls back to 0.01.
                float depthW = (axisLayout.getAxis().getMajorGridLinesFormat().getLine() != null
                        && !FloatingPointChecks.isNaN(
                        axisLayout.getAxis().getMajorGridLinesFormat().getLine().getWidth()))
                        ? (float) axisLayout.getAxis().getMajorGridLinesFormat().getLine().getWidth()
                        : 0.01f;

                LineGeometry depthLine = new LineGeometry();
                try {
                    depthLine.addLine(depthX, depthY, depthW + depthX, depthY);
                    axisLayout.drawMajorGridLinesPath(depthLine, -depth, zOffset);
                } finally {
                    depthLine.dispose();
                }

                // Advancing follows the same rule as the start value: date steps use the major
                // unit scale, and plain steps add majorUnit.
                if (axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1) {
                    v = DateAxisHelper.addUnits(
                            axisLayout.getAxis().getBaseUnitScale(),
                            axisLayout.getMajorUnitScale(),
                            TypeChecker.toInt(majorUnit, 14),
                            TypeChecker.toInt(v, 14),
                            false);
                } else {
                    v += majorUnit;
                }
            }
        }

        if (axisLayout.getAxis().getShowMinorGridLines() && minorUnit > 0) {
            // Minor lines start one minor step above the minimum on every axis, so none is drawn
            // at the minimum; on a date axis that step comes from addUnits in the minor unit
            // scale.
            double v = scaledMin + minorUnit;
            if (axisLayout.getAxisOrientation() == 0
                    && axisLayout.getAxis().getCategoryAxisType() == 1) {
                v = DateAxisHelper.addUnits(
                        axisLayout.getAxis().getBaseUnitScale(),
                        axisLayout.getMinorUnitScale(),
                        TypeChecker.toInt(minorUnit, 14),
                        TypeChecker.toInt(scaledMin, 14),
                        false);
            }

            while (v <= scaledMax
                    || (axisLayout.getAxisOrientation() == 0
                            && axisLayout.getAxis().getCategoryAxisType() == 1
                            && v <= scaledMax)) {
                double diff;
                if (axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1) {
                    diff = DateAxisHelper.getUnitsBetween(
                            baseUnitScale,
                            TypeChecker.toInt(Double.valueOf(v), 14),
                            TypeChecker.toInt(Double.valueOf(scaledMin), 14),
                            false);
                } else {
                    diff = v - scaledMin;
                }
                float xPos = (float) (x + xFactor * diff);
                LineGeometry line = new LineGeometry();
                try {
                    line.addLine(xPos, y, xPos, y - height);
                    axisLayout.drawMinorGridLinesPath(line, 0, zOffset);
                } finally {
                    line.dispose();
                }

                float depthX = xPos;
                float depthY = y;
                // As in the major case, this width is used when a line is present and its width
                // is not NaN.
                float depthW = (axisLayout.getAxis().getMinorGridLinesFormat().getLine() != null
                        && !FloatingPointChecks.isNaN(
                        axisLayout.getAxis().getMinorGridLinesFormat().getLine().getWidth()))
                        ? (float) axisLayout.getAxis().getMinorGridLinesFormat().getLine().getWidth()
                        : 0.01f;

                LineGeometry depthLine = new LineGeometry();
                try {
                    depthLine.addLine(depthX, depthY, depthW + depthX, depthY);
                    axisLayout.drawMinorGridLinesPath(depthLine, -depth, zOffset);
                } finally {
                    depthLine.dispose();
                }

                if (axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1) {
                    v = DateAxisHelper.addUnits(
                            axisLayout.getAxis().getBaseUnitScale(),
                            axisLayout.getMinorUnitScale(),
                            TypeChecker.toInt(minorUnit, 14),
                            TypeChecker.toInt(v, 14),
                            false);
                } else {
                    // Plain minor stepping adds minorUnit in double; with the loop bound, the last
                    // line falls at the largest step not past the maximum.
                    v += minorUnit;
                }
            }
        }
    }
}
