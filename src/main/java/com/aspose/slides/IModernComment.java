package com.aspose.slides;

/**
 * A comment in the newer form, which can be attached to a shape or to a part of its text and has
 * a status.
 */
public interface IModernComment extends IComment
{
    /**
     * The shape the comment is attached to, or null.
     */
    IShape getShape();

    /**
     * The status (a ModernCommentStatus value).
     */
    byte getStatus();

    void setStatus(byte value);

    /**
     * The first character of the text the comment is attached to.
     */
    int getTextSelectionStart();

    void setTextSelectionStart(int value);

    /**
     * The number of characters of the text the comment is attached to.
     */
    int getTextSelectionLength();

    void setTextSelectionLength(int value);
}
