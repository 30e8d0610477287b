package com.aspose.slides.internal.parsing;

public class FloatParser {
}
