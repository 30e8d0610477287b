/*
 * Plays the extended-text-out record with 8-bit text. It reads the graphics mode and then the text
 * run through TextRecords, and hands the run to a text run renderer built with the same strategy
 * as this handler.
 */
package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.emfdrawing.TextRecords;
import com.aspose.slides.internal.operands.TextRunRenderer;

/** The extended-text-out record with 8-bit text: one text run, drawn by the text run renderer. */
public class ExtTextOutAHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    private final TextRunRenderer runs;

    public ExtTextOutAHandler(RenderStrategy strategy)
    {
        super(strategy);
        runs = new TextRunRenderer(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // readRun takes the mode as input, so the mode must be read first and the two reads must
        // stay in this order.
        int graphicsMode = TextRecords.readGraphicsMode(data);
        runs.renderNode(TextRecords.readRun(record, data, graphicsMode, false, context), context);
    }
}
