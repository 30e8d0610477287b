package com.aspose.slides.internal.compression;

public class TiledRasterImage {
}
