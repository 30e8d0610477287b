package com.aspose.slides.internal.context;

public class RenderingException {
}
