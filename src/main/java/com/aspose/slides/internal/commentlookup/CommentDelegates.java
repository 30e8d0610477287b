package com.aspose.slides.internal.commentlookup;

/** Delegates of the comment player. */
public final class CommentDelegates
{
    private CommentDelegates()
    {
    }

    /** Finds the handler of an embedded record by its type. */
    public abstract static class HandlerLookup extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract com.aspose.slides.internal.handlers.RecordHandler findHandler(short id);
    }
}
