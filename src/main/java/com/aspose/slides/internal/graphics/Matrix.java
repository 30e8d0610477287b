package com.aspose.slides.internal.graphics;

public class Matrix {
}
