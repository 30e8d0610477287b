package com.aspose.slides.internal.graphics;

public class Bitmap2 {
}
