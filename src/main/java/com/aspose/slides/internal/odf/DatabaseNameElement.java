/*
 * Holds one database-name field element that is read from XML and written back to it. The element
 * has three attributes (table name, table type, database name) and mixed content, kept in document
 * order as a list of named items. Each item is either a connection-resource child parsed into an
 * HrefElement or a run of text. readContent first collects the attributes through readAttributes,
 * then walks child nodes until the matching end tag; writeContent replays the attributes and then
 * the items in the same order. contentItems is shared by reading, writing and createChildElement,
 * so reset must create it before any of them run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DatabaseNameElement extends ElementBase {
    /**
     * Indexes used by every switch below: 0 and 4 name content items, 1 to 3 name attributes. A
     * name that is not in the table matches no case or falls to the default branch.
     */
    private static final FormatNameTable elementIndex = new FormatNameTable("connection-resource", "text:table-name", "text:table-type", "text:database-name", "_TEXT");

    /**
     * Reached through elementFactory and accepts only the connection-resource and _TEXT names. It
     * appends a fresh empty item to contentItems and returns that item, so the caller fills it in
     * place. Any other name throws, attribute names included.
     */
    private ColorChoice createChildElement(String name) {
        ColorChoice tmp;
        switch (elementIndex.indexOf(name)) {
            case 0: {
                tmp = new ColorChoice("connection-resource", new HrefElement());
                break;
            }
            case 4: {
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
     * Attributes with the xmlns prefix are namespace declarations and are skipped. Every other
     * attribute is matched first by its name as written and, only if that fails, by
     * getQualifiedName(reader). Attributes that match neither are ignored.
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
                }
            }
        }
        // Moves the reader from the attributes back to the element, which readContent needs before
        // it calls isEmptyElement and read.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Zero means no table type; writeContent relies on this to leave out text:table-type.
        tableType = 0;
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
        // If skip() reached the end of input, the first test fails and read() returns false, which
        // ends the loop.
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
            // Each text node becomes its own _TEXT item, so text and resources keep their order:
            // text, then a connection-resource, then more text gives three items.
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
        Iterator<ColorChoice> iterator = contentItems.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice item = iterator.next();
                switch (elementIndex.indexOf(item.getName())) {
                    case 0: {
                        HrefElement element = (HrefElement) item.getValue();
                        // Connection resources are always written with the form prefix, whatever
                        // prefix they had when read.
                        element.writeContent("form", writer, item.getName());
                        continue;
                    }
                    case 4: {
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseNameElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }

    private String tableName;

    private int tableType;

    private String databaseName;

    /**
     * Builds the element through initialize() instead of reading it from XML.
     */
    public DatabaseNameElement() {
        initialize();
    }

    /**
     * Fills the element from the reader through load().
     */
    public DatabaseNameElement(XmlReader reader) {
        load(reader);
    }
}
