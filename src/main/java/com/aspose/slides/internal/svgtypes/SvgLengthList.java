package com.aspose.slides.internal.svgtypes;

import java.util.ArrayList;
import java.util.Iterator;

/** A list of SVG lengths, written separated by single spaces, as x, y and stroke-dasharray take them. */
public class SvgLengthList implements Iterable<SvgLength> {
    private final ArrayList<SvgLength> items = new ArrayList<SvgLength>();

    public SvgLengthList() {
    }

    public SvgLengthList(SvgLength... lengths) {
        for (SvgLength length : lengths) {
            items.add(length);
        }
    }

    /** Reads lengths separated by commas and/or white space; null or blank text gives an empty list. */
    public static SvgLengthList parse(String text) {
        SvgLengthList list = new SvgLengthList();
        if (text == null) {
            return list;
        }
        for (String part : text.trim().split("[\\s,]+")) {
            if (part.length() > 0) {
                list.addItem(SvgLength.parse(part));
            }
        }
        return list;
    }

    public void addItem(SvgLength length) {
        items.add(length);
    }

    public SvgLength get_Item(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<SvgLength> iterator() {
        return items.iterator();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (SvgLength length : items) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(length);
        }
        return sb.toString();
    }
}
