package com.aspose.slides.internal.geometry;

/**
 * A piece of a segment path that can be copied on its own.
 */
public interface PathSegment
{
    Node2 copy();
}
