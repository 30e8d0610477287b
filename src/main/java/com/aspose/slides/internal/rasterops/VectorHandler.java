/*
 * Stores the vectors produced by its base class in the image wrapper's vector sink, rather than
 * drawing them to a target.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.rendererbases.PathHandlerBase;

public class VectorHandler extends PathHandlerBase {
    public VectorHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Neither the canvas nor the pending target is read here; the array is passed to setVectors
     * without changes.
     */
    @Override
    protected void applyVectors(PointF2[] vectors, RenderState state) {
        ImageWrapper wrapper = (ImageWrapper) state.getWrapper();
        wrapper.getVectorSink().setVectors(vectors);
    }
}
