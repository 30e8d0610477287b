package com.aspose.slides.internal.imaging;

public class ImageFormat {
}
