package com.aspose.slides.internal.converters;

/** A choice between two content models, left or right. Long chains are walked without recursion. */
public class GroupNode extends ChainedNode {
    @Override
    public void accept(ChainedNode parent, Visitor visitor, VisitState state) {
        visitChain(parent, visitor, state);
    }
}
