package com.aspose.slides.internal.model;

/** A method that routes calls back through a node before they reach the wrapped method. */
public class Callback extends LayoutMethod {
    public Callback(Object node, LayoutMethod wrapped) {
        super(node, wrapped);
    }
}
