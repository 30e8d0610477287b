package com.aspose.slides.internal.converters;

/**
 * A node of a chain of schema components (such as the steps of a derivation), linked through
 * {@link #getNext()}; a node without a parent is a root, a node without children is simple.
 */
public class TreeNode {
    private final String name;
    private TreeNode next;
    private TreeNode parent;
    private int childCount;

    public TreeNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TreeNode getNext() {
        return next;
    }

    public void setNext(TreeNode next) {
        this.next = next;
    }

    public TreeNode getParent() {
        return parent;
    }

    /** Makes this node a child of another one. */
    public void setParent(TreeNode parent) {
        if (this.parent != null) {
            this.parent.childCount--;
        }
        this.parent = parent;
        if (parent != null) {
            parent.childCount++;
        }
    }

    public int getChildCount() {
        return childCount;
    }
}
