package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.streams.StreamAction;
import com.aspose.slides.internal.streams.StreamAdapter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

import java.io.OutputStream;
import java.util.Iterator;

/**
 * Represents a math paragraph.
 * <p>
 * Paragraph contains a number of {@link com.aspose.slides.IMathBlock} objects.
 */
public class MathParagraph implements IMathParagraph, IParentComponent {
    /**
     * Defaults to 4, which is set in both constructors and again by reset().
     */
    private int justification;
    private MathPortion parentPortion;
    private final List<IMathBlock> blocks;

    /**
     * Initializes a new instance of the {@link com.aspose.slides.MathParagraph} class.
     */
    public MathParagraph() {
        blocks = new List<>();        
        setJustification(4);
    }

    /**
     * Initializes a new instance of the {@link com.aspose.slides.MathParagraph} class.
     *
     * @param mathBlock An object derived from the {@link com.aspose.slides.IMathBlock} interface.
     * @throws ArgumentNullException mathBlock passed as null.
     */
    public MathParagraph(IMathBlock mathBlock) {
        // Checked before the block is touched, so null fails with ArgumentNullException instead of
        // a failure inside setParentParagraph.
        if (mathBlock == null)
            throw new ArgumentNullException(StringUtil.format("'{0}' value cannot be null", "mathBlock"));

        ((MathBlock) mathBlock).setParentParagraph(this);

        blocks = new List<>();
        blocks.addItem(mathBlock);
        setJustification(4);
    }

    /**
     * Adds <var>item</var> to collection.
     *
     * @param item object that will be added to current collection.
     */
    @Override
    public final void add(IMathBlock item) {
        ((MathBlock) item).setParentParagraph(this);
        // Reached only after setParentParagraph returns, so a block it rejects is never added and
        // the portion is not notified.
        blocks.addItem(item);
        notifyParentPortion();
    }

    /**
     * Removes all items from collection.
     */
    @Override
    public final void clear() {
        // Every block's parent link is cleared before the list is emptied, so each block can later
        // be attached to another paragraph. The iterator is disposed even when a reset throws.
        Iterator iterator = blocks.iterator();
        try {
            while (iterator.hasNext()) {
                ((MathBlock) iterator.next()).resetParentParagraph();
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        blocks.clear();
        notifyParentPortion();
    }

    /**
     * Specifies whether the collection contains the specified element.
     *
     * @param item The object to locate in the collection.
     * @return true if item is found in the collection; otherwise, false.
     */
    @Override
    public final boolean contains(IMathBlock item) {
        return blocks.containsItem(item);
    }

    /**
     * Restores the default justification first, then empties the paragraph. clear() also notifies
     * the owning portion.
     */
    final void reset() {
        setJustification(4);
        clear();
    }

    /**
     * No ownership check happens here. MathPortion.setParagraph is what refuses a paragraph that
     * already has a parent.
     */
    final void setParentPortion(MathPortion value) {
        parentPortion = value;
    }

    void writeMathMl(ImageStream stream) {
        MathMlWriter writer = new MathMlWriter();
        writer.write(this, stream);
    }

    /**
     * Gets the count of the elements in the collection.
     */
    @Override
    public final int getCount() {
        return blocks.size();
    }

    /**
     * Gets the justification of the paragraph.
     *
     */
    @Override
    public final int getJustification() {
        return justification;
    }

    /**
     * Gets the parent.
     */
    @Override
    public final IParentComponent getParent_Immediate() {
        return parentPortion;
    }

    /**
     * Gets the element with the specified index.
     *
     * @return The element at the specified index.
     */
    @Override
    public final IMathBlock get_Item(int index) {
        return blocks.get_Item(index);
    }

    /**
     * Does nothing while the paragraph is not held by a MathPortion.
     */
    final void notifyParentPortion() {
        MathPortion parent = TypeChecker.castOrNull(getParent_Immediate(), MathPortion.class);
        if (parent != null) {
            parent.updateParagraphLayout();
        }
    }

    @Override
    public final int indexOf(IMathBlock item) {
        return blocks.indexOf(item);
    }

    /**
     * Inserts an element into the collection at the specified index.
     *
     * @param index The zero-based index at which item should be inserted.
     * @param item  The object to insert into the collection.
     */
    @Override
    public final void insert(int index, IMathBlock item) {
        // The block is inserted before its parent is set. If setting the parent or notifying
        // throws, the block is removed again, leaving the collection unchanged, and the exception
        // is rethrown.
        blocks.insertItem(index, item);

        try {
            ((MathBlock) item).setParentParagraph(this);
            notifyParentPortion();
        }
        catch (RuntimeException ex) {
            blocks.removeAt(index);
            throw ex;
        }
    }

    /**
     * Returns an enumerator that iterates through the collection.
     */
    @Override
    public final IGenericEnumerator<IMathBlock> iterator() {
        return blocks.iterator();
    }

    public final IGenericEnumerator<IMathBlock> iteratorJava() {
        return blocks.iteratorJava();
    }

    @Override
    public final boolean remove(IMathBlock item) {
        // The parent link is reset only when the block was actually present. Removing a block held
        // by another paragraph leaves its owner untouched.
        boolean result = blocks.removeItem(item);
        if (result) {
            ((MathBlock) item).resetParentParagraph();
            notifyParentPortion();
        }

        return result;
    }

    @Override
    public final void removeAt(int index) {
        // The block is fetched before removal so that its parent link can still be reset
        // afterwards.
        IMathBlock b = blocks.get_Item(index);
        blocks.removeAt(index);
        ((MathBlock) b).resetParentParagraph();
        notifyParentPortion();
    }

    /**
     * Sets the justification of the paragraph.
     *
     * @param value Justification
     */
    @Override
    public final void setJustification(int value) {
        justification = value;
    }

    /**
     * Replaces the element at the specified index.
     *
     * @param index The zero-based index of the element to replace.
     * @param value The new value for the element at the specified index.
     */
    @Override
    public final void set_Item(int index, IMathBlock value) {
        // Storing an equal block is a no-op, which avoids tripping the single-parent check on the
        // same block. The new block is attached before the old one is detached, so a rejected
        // value leaves the slot and its current block unchanged.
        if (!ObjectComparer.areEqual(blocks.get_Item(index), value)) {
            ((MathBlock) value).setParentParagraph(this);
            ((MathBlock) (blocks.get_Item(index))).resetParentParagraph();
            blocks.set_Item(index, value);
            notifyParentPortion();
        }
    }


    
    /**
     * Saves the math paragraph to the stream as MathML.
     *
     * @param stream Stream to which paragraph must be saved.
     */
    @Override
    public final void writeAsMathMl(final OutputStream stream) {        
        // Adapts the caller's OutputStream to the ImageStream that the MathML writer expects. A
        // new MathMlWriter is created on each call.
        StreamAdapter.run(new StreamAction(stream) {
            @Override
            public void write(ImageStream imageStream) {
                writeMathMl(imageStream);
            }
        });
    }

}
