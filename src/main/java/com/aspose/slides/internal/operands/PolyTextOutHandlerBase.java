package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.emfdrawing.TextRecords;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.records.TextOutRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handlers of the poly-text-out records: the graphics mode, then several text runs
 * with 8-bit or UTF-16 (wide) text, handed on together to renderRuns.
 */
public abstract class PolyTextOutHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    private final boolean wide;

    protected PolyTextOutHandlerBase(RenderStrategy strategy, boolean wide)
    {
        super(strategy);
        this.wide = wide;
    }

    /** Draws the runs read from record, in order. */
    protected abstract void renderRuns(EmfPlayRecord record, int graphicsMode, TextOutRecord[] runs, EmfDeviceState context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int graphicsMode = TextRecords.readGraphicsMode(data);
        int count = Math.max(0, data.readInt32());
        TextOutRecord[] runs = new TextOutRecord[count];
        for (int i = 0; i < count; i++)
        {
            runs[i] = TextRecords.readRun(record, data, graphicsMode, wide, context);
        }
        renderRuns(record, graphicsMode, runs, context);
    }
}
