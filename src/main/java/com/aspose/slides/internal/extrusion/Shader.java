package com.aspose.slides.internal.extrusion;

/** How a rasterizer turns triangle corners into positions and pixel colours. */
public interface Shader {
    /** Transforms one triangle corner; the orientation of the result is its projected position. */
    Body.BodyState computeState(Body.BodyInput input);

    /** The colour of a point whose attributes were interpolated between transformed corners. */
    Transform computeTransform(Body.BodyState input);
}
