package com.aspose.slides.internal.codepage;

public class CodePageLookup {
}
