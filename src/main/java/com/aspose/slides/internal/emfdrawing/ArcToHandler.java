package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The arc-to record: a line from the current position to the start of the arc, then the arc; the current position moves to its end. */
public class ArcToHandler extends com.aspose.slides.internal.emfdrawing.ArcHandlerBase
{
    public ArcToHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void drawArc(RectangleF box, float start, float sweep, EmfDeviceState context)
    {
        LineGeometry figure = new LineGeometry();
        figure.addLines(new PointF2[] { currentPosition(context) });
        figure.addArc(box, start, sweep);
        context.emitShape(figure, true, false, false, true);
        moveTo(context, pointAt(box, start + sweep));
    }
}
