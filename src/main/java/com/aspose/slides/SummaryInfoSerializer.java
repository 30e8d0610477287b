package com.aspose.slides;

import com.aspose.slides.internal.images.PropertyItem;
import com.aspose.slides.internal.images.PropertySet;
import com.aspose.slides.internal.images.PropertyValue;
import com.aspose.slides.ms.System.ConvertTarget;

/**
 * Writes the document properties into the property sets of a compound file's SummaryInformation
 * and DocumentSummaryInformation streams. The property ids are those the property set format
 * gives the two streams; PptHelper.readProperties reads the same ids.
 */
final class SummaryInfoSerializer
{
    // SummaryInformation
    static final long TITLE = 2;
    static final long SUBJECT = 3;
    static final long AUTHOR = 4;
    static final long KEYWORDS = 5;
    static final long COMMENTS = 6;
    static final long LAST_AUTHOR = 8;
    static final long REVISION_NUMBER = 9;
    static final long LAST_PRINTED = 11;
    static final long CREATED = 12;
    static final long LAST_SAVED = 13;
    static final long APPLICATION_NAME = 18;
    // DocumentSummaryInformation
    static final long CATEGORY = 2;
    static final long CONTENT_TYPE = 26;
    static final long CONTENT_STATUS = 27;

    /** The code page property, and the code page of UTF-16 strings. */
    private static final long CODE_PAGE = 1;
    private static final int UNICODE_CODE_PAGE = 1200;
    private static final int VT_LPSTR = 30;
    private static final int VT_LPWSTR = 31;
    private static final int VT_FILETIME = 64;
    /** Ticks (100 ns since year 1) of 1601-01-01, where FILETIME counts from. */
    private static final long FILETIME_EPOCH_TICKS = 504911232000000000L;

    private SummaryInfoSerializer()
    {
    }

    /**
     * Sets the properties in the property sets the file has and gives each set's stream bytes
     * (summaryInformation[0], documentSummaryInformation[0]); a set the file lacks gives null.
     */
    static void serialize(DocumentProperties properties, SummaryPropertySets sets, byte[][] summaryInformation,
            byte[][] documentSummaryInformation)
    {
        PropertySet summary = sets.getSummaryInformation();
        if (summary != null)
        {
            setString(summary, TITLE, properties.getTitle());
            setString(summary, SUBJECT, properties.getSubject());
            setString(summary, AUTHOR, properties.getAuthor());
            setString(summary, KEYWORDS, properties.getKeywords());
            setString(summary, COMMENTS, properties.getComments());
            setString(summary, LAST_AUTHOR, properties.getLastSavedBy());
            setString(summary, REVISION_NUMBER, Integer.toString(properties.getRevisionNumber()));
            setString(summary, APPLICATION_NAME, properties.getNameOfApplication());
            setTime(summary, LAST_PRINTED, properties.getLastPrintedInternal());
            setTime(summary, CREATED, properties.getCreatedTimeInternal());
            setTime(summary, LAST_SAVED, properties.getLastSavedTimeInternal());
            summaryInformation[0] = summary.toBytes();
        }
        PropertySet documentSummary = sets.getDocumentSummaryInformation();
        if (documentSummary != null)
        {
            setString(documentSummary, CATEGORY, properties.getCategory());
            setString(documentSummary, CONTENT_TYPE, properties.getContentType());
            setString(documentSummary, CONTENT_STATUS, properties.getContentStatus());
            documentSummaryInformation[0] = documentSummary.toBytes();
        }
    }

    /**
     * A string property in the set's code page (UTF-16 as VT_LPWSTR, counted in characters;
     * else VT_LPSTR, counted in bytes), null-terminated and padded to 4 bytes; an empty string
     * removes the property.
     */
    private static void setString(PropertySet set, long id, String value)
    {
        if (value == null || value.length() == 0)
        {
            set.getEntries().removeItemByKey(id);
            return;
        }
        int codePage = codePageOf(set);
        byte[] text;
        int type;
        long count;
        if (codePage == UNICODE_CODE_PAGE)
        {
            type = VT_LPWSTR;
            text = (value + "\0").getBytes(java.nio.charset.StandardCharsets.UTF_16LE);
            count = value.length() + 1;
        }
        else
        {
            type = VT_LPSTR;
            text = com.aspose.slides.internal.util.CharFactory.fromCodePoint(codePage).getBytes(value + "\0");
            count = text.length;
        }
        byte[] data = new byte[8 + (text.length + 3) / 4 * 4];
        writeUInt32(data, 0, type);
        writeUInt32(data, 4, count);
        System.arraycopy(text, 0, data, 8, text.length);
        set.getEntries().set_Item(id, new PropertyValue(data));
    }

    /** A time as VT_FILETIME (UTC); the unset time (the minimum) removes the property. */
    private static void setTime(PropertySet set, long id, ConvertTarget value)
    {
        if (value == null || ConvertTarget.areEqual(value, ConvertTarget.MIN_VALUE))
        {
            set.getEntries().removeItemByKey(id);
            return;
        }
        ConvertTarget utc = value.getKind() == ConvertTarget.KIND_UTC ? value : value.toUniversalTime();
        long fileTime = utc.getTicks() - FILETIME_EPOCH_TICKS;
        byte[] data = new byte[12];
        writeUInt32(data, 0, VT_FILETIME);
        writeUInt32(data, 4, fileTime);
        writeUInt32(data, 8, fileTime >>> 32);
        set.getEntries().set_Item(id, new PropertyValue(data));
    }

    /** The set's code page (its property 1, a VT_I2), or 1252 when it gives none. */
    private static int codePageOf(PropertySet set)
    {
        PropertyItem[] item = { null };
        short[] codePage = { 0 };
        if (set.getEntries().tryGetValue(CODE_PAGE, item) && item[0] instanceof PropertyValue
            && ((PropertyValue) item[0]).getShort(codePage))
        {
            return codePage[0] & 0xFFFF;
        }
        return 1252;
    }

    private static void writeUInt32(byte[] data, int offset, long value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }
}
