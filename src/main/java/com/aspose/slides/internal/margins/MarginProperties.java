package com.aspose.slides.internal.margins;

import com.aspose.slides.internal.values.Length;

/**
 * The margins of a block-level formatting object: the absolute left and right margins, the
 * relative start and end indents, and the space before and after.
 */
public class MarginProperties {
    public Length left = Length.ZERO;
    public Length right = Length.ZERO;
    public Length start = Length.ZERO;
    public Length end = Length.ZERO;
    public SpaceProperty before = new SpaceProperty(Length.ZERO);
    public SpaceProperty after = new SpaceProperty(Length.ZERO);
}
