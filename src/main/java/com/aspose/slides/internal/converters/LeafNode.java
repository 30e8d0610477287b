package com.aspose.slides.internal.converters;

/** A leaf of a content model tree: one particle, numbered by its position in the model. */
public class LeafNode extends Node {
    private final Object particle;
    private int position = -1;

    public LeafNode(Object particle) {
        this.particle = particle;
    }

    public Object getParticle() {
        return particle;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void accept(ChainedNode parent, Visitor visitor, VisitState state) {
        state.enter(this);
        visitor.visit(this, parent, state);
    }
}
