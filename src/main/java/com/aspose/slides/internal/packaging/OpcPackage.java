/*
 * Keeps the parts of an Open Packaging Conventions archive in a map sorted by part name and moves
 * them between the archive and memory. Loading (loadContent) wraps each archive entry as a part
 * and reads content types. It then parses every relationships part into a RelationshipSet,
 * attaches those sets to their source parts, and hands all parts to the subclass through
 * readParts. New parts enter through addPart or registerPart, which notifies onPartAdded. Saving
 * (saveParts) writes the content types first, regenerates each non-empty relationships part from
 * its set, and writes every part; the streams opened there stay open until dispose.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.gzip.ArchiveEntry;
import com.aspose.slides.internal.archive.ArchiveWriter;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StreamWrapper;
import com.aspose.slides.internal.options.SaveOptions;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlLoader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlDocument;

import static com.aspose.slides.ms.System.StringComparers.getOrdinal;
import static com.aspose.slides.ms.System.StringExtensions.concat;
import static com.aspose.slides.ms.System.StringExtensions.format;
import static com.aspose.slides.ms.System.StringExtensions.indexOf;
import static com.aspose.slides.ms.System.StringExtensions.replace;
import static com.aspose.slides.ms.System.StringExtensions.substring;
import static com.aspose.slides.ms.System.StringExtensions.substringFrom;

public abstract class OpcPackage extends FileFormatLoader implements IDisposable {
    /**
     * Inserts "_rels/" after the last slash and appends ".rels", as the Open Packaging Conventions
     * name relationships parts. For example, "/ppt/presentation.xml" gives
     * "/ppt/_rels/presentation.xml.rels", "/" gives "/_rels/.rels",
     * and a name with no slash, such as "a.xml", gives "_rels/a.xml.rels".
     */
    public static String getRelsPartName(String partName) {
        String startPath;
        String fileName;

        int slash = partName.lastIndexOf('/');
        if (slash >= 0) {
            startPath = substring(partName, 0, slash + 1);
            fileName = substringFrom(partName, slash + 1);
        } else {
            startPath = "";
            fileName = partName;
        }

        return concat(startPath, "_rels/", fileName, ".rels");
    }

    /**
     * Relationships of the package itself, held by the "/_rels/.rels" entry; set by initialize or
     * loadContent.
     */
    private RelationshipSet rootRelationships;
    /**
     * All parts keyed by name with an ordinal comparer, so lookups are case-sensitive and
     * iteration runs in name order.
     */
    protected SortedList<String, RelatedPart> entriesByName;
    /**
     * Relationships parts found by loadContent; getParts returns them.
     */
    private List<RelatedPart> relationshipsEntries;
    /**
     * Names that addPartWithData must not produce; filled only through addUsedName.
     */
    private List<String> usedNames;
    /**
     * Part streams opened by saveParts and kept open until dispose.
     */
    private IGenericList<ImageStream> streams;

    private boolean indented;

    /** Whether the XML parts that the package writes itself are indented. */
    public final boolean isIndented() {
        return indented;
    }

    public final void setIndented(boolean value) {
        indented = value;
    }

    public final void addUsedName(String name) {
        usedNames.addItem(name);
    }

    public final RelationshipSet getRootRelationships() {
        return rootRelationships;
    }

    /**
     * A snapshot in name order; changing the array does not change the package.
     */
    public final RelatedPart[] getEntries() {
        RelatedPart[] array = new RelatedPart[entriesByName.getValues().size()];
        entriesByName.getValues().<RelatedPart>copyToTArray(array, 0);
        return array;
    }

    @Override
    public final void dispose() {
        // Copying and clearing first leaves the list empty, so a later dispose call does not
        // dispose these streams again.
        ImageStream[] streamArray = new ImageStream[streams.size()];
        streams.<ImageStream>copyToTArray(streamArray, 0);
        streams.clear();
        for (ImageStream stream : streamArray) {
            stream.dispose();
        }
    }

    public final RelatedPart addPart(String partName, FileFormatLoader.Context2 context, PartType contentType) {
        return addPartWithData(partName, context, contentType, null);
    }

    public final RelatedPart addPartWithData(String partName, FileFormatLoader.Context2 context, PartType contentType, byte[] data) {
        // With a context, partName is a format pattern filled with context.getKey(). Each time the
        // result is already in usedNames the key is fetched again, so the loop ends only once
        // getKey returns an unused one. Without a context the name is used as given.
        if (context != null) {
            String formattedName = format(partName, context.getKey());
            while (usedNames.containsItem(formattedName)) {
                formattedName = format(partName, context.getKey());
            }
            partName = formattedName;
        }

        RelatedPart entry = new RelatedPart(this, partName, contentType, data);
        // Relationships parts are rejected because saveParts builds them from their source parts'
        // RelationshipSet.
        if (TypeChecker.<RelationshipsPart>isOfType(contentType, RelationshipsPart.class)) {
            throw new ArgumentException(concat("You can't directly add part of RelationshipsPartType content type. ", "RelationshipsPartType-part is added automatically."));
        }

        // OfficeNamespaces parts call createRelationship before registration, so this happens
        // before onPartAdded runs.
        if (TypeChecker.<OfficeNamespaces>isOfType(contentType, OfficeNamespaces.class)) {
            entry.createRelationship();
        }

        registerPart(entry);
        return entry;
    }

    /** Same as addPart: adds a new part named from the pattern and the numbering callback. */
    public final RelatedPart createPart(String partName, FileFormatLoader.Context2 context, PartType contentType) {
        return addPart(partName, context, contentType);
    }

    public abstract void readParts(IGenericList<RelatedPart> parts);

    /**
     * Wraps a loaded archive entry; unlike registerPart it sets no container and does not call
     * onPartAdded.
     */
    protected final void addEntry(ArchiveEntry entry) {
        RelatedPart part = new RelatedPart(this, entry);
        entriesByName.addItem(part.getName(), part);
    }

    public final void saveParts(ArchiveWriter writer) {
        // Content types go first, replacing any existing content-types entry.
        writeContentTypes();
        for (RelatedPart entry : entriesByName.getValues()) {
            // A relationships part whose set is empty is not written; otherwise its bytes are
            // regenerated from the current set, so changes to relationships reach the output.
            if (TypeChecker.<RelationshipsPart>isOfType(entry.ensureData(), RelationshipsPart.class)) {
                if (entry.getSourcePart().size() != 0) {
                    readRelationships(entry);
                } else {
                    continue;
                }
            }

            // Binary mode follows the part type's isTextBased flag.
            writer.setBinary(!entry.ensureData().isTextBased());
            ImageStream partStream = entry.getInputStream();
            // Kept so that dispose can close it after the archive has been written.
            streams.addItem(partStream);
            writer.writePart(entry.getTrimmedName(), null, partStream);
        }
    }

    protected final void addStream(ImageStream stream, SaveOptions options) {
        load(stream, true, options);
    }

    public abstract void onPartAdded(RelatedPart part);

    public final RelatedPart[] getParts() {
        return relationshipsEntries.toArray(new RelatedPart[0]);
    }

    protected final RelationshipSet loadRelationships(String partName) {
        ImageStream stream = getStream(partName);
        String startPath;
        int slash = partName.lastIndexOf('/');
        // Example: "/ppt/_rels/presentation.xml.rels" has its last slash at 10, so startPath is
        // "/ppt"; for "/_rels/.rels" the slash is at 6 and startPath is empty.
        if (slash >= 6) {
            // cut off the "/_rels" folder segment
            startPath = substring(partName, 0, slash - 6);
        } else {
            startPath = "";
        }

        // A missing entry yields null rather than an error.
        if (stream == null) {
            return null;
        }

        try {
            // The relationships part type is looked up by content type to supply the schema,
            // prefix map and ignorable flag for parsing.
            RelationshipsPart part = (RelationshipsPart) ContentTypeRegistry.forContentType("application/vnd.openxmlformats-package.relationships+xml");
            XmlDocument document = XmlLoader.load(new StreamWrapper(stream, true), part.getSchema(), part.getPrefixMap(), part.getContentType(), part.isIgnorable(), false);
            RelationshipSet relationships = new RelationshipSet(this);
            relationships.load(document, startPath);
            return relationships;
        } catch (RuntimeException ex) {
            throw new PackageException(concat("Error reading \"", partName, "\" relationships part"), ex);
        }
    }

    public final void readRelationships(RelatedPart entry) {
        if (entry == null) {
            throw new ArgumentNullException("relationshipsEntry");
        }

        if (!TypeChecker.<RelationshipsPart>isOfType(entry.ensureData(), RelationshipsPart.class)) {
            throw new InvalidDataException("The part content has not relationships content type.");
        }

        // The source part's set is serialized into memory and stored as the part's content; the
        // stream is disposed even when saving fails.
        MemoryStream stream = new MemoryStream();
        try {
            entry.getSourcePart().saveRelationships(stream, entry.getName());
            entry.setContent(stream.toArray());
        } finally {
            stream.dispose();
        }
    }

    /**
     * Sets up an empty package: the archive document, the collections, and a root relationships
     * part holding an empty set, which rootRelationships then refers to.
     */
    protected final void initialize() {
        createDocument();
        if (entriesByName == null) {
            entriesByName = new SortedList<String, RelatedPart>(getOrdinal());
        }

        if (relationshipsEntries == null) {
            relationshipsEntries = new List<RelatedPart>();
        }

        if (streams == null) {
            streams = new List<ImageStream>();
        }

        String rootRelsName = getRelsPartName("/");
        RelatedPart entry = new RelatedPart(this, rootRelsName, new RelationshipsPart(), null);
        entry.setSourcePart(new RelationshipSet(this));
        entriesByName.addItem(entry.getName(), entry);
        rootRelationships = (RelationshipSet) entry.getSourcePart();
        // Unlike the collections above, usedNames is always replaced, which drops any names added
        // earlier.
        usedNames = new List<String>();
    }

    /**
     * For "/ppt/slide1.xml" this looks up "/ppt/_rels/slide1.xml.rels". When no such part exists,
     * it returns a new empty set that is not registered in the package.
     */
    protected final RelationshipSet getPartRelationships(String partName) {
        RelatedPart relEntry = tryGetEntry(getRelsPartName(partName));
        if (relEntry == null) {
            return new RelationshipSet(this);
        }

        return (RelationshipSet) relEntry.getSourcePart();
    }

    /**
     * Same as addStream, except that the caller chooses isCopy.
     */
    protected final void writeStream(ImageStream stream, boolean isCopy, SaveOptions options) {
        load(stream, isCopy, options);
    }

    public final void registerPart(RelatedPart part) {
        // The container is set before the part is added and before onPartAdded runs.
        part.setContainer(this);
        entriesByName.addItem(part.getName(), part);
        onPartAdded(part);
    }

    protected final ImageStream getStream(String partName) {
        // Part names start with '/' and archive entry names do not, so the slash is dropped before
        // the lookup.
        String packagePath = partName.charAt(0) == '/' ? substringFrom(partName, 1) : partName;
        ArchiveEntry entry = getDocument().findEntry(packagePath);

        if (entry != null) {
            // The entry is copied whole into memory and rewound, so callers read from position 0.
            MemoryStream ms = new MemoryStream();
            entry.readTo(ms);
            ms.seek(0L, 0);
            return ms;
        }

        return null;
    }

    @Override
    protected void loadContent() {
        // Collections are created only when missing, so entries already added by initialize are
        // kept.
        if (entriesByName == null) {
            entriesByName = new SortedList<String, RelatedPart>(getOrdinal());
        }

        if (relationshipsEntries == null) {
            relationshipsEntries = new List<RelatedPart>();
        }

        if (streams == null) {
            streams = new List<ImageStream>();
        }

        if (usedNames == null) {
            usedNames = new List<String>();
        }

        for (ArchiveEntry ze : getDocument()) {
            // Directory entries are skipped and backslashes become forward slashes, so names
            // written with backslash separators still match part names.
            if (!ze.isDirectory()) {
                ze.setName(replace(ze.getName(), '\\', '/'));
                addEntry(ze);
            }
        }

        // Content types must be read before the passes below, which test each part's type through
        // ensureData.
        PackageContentTypes.readContentTypes(entriesByName);
        // First pass: parse every relationships part, mark it dirty and record it for getParts.
        for (RelatedPart entry : entriesByName.getValues()) {
            invokeCallback();
            if (TypeChecker.<RelationshipsPart>isOfType(entry.ensureData(), RelationshipsPart.class)) {
                RelationshipSet rs = loadRelationships(entry.getName());
                entry.setSourcePart(rs);
                entry.setDirty(true);
                relationshipsEntries.addItem(entry);
            }
        }

        // The second pass needs the first to be finished, because getPartRelationships returns the
        // set stored on the matching relationships entry.
        for (RelatedPart entry : entriesByName.getValues()) {
            if (TypeChecker.<OfficeNamespaces>isOfType(entry.ensureData(), OfficeNamespaces.class)) {
                RelationshipSet rs = getPartRelationships(entry.getName());
                entry.setSourcePart(rs);
            }
        }

        rootRelationships = getPartRelationships("/");
        if (rootRelationships == null) {
            throw new PackageException(format("Error reading pptx presentation: can't find \"{0}\" entry.", getRelsPartName("/")));
        }

        // The subclass reads the parts only once every relationship set is attached; afterwards
        // the targets of root relationships of RelationshipTypes.RELATIONSHIP_TYPE are marked
        // dirty.
        readParts(entriesByName.getValues());
        for (Relationship part : rootRelationships.getRelationships(RelationshipTypes.RELATIONSHIP_TYPE)) {
            part.getTargetPart().setDirty(true);
        }
    }

    public final void writeContentTypes() {
        // Any earlier content-types entry is removed before PackageContentTypes.writeContentTypes
        // runs, so repeated saves do not keep the previous one.
        if (tryGetEntry("/[Content_Types].xml") != null) {
            entriesByName.removeItemByKey("/[Content_Types].xml");
        }

        PackageContentTypes.writeContentTypes(this);
    }

    public final RelatedPart tryGetEntry(String partPath) {
        // A one-element array serves as the out parameter of tryGetValue; it stays null when the
        // name is absent.
        RelatedPart[] value = new RelatedPart[] {null};
        entriesByName.tryGetValue(partPath, value);
        return value[0];
    }
}
