/*
 * Bounded list of font candidates, 100 by default. add appends without a check, and trim drops
 * only the oldest entry when the count is over the limit, so calling trim after each add keeps at
 * most limit entries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.images.TypedList;

final class FontCandidateList {
    private final int limit;
    private final List<FontCandidate> candidates = new List<FontCandidate>();

    public FontCandidateList() {
        limit = 100;
    }

    public FontCandidateList(int limit) {
        this.limit = limit;
    }

    public final void clear() {
        candidates.clear();
    }

    public final void add(FontCandidate fontCandidate) {
        candidates.addItem(fontCandidate);
    }

    public final void trim() {
        if (candidates.size() > limit) {
            candidates.removeAt(0);
        }
    }

    public final TypedList<FontCandidate> getCandidates() {
        return new TypedList<FontCandidate>(FontCandidate.class, candidates);
    }
}
