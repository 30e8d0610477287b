/*
 * Draws the single string of a TextOutRecord: its x and y become the reference point, its text,
 * options and spacing go into a fresh TextRunSettings, and the run is drawn through the inherited
 * drawTextRun with the record's graphics mode.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.TextOutRecord;
import com.aspose.slides.internal.renderers.RenderStrategy;

public class TextRunRenderer extends TextRenderer {
    public TextRunRenderer(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    public void renderNode(Object record, RenderContext context) {
        // Any other record type throws ClassCastException here. The run is drawn with the
        // context's font, text color and alignment; see TextRecordHandler.drawTextRun.
        TextOutRecord textRecord = (TextOutRecord)record;
        // A new settings object per call, so nothing carries over from one record to the next.
        TextRunSettings settings = new TextRunSettings();
        settings.setReference(new PointConverter(textRecord.getX(), textRecord.getY()));
        settings.setText(textRecord.getText());
        settings.setOptions(textRecord.getOptions());
        settings.setSpacing(textRecord.getSpacing());
        // The offset is always zero for this one-string record.
        settings.setOffset(0);
        this.drawTextRun(textRecord.getGraphicsMode(), settings, context);
    }
}
