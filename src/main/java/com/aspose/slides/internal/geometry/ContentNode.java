package com.aspose.slides.internal.geometry;

/** A node of page content that a content visitor writes. */
public abstract class ContentNode extends Node2 {
    protected ContentNode() {
    }
}
