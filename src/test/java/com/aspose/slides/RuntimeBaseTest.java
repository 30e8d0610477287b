/*
 * Tests the .NET-style runtime layer against behaviour known from .NET and from the JDK. It covers
 * text formatting and conversion, numeric rounding, the Dictionary and List collections, a child
 * process, dates, GUIDs and the Hebrew calendar, and MemoryStream. It also covers the zlib, gzip
 * and GIF LZW codecs and the XML and HTML writers and readers. Where the JDK has a matching codec,
 * data is compressed on one side and expanded on the other, so the library must interoperate and
 * not only round-trip with itself. readAll, the one helper, drains an ImageStream into a byte
 * array.
 */
package com.aspose.slides;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.calendar.HebrewCalendar;
import com.aspose.slides.internal.diagnostics.Process;
import com.aspose.slides.internal.diagnostics.ProcessStartInfo;
import com.aspose.slides.internal.gzip.CompressionStream;
import com.aspose.slides.internal.gzip.GZipStream;
import com.aspose.slides.internal.gzip.GzipStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.streams.OperationResult;
import com.aspose.slides.internal.streams.StreamContainer;
import com.aspose.slides.internal.zlib.BitReader;
import com.aspose.slides.internal.zlib.LzwEncoder;
import com.aspose.slides.internal.zlib.ZlibDecompressor;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.DocumentNavigator;
import com.aspose.slides.ms.System.Xml.ElementNavigator;
import com.aspose.slides.ms.System.Xml.HtmlWriter;
import com.aspose.slides.ms.System.Xml.WriterSettings;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

import org.junit.Test;

/** The .NET runtime rules (base types, collections, text, numbers, dates, streams). */
public class RuntimeBaseTest {

    @Test
    public void compositeFormattingFillsPlaceholders() {
        // {0} and {1} are replaced by the arguments in order, 5 and 3.
        assertEquals("value of index = 5 is out of range 0..3",
                StringUtil.format("value of index = {0} is out of range 0..{1}", 5, 3));
        // Doubled braces give literal ones. X2 gives upper-case hex padded to two digits (10
        // becomes "0A"), ",3" right-aligns 7 in three columns, and ",-3:x" writes 255 as
        // lower-case "ff" left-aligned with one trailing space.
        assertEquals("{x} 0A|  7|ff ", StringUtil.format("{{x}} {0:X2}|{1,3}|{2,-3:x}", 10, 7, 255));
        // F2 fixes two decimals, a boolean prints as "True", and 2.0 prints without a fraction as
        // "2".
        assertEquals("1.50 True 2", StringUtil.format("{0:F2} {1} {2}", 1.5, true, 2.0));
        try {
            // Index 1 asks for a second argument that was never passed, which must raise
            // FormatException rather than print the placeholder.
            StringUtil.format("{1}", "only one");
            fail("a missing argument must throw");
        } catch (FormatException expected) {
        }
    }

    @Test
    public void stringHelpersUseDotNetArguments() {
        // The third argument is a length, not an end index: from start 2, three characters give
        // "cde".
        assertEquals("cde", StringUtil.substring("abcdef", 2, 3));
        // The null argument adds nothing, and the char is joined like a string.
        assertEquals("a,b", StringUtil.concat("a", ',', null, "b"));
        // With REMOVE_EMPTY_ENTRIES the empty piece between the two commas is dropped.
        assertArrayEquals(new String[] {"a", "b"}, StringUtil.split("a,,b", new String[] {","}, StringUtil.REMOVE_EMPTY_ENTRIES));
        // Small doubles use the .NET exponent form, with a sign and at least two digits.
        assertEquals("1E-05", StringUtil.doubleToString(0.00001));
        assertEquals(-1, StringUtil.compare("a", "B"));
        // The plain call orders "a" before "B". With the short option 4 the result turns to 1, as
        // comparing the character codes 97 and 66 would give.
        assertEquals(1, StringUtil.compare("a", "B", (short) 4));
        assertEquals("1", FloatChecks.toString(1.0f));
        // The comma group separator is accepted, while trailing letters make the whole parse fail.
        assertEquals(1234.5, FloatChecks.parse("1,234.5"), 0.0);
        try {
            FloatChecks.parse("12abc");
            fail("bad number text must throw");
        } catch (FormatException expected) {
        }
    }

