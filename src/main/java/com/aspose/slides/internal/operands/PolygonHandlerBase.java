package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.PointEntry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the polygon record (32-bit points): one closed figure through the
 * points. Inside a path bracket it joins the path; otherwise applyToSlots draws it.
 */
public abstract class PolygonHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    private final boolean wide;

    protected PolygonHandlerBase(RenderStrategy strategy) {
        this(strategy, true);
    }

    /** For the polygon record with 32-bit (wide) or 16-bit points. */
    protected PolygonHandlerBase(RenderStrategy strategy, boolean wide) {
        super(strategy);
        this.wide = wide;
    }

    protected abstract void applyToSlots(PointEntry[] slots, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        PointF2[] points = readPoints(data, data.readInt32(), wide);
        if (points.length == 0) {
            return;
        }
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPolygon(points);
            }
            return;
        }
        applyToSlots(toEntries(points), context);
    }

    /** The points as point entries, in the same order. */
    public static PointEntry[] toEntries(PointF2[] points) {
        PointEntry[] entries = new PointEntry[points.length];
        for (int i = 0; i < points.length; i++) {
            entries[i] = new PointEntry(points[i].getX(), points[i].getY());
        }
        return entries;
    }
}
