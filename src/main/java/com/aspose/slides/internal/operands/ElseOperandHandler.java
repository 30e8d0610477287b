package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.emfdrawing.TextRecords;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.records.TextOutRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * The extended-text-out record with UTF-16 text: the bounds, the graphics mode, the x and y
 * scales, then one run (EMRTEXT), drawn as one text run.
 */
public class ElseOperandHandler extends TextRenderer {
    public ElseOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    public void renderNode(Object node, RenderContext context) {
        // The node must be the record being played and the context its player, or the casts throw.
        EmfPlayRecord record = (EmfPlayRecord) node;
        EmfDeviceState player = (EmfDeviceState) context;
        if (!com.aspose.slides.internal.emfplayback.DeviceStateRecord.canPlay(record, player)) {
            return;
        }
        EmfReader data = record.data();
        int graphicsMode = TextRecords.readGraphicsMode(data);
        TextOutRecord run = TextRecords.readRun(record, data, graphicsMode, true, player);
        drawTextRun(run.getGraphicsMode(), run, context);
    }
}
