package com.aspose.slides.internal.drawing;

/** A pen used to widen an outline into the area its stroke covers. */
public interface ShapeRect extends LineShape {
}
