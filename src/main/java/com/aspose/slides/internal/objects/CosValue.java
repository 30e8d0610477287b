package com.aspose.slides.internal.objects;

public class CosValue {
}
