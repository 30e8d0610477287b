package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.contentstream.RenderState;

/** RenderState that counts drawn items from 0; reset starts the count again. */
public class DefaultRenderState implements RenderState {
    private int order;

    @Override
    public int nextOrder() {
        return order++;
    }

    @Override
    public void reset() {
        order = 0;
    }
}