    @Test
    public void boxedValuesConvertToByteUnsignedAndToSByteSigned() {
        // Byte holds 0..255, kept in a Java byte with the same bits; SByte holds -128..127.
        assertEquals((byte) 200, Convert.objectToByte(200));
        assertEquals((byte) -5, Convert.objectToSByte(-5));
        assertEquals((byte) -5, Convert.stringToSByte("-5"));
    }

    @Test
    public void changeTypeToUnsignedCodesUsesTheUnsignedRange() {
        // Code 6 is Byte (0..255) and code 10 is UInt32, which holds no negative value.
        assertEquals((byte) 200, Convert.changeType(200, 6, null));
        try {
            // -1 is below UInt32's range, so changeType must throw OverflowException instead of
            // wrapping.
            Convert.changeType(-1, 10, null);
            fail("-1 must not convert to an unsigned int");
        } catch (com.aspose.slides.exceptions.OverflowException expected) {
        }
    }

    @Test
    public void negativeNumbersInOtherBasesGiveTheirTwosComplementDigits() {
        // Negative values print as their two's complement bits. -1 as 32 bits is ffffffff, and
        // -123 as a 16-bit short is 65536 - 123 = 65413, which is ff85; base 10 keeps the minus
        // sign instead.
        assertEquals("ffffffff", Convert.intToStringWithBase(-1, 16));
        assertEquals("ff85", Convert.shortToStringWithBase((short) -123, 16));
        assertEquals("-1", Convert.intToStringWithBase(-1, 10));
    }

    @Test
    public void dictionaryFollowsDotNetRules() {
        Dictionary<String, Integer> d = new Dictionary<String, Integer>();
        d.addItem("b", 2);
        d.addItem("a", 1);
        try {
            // Unlike a Java map, reading a missing key through the indexer throws instead of
            // returning null.
            d.get_Item("missing");
            fail("get_Item of a missing key must throw");
        } catch (KeyNotFoundException expected) {
        }
        try {
            // addItem refuses an existing key; set_Item, used below, is the way to replace a
            // value.
            d.addItem("a", 3);
            fail("adding a key twice must throw");
        } catch (ArgumentException expected) {
        }
        Integer[] out = new Integer[1];
        assertTrue(d.tryGetValue("b", out));
        assertEquals(Integer.valueOf(2), out[0]);
        // A failed tryGetValue also overwrites the out slot, here with null, so the 2 left by the
        // previous call is gone.
        assertFalse(d.tryGetValue("z", out));
        assertNull(out[0]);
        d.set_Item("b", 20);
        StringBuilder order = new StringBuilder();
        // Enumeration follows insertion order, b then a, and replacing b's value keeps its place,
        // giving "b20a1".
        for (KeyValuePair<String, Integer> pair : d) {
            order.append(pair.getKey()).append(pair.getValue());
        }
        assertEquals("b20a1", order.toString());
        try {
            // Removing an item during the for-each must make the enumerator's next step throw
            // InvalidOperationException.
            for (KeyValuePair<String, Integer> pair : d) {
                d.removeItemByKey(pair.getKey());
            }
            fail("changing a dictionary while enumerating must throw");
        } catch (InvalidOperationException expected) {
        }
    }

    @Test
    public void listIndexersCheckRangeAndRangesUseCounts() {
        List<Integer> list = new List<Integer>();
        for (int i = 0; i < 6; i++) {
            list.addItem(i);
        }
        // The second argument is a count: starting at index 1, two items (1 and 2) are removed,
        // leaving [0, 3, 4, 5].
        list.removeItemRange(1, 2);
        assertEquals("[0, 3, 4, 5]", list.toString());
        // Inserting the list into itself at index 1 adds a copy of its four items there, making 8,
        // with the copy's first item, 0, at index 1.
        list.insertRange(1, list);
        assertEquals(8, list.size());
        assertEquals(Integer.valueOf(0), list.get_Item(1));
        try {
            // Index 8 equals the size and is out of range, so it must raise
            // ArgumentOutOfRangeException.
            list.get_Item(8);
            fail("an index past the end must throw");
        } catch (ArgumentOutOfRangeException expected) {
        }
        assertFalse("lists compare by reference", new List<Integer>().equals(new List<Integer>()));
    }

