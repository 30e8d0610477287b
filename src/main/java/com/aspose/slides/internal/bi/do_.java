package com.aspose.slides.internal.bi;

/** Delegates of the comment player. */
public final class do_
{
    private do_()
    {
    }

    /** Finds the handler of an embedded record by its type. */
    public abstract static class do__2 extends com.aspose.slides.ms.System.d
    {
        public abstract com.aspose.slides.internal.handlers.RecordHandler do__4(short id);
    }
}
