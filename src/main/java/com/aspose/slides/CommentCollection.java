package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The comments of one author, in the order they were added. Each comment is also listed on the
 * slide it belongs to.
 */
public final class CommentCollection implements ICommentCollection, IParentComponent
{
    private final CommentAuthor author;
    private final List<IComment> comments = new List<IComment>();

    CommentCollection(CommentAuthor author)
    {
        this.author = author;
    }

    /**
     * The author owns the collection.
     */
    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.author;
    }

    @Override
    public final int size()
    {
        return this.comments.size();
    }

    @Override
    public final IComment get_Item(int index)
    {
        return this.comments.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IComment> iterator()
    {
        return this.comments.iterator();
    }

    /**
     * The collection itself; callers lock it while they change it.
     */
    final Object getSyncRoot()
    {
        return this;
    }

    /**
     * Adds the comment here and to its slide's comments.
     */
    final void addComment(IComment comment)
    {
        this.comments.addItem(comment);
        Slide slide = TypeChecker.tryCast(comment.getSlide(), Slide.class);
        if (slide != null)
            slide.addComment(comment);
    }

    /**
     * Adds a modern comment by this collection's author at the end, on the slide and, when shape
     * is not null, on that shape.
     */
    final ModernComment insertModernComment(String text, Slide slide, Shape shape, PointF2 position, ConvertTarget creationTime)
    {
        ModernComment comment = new ModernComment(this, this.author, text, slide, shape, position, creationTime);
        addComment(comment);
        return comment;
    }

    /**
     * Takes the comment out of this collection and out of its slide's comments.
     */
    final void removeComment(IComment comment)
    {
        this.comments.removeItem(comment);
        Slide slide = TypeChecker.tryCast(comment.getSlide(), Slide.class);
        if (slide != null)
            slide.removeComment(comment);
    }
}
