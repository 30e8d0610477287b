/*
 * Holds one drawing path as a flat array of command codes and a flat array of long values read in
 * command order: moveTo and lineTo take two values, arcTo and quadratic Bezier four, cubic six,
 * close none. Constructors fill the arrays from point lists, raw arrays, Path2DData commands, an
 * SVG-style string or a letter-coded formula string whose arc letters become arcTo or cubic
 * segments. toGeometryPath, toGraphicsPath and toPathString walk both arrays with one shared
 * index, scaling values by target size over the stored width and height. mapCoordinates rewrites
 * values in place and zeroes those extents, so later renders use the fallback scale.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.collections.ListConverter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.odf.ArcTo;
import com.aspose.slides.internal.odf.CubicBezierTo;
import com.aspose.slides.internal.odf.LineTo;
import com.aspose.slides.internal.odf.FocusPoint;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.Path2DData;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PointPair;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class PathSegmentData {
    /**
     * The position of a name in this table is the command code stored in commands, so indexOf maps
     * a Path2DData command name straight to its code; the order must stay close, moveTo, lnTo,
     * arcTo, quadBezTo, cubicBezTo to match the codes every switch in this class uses.
     */
    static final FormatNameTable commandNames = new FormatNameTable("close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo");
    /**
     * Extent of the coordinate space the stored values are measured in; when it is zero or
     * negative the render methods divide by 1 and use the fixed 1/12700 scale instead of target
     * width over this value.
     */
    private long width;
    /**
     * Vertical counterpart of width, with the same zero fallback in toGeometryPath and
     * toGraphicsPath.
     */
    private long height;
    // Command codes: 0 close, 1 moveTo, 2 lineTo, 3 arcTo, 4 quadratic Bezier, 5 cubic Bezier.
    private byte[] commands;
    /**
     * Values for all commands in order; a reader finds a command's values only by summing the
     * counts of the commands before it (0 for code 0, 2 for codes 1 and 2, 4 for 3 and 4, 6 for
     * 5), so this array and commands must be changed together.
     */
    private long[] coordinates;
    /**
     * Passed to the GeometryPath constructor; the formula-string constructor sets it to 0 when an
     * 'F' letter appears.
     */
    private byte fillMode = 1;
    // The path's stroke and extrusionOk attributes.
    private boolean stroke = true;
    private boolean extrusionOk = true;

    /**
     * Empty path with zero extents, so the render methods walk no commands and any scale falls
     * back to the default.
     */
    public PathSegmentData() {
        this.width = 0;
        this.height = 0;
        this.commands = new byte[0];
        this.coordinates = new long[0];
    }

    /**
     * Builds a polyline: the first point becomes moveTo and every later one lineTo, each writing
     * its first two ints, so N points give N commands and 2N values. Each list item must be an
     * int[] with at least two entries; gpCx and gpCy become the scaling extents.
     */
    public PathSegmentData(List<int[]> points, long gpCx, long gpCy) {
        this.commands = new byte[points.size()];
        this.coordinates = new long[points.size() * 2];
        for (int i = 0, commandIndex = 0, coordinateIndex = 0; i < points.size(); ++i) {
            commands[commandIndex++] = (i == 0 ? (byte) 1 : (byte) 2);
            java.lang.Object point = points.get_Item(i);
            coordinates[coordinateIndex++] = ((int[]) ((point instanceof int[]) ? point : null))[0];
            coordinates[coordinateIndex++] = ((int[]) ((point instanceof int[]) ? point : null))[1];
        }
        this.width = gpCx;
        this.height = gpCy;
    }

    /**
     * Unboxes the two lists as they are; the extents stay 0, so toGeometryPath and toGraphicsPath
     * use the fallback scale of 7.874015748031496e-05, which is 1/12700.
     */
    public PathSegmentData(List<java.lang.Byte> commands, List<java.lang.Long> points) {
        this.width = 0;
        this.height = 0;
        this.commands = ListConverter.toByteArray(commands);
        this.coordinates = ListConverter.toLongArray(points);
    }

    /**
     * Copies coordinatesCount values starting at coordinatesOffset out of a shared list, so
     * several paths can be cut from one long coordinate list; the commands array is kept by
     * reference. Example: offset 4 and count 6 copy list entries 4 through 9.
     */
    public PathSegmentData(byte[] commands, List<java.lang.Long> coordinates, int coordinatesOffset, int coordinatesCount, long width, long height, byte fillMode, boolean stroke, boolean extrusionOk) {
        this.width = width;
        this.height = height;
        this.commands = commands;
        this.coordinates = new long[coordinatesCount];
        // copyTo fills a boxed array, which is then unboxed one value at a time into the primitive
        // field.
        java.lang.Long[] tempCoords = new java.lang.Long[coordinatesCount];
        int dest = 0;
        coordinates.copyTo(coordinatesOffset, tempCoords, dest, coordinatesCount);
        for (int i = 0; i < coordinatesCount; i++) {
            this.coordinates[i] = tempCoords[i].longValue();
        }

        this.fillMode = fillMode;
        this.stroke = stroke;
        this.extrusionOk = extrusionOk;
    }

    /**
     * Stores both arrays by reference, so mapCoordinates writes into the caller's coordinate array
     * and changes the caller makes later show up in this path.
     */
    public PathSegmentData(byte[] commandsArr, long[] coordinatesArr, long gpCx, long gpCy, byte fillMode, boolean stroke, boolean extrusionOk) {
        this.width = gpCx;
        this.height = gpCy;
        this.commands = commandsArr;
        this.coordinates = coordinatesArr;
        this.fillMode = fillMode;
        this.stroke = stroke;
        this.extrusionOk = extrusionOk;
    }

    /**
     * Converts a Path2DData command list in two passes: the first only counts commands and values
     * to size the arrays exactly, the second parses every operand through the guide-aware
     * evaluator. Example: moveTo, cubicBezTo, close give 3 commands and 2 + 6 = 8 values.
     */
    public PathSegmentData(Path2DData path, Dictionary<String, Integer> adjacencySet, List<GeometryGuide> guides) {
        int coordinateCount = 0;
        int commandCount = 0;
        for (NamedValue command : path.getCommands()) {
            // Counts follow the code layout: close adds no values, moveTo and lineTo two, arcTo
            // and quadratic four, cubic six; every command, whatever its name, adds one to
            // commandCount.
            switch (commandNames.indexOf(command.getName())) {
                case 0:
                    break;
                case 1:
                case 2:
                    coordinateCount += 2;
                    break;
                case 3:
                case 4:
                    coordinateCount += 4;
                    break;
                case 5:
                    coordinateCount += 6;
                    break;
            }
            commandCount++;
        }
        this.coordinates = new long[coordinateCount];
        this.commands = new byte[commandCount];
        int commandIndex = 0;
        int coordinateIndex = 0;
        for (NamedValue command : path.getCommands()) {
            // The code written here is the same table index used for sizing in the first pass, so
            // each case below writes exactly as many values as were reserved for it.
            byte b = (byte) commandNames.indexOf(command.getName());
            commands[commandIndex++] = b;

            switch (b) {
                case 1: {
                    // The moveTo value is a FocusPoint and the lineTo value a LineTo; both hold a
                    // PointElement whose x and y strings may name guides, so they go through
                    // parseCoordinate rather than a plain number parse.
                    PointElement point = ((FocusPoint) command.getValue()).getPoint();
                    coordinates[coordinateIndex++] = parseCoordinate(point.getX(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(point.getY(), adjacencySet, guides);
                    break;
                }
                case 2: {
                    PointElement point = ((LineTo) command.getValue()).getPoint();
                    coordinates[coordinateIndex++] = parseCoordinate(point.getX(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(point.getY(), adjacencySet, guides);
                    break;
                }
                // Arc values are stored in the order arcTo is read back: width, height, start
                // angle, swing angle.
                case 3: {
                    ArcTo arcTo = (ArcTo) command.getValue();
                    coordinates[coordinateIndex++] = parseCoordinate(arcTo.getWidth(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(arcTo.getHeight(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(arcTo.getStartAngle(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(arcTo.getSwingAngle(), adjacencySet, guides);
                    break;
                }
                case 4: {
                    // A quadratic stores its control point first and its end point second, the
                    // order toGraphicsPath and toGeometryPath read them back.
                    PointPair quadTo = (PointPair) command.getValue();
                    coordinates[coordinateIndex++] = parseCoordinate(quadTo.getFirstPoint().getX(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(quadTo.getFirstPoint().getY(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(quadTo.getSecondPoint().getX(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(quadTo.getSecondPoint().getY(), adjacencySet, guides);
                    break;
                }
                case 5: {
                    // Cubic values are stored as first control, second control, end point,
                    // matching the argument order of addBezier in toGraphicsPath.
                    CubicBezierTo cubicTo = (CubicBezierTo) command.getValue();
                    coordinates[coordinateIndex++] = parseCoordinate(cubicTo.getPoint1().getX(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(cubicTo.getPoint1().getY(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(cubicTo.getPoint2().getX(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(cubicTo.getPoint2().getY(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(cubicTo.getPoint3().getX(), adjacencySet, guides);
                    coordinates[coordinateIndex++] = parseCoordinate(cubicTo.getPoint3().getY(), adjacencySet, guides);
                    break;
                }
            }
        }
        // The path size is a double and is multiplied by 12700 to get the long extent; example:
        // width 2.5 gives 31750.
        width = TypeChecker.toLong(path.getWidth() * 12700.0, 14);
        height = TypeChecker.toLong(path.getHeight() * 12700.0, 14);
        fillMode = path.getFill();
        stroke = path.isStroke();
        extrusionOk = path.isExtrusionOk();
    }

    /**
     * Resolves one operand string, literal or guide name, to its long value through
     * evaluateCoordinate with the adjacency set and guide list.
     */
    private static long parseCoordinate(String coordinate, Dictionary<String, Integer> adjacencySet, List<GeometryGuide> guides) {
        return Geometry2DPPTXUnsupportedProps.evaluateCoordinate(coordinate, adjacencySet, guides);
    }

    /**
     * The token is passed through FormulaNames.normalize before the lookup, so the keys in values
     * must be in normalized form; the stored Double is unboxed.
     */
    private static double lookupDouble(Dictionary<String, Double> values, String valueName) {
        return values.get_Item(FormulaNames.normalize(valueName)).doubleValue();
    }

    // Converts an arc given by its bounding box and start/end points into cubic Bezier segments.
    private void appendArcSegments(List<java.lang.Byte>[] commandList, List<java.lang.Long>[] pointList,
                                   double[] currentX, double[] currentY,
                                   PathTokenList tokens, Dictionary<String, Double> values, int j,
                                   float width, float height, boolean closeFigure,
                                   byte[] adjustablePointUsedMask, double[] adjustablePointXArr,
                                   Geometry2DPPTXUnsupportedProps unsupportedProps) {
        // Reads the segment's eight tokens as two corners of the ellipse's bounding box (0 to 3),
        // a start point (4, 5) and an end point (6, 7); a token beginning with a digit is parsed
        // as an int, anything else is looked up in values and rounded. Results reach the caller
        // through the one-element list and current-point arrays.
        long[] arcValues = new long[8];
        for (int tokenIndex = 0, valueIndex = 0; tokenIndex < tokens.getTokens(j).length; tokenIndex++) {
            if (tokens.getChar(j, tokenIndex, 0) >= '0' && tokens.getChar(j, tokenIndex, 0) <= '9') {
                arcValues[valueIndex++] = Convert.toInt32(tokens.getToken(j, tokenIndex));
            } else {
                arcValues[valueIndex++] = TypeChecker.toLong(MathUtil.round(lookupDouble(values,
                        tokens.getToken(j, tokenIndex))), 14);
            }
        }

        // dx and dy are half the box width and height, with long division dropping any odd unit;
        // they become the radii.
        long dx = (arcValues[2] - arcValues[0]) / 2L;
        long dy = (arcValues[3] - arcValues[1]) / 2L;

        // Both values are whole numbers, so this only skips the arc when both half-sizes are zero;
        // example: corners (0,0) and (1,1) give dx = dy = 0 and add nothing.
        if ((MathUtil.abs(dx) + MathUtil.abs(dy)) < 0.005) {
            return;
        }

        // Only for V and W directly after a moveTo: when the box's first corner has a negative
        // coordinate, the current point is moved by minus that corner and the moveTo's two stored
        // values are overwritten with the result. Example: current point (100, 50) and corner
        // (-20, 0) give (120, 50).
        if (commandList[0].get_Item(commandList[0].size() - 1).byteValue() == 1 && closeFigure
                && (arcValues[0] < 0L || arcValues[1] < 0L)) {
            currentX[0] = MathUtil.round(currentX[0] - arcValues[0]);
            currentY[0] = MathUtil.round(currentY[0] - arcValues[1]);
            pointList[0].set_Item(pointList[0].size() - 2, TypeChecker.toLong(currentX[0], 14));
            pointList[0].set_Item(pointList[0].size() - 1, TypeChecker.toLong(currentY[0], 14));
        }

        // Angle of the start point around the box centre, in whole degrees, as returned by
        // computeSweepAngle.
        int startAngle = computeSweepAngle(arcValues[0], arcValues[1],
                arcValues[2], arcValues[3],
                arcValues[4], arcValues[5]);

        // For A and B only, a start angle of 0 is read as 360, so any end angle below it gives a
        // negative sweep.
        if (!closeFigure && startAngle == 0) {
            startAngle = 360;
        }

        int endAngle = computeSweepAngle(arcValues[0], arcValues[1],
                arcValues[2], arcValues[3],
                arcValues[6], arcValues[7]);

        // For V and W only, an end angle of 0 becomes 360, so an arc ending on the +x side sweeps
        // forward from any start angle below it.
        if (closeFigure && endAngle == 0) {
            endAngle = 360;
        }

        int sweepAngle = endAngle - startAngle;

        // Wraps a negative sweep into 0..360 for V and W; example: start 270 and end 90 give -180,
        // which becomes 180. A and B keep negative sweeps.
        if (closeFigure && (sweepAngle < 0)) {
            sweepAngle += 360;
        }

        // Radii and both angles pass through resolveValue with the evaluated guide values and
        // masks before the arc is built.
        float radiusX = unsupportedProps.resolveValue(adjustablePointXArr, adjustablePointUsedMask, dx);
        float radiusY = unsupportedProps.resolveValue(adjustablePointXArr, adjustablePointUsedMask, dy);

        float startAngleValue = unsupportedProps.resolveValue(adjustablePointXArr, adjustablePointUsedMask, startAngle);
        float sweepAngleValue = unsupportedProps.resolveValue(adjustablePointXArr, adjustablePointUsedMask, sweepAngle);

        double angleRad = startAngleValue * 3.141592653589793 / 180.0;

        double cosine = MathUtil.cos(angleRad);
        double sine = MathUtil.sin(angleRad);
        double rx = radiusX;
        double ry = radiusY;

        // distance from the ellipse centre to its point at the start angle
        double radius = MathUtil.sqrt(1.0 / (cosine * cosine / rx / rx + sine * sine / ry / ry));

        // Subtracting the polar offset from the current point gives the ellipse centre, and
        // subtracting the radius gives the box corner. Example: circle of radius 100, start angle
        // 0, current point (500, 300): cosine 1, polar radius 100, centre (400, 300), left 300,
        // top 200.
        float left = (float) (currentX[0] - cosine * radius - rx);
        float top = (float) (currentY[0] - sine * radius - ry);

        // A zero sweep adds nothing and leaves the current point as it is.
        if (sweepAngleValue != 0.0F) {
            GraphicsPath graphicsPath = new GraphicsPath();
            graphicsPath.addArc(left, top, radiusX * 2.0F, 2.0F * radiusY, startAngleValue, sweepAngleValue);

            // The loop reads the arc's points as one start point followed by groups of three (two
            // controls and an end), so (length - 1) / 3 cubics are emitted and the start point,
            // already the current point, is skipped; example: 7 points give 2 cubic commands and
            // 12 values, each rounded to a long.
            PointF[] ptCollection = graphicsPath.getPathPoints();
            int i = 0;
            while (i < (ptCollection.length - 1) / 3) {
                commandList[0].addItem((byte) 5);
                PointF pt1 = ptCollection[i * 3 + 1];
                pointList[0].addItem(TypeChecker.toLong(MathUtil.round(pt1.getX()), 14));
                pointList[0].addItem(TypeChecker.toLong(MathUtil.round(pt1.getY()), 14));
                PointF pt2 = ptCollection[i * 3 + 2];
                pointList[0].addItem(TypeChecker.toLong(MathUtil.round(pt2.getX()), 14));
                pointList[0].addItem(TypeChecker.toLong(MathUtil.round(pt2.getY()), 14));
                PointF pt3 = ptCollection[i * 3 + 3];
                pointList[0].addItem(TypeChecker.toLong(MathUtil.round(pt3.getX()), 14));
                pointList[0].addItem(TypeChecker.toLong(MathUtil.round(pt3.getY()), 14));
                i++;
            }

            // The last end point written becomes the current point for the next letter.
            currentX[0] = pointList[0].get_Item(pointList[0].size() - 2).longValue();
            currentY[0] = pointList[0].get_Item(pointList[0].size() - 1).longValue();
        }
    }

    /**
     * Returns the angle in whole degrees of point (px, py) around the centre of the box with
     * corners (startX, startY) and (midX, midY), measured so that +x is 0 and +y is 90. Points on
     * the axes through the centre get exact multiples of 90; others use the arctangent of the
     * distances plus a per-quadrant offset.
     */
    final int computeSweepAngle(long startX, long startY, long midX, long midY, long px, long py) {
        // Offsets for quadrants 1 to 4, added to the arctangent before taking the absolute value:
        // 45 in quadrant 2 gives |45 - 180| = 135, in quadrant 3 gives 225, in quadrant 4 gives
        // |45 - 360| = 315.
        int[] quadrantOffsets = new int[] {0, -180, 180, -360};

        // The centre is the rounded midpoint of the two corners; example: corners (0,0) and
        // (100,50) give centre (50, 25).
        int centerX = TypeChecker.toInt(MathUtil.round((midX + startX) / 2.0), 14);
        int centerY = TypeChecker.toInt(MathUtil.round((midY + startY) / 2.0), 14);
        long centerXLong = centerX;

        int quadrant;
        // Each boundary case goes to one quadrant: equal y with larger x is quadrant 1, equal x
        // with larger y is 2, equal y with smaller x is 3, equal x with smaller y is 4; a point
        // equal to the centre falls through to 0.
        if (px > centerXLong && py >= centerY) {
            quadrant = 1;
        } else if (px <= centerXLong && py > centerY) {
            quadrant = 2;
        } else if (px < centerXLong && py <= centerY) {
            quadrant = 3;
        } else if (px >= centerXLong && py < centerY) {
            quadrant = 4;
        } else {
            quadrant = 0;
        }

        // Distances are taken from the absolute values of px and py against the centre.
        long absX = MathUtil.abs(px);
        float distanceY = MathUtil.abs(MathUtil.abs(py) - centerY);
        float distanceX = MathUtil.abs(absX - centerXLong);

        // Axis cases return before the division: zero distanceY in quadrant 1 is 0 degrees, zero
        // distanceX in quadrant 2 is 90, zero distanceY in quadrant 3 is 180 and zero distanceX in
        // quadrant 4 is 270.
        if ((quadrant == 1) && distanceY == 0.0F) {
            return 0;
        }

        if ((quadrant == 2) && distanceX == 0.0F) {
            return 90;
        }

        if ((quadrant == 3) && distanceY == 0.0F) {
            return 180;
        }

        if ((quadrant == 4) && distanceX == 0.0F) {
            return 270;
        }

        // Guards the division below against a zero distanceX in any case not caught above,
        // returning 0.
        if (distanceX == 0.0F) {
            return 0;
        }

        // atan gives 0 to 90 degrees for the ratio of the distances; adding the quadrant offset
        // and taking the absolute value moves it into the right quarter, then the result is
        // rounded. Example: distanceY 10 and distanceX 10 in quadrant 1 give 45.
        return TypeChecker.toInt(MathUtil.abs(MathUtil.round(MathUtil.atan(distanceY / distanceX) * 180.0
                / 3.141592653589793 + quadrantOffsets[quadrant - 1])), 14);
    }

    /**
     * Replays the stored commands into a GeometryPath, resolving every stored value through
     * resolveValue or resolveAngle with the given guide values and masks. Points are scaled by
     * width over this.width over 12700 and shifted by offset over 12700; arc radii are scaled but
     * not shifted, and arc angles are neither.
     */
    public final GeometryPath toGeometryPath(Geometry2DPPTXUnsupportedProps unsupportedProps, double[] values, byte[] masks, float offsetX, float offsetY, float width, float height) {
        GeometryPath geomPath = new GeometryPath(this.fillMode, this.stroke);
        double dOffsetX = offsetX / 12700.0;
        double dOffsetY = offsetY / 12700.0;
        long cx = this.width > 0 ? this.width : 1;
        long cy = this.height > 0 ? this.height : 1;
        // Example: stored width 21600 and target width 1270000 give a scale of
        // 1270000/21600/12700, so x = 21600 maps to 100 before the offset. With no stored width
        // the scale is 7.874015748031496e-05, which is 1/12700.
        double dScaleX = this.width > 0 ? width / cx / 12700.0F : 7.874015748031496e-05;
        double dScaleY = this.height > 0 ? height / cy / 12700.0F : 7.874015748031496e-05;

        // k advances by each command's own value count, so one pass stays aligned with the flat
        // coordinate array; a code outside 0 to 5 is skipped without consuming values.
        for (int k = 0, i = 0; i < this.commands.length; i++) {
            switch (this.commands[i]) {
                case 0:
                    geomPath.closeFigure();
                    break;

                case 1:
                    geomPath.moveTo((float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY));
                    break;

                case 2:
                    geomPath.lineTo((float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY));
                    break;

                // The four arcTo values are the two radii followed by the start and swing angles.
                case 3:
                    geomPath.arcTo((float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY),
                            unsupportedProps.resolveAngle(values, masks, coordinates[k++]),
                            unsupportedProps.resolveAngle(values, masks, coordinates[k++]));
                    break;

                case 4:
                    geomPath.quadraticBezierTo((float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY));
                    break;

                case 5:
                    geomPath.cubicBezierTo((float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX),
                            (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY));
                    break;
            }
        }
        return geomPath;
    }

    /**
     * Writes the path as text: M, L, Q and C with their values and Z for close, each value
     * formatted by formatCoordinate against the guides, guide values and names and preceded by a
     * space. arcTo emits no text but still advances k by 4 so later commands read their own
     * values; the leading space is trimmed at the end.
     */
    public final String toPathString(GeometryGuide[] guides, GuideValue[] guideValues, String[] names) {
        String result = "";
        int k = 0;
        for (byte command : this.commands) {
            switch (command) {
                case 0:
                    result = StringUtil.concat(result, " Z");
                    break;

                case 1:
                    result = StringUtil.concat(StringUtil.concat(StringUtil.concat(result, " M"),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 1], guides, guideValues, names)));
                    k += 2;
                    break;

                case 2:
                    result = StringUtil.concat(StringUtil.concat(StringUtil.concat(result, " L"),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 1], guides, guideValues, names)));
                    k += 2;
                    break;

                case 3:
                    k += 4;
                    break;

                case 4:
                    result = StringUtil.concat(StringUtil.concat(StringUtil.concat(StringUtil.concat(StringUtil.concat(result, " Q"),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 1], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 2], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 3], guides, guideValues, names)));
                    k += 4;
                    break;

                case 5:
                    result = StringUtil.concat(StringUtil.concat(StringUtil.concat(StringUtil.concat(StringUtil.concat(StringUtil.concat(
                            StringUtil.concat(result, " C"),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 1], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 2], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 3], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 4], guides, guideValues, names))),
                            StringUtil.concatAll(" ", Geometry2DPPTXUnsupportedProps.formatCoordinate(coordinates[k + 5], guides, guideValues, names)));
                    k += 6;
                    break;
            }
        }
        return StringUtil.trim(result);
    }

    /**
     * Rewrites every stored value in place through a CoordinateMapper built from the current width
     * and height: x values through mapX, y through mapY, and for arcTo only the two radii through
     * mapRadiusX and mapRadiusY, leaving the angles. The extents are then set to 0, so later
     * renders use the 1/12700 fallback scale and a second call would build its mapper from zero
     * sizes.
     */
    public final void mapCoordinates(List<GeometryGuide> guides, byte[] xPoints) {
        CoordinateMapper coordinateMapper = new CoordinateMapper(this.width, this.height);
        // The case order differs from the codes but each case still advances k by its command's
        // full value count, including the untouched angles of arcTo.
        for (int k = 0, i = 0; i < this.commands.length; i++) {
            switch (this.commands[i]) {
                case 3:
                    this.coordinates[k] = coordinateMapper.mapRadiusX(guides, this.coordinates[k],
                            xPoints);
                    this.coordinates[k + 1] = coordinateMapper.mapRadiusY(guides, this.coordinates[k + 1],
                            xPoints);
                    k += 4;
                    break;

                case 5:
                    this.coordinates[k] = coordinateMapper.mapX(guides, this.coordinates[k],
                            xPoints);
                    this.coordinates[k + 1] = coordinateMapper.mapY(guides, this.coordinates[k + 1],
                            xPoints);
                    this.coordinates[k + 2] = coordinateMapper.mapX(guides, this.coordinates[k + 2],
                            xPoints);
                    this.coordinates[k + 3] = coordinateMapper.mapY(guides, this.coordinates[k + 3],
                            xPoints);
                    this.coordinates[k + 4] = coordinateMapper.mapX(guides, this.coordinates[k + 4],
                            xPoints);
                    this.coordinates[k + 5] = coordinateMapper.mapY(guides, this.coordinates[k + 5],
                            xPoints);
                    k += 6;
                    break;

                case 4:
                    this.coordinates[k] = coordinateMapper.mapX(guides, this.coordinates[k],
                            xPoints);
                    this.coordinates[k + 1] = coordinateMapper.mapY(guides, this.coordinates[k + 1],
                            xPoints);
                    this.coordinates[k + 2] = coordinateMapper.mapX(guides, this.coordinates[k + 2],
                            xPoints);
                    this.coordinates[k + 3] = coordinateMapper.mapY(guides, this.coordinates[k + 3],
                            xPoints);
                    k += 4;
                    break;

                case 0:
                    break;

                case 1:
                case 2:
                    this.coordinates[k] = coordinateMapper.mapX(guides, this.coordinates[k],
                            xPoints);
                    this.coordinates[k + 1] = coordinateMapper.mapY(guides, this.coordinates[k + 1],
                            xPoints);
                    k += 2;
                    break;
            }
        }
        this.width = this.height = 0;
    }

    /**
     * Appends commands and values by copying both arrays into lists, adding the extras and
     * converting back, so both fields are reassigned; a null extra leaves its array's contents as
     * they were. The two extras must match in value count, since nothing here checks them against
     * each other.
     */
    final void append(byte[] extraCommands, long[] extraCoordinates) {
        List commandList = new List<>(ArrayHelper.asEnumerable(ArrayHelper.boxArray(this.commands)));
        List coordinateList = new List<>(ArrayHelper.asEnumerable(ArrayHelper.boxArray(this.coordinates)));
        if (extraCommands != null) {
            commandList.addRange(ArrayHelper.asEnumerable(ArrayHelper.boxArray(extraCommands)));
        }
        if (extraCoordinates != null) {
            coordinateList.addRange(ArrayHelper.asEnumerable(ArrayHelper.boxArray(extraCoordinates)));
        }
        this.commands = ListConverter.toByteArray(commandList);
        this.coordinates = ListConverter.toLongArray(coordinateList);
    }

    /**
     * Builds a GraphicsPath with the same scaling and offset rules as toGeometryPath. Because
     * addLine, addArc and addBezier take both ends, the loop keeps the current point in lastX and
     * lastY; moveTo only calls startFigure and records the point.
     */
    public final GraphicsPath toGraphicsPath(Geometry2DPPTXUnsupportedProps unsupportedProps, double[] values, byte[] masks, float offsetX, float offsetY, float width, float height) {
        GraphicsPath graphicsPath = new GraphicsPath();
        double dOffsetX = offsetX / 12700.0;
        double dOffsetY = offsetY / 12700.0;
        long cx = this.width > 0 ? this.width : 1;
        long cy = this.height > 0 ? this.height : 1;
        double dScaleX = this.width > 0 ? width / cx / 12700.0F : 7.874015748031496e-05;
        double dScaleY = this.height > 0 ? height / cy / 12700.0F : 7.874015748031496e-05;

        // The current point starts at (0, 0), which is where a path that draws before any moveTo
        // begins.
        float lastX = 0.0F;
        float lastY = 0.0F;
        for (int k = 0, i = 0; i < this.commands.length; i++) {
            switch (this.commands[i]) {
                case 0:
                    graphicsPath.closeFigure();
                    break;

                case 1:
                    graphicsPath.startFigure();
                    lastX = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX);
                    lastY = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY);
                    break;

                // fromX keeps the old x before lastX is overwritten; lastY is updated only after
                // addLine so the line still starts at the old y.
                case 2: {
                    float fromX = lastX;
                    lastX = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX);
                    float toY = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY);
                    graphicsPath.addLine(fromX, lastY, lastX, toY);
                    lastY = toY;
                    break;
                }

                case 3: {
                    float radiusX = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX);
                    float radiusY = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY);
                    float startAngle = unsupportedProps.resolveAngle(values, masks, coordinates[k++]);
                    float swingAngle = unsupportedProps.resolveAngle(values, masks, coordinates[k++]);
                    // Arcs whose scaled radii sum below 0.005 are skipped and leave the current
                    // point unchanged. A zero radius on one axis is replaced by 1e-05 so the polar
                    // radius formula below does not divide by zero.
                    if (!(MathUtil.abs(radiusX) + MathUtil.abs(radiusY) < 0.005)) {
                        // arcRadiusX starts at 1e-05 and takes radiusX when that is nonzero.
                        float arcRadiusX = 1e-05F;
                        if (radiusY == 0.0F) {
                            radiusY = 1e-05F;
                        }
                        if (radiusX != 0.0F) {
                            arcRadiusX = radiusX;
                        }
                        double angleRad = startAngle / 180.0F * 3.141592653589793;
                        double scaleRatio = dScaleX / dScaleY;
                        float sweepAngle;
                        // Scales within 0.01 percent of each other count as uniform and keep the
                        // swing angle as given.
                        if (!(scaleRatio < 0.9999) && !(scaleRatio > 1.0001)) {
                            sweepAngle = swingAngle;
                        } else {
                            // non-uniform scaling: map both angles onto the scaled ellipse
                            double endAngleRad = (startAngle + swingAngle) / 180.0F * 3.141592653589793;
                            // Each angle's point is stretched by the two scales and atan2 gives
                            // its new angle. Example: scaleX 2, scaleY 1, start 45 and swing 90:
                            // start becomes atan2(0.707, 1.414) = 26.57, end 135 becomes 153.43,
                            // sweep 126.87.
                            double startCos = MathUtil.cos(angleRad);
                            angleRad = MathUtil.atan2(MathUtil.sin(angleRad) * dScaleY, startCos * dScaleX);
                            startAngle = (float) (angleRad * 180.0 / 3.141592653589793);
                            double endCos = MathUtil.cos(endAngleRad) * dScaleX;
                            sweepAngle = (float) (MathUtil.atan2(MathUtil.sin(endAngleRad) * dScaleY, endCos) * 180.0
                                    / 3.141592653589793) - startAngle;
                            // atan2 results lie in -180..180, so the difference can point the
                            // wrong way; 360 is added or removed to give the sweep the same sign
                            // as swingAngle, so a difference of -340 with a positive swing becomes
                            // 20.
                            if (swingAngle < 0.0F && sweepAngle > 0.0F) {
                                sweepAngle -= 360.0F;
                            } else if (swingAngle > 0.0F && sweepAngle <= 0.0F) {
                                sweepAngle += 360.0F;
                            }
                        }
                        // The arc box is placed so the current point lies on the ellipse at the
                        // start angle: the centre is the current point minus the polar offset and
                        // the corner is the centre minus the radii; angleRad here is the adjusted
                        // start angle when the scales differ.
                        double cosine = MathUtil.cos(angleRad);
                        double sine = MathUtil.sin(angleRad);
                        double rx = arcRadiusX;
                        double ry = radiusY;
                        double radius = MathUtil.sqrt(1.0 / (cosine * cosine / rx / rx + sine * sine / ry / ry));
                        graphicsPath.addArc((float) (lastX - cosine * radius) - arcRadiusX,
                                (float) (lastY - sine * radius) - radiusY, arcRadiusX * 2.0F, radiusY * 2.0F, startAngle,
                                sweepAngle);
                        // The current point moves to the last point the whole path holds after the
                        // arc; with fewer than two points it resets to (0, 0).
                        int pointCount = graphicsPath.getPointCount();
                        if (pointCount < 2) {
                            lastX = 0.0F;
                            lastY = 0.0F;
                        } else {
                            PointF[] points = graphicsPath.getPathPoints();
                            pointCount--;
                            PointF lastPoint = points[pointCount].copy();
                            lastX = lastPoint.getX();
                            lastY = lastPoint.getY();
                        }
                    }
                    break;
                }

                case 4: {
                    // Control Q and end E become cubic controls last + 2/3(Q - last) and E + 2/3(Q
                    // - E). Example: start (0,0), Q (3,3), E (6,0) give controls (2,2) and (4,2).
                    float controlX = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX);
                    float controlY = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY);
                    float endX = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX);
                    float endY = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY);
                    // quadratic curve expressed as a cubic one
                    graphicsPath.addBezier(lastX, lastY, (controlX - lastX) * 2.0F / 3.0F + lastX,
                            (controlY - lastY) * 2.0F / 3.0F + lastY, endX + (controlX - endX) * 2.0F / 3.0F,
                            endY + (controlY - endY) * 2.0F / 3.0F, endX, endY);
                    lastY = endY;
                    lastX = endX;
                    break;
                }

                case 5: {
                    // Values are read as first control, second control, end; the end becomes the
                    // current point.
                    float control1X = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX);
                    float control1Y = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY);
                    float control2X = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX);
                    float control2Y = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY);
                    float endX = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleX + dOffsetX);
                    float endY = (float) (unsupportedProps.resolveValue(values, masks, coordinates[k++]) * dScaleY + dOffsetY);
                    graphicsPath.addBezier(lastX, lastY, control1X, control1Y, control2X, control2Y, endX, endY);
                    lastX = endX;
                    lastY = endY;
                    break;
                }
            }
        }
        return graphicsPath;
    }

    /**
     * Returns the field itself, so changes to the returned array change this path.
     */
    public final byte[] getCommands() {
        return commands;
    }

    /**
     * Returns the field itself; writing to it changes what the render methods and toPathString
     * read.
     */
    public final long[] getCoordinates() {
        return coordinates;
    }

    public final long getWidth() {
        return width;
    }

    /**
     * Changing the extents changes the scale in toGeometryPath and toGraphicsPath and the mapper
     * built by mapCoordinates.
     */
    public final void setWidth(long value) {
        width = value;
    }

    public final long getHeight() {
        return height;
    }

    public final void setHeight(long value) {
        height = value;
    }

    public final byte getFillMode() {
        return fillMode;
    }

    public final void setFillMode(byte value) {
        fillMode = value;
    }

    public final boolean isStroke() {
        return stroke;
    }

    public final void setStroke(boolean value) {
        stroke = value;
    }

    public final boolean isExtrusionOk() {
        return extrusionOk;
    }

    /**
     * Parses an SVG-style path string of whole numbers in two passes: the first splits it into one
     * segment per command letter and counts commands and values to size the arrays, the second
     * writes them, resolving lowercase letters against the current point. H and V become lineTo
     * with the unchanged axis copied in, and T and S become quadratic and cubic segments with a
     * computed first control.
     */
    public PathSegmentData(String pathData, long gpCx, long gpCy) {
        // Each match is a command letter and the run of spaces, digits, '?', 'f' and '-' after it;
        // any other character ends the segment.
        MatchCollection segments = Regex.matches(pathData, "[mMZzLlHhVvCcSsQqTtAa][ 0-9?f-]*");
        char voidNameDefinition = ' ';
        char[] comaSpaces = new char[] {voidNameDefinition, ','};

        char[] commandChars = new char[segments.getCount()];
        String[][] args = new String[segments.getCount()][];
        int coordinateTotal = 0;
        int commandTotal = 0;
        for (int i = 0; i < segments.getCount(); i++) {
            commandChars[i] = segments.get(i).getValue().charAt(0);

            // The letter is removed and every '-' gets a space before it, so joined numbers split
            // apart: 'L10-5' gives tokens '10' and '-5'.
            args[i] = StringUtil.split(StringUtil.trim(StringUtil.replace(
                    StringUtil.remove(segments.get(i).getValue(), 0, 1), "-", " -")), comaSpaces, StringUtil.REMOVE_EMPTY_ENTRIES);

            // Sizing per letter: M and L take two values per command, H and V one argument but two
            // stored values, Q four, C six; T stores four per argument pair and S six per four
            // arguments, since each adds a computed control. Example: 'T 10 20 30 40' is 2
            // commands and 4 + 2*2 = 8 values.
            switch (commandChars[i]) {
                case 'm':
                case 'M':
                    coordinateTotal += args[i].length;
                    commandTotal += (args[i].length / 2);
                    break;

                case 'z':
                case 'Z':
                    commandTotal++;
                    break;

                case 'l':
                case 'L':
                    coordinateTotal += args[i].length;
                    commandTotal += (args[i].length / 2);
                    break;

                case 'h':
                case 'H':
                    coordinateTotal += args[i].length * 2;
                    commandTotal += args[i].length;
                    break;

                case 'v':
                case 'V':
                    coordinateTotal += args[i].length * 2;
                    commandTotal += args[i].length;
                    break;

                case 'q':
                case 'Q':
                    coordinateTotal += args[i].length;
                    commandTotal += (args[i].length / 4);
                    break;

                case 't':
                case 'T':
                    coordinateTotal += args[i].length + 2 * (args[i].length / 2);
                    commandTotal += (args[i].length / 2);
                    break;

                case 's':
                case 'S':
                    coordinateTotal += args[i].length + 2 * (args[i].length / 4);
                    commandTotal += (args[i].length / 4);
                    break;

                case 'c':
                case 'C':
                    coordinateTotal += args[i].length;
                    commandTotal += (args[i].length / 6);
                    break;

                case 'a':
                case 'A':
                    coordinateTotal += (args[i].length / 3);
                    commandTotal += (args[i].length / 6);
                    break;
            }
        }

        this.coordinates = new long[coordinateTotal];
        this.commands = new byte[commandTotal];

        // Current point for relative letters, updated from the absolute value just written so
        // chained relative values accumulate; example: 'm 10 10 l 5 0' ends at (15, 10).
        long lastX = 0L;
        long lastY = 0L;
        int coordinateIndex = 0;
        int commandIndex = 0;
        for (int i = 0; i < segments.getCount(); i++) {
            // The letter is read again from the match, though the first pass already stored it.
            switch (commandChars[i] = segments.get(i).getValue().charAt(0)) {
                case 'm':
                case 'M':
                    // Lowercase letters add the current point; uppercase use the value as it is.
                    for (int j = 0; j < args[i].length; j++) {
                        if (j % 2 == 0) {
                            // Pairs after the first are lines to them, as in SVG.
                            commands[commandIndex++] = (byte) (j == 0 ? 1 : 2);
                            coordinates[coordinateIndex++] = Convert.toInt64(
                                    args[i][j]) + (commandChars[i] == 'M' ? 0 : lastX);
                            lastX = coordinates[coordinateIndex - 1];
                        } else {
                            coordinates[coordinateIndex++] = Convert.toInt64(
                                    args[i][j]) + (commandChars[i] == 'M' ? 0 : lastY);
                            lastY = coordinates[coordinateIndex - 1];
                        }
                    }
                    break;

                case 'z':
                case 'Z':
                    // Only the index moves; a freshly allocated byte array holds 0 in this slot,
                    // which is the close code.
                    commandIndex++;
                    break;

                case 'l':
                case 'L':
                    for (int j = 0; j < args[i].length; j++) {
                        if (j % 2 == 0) {
                            commands[commandIndex++] = 2;
                            coordinates[coordinateIndex++] = Convert.toInt64(
                                    args[i][j]) + (commandChars[i] == 'L' ? 0 : lastX);
                            lastX = coordinates[coordinateIndex - 1];
                        } else {
                            coordinates[coordinateIndex++] = Convert.toInt64(
                                    args[i][j]) + (commandChars[i] == 'L' ? 0 : lastY);
                            lastY = coordinates[coordinateIndex - 1];
                        }
                    }
                    break;

                case 'h':
                case 'H':
                    // Each H or h argument is one lineTo: the new x, then the current y copied as
                    // the second value.
                    for (int j = 0; j < args[i].length; j++) {
                        commands[commandIndex++] = 2;
                        coordinates[coordinateIndex++] = Convert.toInt64(
                                args[i][j]) + (commandChars[i] == 'H' ? 0 : lastX);
                        lastX = coordinates[coordinateIndex - 1];
                        coordinates[coordinateIndex++] = lastY;
                    }
                    break;

                case 'v':
                case 'V':
                    // Each V or v argument is one lineTo keeping the current x and taking the new
                    // y.
                    for (int j = 0; j < args[i].length; j++) {
                        commands[commandIndex++] = 2;
                        coordinates[coordinateIndex++] = lastX;
                        coordinates[coordinateIndex++] = Convert.toInt64(
                                args[i][j]) + (commandChars[i] == 'V' ? 0 : lastY);
                        lastY = coordinates[coordinateIndex - 1];
                    }
                    break;

                case 'q':
                case 'Q':
                    // Each group of four arguments starts a new quadratic; before the second and
                    // later groups the current point moves to the end just written, so relative
                    // values in the next group build on it. After the loop the last end becomes
                    // the current point.
                    for (int j = 0; j < args[i].length; j++) {
                        if (j % 4 == 0) {
                            commands[commandIndex++] = 4;
                            if (j != 0) {
                                lastX = coordinates[coordinateIndex - 2];
                                lastY = coordinates[coordinateIndex - 1];
                            }
                        }
                        if (j % 2 == 0) {
                            coordinates[coordinateIndex++] = Convert.toInt64(args[i][j]) +
                                    (commandChars[i] == 'Q' ? 0 : lastX);
                        } else {
                            coordinates[coordinateIndex++] = Convert.toInt64(args[i][j]) +
                                    (commandChars[i] == 'Q' ? 0 : lastY);
                        }
                    }
                    lastX = coordinates[coordinateIndex - 2];
                    lastY = coordinates[coordinateIndex - 1];
                    break;

                case 't':
                case 'T':
                    // Each argument pair is one quadratic: two computed control values are written
                    // first, then the pair as the end point.
                    for (int j = 0; j < args[i].length; j++) {
                        if (j % 2 == 0) {
                            commands[commandIndex++] = 4;
                            if (j != 0) {
                                lastX = coordinates[coordinateIndex - 2];
                                lastY = coordinates[coordinateIndex - 1];
                            }
                            // The control point written here is the previous quadratic's control
                            // reflected through the current point, or the current point itself when
                            // no quadratic comes before; the argument pair follows as the end.
                            boolean smooth = commandIndex > 1 && commands[commandIndex - 2] == 4;
                            // commandIndex already counts this command, so index - 2 is the
                            // previous command, and coordinateIndex - 4 points at that quadratic's
                            // control x. Example: previous control (10, 0) and current point (20,
                            // 10) give control (30, 20).
                            coordinates[coordinateIndex] = smooth ? 2 * lastX - coordinates[coordinateIndex - 4] : lastX;
                            coordinates[coordinateIndex + 1] = smooth ? 2 * lastY - coordinates[coordinateIndex - 3] : lastY;
                            coordinateIndex += 2;
                            coordinates[coordinateIndex++] =
                                    Convert.toInt64(args[i][j]) + (commandChars[i] == 'T' ? 0 : lastX);
                        } else {
                            coordinates[coordinateIndex++] = Convert.toInt64(args[i][j]) +
                                    (commandChars[i] == 'T' ? 0 : lastY);
                        }
                    }
                    lastX = coordinates[coordinateIndex - 2];
                    lastY = coordinates[coordinateIndex - 1];
                    break;

                case 's':
                case 'S':
                    // Each group of four arguments is one cubic; the computed first control is
                    // written before the group's first argument.
                    for (int j = 0; j < args[i].length; j++) {
                        if (j % 4 == 0) {
                            commands[commandIndex++] = 5;
                            if (j != 0) {
                                lastX = coordinates[coordinateIndex - 2];
                                lastY = coordinates[coordinateIndex - 1];
                            }
                            // The first control of each cubic is the previous cubic's second control
                            // reflected through the current point, or the current point when no
                            // cubic comes before. The four arguments give the second control and
                            // the end.
                            boolean smooth = commandIndex > 1 && commands[commandIndex - 2] == 5;
                            // coordinateIndex - 4 is the previous cubic's second control x, since
                            // its six values end with second control and end point. Example:
                            // second control (5, 5) and current point (10, 10) give first control
                            // (15, 15).
                            coordinates[coordinateIndex] = smooth ? 2 * lastX - coordinates[coordinateIndex - 4] : lastX;
                            coordinates[coordinateIndex + 1] = smooth ? 2 * lastY - coordinates[coordinateIndex - 3] : lastY;
                            coordinateIndex += 2;
                        }
                        if (j % 2 == 0) {
                            coordinates[coordinateIndex++] = Convert.toInt64(args[i][j]) +
                                    (commandChars[i] == 'S' ? 0 : lastX);
                        } else {
                            coordinates[coordinateIndex++] = Convert.toInt64(args[i][j]) +
                                    (commandChars[i] == 'S' ? 0 : lastY);
                        }
                    }
                    lastX = coordinates[coordinateIndex - 2];
                    lastY = coordinates[coordinateIndex - 1];
                    break;

                case 'c':
                case 'C':
                    // Each group of six arguments is one cubic; relative values in a group all add
                    // the same current point, which moves to the group's end only when the next
                    // group starts.
                    for (int j = 0; j < args[i].length; j++) {
                        if (j % 6 == 0) {
                            commands[commandIndex++] = 5;
                            if (j != 0) {
                                lastX = coordinates[coordinateIndex - 2];
                                lastY = coordinates[coordinateIndex - 1];
                            }
                        }
                        if (j % 2 == 0) {
                            coordinates[coordinateIndex++] = Convert.toInt64(args[i][j]) +
                                    (commandChars[i] == 'C' ? 0 : lastX);
                        } else {
                            coordinates[coordinateIndex++] = Convert.toInt64(args[i][j]) +
                                    (commandChars[i] == 'C' ? 0 : lastY);
                        }
                    }
                    lastX = coordinates[coordinateIndex - 2];
                    lastY = coordinates[coordinateIndex - 1];
                    break;
            }
        }

        // gpCx and gpCy become the extents the parsed numbers are scaled against.
        this.width = gpCx;
        this.height = gpCy;
    }

    /**
     * Parses a letter-coded path whose operands are numbers or formula names: the first pass
     * records which letters appear and where to stop, the second fills growable lists. M, L, C and
     * Q store evaluated operands; T and U store four of each six tokens as arcTo; A, B, V and W go
     * through appendArcSegments into cubics; X and Y become quarter arcTo commands; F sets
     * fillMode to 0 and S turns stroke off.
     */
    public PathSegmentData(String pathData, long gpCx, long gpCy, ShapeFormulaEvaluator evaluator, Dictionary<String,
            Integer> adjacencySet, List<GeometryGuide> guides, Dictionary<String, Double> values) {
        // Each match is one letter from the set followed by at least one character that is not in
        // the set.
        MatchCollection segments = Regex.matches(pathData, "[ABCFLMNQSTUVWXYZ][^ABCFLMNQSTUVWXYZ]+");

        final java.lang.Byte lineToCommand = (byte) 2;

        char voidNameDefinition = ' ';
        char[] comaSpaces = new char[] {voidNameDefinition, ','};

        char[] commandChars = new char[segments.getCount()];
        PathTokenList tokens = new PathTokenList(new String[segments.getCount()][]);
        // Stays Integer.MIN_VALUE, which i never equals, when F, Z and N do not all appear, so the
        // second pass then reads every segment.
        int stopIndex = Integer.MIN_VALUE;
        boolean hasFCommand = false;
        boolean hasZCommand = false;
        boolean hasNCommand = false;
        boolean hasArc = false;

        // parsing stops once 'F', 'Z' and 'N' have all been seen
        for (int i = 0; i < segments.getCount(); i++) {
            // The check sits at the top of the loop, so stopIndex is the segment after the one
            // that completed the set; example: N, Z, F, M stops at index 3 and M is never drawn.
            if (hasFCommand && hasZCommand && hasNCommand) {
                stopIndex = i;
                break;
            }

            commandChars[i] = segments.get(i).getValue().charAt(0);
            tokens.setTokens(i, StringUtil.split(StringUtil.trim(
                    StringUtil.substring(segments.get(i).getValue(), 1)), comaSpaces));

            switch (commandChars[i]) {
                case 'N':
                    hasNCommand = true;
                    break;

                case 'Z':
                    hasZCommand = true;
                    break;

                case 'F':
                    hasFCommand = true;
                    break;

                case 'A':
                case 'B':
                case 'V':
                case 'W':
                    hasArc = true;
                    break;
            }
        }

        List<java.lang.Long> coordinateList = new List<java.lang.Long>();
        List<java.lang.Byte> commandList = new List<java.lang.Byte>();
        // Start-angle tables for successive X and Y quarters, chosen by quarterCount and cycled
        // every four quarters.
        long[] xArcStartAngles = new long[] {16200000L, 16200000L, 5400000L, 5400000L};
        long[] yArcStartAngles = new long[] {0L, 10800000L, 10800000L, 0L};
        // One guide value and mask per formula; they stay zero unless an arc letter is present.
        double[] guideValues = new double[evaluator.getFormulas().length];
        byte[] masks = new byte[evaluator.getFormulas().length];

        // Formulas are evaluated against gpCx and gpCy only when an arc letter is present, because
        // only appendArcSegments reads the results; the one-element arrays carry back whatever
        // arrays evaluate leaves in them.
        if (hasArc) {
            byte[][] masksRef = {masks};
            double[][] guideValuesRef = {guideValues};
            evaluator.evaluate(gpCx, gpCy, masksRef, guideValuesRef);
            masks = masksRef[0];
            guideValues = guideValuesRef[0];
        }

        Geometry2DPPTXUnsupportedProps unsupportedProps = evaluator.getUnsupportedProps();
        // The current point as doubles, taken from M and L operands and updated by the A, B, V and
        // W arcs; the other letters leave it.
        double lastX = 0, lastY = 0;

        // quarterCount lives across all segments, so quarters from successive X and Y letters keep
        // cycling through the angle tables.
        for (int i = 0, quarterCount = 0; i < segments.getCount(); i++) {
            commandChars[i] = segments.get(i).getValue().charAt(0);
            tokens.setTokens(i, StringUtil.split(StringUtil.trim(
                    StringUtil.substring(segments.get(i).getValue(), 1)), comaSpaces));

            // Tokens are split again for each segment before the stop check.
            if (i == stopIndex) {
                break;
            }

            switch (commandChars[i]) {
                case 'N':
                    break;

                case 'Z':
                    commandList.addItem((byte) 0);
                    break;

                case 'F':
                    this.fillMode = 0;
                    break;

                case 'S':
                    this.stroke = false;
                    break;

                case 'M':
                    commandList.addItem((byte) 1);
                    // One moveTo, then a lineTo for each later pair (j = 2, 4, ...). Each token is
                    // stored through evaluateCoordinate, and its plain value also goes to the
                    // current point: names found in values use the evaluated double, anything else
                    // is parsed as an int.
                    for (int j = 0; j < tokens.getTokens(i).length; j++) {
                        boolean isName = (tokens.getChar(i, j,
                                0) < '0' || tokens.getChar(i, j, 0) > '9');
                        if (j > 1) {
                            if (j % 2 == 0) {
                                commandList.addItem(lineToCommand);
                            }
                        }
                        coordinateList.addItem(
                                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(tokens.getToken(i, j), adjacencySet, guides));
                        String token = tokens.getToken(i, j);
                        if (j % 2 == 0) {
                            lastX = (isName && values.containsKey(token))
                                    ? values.get_Item(token).doubleValue()
                                    : Convert.toInt32(token);
                        } else {
                            lastY = (isName && values.containsKey(token))
                                    ? values.get_Item(token).doubleValue()
                                    : Convert.toInt32(token);
                        }
                    }
                    break;

                case 'L':
                    for (int j = 0; j < tokens.getTokens(i).length; j++) {
                        boolean isName = (tokens.getChar(i, j,
                                0) < '0' || tokens.getChar(i, j, 0) > '9');
                        // Every pair is one lineTo; a name token is read straight from values for
                        // the current point.
                        if (j % 2 == 0) {
                            commandList.addItem(lineToCommand);
                        }
                        coordinateList.addItem(
                                Geometry2DPPTXUnsupportedProps.evaluateCoordinate(tokens.getToken(i, j), adjacencySet, guides));
                        if (j % 2 == 0) {
                            lastX = (isName)
                                    ? values.get_Item(tokens.getToken(i, j)).doubleValue()
                                    : Convert.toInt32(tokens.getToken(i, j));
                        } else {
                            lastY = (isName)
                                    ? values.get_Item(tokens.getToken(i, j)).doubleValue()
                                    : Convert.toInt32(tokens.getToken(i, j));
                        }
                    }
                    break;

                case 'C':
                    for (int j = 0; j < tokens.getTokens(i).length; j++) {
                        // Each six tokens make one cubic; C and Q do not move lastX or lastY.
                        if (j % 6 == 0) {
                            commandList.addItem((byte) 5);
                        }
                        coordinateList.addItem(Geometry2DPPTXUnsupportedProps.evaluateCoordinate(
                                tokens.getToken(i, j), adjacencySet, guides));
                    }
                    break;

                case 'Q':
                    for (int j = 0; j < tokens.getTokens(i).length; j++) {
                        if (j % 4 == 0) {
                            commandList.addItem((byte) 4);
                        }
                        coordinateList.addItem(Geometry2DPPTXUnsupportedProps.evaluateCoordinate(
                                tokens.getToken(i, j), adjacencySet, guides));
                    }
                    break;

                case 'T':
                case 'U':
                    // For each group of six tokens one arcTo is added and the loop jumps over the
                    // group's first two tokens, so tokens 2 to 5 become its four stored values;
                    // example: 12 tokens give two arcTo commands from tokens 2-5 and 8-11.
                    for (int j = 0; j < tokens.getTokens(i).length; j++) {
                        if (j % 6 == 0) {
                            commandList.addItem((byte) 3);
                            j += 2;
                        }
                        coordinateList.addItem(Geometry2DPPTXUnsupportedProps.evaluateCoordinate(
                                tokens.getToken(i, j), adjacencySet, guides));
                    }
                    break;

                case 'A':
                case 'B': {
                    // The lists and current point travel in one-element arrays so
                    // appendArcSegments can update them; A and B pass closeFigure false, V and W
                    // pass true.
                    List[] commandListRef = {commandList};
                    List[] coordinateListRef = {coordinateList};
                    double[] lastXRef = {lastX};
                    double[] lastYRef = {lastY};
                    this.appendArcSegments(commandListRef, coordinateListRef, lastXRef, lastYRef, tokens, values, i,
                            gpCx, gpCy, false, masks, guideValues, unsupportedProps);
                    commandList = commandListRef[0];
                    coordinateList = coordinateListRef[0];
                    lastX = lastXRef[0];
                    lastY = lastYRef[0];
                    break;
                }

                case 'V':
                case 'W': {
                    List[] commandListRef = {commandList};
                    List[] coordinateListRef = {coordinateList};
                    double[] lastXRef = {lastX};
                    double[] lastYRef = {lastY};
                    this.appendArcSegments(commandListRef, coordinateListRef, lastXRef, lastYRef, tokens, values, i,
                            gpCx, gpCy, true, masks, guideValues, unsupportedProps);
                    commandList = commandListRef[0];
                    coordinateList = coordinateListRef[0];
                    lastX = lastXRef[0];
                    lastY = lastYRef[0];
                    break;
                }

                case 'Y':
                    // Each pair is one quarter arcTo: the radii are the distances from the current
                    // point to the pair, then a start angle from yArcStartAngles and a sweep whose
                    // sign alternates with quarterCount, positive on odd counts.
                    for (int j = 0; j < tokens.getTokens(i).length; j++) {
                        boolean isName = (tokens.getChar(i, j,
                                0) < '0' || tokens.getChar(i, j, 0) > '9');
                        if (j % 2 == 0) {
                            double y = (isName)
                                    ? values.get_Item(tokens.getToken(i, j)).doubleValue()
                                    : Convert.toInt32(tokens.getToken(i, j));
                            commandList.addItem((byte) 3);
                            quarterCount++;
                            coordinateList.addItem(TypeChecker.toLong(MathUtil.abs(lastX - y), 14));
                            int direction = (y < lastX) ? -1 :
                                    ((y == lastX) ? 0 : 1);
                        } else {
                            String token = tokens.getToken(i, j);
                            coordinateList.addItem(TypeChecker.toLong(MathUtil.abs(lastY
                                    - ((isName) ? values.get_Item(token).doubleValue() : Convert.toInt32(token))), 14));
                            // For quarterCount 1 to 4 both branches pick index quarterCount - 1;
                            // after that the modulo repeats the table, so quarter 5 uses index 0.
                            // quarterCount rises on the pair's first token, so it is at least 1
                            // here.
                            coordinateList.addItem((quarterCount <= 4) ? yArcStartAngles[quarterCount - 1] :
                                    yArcStartAngles[(quarterCount - 1) % 4]);
                            coordinateList.addItem((long) (quarterCount % 2 == 0 ? -5400000 : 5400000));
                        }
                    }
                    break;

                case 'X':
                    // Same layout as Y but starting from xArcStartAngles, with the sweep sign
                    // reversed: negative on odd counts.
                    for (int j = 0; j < tokens.getTokens(i).length; j++) {
                        boolean isName = (tokens.getChar(i, j,
                                0) < '0' || tokens.getChar(i, j, 0) > '9');
                        if (j % 2 == 0) {
                            double x = (isName)
                                    ? values.get_Item(tokens.getToken(i, j)).doubleValue()
                                    : Convert.toInt32(tokens.getToken(i, j));
                            commandList.addItem((byte) 3);
                            quarterCount++;
                            coordinateList.addItem(TypeChecker.toLong(MathUtil.abs(lastX - x), 14));
                        } else {
                            coordinateList.addItem(TypeChecker.toLong(MathUtil.abs(lastY
                                    - ((isName)
                                    ? values.get_Item(tokens.getToken(i, j)).doubleValue()
                                    : Convert.toInt32(tokens.getToken(i, j)))), 14));
                            coordinateList.addItem(
                                    (quarterCount <= 4) ? xArcStartAngles[quarterCount - 1] :
                                            xArcStartAngles[(quarterCount - 1) % 4]);
                            int sweep = (quarterCount % 2 == 0) ? 5400000 : -5400000;
                            coordinateList.addItem(((long) sweep));
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        // The lists are converted once parsing is done; a zero gpCx or gpCy is replaced by 21600
        // as the extent.
        this.coordinates = ListConverter.toLongArray(coordinateList);
        this.commands = ListConverter.toByteArray(commandList);

        this.width = gpCx != 0 ? gpCx : 21600;
        this.height = gpCy != 0 ? gpCy : 21600;
    }
}
