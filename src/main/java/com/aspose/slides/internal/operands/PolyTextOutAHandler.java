/*
 * Draws the 8-bit poly-text-out record. The base reads the graphics mode and the runs. renderRuns
 * wraps them, with the record type, into one batch record for a batch renderer.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.records.TextBatchRecord;
import com.aspose.slides.internal.records.TextOutRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-text-out record with 8-bit text: several runs, drawn in order by the batch renderer. */
public class PolyTextOutAHandler extends PolyTextOutHandlerBase
{
    private final BatchRenderer batch;

    public PolyTextOutAHandler(RenderStrategy strategy)
    {
        super(strategy, false);
        // The renderer is built once from the same strategy and serves every record this handler
        // draws.
        batch = new BatchRenderer(strategy);
    }

    @Override
    protected void renderRuns(EmfPlayRecord record, int graphicsMode, TextOutRecord[] runs, EmfDeviceState context)
    {
        // The record type is narrowed to int for the batch record.
        batch.renderNode(new TextBatchRecord((int) record.getRecordType(), graphicsMode, runs), context);
    }
}
