package com.aspose.slides.internal.border;

public class BorderInfo {
}
