package com.aspose.slides.internal.nodes;

/** A switch node: its entries are drawn side by side as a slot array. */
public class SlotArrayNode extends SlotListNode {
}
