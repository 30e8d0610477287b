package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.records.GradientFillRecord;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** Hands gradient fill records on to be painted; nothing is drawn without graphics. */
public abstract class GradientFillHandler extends ContextRenderer<MetafileRecord, RenderContext> {
    protected GradientFillHandler(RenderStrategy<MetafileRecord, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(MetafileRecord record, RenderContext context) {
        return context.getGraphics() != null;
    }

    /** Paints the record's rectangles (modes 0 and 1) or triangles (mode 2). */
    protected abstract void renderShapes(GradientFillRecord shapes, RenderContext context);

    @Override
    public void renderNode(MetafileRecord record, RenderContext context) {
        if (context.getGraphics() != null) {
            renderShapes((GradientFillRecord) record, context);
        }
    }
}
