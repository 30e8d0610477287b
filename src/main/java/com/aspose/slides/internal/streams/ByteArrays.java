package com.aspose.slides.internal.streams;

public class ByteArrays {
}
