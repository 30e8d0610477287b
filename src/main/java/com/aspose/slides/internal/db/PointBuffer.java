package com.aspose.slides.internal.db;

public class PointBuffer {
}
