package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.mk.amq;
import com.aspose.slides.internal.mk.amr;
import com.aspose.slides.internal.mk.interface_;
import com.aspose.slides.internal.ml.n;
import com.aspose.slides.ms.System.Xml.cd;

import java.io.StringWriter;

import org.junit.Test;

/** ODF list elements read and written back (h1, part 1). */
public class Part1h1Test {
    private static final String TEXT_NS = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
    private static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

    /** A reader standing on the first element of the XML. */
    private static cd readerAt(String xml) {
        cd reader = new cd(xml);
        while (reader.aI_() && reader.else__2() != 1) {
        }
        return reader;
    }

    @Test
    public void listItemKeepsNumberAndChildrenInOrderAndSkipsUnknownElements() {
        String xml = "<text:list-item xmlns:text=\"" + TEXT_NS + "\" text:start-value=\"3\">"
                + "<text:p text:style-name=\"P1\">One &amp; <text:span>two</text:span></text:p>"
                + "<text:unknown><text:p>lost</text:p></text:unknown>"
                + "<text:list><text:list-item><text:p/></text:list-item></text:list>"
                + "<text:number>3.</text:number>"
                + "</text:list-item>";
        amq item = new amq(readerAt(xml));

        interface_[] children = item.new__2();
        assertEquals(2, children.length);
        assertEquals("p", children[0].do__4());
        assertEquals("list", children[1].do__4());

        StringWriter out = new StringWriter();
        n writer = new n(out);
        item.do__12("text", writer, "list-item");
        writer.flush();
        // The number goes before the children wherever it stood; the unknown element is gone.
        assertEquals("<text:list-item text:start-value=\"3\"><text:number>3.</text:number>"
                + "<text:p text:style-name=\"P1\">One &amp; <text:span>two</text:span></text:p>"
                + "<text:list><text:list-item><text:p /></text:list-item></text:list></text:list-item>",
                out.toString());
    }

    @Test
    public void bulletLevelReadsAttributesUnderAnyPrefixAndWritesOdfPrefixes() {
        String xml = "<t:list-level-style-bullet xmlns:t=\"" + TEXT_NS + "\" xmlns:s=\"" + STYLE_NS + "\""
                + " t:level=\"2\" t:bullet-char=\"\u2022\" s:num-suffix=\")\">"
                + "<s:list-level-properties s:list-level-position-and-space-mode=\"label-alignment\"/>"
                + "</t:list-level-style-bullet>";
        amr level = new amr(readerAt(xml));

        assertEquals(2L, level.try__3());
        assertEquals('\u2022', level.byte__3());

        StringWriter out = new StringWriter();
        n writer = new n(out);
        level.do__12("text", writer, "list-level-style-bullet");
        writer.flush();
        assertEquals("<text:list-level-style-bullet text:level=\"2\" text:bullet-char=\"\u2022\" style:num-suffix=\")\">"
                + "<style:list-level-properties style:list-level-position-and-space-mode=\"label-alignment\" />"
                + "</text:list-level-style-bullet>", out.toString());
    }
}
