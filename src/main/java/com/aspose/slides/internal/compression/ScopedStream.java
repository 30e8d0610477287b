/*
 * Wraps an image so it can be drawn on, and undoes drawing-state changes when released. The
 * constructor records the transform and four rendering modes of the wrapper. releaseStream writes
 * those values back, then disposes the wrapper and clears it. dispose calls releaseStream through
 * disposeManaged, whose flag keeps the release from running more than once. After release,
 * getStream returns null.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Holds a wrapped image whose state (transform and drawing modes) is saved on construction and
 * restored on release.
 */
public class ScopedStream implements IDisposable {
    private ImageWrapper stream;
    private final com.aspose.slides.internal.drawing2d.Matrix savedTransform;
    private final int savedInterpolation;
    private final int savedSmoothing;
    private final int savedCompositing;
    private final int savedPixelOffset;
    private boolean disposed = false;


    /**
     * Convenience overload that unwraps the RasterImage and delegates to the ImageSource
     * constructor.
     */
    public ScopedStream(RasterImage image) {
        this(image.getImage());
    }


    public ScopedStream(ImageSource stream) {
        this.stream = ImageWrapper.fromImage(stream);
        this.savedTransform = this.stream.getTransform();
        this.savedInterpolation = this.stream.getInterpolationMode();
        this.savedSmoothing = this.stream.getSmoothingMode();
        this.savedCompositing = this.stream.getCompositingMode();
        this.savedPixelOffset = this.stream.getPixelOffsetMode();
    }

    @Override
    public final void dispose() {
        this.disposeManaged(true);
        GC.suppressFinalize(this);
    }

    public final void releaseStream() {
        // The null check also makes direct repeated calls to releaseStream harmless, since the
        // first call sets stream to null.
        if (this.stream != null) {
            // Restoring the state before dispose means changes made through getStream do not
            // outlive this scope.
            this.stream.setTransform(this.savedTransform);
            this.stream.setInterpolationMode(this.savedInterpolation);
            this.stream.setSmoothingMode(this.savedSmoothing);
            this.stream.setCompositingMode(this.savedCompositing);
            this.stream.setPixelOffsetMode(this.savedPixelOffset);
            this.stream.dispose();
            this.stream = null;
        }

    }


    protected void disposeManaged(boolean disposing) {
        if (!this.disposed) {
            this.releaseStream();
            this.disposed = true;
        }

    }

    public final ImageWrapper getStream() {
        return this.stream;
    }

}
