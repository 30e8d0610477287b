package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * The extended-flood-fill record: a raster fill spreading from a pixel by its colour, which a
 * vector output cannot follow; the record is noted as not played.
 */
public class ExtFloodFillHandler extends RecordShapeRenderer
{
    public ExtFloodFillHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        context.noteUnplayed((int) record.getRecordType());
    }
}
