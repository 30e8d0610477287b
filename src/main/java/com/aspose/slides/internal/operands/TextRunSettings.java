package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.records.TextOutRecord;

/**
 * One run of text as a text-out record gives it: the reference point, the text, the output
 * options (ETO_* flags), the advance of each character in logical units (or none), a
 * horizontal offset from the reference point, and the rectangle the options may fill or clip to.
 */
public class TextRunSettings {
    private PointConverter reference = new PointConverter();
    private String text = "";
    private long options;
    private int[] spacing;
    private int offset;
    private RectangleF bounds;

    /** The settings of a text-out record's run. */
    public static TextRunSettings of(TextOutRecord record) {
        TextRunSettings settings = new TextRunSettings();
        settings.setReference(new PointConverter(record.getX(), record.getY()));
        settings.setText(record.getText());
        settings.setOptions(record.getOptions());
        settings.setSpacing(record.getSpacing());
        return settings;
    }

    public PointConverter getReference() {
        return reference;
    }

    public void setReference(PointConverter value) {
        reference = value == null ? new PointConverter() : value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value == null ? "" : value;
    }

    public long getOptions() {
        return options;
    }

    public void setOptions(long value) {
        options = value;
    }

    /** The advances, one per character, or null when the font's own advances apply. */
    public int[] getSpacing() {
        return spacing;
    }

    public void setSpacing(int[] value) {
        spacing = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    /** The opaquing or clipping rectangle (logical units), or null when the run has none. */
    public RectangleF getBounds() {
        return bounds;
    }

    public void setBounds(RectangleF value) {
        bounds = value;
    }
}
