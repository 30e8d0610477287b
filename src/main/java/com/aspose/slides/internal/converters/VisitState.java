package com.aspose.slides.internal.converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a walk over a content model has seen: the leaves in the order they were visited. */
public class VisitState {
    private final List<LeafNode> leaves = new ArrayList<LeafNode>();

    /** Records a leaf and gives it the next position when it has none. */
    void enter(LeafNode leaf) {
        if (leaf.getPosition() < 0) {
            leaf.setPosition(leaves.size());
        }
        leaves.add(leaf);
    }

    public List<LeafNode> getLeaves() {
        return Collections.unmodifiableList(leaves);
    }

    public int getCount() {
        return leaves.size();
    }
}
