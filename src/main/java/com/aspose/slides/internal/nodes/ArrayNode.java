package com.aspose.slides.internal.nodes;

/** An array of slots drawn as one slot array. */
public class ArrayNode extends SlotListNode {
}
