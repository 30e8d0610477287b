package com.aspose.slides.internal.delegates;

public class IntToColorConverter {
}
