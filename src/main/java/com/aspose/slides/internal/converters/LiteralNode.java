package com.aspose.slides.internal.converters;

/** A sequence of two content models: left, then right. Long chains are walked without recursion. */
public class LiteralNode extends ChainedNode {
    @Override
    public void accept(ChainedNode parent, Visitor visitor, VisitState state) {
        visitChain(parent, visitor, state);
    }
}
