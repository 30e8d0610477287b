/*
 * Sizes and draws the three-dimensional box behind a chart's plot area. layoutBars sets the base
 * wall's width, size, depth, top and height from the target bounds, the category and series counts
 * and the rotation. layoutBoxPoints reads those base-wall values back, projects eight box corners
 * and fills and outlines the floor, side wall and back wall, with grid lines for each axis that
 * has an axis object. The ChartLayout's base wall is the state the two share, so calling
 * layoutBars first with the same layout makes the drawn box match the new bounds. The boolean
 * continueOnCapturedContext picks one of two corner arrangements and whether size or width feeds
 * the depth.
 */
package com.aspose.slides;

/**
 * Holds no fields: all layout work is in static methods that read and write the ChartLayout passed
 * in. The clone, copy and equality members therefore have nothing to carry over or compare.
 */
class ChartBoxLayout extends com.aspose.slides.internal.util.CloneableBase {
    public ChartBoxLayout() {
    }

    /**
     * Projects the base wall into eight screen corners, 0 to 3 for the bottom quad and 4 to 7 for
     * the same quad shifted by the wall size. It fills the visible faces, draws grid lines between
     * the fills and the outlines, and then draws a primary axis line at the cross position when
     * computeShift is non-zero.
     */
    static void layoutBoxPoints(boolean continueOnCapturedContext, ChartLayout layout) {
        // Chart type codes matched by isDoughnutType (27 or 30) leave the layout untouched and
        // draw nothing.
        if (isDoughnutType(layout.getChart().getType())) {
            return;
        }
        // The anchor takes its X from the base wall's getCenterY and its Y from getHeight. The
        // bottom quad is centred horizontally on this X, and its Y values sit half of
        // verticalOffset either side of this Y.
        com.aspose.slides.internal.drawing.PointF2 center = new com.aspose.slides.internal.drawing.PointF2(layout.getBaseWall().getCenterY(),
                layout.getBaseWall().getHeight());
        // Folds the Y rotation so that each 90-degree turn mirrors around 45 degrees. A rotation
        // of 30 keeps 30, 60 becomes 90 - 60 = 30, and 100 becomes 100 % 90 = 10.
        int angle = layout.getClampedRotationY() % 90;
        if (angle >= 45)
            angle = 90 - angle;
        // Octant index, used by every switch below. For example, 100 / 45 = 2 and 360 / 45 = 8.
        // The corner switch handles 0 through 8, so case 8 duplicates case 0 for a full turn.
        int quadrant = layout.getClampedRotationY() / 45;
        float faceWidth = 0f;
        float faceDepth = 0f;
        // In octants 0, 3, 4, 7 and 8 the wall's width is the edge facing the viewer and its depth
        // recedes. In the other octants the two swap, so the same corner formulas serve both.
        switch (quadrant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8: {
                faceWidth = layout.getBaseWall().getWidth();
                faceDepth = layout.getBaseWall().getDepth();
                break;
            }
            default: {
                faceWidth = layout.getBaseWall().getDepth();
                faceDepth = layout.getBaseWall().getWidth();
                break;
            }
        }
        // Sine of the folded angle in radians. It scales how far the receding depth edge shifts
        // sideways: angle 30 gives 0.5, so a depth of 40 shifts 20 units.
        float angleSin = (float) com.aspose.slides.ms.System.MathUtil
                .sin(((double) ((float) angle) * 3.1415926535897931d) / 180d);
        // Vertical rise of the receding edge, from the X rotation. For faceDepth 100 and rotation
        // 15 it is about 25.9. A negative rotation gives a negative value, which flips which edge
        // of the quad is higher.
        float verticalOffset = faceDepth * (float) com.aspose.slides.ms.System.MathUtil
                .sin(((double) ((float) layout.getClampedRotationX()) * 3.1415926535897931d) / 180d);
        // the array is created with initialised points, not null slots
        com.aspose.slides.internal.drawing.PointF2[] corners = (com.aspose.slides.internal.drawing.PointF2[]) com.aspose.slides.ms.System.ArrayUtil
                .unbox(com.aspose.slides.ms.System.ArrayUtil.createInstance(
                        com.aspose.slides.internal.runtime.TypeChecker.typeOf(com.aspose.slides.internal.drawing.PointF2.class), 8));
        // Each case places corners 0 to 3 so that the quad spans faceWidth + angleSin * faceDepth
        // horizontally, centred on the anchor X. With anchor X 200, width 100, depth 40 and
        // angleSin 0.5, case 0 gives X values 140, 240, 260 and 160. The cases differ only in
        // which corner takes the left or right edge and in which pair is raised.
        switch (quadrant) {
            case 0:
            case 8: {
                corners[0].setX(center.getX() - (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[1].setX(corners[0].getX() + faceWidth);
                corners[2].setX(corners[1].getX() + angleSin * faceDepth);
                corners[3].setX(corners[0].getX() + angleSin * faceDepth);
                corners[0].setY(center.getY() + (verticalOffset / 2f));
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - verticalOffset);
                corners[3].setY(corners[2].getY());
                break;
            }
            // Here the depth shift comes before the width step, so corner 1 is offset by the shift
            // alone and corner 2 by shift plus width. The Y order is also inverted compared with
            // case 0.
            case 1: {
                corners[0].setX(center.getX() - (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[1].setX(corners[0].getX() + angleSin * faceDepth);
                corners[2].setX(corners[1].getX() + faceWidth);
                corners[3].setX(corners[0].getX() + faceWidth);
                corners[0].setY(center.getY() - (verticalOffset / 2f));
                corners[1].setY(corners[0].getY() + verticalOffset);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                break;
            }
            // Same geometry as case 1, but corner 1 takes the left edge and corner 0 sits one
            // depth shift to its right, so the quad's winding changes.
            case 2: {
                corners[1].setX(center.getX() - (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[0].setX(corners[1].getX() + angleSin * faceDepth);
                corners[2].setX(corners[1].getX() + faceWidth);
                corners[3].setX(corners[0].getX() + faceWidth);
                corners[0].setY(center.getY() - (verticalOffset / 2f));
                corners[1].setY(corners[0].getY() + verticalOffset);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                break;
            }
            // Corner 1 takes the left edge, corner 0 sits one face width to its right, and corners
            // 2 and 3 are the raised pair.
            case 3: {
                corners[1].setX(center.getX() - (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[0].setX(corners[1].getX() + faceWidth);
                corners[2].setX(corners[1].getX() + angleSin * faceDepth);
                corners[3].setX(corners[2].getX() + faceWidth);
                corners[0].setY(center.getY() - (verticalOffset / 2f));
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + verticalOffset);
                corners[3].setY(corners[2].getY());
                break;
            }
            // Cases 4 to 7 anchor on the right edge (anchor X plus half the extent) and place the
            // remaining corners relative to it. This mirrors the left-anchored layouts of cases 0
            // to 3.
            case 4: {
                corners[0].setX(center.getX() + (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[1].setX(corners[0].getX() - faceWidth);
                corners[2].setX(corners[1].getX() - angleSin * faceDepth);
                corners[3].setX(corners[2].getX() + faceWidth);
                corners[0].setY(center.getY() - (verticalOffset / 2f));
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() + verticalOffset);
                corners[3].setY(corners[2].getY());
                break;
            }
            case 5: {
                corners[0].setX(center.getX() + (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[1].setX(corners[0].getX() - angleSin * faceDepth);
                corners[2].setX(corners[1].getX() - faceWidth);
                corners[3].setX(corners[0].getX() - faceWidth);
                corners[0].setY(center.getY() + (verticalOffset / 2f));
                corners[1].setY(corners[0].getY() - verticalOffset);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                break;
            }
            case 6: {
                corners[1].setX(center.getX() + (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[0].setX(corners[1].getX() - angleSin * faceDepth);
                corners[2].setX(corners[1].getX() - faceWidth);
                corners[3].setX(corners[0].getX() - faceWidth);
                corners[0].setY(center.getY() + (verticalOffset / 2f));
                corners[1].setY(corners[0].getY() - verticalOffset);
                corners[2].setY(corners[1].getY());
                corners[3].setY(corners[0].getY());
                break;
            }
            case 7: {
                corners[1].setX(center.getX() + (faceWidth + (angleSin * faceDepth)) / 2f);
                corners[0].setX(corners[1].getX() - faceWidth);
                corners[2].setX(corners[1].getX() - angleSin * faceDepth);
                corners[3].setX(corners[2].getX() - faceWidth);
                corners[0].setY(center.getY() + (verticalOffset / 2f));
                corners[1].setY(corners[0].getY());
                corners[2].setY(corners[1].getY() - verticalOffset);
                corners[3].setY(corners[2].getY());
                break;
            }
        }
        // Each top corner i + 4 keeps the X of bottom corner i and has its Y reduced by the base
        // wall size. Every vertical box edge therefore joins corner i to corner i + 4.
        corners[4].setX(corners[0].getX());
        corners[5].setX(corners[1].getX());
        corners[6].setX(corners[2].getX());
        corners[7].setX(corners[3].getX());
        corners[4].setY(corners[0].getY() - layout.getBaseWall().getSize());
        corners[5].setY(corners[1].getY() - layout.getBaseWall().getSize());
        corners[6].setY(corners[2].getY() - layout.getBaseWall().getSize());
        corners[7].setY(corners[3].getY() - layout.getBaseWall().getSize());
        // Scratch points filled before each drawGridLines call. drawGridLines takes the axis
        // direction and full length from points[1] minus points[0], and starts each grid polyline
        // from offsets of points[0], points[2] and points[4]. Reversing a pair reverses the value
        // direction.
        com.aspose.slides.internal.drawing.PointF2[] gridPoints = (com.aspose.slides.internal.drawing.PointF2[]) com.aspose.slides.ms.System.ArrayUtil
                .unbox(com.aspose.slides.ms.System.ArrayUtil.createInstance(
                        com.aspose.slides.internal.runtime.TypeChecker.typeOf(com.aspose.slides.internal.drawing.PointF2.class), 6));
        // In this arrangement the floor is quad 0-3-7-4, the side wall is the bottom quad 0-1-2-3,
        // and the back wall is 2-3-7-6.
        if (continueOnCapturedContext) {
            // The floor is filled here for a zero X rotation as well. The other branch requires a
            // strictly positive rotation.
            if (layout.getClampedRotationX() >= 0) {
                com.aspose.slides.internal.drawing2d.LineGeometry floorPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                floorPath.addPolygon(
                        new com.aspose.slides.internal.drawing.PointF2[] { corners[0], corners[3], corners[7], corners[4] });
                layout.getFloor().fillPath(floorPath, 0.7f);
            }
            com.aspose.slides.internal.drawing2d.LineGeometry sideWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
            sideWallPath.addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[0], corners[1], corners[2], corners[3] });
            layout.getSideWall().fillPath(sideWallPath, 0.7f);
            com.aspose.slides.internal.drawing2d.LineGeometry backWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
            backWallPath.addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[2], corners[3], corners[7], corners[6] });
            layout.getBackWall().fillPath(backWallPath, 1.0f);
            // Grid lines for the cross axis run along edge 0-1 and sweep 0, 3, 7. When plot order
            // is reversed, each pair is swapped so the first value starts at the opposite end.
            if (layout.getPrimaryCrossAxis().getAxis() != null) {
                if (!layout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                    corners[0].copyTo(gridPoints[0]);
                    corners[1].copyTo(gridPoints[1]);
                    corners[3].copyTo(gridPoints[2]);
                    corners[2].copyTo(gridPoints[3]);
                    corners[7].copyTo(gridPoints[4]);
                    corners[6].copyTo(gridPoints[5]);
                } else {
                    corners[1].copyTo(gridPoints[0]);
                    corners[0].copyTo(gridPoints[1]);
                    corners[2].copyTo(gridPoints[2]);
                    corners[3].copyTo(gridPoints[3]);
                    corners[6].copyTo(gridPoints[4]);
                    corners[7].copyTo(gridPoints[5]);
                }
                drawGridLines(gridPoints, layout.getPrimaryCrossAxis());
            }
            // Grid lines for the primary axis advance along the vertical edge 0-4 and span 0, 3
            // and 2 at each step.
            if (layout.getPrimaryAxis().getAxis() != null) {
                if (!layout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    corners[0].copyTo(gridPoints[0]);
                    corners[4].copyTo(gridPoints[1]);
                    corners[3].copyTo(gridPoints[2]);
                    corners[7].copyTo(gridPoints[3]);
                    corners[2].copyTo(gridPoints[4]);
                    corners[6].copyTo(gridPoints[5]);
                } else {
                    corners[4].copyTo(gridPoints[0]);
                    corners[0].copyTo(gridPoints[1]);
                    corners[7].copyTo(gridPoints[2]);
                    corners[3].copyTo(gridPoints[3]);
                    corners[6].copyTo(gridPoints[4]);
                    corners[2].copyTo(gridPoints[5]);
                }
                drawGridLines(gridPoints, layout.getPrimaryAxis());
            }
            // The floor outline and the two wall outlines are drawn after the grid lines so the
            // box edges lie on top of them.
            addWallFace(layout, corners, continueOnCapturedContext);
            layout.getBackWall().drawLine(backWallPath);
            layout.getSideWall().drawLine(sideWallPath);
        } else {
            if (layout.getClampedRotationX() > 0) {
                com.aspose.slides.internal.drawing2d.LineGeometry floorPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                floorPath.addPolygon(
                        new com.aspose.slides.internal.drawing.PointF2[] { corners[0], corners[1], corners[2], corners[3] });
                layout.getFloor().fillPath(floorPath, 0.7f);
            }
            // The octant decides which quads are filled as side wall and back wall and which
            // corner pairs carry each axis's grid. Octant 8 shares the handling of octants 0 and
            // 1.
            switch (quadrant) {
                case 0:
                case 1:
                case 8: {
                    // In octants 0, 1 and 8 the side wall is 0-3-7-4 and the back wall is 2-3-7-6,
                    // matching the fills of the other branch with floor and side swapped.
                    com.aspose.slides.internal.drawing2d.LineGeometry sideWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    sideWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[0], corners[3], corners[7], corners[4] });
                    layout.getSideWall().fillPath(sideWallPath, 0.7f);
                    com.aspose.slides.internal.drawing2d.LineGeometry backWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    backWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[2], corners[3], corners[7], corners[6] });
                    layout.getBackWall().fillPath(backWallPath, 1.0f);
                    // The cross axis uses the vertical edge 0-4 as its direction here. The primary
                    // axis uses the bottom edge 0-1, the reverse of the pairing in the other
                    // branch.
                    if (layout.getPrimaryCrossAxis().getAxis() != null) {
                        if (!layout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                            corners[0].copyTo(gridPoints[0]);
                            corners[4].copyTo(gridPoints[1]);
                            corners[3].copyTo(gridPoints[2]);
                            corners[7].copyTo(gridPoints[3]);
                            corners[2].copyTo(gridPoints[4]);
                            corners[6].copyTo(gridPoints[5]);
                        } else {
                            corners[4].copyTo(gridPoints[0]);
                            corners[0].copyTo(gridPoints[1]);
                            corners[7].copyTo(gridPoints[2]);
                            corners[3].copyTo(gridPoints[3]);
                            corners[6].copyTo(gridPoints[4]);
                            corners[2].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryCrossAxis());
                    }
                    if (layout.getPrimaryAxis().getAxis() != null) {
                        if (!layout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            corners[0].copyTo(gridPoints[0]);
                            corners[1].copyTo(gridPoints[1]);
                            corners[3].copyTo(gridPoints[2]);
                            corners[2].copyTo(gridPoints[3]);
                            corners[7].copyTo(gridPoints[4]);
                            corners[6].copyTo(gridPoints[5]);
                        } else {
                            corners[1].copyTo(gridPoints[0]);
                            corners[0].copyTo(gridPoints[1]);
                            corners[2].copyTo(gridPoints[2]);
                            corners[3].copyTo(gridPoints[3]);
                            corners[6].copyTo(gridPoints[4]);
                            corners[7].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryAxis());
                    }
                    // SeriesAxis2 steps along edge 1-2, so its grid lines cross the floor from 0
                    // toward 3 and then climb toward 7.
                    if (layout.getSeriesAxis2().getAxis() != null) {
                        if (!layout.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            corners[1].copyTo(gridPoints[0]);
                            corners[2].copyTo(gridPoints[1]);
                            corners[0].copyTo(gridPoints[2]);
                            corners[3].copyTo(gridPoints[3]);
                            corners[4].copyTo(gridPoints[4]);
                            corners[7].copyTo(gridPoints[5]);
                        } else {
                            corners[2].copyTo(gridPoints[0]);
                            corners[1].copyTo(gridPoints[1]);
                            corners[3].copyTo(gridPoints[2]);
                            corners[0].copyTo(gridPoints[3]);
                            corners[7].copyTo(gridPoints[4]);
                            corners[4].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getSeriesAxis2());
                    }
                    addWallFace(layout, corners, continueOnCapturedContext);
                    layout.getBackWall().drawLine(backWallPath);
                    layout.getSideWall().drawLine(sideWallPath);
                    break;
                }
                case 2:
                case 3: {
                    // In octants 2 and 3 the back wall moves to quad 0-1-5-4, while the side wall
                    // stays 0-3-7-4.
                    com.aspose.slides.internal.drawing2d.LineGeometry sideWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    sideWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[0], corners[3], corners[7], corners[4] });
                    layout.getSideWall().fillPath(sideWallPath, 0.7f);
                    com.aspose.slides.internal.drawing2d.LineGeometry backWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    backWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[0], corners[1], corners[5], corners[4] });
                    layout.getBackWall().fillPath(backWallPath, 1.0f);
                    // The cross axis grid now starts from edge 1-5 and sweeps through 0 and 3, so
                    // its lines wrap from the back wall onto the side wall.
                    if (layout.getPrimaryCrossAxis().getAxis() != null) {
                        if (!layout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                            corners[1].copyTo(gridPoints[0]);
                            corners[5].copyTo(gridPoints[1]);
                            corners[0].copyTo(gridPoints[2]);
                            corners[4].copyTo(gridPoints[3]);
                            corners[3].copyTo(gridPoints[4]);
                            corners[7].copyTo(gridPoints[5]);
                        } else {
                            corners[5].copyTo(gridPoints[0]);
                            corners[1].copyTo(gridPoints[1]);
                            corners[4].copyTo(gridPoints[2]);
                            corners[0].copyTo(gridPoints[3]);
                            corners[7].copyTo(gridPoints[4]);
                            corners[3].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryCrossAxis());
                    }
                    if (layout.getPrimaryAxis().getAxis() != null) {
                        if (!layout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            corners[3].copyTo(gridPoints[0]);
                            corners[2].copyTo(gridPoints[1]);
                            corners[0].copyTo(gridPoints[2]);
                            corners[1].copyTo(gridPoints[3]);
                            corners[4].copyTo(gridPoints[4]);
                            corners[5].copyTo(gridPoints[5]);
                        } else {
                            corners[2].copyTo(gridPoints[0]);
                            corners[3].copyTo(gridPoints[1]);
                            corners[1].copyTo(gridPoints[2]);
                            corners[0].copyTo(gridPoints[3]);
                            corners[5].copyTo(gridPoints[4]);
                            corners[4].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryAxis());
                    }
                    if (layout.getSeriesAxis2().getAxis() != null) {
                        if (!layout.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            corners[1].copyTo(gridPoints[0]);
                            corners[2].copyTo(gridPoints[1]);
                            corners[0].copyTo(gridPoints[2]);
                            corners[3].copyTo(gridPoints[3]);
                            corners[4].copyTo(gridPoints[4]);
                            corners[7].copyTo(gridPoints[5]);
                        } else {
                            corners[2].copyTo(gridPoints[0]);
                            corners[1].copyTo(gridPoints[1]);
                            corners[3].copyTo(gridPoints[2]);
                            corners[0].copyTo(gridPoints[3]);
                            corners[7].copyTo(gridPoints[4]);
                            corners[4].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getSeriesAxis2());
                    }
                    addWallFace(layout, corners, continueOnCapturedContext);
                    layout.getBackWall().drawLine(backWallPath);
                    layout.getSideWall().drawLine(sideWallPath);
                    break;
                }
                case 4:
                case 5: {
                    // In octants 4 and 5 the back wall 0-1-5-4 is filled before the side wall
                    // 1-2-6-5, so the side wall's fill covers any overlap.
                    com.aspose.slides.internal.drawing2d.LineGeometry backWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    backWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[0], corners[1], corners[5], corners[4] });
                    layout.getBackWall().fillPath(backWallPath, 1.0f);
                    com.aspose.slides.internal.drawing2d.LineGeometry sideWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    sideWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[1], corners[2], corners[6], corners[5] });
                    layout.getSideWall().fillPath(sideWallPath, 0.7f);
                    if (layout.getPrimaryCrossAxis().getAxis() != null) {
                        if (!layout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                            corners[0].copyTo(gridPoints[0]);
                            corners[4].copyTo(gridPoints[1]);
                            corners[1].copyTo(gridPoints[2]);
                            corners[5].copyTo(gridPoints[3]);
                            corners[2].copyTo(gridPoints[4]);
                            corners[6].copyTo(gridPoints[5]);
                        } else {
                            corners[4].copyTo(gridPoints[0]);
                            corners[0].copyTo(gridPoints[1]);
                            corners[5].copyTo(gridPoints[2]);
                            corners[1].copyTo(gridPoints[3]);
                            corners[6].copyTo(gridPoints[4]);
                            corners[2].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryCrossAxis());
                    }
                    if (layout.getPrimaryAxis().getAxis() != null) {
                        if (!layout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            corners[3].copyTo(gridPoints[0]);
                            corners[2].copyTo(gridPoints[1]);
                            corners[0].copyTo(gridPoints[2]);
                            corners[1].copyTo(gridPoints[3]);
                            corners[4].copyTo(gridPoints[4]);
                            corners[5].copyTo(gridPoints[5]);
                        } else {
                            corners[2].copyTo(gridPoints[0]);
                            corners[3].copyTo(gridPoints[1]);
                            corners[1].copyTo(gridPoints[2]);
                            corners[0].copyTo(gridPoints[3]);
                            corners[5].copyTo(gridPoints[4]);
                            corners[4].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryAxis());
                    }
                    // SeriesAxis2 here steps along edge 3-0 and spans 2 and 6, the reverse of the
                    // octant 0 to 3 pairing.
                    if (layout.getSeriesAxis2().getAxis() != null) {
                        if (!layout.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            corners[3].copyTo(gridPoints[0]);
                            corners[0].copyTo(gridPoints[1]);
                            corners[2].copyTo(gridPoints[2]);
                            corners[1].copyTo(gridPoints[3]);
                            corners[6].copyTo(gridPoints[4]);
                            corners[5].copyTo(gridPoints[5]);
                        } else {
                            corners[0].copyTo(gridPoints[0]);
                            corners[3].copyTo(gridPoints[1]);
                            corners[1].copyTo(gridPoints[2]);
                            corners[2].copyTo(gridPoints[3]);
                            corners[5].copyTo(gridPoints[4]);
                            corners[6].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getSeriesAxis2());
                    }
                    addWallFace(layout, corners, continueOnCapturedContext);
                    layout.getBackWall().drawLine(backWallPath);
                    layout.getSideWall().drawLine(sideWallPath);
                    break;
                }
                case 6:
                case 7: {
                    // In octants 6 and 7 the side wall is 1-2-6-5 and the back wall is 2-3-7-6.
                    com.aspose.slides.internal.drawing2d.LineGeometry sideWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    sideWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[1], corners[2], corners[6], corners[5] });
                    layout.getSideWall().fillPath(sideWallPath, 0.7f);
                    com.aspose.slides.internal.drawing2d.LineGeometry backWallPath = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    backWallPath
                            .addPolygon(new com.aspose.slides.internal.drawing.PointF2[] { corners[2], corners[3], corners[7], corners[6] });
                    layout.getBackWall().fillPath(backWallPath, 1.0f);
                    // The cross axis grid advances along vertical edge 3-7 and sweeps 3, 2 and 1,
                    // so its lines wrap from the back wall onto the side wall.
                    if (layout.getPrimaryCrossAxis().getAxis() != null) {
                        if (!layout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
                            corners[3].copyTo(gridPoints[0]);
                            corners[7].copyTo(gridPoints[1]);
                            corners[2].copyTo(gridPoints[2]);
                            corners[6].copyTo(gridPoints[3]);
                            corners[1].copyTo(gridPoints[4]);
                            corners[5].copyTo(gridPoints[5]);
                        } else {
                            corners[7].copyTo(gridPoints[0]);
                            corners[3].copyTo(gridPoints[1]);
                            corners[6].copyTo(gridPoints[2]);
                            corners[2].copyTo(gridPoints[3]);
                            corners[5].copyTo(gridPoints[4]);
                            corners[1].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryCrossAxis());
                    }
                    if (layout.getPrimaryAxis().getAxis() != null) {
                        if (!layout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            corners[0].copyTo(gridPoints[0]);
                            corners[1].copyTo(gridPoints[1]);
                            corners[3].copyTo(gridPoints[2]);
                            corners[2].copyTo(gridPoints[3]);
                            corners[7].copyTo(gridPoints[4]);
                            corners[6].copyTo(gridPoints[5]);
                        } else {
                            corners[1].copyTo(gridPoints[0]);
                            corners[0].copyTo(gridPoints[1]);
                            corners[2].copyTo(gridPoints[2]);
                            corners[3].copyTo(gridPoints[3]);
                            corners[6].copyTo(gridPoints[4]);
                            corners[7].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getPrimaryAxis());
                    }
                    if (layout.getSeriesAxis2().getAxis() != null) {
                        if (!layout.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            corners[3].copyTo(gridPoints[0]);
                            corners[0].copyTo(gridPoints[1]);
                            corners[2].copyTo(gridPoints[2]);
                            corners[1].copyTo(gridPoints[3]);
                            corners[6].copyTo(gridPoints[4]);
                            corners[5].copyTo(gridPoints[5]);
                        } else {
                            corners[0].copyTo(gridPoints[0]);
                            corners[3].copyTo(gridPoints[1]);
                            corners[1].copyTo(gridPoints[2]);
                            corners[2].copyTo(gridPoints[3]);
                            corners[5].copyTo(gridPoints[4]);
                            corners[6].copyTo(gridPoints[5]);
                        }
                        drawGridLines(gridPoints, layout.getSeriesAxis2());
                    }
                    addWallFace(layout, corners, continueOnCapturedContext);
                    layout.getBackWall().drawLine(backWallPath);
                    layout.getSideWall().drawLine(sideWallPath);
                    break;
                }
            }
        }
        // A non-zero shift means the cross value does not sit at the end of the axis range, so an
        // extra primary axis line is drawn at that offset.
        int shift = computeShift(continueOnCapturedContext, layout.getPrimaryCrossAxis());
        if (shift != 0) {
            // The anchors for the extra line are taken from the bar corners computed by
            // ChartLayoutManager, not from the box corners above.
            com.aspose.slides.internal.drawing.PointF2[] barCorners = ChartLayoutManager.computeBarCorners(layout);
            if (continueOnCapturedContext) {
                // The line is vertical: it keeps the shifted X and spans the base wall size in Y.
                layout.getPrimaryAxis().drawAxisLine(barCorners[2].getX() + (float) shift, barCorners[2].getY(),
                        barCorners[2].getX() + (float) shift, barCorners[2].getY() - layout.getBaseWall().getSize());
            } else {
                // The line joins bar corners 2 and 3, both moved by the shift in Y.
                layout.getPrimaryAxis().drawAxisLine(barCorners[2].getX(), barCorners[2].getY() - (float) shift, barCorners[3].getX(),
                        barCorners[3].getY() - (float) shift);
            }
        }
    }

    /**
     * Converts the cross position into a pixel distance. The fraction of the range between the
     * minimum and getScaledMinorUnit (measured from the maximum when plot order is reversed) is
     * multiplied by the wall length. With min 0, max 100, cross value 25 and length 200, the
     * result is 50 in normal order and 150 reversed.
     */
    private static int computeShift(boolean continueOnCapturedContext, AxisLayout axisLayout) {
        double size = axisLayout.getChartContext().getBaseWall().getSize();
        double crossValue = axisLayout.getScaledMinorUnit();
        double maxValue = axisLayout.getScaledMaxValue();
        double minValue = axisLayout.getScaledMinValue();
        // Reversed order measures from the maximum, so the same cross value lands at the mirrored
        // position on the axis.
        double offset = !axisLayout.getAxis().isPlotOrderReversed() ? crossValue - minValue : maxValue - crossValue;
        double ratio = offset / (maxValue - minValue);
        // The length is the wall size when the flag is false and the wall width when it is true.
        // This matches the dimension that the axis line in layoutBoxPoints runs along.
        double length = !continueOnCapturedContext ? size : axisLayout.getChartContext().getBaseWall().getWidth();
        return com.aspose.slides.internal.runtime.TypeChecker.toInt32(length * ratio, 14);
    }

    /**
     * Strokes the floor outline, using the same corner loop that the caller filled as the floor in
     * each arrangement: 0-3-7-4 when the flag is true, 0-1-2-3 otherwise.
     */
    private static void addWallFace(ChartLayout chartLayout, com.aspose.slides.internal.drawing.PointF2[] points,
            boolean continueOnCapturedContext) {
        // Nothing is drawn at zero or negative X rotation, even though the true branch of
        // layoutBoxPoints fills the floor at zero rotation.
        if (chartLayout.getClampedRotationX() > 0) {
            com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
            if (continueOnCapturedContext) {
                path.addLine(points[0].copy(), points[3].copy());
                path.addLine(points[3].copy(), points[7].copy());
                path.addLine(points[7].copy(), points[4].copy());
                path.addLine(points[4].copy(), points[0].copy());
            } else {
                path.addLine(points[0].copy(), points[1].copy());
                path.addLine(points[1].copy(), points[2].copy());
                path.addLine(points[2].copy(), points[3].copy());
                path.addLine(points[3].copy(), points[0].copy());
            }

            chartLayout.getFloor().drawLine(path);
        }
    }

    /**
     * Chooses the base wall's dimensions so the projected box fits inside bounds. It derives a
     * depth-to-width ratio from the category count, series count, gaps and base scale, then
     * computes two candidate widths from the rotation and keeps the one that yields the smaller
     * height.
     */
    static void layoutBars(com.aspose.slides.internal.graphics.RectangleConverter bounds, boolean continueOnCapturedContext,
            ChartLayout chartLayout) {
        if (isDoughnutType(chartLayout.getChart().getType())) {
            return;
        }
        // The base scale is stored as a percentage: 100 becomes 1.0.
        double baseScale = (double) chartLayout.getBaseScale() / 100d;
        // The gap values are read from the group of series 0, so the chart must have at least one
        // series. Masking with 0xffff treats each value as unsigned 16-bit before it is divided by
        // 100: 150 becomes 1.5.
        double gapDepth = (float) (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
                & 0xffff) / 100f;
        double gapWidth = (double) (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth()
                & 0xffff) / 100d;
        int categoryCount = ChartLayout.getMaxLevelCount(chartLayout.getSecondarySeriesList());
        int seriesCount = chartLayout.getSecondarySeriesList().size();
        // For types matched by isLineType, all series share one depth slot.
        if (isLineType(chartLayout.getChart().getType())) {
            seriesCount = 1;
        }

        // When the category axis type is 1, the count becomes either the axis tick unit count (for
        // types matched by isSurfaceType) or the number of base units between the axis minimum and
        // maximum, plus one so both ends are counted.
        if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            if (isSurfaceType(chartLayout.getChart().getType())) {
                categoryCount = chartLayout.getPrimaryAxis().getTickUnitCount();
            } else {
                categoryCount = DateAxisHelper.getUnitsBetween(chartLayout.getPrimaryAxis().getAxis().getBaseUnitScale(),
                        com.aspose.slides.internal.runtime.TypeChecker.toInt32(chartLayout.getPrimaryAxis().getMaxValue(), 14),
                        com.aspose.slides.internal.runtime.TypeChecker.toInt32(chartLayout.getPrimaryAxis().getMinValue(), 14), false) + 1;
            }
        } else if (isSurfaceType(chartLayout.getChart().getType())) {
            categoryCount = AxisLayout.adjustCount(chartLayout.getPrimaryAxis(), categoryCount);
        }

        double depthRatio;
        // Non-stacked example: 4 categories, 3 series, gapWidth 1.5, baseScale 1.0 and gapDepth
        // 1.5 give 4 * 4.5 / 2.5 = 7.2. Stacked example: series share a slot, so 4 / (1.0 * 3) is
        // about 1.33.
        if (!isStackedType(chartLayout.getChart().getType())) {
            depthRatio = (double) categoryCount * (seriesCount + gapWidth) / (baseScale + gapDepth * baseScale);
        } else {
            depthRatio = (double) categoryCount / (baseScale * seriesCount);
        }

        // The absolute value keeps the X tilt's contribution positive, so a negative rotation
        // still shrinks the wall.
        double rotationXSin = com.aspose.slides.ms.System.MathUtil
                .abs(com.aspose.slides.ms.System.MathUtil
                        .sin((double) ((float) chartLayout.getClampedRotationX()) * 3.1415926535897931d / 180d));
        // Folds the Y rotation the same way as in layoutBoxPoints (60 becomes 30) so that both
        // methods agree on the sideways depth shift.
        int angle = chartLayout.getClampedRotationY() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }
        double angleSin = com.aspose.slides.ms.System.MathUtil.sin((double) ((float) angle) * 3.1415926535897931d / 180d);
        int quadrant = chartLayout.getClampedRotationY() / 45;
        float sizeFactor = 1f;
        // A single secondary series of type 6, 10, 14 or 18 scales the final wall size to 0.67 of
        // the fitted value.
        if (chartLayout.getSecondarySeriesList().size() == 1
                && (chartLayout.getChart().getType() == 6 || chartLayout.getChart().getType() == 14 || chartLayout.getChart().getType() == 10
                        || chartLayout.getChart().getType() == 18)) {
            sizeFactor = 0.67f;
        }

        double firstWidth = 0d;
        double secondWidth = 0d;
        // Octants 0, 3, 4, 7 and 8 use formulas that depend on the flag. Octants 1, 2, 5 and 6 use
        // one fixed pair.
        switch (quadrant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8: {
                int width = bounds.getWidth();
                if (!continueOnCapturedContext) {
                    // The first candidate fits width plus depth shift into the bounds width. With
                    // width 400, angleSin 0.5 and depthRatio 7.2 it is 400 / (0.069 + 1), about
                    // 374.
                    firstWidth = (double) width / (angleSin / depthRatio + 1d);
                    secondWidth = bounds.getHeight() * bounds.getWidth()
                            / ((double) bounds.getWidth() * rotationXSin / depthRatio + (double) bounds.getHeight());
                } else {
                    firstWidth = width * bounds.getWidth()
                            / ((double) bounds.getHeight() * angleSin / depthRatio + (double) bounds.getWidth());
                    secondWidth = (double) width / (rotationXSin / depthRatio + 1d);
                }
                break;
            }
            case 1:
            case 2:
            case 5:
            case 6: {
                // Here depthRatio divides the unit term instead of the sine. secondWidth ignores
                // depthRatio and fits only the X tilt against the bounds' aspect.
                firstWidth = (double) bounds.getWidth() / (1d / depthRatio + angleSin);
                secondWidth = bounds.getHeight() * bounds.getWidth()
                        / ((double) bounds.getWidth() * rotationXSin + (double) bounds.getHeight());
                break;
            }
        }
        // Both sizes scale the widths by the same factor, height / width. Comparing the sizes
        // therefore keeps the smaller width, so the box fits on both axes.
        double firstSize = (double) bounds.getHeight() * firstWidth / (double) bounds.getWidth();
        double secondSize = (double) bounds.getHeight() * secondWidth / (double) bounds.getWidth();
        if (firstSize < secondSize) {
            chartLayout.getBaseWall().setWidth((float) firstWidth);
            chartLayout.getBaseWall().setSize((float) firstSize);
        } else {
            chartLayout.getBaseWall().setWidth((float) secondWidth);
            chartLayout.getBaseWall().setSize((float) secondSize);
        }

        // sizeFactor is applied after the choice, so it shrinks only the size and never the width.
        chartLayout.getBaseWall().setSize(chartLayout.getBaseWall().getSize() * sizeFactor);
        // When the flag is true, depth is derived from the already reduced size. Otherwise it is
        // derived from the width. In both cases it is divided by depthRatio.
        chartLayout.getBaseWall().setDepth((float) ((continueOnCapturedContext ? chartLayout.getBaseWall().getSize() : chartLayout.getBaseWall().getWidth()) / depthRatio));
        // Centres the wall horizontally in bounds. With X 10, bounds width 400 and wall width 374,
        // top is 10 + 13 = 23.
        chartLayout.getBaseWall().setTop(bounds.getX() + (bounds.getWidth() - chartLayout.getBaseWall().getWidth()) / 2f);
        // The lower edge of a vertically centred box. With Y 20, bounds height 300 and size 250,
        // it is 20 + 300 - 25 = 295.
        chartLayout.getBaseWall().setHeight(bounds.getY() + bounds.getHeight() - (bounds.getHeight() - chartLayout.getBaseWall().getSize()) / 2f);
    }

    /**
     * Codes 25 and 50 are also matched by isSurfaceType, so those types take both the stacked
     * depth formula and the surface category count.
     */
    static boolean isStackedType(int type) {
        return type == 6 || type == 10 || type == 14 || type == 18 || type == 25 || type == 50;
    }

    /**
     * Selects the tick-unit or adjusted category count in layoutBars for these four type codes.
     */
    private static boolean isSurfaceType(int type) {
        return type == 25 || type == 50 || type == 51 || type == 52;
    }

    /**
     * For these type codes, layoutBars counts all series as a single depth slot.
     */
    private static boolean isLineType(int type) {
        return type == 4 || type == 5 || type == 8 || type == 9 || type == 12 || type == 13 || type == 16 || type == 17 || type == 36 || type == 37
                || type == 39 || type == 40 || type == 42 || type == 43 || type == 45 || type == 46;
    }

    /**
     * Draws major and then minor grid lines for one axis across up to two faces. Each value maps
     * to a proportional offset along points[0] to points[1], and that offset is applied to the
     * polyline points[0], points[2], points[4]. When the axis orientation is 0 and the category
     * axis type is 1, values are stepped and measured in date units through DateAxisHelper;
     * otherwise plain arithmetic is used.
     */
    private static void drawGridLines(com.aspose.slides.internal.drawing.PointF2[] points, AxisLayout axisLayout) {
        int baseUnitScale = axisLayout.getAxis().getBaseUnitScale();
        double maxValue = axisLayout.getScaledMaxValue();
        double minValue = axisLayout.getScaledMinValue();
        // On logarithmic axes the units pass through toLogValue so that stepping matches the
        // scaled minimum and maximum.
        double majorUnit = !axisLayout.getAxis().isLogarithmic() ? axisLayout.getMajorUnit() : axisLayout.toLogValue(axisLayout.getMajorUnit());
        double minorUnit = !axisLayout.getAxis().isLogarithmic() ? axisLayout.getMinorUnit() : axisLayout.toLogValue(axisLayout.getMinorUnit());
        double range;
        // In the date case the range counts base units inclusively, so 0 to 10 units gives 11.
        // This makes the step one eleventh of the edge rather than one tenth.
        if (!(axisLayout.getAxisOrientation() == 0
                && axisLayout.getAxis().getCategoryAxisType() == 1)) {
            range = maxValue - minValue;
        } else {
            range = DateAxisHelper.getUnitsBetween(baseUnitScale, com.aspose.slides.internal.runtime.TypeChecker.toInt32(maxValue, 14),
                    com.aspose.slides.internal.runtime.TypeChecker.toInt32(minValue, 14), false) + 1d;
        }

        // Pixels per value unit. An edge from X 100 to X 300 over a range of 10 gives 20, so a
        // value 5 units past the minimum lands at X 200.
        double stepX = (double) (points[1].getX() - points[0].getX()) / range;
        double stepY = (double) (points[1].getY() - points[0].getY()) / range;
        // A zero or negative unit is skipped because adding it would never carry the value past
        // maxValue in the plain case.
        if (axisLayout.getAxis().getShowMajorGridLines() && majorUnit > 0d) {
            double value;
            if (!(axisLayout.getAxisOrientation() == 0
                    && axisLayout.getAxis().getCategoryAxisType() == 1)) {
                value = minValue;
            } else {
                // In the date case the first major line is one major unit after the minimum. In
                // the plain case it is at the minimum itself.
                value = DateAxisHelper.addUnits(axisLayout.getAxis().getBaseUnitScale(), axisLayout.getMajorUnitScale(),
                        com.aspose.slides.internal.runtime.TypeChecker.toInt32(majorUnit, 14),
                        com.aspose.slides.internal.runtime.TypeChecker.toInt32(minValue, 14), false);
            }

            // Working points are created once and then moved on each pass, so the anchors in
            // points are left unchanged.
            com.aspose.slides.internal.drawing.PointF2 first = clonePoint(points[0].copy()).copy();
            com.aspose.slides.internal.drawing.PointF2 middle = clonePoint(points[2].copy()).copy();
            com.aspose.slides.internal.drawing.PointF2 last = clonePoint(points[4].copy()).copy();
            while (true) {
                // The loop continues while value is at most maxValue. A NaN value fails that test
                // and ends the loop.
                if (!(value <= maxValue)
                        && (axisLayout.getAxisOrientation() != 0 || (axisLayout.getAxis().getCategoryAxisType() != 1 || !(value <= maxValue)))) {
                    break;
                }
                double offset;
                if (!(axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1)) {
                    offset = value - minValue;
                } else {
                    offset = DateAxisHelper.getUnitsBetween(baseUnitScale, com.aspose.slides.internal.runtime.TypeChecker.toInt32(value, 14),
                            com.aspose.slides.internal.runtime.TypeChecker.toInt32(minValue, 14), false);
                }

                // All three anchors are shifted by the same offset times step, so each grid line
                // stays parallel to the face edges it crosses.
                first.setX(points[0].getX() + (float) (stepX * offset));
                first.setY(points[0].getY() + (float) (offset * stepY));
                middle.setX(points[2].getX() + (float) (stepX * offset));
                middle.setY(points[2].getY() + (float) (offset * stepY));
                last.setX(points[4].getX() + (float) (stepX * offset));
                last.setY(points[4].getY() + (float) (offset * stepY));
                // Two segments, first to middle and middle to last, let a single grid line bend
                // across the corner between two faces.
                axisLayout.drawMajorGridLines(first.getX(), first.getY(), middle.getX(), middle.getY());
                axisLayout.drawMajorGridLines(middle.getX(), middle.getY(), last.getX(), last.getY());
                // Date axes advance by calendar units through DateAxisHelper. Other axes advance
                // by plain addition.
                if (axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1) {
                    value = DateAxisHelper.addUnits(axisLayout.getAxis().getBaseUnitScale(), axisLayout.getMajorUnitScale(),
                            com.aspose.slides.internal.runtime.TypeChecker.toInt32(majorUnit, 14),
                            com.aspose.slides.internal.runtime.TypeChecker.toInt32(value, 14), false);
                } else {
                    value += majorUnit;
                }
            }
        }

        // Minor lines start one minor unit above the minimum, so no minor line is drawn at the
        // minimum.
        if (axisLayout.getAxis().getShowMinorGridLines() && minorUnit > 0d) {
            double value;
            if (!(axisLayout.getAxisOrientation() == 0
                    && axisLayout.getAxis().getCategoryAxisType() == 1)) {
                value = minValue + minorUnit;
            } else {
                value = DateAxisHelper.addUnits(axisLayout.getAxis().getBaseUnitScale(), axisLayout.getMinorUnitScale(),
                        com.aspose.slides.internal.runtime.TypeChecker.toInt32(minorUnit, 14),
                        com.aspose.slides.internal.runtime.TypeChecker.toInt32(minValue, 14), false);
            }

            com.aspose.slides.internal.drawing.PointF2 first = clonePoint(points[0].copy()).copy();
            com.aspose.slides.internal.drawing.PointF2 middle = clonePoint(points[2].copy()).copy();
            com.aspose.slides.internal.drawing.PointF2 last = clonePoint(points[4].copy()).copy();
            // The same exit rule as the major loop: it runs while value is at most maxValue.
            for (; value <= maxValue
                    || (axisLayout.getAxisOrientation() == 0 && axisLayout.getAxis()
                            .getCategoryAxisType() == 1 && value <= maxValue); ) {
                double offset;
                if (!(axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1)) {
                    offset = value - minValue;
                } else {
                    offset = DateAxisHelper.getUnitsBetween(baseUnitScale, com.aspose.slides.internal.runtime.TypeChecker.toInt32(value, 14),
                            com.aspose.slides.internal.runtime.TypeChecker.toInt32(minValue, 14), false);
                }

                first.setX(points[0].getX() + (float) (stepX * offset));
                first.setY(points[0].getY() + (float) (offset * stepY));
                middle.setX(points[2].getX() + (float) (stepX * offset));
                middle.setY(points[2].getY() + (float) (offset * stepY));
                last.setX(points[4].getX() + (float) (stepX * offset));
                last.setY(points[4].getY() + (float) (offset * stepY));
                axisLayout.drawMinorGridLines(first.getX(), first.getY(), middle.getX(), middle.getY());
                axisLayout.drawMinorGridLines(middle.getX(), middle.getY(), last.getX(), last.getY());
                if (axisLayout.getAxisOrientation() == 0
                        && axisLayout.getAxis().getCategoryAxisType() == 1) {
                    value = DateAxisHelper.addUnits(axisLayout.getAxis().getBaseUnitScale(), axisLayout.getMinorUnitScale(),
                            com.aspose.slides.internal.runtime.TypeChecker.toInt32(minorUnit, 14),
                            com.aspose.slides.internal.runtime.TypeChecker.toInt32(value, 14), false);
                } else {
                    value += minorUnit;
                }
            }
        }
    }

    /**
     * Returns a new PointF2 built from the X and Y of point, so changes to the result do not touch
     * the argument.
     */
    public static com.aspose.slides.internal.drawing.PointF2 clonePoint(com.aspose.slides.internal.drawing.PointF2 point) {
        return new com.aspose.slides.internal.drawing.PointF2(point.getX(), point.getY());
    }

    /**
     * Matches chart type codes 27 and 30. layoutBoxPoints and layoutBars both return immediately
     * for these.
     */
    private static boolean isDoughnutType(int type) {
        return type == 27 || type == 30;
    }

    @Override
    public Object Clone() {
        return newCopy();
    }

    @Override
    public void CloneTo(Object dest) {
        copyTo((ChartBoxLayout) dest);
    }

    @Override
    public Object clone() {
        return newCopy();
    }

    /**
     * Produces a new ChartBoxLayout through copyTo. Clone and clone both delegate here.
     */
    public ChartBoxLayout newCopy() {
        ChartBoxLayout copy = new ChartBoxLayout();
        copyTo(copy);
        return copy;
    }

    /**
     * Copies nothing, because the class has no fields.
     */
    public void copyTo(ChartBoxLayout dest) {
    }

    /**
     * Returns false for null, true for the same reference, false for any other class, and
     * otherwise whatever isEqual returns.
     */
    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof ChartBoxLayout))
            return false;
        return isEqual((ChartBoxLayout) obj);
    }

    /**
     * Returns true for every target, so any two ChartBoxLayout instances compare equal.
     */
    private boolean isEqual(ChartBoxLayout target) {
        return true;
    }
}
