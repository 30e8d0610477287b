package com.aspose.slides.internal.graphics;

public class Transform {
}
