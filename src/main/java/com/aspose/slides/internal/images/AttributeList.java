package com.aspose.slides.internal.images;

import com.aspose.slides.exceptions.Exception;

import java.util.ArrayList;

/** The attributes of the start tag being read. */
final class AttributeList {
    private final ArrayList<AttributeEntry> entries = new ArrayList<AttributeEntry>();

    void clear() {
        entries.clear();
    }

    int size() {
        return entries.size();
    }

    AttributeEntry get(int index) {
        return entries.get(index);
    }

    /**
     * Adds an attribute. A second attribute of the same name would make the part unreadable: when
     * allowDuplicates is true it is cut from the output and the first one kept, otherwise it is an
     * error.
     */
    void add(String prefix, String localName, String value, int start, int end, MarkupOutput output,
            boolean allowDuplicates) {
        for (AttributeEntry e : entries) {
            boolean samePrefix = prefix == null ? e.prefix == null : prefix.equals(e.prefix);
            if (samePrefix && localName.equals(e.localName)) {
                if (!allowDuplicates) {
                    throw new Exception("Duplicate attribute " + (prefix == null ? "" : prefix + ":") + localName + ".");
                }
                output.removeRange(start, end - start);
                return;
            }
        }
        entries.add(new AttributeEntry(prefix, localName, value, start, end));
    }
}
