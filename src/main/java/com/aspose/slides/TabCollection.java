package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The tab stops of a paragraph format, in the order they were added.
 */
public final class TabCollection implements IParentComponent
{
    private final IParentComponent owner;
    private final List<Tab> items = new List<Tab>();
    private long version;

    TabCollection(IParentComponent owner)
    {
        this.owner = owner;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return owner;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Tab get_Item(int index)
    {
        return items.get_Item(index);
    }

    /**
     * Adds a tab stop and returns its index.
     */
    public final int add(double position, int alignment)
    {
        items.addItem(new Tab(position, alignment));
        version++;
        return items.size() - 1;
    }

    public final void removeAt(int index)
    {
        items.removeAt(index);
        version++;
    }

    public final void clear()
    {
        items.clear();
        version++;
    }

    /**
     * Replaces the tab stops with copies of those of source.
     */
    final void copyFrom(TabCollection source)
    {
        items.clear();
        for (int i = 0; i < source.getCount(); i++)
        {
            Tab tab = source.get_Item(i);
            items.addItem(new Tab(tab.getPosition(), tab.getAlignment()));
        }
        version++;
    }

    /**
     * Changes when a tab stop is added or removed, or the stops are replaced.
     */
    final long getVersion()
    {
        return version;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof TabCollection))
            return false;
        TabCollection other = (TabCollection) obj;
        if (other.getCount() != getCount())
            return false;
        for (int i = 0; i < getCount(); i++)
        {
            if (!items.get_Item(i).equals(other.get_Item(i)))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 0;
        for (int i = 0; i < getCount(); i++)
            hash = hash * 31 + items.get_Item(i).hashCode();
        return hash;
    }
}
