package com.aspose.slides.internal.imaging;

/** Image attributes for one draw call (wrap mode and recolouring); dispose them after the call. */
public class RenderOptions extends ImageAttributes {
}
