package com.aspose.slides.internal.imageinfo;

public class ImageFormat {
}
