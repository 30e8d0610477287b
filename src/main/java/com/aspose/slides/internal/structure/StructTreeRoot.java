package com.aspose.slides.internal.structure;

public class StructTreeRoot {
}
