package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * Represents a collection of layout slides.
 */
public class LayoutSlideCollection implements ILayoutSlideCollection, IParentComponent {
    List<ILayoutSlide> slides;
    IParentComponent parent;
    private IPresentationComponent parentComponent;

    /**
     * Initializes a new instance of the LayoutSlideCollection class.
     * 
     * @param parent
     *            The parent component.
     */
    LayoutSlideCollection(IParentComponent parent) {
        this.parent = parent;
        this.slides = new List<ILayoutSlide>();
    }

    /**
     * Copies the entire collection to a compatible one-dimensional
     * {@link com.aspose.slides.ms.System.Array}, starting at the specified
     * index of the target array.
     * 
     * @param array
     *            The one-dimensional
     *            {@link com.aspose.slides.ms.System.Array} that is the
     *            destination of the elements copied from the collection.
     * @param arrayIndex
     *            The zero-based index in
     *            array at which copying begins.
     */
    @Override
    public final void copyTo(com.aspose.slides.ms.System.Array array, int arrayIndex) {
        for (int i = 0; i < slides.size(); i++)
            array.setValue(slides.get_Item(i), arrayIndex + i);
    }

    /**
     * Returns parent {@link Presentation} object.
     * 
     * @return Parent {@link Presentation} object.
     */
    final Presentation getPresentation() {
        // The cast requires the resolved component's presentation to be a Presentation.
        return (Presentation) getParentComponent().getPresentation();
    }

    void addSlide(ILayoutSlide slide) {
        // Appends without checking for duplicates or null.
        slides.addItem(slide);
    }

    /**
     * Return {@link ILayoutSlide} object of the specified {@link SlideLayoutType}. If
     * not found returns null.
     * 
     * @param type {@link SlideLayoutType} Type of {@link ILayoutSlide}
     *
     * @return ILayoutSlide or null.
     */
    @Override
    public final ILayoutSlide getByType(byte type) {
        // Returns the first slide in index order whose layout type matches. With no match, or on
        // an empty collection, it returns null.
        for (int i = 0, n = size(); i < n; i++) {
            if (get_Item(i).getLayoutType() == type)
                return get_Item(i);
        }
        return null;
    }

    /**
     * Gets the parent.
     * 
     * @return The parent.
     */
    @Override
    public final IParentComponent getParent_Immediate() {
        return parent;
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /**
     * Gets the {@link ILayoutSlide} at the specified index.
     * 
     * @param i
     *            The index of slide. The index of the first slide is zero
     * @return The slide with specified index.
     */
    @Override
    public final ILayoutSlide get_Item(int i) {
        return slides.get_Item(i);
    }

    final IPresentationComponent getParentComponent() {
        // Resolved once and cached. A null result is resolved again on the next call.
        if (parentComponent == null) {
            Class ct = IPresentationComponent.class;
            IPresentationComponent[] outValue = new IPresentationComponent[] { null};
            ComponentResolver.resolve(ct, getParent_Immediate(), outValue);
            parentComponent = outValue[0];
        }

        return parentComponent;
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    /**
     * Returns an enumerator that iterates through the collection. 
     * 
     * @return The enumerator of the collection.
     */
    @Override
    public final IGenericEnumerator<ILayoutSlide> iterator() {
        return slides.iterator();
    }

    /**
     * Returns an enumerator that iterates through the collection. 
     * 
     * @return The enumerator of the collection.
     */
    @Override
    public final IGenericEnumerator<ILayoutSlide> iteratorJava() {
        return slides.iteratorJava();
    }

    @Override
    public final void remove(ILayoutSlide layoutSlide) {
        // A slide outside this collection is ignored. Removal is delegated to the slide itself,
        // which is expected to take itself out of this list.
        if (slides.containsItem(layoutSlide))
            layoutSlide.remove();
    }

    @Override
    public final void removeUnused() {
        synchronized (slides) {
            // The index advances only past kept slides. After a removal the same index is read
            // again for the slide that moved into that position.
            for (int i = 0; i < slides.size();) {
                ILayoutSlide slide = slides.get_Item(i);
                // Slides that other slides still depend on are kept.
                if (slide.hasDependingSlides()) {
                    i++;
                } else {
                    slide.remove();
                }
            }
        }
    }

    @Override
    public final int size() {
        return slides.size();
    }
}
