/*
 * Draws the small-text-out record. TextRecords.readSmall parses the record into a run with help
 * from the device state. A text run renderer, built once from the same strategy, then draws that
 * run.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.emfdrawing.TextRecords;

/** The small-text-out record: one text run without advances, drawn by the text run renderer. */
public class SmallTextOutHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    private final TextRunRenderer runs;

    public SmallTextOutHandler(RenderStrategy strategy)
    {
        super(strategy);
        // The renderer is created once with the handler and reused for every record.
        runs = new TextRunRenderer(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // Parsing and drawing happen in one call per record, with the same device state passed to
        // both.
        runs.renderNode(TextRecords.readSmall(record, data, context), context);
    }
}
