package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.StateResetRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the records that end a saved block (such as the end of a container): the
 * state saved when the block began, named by its index, comes back and the block's target is done
 * with. Subclasses do the reset through the context.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class StateResetHandler extends ContextRenderer<MetafileRecord, RenderContext> {
    protected StateResetHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void resetState(StateResetRecord record, RenderContext context);

    /** Only reset records are handled. */
    @Override
    public boolean canRender(MetafileRecord node, RenderContext context) {
        return node instanceof StateResetRecord;
    }

    @Override
    public void renderNode(MetafileRecord node, RenderContext context) {
        resetState((StateResetRecord) node, context);
    }
}
