package com.aspose.slides.internal.cosobjects;

public class CosPageResources extends CosDictionary {
}
