package com.aspose.slides.internal.document;

/**
 * A numbered entry that an exported document keeps: the number it was added under and its text
 * (a link target, or the message of a warning).
 */
public class BookmarkEntry {
    private final int startIndex;
    private final String link;

    public BookmarkEntry(int startIndex, String link) {
        this.startIndex = startIndex;
        this.link = link;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final String getLink() {
        return link;
    }
}
