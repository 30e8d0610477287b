package com.aspose.slides.internal.text;

public class Palette {
}
