package com.aspose.slides.internal.textmaster;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.storage.CompoundDocument;
import com.aspose.slides.internal.storage.CompoundDocumentException;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.storage.StorageStream;

/**
 * The two document property streams of a compound file (summary information and document summary
 * information), kept as bytes so that they outlive the file they were read from.
 */
public class DocumentPropertiesStorage {
    public static final String SUMMARY_INFORMATION = "\u0005SummaryInformation";
    public static final String DOCUMENT_SUMMARY_INFORMATION = "\u0005DocumentSummaryInformation";

    private final byte[] summaryInformation;
    private final byte[] documentSummaryInformation;

    /**
     * Reads the property streams from the root storage; with required set, a file holding neither
     * of them is refused.
     */
    public DocumentPropertiesStorage(CompoundDocument document, boolean required) {
        if (document == null) {
            throw new ArgumentNullException("document");
        }
        CompoundStorage root = document.getRootStorage();
        summaryInformation = bytesOf(root.getStream(SUMMARY_INFORMATION));
        documentSummaryInformation = bytesOf(root.getStream(DOCUMENT_SUMMARY_INFORMATION));
        if (required && summaryInformation == null && documentSummaryInformation == null) {
            throw new CompoundDocumentException("The compound file holds no document properties.");
        }
    }

    private static byte[] bytesOf(StorageStream stream) {
        return stream == null ? null : stream.getBytes();
    }

    /** The summary information stream, or null when the file has none. */
    public byte[] getSummaryInformation() {
        return summaryInformation == null ? null : summaryInformation.clone();
    }

    /** The document summary information stream, or null when the file has none. */
    public byte[] getDocumentSummaryInformation() {
        return documentSummaryInformation == null ? null : documentSummaryInformation.clone();
    }
}
