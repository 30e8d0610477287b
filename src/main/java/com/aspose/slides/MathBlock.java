package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A run of math elements written one after another. An element belongs to one block at a time:
 * adding it here fails while it is in another block, and removing it frees it again. A block in
 * turn belongs to at most one math paragraph.
 */
public final class MathBlock extends MathElementBase implements IMathBlock {
    private final List<IMathElement> elements;
    // The math paragraph the block is in, if any.
    private IParentComponent parentParagraph;

    public MathBlock() {
        elements = new List<IMathElement>();
    }

    MathBlock(int capacity) {
        elements = new List<IMathElement>(capacity);
    }

    @Override
    public final int getCount() {
        return elements.size();
    }

    @Override
    public final IMathElement get_Item(int index) {
        return elements.get_Item(index);
    }

    @Override
    public final void add(IMathElement item) {
        ((MathElementBase) item).setParentBlock(this);
        elements.addItem(item);
    }

    @Override
    public final void insert(int index, IMathElement item) {
        ((MathElementBase) item).setParentBlock(this);
        elements.insertItem(index, item);
    }

    @Override
    public final boolean remove(IMathElement item) {
        boolean removed = elements.removeItem(item);
        if (removed) {
            ((MathElementBase) item).resetParentBlock();
        }
        return removed;
    }

    @Override
    public final void removeAt(int index) {
        IMathElement item = elements.get_Item(index);
        elements.removeAt(index);
        ((MathElementBase) item).resetParentBlock();
    }

    @Override
    public final void clear() {
        for (int i = 0; i < elements.size(); i++) {
            ((MathElementBase) elements.get_Item(i)).resetParentBlock();
        }
        elements.clear();
    }

    @Override
    public final boolean contains(IMathElement item) {
        return elements.containsItem(item);
    }

    @Override
    public final int indexOf(IMathElement item) {
        return elements.indexOfItem(item);
    }

    @Override
    public final void copyTo(IMathElement[] array, int arrayIndex) {
        elements.copyTo(array, arrayIndex);
    }

    @Override
    public final IGenericEnumerator<IMathElement> iterator() {
        return elements.iterator();
    }

    /**
     * Moves the elements of another block to the end of this one, in their order; the other block
     * is left empty.
     */
    final void joinBlock(IMathBlock other) {
        IMathElement[] moved = new IMathElement[other.getCount()];
        other.copyTo(moved, 0);
        other.clear();
        for (IMathElement item : moved) {
            add(item);
        }
    }

    /**
     * The elements, in order.
     */
    @Override
    public final IMathElement[] getChildren() {
        return elements.toArray(new IMathElement[0]);
    }

    /**
     * A block in a paragraph answers the paragraph as its parent.
     */
    @Override
    public final IParentComponent getParent_Immediate() {
        return parentParagraph != null ? parentParagraph : super.getParent_Immediate();
    }

    /**
     * A block already in a paragraph must be removed from it first (resetParentParagraph) before
     * it can join another.
     */
    final void setParentParagraph(IParentComponent paragraph) {
        if (parentParagraph != null)
            throw new PptxEditException("It is not possible to set a new math block parent without removing the old one.");

        if (paragraph == null)
            throw new ArgumentNullException("paragraph");

        parentParagraph = paragraph;
    }

    final void resetParentParagraph() {
        parentParagraph = null;
    }
}
