package com.aspose.slides.internal.fe;

public class CompressionSettings {
}