    @Test
    public void clearingASubListRemovesJustItsItems() {
        List<Integer> list = new List<Integer>(java.util.Arrays.asList(0, 1, 2, 3, 4, 5));
        // subList(1, 3) covers indexes 1 and 2, so clearing it has the same effect as
        // removeItemRange(1, 2) above.
        list.subList(1, 3).clear();
        assertEquals("[0, 3, 4, 5]", list.toString());
    }

    @Test
    public void childOutputThatIsNotRedirectedDoesNotStopTheChild() {
        java.io.PrintStream console = System.out;
        // Console output is swallowed for this test and restored in finally, even if the assertion
        // fails.
        System.setOut(new java.io.PrintStream(java.io.OutputStream.nullOutputStream()));
        try {
            ProcessStartInfo info = new ProcessStartInfo();
            info.setFileName("head");
            // head writes 200000 zero bytes to its standard output, more than a typical pipe
            // buffer holds, so the child could block if that output were left unread. The test
            // needs a system that has head and /dev/zero.
            info.setArguments("-c 200000 /dev/zero");
            // The child must end within 10000 ms for the assertion to pass.
            assertTrue("the child must finish", Process.start(info).waitForExit(10000));
        } finally {
            System.setOut(console);
        }
    }

    @Test
    public void numericRulesMatchDotNet() {
        // The plain round goes to the nearest even value at a tie, so 2.5 becomes 2 and 3.5
        // becomes 4.
        assertEquals(2.0, MathUtil.round(2.5), 0.0);
        assertEquals(4.0, MathUtil.round(3.5), 0.0);
        // With the short option 1, the tie 2.5 goes up to 3 instead, and 1.25 at one digit gives
        // 1.3 rather than 1.2.
        assertEquals(3.0, MathUtil.round(2.5, (short) 1), 0.0);
        assertEquals(1.2, MathUtil.round(1.25, 1), 1e-12);
        assertEquals(1.3, MathUtil.round(1.25, 1, (short) 1), 1e-12);
        // 0.49999999999999994 is the largest double below 0.5. Adding 0.5 to it rounds to 1.0 in
        // double arithmetic, yet the result must still come out as 0.
        assertEquals(0.0, MathUtil.round(0.49999999999999994, (short) 1), 0.0);
        // Conversions to int cut toward zero: 3.9 gives 3 and -3.9 gives -3.
        assertEquals(3, TypeChecker.toInt(3.9f, 13));
        assertEquals(-3, TypeChecker.toInt(-3.9, 14));
        // 300 does not fit in a byte, so only its low 8 bits are kept: 300 - 256 = 44 = 0x2C.
        assertEquals((byte) 0x2C, TypeChecker.toByte(300, 9));
    }

    @Test
    public void datesGuidsAndCalendars() {
        ConvertTarget d = new ConvertTarget(2024, 2, 29, 13, 45, 30);
        // The day of the week uses the .NET numbering, in which Sunday is 0.
        assertEquals(4, d.getDayOfWeek());
        assertEquals(d.getTicks(), ConvertTarget.parse("2024-02-29T13:45:30").getTicks());
        // An OLE date counts days and holds the time as a fraction: 13:45:30 is 49530 seconds, and
        // 49530 / 86400 = 0.5732638889.
        assertEquals(45351.5732638889, d.toOADate(), 1e-9);
        assertEquals("02/29/2024 13:45:30", d.toString());
        Guid g = new Guid("{93AE1883-0942-4AA3-9DB2-9C7C3A0314B1}");
        // Braces are dropped and the hex digits turn lower-case.
        assertEquals("93ae1883-0942-4aa3-9db2-9c7c3a0314b1", g.toString());
        // The first 4-byte group is stored little-endian, so 93AE1883 puts 0x83 at the start of
        // the array; a Guid built back from those bytes must be equal to the original.
        assertEquals((byte) 0x83, g.toByteArray()[0]);
        assertEquals(g, new Guid(g.toByteArray()));
        HebrewCalendar hebrew = new HebrewCalendar();
        ConvertTarget roshHashana = new ConvertTarget(2024, 10, 3);
        assertEquals(5785, hebrew.getYear(roshHashana));
        assertEquals(1, hebrew.getMonth(roshHashana));
        assertEquals(1, hebrew.getDayOfMonth(roshHashana));
    }

