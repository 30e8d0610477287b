package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/** XmlParser for the DataElementData. */
public class DataElementDataParser extends ElementBase implements DataElement {

    /** The element and attribute names. */
    private final static FormatNameTable dimNames = new FormatNameTable("numDim", "strDim", "extLst", "id");

    /** The data id. */
    private long dataId;

    /** The dims. */
    private List<NamedValue> dims;

    /** The ext list. */
    private ExtLst2 extLst;

    /** The DataElementData.AddDimInternal delegate. */
    private NamedValue.CreateNamedValueDelegate dimAdder;

    /** The DataElementData.AddExtLstInternal delegate. */
    private ExtLst2.Adder extLstAdder;

    /** The DataElementData.SetExtLstInternal delegate. */
    private ExtLst2.ExtLstSetter extLstSetter;

    /** Instantiates new parser instance */
    public DataElementDataParser() {
        initialize();
    }

    /**
     * Instantiates new parser instance and performs parsing of the current DOM element.
     * 
     * @param reader The custom Xml reader.
     */
    public DataElementDataParser(XmlReader reader) {
        load(reader);
    }

    /**
     * Adds the dim internal.
     * 
     * @param name The name.
     * @return The NamedValue.
     */
    private NamedValue addDim(String name) {
        NamedValue item = null;
        // Indexes follow dimNames: 0 is numDim and 1 is strDim. The names extLst, id and any other
        // name throw.
        switch (dimNames.indexOf(name)) {
            case 0:
                item = new NamedValue("numDim", new NumericDimParser());
                break;
            case 1:
                item = new NamedValue("strDim", new StringDimParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        // Dims keep their creation order, which is also their write order.
        dims.addItem(item);
        return item;

    }

    /**
     * Sets the ext list.
     * 
     * @param value The custom XML ext list object.
     */
    private void setExtLst(ExtLst2 value) {
        extLst = value;
    }

    /**
     * Parses attributes of DOM element.
     * 
     * @param reader The XmlReader instance reader is positioned on DOM element (XmlNodeType.Element node type).
     */
    private void readHeader(XmlReader reader) {
        boolean processed;
        // Every attribute is visited, so a repeated id keeps the last value.
        while (reader.moveToNextAttribute()) {
            processed = false;
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (dimNames.indexOf(reader.getName())) {
                case 3:
                    processed = true;
                    // The value is parsed as a long, and the mask keeps it in the unsigned 32-bit range. For
                    // example, -1 becomes 4294967295 and -2 becomes 4294967294.
                    dataId = XmlValueConverter.toInt64(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    break;
            }

            // If reader.getName() did not match, the name from attributeNames(reader) gets a
            // second try.
            if (!processed && (dimNames.indexOf(getQualifiedName(reader)) == 3)) {
                dataId = XmlValueConverter.toInt64(reader.getValue()) & 0xFFFFFFFFL;
            }
        }

        // This returns the reader from the last attribute to the element, so isEmptyElement in
        // parseContent tests the element itself.
        reader.moveToElement();
    }

    /** Initializes parser instance. */
    @Override
    protected void reset() {
        dims = new List<NamedValue>();
    }

    /**
     * Sets "id" value.
     * 
     * @param value The custom XML id.
     */
    public final void setId(long value) {
        // There is no range check; the value is stored and later written as given.
        dataId = value;
    }

    /**
     * Parses custom XML.
     * 
     * @param reader The custom Xml reader.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        readHeader(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipCycle = false;
        while (true) {
            if (!((skipCycle && (!reader.isEof())) || reader.read())) {
                break;
            }
            if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), localName))) {
                break;
            }
            skipCycle = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            // numDim and strDim may repeat, and all are kept in document order. A second extLst
            // replaces the first. Index 3 ("id") is an attribute name, so an element with that
            // name falls to the default branch and is skipped.
            switch (dimNames.indexOf(reader.getLocalName())) {
                case 0:
                    dims.addItem(new NamedValue("numDim", new NumericDimParser(reader)));
                    break;
                case 1:
                    dims.addItem(new NamedValue("strDim", new StringDimParser(reader)));
                    break;
                case 2:
                    extLst = new ExtLst2(reader);
                    break;
                default:
                    // skip() already moved past the element, so the next pass must not read again
                    reader.skip();
                    skipCycle = true;
                    break;
            }
        }
    }

    /**
     * Renders DataElementData element.
     * 
     * @param prefix The prefix.
     * @param writer The XML writer.
     * @param localName The local name.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The id is always written. It is 0 when neither an id attribute nor setId supplied one.
        writer.writeAttributeString("id", XmlValueConverter.toString(dataId));
        Iterator iterator = dims.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = (NamedValue) iterator.next();
                // The stored name picks the parser type to cast to. Every path that fills dims
                // stores only numDim or strDim, matching these cases.
                switch (dimNames.indexOf(namedValue.getName())) {
                    case 0:
                        ((NumericDimParser) namedValue.getValue()).writeContent("cx", writer, namedValue.getName());
                        break;
                    case 1:
                        ((StringDimParser) namedValue.getValue()).writeContent("cx", writer, namedValue.getName());
                        break;
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // extLst always follows all dims.
        if (extLst != null) {
            extLst.writeContent("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /** Resets object state. */
    @Override
    protected void createChildren() {
    }

    /** Initializes delegates. */
    @Override
    protected void initDelegates() {
        // Invoking this both returns the new dim and adds it to this parser's list. Unsupported
        // names throw from addDim.
        dimAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addDim(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddDimInternal(System.String)";
            }
        };

        extLstAdder = new ExtLst2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtLst2.ExtLstSetter() {
            @Override
            public void apply(ExtLst2 extLst) {
                setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    public abstract static class DimFactory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract DataElementDataParser create();
    }

    public abstract static class PropertySetterDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public final NamedValue.CreateNamedValueDelegate getDimAdder() {
        return dimAdder;
    }

    public final long getId() {
        return dataId;
    }

    /**
     * The array is in the order the dims were added.
     */
    public final NamedValue[] getDims() {
        return dims.toArray(new NamedValue[0]);
    }

    /** The dims in the order they were added, as getDims (the name the chart data uses). */
    public final NamedValue[] getDimensions() {
        return getDims();
    }
}
