package com.aspose.slides;

import android.graphics.PointF;

import java.util.Date;

/**
 * A comment on a slide.
 */
public interface IComment
{
    String getText();

    void setText(String value);

    /**
     * The person who wrote the comment.
     */
    ICommentAuthor getAuthor();

    /**
     * The slide the comment is on.
     */
    ISlide getSlide();

    /**
     * Where the comment is shown on the slide.
     */
    PointF getPosition();

    void setPosition(PointF value);

    Date getCreatedTime();

    void setCreatedTime(Date value);

    /**
     * The comment this one replies to, or null.
     */
    IComment getParentComment();

    void setParentComment(IComment value);

    /**
     * Removes the comment, with its replies, from the slide.
     */
    void remove();
}
