package com.aspose.slides.internal.runtime;

public class StructBase {
}
