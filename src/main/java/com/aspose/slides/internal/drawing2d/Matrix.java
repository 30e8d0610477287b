package com.aspose.slides.internal.drawing2d;

public class Matrix {
}
