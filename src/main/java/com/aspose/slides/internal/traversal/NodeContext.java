package com.aspose.slides.internal.traversal;

public class NodeContext {
}
