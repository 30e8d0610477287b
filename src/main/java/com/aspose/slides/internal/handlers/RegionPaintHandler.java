package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the paint-region record that hands the region on as a path: the bounds,
 * then the region data (its rectangles, logical units), filled with the current fill of the
 * context (its fill, else its canvas). The region path holds one closed rectangle figure per
 * rectangle of the region.
 */
public abstract class RegionPaintHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected RegionPaintHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /** Called only when isHandled returns false and the context has a fill or a canvas. */
    protected abstract void applyToBrush(Canvas2 canvas, GraphicsPath region, RenderContext context);

    /** Returning true ends the record before the fill is looked up. */
    protected abstract boolean isHandled(GraphicsPath region, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        int size = data.readInt32();
        GraphicsPath region = new GraphicsPath(regionFigure(readRegion(data, size)));
        if (isHandled(region, context)) {
            return;
        }
        Canvas2 canvas = context.getFill() != null ? context.getFill() : context.getCanvas();
        if (canvas != null) {
            applyToBrush(canvas, region, context);
        }
    }
}
