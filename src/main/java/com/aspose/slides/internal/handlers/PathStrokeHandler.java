package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.model.PaintData;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the stroke-path record that hands the path on as geometry: the path
 * closed by the end-path record is outlined with the current pen through applyToPath, then
 * discarded. Inside an open path bracket the record does nothing (see PaintHandlerBase).
 */
public abstract class PathStrokeHandler extends PaintHandlerBase {
    protected PathStrokeHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /** Outlines the path as it stands (its figures left as the path records made them). */
    protected abstract void applyToPath(LineGeometry geometry, RenderContext context);

    @Override
    protected void applyToPaint(PaintData paint, RenderContext context) {
        applyToPath(context.getPath(), context);
    }
}
