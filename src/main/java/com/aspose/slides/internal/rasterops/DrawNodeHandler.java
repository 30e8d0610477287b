/*
 * Draws the state's current geometry onto the pending target for a draw node, reading the
 * wrapper's style before drawing and passing it to applyStyle afterwards.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.DrawNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.rendererbases.PathPairBase;

public class DrawNodeHandler extends PathPairBase {
    public DrawNodeHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * defNode is not read; nothing is drawn unless both a geometry and a pending target exist, but
     * applyStyle still runs.
     */
    @Override
    protected void applyDrawNode(DrawNode defNode, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        GraphicsState snapshot = wrapper.getStyle();
        LineGeometry path = state.getGeometry();
        if (path != null && state.getPending() != null) {
            wrapper.drawPending(state.getPending(), path);
        }
        wrapper.applyStyle(snapshot);
    }
}
