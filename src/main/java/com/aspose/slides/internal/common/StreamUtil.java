package com.aspose.slides.internal.common;

public class StreamUtil {
}
