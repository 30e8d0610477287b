/*
 * Holds a run's words and spaces in the order they are added, with the width allotted to the run
 * and its letter spacing, word spacing and baseline offset, all in millipoints.
 */
package com.aspose.slides.internal.inline;

import com.aspose.slides.Collections.Generic.List;

/** A run of text in a line: its words and spaces, spacing and baseline, in millipoints. */
public class TextArea extends InlineItem {
    /**
     * Created with the area and never replaced; getChildren returns this same list, so items added
     * to it directly skip the parent link that addChild sets.
     */
    private final List<InlineItem> children = new List<InlineItem>();
    private int allocatedWidth;
    private int baselineOffset;
    private int letterSpacing;
    private int wordSpacing;

    public final List<InlineItem> getChildren() { return children; }
    /**
     * Sets this area as the item's parent before appending it, so each child added this way points
     * back to its run.
     */
    public final void addChild(InlineItem item) { item.setParent(this); children.addItem(item); }
    public final int getAllocatedWidth() { return allocatedWidth; }
    public final void setAllocatedWidth(int value) { allocatedWidth = value; }
    public final int getBaselineOffset() { return baselineOffset; }
    public final void setBaselineOffset(int value) { baselineOffset = value; }
    public final int getLetterSpacing() { return letterSpacing; }
    public final void setLetterSpacing(int value) { letterSpacing = value; }
    public final int getWordSpacing() { return wordSpacing; }
    public final void setWordSpacing(int value) { wordSpacing = value; }
}
