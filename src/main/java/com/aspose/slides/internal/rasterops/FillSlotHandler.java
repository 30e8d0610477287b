package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.rendererbases.ClipPathRenderer;

public class FillSlotHandler extends ClipPathRenderer {
    public FillSlotHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void emitClip(PointF[] points, RenderContext context) {
        ImageWrapper wrapper = (ImageWrapper) context.getTarget();
        // Polygon fill mode 1 (alternate) gives geometry mode 0 and every other mode gives 1.
        LineGeometry polygon = new LineGeometry(context.getPolyFillMode() == 1 ? 0 : 1);
        polygon.addClipPoints(points);
        // The fill with the brush and the outline with the pen are checked separately, so either,
        // both or neither may run; the outline is drawn over the fill.
        if (context.getBrush() != null) {
            wrapper.fillPath(context.getBrush(), polygon);
        }
        if (context.getPen() != null) {
            wrapper.strokePath(context.getPen(), polygon);
        }
    }
}
