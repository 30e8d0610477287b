package com.aspose.slides.internal.cosobjects;

public class CosArrayReference extends CosStream {
}
