package com.aspose.slides.internal.util;

public class MatrixConverter {
}
