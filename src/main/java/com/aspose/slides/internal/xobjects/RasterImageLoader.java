package com.aspose.slides.internal.xobjects;

public class RasterImageLoader {
}
