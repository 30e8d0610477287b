package com.aspose.slides.internal.sizing;

public class SizeConstraint {
}
