/*
 * Checks, against in-memory data, how canvas matrices compose, how ARGB colours convert, how zip
 * archives are read, edited and saved, and how a secondary anchor survives a write and read of its
 * shape. Each test builds its own input, so no test depends on another or on files on disk. The
 * zip tests write archives with the JDK's ZipOutputStream or with ZipArchive, then read them back
 * through ArchiveEntry, ZipFile and Archive. The last two tests confirm that data which is not an
 * archive raises the matching exception.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Color;
import com.aspose.slides.internal.graphics.ColoredCanvas;
import com.aspose.slides.internal.gzip.ArchiveEntry;
import com.aspose.slides.internal.gzip.Archive;
import com.aspose.slides.internal.gzip.ArchiveFormatException;
import com.aspose.slides.internal.gzip.EntryStream;
import com.aspose.slides.internal.gzip.ZipArchive;
import com.aspose.slides.internal.gzip.ZipEntry;
import com.aspose.slides.internal.gzip.ZipEntryReader;
import com.aspose.slides.internal.gzip.ZipException;
import com.aspose.slides.internal.gzip.ZipFile;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.ElementReader;
import com.aspose.slides.internal.textmaster.SecondaryRect;
import com.aspose.slides.internal.textmaster.ShapeRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/** Rules of the graphics base and the archive entries. */
public class CanvasZipAndShapeRecordsTest {
    @Test
    public void canvasMatrixOperationsComposeInOrder() {
        ColoredCanvas canvas = new ColoredCanvas(ArgbColor.BLACK);
        canvas.setMatrix(Matrix.createTranslation(10, 0));
        // Combining applies the scale after the existing translation, so (1, 1) maps to ((1 + 10)
        // * 2, 1 * 2) = (22, 2), as the asserts below require.
        canvas.combine(Matrix.createScale(2, 2));
        PointF2 p = canvas.getMatrix().transformPoint(new PointF2(1, 1));
        assertEquals(22f, p.getX(), 1e-4f);
        assertEquals(2f, p.getY(), 1e-4f);

        // The inverse of the scale now applies first: (1/2 + 10) * 2 = 21.
        canvas.invert(Matrix.createScale(2, 2));
        p = canvas.getMatrix().transformPoint(new PointF2(1, 1));
        assertEquals(21f, p.getX(), 1e-4f);
        // The y coordinate follows the same order: (1 / 2 + 0) * 2 = 1.
        assertEquals(1f, p.getY(), 1e-4f);
    }

    @Test
    public void colorValueIsNullOnlyWhenEmpty() {
        // Only the empty colour yields null; any real colour yields its packed value, boxed.
        assertNull(Color.toArgbValue(ArgbColor.EMPTY));
        assertEquals(Integer.valueOf(0x80FF0000), Color.toArgbValue(ArgbColor.fromArgb(0x80FF0000)));
        // The clear colour has zero alpha and full values in all three colour channels.
        assertEquals(0x00FFFFFF, ArgbColor.getClearColor().toPlatformArgb());
    }

