package com.aspose.slides.internal.paint;

public class PathGradientFill {
}
