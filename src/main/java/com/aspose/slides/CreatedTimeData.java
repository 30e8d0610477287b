package com.aspose.slides;

/**
 * Stored data of a legacy comment: the comment's id, counted per author.
 */
final class CreatedTimeData
{
    private long commentId;

    CreatedTimeData()
    {
    }

    final long getCommentId()
    {
        return this.commentId;
    }

    final void setCommentId(long value)
    {
        this.commentId = value;
    }
}
