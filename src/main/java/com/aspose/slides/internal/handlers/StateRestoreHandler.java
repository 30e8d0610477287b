package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.StateRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the restore records (a saved device state named by its index, a negative
 * index counting back from the latest save). Subclasses bring the state back through the context
 * and decide what happens to the record's target.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class StateRestoreHandler extends ContextRenderer<MetafileRecord, RenderContext> {
    protected StateRestoreHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void restoreState(StateRecord record, RenderContext context);

    /** Only restore records are handled; a restore applies inside a path bracket too. */
    @Override
    public boolean canRender(MetafileRecord node, RenderContext context) {
        return node instanceof StateRecord;
    }

    @Override
    public void renderNode(MetafileRecord node, RenderContext context) {
        restoreState((StateRecord) node, context);
    }
}
