package com.aspose.slides.internal.area;

public class BlockArea {
}
