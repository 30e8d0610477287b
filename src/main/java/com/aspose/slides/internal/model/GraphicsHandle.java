package com.aspose.slides.internal.model;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.ms.System.IDisposable;

/** Owns a drawing surface: disposing the handle disposes the surface, once. */
public class GraphicsHandle implements IDisposable {
    private ImageWrapper graphics;

    public GraphicsHandle(ImageWrapper graphics) {
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }
        this.graphics = graphics;
    }

    /** The surface, or null once the handle is disposed. */
    public ImageWrapper getGraphics() {
        return graphics;
    }

    public boolean isDisposed() {
        return graphics == null;
    }

    @Override
    public void dispose() {
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
    }
}
