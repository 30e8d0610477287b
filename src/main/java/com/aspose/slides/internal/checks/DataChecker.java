package com.aspose.slides.internal.checks;

public class DataChecker {
}
