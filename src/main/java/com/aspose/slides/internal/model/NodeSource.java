package com.aspose.slides.internal.model;

public class NodeSource {
}
