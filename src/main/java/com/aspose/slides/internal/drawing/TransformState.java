package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.Region;

/**
 * The placement part of a drawing surface's state: its world transform and its clip. A state made
 * from a path has the identity transform and clips to that path.
 */
public final class TransformState {
    private final Matrix transform;
    private final Region clip;

    public TransformState(Matrix transform, Region clip) {
        if (transform == null) {
            throw new ArgumentNullException("transform");
        }
        this.transform = transform.copy();
        this.clip = clip == null ? new Region() : clip.copy();
    }

    /** Identity transform, clipped to the inside of clipPath. */
    public TransformState(LineGeometry clipPath) {
        if (clipPath == null) {
            throw new ArgumentNullException("clipPath");
        }
        this.transform = new Matrix();
        this.clip = new Region(clipPath);
    }

    /** The transform and clip target has now. */
    public static TransformState capture(ImageWrapper target) {
        return new TransformState(target.getTransform(), target.getClip());
    }

    /** Puts the transform, then the clip (given in the coordinates of that transform), on target. */
    public void apply(ImageWrapper target) {
        target.setTransform(transform);
        target.setClip(clip.copy());
    }

    public Matrix getTransform() {
        return transform.copy();
    }

    public Region getClip() {
        return clip.copy();
    }
}
