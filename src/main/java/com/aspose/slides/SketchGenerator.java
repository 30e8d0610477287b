package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;

import java.util.ArrayList;
import java.util.Random;

/**
 * Draws the paths of a shape again as if by hand (a line's sketch type above 0): each path is
 * flattened into straight pieces, and each piece becomes a cubic curve whose ends and control
 * points are moved off the line at random. The sway grows with the piece's length, up to a share
 * of the shape's size, and with the sketch type. The element outlines are in EMU at the shape's
 * place on the slide (GeometryMeasurer.createElements); the sketch paths are in EMU relative to
 * the frame, whose size they take, and keep each element's fill mode and stroke.
 */
final class SketchGenerator
{
    private static final float EMU_PER_POINT = 12700.0F;
    // The sway of a piece, per sketch type step: a share of its length, at most a share of the
    // frame's diagonal.
    private static final float LENGTH_SHARE = 0.02F;
    private static final float FRAME_SHARE = 0.01F;

    private SketchGenerator()
    {
    }

    static PathSegmentData[] createSketch(Random random, RectangleF frameBounds, ShapeElement[] elements, int sketchType)
    {
        float left = frameBounds.getX() * EMU_PER_POINT;
        float top = frameBounds.getY() * EMU_PER_POINT;
        float width = frameBounds.getWidth() * EMU_PER_POINT;
        float height = frameBounds.getHeight() * EMU_PER_POINT;
        float maxSway = (float) Math.sqrt(width * width + height * height) * FRAME_SHARE * sketchType;

        PathSegmentData[] result = new PathSegmentData[elements.length];
        for (int i = 0; i < elements.length; i++)
        {
            LineGeometry source = elements[i].getGeometry();
            LineGeometry flat = new LineGeometry(source.getPathPoints(), source.getPathTypes());
            flat.flatten();
            PointF2[] points = flat.getPathPoints();
            byte[] types = flat.getPathTypes();

            ArrayList<Byte> commands = new ArrayList<Byte>();
            ArrayList<Long> coordinates = new ArrayList<Long>();
            float startX = 0, startY = 0, lastX = 0, lastY = 0;
            for (int p = 0; p < points.length; p++)
            {
                float x = points[p].getX() - left;
                float y = points[p].getY() - top;
                if ((types[p] & LineGeometry.TYPE_MASK) == LineGeometry.START)
                {
                    commands.add((byte) 1);
                    addPoint(coordinates, x, y);
                    startX = x;
                    startY = y;
                }
                else
                {
                    addPiece(random, commands, coordinates, lastX, lastY, x, y, sketchType, maxSway);
                }
                lastX = x;
                lastY = y;
                if ((types[p] & LineGeometry.CLOSE) != 0)
                {
                    if (lastX != startX || lastY != startY)
                        addPiece(random, commands, coordinates, lastX, lastY, startX, startY, sketchType, maxSway);
                    commands.add((byte) 0);
                    lastX = startX;
                    lastY = startY;
                }
            }

            byte[] commandArray = new byte[commands.size()];
            for (int c = 0; c < commandArray.length; c++)
                commandArray[c] = commands.get(c);
            long[] coordinateArray = new long[coordinates.size()];
            for (int c = 0; c < coordinateArray.length; c++)
                coordinateArray[c] = coordinates.get(c);
            result[i] = new PathSegmentData(commandArray, coordinateArray, (long) width, (long) height,
                elements[i].getFillSource(), elements[i].getStrokeSource() != 0, true);
        }
        return result;
    }

    /**
     * A cubic curve (command 5) from the last point to (x, y): its control points lie at a third
     * and two thirds of the way, each moved off the line by a random sway, and its end is moved a
     * little as well.
     */
    private static void addPiece(Random random, ArrayList<Byte> commands, ArrayList<Long> coordinates,
                                 float fromX, float fromY, float x, float y, int sketchType, float maxSway)
    {
        float dx = x - fromX;
        float dy = y - fromY;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float sway = Math.min(length * LENGTH_SHARE * sketchType, maxSway);
        commands.add((byte) 5);
        addPoint(coordinates, fromX + dx / 3 + sway(random, sway), fromY + dy / 3 + sway(random, sway));
        addPoint(coordinates, fromX + dx * 2 / 3 + sway(random, sway), fromY + dy * 2 / 3 + sway(random, sway));
        addPoint(coordinates, x + sway(random, sway / 2), y + sway(random, sway / 2));
    }

    private static float sway(Random random, float amount)
    {
        return (random.nextFloat() * 2 - 1) * amount;
    }

    private static void addPoint(ArrayList<Long> coordinates, float x, float y)
    {
        coordinates.add(Long.valueOf(Math.round(x)));
        coordinates.add(Long.valueOf(Math.round(y)));
    }
}
