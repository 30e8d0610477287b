package com.aspose.slides;

/**
 * How notes and comments are placed when slides are rendered with them.
 */
public interface INotesCommentsLayoutingOptions
{
    /**
     * Where the notes go (a NotesPositions value): 0 none, 1 below the slide in full, 2 below the
     * slide cut to one page.
     */
    int getNotesPosition();

    void setNotesPosition(int value);

    /**
     * Where the comments go (a CommentsPositions value): 0 none, 1 below the slide, 2 to its
     * right.
     */
    int getCommentsPosition();

    void setCommentsPosition(int value);

    /**
     * The width of the comments area, in points.
     */
    int getCommentsAreaWidth();

    void setCommentsAreaWidth(int value);
}
