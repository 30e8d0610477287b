/*
 * Draws the arc record as an open outline: the base reads the box and radials and computes the
 * angles, and drawArc adds only the arc to a new figure, with no line from the current position
 * and no move of it.
 */
package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The arc record: an open elliptic arc between two radials, outlined. */
public class ArcHandler extends com.aspose.slides.internal.emfdrawing.ArcHandlerBase
{
    public ArcHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void drawArc(RectangleF box, float start, float sweep, EmfDeviceState context)
    {
        LineGeometry figure = new LineGeometry();
        figure.addArc(box, start, sweep);
        context.emitShape(figure, true, false, false, false);
    }
}
