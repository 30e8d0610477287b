package com.aspose.slides.internal.support;

public class ResourceContext {
}
