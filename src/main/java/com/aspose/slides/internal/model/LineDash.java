package com.aspose.slides.internal.model;

/** The dash pattern of a line. */
public abstract class LineDash {
}
