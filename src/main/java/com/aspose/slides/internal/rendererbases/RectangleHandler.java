/*
 * Routes a rectangle record into the path being recorded or to a subclass drawing hook, depending
 * on whether the context is recording a path. canRender accepts only contexts that are not
 * recording, yet renderNode keeps the recording branch.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.items.RectangleItem;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Adds a rectangle record to the path being recorded as a closed figure, or hands its bounds on to
 * be drawn.
 */
public abstract class RectangleHandler extends ContextRenderer<MetafileRecord, RenderContext> {
    protected RectangleHandler(RenderStrategy<MetafileRecord, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(MetafileRecord record, RenderContext context) {
        return !context.isRecordingPath();
    }

    protected abstract void renderRectangle(RectangleConverter bounds, RenderContext context);

    @Override
    public void renderNode(MetafileRecord record, RenderContext context) {
        // The cast requires every record given to this handler to be a RectangleItem; any other
        // record throws ClassCastException.
        RectangleConverter bounds = ((RectangleItem) record).getBounds();
        if (context.isRecordingPath()) {
            // While recording, the integer bounds only join the context's path and renderRectangle
            // is not called.
            context.getPath().addIntRectangle(bounds);
        } else {
            renderRectangle(bounds, context);
        }
    }
}
