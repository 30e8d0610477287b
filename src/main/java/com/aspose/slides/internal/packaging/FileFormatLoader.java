/*
 * Opens a package archive from a stream and hands it to the subclass's loadContent, turning read
 * failures into InvalidPackageException. While loading, translateNamespace swaps any URI listed in
 * the shared static table for its mapped value and records the hit in namespaceMode, which
 * isTranslated reports. The stream can first be copied into a rewound memory stream, an empty
 * archive can be made with createDocument instead, and the callback that load stores is fired
 * through invokeCallback.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

public abstract class FileFormatLoader {
    /**
     * One table shared by every loader in the process, filled once by the static block below;
     * translateNamespace matches whole strings exactly, so a URI differing in any character, such
     * as a trailing slash, is returned untranslated.
     */
    public static SortedDictionary<String, String> namespaceMap;

    // Maps strict OOXML namespaces to their transitional equivalents
    static {
        namespaceMap = new SortedDictionary<String, String>();
        // Chart relationship types; color style, style and chartEx map into Microsoft-namespaced
        // URIs rather than the 2006 openxmlformats relationships namespace.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartColorStyle", "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartUserShapes", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes");
        // The mapped value is the relationship type ChartPart declares, so a strict chart
        // relationship resolves to that part type.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chart", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
        // This key is a content namespace, not a relationship type: strict chart XML is mapped to
        // the 2006 drawingml chart namespace.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/drawingml/chart", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        // Maps to the same URI ChartStylePart declares as its relationship type.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartStyle", "http://schemas.microsoft.com/office/2011/relationships/chartStyle");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartEx", "http://schemas.microsoft.com/office/2014/relationships/chartEx");
        // Diagram relationship types; diagramDrawing below maps to the Microsoft URI that
        // DiagramDrawingPart declares.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramColors", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramData", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramLayout", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramQuickStyle", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tableStyles", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/themeOverride", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/theme", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramDrawing", "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/legacyDiagramText", "http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vmlDrawing", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/commentAuthors", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors");
        // PresentationML relationship types: masters, notes slides, properties, layouts, slides,
        // tags and view properties.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/handoutMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/notesMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/notesSlide", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/presProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slideLayout", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slideMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slide", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tags", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/viewProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps");
        // These keys map into the Microsoft 2006 relationships namespace, not the openxmlformats
        // one.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/downRev", "http://schemas.microsoft.com/office/2006/relationships/downRev");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/graphicFrameDoc", "http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pictureXml", "http://schemas.microsoft.com/office/2006/relationships/pictureXml");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/shapeXml", "http://schemas.microsoft.com/office/2006/relationships/shapeXml");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/activeXControlBinary", "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary");
        // Maps to the URI ActiveXControlPart declares as its relationship type.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/control", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/audio", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
        // Core properties, origin and thumbnail map into the package/2006 relationships namespace,
        // not officeDocument/2006.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/core-properties", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/custom-properties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/customXml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/customXmlProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");
        // The key lacks the digital-signature segment that its value has, so the mapping is no
        // prefix swap and every type has to be listed on its own.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/origin", "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/extended-properties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/font", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/image", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/oleObject", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/package", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/thumbnail", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");
        // Both VBA project types map into the Microsoft 2006 namespace.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProject", "http://schemas.microsoft.com/office/2006/relationships/vbaProject");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProjectSignature", "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/video", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");
        // Spreadsheet relationship types sit in the same table as presentation ones, since all
        // loaders share it.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/calcChain", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartsheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/connections", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/dialogsheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/drawing", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/externalLink", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/sheetMetadata", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheDefinition", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheRecords", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotTable", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/queryTable", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/sharedStrings", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/revisionHeaders", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/revisionLog", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/usernames", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tableSingleCells", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/styles", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/table", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/volatileDependencies", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/comments", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/worksheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
        // Both spellings, extended-properties above and extendedProperties here, are separate
        // keys, each mapping to its own spelling, because lookups are exact.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/extendedProperties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extendedProperties");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/hyperlink", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink");
        // The bare relationships namespace is its own entry; exact matching means it does not
        // cover the longer relationship-type URIs listed above.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Content namespaces from here on: oleObject maps to the presentationml ole namespace,
        // then the main presentation, drawing and table namespaces.
        namespaceMap.addItem("http://purl.oclc.org/ooxml/officeDocument/oleObject", "http://schemas.openxmlformats.org/presentationml/2006/ole");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/presentationml/main", "http://schemas.openxmlformats.org/presentationml/2006/main");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/drawingml/main", "http://schemas.openxmlformats.org/drawingml/2006/main");
        namespaceMap.addItem("http://purl.oclc.org/ooxml/drawingml/table", "http://schemas.openxmlformats.org/drawingml/2006/table");

    }

    /**
     * Null until load or createDocument sets it, so getDocument returns null before either has
     * run.
     */
    private com.aspose.slides.internal.gzip.Archive document;
    /**
     * Starts at 0 and becomes 2 after the first translateNamespace hit or through
     * setNamespaceMode; isTranslated is true only while it is 2.
     */
    private int namespaceMode;
    private boolean initialized;
    /**
     * Replaced by load with the callback it receives, unchecked; until then invokeCallback runs
     * this default.
     */
    private com.aspose.slides.internal.callbacks.LoadCallback callback = com.aspose.slides.internal.callbacks.LoadCallbacks.DEFAULT;


    // Copies the rest of the source into a seekable memory stream
    private ImageStream bufferStream(ImageStream source) {
        // Chunk of 4096 bytes reused for every read.
        byte[] dst = new byte[0x1000];
        long length = 0;
        // Only a seekable source can report how many bytes remain; otherwise the buffer starts
        // with no capacity and grows.
        if (source.canSeek()) {
            length = source.getLength() - source.getPosition();
        }
        // The remaining length only sets the starting capacity, and only up to 32767: 5000
        // remaining bytes give capacity 5000, while 100000 or a negative value give capacity 0.
        if (length > 32767 || length < 0) {
            length = 0;
        }

        MemoryStream buffer = new MemoryStream((int) length);
        while (true) {
            int bytesRead;
            // The copy ends when a read returns 0; the buffer is then sought back to position 0 so
            // the archive reader starts at the first copied byte.
            if (((bytesRead = source.read(dst, 0, dst.length)) != 0) == false) {
                buffer.seek(0, 0);
                return buffer;
            }

            // Only bytesRead bytes are written, since a read may fill the chunk only partly.
            buffer.write(dst, 0, bytesRead);
        }
    }


    /**
     * Built once per loader, and getWriterSettings returns this same object, so a change made
     * through the getter affects every later writer of this loader.
     */
    private final com.aspose.slides.ms.System.Xml.WriterSettings writerSettings = createWriterSettings();

    /** Settings of the XML that the part writers produce: UTF-8 with a declaration. */
    private static com.aspose.slides.ms.System.Xml.WriterSettings createWriterSettings() {
        com.aspose.slides.ms.System.Xml.WriterSettings settings = new com.aspose.slides.ms.System.Xml.WriterSettings();
        settings.setEncoding(com.aspose.slides.internal.textencoding.Encoding.getUtf8());
        return settings;
    }

    /** The settings the part writers of this package write their XML with. */
    public final com.aspose.slides.ms.System.Xml.WriterSettings getWriterSettings() {
        return writerSettings;
    }

    public final int getNamespaceMode() {
        return namespaceMode;
    }

    /**
     * A key returns its mapped URI and sets namespaceMode to 2, which later misses leave set;
     * anything else comes back unchanged. Example: the strict drawingml main URI returns the 2006
     * drawingml main URI and isTranslated becomes true.
     */
    public final String translateNamespace(String namespace) {
        String result = namespace;
        // One-element array used as the out parameter that tryGetValue fills.
        String[] valueHolder = new String[]{null};
        String translated;

        boolean found = namespaceMap.tryGetValue(namespace, valueHolder);
        translated = valueHolder[0];

        if (found) {
            namespaceMode = 2;
            result = translated;
        }

        return result;
    }


    public final void setNamespaceMode(int value) {
        namespaceMode = value;
    }

    /**
     * The callback is stored before opening so loadContent can fire it; when buffered, the rest of
     * the source is read into memory first and the archive reads that copy.
     */
    protected final void load(ImageStream source, boolean buffered, com.aspose.slides.internal.callbacks.LoadCallback callback) {
        this.callback = callback;
        ImageStream stream = buffered ? bufferStream(source) : source;

        try {
            // Replaces any archive held before; loadContent runs only after opening succeeds.
            document = com.aspose.slides.internal.gzip.Archive.open(stream);
            loadContent();
        } catch (OperationCanceledException ex) {
            throw ex;
        } catch (com.aspose.slides.internal.gzip.ArchiveFormatException ex) {
            // An unrecognized archive becomes an InvalidPackageException carrying the original as
            // its cause.
            throw new InvalidPackageException("Unknown file format.", ex);
        } catch (RuntimeException ex) {
            // Any other runtime failure, from opening or from loadContent, is wrapped with the
            // original as its cause.
            throw new InvalidPackageException("", ex);
        }
    }

    public final void setInitialized(boolean value) {
        initialized = value;
    }

    public final boolean isTranslated() {
        return namespaceMode == 2;
    }

    public final com.aspose.slides.internal.gzip.Archive getDocument() {
        return document;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Delegate type with an integer key; subclasses supply both getKey and getDelegateId.
     */
    public static abstract class Context2 extends com.aspose.slides.ms.System.SimpleDelegate {
        public abstract int getKey();

        /** Names the numbering this callback stands for, so equal callbacks can be told apart. */
        public abstract String getDelegateId();
    }

    /**
     * Run by load once the archive is open; implementations read it through getDocument.
     */
    protected abstract void loadContent();

    /**
     * Starts an empty archive for building a package without loading one, replacing any archive
     * already held.
     */
    protected final void createDocument() {
        document = new com.aspose.slides.internal.gzip.Archive();
    }

    /**
     * Runs the callback load stored, or the default if load has not run.
     */
    protected final void invokeCallback() {
        callback.invoke();
    }
}
