/*
 * Reads ruby property children into one field each: alignment, three half-point sizes, a language
 * value from "lid", and an optional dirty flag. Unknown children are skipped, and a repeated name
 * replaces the earlier value. createChildren gives defaults to five fields but not to dirty, which
 * is the only field writeContent checks for null and leaves out when it is absent. initDelegates
 * creates two delegates, each of which only returns an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class RubyPrElement extends ElementBase2 {
    /**
     * Indices run 0 to 5 in this order and select the field in readContent; reordering the names
     * changes which field each child fills.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("rubyAlign", "hps", "hpsRaise",
            "hpsBaseText", "lid", "dirty");

    public RubyPrElement() {
        initialize();
    }

    public RubyPrElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already moves the reader on, so read only when nothing was skipped
        for (boolean isRead = false; isRead && !reader.isEOF() || reader.read(); ) {
            isRead = false;
            if (reader.getNodeType() == 15
                    && StringExtensions.areEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case 1:
                    switch (elementNames.getIndex(reader.getLocalName())) {
                        case 0:
                            // Alignment is read as an OnOffElement, so its w:val goes through
                            // DistributedAlignmentAttribute.parse.
                            rubyAlign = new OnOffElement(reader);
                            break;

                        case 1:
                            // hps, hpsRaise and hpsBaseText share one element type; the index
                            // decides which of the three fields receives the child.
                            hps = new HalfPointElement(reader);
                            break;

                        case 2:
                            hpsRaise = new HalfPointElement(reader);
                            break;

                        case 3:
                            hpsBaseText = new HalfPointElement(reader);
                            break;

                        case 4:
                            // The "lid" child is stored in language and is written back under
                            // "lid".
                            language = new ValElement(reader);
                            break;

                        case 5:
                            // dirty is only ever set here, so it stays null unless the input has a
                            // dirty child.
                            dirty = new DirtyAwareElement(reader);
                            break;

                        default:
                            // Skips the unknown child's whole subtree; isRead tells the loop
                            // condition not to read again, because skip has already moved on.
                            reader.skip();
                            isRead = true;
                            break;
                    }

                    break;
            }
        }
    }

    private OnOffElement rubyAlign;
    private HalfPointElement hps;
    private HalfPointElement hpsRaise;
    private HalfPointElement hpsBaseText;
    private ValElement language;
    private DirtyAwareElement dirty;
    private DirtyAwareElement.AddDirtyDelegate addDirtyDelegate;
    private DirtyAwareElement.OnOffSetterDelegate setDirtyDelegate;

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The first five children are written in fixed order without null checks, so each must be
        // set by createChildren or by reading.
        rubyAlign.writeContent("w", writer, "rubyAlign");
        hps.writeContent("w", writer, "hps");
        hpsRaise.writeContent("w", writer, "hpsRaise");
        hpsBaseText.writeContent("w", writer, "hpsBaseText");
        language.writeContent("w", writer, "lid");

        // dirty is optional: it is left out of the output when the input had none.
        if (dirty != null) {
            dirty.writeContent("w", writer, "dirty");
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // dirty is not created here, so a default-built property set writes no dirty element.
        rubyAlign = new OnOffElement();
        hps = new HalfPointElement();
        hpsRaise = new HalfPointElement();
        hpsBaseText = new HalfPointElement();
        language = new ValElement();
    }

    @Override
    protected void initDelegates() {
        // Each of these delegates overrides only getDelegateId, which returns a fixed identifier
        // string.
        addDirtyDelegate = new DirtyAwareElement.AddDirtyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RubyPrElementData.AddDirtyInternal()";
            }
        };

        setDirtyDelegate = new DirtyAwareElement.OnOffSetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RubyPrElementData.SetDirtyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
            }
        };
    }
}
