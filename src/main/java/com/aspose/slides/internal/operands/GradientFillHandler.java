/*
 * Replays a gradient-fill record by reading a table of coloured vertices and then one group of
 * indices for each shape. Each shape is emitted as its own filled figure. Rectangle modes get a
 * linear gradient between their two vertex colours, and the triangle mode gets a solid mean
 * colour. A shape with an index outside the table is skipped, but its indices are still read, so
 * the stream stays aligned for the shapes that follow.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.graphics.PointF;

/** The gradient-fill record: rectangles shaded left to right (mode 0) or top to bottom (mode 1) between the colours of their corner vertices, or triangles (mode 2), which are filled with the mean of their three vertex colours. */
public class GradientFillHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public GradientFillHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        int vertexCount = data.readInt32();
        int shapeCount = data.readInt32();
        int mode = data.readInt32();
        // A negative vertex count gives an empty table, so every index then misses and each shape
        // is skipped.
        int[][] vertices = new int[Math.max(0, vertexCount)][];
        for (int i = 0; i < vertices.length; i++)
        {
            // x, y, then red, green, blue and alpha in 16 bits each (the high byte counts)
            int x = data.readInt32();
            int y = data.readInt32();
            // Shifting right by 8 keeps the high byte of each channel, so 0xFF00 becomes 255.
            int r = data.readUInt16() >> 8;
            int g = data.readUInt16() >> 8;
            int b = data.readUInt16() >> 8;
            // Alpha is read only to advance the stream and is not kept.
            data.readUInt16();
            vertices[i] = new int[] { x, y, r, g, b };
        }
        for (int s = 0; s < shapeCount; s++)
        {
            // Any mode other than 2 is treated as a rectangle with two indices, and mode 1 is the
            // only one that shades vertically.
            if (mode == 2)
            {
                int[] a = vertex(vertices, data.readInt32());
                int[] b = vertex(vertices, data.readInt32());
                int[] c = vertex(vertices, data.readInt32());
                if (a == null || b == null || c == null)
                {
                    // All of this shape's indices have already been read, so skipping it leaves
                    // the stream at the next shape.
                    continue;
                }
                LineGeometry figure = new LineGeometry();
                figure.addPolygon(new PointF2[] { new PointF2(a[0], a[1]), new PointF2(b[0], b[1]), new PointF2(c[0], c[1]) });
                // Each channel is the integer mean of the three vertices, so reds of 255, 0 and 0
                // give 85.
                com.aspose.slides.internal.gdi.Brush mean = new com.aspose.slides.internal.gdi.Brush((a[2] + b[2] + c[2]) / 3, (a[3] + b[3] + c[3]) / 3, (a[4] + b[4] + c[4]) / 3);
                context.emitShapeWith(figure, null, new SolidBrush(mean), true);
            }
            else
            {
                int[] a = vertex(vertices, data.readInt32());
                int[] b = vertex(vertices, data.readInt32());
                if (a == null || b == null)
                {
                    continue;
                }
                // The two vertices can be opposite corners in either order. For example, (10, 40)
                // and (0, 0) give left 0, top 0, right 10 and bottom 40.
                RectangleF rect = RectangleF.fromLTRB(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
                // Mode 0 runs the gradient along x from a's x to b's x, and mode 1 runs it along
                // y. Colour a therefore stays on vertex a's side even when a is the right or
                // bottom corner.
                PointF from = mode == 0 ? new PointF(a[0], rect.getY()) : new PointF(rect.getX(), a[1]);
                PointF to = mode == 0 ? new PointF(b[0], rect.getY()) : new PointF(rect.getX(), b[1]);
                LineGeometry figure = new LineGeometry();
                figure.addRectangle(rect);
                context.emitShapeWith(figure, null, new GradientBrush(from, to,
                    new com.aspose.slides.internal.gdi.Brush(a[2], a[3], a[4]), new com.aspose.slides.internal.gdi.Brush(b[2], b[3], b[4])), true);
            }
        }
    }

    private static int[] vertex(int[][] vertices, int index)
    {
        // A null return marks an index outside the table, and the caller skips that shape.
        return index >= 0 && index < vertices.length ? vertices[index] : null;
    }
}
