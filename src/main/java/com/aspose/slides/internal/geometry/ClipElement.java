package com.aspose.slides.internal.geometry;

/**
 * A placed node as a renderer draws it: its transform and clip (see {@link PaintState}) and the
 * clip shape as a node to visit.
 */
public interface ClipElement extends PaintState
{
    TextShape getNode();
}
