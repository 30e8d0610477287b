package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.diagnostics.ExceptionLogger;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.odf.DrawCustomShapeData;
import com.aspose.slides.internal.odf.EnhancedGeometry;
import com.aspose.slides.ms.System.EnumNames;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Makes an auto shape of an ODF draw:custom-shape. Its draw:enhanced-geometry names the shape in
 * draw:type: a type that names a preset shape (an "ooxml-" type by the preset's own name, the other
 * types by their hyphenated words, such as "right-arrow", or by the few names that differ) gives
 * that preset; any other type is drawn by its draw:enhanced-path, in the units of its svg:viewBox,
 * as a custom geometry; a shape whose path cannot be read is a rectangle. The shape then takes its
 * text, styles and layer as the other drawing shapes do (OdpShapeParser).
 */
class OdpCustomShapeBuilder
{
    /** The ODF type names whose words do not spell the preset's name. */
    private static final Dictionary<String, Integer> typeAliases = new Dictionary<String, Integer>();

    /** The kappa of a quarter ellipse drawn as one cubic curve. */
    private static final double KAPPA = 0.5522847498;

    static
    {
        typeAliases.set_Item("rectangle", ShapeType.Rect);
        typeAliases.set_Item("round-rectangle", ShapeType.RoundRect);
        typeAliases.set_Item("isosceles-triangle", ShapeType.Triangle);
        typeAliases.set_Item("right-triangle", ShapeType.RtTriangle);
        typeAliases.set_Item("smiley", ShapeType.SmileyFace);
        typeAliases.set_Item("ring", ShapeType.Donut);
        typeAliases.set_Item("cross", ShapeType.Plus);
        typeAliases.set_Item("lightning", ShapeType.LightningBolt);
        typeAliases.set_Item("forbidden", ShapeType.NoSmoking);
        typeAliases.set_Item("paper", ShapeType.FoldedCorner);
        typeAliases.set_Item("pentagon-right", ShapeType.HomePlate);
        typeAliases.set_Item("rectangular-callout", ShapeType.WedgeRectCallout);
        typeAliases.set_Item("round-rectangular-callout", ShapeType.WedgeRoundRectCallout);
        typeAliases.set_Item("round-callout", ShapeType.WedgeEllipseCallout);
    }

    static Shape buildCustomShape(ShapeCollection shapes, DrawCustomShapeData shape, OdpImportContext context)
    {
        if (shapes == null)
            throw new ArgumentNullException("shapes");

        if (shape == null)
            throw new ArgumentNullException("shape");

        RectangleF bounds = OdpHelpers.parseBounds(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight()).normalize();
        EnhancedGeometry geometry = shape.getEnhancedGeometry();
        int presetType = geometry == null ? ShapeType.Rect : toPresetType(geometry.getShapeType());
        PathSegmentData[] segments = null;
        if (presetType == ShapeType.NotDefined)
        {
            try
            {
                segments = readPath(geometry, bounds);
            }
            catch (RuntimeException ex)
            {
                ExceptionLogger.logException(ex);
            }
        }

        AutoShape autoShape = (AutoShape) shapes.addAutoShape(segments != null ? ShapeType.Custom
                : presetType == ShapeType.NotDefined ? ShapeType.Rect : presetType,
                bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), true);
        if (segments != null)
        {
            Geometry2DPPTXUnsupportedProps geometryInfo = autoShape.getGeometryInfo();
            geometryInfo.setPreset(0);
            geometryInfo.setPathSegments(segments);
            geometryInfo.setGuides(new GeometryGuide[0]);
        }

        if (OdpHelpers.hasValue(shape.getName()))
        {
            autoShape.setName(shape.getName());
        }

