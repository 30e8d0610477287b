package com.aspose.slides.internal.fontsetup;

public class DefaultFontCollection {
}
