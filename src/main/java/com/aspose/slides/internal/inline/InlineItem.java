package com.aspose.slides.internal.inline;

import com.aspose.slides.internal.area.Area;

/** An area inside a line. */
public class InlineItem extends Area {
}
