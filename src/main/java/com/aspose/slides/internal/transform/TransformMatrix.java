package com.aspose.slides.internal.transform;

public class TransformMatrix {
}
