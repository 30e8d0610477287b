package com.aspose.slides.internal.images;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The edits that markup compatibility processing makes to a part's text, by character position
 * in the original text: ranges to drop, and markers where text is put in.
 */
public final class MarkupOutput {
    /** A range [start, start + length) of the original text. */
    public static final class Range {
        public final int start;
        public final int length;

        Range(int start, int length) {
            this.start = start;
            this.length = length;
        }
    }

    /** A marker at a position of the original text. */
    public static final class Marker {
        public final int kind;
        public final int position;

        Marker(int kind, int position) {
            this.kind = kind;
            this.position = position;
        }
    }

    private final List<Range> removed = new ArrayList<Range>();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Range> restored = new ArrayList<Range>();
    private final List<Integer> restoredAt = new ArrayList<Integer>();
    private final List<String> texts = new ArrayList<String>();
    private final List<Integer> textsAt = new ArrayList<Integer>();

    /** Drops the characters [start, start + length) from the output. */
    public void removeRange(int start, int length) {
        if (length > 0) {
            removed.add(new Range(start, length));
        }
    }

    /** Puts a marker (ElementBase.startMarker or ElementBase.namespaceMarker) at a position. */
    public void addMarker(int kind, int position) {
        markers.add(new Marker(kind, position));
    }

    /**
     * Writes the element text [start, end) back: the removal of exactly that range is undone;
     * if there is none, the range is copied again at the position.
     *
     * @param prefix text written before the element, or null
     */
    public void appendElement(String prefix, int start, int end, int position) {
        for (int i = removed.size() - 1; i >= 0; i--) {
            Range r = removed.get(i);
            if (r.start == start && r.length == end - start) {
                removed.remove(i);
                if (prefix != null) {
                    addText(prefix, position);
                }
                return;
            }
        }
        if (prefix != null) {
            addText(prefix, position);
        }
        restored.add(new Range(start, end - start));
        restoredAt.add(position);
    }

    private void addText(String text, int position) {
        texts.add(text);
        textsAt.add(position);
    }

    /** The markers in the order of their positions. */
    public List<Marker> getMarkers() {
        List<Marker> sorted = new ArrayList<Marker>(markers);
        Collections.sort(sorted, new java.util.Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Integer.compare(a.position, b.position);
            }
        });
        return sorted;
    }

    /** Whether nothing is changed. */
    public boolean isEmpty() {
        return removed.isEmpty() && markers.isEmpty() && restored.isEmpty() && texts.isEmpty();
    }

    /**
     * Applies the edits to the original text. At each position the inserted text, markers
     * (given their text by markerText) and copied ranges come first, then the original character
     * unless a removed range covers it.
     */
    public String apply(String original, MarkerText markerText) {
        boolean[] drop = new boolean[original.length() + 1];
        for (Range r : removed) {
            int end = Math.min(original.length(), r.start + r.length);
            for (int i = Math.max(0, r.start); i < end; i++) {
                drop[i] = true;
            }
        }
        List<Marker> sortedMarkers = getMarkers();
        StringBuilder sb = new StringBuilder(original.length());
        int m = 0;
        for (int i = 0; i <= original.length(); i++) {
            for (int t = 0; t < texts.size(); t++) {
                if (textsAt.get(t) == i) {
                    sb.append(texts.get(t));
                }
            }
            while (m < sortedMarkers.size() && sortedMarkers.get(m).position <= i) {
                String text = markerText.textOf(sortedMarkers.get(m).kind);
                if (text != null) {
                    sb.append(text);
                }
                m++;
            }
            for (int c = 0; c < restored.size(); c++) {
                if (restoredAt.get(c) == i) {
                    Range r = restored.get(c);
                    sb.append(original, r.start, Math.min(original.length(), r.start + r.length));
                }
            }
            if (i < original.length() && !drop[i]) {
                sb.append(original.charAt(i));
            }
        }
        return sb.toString();
    }

    /** Applies the edits, putting in at each marker the text ElementBase gives for its kind. */
    public String apply(String original) {
        return apply(original, new MarkerText() {
            @Override
            public String textOf(int kind) {
                return ElementBase.markerText(kind);
            }
        });
    }

    /** Gives the text a marker stands for. */
    public interface MarkerText {
        /** The text put in at a marker of this kind, or null for none. */
        String textOf(int kind);
    }
}
