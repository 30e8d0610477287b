package com.aspose.slides;

import com.aspose.slides.internal.odf.PathElement;
import com.aspose.slides.internal.odf.PolygonElement;

/**
 * Gives an auto shape read from an ODF drawing element the custom geometry of that element: the
 * path data of draw:path (svg:d) or the points of draw:polygon (draw:points), in the units of the
 * element's view box (svg:viewBox), which the path stretches over the shape's frame.
 */
class GeometryElementApplier
{
    /**
     * The path of draw:path, parsed as SVG path data, in the size of the view box. Coordinates are
     * taken from the view box's left top corner.
     */
    static void applyPathElement(AutoShape autoShape, PathElement path, OdpImportContext context)
    {
        int[][] viewBox = parseViewBox(path.getViewBox());
        PathSegmentData segment = new PathSegmentData(path.getPathData() == null ? "" : path.getPathData(),
                viewBox[1][0] - viewBox[0][0], viewBox[1][1] - viewBox[0][1]);
        moveOrigin(segment, viewBox[0][0], viewBox[0][1]);
        applySegment(autoShape, segment);
    }

    /**
     * The points of draw:polygon ("x,y x,y ..."), joined by lines and closed: the first point is a
     * moveTo, the later ones lineTo, then a close. An odd last number has no pair and is left out.
     */
    static void applyPolygonElement(AutoShape autoShape, PolygonElement polygon, OdpImportContext context)
    {
        int[][] viewBox = parseViewBox(polygon.getViewBox());
        int[] numbers = OdpHelpers.parseIntegers(polygon.getPoints());
        int pointCount = numbers.length / 2;
        byte[] commands = new byte[pointCount > 0 ? pointCount + 1 : 0];
        long[] coordinates = new long[pointCount * 2];
        for (int i = 0; i < pointCount; i++)
        {
            commands[i] = i == 0 ? (byte) 1 : (byte) 2;
            coordinates[2 * i] = numbers[2 * i] - viewBox[0][0];
            coordinates[2 * i + 1] = numbers[2 * i + 1] - viewBox[0][1];
        }
        // A new byte array holds 0, the close code, in its last slot.
        PathSegmentData segment = new PathSegmentData(commands, coordinates,
                viewBox[1][0] - viewBox[0][0], viewBox[1][1] - viewBox[0][1], (byte) 1, true, true);
        applySegment(autoShape, segment);
    }

    /**
     * The view box as its left top and right bottom corners; all zero when it is absent or holds
     * fewer than four numbers.
     */
    private static int[][] parseViewBox(String value)
    {
        int[] minX = new int[] {0};
        int[] minY = new int[] {0};
        int[] maxX = new int[] {0};
        int[] maxY = new int[] {0};
        OdpHelpers.parseViewBox(value, minX, minY, maxX, maxY);
        return new int[][] { new int[] {minX[0], minY[0]}, new int[] {maxX[0], maxY[0]} };
    }

    /**
     * Shifts the points of the segment so that the given corner becomes the origin. Moves, lines,
     * quadratic and cubic curves hold points (x, y pairs); an arc holds two radii and two angles,
     * which stay as they are.
     */
    private static void moveOrigin(PathSegmentData segment, int originX, int originY)
    {
        if (originX == 0 && originY == 0)
        {
            return;
        }
        long[] coordinates = segment.getCoordinates();
        int k = 0;
        for (byte command : segment.getCommands())
        {
            int points;
            switch (command)
            {
                case 1:
                case 2:
                    points = 1;
                    break;
                case 3:
                    k += 4;
                    points = 0;
                    break;
                case 4:
                    points = 2;
                    break;
                case 5:
                    points = 3;
                    break;
                default:
                    points = 0;
                    break;
            }
            for (int i = 0; i < points && k + 1 < coordinates.length; i++)
            {
                coordinates[k++] -= originX;
                coordinates[k++] -= originY;
            }
        }
    }

    /** Makes the segment the shape's one path of a custom geometry (preset 0), with no guides. */
    private static void applySegment(AutoShape autoShape, PathSegmentData segment)
    {
        Geometry2DPPTXUnsupportedProps geometry = autoShape.getGeometryInfo();
        geometry.setPreset(0);
        geometry.setPathSegments(new PathSegmentData[] { segment });
        geometry.setGuides(new GeometryGuide[0]);
    }
}
