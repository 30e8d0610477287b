package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.SystemArray;

/**
 * The authors of the comments in a presentation.
 */
public interface ICommentAuthorCollection extends IGenericEnumerable<ICommentAuthor>
{
    int size();

    ICommentAuthor get_Item(int index);

    /**
     * Adds an author with the given name and initials.
     */
    ICommentAuthor addAuthor(String name, String initials);

    /**
     * The authors with the given name.
     */
    ICommentAuthor[] findByName(String name);

    /**
     * The authors with the given name and initials.
     */
    ICommentAuthor[] findByNameAndInitials(String name, String initials);

    ICommentAuthor[] toArray();

    void remove(ICommentAuthor item);

    void removeAt(int index);

    void clear();

    void copyTo(SystemArray array, int arrayIndex);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<ICommentAuthor> iteratorJava();
}
