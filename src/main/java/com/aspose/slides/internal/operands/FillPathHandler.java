/*
 * Fills the path built inside a path bracket with the context's selected brush and then drops it,
 * so the next bracket starts from an empty path. Nothing is drawn when no path exists or while a
 * bracket is still open.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The fill-path record: the closed path is filled with the selected brush and then discarded. */
public class FillPathHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public FillPathHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        LineGeometry path = context.getPath();
        // Inside an open bracket the figure is still being recorded, so the method returns and
        // leaves the path untouched.
        if (path == null || context.isRecordingPath())
        {
            return;
        }
        // Closing joins the last figure's end to its start, so an open outline fills as a closed
        // area.
        path.closeFigure();
        context.emitShape(path, false, true, true, false);
        // The path is discarded only after it has been emitted, so it cannot be filled a second
        // time.
        context.abortPath();
    }
}
