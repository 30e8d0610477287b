package com.aspose.slides.internal.imaging3;

/** What MetafileInfo keeps of an EMF: frame in pixels, resolution, type, header sizes, version. */
final class ExtendedMetafileHeader {
    int left;
    int top;
    int width;
    int height;
    int type;
    int size;
    float dpiX;
    float dpiY;
    int version;
    int extendedSize;
    int totalSize;
    int extraFlags;
}
