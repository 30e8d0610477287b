/*
 * Handles a state-restore record by restoring the context state at the record's index, releasing
 * the record's target only when that restore returns a non-null result.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.handlers.StateRestoreHandler;
import com.aspose.slides.internal.records.StateRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

public class ClipRestoreHandler extends StateRestoreHandler {
    public ClipRestoreHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void restoreState(StateRecord record, RenderContext context) {
        // A null result leaves the target unreleased.
        if (context.restoreState(record.getStateIndex()) != null) {
            record.getTarget().release();
        }
    }

}
