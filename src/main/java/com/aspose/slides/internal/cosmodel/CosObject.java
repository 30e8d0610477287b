package com.aspose.slides.internal.cosmodel;

public class CosObject {
}
