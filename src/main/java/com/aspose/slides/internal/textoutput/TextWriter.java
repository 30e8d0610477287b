package com.aspose.slides.internal.textoutput;

import com.aspose.slides.internal.drawing.ShapeElement;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.styling.MatrixRecord;

/**
 * The state that players write text and shapes through: the buffer they write into, the target
 * segment, the current bitmap, and the pen (font outline), transform, fill and style flags of the
 * text being written.
 */
public class TextWriter {
    private final WriteBuffer stream;
    private WordValue storage = new WordValue(0);
    private Object source;
    private Object segment;
    private Bitmap2 current;
    private ShapeElement font;
    private MatrixRecord transform = new MatrixRecord();
    private Canvas2 fill;
    private int styleFlags;

    public TextWriter(WriteBuffer stream) {
        this.stream = stream;
    }

    public WriteBuffer getStream() {
        return stream;
    }

    /** The number of stored entries (players) the writer reserves room for. */
    public WordValue getStorage() {
        return storage;
    }

    public void setStorage(WordValue value) {
        storage = value == null ? new WordValue(0) : value;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object value) {
        source = value;
    }

    /** Makes value the segment that the following output goes into. */
    public void writeValue(Object value) {
        segment = value;
    }

    public Object getSegment() {
        return segment;
    }

    public Bitmap2 getCurrent() {
        return current;
    }

    public void setCurrent(Bitmap2 value) {
        current = value;
    }

    public ShapeElement getFont() {
        return font;
    }

    public void setFont(ShapeElement value) {
        font = value;
    }

    public MatrixRecord getTransform() {
        return transform;
    }

    public void setTransform(MatrixRecord value) {
        transform = value == null ? new MatrixRecord() : value;
    }

    public Canvas2 getFill() {
        return fill;
    }

    public void setFill(Canvas2 value) {
        fill = value;
    }

    public int getStyleFlags() {
        return styleFlags;
    }

    public void setStyleFlags(int value) {
        styleFlags = value;
    }
}
