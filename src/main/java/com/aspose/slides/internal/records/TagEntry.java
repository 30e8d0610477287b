package com.aspose.slides.internal.records;

public class TagEntry {
}
