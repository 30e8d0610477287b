package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.util.StringHelper;
import com.aspose.slides.internal.drawing.ColorMode;
import com.aspose.slides.internal.pdfsignature.SignatureSettings;
import com.aspose.slides.internal.linearization.LinearizationInfo;
import com.aspose.slides.internal.objects.ObjectKey;
import com.aspose.slides.internal.objects.ObjectValue;
import com.aspose.slides.internal.structure.EncryptionSettings;
import com.aspose.slides.ms.System.StringUtil;

/**
 * PDF writer options.
 */
public class PdfSaveOptions {
    //region Fields

    private SignatureSettings encryptionKey;
    private boolean completed;
    private LinearizationInfo linearization;
    private int streamCount;
    private EncryptionSettings security;
    private int pageCount;
    private boolean encrypted;
    private int maxDepth;
    private LruCache<ObjectKey, ObjectValue> fontMapping;
    /**
     * validate treats version 2 as LZW text compression; the default of 3 passes.
     */
    private int version = 3;
    /**
     * validate rejects image compression modes 3 and 4 when compliance is requested.
     */
    private int compressionMode = 0;
    private boolean compressed = true;
    /**
     * Defaults inside the 0 to 100 range that setImageQuality enforces.
     */
    private int imageQuality = 95;
    /**
     * Compliance level, set through setCompressionMode. 0 means none. Levels 1 and 2 make
     * isLinearized true and give XMP conformance A and B. Levels 1 and 3 make isLossy true. Level
     * 3 alone gives a PDF/UA identification.
     */
    private int compressionMode2 = 0;
    private boolean linearized = true;
    private boolean reserved = false;
    private DocumentInfoOptions documentInfoOptions = new DocumentInfoOptions();

    private OutputFilter outputFilter = new OutputFilter();

    private int streamLimit = 2;
    private ColorMode colorMode = ColorMode.RGB;
    private boolean pdfUa = false;
    private long timeout = 8L;
    //endregion
    //region Properties

    /**
     * Gets a value indicating whether encryption settings are present.
     *
     * @return true if this instance has encryption; otherwise, false.
     */
    public final boolean hasEncryption() {
        // Only the presence of security counts here; empty passwords are caught later by validate.
        return this.security != null;
    }

    /**
     * Gets the compression mode.
     *
     * @return The compression mode
     */
    public final int getCompressionMode() {
        return this.compressionMode;
    }

    /**
     * Gets a value indicating whether this instance is compressed.
     *
     * @return true if this instance is compressed; otherwise, false.
     */
    public final boolean isCompressed() {
        return this.compressed;
    }

    /**
     * Gets the color mode.
     *
     * @return The color mode
     */
    public final ColorMode getColorMode() {
        return this.colorMode;
    }

    /**
     * Gets the JPEG quality.
     *
     * @return The JPEG quality.
     */
    public final int getImageQuality() {
        return this.imageQuality;
    }

    /**
     * Gets whether export should conform to PDF/UA standard.
     */
    public final boolean isPdfUa() {
        return this.pdfUa;
    }

    /**
     * Gets the generated encryption key.
     *
     * @return The generated encryption key.
     */
    public final SignatureSettings getEncryptionKey() {
        return this.encryptionKey;
    }

    //endregion
    //region Methods

