/*
 * Draws every text run held in a TextArrayRecord, in array order, each through the inherited
 * drawTextRun with the record's one graphics mode and the shared render context.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.TextArrayRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

public class ArrayBatchRenderer extends TextRenderer {
    public ArrayBatchRenderer(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    public void renderNode(Object record, RenderContext context) {
        // Any record that is not a TextArrayRecord throws ClassCastException here.
        TextArrayRecord batch = (TextArrayRecord)record;

        // the run count is treated as unsigned
        for(int index = 0; (long)index < (batch.getCount() & 4294967295L); ++index) {
            // The runs array must hold at least the masked count of entries, or indexing throws.
            this.drawTextRun(batch.getGraphicsMode(), batch.getTextRuns()[index], context);
        }

    }
}
