/*
 * Keeps one part's relationships in a map keyed by id and reads and writes them as an Open
 * Packaging Conventions relationships part. readFrom parses Relationship elements and resolves
 * relative targets into absolute part names. addRelationship returns an existing entry with the
 * same type, target and kind, or creates one under the next free rId id. writeTo emits each entry
 * again, turning internal targets into paths relative to the part being written. getById,
 * getByType, addRelationship and readFrom lock on the relationships map. Entries whose type is in
 * skippedTypes and that are disabled are left out of writeTo and of enumeration.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerConverter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class RelationshipCollection implements IGenericEnumerable<PackagePartEntry>  {
    /**
     * Every instance's skippedTypes points to this one static dictionary, so all collections share
     * the same set of skipped types.
     */
    private static final Dictionary<String, String> attributeNames = new Dictionary<String, String>(0);

    public RelationshipCollection() {
    }

    private List<PackagePartEntry> filterRelationships(String predicate) {
        synchronized (relationships) {
            List list = new List();
            // A predicate without a '/' is matched exactly against each entry's file name. A
            // predicate containing '/' is matched against the entry's getPath value, the
            // relationship type.
            if (StringUtil.indexOfChar(predicate, (char)(0x2f)) < 0) {
                Iterator<PackagePartEntry> iterator = relationships.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        PackagePartEntry entry = null;
                        entry = iterator.next();
                        String fileName = entry.getFileName();
                        if (StringUtil.areEqual(fileName, predicate)) {
                            list.addItem(entry);
                        }
                    }
                }
                finally {
                    // Disposes the iterator if it implements IDisposable, whether the scan
                    // finishes or throws.
                    if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            else {
                Iterator<PackagePartEntry> iterator = relationships.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        PackagePartEntry entry = null;
                        entry = iterator.next();
                        String fileName = entry.getPath();
                        if (StringUtil.areEqual(fileName, predicate)) {
                            list.addItem(entry);
                        }
                    }
                }
                finally {
                    if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            return list;
        }
    }

    /**
     * Tries rId<nextId> and increments nextId until the id is free. With rId1 and rId2 taken and
     * nextId 1, the result is rId3 and nextId ends at 4.
     */
    private String generateId() {
        String result = "";
        do {
            result = StringUtil.concat("rId", IntegerConverter.toText(nextId++));
        } while (relationships.containsKey(result));
        return result;
    }

    /** Same as {@link #getById(String)}. */
    public final PackagePartEntry get(String id) {
        return getById(id);
    }

    public final PackagePartEntry getById(String id) {
        synchronized (relationships) {
            PackagePartEntry[] entry = new PackagePartEntry[] { null };
            // tryGetValue writes into the one-element array as an out parameter, so an unknown id
            // leaves null and the method returns null.
            relationships.tryGetValue(id, entry);
            return entry[0];
        }
    }

    public final PackagePartEntry getOrAdd(String path, String target) {
        // Kind -1 means no TargetMode; writeTo then omits that attribute.
        return addRelationship(path, target, (byte) -1);
    }

    public final PackagePartEntry addRelationship(String path, String target, byte kind) {
        synchronized (relationships) {
            // Fast path: repeating the request that produced the last found or created entry skips
            // the full scan.
            if (lastRelationship != null && StringUtil.areEqual(lastRelationship.getContentType(), target) && StringUtil.areEqual(lastRelationship.getPath(), path) && lastRelationship.getKind() == kind) {
                return lastRelationship;
            }
            // A linear scan comparing type, target and kind; the first match is cached and
            // returned instead of a duplicate.
            Iterator<KeyValuePair<String, PackagePartEntry>> iterator = relationships.iterator();
            try {
                while (iterator.hasNext()) {
                    PackagePartEntry entry = null;
                    entry = iterator.next().getValue();
                    if (StringUtil.areEqual(entry.getContentType(), target) && StringUtil.areEqual(entry.getPath(), path) && entry.getKind() == kind) {
                        lastRelationship = entry;
                        return entry;
                    }
                }
            }
            finally {
                if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            if (reuseCount > relationships.size() / 5) {
                nextId = 1;
                reuseCount = 0;
            }
            // Only reached when no entry matches; the new entry is stored under its fresh id and
            // becomes the cached last entry.
            String id = generateId();
            lastRelationship = new PackagePartEntry(id, path, target, kind);
            relationships.set_Item(id, lastRelationship);
            return lastRelationship;
        }
    }

    final void clearSkipFlags() {
        // Passing true enables every entry, including those whose type is in skippedTypes.
        setSkipFlags(true);
    }

    public final void writeTo(PackageContext context, ImageStream stream, String partUri) {
        com.aspose.slides.ms.System.Xml.XmlOutputWriter writer = new com.aspose.slides.ms.System.Xml.XmlOutputWriter(stream, Encoding.getUtf8());
        writer.setWriteDeclaration(true);
        // context.indent selects indented output; otherwise the XML is written without formatting.
        writer.setFormatting((context.indent) ? 1 : 0);
        writer.setStandalone(true);
        writer.writeStartElement("Relationships");
        writer.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        Iterator<KeyValuePair<String, PackagePartEntry>> iterator = relationships.iterator();
        try {
            while (iterator.hasNext()) {
                PackagePartEntry relationship = null;
                relationship = iterator.next().getValue();
                // Writes an entry unless it is both disabled and of a skipped type; this is the
                // same filter the enumerator uses.
                if (relationship.isEnabled() || !skippedTypes.containsKey(relationship.getPath())) {
                    String partName = relationship.getContentType();
                    // External entries (kind 1) and targets containing "://" are written as
                    // stored. Anything else is mapped through context.getPartName, and an entry
                    // with no part name is dropped.
                    if (relationship.getKind() != (byte)(1) && StringUtil.indexOf(relationship.getContentType(), "://") < 0) {
                        partName = context.getPartName(partName);
                        if (partName == null) {
                            continue;
                        }
                        // Express the target relative to the folder of the part being written
                        int lastMatchingSlash = 0;
                        // Finds the last '/' inside the common prefix. For partUri
                        // "/ppt/slides/slide1.xml" and part "/ppt/media/image1.png", the prefix is
                        // "/ppt/", so lastMatchingSlash is 4.
                        int maxMatchingLength = MathUtil.min(partUri.length(), partName.length());
                        for (int i = 0; i < maxMatchingLength; ++i) {
                            if (partUri.charAt(i) != partName.charAt(i)) {
                                break;
                            }
                            if (partUri.charAt(i) == '/') {
                                lastMatchingSlash = i;
                            }
                        }
                        TextBuilder builder = new TextBuilder();
                        // Adds one "../" for each '/' in partUri after the common prefix. Starting
                        // at length-2 ignores a trailing slash. In the example the slash at 11
                        // gives "../media/image1.png"; a sibling such as "/ppt/slides/slide2.xml"
                        // gives just "slide2.xml".
                        for (int i = partUri.length() - 2; i > lastMatchingSlash; --i) {
                            if (partUri.charAt(i) == '/') {
                                builder.append("../");
                            }
                        }
                        builder.appendSubstring(partName, lastMatchingSlash + 1, partName.length() - lastMatchingSlash - 1);
                        partName = builder.toString();
                    }
                    writer.writeStartElement("Relationship");
                    // Id is written from getTarget, Type from getPath and Target from the value
                    // resolved above.
                    writer.writeAttributeString("Id", relationship.getTarget());
                    writer.writeAttributeString("Type", relationship.getPath());
                    writer.writeAttributeString("Target", partName);
                    // Kind 1 writes External, any other kind except -1 writes Internal, and -1
                    // writes no TargetMode.
                    if (relationship.getKind() != -1) {
                        writer.writeAttributeString("TargetMode", (relationship.getKind() == (byte)(1)) ? "External" : "Internal");
                    }
                    writer.writeEndElement();
                }
            }
        }
        finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
        writer.writeEndDocument();
        // Closing the writer finishes the output after the root element and document end are
        // written.
        writer.close();
    }

    /**
     * Adds one entry per Relationship element found in the relationships namespace; elements
     * lacking Id, Type or Target are ignored.
     */
    final void readFrom(com.aspose.slides.ms.System.Xml.XmlReader reader, String partUri) {
        synchronized (relationships) {
            reader.moveToContent();
            // Each pass looks at the current node and then advances with read(), so nodes that are
            // not Relationship elements are just passed over.
            while (reader.getReadState() != 3) {
                if (reader.getNodeType() == 1 && "http://schemas.openxmlformats.org/package/2006/relationships".equals(reader.getNamespaceUri()) && "Relationship".equals(reader.getLocalName()) && reader.moveToFirstAttribute()) {
                    String path = null;
                    String id = null;
                    String partName = null;
                    byte kind = -1;
                    do {
                        // The case numbers follow the order of names in relationshipAttributes:
                        // TargetMode, Target, Type, Id. Any other index matches no case.
                        switch (relationshipAttributes.getIndex(reader.getLocalName())) {
                            case 0:
                            {
                                // A TargetMode other than External or Internal leaves kind at -1.
                                if ("External".equals(reader.getValue())) {
                                    kind = 1;
                                }
                                else if ("Internal".equals(reader.getValue())) {
                                    kind = 0;
                                }
                                break;
                            }
                            case 1:
                            {
                                partName = reader.getValue();
                                break;
                            }
                            case 2:
                            {
                                path = reader.getValue();
                                break;
                            }
                            case 3:
                            {
                                id = reader.getValue();
                                break;
                            }
                        }
                    } while (reader.moveToNextAttribute());
                    if (id != null && path != null && partName != null) {
                        // Only internal, relative targets are resolved: not External, non-empty,
                        // not starting with '/', and without "://".
                        if (kind != 1 && partName.length() > 0 && partName.charAt(0) != '/' && StringUtil.indexOf(partName, "://") < 0) {
                            // Resolve the relative target against the part path, dropping ".." segments
                            String[] segs = StringUtil.split(StringUtil.joinWith(partUri, (char)(0x2f), partName), separatorChars);
                            // Each ".." is cleared together with the nearest earlier segment that
                            // is still present. With partUri "/ppt/slides" and target
                            // "../media/image1.png", the segments "", ppt, slides, .., media,
                            // image1.png rebuild as "/ppt/media/image1.png".
                            for (int i = 0; i < segs.length; ++i) {
                                if ("..".equals(segs[i])) {
                                    segs[i] = null;
                                    int j;
                                    // The backward search stops at index 1, so if nothing earlier
                                    // survives, segment 0 is the one cleared.
                                    for (j = i - 1; j > 0; --j) {
                                        if (segs[j] != null) {
                                            break;
                                        }
                                    }
                                    segs[j] = null;
                                }
                            }
                            // Rebuilds an absolute name by appending "/" plus each remaining
                            // non-empty segment.
                            partName = "";
                            for (String seg : segs) {
                                if (seg != null && seg.length() > 0) {
                                    partName = StringUtil.combine(partName, StringUtil.concat("/", seg));
                                }
                            }
                        }
                        relationships.addItem(id, new PackagePartEntry(id, path, partName, kind));
                    }
                    // Returns from the attributes to the element so that read() moves on from the
                    // element itself.
                    reader.moveToElement();
                }
                reader.read();
            }
        }
    }

    /**
     * Entries of a skipped type get the given flag; every other entry is enabled regardless of the
     * flag.
     */
    final void setSkipFlags(boolean enableDisable) {
        Iterator<KeyValuePair<String, PackagePartEntry>> iterator = relationships.iterator();
        try {
            while (iterator.hasNext()) {
                PackagePartEntry entry = null;
                entry = iterator.next().getValue();
                if (skippedTypes.containsKey(entry.getPath())) {
                    entry.setEnabled(enableDisable);
                    continue;
                }
                entry.setEnabled(true);
            }
        }
        finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    final boolean hasExternal() {
        // Returns true as soon as any entry is enabled, and false for an empty collection.
        Iterator<PackagePartEntry> iterator = relationships.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                PackagePartEntry entry = null;
                entry = iterator.next();
                if (entry.isEnabled()) {
                    return true;
                }
            }
        }
        finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return false;
    }

    public final PackagePartEntry[] getByType(String path) {
        synchronized (relationships) {
            // The array holds the same matches as filterRelationships, built while the lock is
            // held.
            List<PackagePartEntry> filtered = filterRelationships(path);
            return filtered.toArray(new PackagePartEntry[0]);
        }
    }

    @Override
    public final IGenericEnumerator<PackagePartEntry> iterator() {
        // Each call starts a new enumerator over the map's values, applying the writeTo filter.
        return new RelationshipEnumerator(this);
    }
    /**
     * Looks ahead: hasNext finds the next entry that passes the filter and marks it pending, so
     * calling hasNext again does not skip it.
     */
    static class RelationshipEnumerator  implements IGenericEnumerator {
        private RelationshipCollection owner;
        private IGenericEnumerator<PackagePartEntry> inner;
        private PackagePartEntry currentEntry;
        private boolean pending;

        public RelationshipEnumerator(RelationshipCollection owner) {
            this.owner = owner;
            this.inner = owner.relationships.getValues().iterator();
        }

        @Override
        public final void dispose() {
        }

        public final PackagePartEntry current() {
            return currentEntry;
        }

        @Override
        public final boolean hasNext() {
            if (pending) {
                return true;
            }
            while (inner.hasNext()) {
                final PackagePartEntry entry = inner.next();
                if (entry.isEnabled() || !owner.skippedTypes.containsKey(entry.getPath())) {
                    currentEntry = entry;
                    pending = true;
                    return true;
                }
            }
            return false;
        }

        @Override
        public Object next() {
            // Calls hasNext when nothing is pending, then clears the pending flag and returns the
            // found entry.
            if (!pending) {
                hasNext();
            }
            pending = false;
            return current();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset() {
            // Rewinds the inner enumerator and drops any looked-ahead entry, so enumeration
            // restarts from the first value.
            inner.reset();
            pending = false;
            currentEntry = null;
        }
    }

    /**
     * Maps id to entry and is the lock used by the synchronized methods.
     */
    SortedList<String, PackagePartEntry> relationships = new SortedList();
    /**
     * The last entry returned or created by addRelationship; it is compared first on the next
     * call.
     */
    private PackagePartEntry lastRelationship;
    private Dictionary<String, String> skippedTypes = attributeNames;
    private int reuseCount = 0;
    /**
     * The next number generateId tries; it only grows as ids are generated, skipping any id
     * already present.
     */
    private int nextId = 1;
    private static final char[] separatorChars = { (char)(0x2f) };
    /**
     * The order of these names fixes the case numbers used in readFrom.
     */
    private static final FormatNameTable relationshipAttributes = new FormatNameTable("TargetMode", "Target", "Type", "Id");
}
