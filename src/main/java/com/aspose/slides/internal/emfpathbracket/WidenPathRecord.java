/*
 * Handles the widen-path record: after the path bracket has closed, the path is replaced by the
 * outline its stroke covers, using the width of the selected pen.
 */
package com.aspose.slides.internal.emfpathbracket;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/** The widen-path record: the path becomes the outline of its stroke with the selected pen. */
public class WidenPathRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        LineGeometry path = context.getPath();
        if (path == null || context.isRecordingPath())
        {
            return;
        }
        // The width stays 1 when no pen is selected or createPen returns null.
        float width = 1f;
        if (context.getSelectedPen() != null)
        {
            // Only the width is taken from the drawing pen built here.
            com.aspose.slides.internal.drawing.Pen pen = context.getSelectedPen().createPen(com.aspose.slides.internal.gdi.Brush.WHITE);
            if (pen != null)
            {
                width = pen.getWidth();
            }
        }
        // The colour passed is opaque black; the width comes from the selected pen or the default
        // of 1.
        path.applyStroke(new StrokeBuilder(0xFF000000, width));
    }
}