    @Test
    public void zipEntriesAreReadBackWithSizeCrcAndBytes() throws Exception {
        byte[] xml = "<p:presentation/>".getBytes(StandardCharsets.UTF_8);
        byte[] bin = new byte[5000];
        for (int i = 0; i < bin.length; i++) {
            // The cast keeps the low eight bits of i * 31, so the 5000 bytes vary rather than
            // repeat one value.
            bin[i] = (byte) (i * 31);
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(zip);
        // A directory entry is written on purpose; readAll returns only the two file entries, so
        // directories must be skipped.
        out.putNextEntry(new java.util.zip.ZipEntry("ppt/"));
        out.closeEntry();
        out.putNextEntry(new java.util.zip.ZipEntry("ppt/presentation.xml"));
        out.write(xml);
        out.closeEntry();
        out.putNextEntry(new java.util.zip.ZipEntry("ppt/media/image1.bin"));
        out.write(bin);
        out.closeEntry();
        out.close();

        List<ArchiveEntry> entries = ArchiveEntry.readAll(new ByteArrayInputStream(zip.toByteArray()));
        assertEquals(2, entries.size());
        assertEquals("ppt/presentation.xml", entries.get(0).getPath());
        assertEquals("ppt/media/image1.bin", entries.get(1).getPath());

        ArchiveEntry image = entries.get(1);
        assertEquals(bin.length, image.getSize());
        CRC32 crc = new CRC32();
        crc.update(bin);
        // The stored CRC must equal the JDK's CRC32 over the uncompressed bytes.
        assertEquals(crc.getValue(), image.getCrc());

        EntryStream stream = image.openStream();
        byte[] read = new byte[bin.length];
        int total = 0;
        // A single read may return fewer bytes than asked for, so the loop continues until the
        // buffer is full or a read returns zero or less.
        for (int n; total < read.length && (n = stream.read(read, total, read.length - total)) > 0; ) {
            total += n;
        }
        // The stream is disposed before comparing, so the bytes checked are the ones read before
        // it was released.
        stream.dispose();
        assertEquals(bin.length, total);
        assertArrayEquals(bin, read);
    }

    @Test
    public void secondaryAnchorIsWrittenAndReadBackThroughItsShape() {
        ElementNode shape = new ElementNode();
        shape.addChild(new ShapeRecord());
        SecondaryRect anchor = new SecondaryRect();
        anchor.setLeft(12700);
        anchor.setTop(25400);
        // Right is 139700 and bottom is 76200, so the width read back is 139700 - 12700 = 127000
        // and the height is 76200 - 25400 = 50800.
        anchor.setRight(12700 * 11);
        anchor.setBottom(25400 * 3);
        shape.addChild(anchor);

        MemoryStream stream = new MemoryStream();
        shape.write(new ImageWriter(stream));
        // The writer leaves the position at the end, so it is rewound before the reader starts.
        stream.setPosition(0);
        ElementNode read = (ElementNode) ElementReader.read(new ImageDataReader(stream));

        // The anchor was added as a sibling of the shape record, yet it is reached through the
        // record after reading.
        SecondaryRect back = read.getShapeRecord().getSecondaryRect();
        assertNotNull(back);
        assertEquals(12700, back.getX());
        assertEquals(25400, back.getY());
        assertEquals(127000, back.getWidth());
        assertEquals(50800, back.getHeight());
    }

    @Test
    public void editedArchiveIsSavedAndReadBack() {
        ZipArchive archive = new ZipArchive();
        archive.add("docProps/core.xml", null, "<old/>".getBytes(StandardCharsets.UTF_8));
        archive.add("docProps/app.xml", null, "<app/>".getBytes(StandardCharsets.UTF_8));
        archive.remove("docProps/core.xml");
        // Removing and re-adding the same path replaces the entry, so the saved archive holds two
        // entries, not three.
        archive.add("docProps/core.xml", null, "<new/>".getBytes(StandardCharsets.UTF_8));
        MemoryStream saved = new MemoryStream();
        archive.save(saved);
        saved.setPosition(0);

        ZipFile file = ZipFile.read(saved);
        assertEquals(2, file.getCount());
        assertNull(file.getEntry("docProps/missing.xml"));
        ZipEntry core = file.getEntry("docProps/core.xml");
        // "<new/>" is six bytes, which confirms that the later content replaced "<old/>".
        assertEquals(6, core.getUncompressedSize());
        ZipEntryReader reader = core.openReader();
        byte[] buffer = new byte[16];
        int n = reader.read(buffer, 0, buffer.length);
        assertEquals("<new/>", new String(buffer, 0, n, StandardCharsets.UTF_8));
        // At the end of the entry this reader returns 0, not -1.
        assertEquals(0, reader.read(buffer, 0, buffer.length));

        // ZipFile.read moved the position, so the stream is rewound before Archive.open reads it
        // again.
        saved.setPosition(0);
        Archive opened = Archive.open(saved);
        MemoryStream extracted = new MemoryStream();
        opened.findEntry("docProps/app.xml").readTo(extracted);
        assertEquals("<app/>", new String(extracted.toArray(), StandardCharsets.UTF_8));
    }

    @Test(expected = ZipException.class)
    public void dataThatIsNoZipFileIsRejected() {
        // Plain text with no zip structure must make ZipFile.read throw ZipException.
        ZipFile.read(new MemoryStream("not a zip archive at all".getBytes(StandardCharsets.UTF_8)));
    }

    @Test(expected = ArchiveFormatException.class)
    public void dataThatIsNoArchiveIsRejected() {
        // Sixty-four zero bytes hold no archive structure, so Archive.open must throw
        // ArchiveFormatException.
        Archive.open(new MemoryStream(new byte[64]));
    }
}
