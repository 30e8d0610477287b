package com.aspose.slides.internal.comments;

import com.aspose.slides.internal.dispatch.HandlerBase;

/**
 * Gives the dispatcher of comment records; one is made on first use unless one was set, and the
 * same one is handed out from then on.
 */
public class Factory {
    private HandlerBase dispatcher;

    public HandlerBase getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new CommentRecordDispatcher(this);
        }
        return dispatcher;
    }

    public void setDispatcher(HandlerBase value) {
        dispatcher = value;
    }
}
