/*
 * Keeps a paragraph's portions in order and keeps each portion's parent link in step with its
 * membership. add and insert set the parent before storing the portion, and the removal methods
 * clear it once it is out of the list; each change then notifies the paragraph. Lookups, counts
 * and iteration go straight to the backing list. The slide and the presentation are found through
 * the paragraph, and are null without one.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The portions of one paragraph, in text order. A portion put into the collection takes it as
 * its parent and one taken out loses it; every change marks the text frame of the paragraph as
 * changed, so its layout is built again.
 */
public final class PortionCollection implements IPortionCollection, IParentComponent, ISlideComponent
{
    private final Paragraph parentParagraph;
    private final List<IPortion> items = new List<IPortion>();

    PortionCollection(Paragraph parentParagraph)
    {
        this.parentParagraph = parentParagraph;
    }

    final Paragraph getParentParagraph()
    {
        return parentParagraph;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parentParagraph;
    }

    @Override
    public final IBaseSlide getSlide()
    {
        return parentParagraph == null ? null : parentParagraph.getSlide();
    }

    @Override
    public final IPresentation getPresentation()
    {
        return parentParagraph == null ? null : parentParagraph.getPresentation();
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final IPortion get_Item(int index)
    {
        return items.get_Item(index);
    }

    @Override
    public final void add(IPortion value)
    {
        attach(value);
        items.addItem(value);
        changed();
    }

    @Override
    public final void insert(int index, IPortion value)
    {
        attach(value);
        items.insertItem(index, value);
        changed();
    }

    @Override
    public final boolean remove(IPortion value)
    {
        // A portion that is not in the list is left alone: its parent stays as it is and no change
        // is signalled.
        if (!items.removeItem(value))
            return false;
        detach(value);
        changed();
        return true;
    }

    @Override
    public final void removeAt(int index)
    {
        // The portion is fetched before it is removed, because afterwards the index no longer
        // names it and its parent link could not be cleared.
        IPortion value = items.get_Item(index);
        items.removeAt(index);
        detach(value);
        changed();
    }

    @Override
    public final void clear()
    {
        // The parents are cleared while the items can still be iterated, before the list is
        // emptied.
        for (IPortion value : items)
            detach(value);
        items.clear();
        changed();
    }

    @Override
    public final boolean contains(IPortion value)
    {
        return items.containsItem(value);
    }

    @Override
    public final int indexOf(IPortion value)
    {
        return items.indexOf(value);
    }

    @Override
    public final IGenericEnumerator<IPortion> iterator()
    {
        return items.iterator();
    }

    /**
     * Every portion put in must be a Portion; any other IPortion fails this cast before the list
     * is touched.
     */
    private void attach(IPortion value)
    {
        ((Portion) value).setParent(this);
    }

    private static void detach(IPortion value)
    {
        ((Portion) value).setParent(null);
    }

    private void changed()
    {
        // A collection without a paragraph has nothing to mark.
        if (parentParagraph != null)
            parentParagraph.markChanged();
    }
}
