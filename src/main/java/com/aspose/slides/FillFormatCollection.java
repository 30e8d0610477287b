package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of fill formats, e.g. the fill styles or background fill styles of a theme's format
 * scheme. The fills belong to the owner of the collection.
 */
class FillFormatCollection
{
    private final IParentComponent owner;
    private final List<FillFormat> fills = new ArrayList<FillFormat>();

    FillFormatCollection(IParentComponent owner)
    {
        this.owner = owner;
    }

    final int size()
    {
        return this.fills.size();
    }

    final IFillFormat get_Item(int index)
    {
        return this.fills.get(index);
    }

    /**
     * Appends a fill with nothing defined and returns it.
     */
    final FillFormat add()
    {
        FillFormat fill = new FillFormat(this.owner);
        this.fills.add(fill);
        return fill;
    }

    final void clear()
    {
        this.fills.clear();
    }

    /**
     * Replaces the fills with copies of those of source.
     */
    final void copyFrom(FillFormatCollection source)
    {
        this.fills.clear();
        for (FillFormat fill : source.fills)
        {
            add().assign(fill);
        }
    }

    /**
     * Changes when a fill changes or the list does.
     */
    final long getVersion()
    {
        long version = this.fills.size();
        for (FillFormat fill : this.fills)
        {
            version += fill.getVersion();
        }

        return version;
    }
}
