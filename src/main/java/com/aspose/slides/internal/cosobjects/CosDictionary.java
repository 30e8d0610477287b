package com.aspose.slides.internal.cosobjects;

public class CosDictionary extends CosObject {
}
