package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.DeviceStateRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handlers of drawing records: each reads its figure from the record and draws it
 * through the context (into the open path bracket, or as a shape with the selected pen and
 * brush). The strategy decides how a record reaches renderNode.
 */
public abstract class RecordShapeRenderer extends ContextRenderer<EmfPlayRecord, EmfDeviceState>
{
    protected RecordShapeRenderer(RenderStrategy<EmfPlayRecord, EmfDeviceState> strategy)
    {
        super(strategy);
    }

    /** A record can be drawn as a shape of its own while no path bracket is open. */
    @Override
    public boolean canRender(EmfPlayRecord node, EmfDeviceState context)
    {
        return !context.isRecordingPath();
    }

    @Override
    public void renderNode(EmfPlayRecord node, EmfDeviceState context)
    {
        if (DeviceStateRecord.canPlay(node, context))
        {
            draw(node, node.data(), context);
        }
    }

    /** Reads the figure from data (the record's bytes) and draws it. */
    protected abstract void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context);

    /** The current position, (0, 0) before any was set. */
    protected static PointF2 currentPosition(EmfDeviceState context)
    {
        PointF p = context.getCurrentPosition();
        return p == null ? new PointF2(0, 0) : new PointF2(p.getX(), p.getY());
    }

    protected static void moveTo(EmfDeviceState context, PointF2 p)
    {
        context.setCurrentPosition(new PointF(p.getX(), p.getY()));
    }

    /** Skips the bounds rectangle that starts most drawing records. */
    protected static void skipBounds(EmfReader data)
    {
        data.readRectangle();
    }

    /** Points in 32-bit (wide) or 16-bit form. */
    protected static PointF2[] readPoints(EmfReader data, int count, boolean wide)
    {
        return wide ? data.readPointList(count) : data.readShortPoints(count);
    }

    /** Adds Bezier segments from (previous point, then three points per segment). */
    protected static void addBeziers(LineGeometry path, PointF2 start, PointF2[] pts, int from)
    {
        PointF2 last = start;
        for (int i = from; i + 2 < pts.length; i += 3)
        {
            path.addBezier(last, pts[i], pts[i + 1], pts[i + 2]);
            last = pts[i + 2];
        }
    }

    /**
     * The ellipse arc in box from the radial through start to the radial through end, in the
     * context's arc direction (1 counter-clockwise, 2 clockwise, as seen with y growing down).
     * Start and end on the same radial give the whole ellipse. Returns the parametric start and
     * sweep in degrees.
     */
    protected static float[] arcAngles(RectangleF box, PointF2 start, PointF2 end, int direction)
    {
        double rx = Math.max(Math.abs(box.getWidth()) / 2.0, 1e-9);
        double ry = Math.max(Math.abs(box.getHeight()) / 2.0, 1e-9);
        double cx = box.getX() + box.getWidth() / 2.0;
        double cy = box.getY() + box.getHeight() / 2.0;
        double a = Math.toDegrees(Math.atan2((start.getY() - cy) / ry, (start.getX() - cx) / rx));
        double b = Math.toDegrees(Math.atan2((end.getY() - cy) / ry, (end.getX() - cx) / rx));
        double sweep;
        if (direction == 2)
        {
            sweep = ((b - a) % 360 + 360) % 360;
            if (sweep == 0)
            {
                sweep = 360;
            }
        }
        else
        {
            sweep = -(((a - b) % 360 + 360) % 360);
            if (sweep == 0)
            {
                sweep = -360;
            }
        }
        return new float[] { (float) a, (float) sweep };
    }

    /** The point at a parametric angle (degrees) of the ellipse in box. */
    protected static PointF2 pointAt(RectangleF box, double degrees)
    {
        double t = Math.toRadians(degrees);
        return new PointF2((float) (box.getX() + box.getWidth() / 2.0 + box.getWidth() / 2.0 * Math.cos(t)),
            (float) (box.getY() + box.getHeight() / 2.0 + box.getHeight() / 2.0 * Math.sin(t)));
    }

    /** The box of an arc record as a rectangle with positive size. */
    protected static RectangleF normalized(RectangleF r)
    {
        return RectangleF.fromLTRB(Math.min(r.getLeft(), r.getRight()), Math.min(r.getTop(), r.getBottom()),
            Math.max(r.getLeft(), r.getRight()), Math.max(r.getTop(), r.getBottom()));
    }

    /**
     * The rectangles of region data (a 32-byte header with the count, then left, top, right,
     * bottom per rectangle), at most as many as size bytes hold.
     */
    public static RectangleF[] readRegion(EmfReader data, int size)
    {
        if (size < 32)
        {
            return new RectangleF[0];
        }
        data.readInt32();
        data.readInt32();
        int count = data.readInt32();
        data.readInt32();
        data.readRectangle();
        int fit = Math.max(0, Math.min(count, (size - 32) / 16));
        RectangleF[] rects = new RectangleF[fit];
        for (int i = 0; i < fit; i++)
        {
            rects[i] = data.readRectangle();
        }
        return rects;
    }

    /** The rectangles as closed figures. */
    protected static LineGeometry regionFigure(RectangleF[] rects)
    {
        LineGeometry figure = new LineGeometry();
        for (RectangleF r : rects)
        {
            figure.addRectangle(r);
        }
        return figure;
    }
}
