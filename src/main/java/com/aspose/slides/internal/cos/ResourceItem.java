package com.aspose.slides.internal.cos;

public class ResourceItem {
}
