package com.aspose.slides.internal.structure;

public class Outlines {
}
