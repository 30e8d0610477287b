/*
 * Holds one up/down-bars chart element, reads its children from an XmlReader and writes them back
 * as XML. A gap width, up bars, down bars and an extension list are each kept in one nullable
 * field; a null field means that child is absent. readContent fills these fields while parsing,
 * and writeContent emits whichever are set. The add* methods build children one at a time and
 * refuse a second copy, and the delegates made in initDelegates expose those methods, plus an
 * extension-list setter, to callers that work through delegate objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UpDownBarsElement2 extends ElementBase2 {
    /**
     * The position of each name is the index readContent branches on, so "gapWidth" is 0 and
     * "extLst" is 3; reordering this table would route children into the wrong fields.
     */
    private static final FormatNameTable childNames = new FormatNameTable("gapWidth", "upBars", "downBars", "extLst");
    /**
     * Adder and setter delegates come in pairs and are assigned only in initDelegates; each adder
     * calls the matching add* method, so the once-only rule holds through the delegates as well.
     */
    private UpDownBarsElement.UpDownBarsSpPrAdder upBarsAdder;
    private UpDownBarsElement.UpDownBarsSpPrSetter upBarsSetter;
    private UpDownBarsElement.UpDownBarsSpPrAdder downBarsAdder;
    /**
     * A null child field means the child is absent, and writeContent then emits nothing for it.
     */
    private GapDepth gapWidth;
    private UpDownBarsElement.UpDownBarsSpPrSetter downBarsSetter;
    private UpDownBarsElement downBars;
    private ExtensionListData.ExtensionListFactory extLstAdder;
    private UpDownBarsElement upBars;
    private ExtensionListElementData extLst;
    private ExtensionListData.ExtensionListSetter extLstSetter;
    private GapDepth.GapAmountAdder gapWidthAdder;
    private GapDepth.GapAmountSetter gapWidthSetter;

    /**
     * Builds an empty element through the base initialize() instead of reading any XML.
     */
    public UpDownBarsElement2() {
        initialize();
    }

    /**
     * Builds the element by handing the reader to the base load(), which parses from the reader's
     * current position.
     */
    public UpDownBarsElement2(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Creates the extension list on first use and returns that same instance, which getExtLst and
     * writeContent then use; a second call throws instead of replacing it.
     */
    private ExtensionListData addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElementData();
        return extLst;
    }

    /**
     * The cast means a value that is not an ExtensionListElementData fails with a
     * ClassCastException; passing null clears the list, so it is no longer written.
     */
    private void setExtLst(ExtensionListData value) {
        extLst = (ExtensionListElementData) value;
    }

    /**
     * Reads nothing, so any attributes on the start tag are dropped and do not reach writeContent.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * The same once-only rule as addExtLst applies: the first call stores a new GapDepth, and any
     * later call throws.
     */
    private GapDepth addGapWidth() {
        if (gapWidth != null) {
            throw new Exception("Only one <gapWidth> element can be added.");
        }

        gapWidth = new GapDepth();
        return gapWidth;
    }

    /**
     * The first call stores a fresh UpDownBarsElement in upBars; a second call throws.
     */
    private UpDownBarsElement addUpBars() {
        if (upBars != null) {
            throw new Exception("Only one <upBars> element can be added.");
        }

        upBars = new UpDownBarsElement();
        return upBars;
    }

    /**
     * This mirrors addUpBars but fills downBars, so up bars and down bars are tracked separately
     * even though they share a type.
     */
    private UpDownBarsElement addDownBars() {
        if (downBars != null) {
            throw new Exception("Only one <downBars> element can be added.");
        }

        downBars = new UpDownBarsElement();
        return downBars;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The name is captured before the loop moves on, because only an end tag with this same
        // name stops the loop; end tags of nested children have other names and do not.
        String elemName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no children to read, so every child field stays as it was, null
        // for a freshly loaded element.
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already leaves the reader on the following node, so no read is needed after it
        boolean needRead = true;
        // When needRead is false and the stream has not ended, the current node is examined
        // without calling read(); otherwise read() advances and ends the loop at end of input. For
        // example, after an unknown <foo> is skipped the reader already sits on the next node, so
        // the next pass tests that node directly rather than stepping past it.
        while (!needRead && !reader.isEof() || reader.read()) {
            // Node type 15 with the remembered name is this element's own end tag, where parsing
            // stops.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elemName)) {
                break;
            }

            needRead = true;
            // Only element start nodes (type 1) are dispatched; text, whitespace and any other
            // node types fall through to the next read.
            if (reader.getNodeType() == 1) {
                // Any name other than the four in childNames matches none of the branches below
                // and is skipped.
                int childIndex = childNames.indexOf(reader.getLocalName());
                if (childIndex != 0) {
                    if (childIndex != 1) {
                        if (childIndex != 2) {
                            if (childIndex != 3) {
                                // skip() passes over the whole unknown subtree, so needRead is
                                // cleared to stop the next pass from reading past the node that
                                // follows it.
                                reader.skip();
                                needRead = false;
                            } else {
                                // Direct assignment here, unlike addExtLst, means a repeated
                                // <extLst> in the input replaces the earlier one instead of
                                // throwing.
                                extLst = new ExtensionListElementData(reader);
                            }
                        } else {
                            // Each child constructor is handed the same reader and parses its own
                            // subtree from the current position.
                            downBars = new UpDownBarsElement(reader);
                        }
                    } else {
                        upBars = new UpDownBarsElement(reader);
                    }
                } else {
                    // Index 0 is "gapWidth"; a repeated <gapWidth> overwrites the earlier value in
                    // the same way.
                    gapWidth = new GapDepth(reader);
                }
            }
        }

    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each adder's create() goes through the matching add* method, so creating a child through
        // a delegate throws if that child already exists.
        gapWidthAdder = new GapDepth.GapAmountAdder() {
            @Override
            public GapDepth create() {
                return addGapWidth();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddGapWidthInternal()";
            }
        };
        gapWidthSetter = new GapDepth.GapAmountSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };
        upBarsAdder = new UpDownBarsElement.UpDownBarsSpPrAdder() {
            @Override
            public UpDownBarsElement create() {
                return addUpBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddUpBarsInternal()";
            }
        };
        upBarsSetter = new UpDownBarsElement.UpDownBarsSpPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetUpBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
            }
        };
        downBarsAdder = new UpDownBarsElement.UpDownBarsSpPrAdder() {
            @Override
            public UpDownBarsElement create() {
                return addDownBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddDownBarsInternal()";
            }
        };
        downBarsSetter = new UpDownBarsElement.UpDownBarsSpPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
            }
        };
        extLstAdder = new ExtensionListData.ExtensionListFactory() {
            @Override
            public ExtensionListData create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddExtLstInternal()";
            }
        };
        // The extension-list setter is the only setter here with a body, and through setExtLst it
        // replaces any existing list without the once-only check.
        extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override
            public void assign(ExtensionListData value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        // Only the outer element uses the caller's prefix and local name; children follow in the
        // fixed order gapWidth, upBars, downBars, extLst.
        xmlWriter.writeStartElement(prefix, localName, null);
        if (gapWidth != null) {
            // Children are always written with the "c" prefix and fixed local names, whatever
            // prefix the caller passed for the outer element.
            gapWidth.writeContent("c", xmlWriter, "gapWidth");
        }

        if (upBars != null) {
            upBars.writeContent("c", xmlWriter, "upBars");
        }

        if (downBars != null) {
            downBars.writeContent("c", xmlWriter, "downBars");
        }

        if (extLst != null) {
            extLst.writeContent("c", xmlWriter, "extLst");
        }

        // With only upBars set, the output is the start tag, one upBars child and this end tag.
        xmlWriter.writeEndElement();
    }

    /**
     * The getters return the live fields rather than copies, so changes through them show up in
     * later writeContent output.
     */
    public final ExtensionListData.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final GapDepth.GapAmountAdder getGapWidthAdder() {
        return gapWidthAdder;
    }

    public final GapDepth getGapWidth() {
        return gapWidth;
    }

    public final UpDownBarsElement.UpDownBarsSpPrAdder getUpBarsAdder() {
        return upBarsAdder;
    }

    public final UpDownBarsElement getUpBars() {
        return upBars;
    }

    public final UpDownBarsElement.UpDownBarsSpPrAdder getDownBarsAdder() {
        return downBarsAdder;
    }

    public final UpDownBarsElement getDownBars() {
        return downBars;
    }

    public final ExtensionListData getExtLst() {
        return extLst;
    }

    /**
     * An abstract delegate whose create() yields a new UpDownBarsElement2, so a parent element can
     * construct this element through a delegate.
     */
    public abstract static class UpDownBarsAdder extends Delegate {
        public abstract String getDelegateId();
        public abstract UpDownBarsElement2 create();
    }

    /**
     * Setter delegate counterpart, which declares only the delegate id.
     */
    public abstract static class UpDownBarsSetter extends Delegate {
        public abstract String getDelegateId();
    }
}
