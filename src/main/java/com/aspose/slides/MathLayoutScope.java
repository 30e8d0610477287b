package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Keeps the transform, clip and quality settings of a graphics from its creation and puts them
 * back when disposed, so a layout node can translate or clip while it draws and leave the
 * graphics as it found it.
 */
class MathLayoutScope implements IDisposable {
    private final ImageWrapper graphics;
    private final GraphicsState state;

    MathLayoutScope(ImageWrapper graphics) {
        this.graphics = graphics;
        this.state = graphics.saveState();
    }

    @Override
    public void dispose() {
        graphics.restoreState(state);
    }
}
