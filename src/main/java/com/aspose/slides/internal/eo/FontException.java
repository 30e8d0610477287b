package com.aspose.slides.internal.eo;

public class FontException {
}
