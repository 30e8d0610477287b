/*
 * Stores a "provider" attribute and an ordered list of children, each a "binary" element held as
 * BinaryData or a "clear" element held as ClearElementDataParser. Every child is wrapped in a
 * NamedValue under its element name. readContent appends these in document order; writeContent
 * writes provider and then each item, choosing the cast from the stored name. addData, reached
 * through the dataAdder delegate, creates an empty item by name and appends it to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class GeoCache extends ElementBase2 {
    @Override protected void reset() {
        items = new List<NamedValue>();
    }
    /**
     * Indexes 0 and 1 are the child element names; index 2 is the attribute read in
     * readAttributes.
     */
    private static final FormatNameTable childNames = new FormatNameTable("binary", "clear", "provider");


    private NamedValue.CreateNamedValueDelegate dataAdder;
    private String provider;
    /**
     * The stored name in each NamedValue is also the element name used on output.
     */
    private List<NamedValue> items;

    public GeoCache() {
        super();
        this.initialize();

    }

    public GeoCache(XmlReader reader) {
        super();
        this.load(reader);
    }

    @Override protected void createChildren() {
    }

    /**
     * Example: addData("clear") appends NamedValue("clear", new ClearElementDataParser()) and
     * returns it, while addData("provider"), at index 2, throws "Wrong element: provider".
     */
    private NamedValue addData(String name) {
        NamedValue namedValue;
        switch (childNames.indexOf(name)) {
            case 0:
                namedValue = new NamedValue("binary", new BinaryData());
                break;
            case 1:
                namedValue = new NamedValue("clear", new ClearElementDataParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        items.addItem(namedValue);
        return namedValue;
    }

    private void readAttributes(XmlReader reader) {
        int handled;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            handled = 1;

            // Only index 2 counts as an attribute here; "binary" or "clear" used as attribute
            // names fall through both switches and are ignored.
            switch (childNames.indexOf(reader.getName())) {
                case 2:
                    provider = reader.getValue();
                    break;
                default:
                    handled = 0;
                    break;
            }

            if (handled == 0) {
                switch (childNames.indexOf(getQualifiedName(reader))) {
                    case 2:
                        provider = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override protected void initDelegates() {
        this.dataAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoCacheElementData.AddDataInternal(System.String)"; }

            @Override
            public NamedValue invoke(String name) {
                return addData(name);
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // when set, the reader is not advanced before the next node is checked
        boolean nodeRead = false;
        while ((nodeRead && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), name))) {
            nodeRead = false;

            switch (reader.getNodeType()) {
                case 1:
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            BinaryData binary = new BinaryData(reader);
                            // Items are appended in document order, so binary and clear children
                            // keep their interleaving on output.
                            items.addItem(new NamedValue("binary", binary));
                            nodeRead = true;
                            break;
                        case 1:
                            ClearElementDataParser clear = new ClearElementDataParser(reader);
                            items.addItem(new NamedValue("clear", clear));
                            break;
                        default:
                            reader.skip();
                            nodeRead = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Written on every call, before any child.
        writer.writeAttribute("provider", this.provider);

        Iterator itemIterator = items.iterator();
        try {
            while (itemIterator.hasNext()) {
                NamedValue item = (NamedValue) itemIterator.next();

                // Every item created in this class is named "binary" or "clear", so each one
                // reaches one of the two cases; any other name would write nothing.
                switch (childNames.indexOf(item.getName())) {
                    case 0:
                        ((BinaryData) item.getValue()).writeContent("cx", writer, item.getName());
                        break;
                    case 1:
                        ((ClearElementDataParser) item.getValue()).writeContent("cx", writer, item.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed in finally if it is IDisposable, so it is released even
            // when a child write throws.
            if (TypeChecker.isInstanceOf(itemIterator, IDisposable.class)) {
                ((IDisposable) itemIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public static abstract class GeoCacheAdder extends Delegate {
    }

    public static abstract class GeoCacheSetter extends Delegate {
    }

}
