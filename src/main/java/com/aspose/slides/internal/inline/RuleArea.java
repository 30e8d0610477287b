package com.aspose.slides.internal.inline;

/** A horizontal rule (leader) of a given thickness. */
public class RuleArea extends InlineItem {
    private int thickness;

    public final int getThickness() { return thickness; }
    public final void setThickness(int value) { thickness = value; }
}
