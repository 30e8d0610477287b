package com.aspose.slides;

/**
 * How notes and comments are placed when slides are rendered with them. By default neither is
 * shown, and a comments area is 200 points wide.
 */
public class NotesCommentsLayoutingOptions implements INotesCommentsLayoutingOptions
{
    private int notesPosition;
    private int commentsPosition;
    private int commentsAreaWidth = 200;

    public NotesCommentsLayoutingOptions()
    {
    }

    @Override
    public final int getNotesPosition()
    {
        return notesPosition;
    }

    @Override
    public final void setNotesPosition(int value)
    {
        notesPosition = value;
    }

    @Override
    public final int getCommentsPosition()
    {
        return commentsPosition;
    }

    @Override
    public final void setCommentsPosition(int value)
    {
        commentsPosition = value;
    }

    @Override
    public final int getCommentsAreaWidth()
    {
        return commentsAreaWidth;
    }

    @Override
    public final void setCommentsAreaWidth(int value)
    {
        commentsAreaWidth = value;
    }

    /**
     * True when notes or comments are to be shown.
     */
    final boolean isEnabled()
    {
        return notesPosition != 0 || commentsPosition != 0;
    }

    /**
     * Takes over all settings of the other options.
     */
    final void copyFrom(INotesCommentsLayoutingOptions other)
    {
        notesPosition = other.getNotesPosition();
        commentsPosition = other.getCommentsPosition();
        commentsAreaWidth = other.getCommentsAreaWidth();
    }
}
