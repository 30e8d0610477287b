package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.ev.TextRecords;
import com.aspose.slides.internal.records.TextArrayRecord;
import com.aspose.slides.internal.records.TextOutRecord;

/** The poly-text-out record with UTF-16 text: several runs, drawn in order by the text array renderer. */
public class throws_ extends com.aspose.slides.internal.ev.RecordShapeRenderer
{
    private final ArrayBatchRenderer batch;

    public throws_(RenderStrategy strategy)
    {
        super(strategy);
        batch = new ArrayBatchRenderer(strategy);
    }

    @Override
    protected void draw(ao record, EmfReader data, try_ context)
    {
        skipBounds(data);
        int graphicsMode = data.readInt32();
        data.readSingle();
        data.readSingle();
        int count = Math.max(0, data.readInt32());
        TextOutRecord[] runs = new TextOutRecord[count];
        for (int i = 0; i < count; i++)
        {
            runs[i] = TextRecords.readRun(record, data, graphicsMode, true, context);
        }
        batch.renderNode(new TextArrayRecord((int) record.native__2(), graphicsMode, runs), context);
    }
}
