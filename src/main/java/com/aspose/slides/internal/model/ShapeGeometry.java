package com.aspose.slides.internal.model;

/** The geometry of a shape, placed by its transform box. */
public abstract class ShapeGeometry {
    private final TransformBox transform;

    protected ShapeGeometry(TransformBox transform) {
        this.transform = transform == null ? new TransformBox() : transform;
    }

    public TransformBox getTransform() {
        return transform;
    }
}
