package com.aspose.slides.internal.svgdom;

import java.util.ArrayList;
import java.util.Iterator;

/** The child elements of an SVG element, in document order; adding one makes the owner its parent. */
public class SvgElementList implements Iterable<SvgElement> {
    private final SvgElement owner;
    private final ArrayList<SvgElement> items = new ArrayList<SvgElement>();

    SvgElementList(SvgElement owner) {
        this.owner = owner;
    }

    public int count() {
        return items.size();
    }

    /** Same as {@link #count()}. */
    public int size() {
        return items.size();
    }

    public SvgElement get(int index) {
        return items.get(index);
    }

    public SvgElement itemAt(int index) {
        return items.get(index);
    }

    /** Replaces the child at index, or appends when index equals the count. */
    public void setItem(int index, SvgElement element) {
        element.parent = owner;
        if (index == items.size()) {
            items.add(element);
        } else {
            items.set(index, element);
        }
    }

    public void setChild(int index, SvgElement element) {
        setItem(index, element);
    }

    public void add(SvgElement element) {
        setItem(items.size(), element);
    }

    @Override
    public Iterator<SvgElement> iterator() {
        return items.iterator();
    }
}
