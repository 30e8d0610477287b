/*
 * Handles a state-reset record by restoring the context state at the record's index and then
 * releasing the record's target.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.handlers.StateResetHandler;
import com.aspose.slides.internal.records.StateResetRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

public class InstanceDisposer extends StateResetHandler {
    public InstanceDisposer(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void resetState(StateResetRecord record, RenderContext context) {
        context.restoreState(record.getStateIndex());
        // The release runs whatever restoreState returned, unlike ClipRestoreHandler, which
        // releases only on a non-null result.
        record.getTarget().release();
    }

}
