/*
 * Closes the geometry held in the render state and draws it through the image wrapper, first to
 * the canvas and then to the pending target, each only when present. The wrapper's style is read
 * before drawing and passed back to applyStyle afterwards, even when there is no geometry.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.RenderContext;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.rendererbases.ConstPointHandlerBase;

public class ArcContextHandler extends ConstPointHandlerBase {
    public ArcContextHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyContext(RenderContext context, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        GraphicsState snapshot = wrapper.getStyle();

        LineGeometry path = state.getGeometry();
        if (path != null) {
            // Closing comes before either draw, so both targets receive the same closed path.
            path.close();
            if (state.getCanvas() != null) {
                wrapper.drawCanvas(state.getCanvas(), path);
            }
            if (state.getPending() != null) {
                wrapper.drawPending(state.getPending(), path);
            }
        }

        wrapper.applyStyle(snapshot);
    }
}
