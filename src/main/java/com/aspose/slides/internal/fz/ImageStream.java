package com.aspose.slides.internal.fz;

public class ImageStream {
}
