package com.aspose.slides.internal.comments;

import com.aspose.slides.internal.dispatch.HandlerBase;
import com.aspose.slides.internal.model.CommentRecord;

import java.nio.charset.Charset;

/** Writes a text comment: its data decoded as text. */
public class TextCommentWriter extends CommentWriter {
    public TextCommentWriter(HandlerBase dispatcher) {
        super(dispatcher);
    }

    @Override
    protected String getLabel() {
        return "text";
    }

    /**
     * Data of even length holding a zero high byte are read as UTF-16LE, all other data as
     * Latin-1; trailing NUL characters are dropped.
     */
    @Override
    protected Object readContent(CommentRecord record) {
        byte[] data = record.getData();
        boolean wide = data.length % 2 == 0 && data.length > 0;
        if (wide) {
            boolean zeroHigh = false;
            for (int i = 1; i < data.length; i += 2) {
                if (data[i] == 0) {
                    zeroHigh = true;
                    break;
                }
            }
            wide = zeroHigh;
        }
        String text = new String(data, Charset.forName(wide ? "UTF-16LE" : "ISO-8859-1"));
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\0') {
            end--;
        }
        return text.substring(0, end);
    }
}
