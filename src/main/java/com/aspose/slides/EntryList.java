/*
 * Keeps an ordered, growable list of MathNode entries and offers it through two sets of methods:
 * typed ones that forward straight to the backing List, and the untyped ItemList ones, which cast
 * each Object argument to MathNode and call the typed method. Both sets work on the same list, so
 * an entry added through addItem is returned by getEntry, counted by size and visited by iterator.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class EntryList implements ItemList
{
    /**
     * Final and created with the object, so every method, iterator included, works on this one
     * list.
     */
    private final List<MathNode> entries = new List<MathNode>();

    public EntryList()
    {
    }

    public final MathNode getEntry(int index)
    {
        return entries.get_Item(index);
    }


    public final void setEntry(int index, MathNode value)
    {
        entries.set_Item(index, value);
    }

    public final void appendEntry(MathNode value)
    {
        entries.addItem(value);
    }

    public final void copyEntriesTo(MathNode[] dest, int offset)
    {
        entries.copyToTArray(dest, offset);
    }

    public final boolean removeEntry(MathNode value)
    {
        return entries.removeItem(value);
    }

    public final void insertEntry(int index, MathNode values)
    {
        entries.insertItem(index, values);
    }

    public final boolean containsEntry(MathNode value)
    {
        return entries.containsItem(value);
    }

    public final int indexOfEntry(MathNode value)
    {
        return entries.indexOf(value);
    }

    @Override
    public final boolean isReadOnly()
    {
        return false;
    }

    @Override
    public final IGenericEnumerator<MathNode> iterator()
    {
        return entries.iterator();
    }

    @Override
    public final void removeAt(int indx)
    {
        entries.removeAt(indx);
    }


    @Override
    public final int size()
    {
        return entries.size();
    }
    @Override
    public final void clear()
    {
        entries.clear();
    }

    @Override
    public boolean containsItem(Object item)
    {
        // A non-MathNode argument fails the cast with ClassCastException instead of returning
        // false, while null passes the cast and goes on to the list; addItem, insertItem,
        // removeItem, indexOfItem and set_Item cast the same way.
        return this.containsEntry((MathNode) item);
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex)
    {
        // The cast checks the array's runtime type, so an array made as new Object[n] throws
        // ClassCastException even when it would only receive MathNode values; pass a MathNode[].
        this.copyEntriesTo((MathNode[]) array, arrayIndex);
    }

    @Override
    public int indexOfItem(Object item)
    {
        return this.indexOfEntry((MathNode) item);
    }

    @Override
    public void insertItem(int index, Object item)
    {
        this.insertEntry(index, (MathNode) item);
    }

    @Override
    public boolean removeItem(Object item)
    {
        return this.removeEntry((MathNode) item);
    }

    @Override
    public Object get_Item(int index)
    {
        return this.getEntry(index);
    }

    @Override
    public void set_Item(int index, Object item)
    {
        this.setEntry(index, (MathNode) item);
    }

    @Override
    public void addItem(Object item)
    {
        this.appendEntry((MathNode) item);
    }
}
