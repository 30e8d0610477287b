package com.aspose.slides.internal.swf;

public class OperatorWriter {
    private PageContentWriter writer;

    public OperatorWriter(PageContentWriter writer) {
        this.writer = writer;
    }

    public final PageContentWriter getWriter() {
        return writer;
    }

    /**
     * All subclasses write into the same page content stream, so output order follows call order.
     */
    public final BitWriter getBitWriter() {
        return writer.getContentStream();
    }

    /** Same as getBitWriter. */
    public final BitWriter getBits() {
        return getBitWriter();
    }

    /** Same as getWriter. */
    public final PageContentWriter getPageContentWriter() {
        return writer;
    }

    /** The page content writer shared by the writers of a document; same as getWriter. */
    public final PageContentWriter getContext() {
        return writer;
    }
}
