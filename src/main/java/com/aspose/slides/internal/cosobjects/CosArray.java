package com.aspose.slides.internal.cosobjects;

public class CosArray extends CosObject {
}
