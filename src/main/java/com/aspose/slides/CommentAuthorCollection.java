/*
 * Holds a presentation's comment authors and hands out their ids. addAuthor gives each new author
 * an id one past the highest id in use, treating ids as unsigned 32-bit values, and does so while
 * holding a lock on the author list. Removal goes through each author's own remove, which calls
 * back removeAuthor. The lookups scan the list in order and return the matches as arrays.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Iterator;

public final class CommentAuthorCollection implements ICommentAuthorCollection, IParentComponent {
    /**
     * Next author id to hand out; addAuthor raises it past every existing id before using it.
     */
    private long nextId;
    private Presentation presentation;

    List<ICommentAuthor> authors;

    CommentAuthorCollection(Presentation presentation) {
        this.presentation = presentation;
        this.authors = new List<ICommentAuthor>();
    }

    /**
     * Example: with ids 3 and 7 and nextId 5, id 3 leaves nextId at 5 and id 7 raises it to 8. The
     * new author gets 8 and nextId becomes 9. Removing the highest author never lowers nextId.
     */
    @Override
    public final ICommentAuthor addAuthor(String name, String initials) {
        synchronized (authors) {
            Iterator iterator = authors.iterator();
            try {
                // The next id is one past the highest id in use.
                while (iterator.hasNext()) {
                    CommentAuthor item = (CommentAuthor) iterator.next();
                    nextId = (item.getId() & 4294967295L) >= (nextId & 4294967295L)
                            ? (item.getId() & 4294967295L) + 1 & 4294967295L : nextId;
                }
            } finally {
                if (TypeUtil.canCast(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            long authorId = nextId++;
            CommentAuthor result = new CommentAuthor(this, authorId, name, initials);
            this.authors.addItem(result);
            return result;
        }
    }

    /**
     * The loop works on a snapshot from toArray, because each author's remove deletes that author
     * from the list being cleared.
     */
    @Override
    public final void clear() {
        ICommentAuthor[] authorsToRemove = this.toArray();
        for (ICommentAuthor item : authorsToRemove) {
            item.remove();
        }
    }

    @Override
    public final void copyTo(SystemArray array, int arrayIndex) {
        for (int i = 0; i < this.authors.size(); i++)
            array.setValue(this.authors.get_Item(i), arrayIndex + i);
    }

    /**
     * Counts authors that have no modern comment, using getUsedAuthorCount.
     */
    final int getUnusedAuthorCount() {
        return this.authors.size() - this.getUsedAuthorCount();
    }

    /**
     * The stored id is read as unsigned 32-bit and compared with id widened from int, so a
     * negative id matches no author. Returns null when nothing matches.
     */
    final CommentAuthor getAuthorById(int id) {
        Iterator iterator = this.authors.iterator();
        try {
            while (iterator.hasNext()) {
                CommentAuthor item = (CommentAuthor) iterator.next();
                if ((item.getId() & 4294967295L) == id) {
                    return item;
                }
            }
        } finally {
            if (TypeUtil.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return null;
    }

    /**
     * CommentAuthor.remove calls this back; it returns whether the list held the author.
     */
    final boolean removeAuthor(ICommentAuthor data) {
        return authors.removeItem(data);
    }

    /**
     * Names are compared with StringUtil.areEqual and matches keep list order. The result is an
     * empty array when none match.
     */
    @Override
    public final ICommentAuthor[] findByName(String name) {
        List<ICommentAuthor> result = new List<ICommentAuthor>();
        Iterator iterator = this.authors.iterator();
        try {
            while (iterator.hasNext()) {
                ICommentAuthor item = (ICommentAuthor) iterator.next();
                if (StringUtil.areEqual(item.getName(), name)) {
                    result.addItem(item);
                }
            }
        } finally {
            if (TypeUtil.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result.toArray(new ICommentAuthor[0]);
    }

    /**
     * Works like findByName, but both the name and the initials must match.
     */
    @Override
    public final ICommentAuthor[] findByNameAndInitials(String name, String initials) {
        List<ICommentAuthor> result = new List<ICommentAuthor>();
        Iterator iterator = this.authors.iterator();
        try {
            while (iterator.hasNext()) {
                ICommentAuthor item = (ICommentAuthor) iterator.next();
                if (StringUtil.areEqual(item.getName(), name) && StringUtil.areEqual(item.getInitials(), initials)) {
                    result.addItem(item);
                }
            }
        } finally {
            if (TypeUtil.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result.toArray(new ICommentAuthor[0]);
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return this.presentation;
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final ICommentAuthor get_Item(int index) {
        return this.authors.get_Item(index);
    }

    /**
     * Counts authors that have at least one IModernComment.
     */
    final int getUsedAuthorCount() {
        Iterator iterator = this.authors.iterator();
        int result = 0;
        try {
            while (iterator.hasNext()) {
                if (((CommentAuthor) iterator.next()).getCommentCount() > 0) {
                    result++;
                }
            }
        } finally {
            if (TypeUtil.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final IGenericEnumerator<ICommentAuthor> iterator() {
        return this.authors.iterator();
    }

    @Override
    public final IGenericEnumerator<ICommentAuthor> iteratorJava() {
        return this.authors.iteratorJava();
    }

    /**
     * A null item throws ArgumentNullException. Otherwise the author removes itself, which throws
     * if it was already removed.
     */
    @Override
    public final void remove(ICommentAuthor item) {
        if (item == null) {
            throw new ArgumentNullException();
        }

        item.remove();
    }

    /**
     * Removal goes through the author's own remove, so the same rules as remove(ICommentAuthor)
     * apply.
     */
    @Override
    public final void removeAt(int index) {
        ICommentAuthor item = this.get_Item(index);
        item.remove();
    }

    @Override
    public final int size() {
        return this.authors.size();
    }

    @Override
    public final ICommentAuthor[] toArray() {
        return this.authors.toArray(new ICommentAuthor[0]);
    }
}
