package com.aspose.slides.internal.items;

/**
 * Base of the drawing items (poly-polygons, polylines, clip contours and the like) that the
 * item renderers draw; each renderer casts it to the item kind it handles.
 */
public abstract class RenderItem {
}
