/*
 * Models an element with an unsigned "idx" attribute and optional "spPr" and "extLst" children.
 * readContent fills idx from the attributes and builds ShapeProperties and ExtLst2 directly from
 * the reader for matching children, skipping the rest. writeContent emits idx, then spPr, then
 * extLst under the "cx" prefix, whatever order they had on input. initDelegates builds delegate
 * objects that route to addSpPr, setSpPr and setExtLst, each tagged with an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class FormatOverride extends ElementBase2 {
    @Override protected void reset() {
    }
    /**
     * One table serves both roles: indexes 0 and 1 are child element names, and index 2 is the
     * attribute name.
     */
    private static final FormatNameTable childNames = new FormatNameTable("spPr", "extLst", "idx");


    private ShapeProperties spPr;
    private ExtLst2 extLst;
    /**
     * A long so the full unsigned 32-bit range fits without going negative.
     */
    private long index;
    private ShapeProperties.Factory spPrAdder;
    private ExtLst2.Adder extLstAdder;
    private ShapeProperties.Setter spPrSetter;
    private ExtLst2.ExtLstSetter extLstSetter;

    public FormatOverride() {
        super();
        this.initialize();

    }

    public FormatOverride(XmlReader reader) {
        super();
        this.load(reader);
    }

    @Override protected void createChildren() {
    }

    /**
     * Enforces at most one spPr on this path: it throws if one exists, otherwise it stores the new
     * empty instance before returning it, so the caller fills in the stored object.
     */
    private ShapeProperties addSpPr() {
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        spPr = new ShapeProperties();
        return spPr;
    }

    private void readAttributes(XmlReader reader) {
        int handled;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            handled = 1;

            switch (childNames.indexOf(reader.getName())) {
                case 2:
                    // The mask keeps the result in 0..4294967295. If the conversion yields a
                    // negative int for values above 2147483647, for example -1 for "4294967295",
                    // the mask restores 4294967295.
                    index = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                default:
                    handled = 0;
                    break;
            }

            if (handled == 0) {
                switch (childNames.indexOf(getQualifiedName(reader))) {
                    case 2:
                        index = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    private void setExtLst(ExtLst2 value) {
        extLst = value;
    }

    private void setSpPr(ShapeProperties value) {
        spPr = value;
    }

    @Override protected void initDelegates() {
        // Creating spPr through this factory goes through addSpPr and so gets its one-only check.
        this.spPrAdder = new ShapeProperties.Factory() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddSpPrInternal()"; }

            @Override
            public ShapeProperties create() {
                return addSpPr();
            }
        };

        // Setter delegate that replaces spPr outright, with no check on an existing value.
        this.spPrSetter = new ShapeProperties.Setter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; }

            @Override
            public void set(ShapeProperties value) {
                setSpPr(value);
            }
        };

        this.extLstAdder = new ExtLst2.Adder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddExtLstInternal()"; }
        };

        // Setter delegate that replaces extLst through setExtLst.
        this.extLstSetter = new ExtLst2.ExtLstSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)"; }

            @Override
            public void apply(ExtLst2 value) {
                setExtLst(value);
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

        // after a skip the reader already stands on the next node
        boolean nodeRead = false;
        while ((nodeRead && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), name))) {
            nodeRead = false;

            switch (reader.getNodeType()) {
                case 1:
                    // Child constructors read their own subtree. A repeated spPr or extLst here
                    // replaces the earlier one, because these assignments bypass addSpPr and its
                    // exception.
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            spPr = new ShapeProperties(reader);
                            break;
                        case 1:
                            extLst = new ExtLst2(reader);
                            break;
                        default:
                            // Unknown children are skipped whole, and nodeRead stops the loop from
                            // reading past the node skip already moved to.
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

        // Always written; it is 0 when no idx attribute was read, because reset leaves index
        // untouched.
        writer.writeAttribute("idx", XmlConvert.toXmlString(index));

        // Absent children produce no output.
        if (this.spPr != null) {
            (this.spPr).writeContent("cx", writer, "spPr");
        }

        if (this.extLst != null) {
            (this.extLst).writeContent("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public static abstract class FormatOverrideAdder extends Delegate {
        public abstract String getDelegateId();
    }
    public static abstract class FormatOverrideSetter extends Delegate {
        public abstract String getDelegateId();
    }

}
