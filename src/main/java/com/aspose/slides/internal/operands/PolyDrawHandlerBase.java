/*
 * Turns a poly-draw record into one geometry of several figures. The record holds bounds, a count,
 * the points, then one type byte per point. The walk starts from the device's current position and
 * keeps a running last point and figure start. Moves start new figures, while lines and Bezier
 * triples extend the open one. The close bit returns the walk to the figure start. After the shape
 * is emitted, the current position moves to the last point reached.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handlers of the poly-draw records: points with their own move, line and Bezier
 * types, in 32-bit (wide) or 16-bit form.
 */
public abstract class PolyDrawHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    /**
     * True for 32-bit points, false for 16-bit; the subclass fixes it.
     */
    private final boolean wide;

    protected PolyDrawHandlerBase(RenderStrategy strategy, boolean wide)
    {
        super(strategy);
        this.wide = wide;
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        int count = data.readInt32();
        PointF2[] pts = readPoints(data, count, wide);
        byte[] types = data.readBytes(count);
        // Types: 6 move to, 2 line to, 4 Bezier to (three points), with 1 added to close the
        // figure after the point.
        LineGeometry figure = new LineGeometry();
        PointF2 last = currentPosition(context);
        PointF2 figureStart = last;
        boolean open = false;
        // Both lengths bound the walk, so a short types array stops it early.
        for (int i = 0; i < pts.length && i < types.length; i++)
        {
            // Bit 0 is the close flag, masked off here, so a move with that bit set still counts
            // as a move.
            int type = types[i] & 0xFE;
            if (type == 6)
            {
                figure.endFigure();
                last = pts[i];
                figureStart = last;
                open = false;
                continue;
            }
            // A figure is opened lazily and seeded with the last point, so its first segment
            // starts at the current position or at the last move target.
            if (!open)
            {
                figure.startFigure();
                figure.addLines(new PointF2[] { last });
                open = true;
            }
            // A Bezier needs three points; with fewer left, e.g. i = 8 of 10 points, the point is
            // drawn as a plain line.
            if (type == 4 && i + 2 < pts.length)
            {
                figure.addBezier(last, pts[i], pts[i + 1], pts[i + 2]);
                // This skips the two control points, so pts[i] and types[i] below refer to the
                // curve's end point.
                i += 2;
            }
            else
            {
                figure.addLines(new PointF2[] { pts[i] });
            }
            last = pts[i];
            if ((types[i] & 1) != 0)
            {
                figure.closeFigure();
                // After closing, the pen is back at the figure start, and the next segment opens a
                // new figure there.
                last = figureStart;
                open = false;
            }
        }
        context.emitShape(figure, true, false, false, true);
        moveTo(context, last);
    }
}