    @Test
    public void memoryStreamGrowsSeeksAndTruncates() {
        MemoryStream ms = new MemoryStream();
        ms.write(new byte[] {1, 2, 3, 4}, 0, 4);
        // Setting the position past the end is allowed; the next write fills the gap at 4 and 5
        // with zeros, making the length 7.
        ms.setPosition(6);
        ms.writeByte((byte) 9);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 0, 0, 9}, ms.toArray());
        // Origin 2 counts from the end, so 7 - 6 = 1, and seek returns that new position.
        assertEquals(1, ms.seek(-6, 2));
        byte[] two = new byte[2];
        assertEquals(2, ms.read(two, 0, 2));
        assertArrayEquals(new byte[] {2, 3}, two);
        // After the read the position is 3; cutting the length to 2 pulls it back to 2, so the
        // next readByte finds the end and returns -1.
        ms.setLength(2);
        assertEquals(2, ms.getPosition());
        assertEquals(-1, ms.readByte());
        // The false argument makes the stream refuse writes over its fixed 2-byte buffer.
        MemoryStream fixed = new MemoryStream(new byte[2], false);
        try {
            fixed.writeByte((byte) 1);
            fail("a read-only stream must refuse writes");
        } catch (com.aspose.slides.exceptions.NotSupportedException expected) {
        }
    }

    private static byte[] readAll(ImageStream in) {
        MemoryStream out = new MemoryStream();
        byte[] buffer = new byte[100];
        int n;
        // Reads in 100-byte chunks until read returns 0 or less, which marks the end.
        while ((n = in.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toArray();
    }

    @Test
    public void compressedStreamsRoundTripAndInteroperate() throws java.io.IOException {
        byte[] data = new byte[5000];
        for (int i = 0; i < data.length; i++) {
            // A 7-step cycle with a slowly rising offset makes the data repetitive enough to
            // compress, yet not constant.
            data[i] = (byte) (i % 7 * 31 + i / 100);
        }
        MemoryStream zlib = new MemoryStream();
        GzipStream writer = new CompressionStream(zlib, 0, true);
        writer.write(data, 0, data.length);
        writer.close();
        // 0x78 is the usual first byte of a zlib header (deflate with a 32 KB window), so the
        // output is wrapped zlib and not raw deflate.
        assertEquals(0x78, zlib.toArray()[0] & 0xFF);
        // The JDK's Inflater expects a zlib header by default, so it checks the bytes
        // independently of the library.
        java.util.zip.Inflater check = new java.util.zip.Inflater();
        check.setInput(zlib.toArray());
        byte[] inflated = new byte[data.length];
        try {
            assertEquals(data.length, check.inflate(inflated));
        } catch (java.util.zip.DataFormatException e) {
            fail(e.getMessage());
        }
        assertArrayEquals(data, inflated);
        // The same class, built with 1 and no third argument, expands the bytes again.
        assertArrayEquals(data, readAll(new CompressionStream(new MemoryStream(zlib.toArray()), 1)));

        MemoryStream gz = new MemoryStream();
        GZipStream gzWriter = new GZipStream(gz, 0, true);
        gzWriter.write(data, 0, data.length);
        gzWriter.close();
        // The library's gzip output must be readable by the JDK's GZIPInputStream.
        java.util.zip.GZIPInputStream javaIn = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(gz.toArray()));
        java.io.ByteArrayOutputStream javaOut = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[512];
        int n;
        while ((n = javaIn.read(buf)) > 0) {
            javaOut.write(buf, 0, n);
        }
        assertArrayEquals(data, javaOut.toByteArray());

        java.io.ByteArrayOutputStream javaGz = new java.io.ByteArrayOutputStream();
        java.util.zip.GZIPOutputStream javaGzOut = new java.util.zip.GZIPOutputStream(javaGz);
        javaGzOut.write(data);
        javaGzOut.close();
        // In the other direction, the JDK's gzip output must be readable by GZipStream.
        assertArrayEquals(data, readAll(new GZipStream(new MemoryStream(javaGz.toByteArray()), 1)));
    }

    @Test
    public void zlibDataAndGifLzwCodesRoundTrip() {
        final byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((i * 7) % 13 + (i / 300));
        }
        // Deflater writes zlib-wrapped data by default, and that is what ZlibDecompressor is
        // given.
        java.util.zip.Deflater javaDeflater = new java.util.zip.Deflater();
        javaDeflater.setInput(data);
        javaDeflater.finish();
        byte[] packed = new byte[8000];
        // An 8000-byte buffer is larger than the deflate output of 3000 bytes can reach, so one
        // deflate call returns everything.
        final int packedLength = javaDeflater.deflate(packed);
        final byte[] zlibBytes = java.util.Arrays.copyOf(packed, packedLength);
        ZlibDecompressor decompressor = new ZlibDecompressor(new com.aspose.slides.internal.io.StreamSource() {
            public StreamContainer open() {
                return new StreamContainer(new MemoryStream(zlibBytes));
            }
        }, true);
        byte[] out = new byte[data.length];
        // The output buffer is exactly the data's length, so success with equal bytes shows
        // nothing was lost or added.
        OperationResult result = decompressor.decompress(out, 0, out.length);
        assertTrue(result.success);
        assertArrayEquals(data, out);

        final MemoryStream gif = new MemoryStream();
        LzwEncoder encoder = new LzwEncoder(new com.aspose.slides.internal.io.ByteSink() {
            public void write(byte[] bytes, int length) {
                gif.write(bytes, 0, length);
            }

            public void finish(int lastCode) {
            }
        }, 4);
        byte[] pixels = new byte[2000];
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel is masked to 0x0F so that it fits the 4-bit size given to both the
            // encoder and the reader.
            pixels[i] = (byte) ((i / 3 + i % 5) & 0x0F);
        }
        encoder.encode(pixels, 0, pixels.length);
        encoder.finish();
        BitReader reader = new BitReader(new StreamContainer(new MemoryStream(gif.toArray())), 4);
        // The buffer has 10 spare bytes, so a lzw.value of 2000 shows that decoding stops at the
        // real pixel count.
        byte[] decoded = new byte[pixels.length + 10];
        OperationResult lzw = reader.decode(decoded, 0, decoded.length);
        assertTrue(lzw.success);
        assertEquals(pixels.length, lzw.value);
        assertArrayEquals(pixels, java.util.Arrays.copyOf(decoded, pixels.length));
    }

    @Test
    public void xmlDocumentIsWalkedAndHtmlIsEscapedByElementRules() {
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<b><a><b x='1'>t</b></a><c/><b/></b>");
        // The navigator walks the tree from the root in document order and stops at each element
        // named b, the root included. The root, the b inside a and the empty b at the end make 3.
        ElementNavigator it = new ElementNavigator(new DocumentNavigator(doc.getFirstChild()), "b");
        int n = 0;
        while (it.moveNext()) {
            n++;
        }
        assertEquals(3, n);

        final StringBuilder out = new StringBuilder();
        HtmlWriter w = new HtmlWriter(new com.aspose.slides.internal.io.TextWriter() {
            public void write(char[] buffer, int offset, int count) {
                out.append(buffer, offset, count);
            }
        }, new WriterSettings());
        w.writeStartElement("", "p", "");
        w.writeStartAttribute("", "title", "");
        // In an attribute value, the quote and the ampersand are escaped.
        w.writeString("a\"b&c");
        w.writeEndAttribute();
        w.startElementContent();
        // In text, < and & are escaped, but the non-ASCII é is left as it is.
        w.writeString("1 < 2 & é");
        w.writeStartElement("", "input", "");
        // An attribute whose value equals its name, such as checked, is written as the bare name.
        w.writeStartAttribute("", "checked", "");
        w.writeString("checked");
        w.writeEndAttribute();
        w.writeStartAttribute("", "src", "");
        // src holds a URL, so é is written as its UTF-8 bytes percent-encoded (%C3%A9), while the
        // space stays.
        w.writeString("x y/é");
        w.writeEndAttribute();
        w.startElementContent();
        // input is an empty HTML element, so no end tag is written for it.
        w.writeEndElement("", "input", "");
        w.writeStartElement("", "script", "");
        w.startElementContent();
        // Script content is raw text and is not escaped, so "a < b" stays as written.
        w.writeString("if (a < b) {}");
        w.writeEndElement("", "script", "");
        w.writeEndElement("", "p", "");
        // flush pushes any buffered text to the TextWriter before the result is read.
        w.flush();
        assertEquals("<p title=\"a&quot;b&amp;c\">1 &lt; 2 &amp; \u00e9<input checked src=\"x y/%C3%A9\">"
                + "<script>if (a < b) {}</script></p>", out.toString());
    }

    @Test
    public void xmlTextWriterIndentsADocumentAndDeclaresNamespaces() {
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<r xmlns='urn:a'><c k='1&amp;2'/><d>t</d></r>");
        final StringBuilder out = new StringBuilder();
        XmlTextWriter w = new XmlTextWriter(new com.aspose.slides.internal.io.TextWriter() {
            public void write(char[] buffer, int offset, int count) {
                out.append(buffer, offset, count);
            }
        }, com.aspose.slides.internal.textencoding.Encoding.getUtf8());
        // Formatting 1 turns indenting on, and indentation 1 gives one space per level, as the
        // expected text shows.
        w.setFormatting(1);
        w.setIndentation(1);
        // Passing true adds standalone="yes" to the declaration.
        w.writeStartDocument(true);
        doc.writeTo(w);
        w.close();
        // Empty elements are written with a space before "/>", and the &amp; read from the source
        // is escaped again on output.
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>\n<r xmlns=\"urn:a\">\n <c k=\"1&amp;2\" />"
                + "\n <d>t</d>\n</r>", out.toString());
    }

    @Test
    public void schemaDurationsAndNamespaceScopesFollowXmlRules() {
        com.aspose.slides.ms.System.StructValue[] d = { null };
        // A null result means the parse succeeded; the duration is negative, 26 hours and half a
        // second.
        assertNull(com.aspose.slides.ms.System.Xml.XmlConvert.tryToStructValue("-P1DT2H0.5S", d));
        // A tick is 100 ns, so a second is 10,000,000 ticks; 26 h is 93600 s, and the value is
        // -(93600 * 10^7 + 5 * 10^6).
        assertEquals(-(24 * 3600 + 2 * 3600) * 10000000L - 5000000L, d[0].getTicks());
        // A T with no time part after it is invalid, and the failure comes back as a
        // FormatException object rather than being thrown.
        assertTrue(com.aspose.slides.ms.System.Xml.XmlConvert.tryToStructValue("P1YT", d) instanceof FormatException);

        com.aspose.slides.ms.System.Xml.NamespaceManager ns =
                new com.aspose.slides.ms.System.Xml.NamespaceManager(new com.aspose.slides.ms.System.Xml.NameTable());
        ns.addNamespace("a", "urn:one");
        ns.pushScope();
        // The inner scope rebinds a and hides urn:one, so lookupPrefix finds no prefix for urn:one
        // while that scope is open.
        ns.addNamespace("a", "urn:two");
        ns.addNamespace("", "urn:def");
        assertEquals("urn:two", ns.lookupNamespace("a"));
        assertNull(ns.lookupPrefix("urn:one"));
        // popScope returns true when it removes a scope, which brings back the outer binding of a
        // and drops the default namespace added inside.
        assertTrue(ns.popScope());
        assertEquals("urn:one", ns.lookupNamespace("a"));
        assertEquals("", ns.lookupNamespace(""));
        // Only one scope was pushed, so a second pop has nothing to remove and returns false.
        assertFalse(ns.popScope());
    }
}
