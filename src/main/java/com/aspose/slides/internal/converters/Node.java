package com.aspose.slides.internal.converters;

/** A node of a content model tree; visiting it hands it to the visitor with its parent. */
public abstract class Node {
    public abstract void accept(ChainedNode parent, Visitor visitor, VisitState state);
}
