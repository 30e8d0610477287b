package com.aspose.slides.internal.swf;

public class LengthFieldWriter extends OperatorWriter {
    /**
     * Valid only between beginLengthField and endLengthField. Nested records each need their own
     * instance.
     */
    private long lengthOffset;

    public LengthFieldWriter(PageContentWriter pageContent) {
        super(pageContent);
    }

    // reserves room for a 6-byte record header that is filled in by endLengthField
    public final void beginLengthField() {
        this.lengthOffset = this.getBitWriter().getOutput().getStream().getPosition();
        this.getBitWriter().writeBytes(new byte[6]);
    }

    // seeks back to the reserved header, writes tag and body length, then returns to the end
    public final void endLengthField(int tag) {
        // The length excludes the 6 reserved bytes. For example, a start offset of 100 and an end
        // position of 150 give 44.
        int length = (int)(this.getBitWriter().getOutput().getStream().getPosition() - this.lengthOffset - 6);
        this.getBitWriter().getOutput().seek((int)this.lengthOffset, 0);
        this.getBitWriter().writeRecordHeader(tag, length);
        this.getBitWriter().getOutput().seek(0, 2);
    }

    /** Same as beginLengthField. */
    public final void beginTag() {
        beginLengthField();
    }

    /** Same as endLengthField. */
    public final void endTag(int tag) {
        endLengthField(tag);
    }
}
