/*
 * Draws a geometry supplied by its base class onto the render state's canvas through the image
 * wrapper.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.rendererbases.ShapeHandlerBase;

public class PathPainter extends ShapeHandlerBase {
    public PathPainter(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Unlike PathPairHandler, the canvas is passed without a null check, and nothing is drawn to
     * the pending target.
     */
    @Override
    protected void applyPath(LineGeometry path, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.drawCanvas(state.getCanvas(), path);
    }
}
