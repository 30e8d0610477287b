/*
 * Models one legend entry. It holds an index, an optional extension list, and either a delete flag
 * or a text-properties body, both kept in one ColorChoice slot. An entry is parsed by readContent
 * from a reader or built through the delete-or-content and extension-list adder delegates.
 * writeContent writes idx first, then whichever alternative is stored, then extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;

public class LegendEntry extends ElementBase {
    /**
     * The indices matter: 0 idx, 1 delete, 2 txPr, 3 extLst. readContent, addDeleteOrContent and
     * writeContent all dispatch on them.
     */
    private static final FormatNameTable childNames = new FormatNameTable("idx", "delete", "txPr", "extLst");

    abstract public static class LegendEntrySetter extends Delegate {
    }

    abstract public static class LegendEntryFactory extends Delegate {
        abstract public LegendEntry create();
    }

    private ExtLstHolder.ExtLstSetter extLstSetter;
    private com.aspose.slides.internal.odf.IdxElement idx;
    private ExtLstHolder.ExtLstFactory extLstAdder;
    private ExtensionListElementData extLst;
    /**
     * Holds at most one of the two alternatives as a name plus value; the name, delete or txPr,
     * decides how writeContent casts the value.
     */
    private ColorChoice deleteOrContent;
    private ColorChoice.ColorChoiceFactory deleteOrContentAdder;

    public LegendEntry() {
        initialize();
    }

    public LegendEntry(XmlReader reader) {
        load(reader);
    }

    private ExtLstHolder addExtLst() {
        if (this.extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtensionListElementData();
        return this.extLst;
    }

    /**
     * The slot is checked before the name is looked at, so a second call throws even for a valid
     * name. The name goes through childNames: txPr gives index 2 and a new TextBody, delete gives
     * 1 and a new BooleanElementData, and idx, extLst or any unknown name throws.
     */
    private ColorChoice addDeleteOrContent(String elementName) {

        if (deleteOrContent != null)
            throw new com.aspose.slides.exceptions.Exception("DeleteOrContent already is initialized.");

        switch (childNames.indexOf(elementName)) {
        case 2:
            deleteOrContent = new ColorChoice("txPr", new TextBody());
            break;

        case 1:
            deleteOrContent = new ColorChoice("delete", new BooleanElementData());
            break;

        default:
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
        }

        return deleteOrContent;
    }

    private void setExtLst(ExtLstHolder extLst) {
        this.extLst = (ExtensionListElementData) extLst;
    }

    private void readAttributes(XmlReader reader) {

    }

    /**
     * Nothing to restore here; the index element is created in createChildren instead.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean wasRead = false;
        while (wasRead && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 // end element
                    && StringExtensions.equals(reader.getLocalName(), name)) {
                return;
            }

            wasRead = false;
            if (reader.getNodeType() == 1) { // element
                switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    idx = new IdxElement(reader);
                    break;

                case 1:
                    // delete and txPr share one slot, so whichever appears last in the XML is the
                    // one kept.
                    deleteOrContent = new ColorChoice("delete", new BooleanElementData(reader));
                    break;

                case 2:
                    deleteOrContent = new ColorChoice("txPr", new TextBody(reader));
                    break;

                case 3:
                    this.extLst = new ExtensionListElementData(reader);
                    break;

                default:
                    reader.skip();
                    wasRead = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // idx is written without a null check, so before writing it must have been set by
        // createChildren or by an idx child.
        this.idx.writeContent("c", writer, "idx");

        if (this.deleteOrContent != null) {
            // The stored name picks the cast: index 1 writes the value as BooleanElementData,
            // index 2 as TextBody, and any other name writes nothing.
            switch (childNames.indexOf(deleteOrContent.getName())) {
            case 1:
                ((BooleanElementData) this.deleteOrContent.getValue()).writeContent("c", writer, this.deleteOrContent.getName());
                break;

            case 2:
                ((TextBody) this.deleteOrContent.getValue()).writeContent("c", writer, this.deleteOrContent.getName());
                break;
            }
        }

        if (this.extLst != null) {
            this.extLst.writeContent("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // The only eagerly created child, which gives a built entry an index element for
        // writeContent to emit.
        idx = new IdxElement();
    }

    @Override
    protected void initDelegates() {
        this.deleteOrContentAdder = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String elementName) {
                // Forwards the requested element name unchanged, so callers choose the alternative
                // by tag name and get the same exceptions addDeleteOrContent throws.
                return addDeleteOrContent(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddDeleteOrContentInternal(System.String)";
            }
        };

        this.extLstAdder = new ExtLstHolder.ExtLstFactory() {

            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddExtLstInternal()";
            }
        };

        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder extLst) {
                setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final ColorChoice.ColorChoiceFactory getDeleteOrContentAdder() {
        return deleteOrContentAdder;
    }

    public final ColorChoice getDeleteOrContent() {
        return deleteOrContent;
    }

    public final IdxElement getIdx() {
        return idx;
    }

    public final ExtLstHolder getExtLst() {
        return extLst;
    }

}
