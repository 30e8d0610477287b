/*
 * Draws the UTF-16 poly-text-out record. The base reads the graphics mode and the runs. renderRuns
 * wraps them, with the record type, into one text array record for an array batch renderer.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.records.TextArrayRecord;
import com.aspose.slides.internal.records.TextOutRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-text-out record with UTF-16 text: several runs, drawn in order by the text array renderer. */
public class PolyTextOutWHandler extends PolyTextOutHandlerBase
{
    private final ArrayBatchRenderer batch;

    public PolyTextOutWHandler(RenderStrategy strategy)
    {
        super(strategy, true);
        // The renderer is built once from the same strategy and serves every record this handler
        // draws.
        batch = new ArrayBatchRenderer(strategy);
    }

    @Override
    protected void renderRuns(EmfPlayRecord record, int graphicsMode, TextOutRecord[] runs, EmfDeviceState context)
    {
        // The record type is narrowed to int for the text array record.
        batch.renderNode(new TextArrayRecord((int) record.getRecordType(), graphicsMode, runs), context);
    }
}
