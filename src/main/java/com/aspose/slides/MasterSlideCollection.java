/*
 * Keeps a presentation's master slides in an ordered list and supports cloning masters into it,
 * moving a clone to a chosen position, and removing masters that no slide depends on. All cloning
 * goes through copySlide, which uses LayoutSlideCloner. For a master from another presentation,
 * copySlide also applies that presentation's default text style and scales the master and its
 * layouts by the ratio of the two slide sizes. cloneSlideCached keeps one clone per source unique
 * id in the presentation's clone cache, so repeated requests return the same copy. Removing a
 * master also removes each of its layouts and may give the removed master the first remaining
 * master's theme.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class MasterSlideCollection implements IMasterSlideCollection, IParentComponent
{
    @Override
    public final IMasterSlide addClone(IMasterSlide masterSlide)
    {
        // Public cloning always copies the master's layouts as well.
        return copySlide((MasterSlide) masterSlide, true);
    }

    @Override
    public final void copyTo(com.aspose.slides.ms.System.Array array, int arrayIndex)
    {
        // Element i of the collection is written to slot arrayIndex + i, in list order.
        for (int i = 0; i < this.slides.size(); i++)
            array.setValue(this.slides.get_Item(i), arrayIndex + i);
    }

    final IMasterSlide createMasterSlide()
    {
        // The new master is built with this collection and appended at the end of the list.
        MasterSlide slide = new MasterSlide(this);
        this.slides.addItem(slide);
        return slide;
    }

    final IMasterSlide cloneSlideCached(IMasterSlide masterSlide, boolean cloneLayouts)
    {
        MasterSlide cached = null;

        MasterSlide source = (MasterSlide) masterSlide;
        long slideId = source.getUniqueId();
        // The cache key is the source master's unique id. An entry whose reference holds null
        // counts as a miss, so a new copy is made and replaces it.
        TypedReference<MasterSlide> cachedSlide = this.presentation.masterSlideCloneCache
            .containsKey(slideId) ? this.presentation.masterSlideCloneCache.get_Item(slideId) : null;
        if (cachedSlide != null)
            cached = cachedSlide.get();

        // On a miss the copy is stored, so a later call for the same source returns this object
        // without cloning again.
        if (cached == null)
        {
            cached = copySlide(source, cloneLayouts);
            this.presentation.masterSlideCloneCache
                .set_Item(slideId, new TypedReference<MasterSlide>(MasterSlide.class, cached));
        }
        return cached;
    }

    final MasterSlide copySlide(MasterSlide masterSlide, boolean cloneLayouts)
    {
        MasterSlide clonedMaster;
        // Within one presentation the clone gets no restyling or scaling here.
        if (masterSlide.getPresentation() == this.presentation)
        {
            clonedMaster = (MasterSlide) LayoutSlideCloner
                .cloneSlide(this.presentation, masterSlide, cloneLayouts);
        }
        else
        {
            clonedMaster = (MasterSlide) LayoutSlideCloner
                .cloneSlide(this.presentation, masterSlide, cloneLayouts);

            // The source presentation's default text style is applied to the master and to each
            // layout, so their text is styled from the presentation it came from.
            clonedMaster.applyDefaultTextStyle(
                masterSlide.getPresentation().getDefaultTextStyle());

            for (int i = 0; i < clonedMaster.layoutSlideList.size(); i++)
                ((LayoutSlide) clonedMaster.layoutSlideList.get_Item(i)).applyDefaultTextStyle(
                    masterSlide.getPresentation().getDefaultTextStyle());

            // Each ratio is target size over source size. For example, a target width of 960 and a
            // source width of 720 give 1.333, and equal heights of 540 give 1.0.
            float widthRatio = ((SlideSize) this.presentation.getSlideSize()).getSizeData().getWidth()
                / ((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData().getWidth();
            float heightRatio = ((SlideSize) this.presentation.getSlideSize()).getSizeData().getHeight()
                / ((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData().getHeight();

            // The layouts are scaled first, and the master itself is scaled after the loop.
            Iterator iterator = clonedMaster.getLayoutSlides().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    BaseSlide slide = (BaseSlide) ((ILayoutSlide) iterator.next());
                    slide.scale(widthRatio, heightRatio);
                }
            }
            finally
            {
                // The iterator is disposed if it implements IDisposable, even when scaling throws.
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }

            clonedMaster.scale(widthRatio, heightRatio);
        }
        return clonedMaster;
    }

    final void addSlide(IMasterSlide slide)
    {
        this.slides.addItem(slide);
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.presentation;
    }

    @Override
    public final Object getSyncRoot()
    {
        return this;
    }

    @Override
    public final IMasterSlide get_Item(int index)
    {
        return this.slides.get_Item(index);
    }

    @Override
    public final IMasterSlide insertClone(int position, IMasterSlide masterSlide)
    {
        // The clone is located by its index in the list and then moved down to the requested
        // position.
        MasterSlide slide = copySlide((MasterSlide) masterSlide, true);

        int index = this.slides.indexOf(slide);
        if (position == index)
            return slide;

        synchronized (this.slides)
        {
            // Each slot from the clone's index down to position + 1 takes its left neighbour, then
            // the clone fills the position. For example, [A,B,C,D,X] with X at index 4 and
            // position 1 becomes [A,X,B,C,D].
            while (index > position)
            {
                this.slides.set_Item(index, this.slides.get_Item(index - 1));
                index--;
            }
            this.slides.set_Item(position, slide);
        }
        return slide;
    }

    @Override
    public final boolean isSynchronized()
    {
        return false;
    }

    @Override
    public final IGenericEnumerator<IMasterSlide> iterator()
    {
        return this.slides.iterator();
    }

    @Override
    public final IGenericEnumerator<IMasterSlide> iteratorJava()
    {
        return this.slides.iteratorJava();
    }

    @Override
    public final void remove(IMasterSlide masterSlide)
    {
        // A master that is not in this collection is ignored without error.
        if (this.slides.containsItem(masterSlide))
            synchronized (this.slides)
            {
                if (masterSlide.hasDependingSlides())
                    throw new PptxEditException(
                        "Error removing master slide: this master slide is used in presentation.");

                // The loop runs over a copy of the layout list, because each removal can change
                // the master's own list while the loop runs.
                Iterator iterator = new List<ILayoutSlide>(masterSlide.getLayoutSlides()).iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        ILayoutSlide ILayoutSlideTemp = (ILayoutSlide) iterator.next();
                        ILayoutSlideTemp.remove();
                    }
                }
                finally
                {
                    if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                        ((IDisposable) iterator).dispose();
                }

                this.slides.removeItem(masterSlide);

                // If the removed master used the presentation's master theme as its override theme
                // and other masters remain, it takes the override theme of the new first master.
                // The parent collection is then cleared.
                if (masterSlide.getThemeManager()
                    .getOverrideTheme() == masterSlide.getPresentation().getMasterTheme()
                    && this.slides.size() > 0)
                    ((MasterSlide) masterSlide).getInternalThemeManager()
                        .replaceTheme(this.slides.get_Item(0).getThemeManager()
                            .getOverrideTheme());

                ((MasterSlide) masterSlide).setParentCollection(null);
            }
    }

    @Override
    public final void removeAt(int index)
    {
        // An index outside 0 to size - 1 is rejected before any removal starts.
        if (index < 0 || index >= this.slides.size())
            throw new IndexOutOfRangeException(
                "Error removing master slide: index out of range.");
        remove(this.slides.get_Item(index));
    }

    @Override
    public final void removeUnused(boolean eraseTextUse)
    {
        // The nested lock taken by remove on the same list is reentrant, so this does not block.
        synchronized (this.slides)
        {
            // a removal shifts the following slides down, so the index only advances past kept slides
            int i = 0;
            while (i < this.slides.size())
            {
                MasterSlide slide = (MasterSlide) this.slides.get_Item(i);
                // A master is removed only when no slide depends on it and either eraseTextUse is
                // true or the master is not marked to be preserved.
                if ((eraseTextUse || !slide.getPreserve()) && !slide.hasDependingSlides())
                    remove(this.slides.get_Item(i));
                else
                    i++;
            }
        }
    }

    @Override
    public final int size()
    {
        return this.slides.size();
    }

    MasterSlideCollection(Presentation presentation)
    {
        this.presentation = presentation;
        this.slides = new List<IMasterSlide>();
    }

    private Presentation presentation;
    /**
     * Package-visible so that other classes in the package can read and change the list directly.
     */
    List<IMasterSlide> slides;
}
