package com.aspose.slides.internal.imaging3;

/** What MetafileInfo keeps of a WMF: frame, resolution, type, sizes in bytes, version, header. */
final class BasicMetafileHeader {
    int left;
    int top;
    int width;
    int height;
    int type;
    int size;
    float dpiX;
    float dpiY;
    int extraFlags;
    int auxiliarySize;
    int version;
    int totalSize;
    BoundsData bounds;
}
