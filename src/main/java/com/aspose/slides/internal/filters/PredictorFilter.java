package com.aspose.slides.internal.filters;

public class PredictorFilter {
}
