package com.aspose.slides.internal.model;

/** A unit of a drawing that the renderer hands to the handler of its kind. */
public interface Operand {
}
