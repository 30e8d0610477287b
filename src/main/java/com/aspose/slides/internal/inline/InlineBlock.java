package com.aspose.slides.internal.inline;

/** A block placed inside a line. */
public class InlineBlock extends InlineItem {
}