        OdpStyleNames styleNames = new OdpStyleNames(shape);
        OdpTextFrameImporter.resetTextFrame((TextFrame) autoShape.getTextFrame(), context);
        OdpTextFrameImporter.applyTextFrameStyles((TextFrame) autoShape.getTextFrame(), styleNames, context);
        OdpShapeParser.fillParagraphs((TextFrame) autoShape.getTextFrame(), styleNames, shape.getElements(), context, KeyedValue.empty());
        OdpShapeParser.applyNamedStyle(autoShape, shape.getStyleName(), context);
        OdpShapeParser.applyNamedStyle(autoShape, shape.getPresentationStyleName(), context);
        OdpShapeParser.applyVisibility(autoShape, shape.getLayer(), context);
        return autoShape;
    }

    /** The preset of the draw:type, or NotDefined when the type names none. */
    private static int toPresetType(String type)
    {
        if (!OdpHelpers.hasValue(type))
            return ShapeType.NotDefined;

        if (typeAliases.containsKey(type))
            return typeAliases.get_Item(type);

        String name = type.startsWith("ooxml-") ? type.substring(6) : type;
        StringBuilder words = new StringBuilder();
        for (String word : name.split("-"))
        {
            if (word.length() > 0)
                words.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }

        if (words.length() == 0 || !Character.isLetter(words.charAt(0)))
            return ShapeType.NotDefined;

        try
        {
            int preset = (int) EnumNames.parse(ShapeType.class, words.toString(), true);
            // Custom and the lines are no shapes of their own type here.
            return preset > ShapeType.LineInv ? preset : ShapeType.NotDefined;
        }
        catch (RuntimeException ex)
        {
            return ShapeType.NotDefined;
        }
    }

    /**
     * The subpaths of the draw:enhanced-path (each ended by N) in view box units from the view
     * box's left top corner; null when the geometry has no path. Equation references ("?f0") take
     * the values of the shape's equations (CustomShapeFormulas), modifier references ("$0") the
     * draw:modifiers; a reference that has no value fails the path.
     */
    private static PathSegmentData[] readPath(EnhancedGeometry geometry, RectangleF bounds)
    {
        String path = geometry.getEnhancedPath();
        if (!OdpHelpers.hasContent(path))
            return null;

        int[] minX = {0};
        int[] minY = {0};
        int[] maxX = {0};
        int[] maxY = {0};
        OdpHelpers.parseViewBox(geometry.getViewBox(), minX, minY, maxX, maxY);
        long viewWidth = maxX[0] - minX[0];
        long viewHeight = maxY[0] - minY[0];
        if (viewWidth <= 0 || viewHeight <= 0)
        {
            viewWidth = 21600;
            viewHeight = 21600;
        }

        CustomShapeFormulas formulas = new CustomShapeFormulas(geometry, bounds, false);
        formulas.initialize(geometry);
        PathReader reader = new PathReader(formulas.getValues(), OdpHelpers.parseIntegers(geometry.getModifiers()),
                minX[0], minY[0], viewWidth, viewHeight);
        return reader.read(tokenize(path));
    }

    /** The commands (single letters) and parameters of the path, in order. */
    private static String[] tokenize(String path)
    {
        ArrayList<String> tokens = new ArrayList<String>();
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < path.length(); i++)
        {
            char ch = path.charAt(i);
            boolean command = ch >= 'A' && ch <= 'Z' && (token.length() == 0 || token.charAt(0) != '?');
            if (ch == ' ' || ch == ',' || ch == '\t' || ch == '\n' || ch == '\r' || command
                    || (ch == '-' && token.length() > 0 && token.charAt(0) != '?' && token.charAt(0) != '$'))
            {
                if (token.length() > 0)
                    tokens.add(token.toString());
                token.setLength(0);
                if (command)
                    tokens.add(String.valueOf(ch));
                else if (ch == '-')
                    token.append(ch);
                continue;
            }

            token.append(ch);
        }

        if (token.length() > 0)
            tokens.add(token.toString());
        return tokens.toArray(new String[0]);
    }

    /** Turns the tokens of an enhanced path into path segments. */
    private static final class PathReader
    {
        private final Dictionary<String, Double> values;
        private final int[] modifiers;
        private final double originX;
        private final double originY;
        private final long viewWidth;
        private final long viewHeight;
        private final ArrayList<PathSegmentData> segments = new ArrayList<PathSegmentData>();
        private final ArrayList<Byte> commands = new ArrayList<Byte>();
        private final ArrayList<Long> coordinates = new ArrayList<Long>();
        private boolean fill = true;
        private boolean stroke = true;
        private double currentX;
        private double currentY;
        private double startX;
        private double startY;
        private boolean quadrantX = true;

        PathReader(Dictionary<String, Double> values, int[] modifiers, double originX, double originY, long viewWidth,
                long viewHeight)
        {
            this.values = values;
            this.modifiers = modifiers;
            this.originX = originX;
            this.originY = originY;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }

        PathSegmentData[] read(String[] tokens)
        {
            char command = 'M';
            int i = 0;
            while (i < tokens.length)
            {
                String token = tokens[i];
                if (token.length() == 1 && token.charAt(0) >= 'A' && token.charAt(0) <= 'Z')
                {
                    command = token.charAt(0);
                    i++;
                    if (command == 'X' || command == 'Y')
                        quadrantX = command == 'X';
                    if (applyFlag(command))
                        continue;
                }

                int count = parameterCount(command);
                if (count == 0 || i + count > tokens.length)
                {
                    // A command without parameters, or one missing some, reads nothing more.
                    i++;
                    continue;
                }

                double[] p = new double[count];
                for (int k = 0; k < count; k++)
                    p[k] = value(tokens[i + k]);
                i += count;
                draw(command, p);
                // A moveto's further pairs are linetos.
                if (command == 'M')
                    command = 'L';
            }

            endPath();
            return segments.isEmpty() ? null : segments.toArray(new PathSegmentData[0]);
        }

        /** Z, N, F and S, which take no parameters; false for the drawing commands. */
        private boolean applyFlag(char command)
        {
            switch (command)
            {
                case 'Z':
                    commands.add((byte) 0);
                    currentX = startX;
                    currentY = startY;
                    return true;
                case 'N':
                    endPath();
                    return true;
                case 'F':
                    fill = false;
                    return true;
                case 'S':
                    stroke = false;
                    return true;
                default:
                    return false;
            }
        }

        private static int parameterCount(char command)
        {
            switch (command)
            {
                case 'M':
                case 'L':
                case 'X':
                case 'Y':
                    return 2;
                case 'Q':
                    return 4;
                case 'C':
                case 'T':
                case 'U':
                    return 6;
                case 'A':
                case 'B':
                case 'V':
                case 'W':
                    return 8;
                default:
                    return 0;
            }
        }

        private void draw(char command, double[] p)
        {
            switch (command)
            {
                case 'M':
                    moveTo(p[0], p[1]);
                    break;
                case 'L':
                    lineTo(p[0], p[1]);
                    break;
                case 'Q':
                    // A quadratic curve as the cubic curve of the same shape.
                    cubicTo(currentX + 2.0 / 3.0 * (p[0] - currentX), currentY + 2.0 / 3.0 * (p[1] - currentY),
                            p[2] + 2.0 / 3.0 * (p[0] - p[2]), p[3] + 2.0 / 3.0 * (p[1] - p[3]), p[2], p[3]);
                    break;
                case 'C':
                    cubicTo(p[0], p[1], p[2], p[3], p[4], p[5]);
                    break;
                case 'T':
                case 'U':
                {
                    // Centre (x, y), radii (w, h), angles t0 to t1 in degrees, counter-clockwise
                    // on the page.
                    double start = -Math.toRadians(p[4]);
                    double sweep = -Math.toRadians(p[5] - p[4]);
                    arc(p[0], p[1], p[2], p[3], start, sweep, command == 'U');
                    break;
                }
                case 'A':
                case 'B':
                case 'V':
                case 'W':
                {
                    // The ellipse in the rectangle (x1, y1)-(x2, y2), from the ray through
                    // (x3, y3) to the ray through (x4, y4); A and B run counter-clockwise, V and W
                    // clockwise; B and V start a new subpath.
                    double cx = (p[0] + p[2]) / 2;
                    double cy = (p[1] + p[3]) / 2;
                    double rx = Math.abs(p[2] - p[0]) / 2;
                    double ry = Math.abs(p[3] - p[1]) / 2;
                    double start = angleOf(p[4] - cx, p[5] - cy, rx, ry);
                    double end = angleOf(p[6] - cx, p[7] - cy, rx, ry);
                    double sweep = end - start;
                    boolean clockwise = command == 'V' || command == 'W';
                    if (clockwise && sweep <= 0)
                        sweep += 2 * Math.PI;
                    else if (!clockwise && sweep >= 0)
                        sweep -= 2 * Math.PI;
                    arc(cx, cy, rx, ry, start, sweep, command == 'B' || command == 'V');
                    break;
                }
                case 'X':
                case 'Y':
                {
                    // A quarter ellipse to (x, y), leaving the current point along x (X) or y
                    // (Y); the next pair turns the other way.
                    double x = p[0];
                    double y = p[1];
                    if (quadrantX)
                        cubicTo(currentX + KAPPA * (x - currentX), currentY, x, y - KAPPA * (y - currentY), x, y);
                    else
                        cubicTo(currentX, currentY + KAPPA * (y - currentY), x - KAPPA * (x - currentX), y, x, y);
                    quadrantX = !quadrantX;
                    break;
                }
                default:
                    break;
            }
        }

        /** The parametric angle of the point (dx, dy) from the centre of an ellipse of radii rx, ry. */
        private static double angleOf(double dx, double dy, double rx, double ry)
        {
            return Math.atan2(ry == 0 ? dy : dy / ry, rx == 0 ? dx : dx / rx);
        }

        /**
         * An elliptic arc from the parametric angle start through the sweep (positive clockwise on
         * the page), as cubic curves of at most a quarter turn each; it begins with a moveto or
         * with a line from the current point.
         */
        private void arc(double cx, double cy, double rx, double ry, double start, double sweep, boolean move)
        {
            double x0 = cx + rx * Math.cos(start);
            double y0 = cy + ry * Math.sin(start);
            if (move || commands.isEmpty())
                moveTo(x0, y0);
            else
                lineTo(x0, y0);

            int parts = Math.max(1, (int) Math.ceil(Math.abs(sweep) / (Math.PI / 2) - 1e-9));
            double step = sweep / parts;
            double k = 4.0 / 3.0 * Math.tan(step / 4);
            double angle = start;
            for (int i = 0; i < parts; i++)
            {
                double a1 = angle + step;
                double cos0 = Math.cos(angle);
                double sin0 = Math.sin(angle);
                double cos1 = Math.cos(a1);
                double sin1 = Math.sin(a1);
                cubicTo(cx + rx * (cos0 - k * sin0), cy + ry * (sin0 + k * cos0),
                        cx + rx * (cos1 + k * sin1), cy + ry * (sin1 - k * cos1),
                        cx + rx * cos1, cy + ry * sin1);
                angle = a1;
            }
        }

        private void moveTo(double x, double y)
        {
            commands.add((byte) 1);
            addPoint(x, y);
            startX = x;
            startY = y;
        }

        private void lineTo(double x, double y)
        {
            if (commands.isEmpty())
            {
                moveTo(x, y);
                return;
            }

            commands.add((byte) 2);
            addPoint(x, y);
        }

        private void cubicTo(double x1, double y1, double x2, double y2, double x, double y)
        {
            if (commands.isEmpty())
                moveTo(currentX, currentY);

            commands.add((byte) 5);
            addPoint(x1, y1);
            addPoint(x2, y2);
            addPoint(x, y);
        }

        private void addPoint(double x, double y)
        {
            coordinates.add(Math.round(x - originX));
            coordinates.add(Math.round(y - originY));
            currentX = x;
            currentY = y;
        }

        /** Ends the subpath being drawn (N, or the end of the path); an empty one adds nothing. */
        private void endPath()
        {
            if (!commands.isEmpty())
            {
                byte[] commandArray = new byte[commands.size()];
                for (int i = 0; i < commandArray.length; i++)
                    commandArray[i] = commands.get(i);
                long[] coordinateArray = new long[coordinates.size()];
                for (int i = 0; i < coordinateArray.length; i++)
                    coordinateArray[i] = coordinates.get(i);
                segments.add(new PathSegmentData(commandArray, coordinateArray, viewWidth, viewHeight,
                        fill ? (byte) 1 : (byte) 0, stroke, true));
            }

            commands.clear();
            coordinates.clear();
            fill = true;
            stroke = true;
        }

        /** A number, an equation reference ("?f0") or a modifier reference ("$0"). */
        private double value(String token)
        {
            if (token.startsWith("?"))
            {
                String name = token.substring(1);
                if (!values.containsKey(name))
                    throw new IllegalArgumentException("No value for the equation " + name);
                return values.get_Item(name).doubleValue();
            }

            if (token.startsWith("$"))
            {
                int index = Integer.parseInt(token.substring(1));
                if (index < 0 || index >= modifiers.length)
                    throw new IllegalArgumentException("No modifier " + token);
                return modifiers[index];
            }

            return Double.parseDouble(token);
        }
    }
}
