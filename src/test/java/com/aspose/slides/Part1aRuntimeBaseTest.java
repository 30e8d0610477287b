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
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import org.junit.Test;

/** The .NET runtime rules of part 1 (base types, collections, text, XML reading, dates). */
public class Part1aRuntimeBaseTest {

    @Test
    public void compositeFormattingFillsPlaceholders() {
        assertEquals("value of index = 5 is out of range 0..3",
                StringUtil.format("value of index = {0} is out of range 0..{1}", 5, 3));
        assertEquals("{x} 0A|  7|ff ", StringUtil.format("{{x}} {0:X2}|{1,3}|{2,-3:x}", 10, 7, 255));
        assertEquals("1.50 True 2", StringUtil.format("{0:F2} {1} {2}", 1.5, true, 2.0));
        try {
            StringUtil.format("{1}", "only one");
            fail("a missing argument must throw");
        } catch (FormatException expected) {
        }
    }

    @Test
    public void stringHelpersUseDotNetArguments() {
        assertEquals("cde", StringUtil.substring("abcdef", 2, 3));
        assertEquals("a,b", StringUtil.concat("a", ',', null, "b"));
        assertArrayEquals(new String[] {"a", "b"}, StringUtil.split("a,,b", new String[] {","}, StringUtil.REMOVE_EMPTY_ENTRIES));
        assertEquals("1E-05", StringUtil.doubleToString(0.00001));
        assertEquals("1", FloatChecks.toString(1.0f));
        assertEquals(1234.5, FloatChecks.parse("1,234.5"), 0.0);
        try {
            FloatChecks.parse("12abc");
            fail("bad number text must throw");
        } catch (FormatException expected) {
        }
    }

    @Test
    public void dictionaryFollowsDotNetRules() {
        Dictionary<String, Integer> d = new Dictionary<String, Integer>();
        d.addItem("b", 2);
        d.addItem("a", 1);
        try {
            d.get_Item("missing");
            fail("get_Item of a missing key must throw");
        } catch (KeyNotFoundException expected) {
        }
        try {
            d.addItem("a", 3);
            fail("adding a key twice must throw");
        } catch (ArgumentException expected) {
        }
        Integer[] out = new Integer[1];
        assertTrue(d.tryGetValue("b", out));
        assertEquals(Integer.valueOf(2), out[0]);
        assertFalse(d.tryGetValue("z", out));
        assertNull(out[0]);
        d.set_Item("b", 20);
        StringBuilder order = new StringBuilder();
        for (KeyValuePair<String, Integer> pair : d) {
            order.append(pair.getKey()).append(pair.getValue());
        }
        assertEquals("b20a1", order.toString());
        try {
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
        list.removeRange(1, 2);
        assertEquals("[0, 3, 4, 5]", list.toString());
        list.insertRange(1, list);
        assertEquals(8, list.size());
        assertEquals(Integer.valueOf(0), list.get_Item(1));
        try {
            list.get_Item(8);
            fail("an index past the end must throw");
        } catch (ArgumentOutOfRangeException expected) {
        }
        assertFalse("lists compare by reference", new List<Integer>().equals(new List<Integer>()));
    }

    @Test
    public void xmlReaderWalksNodesTheDotNetWay() {
        String xml = "<?xml version=\"1.0\"?>\r\n<p:sld xmlns:p=\"urn:p\" name=\"a &amp; b\">"
                + "<p:empty val=\"1\"/><p:text>x &lt; y</p:text><skip><deep/></skip><last/></p:sld>";
        XmlReader r = new XmlReader(xml);
        assertTrue(r.read());
        assertEquals(XmlReader.XML_DECLARATION, r.getNodeType());
        r.moveToContent();
        assertEquals("sld", r.getLocalName());
        assertEquals("p:sld", r.getName());
        assertEquals("urn:p", r.getNamespaceURI());
        assertEquals("a & b", r.getAttribute("name"));
        assertTrue(r.moveToNextAttribute());
        assertEquals("xmlns", r.getPrefix());
        assertTrue(r.moveToNextAttribute());
        assertEquals("a & b", r.getValue());
        assertTrue(r.moveToElement());
        assertTrue(r.read());
        assertTrue(r.isEmptyElement());
        assertEquals("1", r.getAttribute("val"));
        assertTrue(r.read());
        assertEquals("text", r.getLocalName());
        assertEquals("x < y", r.readElementText());
        assertEquals("skip", r.getLocalName());
        r.skip();
        assertEquals("last", r.getLocalName());
        assertTrue(r.read());
        assertEquals(XmlReader.END_ELEMENT, r.getNodeType());
        assertFalse(r.read());
        assertTrue(r.isEof());
    }

    @Test
    public void xmlConvertUsesSchemaText() {
        assertTrue(XmlConvert.toBoolean(" 1 "));
        assertEquals(Double.NEGATIVE_INFINITY, XmlConvert.toDouble("-INF"), 0.0);
        assertEquals("INF", XmlConvert.toString(Double.POSITIVE_INFINITY));
        assertEquals(4294967295L, XmlConvert.toUInt32("4294967295"));
        try {
            XmlConvert.toInt32("2147483648");
            fail("an Int32 overflow must throw");
        } catch (com.aspose.slides.exceptions.OverflowException expected) {
        }
    }

    @Test
    public void numericRulesMatchDotNet() {
        assertEquals(2.0, MathUtil.round(2.5), 0.0);
        assertEquals(4.0, MathUtil.round(3.5), 0.0);
        assertEquals(3.0, MathUtil.round(2.5, (short) 1), 0.0);
        assertEquals(2.34, MathUtil.round(2.345, 2), 1e-12);
        assertEquals(3, TypeChecker.toInt(3.9f, 13));
        assertEquals(-3, TypeChecker.toInt(-3.9, 14));
        assertEquals((byte) 0x2C, TypeChecker.toByte(300, 9));
    }

    @Test
    public void datesGuidsAndCalendars() {
        ConvertTarget d = new ConvertTarget(2024, 2, 29, 13, 45, 30);
        assertEquals(4, d.getDayOfWeek());
        assertEquals(d.getTicks(), ConvertTarget.parse("2024-02-29T13:45:30").getTicks());
        assertEquals(45351.5732638889, d.toOADate(), 1e-9);
        assertEquals("02/29/2024 13:45:30", d.toString());
        Guid g = new Guid("{93AE1883-0942-4AA3-9DB2-9C7C3A0314B1}");
        assertEquals("93ae1883-0942-4aa3-9db2-9c7c3a0314b1", g.toString());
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
        ms.setPosition(6);
        ms.writeByte((byte) 9);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 0, 0, 9}, ms.toArray());
        assertEquals(1, ms.seek(-6, 2));
        byte[] two = new byte[2];
        assertEquals(2, ms.read(two, 0, 2));
        assertArrayEquals(new byte[] {2, 3}, two);
        ms.setLength(2);
        assertEquals(2, ms.getPosition());
        assertEquals(-1, ms.readByte());
        MemoryStream fixed = new MemoryStream(new byte[2], false);
        try {
            fixed.writeByte((byte) 1);
            fail("a read-only stream must refuse writes");
        } catch (com.aspose.slides.exceptions.NotSupportedException expected) {
        }
    }
}
