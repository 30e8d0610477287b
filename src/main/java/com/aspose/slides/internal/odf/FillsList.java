/*
 * Reads and writes a list of fill elements together with an optional count attribute. readContent
 * parses each "fill" child into a FillProperties and appends it to fills in document order.
 * writeContent writes the count first and then the fills in that same order. The list is created
 * only in reset, which also sets count to the absent marker 0xFFFFFFFF, so reset must have run
 * before readContent or writeContent touch fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class FillsList  extends ElementBase {

    /**
     * "fill" at index 0 is matched only as a child element name, and "count" at index 1 only as an
     * attribute name.
     */
    private static final FormatNameTable elementNames = new FormatNameTable(
            "fill", "count");

    private List<FillProperties> fills;

    private FillProperties.FillCallback addFillCallback;
    private FillProperties.FillPropertiesHandler appendFillCallback;
    /**
     * Holds an unsigned 32-bit value inside a long. The value 0xFFFFFFFF means the attribute was
     * not given.
     */
    private long count;

    public FillsList(){
        initialize();
    }

    public FillsList(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean result = false;
            switch (elementNames.indexOf(reader.getName())) {
                case 1: {
                    // The mask keeps the value in the unsigned range 0 to 0xFFFFFFFF. For example,
                    // count="3" stores 3.
                    count = XmlConvert.toUInt32(reader.getValue()) & 0xfffffffFL;
                    result = true;
                }
            }
            // When the plain name does not match, the name from getQualifiedName is tried; other
            // attributes, including one named "fill", are ignored.
            if (!result) {
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 1: {
                        count = XmlConvert.toUInt32(reader.getValue()) & 0xfffffffFL;
                        result = true;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
        addFillCallback = new FillProperties.FillCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AddFillInternal()";
            }
        };
        appendFillCallback = new FillProperties.FillPropertiesHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AppendFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData)";
            }
        };
    }
    @Override
    protected void createChildren() {

    }

    @Override
    protected void reset() {
        count = 0xFFFFFFFFL;
        fills = new List<FillProperties>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skip() already advances the reader, so read() is not called right after it
        boolean skipped = false;
        block6:
        while ((skipped && !reader.isEof()) || reader.read()) {
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), name)) return;

            if (reader.getNodeType() != 1) {
                skipped = false;
                continue;
            }
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Each fill child is parsed by the nested constructor and added to the end of
                    // the list. skipped stays false, so the next pass calls read().
                    FillProperties property = new FillProperties(reader);
                    fills.addItem(property);
                    skipped = false;
                    continue block6;
                }
                default:
                    reader.skip();
                    skipped = true;
                    continue block6;
            }
        }
    }


    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // A count of 3 writes count="3", while the default 0xFFFFFFFF writes no attribute. An
        // explicit count of 4294967295 is therefore dropped too.
        if ((count & 0xffffffffL) != 0xFFFFFFFFL) {
            xmlWriter.writeAttributeString("count", XmlConvert.toString(count));
        }
        // Each fill is written as element "fill" with prefix "ssml". The finally block disposes
        // the iterator if it implements IDisposable, even when writing throws.
        Iterator iterator = fills.iterator();
        try {
            while (iterator.hasNext()) {
                ((FillProperties) iterator.next()).writeContent("ssml", xmlWriter, "fill");
            }
        } finally {
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    public abstract static class FillsListHandler extends Delegate {
        public abstract void handle(FillsList fillsList);
    }

    public abstract static class FillsListFactory extends Delegate {}

}
