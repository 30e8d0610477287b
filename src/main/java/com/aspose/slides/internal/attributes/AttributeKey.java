package com.aspose.slides.internal.attributes;

public class AttributeKey {
}
