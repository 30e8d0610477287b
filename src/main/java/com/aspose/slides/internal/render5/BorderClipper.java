package com.aspose.slides.internal.render5;

public class BorderClipper {
}
