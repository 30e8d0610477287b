/*
 * Holds one database row-number field element that is read from XML and written back to it. It
 * keeps six attributes (table name, table type, database name, number format, letter sync and a
 * numeric value) and mixed content in document order as named items. Each item is either a
 * connection-resource child parsed into an HrefElement or a run of text. readContent collects the
 * attributes through readAttributes, then walks child nodes up to the matching end tag.
 * writeContent writes only the attributes that are set, then replays the items. The reset
 * sentinels decide which attributes count as set, and contentItems must exist before reading,
 * writing or the factory path.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DatabaseRowNumberElement extends ElementBase {
    /**
     * Indexes used by every switch below: 0 and 7 name content items, 1 to 6 name attributes.
     */
    private static final FormatNameTable elementIndex = new FormatNameTable("connection-resource", "text:table-name", "text:table-type", "text:database-name", "style:num-format", "style:num-letter-sync", "text:value", "_TEXT");

    /**
     * Reached through elementFactory and accepts only the connection-resource and _TEXT names. It
     * appends a fresh empty item to contentItems and returns it; any other name throws.
     */
    private ColorChoice createChildElement(String name) {
        ColorChoice tmp;
        switch (elementIndex.indexOf(name)) {
            case 0: {
                tmp = new ColorChoice("connection-resource", new HrefElement());
                break;
            }
            case 7: {
                tmp = new ColorChoice("_TEXT", StringUtil.empty);
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }
        contentItems.addItem(tmp);
        return tmp;
    }

    /**
     * Skips xmlns declarations. Every other attribute is matched first by its name as written and,
     * only if that fails, by getQualifiedName(reader). Unmatched attributes are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean processed = false;
            switch (elementIndex.indexOf(reader.getName())) {
                case 1: {
                    tableName = reader.getValue();
                    processed = true;
                    break;
                }
                case 2: {
                    tableType = TableTypeConverter.parse(reader.getValue());
                    processed = true;
                    break;
                }
                case 3: {
                    databaseName = reader.getValue();
                    processed = true;
                    break;
                }
                case 4: {
                    numFormat = reader.getValue();
                    processed = true;
                    break;
                }
                case 5: {
                    letterSync = parseTriState(reader.getValue());
                    processed = true;
                    break;
                }
                case 6: {
                    // The mask keeps only the low 32 bits, so a negative int result such as -1
                    // would become 4294967295, inside the unsigned range 0 to 4294967295.
                    value = XmlConvert.parseUInt32(reader.getValue()) & 4294967295L;
                    processed = true;
                    break;
                }
            }
            if (!processed) {
                switch (elementIndex.indexOf(getQualifiedName(reader))) {
                    case 1: {
                        tableName = reader.getValue();
                        break;
                    }
                    case 2: {
                        tableType = TableTypeConverter.parse(reader.getValue());
                        break;
                    }
                    case 3: {
                        databaseName = reader.getValue();
                        break;
                    }
                    case 4: {
                        numFormat = reader.getValue();
                        break;
                    }
                    case 5: {
                        letterSync = parseTriState(reader.getValue());
                        break;
                    }
                    case 6: {
                        value = XmlConvert.parseUInt32(reader.getValue()) & 4294967295L;
                        break;
                    }
                }
            }
        }
        // Moves the reader back to the element before readContent tests isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // These three values are the "unset" markers: 0 for table type, -1 for letter sync and
        // 4294967295 for value. writeContent compares against exactly these values to leave the
        // attributes out.
        tableType = 0;
        letterSync = -1;
        value = 4294967295L;
        contentItems = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so reading stops after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean firstRead = false;
        // If skip() reached the end of input, read() returns false and the loop ends.
        while (firstRead && !reader.isEof() || reader.read()) {
            firstRead = false;
            if (reader.getNodeType() == 1) {
                // Only connection-resource children are kept; every other child element is skipped
                // together with its subtree.
                switch (elementIndex.indexOf(reader.getLocalName())) {
                    case 0: {
                        HrefElement item = new HrefElement(reader);
                        contentItems.addItem(new ColorChoice("connection-resource", item));
                        break;
                    }
                    default: {
                        reader.skip();
                        firstRead = true;
                    }
                }
                continue;
            }
            // Each text node becomes its own _TEXT item, which keeps it in order relative to the
            // connection-resource items.
            if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                String text = reader.getValue();
                contentItems.addItem(new ColorChoice("_TEXT", text));
                continue;
            }
            // Stops at the end tag whose local name equals the one saved on entry.
            if (reader.getNodeType() == 15 && StringUtil.isEqual(reader.getLocalName(), name)) {
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("text:table-name", tableName);
        if (tableType != 0) {
            writer.writeAttribute("text:table-type", TableTypeConverter.format(tableType));
        }
        if (databaseName != null) {
            writer.writeAttribute("text:database-name", databaseName);
        }
        if (numFormat != null) {
            writer.writeAttribute("style:num-format", numFormat);
        }
        // A value of 1 is written as true, and any other set value as false.
        if (letterSync != -1) {
            writer.writeAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        }
        // Only the low 32 bits are compared, so a value of exactly 4294967295 counts as unset and
        // is not written, whether it was parsed or left by reset.
        if ((value & 4294967295L) != 4294967295L) {
            writer.writeAttribute("text:value", XmlConvert.formatUInt32(value));
        }
        Iterator<ColorChoice> iterator = contentItems.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice item = iterator.next();
                switch (elementIndex.indexOf(item.getName())) {
                    case 0: {
                        HrefElement element = (HrefElement) item.getValue();
                        // Connection resources are always written with the form prefix.
                        element.writeContent("form", writer, item.getName());
                        continue;
                    }
                    case 7: {
                        writer.writeText((String) item.getValue());
                    }
                    default:
                        continue;
                }
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    private List<ColorChoice> contentItems;

    /**
     * Assigned in initDelegates; wraps createChildElement so items can be added by name.
     */
    private ColorChoice.ColorChoiceFactory elementFactory;

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        elementFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String arg) {
                return createChildElement(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseRowNumberElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }

    private String tableName;

    private int tableType;

    private String databaseName;

    private String numFormat;

    private byte letterSync;

    private long value;

    /**
     * Builds the element through initialize() instead of reading it from XML.
     */
    public DatabaseRowNumberElement() {
        initialize();
    }

    /**
     * Fills the element from the reader through load().
     */
    public DatabaseRowNumberElement(XmlReader reader) {
        load(reader);
    }
}
