package com.aspose.slides.internal.io;

public class EncodingStream {
}
