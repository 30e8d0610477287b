package com.aspose.slides.internal.measure;

public class RunInfo {
}
