package com.aspose.slides.internal.nodes;

/** A chain of slots drawn from the current start slot through each entry in turn. */
public class ChainNode extends SlotListNode {
}
