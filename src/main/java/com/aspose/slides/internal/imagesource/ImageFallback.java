package com.aspose.slides.internal.imagesource;

public class ImageFallback {
}
