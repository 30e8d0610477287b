package com.aspose.slides.internal.converters;

/** Receives the leaves of a content model tree in document order. */
public interface Visitor {
    void visit(LeafNode leaf, ChainedNode parent, VisitState state);
}
