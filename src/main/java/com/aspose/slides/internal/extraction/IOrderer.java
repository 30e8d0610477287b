package com.aspose.slides.internal.extraction;

public class IOrderer {
}
