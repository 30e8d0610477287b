package com.aspose.slides.internal.clipping;

public class ClipState {
}
