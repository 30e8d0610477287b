package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.storage.CompoundDocument;
import com.aspose.slides.internal.storage.CompoundDocumentException;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.textmaster.DocumentPropertiesStorage;
import org.junit.Test;

/** Compound files written, read back from a stream, and their document property streams. */
public class Part1CompoundStorageTest {
    private static MemoryStream file(CompoundStorage root) {
        return new MemoryStream(root.toByteArray());
    }

    @Test
    public void entriesOfAWrittenFileAreFoundWithoutCaseAfterReadingItBack() {
        CompoundStorage root = new CompoundStorage("Root Entry");
        root.putStream("EncryptedPackage", new byte[5000]);
        root.addStorage("VBA").putStream("dir", new byte[] {1, 2, 3});
        CompoundDocument document = new CompoundDocument(file(root));
        assertTrue(document.getRootStorage().containsEntry("encryptedpackage"));
        assertTrue(document.getRootStorage().containsEntry("VBA"));
        assertFalse(document.getRootStorage().containsEntry("EncryptionInfo"));
        assertArrayEquals(new byte[] {1, 2, 3}, document.getRootStorage().getStream("VBA/dir").getBytes());
    }

    @Test(expected = CompoundDocumentException.class)
    public void dataThatIsNotACompoundFileIsRefused() {
        new CompoundDocument(new MemoryStream(new byte[1024]));
    }

    @Test
    public void documentPropertyStreamsOutliveTheFile() {
        CompoundStorage root = new CompoundStorage("Root Entry");
        byte[] summary = {(byte) 0xFE, (byte) 0xFF, 0, 0, 7};
        root.putStream("\u0005SummaryInformation", summary);
        DocumentPropertiesStorage properties = new DocumentPropertiesStorage(new CompoundDocument(file(root)), true);
        assertArrayEquals(summary, properties.getSummaryInformation());
        assertNull(properties.getDocumentSummaryInformation());
    }

    @Test(expected = CompoundDocumentException.class)
    public void aFileWithoutPropertiesIsRefusedWhenTheyAreRequired() {
        CompoundStorage root = new CompoundStorage("Root Entry");
        root.putStream("PowerPoint Document", new byte[100]);
        new DocumentPropertiesStorage(new CompoundDocument(file(root)), true);
    }
}
