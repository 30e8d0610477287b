package com.aspose.slides.internal.stream;

public class MemoryStream {
}
