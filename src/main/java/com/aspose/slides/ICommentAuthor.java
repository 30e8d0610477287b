package com.aspose.slides;

/**
 * A person who wrote comments in the presentation.
 */
public interface ICommentAuthor
{
    String getName();

    void setName(String value);

    String getInitials();

    void setInitials(String value);

    /**
     * The comments this author wrote.
     */
    ICommentCollection getComments();

    /**
     * Removes the author, with all their comments, from the presentation.
     */
    void remove();
}
