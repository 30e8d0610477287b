/*
 * Holds one slide comment: its text, author, slide, position, creation time and an optional parent
 * comment that makes it a reply. The constructor takes a new comment id from the author's id data,
 * so ids are counted per author. Removing a comment also removes its replies and detaches it from
 * both its collection and its slide. After that, a second removal throws.
 */
package com.aspose.slides;

import android.graphics.PointF;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Date;

public class Comment implements IComment, IParentComponent {
    private IComment parentComment;
    private int index;
    private CreatedTimeData createdTimeData = new CreatedTimeData();
    private ConvertTarget createdTimeHolder = new ConvertTarget();
    private PointF2 positionData = new PointF2();
    private CommentCollection collection;
    private CommentAuthor author;
    private String text;
    private Slide slide;

    Comment(CommentCollection collection, CommentAuthor author, String text, Slide slide,
            PointF2 position, ConvertTarget createdTime) {
        this.collection = collection;
        this.author = author;
        this.text = text;
        this.slide = slide;
        // Position and time go into this comment's own holders through bind and cloneTo, the same
        // calls the setters use.
        position.bind(this.positionData);
        createdTime.cloneTo(this.createdTimeHolder);
        // The author's stored counter is read as an unsigned 32-bit value and increased by one.
        // The new value is written back and becomes this comment's id, so a counter of 4 gives id
        // 5 and leaves 5 stored.
        long idValue = ((author.getIdData().getDateTime() & 4294967295L) + 1);
        author.getIdData().setDateTime(idValue);
        this.getCreatedTimeData().setCommentId(idValue);
    }

    ConvertTarget getCreatedTimeHolder() {
        return this.createdTimeHolder;
    }

    final void setIndex(int value) {
        this.index = value;
    }

    void setPositionHolder(PointF2 value) {
        value.bind(positionData);
    }

    void setCreatedTimeHolder(ConvertTarget value) {
        value.cloneTo(createdTimeHolder);
    }

    final int getIndex() {
        return index;
    }

    @Override
    public final ICommentAuthor getAuthor() {
        return author;
    }

    @Override
    public final Date getCreatedTime() {
        return ConvertTarget.toDate(getCreatedTimeHolder());
    }

    @Override
    public final IComment getParentComment() {
        return this.parentComment;
    }

    @Override
    public IParentComponent getParent_Immediate() {
        return this.collection;
    }

    @Override
    public final PointF getPosition() {
        return PointF2.toPointF(this.getPositionHolder());
    }

    @Override
    public final ISlide getSlide() {
        return this.slide;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    PointF2 getPositionHolder() {
        return this.positionData;
    }

    final CreatedTimeData getCreatedTimeData() {
        return this.createdTimeData;
    }

    /**
     * A null collection is the state that a finished removal leaves.
     */
    @Override
    public final void remove() {
        if (this.collection == null) {
            throw new PptxEditException("Comment is already removed from collection.");
        }

        synchronized (collection.getSyncRoot()) {
            // Each reply found is removed through its own remove, which removes its own replies in
            // turn. The i-- keeps the next entry of the local list from being skipped.
            List<IComment> comments = new List<IComment>(SystemArray.asEnumerable(getSlide().getSlideComments(null)));

            // Replies to this comment are removed together with it.
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get_Item(i).getParentComment() == this) {
                    comments.get_Item(i).remove();
                    comments.removeAt(i--);
                }
            }

            this.collection.removeComment(this);
            ((Slide) getSlide()).removeComment(this);
            // Clearing the collection marks this comment as removed.
            this.collection = null;
        }
    }

    @Override
    public final void setCreatedTime(Date value) {
        this.setCreatedTimeHolder(ConvertTarget.fromDate(value));
    }

    /**
     * A null value clears the parent and always passes the check. Example: if A is B's parent,
     * setting A's parent to B collects B and then A, so the call throws.
     */
    @Override
    public final void setParentComment(IComment value) {
        List<IComment> parentCommentsList = new List<>();

        // Collects the new parent and its ancestors. This comment must not be among them, or a
        // cycle would form.
        IComment parent = value;
        while (parent != null) {
            parentCommentsList.addItem(parent);
            parent = parent.getParentComment();
        }
        if (parentCommentsList.containsItem(this)) {
            throw new PptxEditException("Setting this value leads to a circular reference!");
        }

        parentComment = value;
    }

    @Override
    public final void setPosition(PointF value) {
        this.setPositionHolder(PointF2.fromPointF(value));
    }

    @Override
    public final void setText(String value) {
        this.text = value;
    }
}