    /**
     * Performs settings validation.
     */
    public final void validate() {
        // Setters check no combinations, so this must be called after all options are set. These
        // compliance checks apply only to levels 1 and 2.
        if (this.isLinearized()) {
            if (this.hasEncryption()) {
                throw new ArgumentException(
                        "You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
            }

            // Version 2 stands for LZW text compression, per the message.
            if (this.getVersion() == 2 /* lzw */) {
                throw new ArgumentException("LZW text compression algorithm does not conforms with PDF/A standard.");
            }

            // Image compression modes 3 and 4 are rejected in the same way.
            if (this.getCompressionMode() == 3 || this.getCompressionMode() == 4) {
                throw new ArgumentException("LZW image compression algorithms does not conforms with PDF/A standard.");
            }
        }

        // The password checks apply whether or not compliance is requested.
        if (this.security != null) {
            // At least one of the two passwords must have text.
            if (!StringHelper.hasText(this.security.getUserPassword())
                    && !StringHelper.hasText(this.security.getOwnerPassword())) {
                throw new ArgumentException(
                        "You have requested PDF encryption, but not specified either a user password or an owner password.");
            }

            // This runs after the presence check, so two empty passwords have already failed
            // above; identical non-empty passwords fail here.
            if (StringUtil.areEqual(this.security.getUserPassword(), this.security.getOwnerPassword())) {
                throw new ArgumentException(
                        "The PDF user password and owner password cannot be the same. Please enter different passwords.");
            }
        }
    }

    /**
     * Sets the version.
     *
     * @param newversion The new version.
     */
    public final void setVersion(int newversion) {
        this.version = newversion;
    }

    /**
     * Sets the source encryption.
     *
     * @param encryption The encryption.
     */
    public final void setSecurity(EncryptionSettings encryption) {
        this.security = encryption;
    }

    /**
     * Sets the linearization.
     *
     * @param linearizationVector The linearization vector.
     */
    public final void setLinearization(LinearizationInfo linearizationVector) {
        this.linearization = linearizationVector;
    }

    /**
     * Sets the map of embedded font inner names to glyph collections.
     *
     * @param fontMap The font map.
     */
    public final void setFontMap(LruCache<ObjectKey, ObjectValue> fontMap) {
        this.fontMapping = fontMap;
    }

    /**
     * Sets the color mode.
     *
     * @param newColorMode The color mode.
     */
    public final void setColorMode(ColorMode newColorMode) {
        this.colorMode = newColorMode;
    }

    /**
     * Sets a value indicating whether this instance is compressed.
     *
     * @param isCompressed If set to true is compressed.
     */
    public final void setCompressed(boolean isCompressed) {
        this.compressed = isCompressed;
    }

    //endregion
    //region Properties

    /**
     * Gets a value indicating whether this instance is completed.
     *
     * @return true if this instance is completed; otherwise, false.
     */
    public final boolean isCompleted() {
        return this.completed;
    }

    /**
     * Gets a value indicating whether the output stream should be encrypted.
     *
     * @return true if the output stream should be encrypted; otherwise, false.
     */
    public final boolean isEncrypted() {
        return this.encrypted;
    }

    /**
     * Gets the output filter.
     *
     * @return The output filter.
     */
    public final OutputFilter getOutputFilter() {
        return this.outputFilter;
    }

    /**
     * Gets the stream count.
     *
     * @return The stream count.
     */
    public final int getStreamCount() {
        return this.streamCount;
    }

    /**
     * Sets the compliance level.
     *
     * @param newCompressionMode The new compliance level.
     */
    public final void setCompressionMode(int newCompressionMode) {
        // This writes compressionMode2, the compliance level; getCompressionMode still returns the
        // separate compressionMode field.
        this.compressionMode2 = newCompressionMode;
    }

    /**
     * Gets the compliance level.
     *
     * @return The compliance level.
     */
    public final int getCompressionMode2() {
        return this.compressionMode2;
    }

    /**
     * Sets the JPEG quality.
     *
     * @param newquality The new quality, from 0 to 100.
     */
    public final void setImageQuality(int newquality) {
        // Bounds are inclusive, so 0 and 100 are accepted while -1 and 101 throw. The stored value
        // is kept when the check fails.
        if (newquality < 0 || newquality > 100) {
            throw new ArgumentException("value");
        }

        this.imageQuality = newquality;
    }

    /**
     * Sets whether export should conform to PDF/UA standard.
     *
     * @param value If set to true save into PDF/UA format.
     */
    public final void setPdfUa(boolean value) {
        this.pdfUa = value;
    }

    /**
     * Gets a value indicating whether PDF/A-1a or PDF/UA compliance is requested.
     *
     * @return true if PDF/A-1a or PDF/UA compliance is requested; otherwise, false.
     */
    public final boolean isLossy() {
        // Levels 1 and 3.
        return this.compressionMode2 == 1 || this.compressionMode2 == 3;
    }

    /**
     * Gets the page count.
     *
     * @return The page count.
     */
    public final int getPageCount() {
        return this.pageCount;
    }

    /**
     * Sets stream limit.
     *
     * @param newLimit The new limit.
     */
    public final void setStreamLimit(int newLimit) {
        this.streamLimit = newLimit;
    }

    /**
     * Gets the Document info builder.
     *
     * @return The Document info builder.
     */
    public final DocumentInfoOptions getDocumentInfoOptions() {
        return this.documentInfoOptions;
    }

    /**
     * Gets the maximum depth.
     *
     * @return The maximum depth.
     */
    public final int getMaxDepth() {
        return this.maxDepth;
    }

    /**
     * Gets stream limit.
     *
     * @return The stream limit.
     */
    public final int getStreamLimit() {
        return this.streamLimit;
    }

    /**
     * Gets the linearization vector.
     *
     * @return The linearization vector.
     */
    public final LinearizationInfo getLinearization() {
        return this.linearization;
    }

    /**
     * Gets a value indicating whether PDF/A-1a or PDF/A-1b compliance is requested.
     *
     * @return true if PDF/A compliance is requested; otherwise, false.
     */
    public final boolean isLinearized() {
        // Levels 1 and 2. Level 1 is also isLossy, so it satisfies both checks.
        return this.compressionMode2 == 1 || this.compressionMode2 == 2;
    }
    /**
     * Gets the timeout.
     * @return The timeout.
     */
    public final long getTimeout() {
        return this.timeout;
    }
    /**
     * Gets the version.
     *
     * @return The version.
     */
    public final int getVersion() {
        return this.version;
    }

    /**
     * Gets the source encryption.
     *
     * @return The encryption.
     */
    public final EncryptionSettings getSecurity() {
        return this.security;
    }

    /**
     * Gets the map of embedded font inner names to glyph collections.
     *
     * @return The font map.
     */
    public final LruCache<ObjectKey, ObjectValue> getFontMapping() {
        return this.fontMapping;
    }
    //endregion

    private final java.util.Map<String, Integer> fontModes = new java.util.HashMap<String, Integer>();
    private int defaultFontMode;
    private int tabWidth = 4;
    private boolean transparencyEnabled = true;

    /** The compliance level: 0 none, 1 PDF/A-1a, 2 PDF/A-1b, 3 PDF/UA (see isLossy and isLinearized). */
    public final int getCompliance() {
        return this.compressionMode2;
    }

    /** Text rendering mode flags per font name; fonts not listed use getDefaultFontMode. */
    public final java.util.Map<String, Integer> getFontModes() {
        return this.fontModes;
    }

    public final int getDefaultFontMode() {
        return this.defaultFontMode;
    }

    public final void setDefaultFontMode(int value) {
        this.defaultFontMode = value;
    }

    /** How many spaces a tab character is written as. */
    public final int getTabWidth() {
        return this.tabWidth;
    }

    public final void setTabWidth(int value) {
        this.tabWidth = value;
    }

    /** Whether transparency may be written; when off, transparent colours are flattened. */
    public final boolean isTransparencyEnabled() {
        return this.transparencyEnabled;
    }

    public final void setTransparencyEnabled(boolean value) {
        this.transparencyEnabled = value;
    }

    private int fontEmbedding;

    /** How form fonts are embedded; passed as the font id of form font resources. */
    public final int getFontEmbedding() {
        return this.fontEmbedding;
    }

    public final void setFontEmbedding(int value) {
        this.fontEmbedding = value;
    }
    private FontErrorHandler fontMap;

    /**
     * Decides whether a font that fails to load or lacks a glyph may be skipped; null makes a
     * load failure pass and a missing glyph fail.
     */
    public final FontErrorHandler getFontMap() {
        return this.fontMap;
    }

    public final void setFontMap(FontErrorHandler value) {
        this.fontMap = value;
    }

    /**
     * TilingPattern.applyFilter gives this colour to the fully transparent pixels of every pattern
     * tile with alpha while transparency is enabled, so it starts as the transparent colour
     * (white, as flattened images are laid on) rather than null.
     */
    private Brush transparentColor = Brush.TRANSPARENT;

    /** The colour given to the fully transparent pixels of pattern images. */
    public final Brush getTransparentColor() {
        return this.transparentColor;
    }

    public final void setTransparentColor(Brush value) {
        this.transparentColor = value;
    }

    private int glyphCount;

    /** Heading levels below this count become bookmarks (outline items); 0 writes none. */
    public final int getGlyphCount() {
        return this.glyphCount;
    }

    public final void setGlyphCount(int value) {
        this.glyphCount = Math.max(0, value);
    }

    private int textCount;

    /** The outline level that named destinations are added at as bookmarks; 0 adds none. */
    public final int getTextCount() {
        return this.textCount;
    }

    public final void setTextCount(int value) {
        this.textCount = Math.max(0, value);
    }

    private boolean autoCompression;

    /** Whether each image gets the filter that encodes it smallest, instead of getCompressionType. */
    public final boolean isAutoCompression() {
        return this.autoCompression;
    }

    public final void setAutoCompression(boolean value) {
        this.autoCompression = value;
    }

    /** The image compression filter type (the image compression mode that validate checks). */
    public final int getCompressionType() {
        return this.compressionMode;
    }

    public final void setCompressionType(int value) {
        this.compressionMode = value;
    }

    /** The JPEG quality images are encoded with; the same as getImageQuality. */
    public final int getQuality() {
        return this.imageQuality;
    }

    private boolean alphaReplacementEnabled;
    private Brush alphaReplacement;

    /** Whether images with alpha are flattened onto getAlphaReplacement before they are written. */
    public final boolean isAlphaReplacementEnabled() {
        return this.alphaReplacementEnabled;
    }

    public final void setAlphaReplacementEnabled(boolean value) {
        this.alphaReplacementEnabled = value;
    }

    /** The colour that replaces image transparency; null for none. */
    public final Brush getAlphaReplacement() {
        return this.alphaReplacement;
    }

    public final void setAlphaReplacement(Brush value) {
        this.alphaReplacement = value;
    }

    /** The cache of decoded images keyed by their encoded bytes (the cache tryGetDecodedImage reads). */
    public final LruCache<ObjectKey, ObjectValue> getImageCache() {
        return this.fontMapping;
    }
}
