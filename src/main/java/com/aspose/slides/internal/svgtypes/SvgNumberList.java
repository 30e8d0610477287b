package com.aspose.slides.internal.svgtypes;

import java.util.ArrayList;

/** A list of SVG numbers, such as the rotate attribute of text. */
public class SvgNumberList {
    private final ArrayList<Float> items = new ArrayList<Float>();

    /** Reads numbers separated by commas and/or white space; null or blank text gives an empty list. */
    public static SvgNumberList parse(String text) {
        SvgNumberList list = new SvgNumberList();
        if (text == null) {
            return list;
        }
        for (String part : text.trim().split("[\\s,]+")) {
            if (part.length() > 0) {
                list.addItem(Float.parseFloat(part));
            }
        }
        return list;
    }

    public void addItem(float value) {
        items.add(value);
    }

    public float get_Item(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Float value : items) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(SvgLength.formatNumber(value));
        }
        return sb.toString();
    }
}
