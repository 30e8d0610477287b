package com.aspose.slides.internal.textmaster;

/**
 * Container of type 4040 inside {@link Protection}; it holds a {@link Leaf}.
 */
public class Node2 extends BaseRecord {
    public Node2() {
        super(4040);
    }
}
