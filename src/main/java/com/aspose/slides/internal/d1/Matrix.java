package com.aspose.slides.internal.d1;

public class Matrix {
}
