package com.aspose.slides.internal.font2;

public class CidFont {
}
