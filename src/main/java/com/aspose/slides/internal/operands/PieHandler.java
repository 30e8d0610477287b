/*
 * Builds a pie slice as one figure: the elliptic arc inside the box, a line from the arc's end to
 * the box's centre, and a closing line back to the arc's start.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The pie record: an elliptic arc closed through the centre, outlined and filled. */
public class PieHandler extends com.aspose.slides.internal.emfdrawing.ArcHandlerBase
{
    public PieHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void drawArc(RectangleF box, float start, float sweep, EmfDeviceState context)
    {
        LineGeometry figure = new LineGeometry();
        figure.startFigure();
        figure.addArc(box, start, sweep);
        // The centre is the midpoint of the box, so a box at (0, 0) with width 100 and height 50
        // gives (50, 25).
        figure.addLines(new PointF2[] { new PointF2(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2) });
        // Closing the figure adds the second radius, from the centre back to the start of the arc.
        figure.closeFigure();
        context.emitShape(figure, true, true, true, false);
    }
}
