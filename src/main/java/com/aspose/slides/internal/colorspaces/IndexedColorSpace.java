package com.aspose.slides.internal.colorspaces;

public class IndexedColorSpace {
}
