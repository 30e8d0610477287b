/*
 * Models a manifest file-entry element: full path, media type, an optional size and preferred view
 * mode, and at most one encryption-data child. reset sets size to 4294967295, the largest unsigned
 * 32-bit value, and writeContent treats that as unset and leaves the attribute out. Reading walks
 * the attributes, then hands an encryption-data child to EncryptionData's parser constructor and
 * skips all other children. The adder delegate from initDelegates creates the encryption data
 * through addEncryptionData, which throws if one already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class FileEntry extends ElementBase
{
    private String mediaType;
    private String fullPath;
    private long size;
    private String preferredViewMode;
    private EncryptionData encryptionData;
    /**
     * Index 0 is the child element name and 1 to 4 are attribute names. The switches in
     * readAttributes and readContent depend on this order.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable(new String[] { "encryption-data", 
        "manifest:full-path", "manifest:size", "manifest:media-type", "manifest:preferred-view-mode" });

    /**
     * Creates the single child on demand. A later call, or one after readContent stored a child,
     * throws.
     */
    private EncryptionData addEncryptionData()
    {
        if (encryptionData != null)
        {
            throw new Exception("Only one <encryption_data> element can be added.");
        }

        encryptionData = new EncryptionData();
        return encryptionData;
    }

    private void readAttributes(XmlReader parser)
    {
        while (parser.moveToNextAttribute())
        {
            if ("xmlns".equals(parser.getPrefix()))
            {
                continue;
            }

            boolean match = true;
            switch (ATTRIBUTE_NAMES.indexOf(parser.getName()))
            {
                case 1:
                    fullPath = parser.getValue();
                    break;
                case 2:
                    // The mask keeps only the low 32 bits as a non-negative long, so a value above
                    // the signed int range, such as 3000000000, stays positive. A parsed
                    // 4294967295 equals the unset marker and is not written back.
                    size = (XmlConvert.toUInt32(parser.getValue()) & 0xFFFFFFFFL);
                    break;
                case 3:
                    mediaType = parser.getValue();
                    break;
                case 4:
                    preferredViewMode = parser.getValue();
                    break;
                default:
                    match = false;
                    break;
            }

            // Retry with the attribute name as resolved by the base class.
            if (!match)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(parser)))
                {
                    case 1:
                        fullPath = parser.getValue();
                        break;
                    case 2:
                        size = (XmlConvert.toUInt32(parser.getValue()) & 0xFFFFFFFFL);
                        break;
                    case 3:
                        mediaType = parser.getValue();
                        break;
                    case 4:
                        preferredViewMode = parser.getValue();
                }
            }
        }
        // Returns the reader to the element for the isEmptyElement check that follows in
        // readContent.
        parser.moveToElement();
    }

    public FileEntry()
    {
        initialize();
    }

    public FileEntry(XmlReader parser)
    {
        load(parser);
    }

    @Override
    protected void reset()
    {
        // Marks size as unset. Any value whose low 32 bits differ from 4294967295 is written as
        // manifest:size.
        size = 4294967295L;
    }

    @Override
    protected void initDelegates()
    {
        // create routes through addEncryptionData on this instance, so callers that use the
        // delegate are held to the one-child rule.
        encryptionDataAdder = new EncryptionData.EncryptionDataAdder()
        {
            @Override
            public EncryptionData create()
            {
                return FileEntry.this.addEncryptionData();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.AddEncryptionDataInternal()";
            }
        };
        encryptionDataSetter = new EncryptionData.EncryptionDataSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.SetEncryptionDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData)";
            }
        };
    }

    /**
     * Nothing to create: encryptionData stays null until it is read or added, and writeContent
     * checks for that.
     */
    @Override
    protected void createChildren() {}

    @Override
    protected void readContent(XmlReader parser)
    {
        String toElement = parser.getLocalName();

        readAttributes(parser);

        if (parser.isEmptyElement()) {
            return;
        }

        boolean read = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while ((read && !parser.isEof()) || parser.read())
        {
            if ((parser.getNodeType() == 15) && (StringExtensions.namesEqual(parser.getLocalName(), 
                toElement))) {
                break;
            }

            read = false;

            if (parser.getNodeType() != 1)
            {
                continue;
            }

            // Only encryption-data is kept. A repeated one replaces the previous object without
            // the check in addEncryptionData.
            switch (ATTRIBUTE_NAMES.indexOf(parser.getLocalName()))
            {
                case 0:
                    encryptionData = new EncryptionData(parser);
                    break;
                default:
                    parser.skip();
                    read = true;
            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("manifest:full-path", fullPath);

        // Only the low 32 bits are compared, so a size such as 0x1FFFFFFFF set through setSize is
        // also left out, while any other value is written in full by XmlConvert.toString.
        if ((size & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeAttribute("manifest:size", XmlConvert.toString(size));
        }

        writer.writeAttribute("manifest:media-type", mediaType);

        // Full path and media type above are written unconditionally, but the view mode only when
        // it holds a value.
        if (preferredViewMode != null) {
            writer.writeAttribute("manifest:preferred-view-mode", preferredViewMode);
        }

        if (encryptionData != null) {
            // The child comes after all attributes, so every attribute is already in the start
            // tag.
            encryptionData.writeContent("manifest", writer, "encryption-data");
        }

        writer.writeEndElement();
    }

    public final EncryptionData getEncryptionData() {
        return encryptionData;
    }

    public final void setMediaType(String value)
    {
        mediaType = value;
    }

    public final void setFullPath(String value)
    {
        fullPath = value;
    }

    /**
     * No range check is made: values beyond 32 bits are stored as given, and writeContent tests
     * only their low 32 bits against the unset marker.
     */
    public final void setSize(long value) {
        size = value;
    }
    public final EncryptionData.EncryptionDataAdder getEncryptionDataAdder() {
        return encryptionDataAdder;
    }
    public final String getFullPath() {
        return fullPath;
    }
    public final long getSize() {
        return size;
    }
    private EncryptionData.EncryptionDataSetter encryptionDataSetter;

    private EncryptionData.EncryptionDataAdder encryptionDataAdder;
    /**
     * Abstract delegate whose create must return a FileEntry; FileEntrySetter below instead passes
     * one to apply.
     */
    public static abstract class FileEntryAdder extends Delegate
    {
        public abstract FileEntry create();
    }

    public static abstract class FileEntrySetter extends Delegate
    {
        public abstract void apply(FileEntry fileEntry);
    }
}
