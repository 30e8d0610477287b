package com.aspose.slides.internal.model;

/** A fill of text or lines: none, a solid colour or a gradient. */
public interface IBrush {
}
