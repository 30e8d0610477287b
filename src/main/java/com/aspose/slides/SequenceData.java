package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.NamedValue;

/**
 * What a sequence keeps besides its trigger: its time node type (3 for the main sequence, 4 for
 * an interactive one), its effects, and the build items and video nodes read with the main
 * sequence, which a save writes back for the shapes it still has.
 */
final class SequenceData
{
    private final byte type;
    private final List<IEffect> effects;
    private final List<NamedValue> buildItems = new List<NamedValue>();
    private final List<NamedValue> videoNodes = new List<NamedValue>();

    /**
     * The effects list is the sequence's own, not a copy.
     */
    SequenceData(byte type, List<IEffect> effects)
    {
        this.type = type;
        this.effects = effects;
    }

    final byte getType()
    {
        return this.type;
    }

    final List<IEffect> getEffects()
    {
        return this.effects;
    }

    final List<NamedValue> getBuildItems()
    {
        return this.buildItems;
    }

    final List<NamedValue> getVideoNodes()
    {
        return this.videoNodes;
    }
}
