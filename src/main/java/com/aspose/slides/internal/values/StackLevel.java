package com.aspose.slides.internal.values;

public class StackLevel {
}
