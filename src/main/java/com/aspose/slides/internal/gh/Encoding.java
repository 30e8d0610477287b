package com.aspose.slides.internal.gh;

public class Encoding {
}
