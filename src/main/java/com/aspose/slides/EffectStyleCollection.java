package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The effect styles of a theme's format scheme: each an effect format and a 3-D format.
 */
class EffectStyleCollection
{
    /**
     * One effect style, owning its two formats.
     */
    static final class Entry implements IEffectStyle, IParentComponent
    {
        private final IParentComponent parent;
        private final EffectFormat effectFormat;
        private final ThreeDFormat threeDFormat;

        Entry(IParentComponent parent)
        {
            this.parent = parent;
            this.effectFormat = new EffectFormat(this);
            this.threeDFormat = new ThreeDFormat(this);
        }

        @Override
        public IEffectFormat getEffectFormat()
        {
            return this.effectFormat;
        }

        @Override
        public IThreeDFormat getThreeDFormat()
        {
            return this.threeDFormat;
        }

        @Override
        public IParentComponent getParent_Immediate()
        {
            return this.parent;
        }
    }

    private final IParentComponent owner;
    private final List<Entry> styles = new ArrayList<Entry>();

    EffectStyleCollection(IParentComponent owner)
    {
        this.owner = owner;
    }

    final int size()
    {
        return this.styles.size();
    }

    final IEffectStyle get_Item(int index)
    {
        return this.styles.get(index);
    }

    /**
     * Appends an effect style with nothing defined and returns it.
     */
    final IEffectStyle add()
    {
        Entry entry = new Entry(this.owner);
        this.styles.add(entry);
        return entry;
    }

    final void clear()
    {
        this.styles.clear();
    }

    /**
     * Replaces the styles with copies of those of source.
     */
    final void copyFrom(EffectStyleCollection source)
    {
        this.styles.clear();
        for (Entry style : source.styles)
        {
            Entry copy = (Entry)add();
            copy.effectFormat.copyFrom(style.effectFormat);
            copy.threeDFormat.copyFrom(style.threeDFormat);
        }
    }

    /**
     * Changes when a style changes or the list does.
     */
    final long getVersion()
    {
        long version = this.styles.size();
        for (Entry style : this.styles)
        {
            version += style.effectFormat.getVersion() + style.threeDFormat.getVersion();
        }

        return version;
    }
}
