package com.aspose.slides.internal.cosobjects;

public class CosObjectKey {
}
