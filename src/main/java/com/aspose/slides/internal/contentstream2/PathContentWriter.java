package com.aspose.slides.internal.contentstream2;

public class PathContentWriter {
}
