package com.aspose.slides.internal.cosobjects;

public class CosStream extends CosDictionary {
}
