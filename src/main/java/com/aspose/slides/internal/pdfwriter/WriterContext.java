package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.docinfo.DocumentInfo;
import com.aspose.slides.internal.fonts.FontNames;
import com.aspose.slides.internal.form.AcroForm;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.objects.ObjectKey;
import com.aspose.slides.internal.objects.ObjectValue;
import com.aspose.slides.internal.contentstreamwriter.GraphicsStateWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.pdfencryption.EncryptionHandler;

/**
 * PDF writer context.
 */
public class WriterContext {
    //region Fields

    private int objectCounter;
    private final DocumentWriter document;
    private final GraphicsStateWriter objectRegistry;
    private final PdfSaveOptions settings;
    private SwitchState switchState;
    //endregion
    //region Methods

    /**
     * Initializes a new instance of the <see cref="WriterContext" /> class.
     *
     * @param document The document.
     * @param settings The settings.
     */
    public WriterContext(DocumentWriter document, PdfSaveOptions settings) {
        this.document = document;
        // The registry gets this context before settings is assigned, so its constructor must not
        // read getSettings(), which is still null at that point.
        this.objectRegistry = new GraphicsStateWriter(this);
        this.settings = settings;
        this.switchState = new SwitchState();
    }

    /**
     * Gets the switch state.
     * @return The switch state.
     */
    public final SwitchState getSwitchState() {
        return this.switchState;
    }

    /**
     * Gets PDF document info.
     *
     * @return The PDF document info.
     */
    public final DocumentInfo getDocumentInfo() {
        return this.document.getInfo();
    }

    /**
     * Gets the AcroForm.
     *
     * @return The AcroForm.
     */
    public final AcroForm getPageTree() {
        return this.document.getXref();
    }

    /**
     * Gets the outlines tree.
     *
     * @return The outlines tree.
     */
    public final EncryptionHandler getOutlines() {
        return this.document.getEncryption();
    }

    /**
     * Gets the next object id.
     *
     * @return The next object id
     */
    public final int nextObjectId() {
        // Pre-increment, so the first id handed out is 1, then 2, 3 and so on; 0 is never returned
        // until the counter wraps past Integer.MAX_VALUE.
        return ++this.objectCounter;
    }

    /**
     * Tries to find glyph bitmap by glyph name.
     *
     * @param glyphName Name of the glyph.
     * @param result The result.
     * @return true on success; otherwise, false.
     */
    public final boolean tryReadObject(byte[] glyphName, Bitmap2[] result) {
        // The out slot is cleared first so that every false return leaves it null.
        result[0] = null;

        // Without a font mapping every lookup fails instead of throwing.
        if (getSettings().getFontMapping() == null)
            return false;

        ObjectKey key = ObjectKey.fromBytes(glyphName);
        ObjectValue keyValue[] = { null };
        // res is true when the key is absent from the mapping.
        boolean res = !getSettings().getFontMapping().tryGetValue(key, keyValue);
        ObjectValue value = keyValue[0];
        if (res)
            return false;

        // An entry that is present but not valid counts as a miss.
        if (!value.isValid())
            return false;

        // A null result from the cast also reports false, so an entry of another type behaves like
        // a missing one.
        result[0] = TypeChecker.<Bitmap2>cast(value.getValue(), Bitmap2.class);
        return result[0] != null;
    }

    /**
     * Gets the object registry.
     *
     * @return The object registry.
     */
    public final GraphicsStateWriter getObjectRegistry() {
        return this.objectRegistry;
    }

    /**
     * Gets the resource registry.
     *
     * @return The resource registry.
     */
    public final ResourceRegistry getResourceRegistry() {
        // This is the registry that ResourceRegistry.getImageResource consults to share images.
        return this.document.getSignatureLength();
    }

    //endregion
    //region Properties

    /**
     * Gets a value indicating whether PDF/A-1a or PDF/UA compliance is requested.
     *
     * @return true if PDF/A-1a or PDF/UA compliance is requested; otherwise, false.
     */
    public final boolean isPdfA() {
        // True for compliance levels 1 and 3 (see PdfSaveOptions.isLossy).
        return this.settings.isLossy();
    }

    /**
     * Gets the settings.
     *
     * @return The settings.
     */
    public final PdfSaveOptions getSettings() {
        return this.settings;
    }

    /**
     * Gets the page tree.
     *
     * @return The page tree.
     */
    public final PdfPageTree getVersion() {
        return this.document.getObjectCount();
    }

    /**
     * Gets a value indicating whether PDF/A-1a or PDF/A-1b compliance is requested.
     *
     * @return true if PDF/A compliance is requested; otherwise, false.
     */
    public final boolean isCompliant() {
        // True for compliance levels 1 and 2 (see PdfSaveOptions.isLinearized); only these levels
        // are accepted by complianceLevel in XmpMetadataWriter.
        return this.settings.isLinearized();
    }

    /**
     * Gets the resources dictionary.
     *
     * @return The resource dictionary.
     */
    public final PdfFontRegistry getEncryption() {
        return this.document.getResources();
    }

    /**
     * Gets the document.
     *
     * @return The document.
     */
    public final DocumentWriter getDocument() {
        return this.document;
    }

    /**
     * Gets the catalogue.
     *
     * @return The catalogue.
     */
    public final PdfCatalog getCatalog() {
        return this.document.getXrefEntries();
    }

    /**
     * Gets the document fonts.
     *
     * @return The document font names.
     */
    public final FontNames getFontNames() {
        return this.document.getDocumentFonts();
    }

    //endregion

    /** Tagged (structured) output is written for PDF/A-1 and PDF/UA, the levels isPdfA covers. */
    public final boolean isTagged() {
        return isPdfA();
    }

    public final PdfSaveOptions getOptions() {
        return this.settings;
    }

    public final PdfFontRegistry getFontRegistry() {
        return this.document.getResources();
    }

    /** The registry that counts resources of each type for their names. */
    public final ResourceRegistry getResourceCounter() {
        return getResourceRegistry();
    }

    /** The structure tree of tagged output (null when the output is not tagged). */
    public final com.aspose.slides.internal.structure.StructTreeRef getStructTree() {
        return getCatalog().getStructTreeRef();
    }

    /** The resource registry that page content registers its fonts, patterns and images with. */
    public final ResourceRegistry getDouble() {
        return getResourceRegistry();
    }

    /** The registry that creates graphics state resources; the same as getResourceRegistry. */
    public final ResourceRegistry getResourceCache() {
        return getResourceRegistry();
    }

    /** The registry of page and named destinations and of the links that use them. */
    public final PdfFontRegistry getDestinations() {
        return this.document.getResources();
    }

    private com.aspose.slides.internal.contentstreamwriter.PatternProvider patternProvider;

    /** Builds image tiling patterns for rasterized fills; made on first use. */
    public final com.aspose.slides.internal.contentstreamwriter.PatternProvider getPatternProvider() {
        if (patternProvider == null) {
            patternProvider = new com.aspose.slides.internal.contentstreamwriter.PatternProvider(this);
        }
        return patternProvider;
    }

    /**
     * Whether the output may hold no transparency: in compliant output, or when transparency is
     * turned off in the settings. Soft masks are then not written.
     */
    public final boolean isTransparencyForbidden() {
        return isCompliant() || !getSettings().isTransparencyEnabled();
    }

    /**
     * Looks up the decoded bitmap cached for the encoded image bytes (the same lookup as
     * tryReadObject); false and a null result when there is none.
     */
    public final boolean tryGetDecodedImage(byte[] imageData, Bitmap2[] result) {
        return tryReadObject(imageData, result);
    }
}
