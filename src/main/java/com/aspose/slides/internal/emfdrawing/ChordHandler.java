/*
 * Draws the chord record: the base supplies the normalized box and the parametric start and sweep,
 * and drawArc turns them into one closed figure that is both outlined and filled.
 */
package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The chord record: an elliptic arc closed by the line between its ends, outlined and filled. */
public class ChordHandler extends com.aspose.slides.internal.emfdrawing.ArcHandlerBase
{
    public ChordHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void drawArc(RectangleF box, float start, float sweep, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        LineGeometry figure = new LineGeometry();
        figure.startFigure();
        figure.addArc(box, start, sweep);
        // Closing the figure adds the straight chord from the arc's end back to its start.
        figure.closeFigure();
        context.emitShape(figure, true, true, true, false);
    }
}
