package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.ValueStruct;

/**
 * Represents the modern comment on the slide.
 *
 */
public final class ModernComment extends com.aspose.slides.Comment implements IModernComment, IParentComponent {
    private byte status;
    private int textSelectionStart;
    private int textSelectionLength;
    private CommentCollection collection;
    private TextSpan textState = new TextSpan();
    private ValueStruct privateData = new ValueStruct();
    private Shape shape;

    /**
     * The position and the creation time are handed to Comment as they are; it keeps its own
     * copies.
     */
    ModernComment(CommentCollection parent, CommentAuthor author, String text, Slide slide, Shape shape, PointF2 position, ConvertTarget creationTime) {
        super(parent, author, text, slide, position, creationTime);
        this.collection = parent;
        this.shape = shape;
        // Starts the private data from a copy of a freshly created ValueStruct.
        bindPrivateData(ValueStruct.create().copy());
    }

    /**
     * Copies into the existing privateData object instead of replacing it, so references already
     * returned by getPrivateData see the new values.
     */
    final void bindPrivateData(ValueStruct extData) {
        extData.copyTo(privateData);
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return collection;
    }

    /**
     * Gets shape commented by this comment.
     */
    @Override
    public final IShape getShape() {
        return shape;
    }

    /**
     * Gets the status of the comment.
     */
    @Override
    public final byte getStatus() {
        return status;
    }

    /**
     * Gets the number of characters to select from the indexed start character in the specified text range.
     */
    @Override
    public final int getTextSelectionLength() {
        return textSelectionLength;
    }

    /**
     * Gets the index of the first selected character in the specified text range.
     */
    @Override
    public final int getTextSelectionStart() {
        return textSelectionStart;
    }

    final ValueStruct getPrivateData() {
        return privateData;
    }

    /**
     * Sets the status of the comment.
     */
    @Override
    public final void setStatus(byte value) {
        status = value;
    }

    /**
     * Sets the number of characters to select from the indexed start character in the specified text range.
     */
    @Override
    public final void setTextSelectionLength(int value) {
        // Not validated. Neither the length nor start plus length is checked against the text it
        // refers to.
        textSelectionLength = value;
    }

    /**
     * Sets the index of the first selected character in the specified text range.
     */
    @Override
    public final void setTextSelectionStart(int value) {
        // Not validated against the text; negative or out-of-range values are stored as given.
        textSelectionStart = value;
    }

    final TextSpan getTextState() {
        return textState;
    }

}
