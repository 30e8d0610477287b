package com.aspose.slides.internal.outlines;

public class OutlineNode {
}
