package com.aspose.slides.internal.inline;

public class ForeignArea {
}
