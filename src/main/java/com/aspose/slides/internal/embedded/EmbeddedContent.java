package com.aspose.slides.internal.embedded;

public class EmbeddedContent {
}
