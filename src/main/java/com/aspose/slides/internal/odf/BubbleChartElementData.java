/*
 * Holds the children of a bubble chart element from chart XML: it reads them from an XmlReader,
 * keeps them in fields and writes them back in a fixed order. readContent looks up each child
 * element's local name in the childNames table and sends it to the matching constructor. Single
 * children go into fields, while series and axis ids are appended to lists. writeContent emits the
 * stored children under the prefix "c" and always writes the first two axId entries, so axIds must
 * hold at least two items by then; createChildren supplies two blank ones. The delegate objects
 * built in initDelegates let outside code create or set individual children through the
 * add*Internal and set*Internal methods, and the add methods allow only one instance of each
 * single-valued child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BubbleChartElementData
    extends ChartElementBase
{
    /**
     * Maps a child element's local name to the case number that readContent switches on.
     */
    private static final FormatNameTable childNames;
    private AreaValueElement sizeRepresents;
    private ChartDataLabels dLbls;
    private ExtLst extLst;
    /**
     * One entry per ser child, in the order it was read or added; unlike the single-valued fields,
     * this list has no limit on its length.
     */
    private List<BubbleSerElementData> sers;
    /**
     * Axis ids; writeContent reads only indexes 0 and 1, so any entries after the second are kept
     * but never written.
     */
    private List<AxisIdElementData> axIds;
    private BooleanElementData bubble3D;
    private BubbleScaleElementData bubbleScale;
    private BooleanElementData varyColors;
    private BooleanElementData showNegBubbles;
    /**
     * Delegates built in initDelegates. Each adder calls the matching add*Internal method, and
     * each setter that has an apply or assign method calls the matching set*Internal method; all
     * of them stay null until initDelegates has run.
     */
    private BooleanElementData.Factory varyColorsAdder;
    private BooleanElementData.Factory bubble3DAdder;
    private BooleanElementData.Factory showNegBubblesAdder;
    private ExtLstHolder.ExtLstFactory extLstAdder;
    private AreaValueElement.AreaValueFactory sizeRepresentsAdder;
    private BooleanElementData.Setter varyColorsSetter;
    private BooleanElementData.Setter bubble3DSetter;
    private BooleanElementData.Setter showNegBubblesSetter;
    private BubbleScaleElementData.ValueSetter bubbleScaleSetter;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private AreaValueElement.AreaValueSetter sizeRepresentsSetter;
    private ChartSerElementData.Factory serAdder;
    private BubbleSerElementData.Factory serAppender;
    private ChartDataLabels.Creator dLblsAdder;
    private ChartDataLabels.Setter dLblsSetter;
    private BubbleScaleElementData.ValueAdder bubbleScaleAdder;

    public BubbleChartElementData() {
        this.initialize();
    }

    public BubbleChartElementData(final XmlReader xmlReader) {
        this.load(xmlReader);
    }

    /**
     * The cast throws ClassCastException for any ExtLstHolder that is not an
     * ExtLst.
     */
    private void setExtLstInternal(final ExtLstHolder extLst) {
        this.extLst = (ExtLst)extLst;
    }

    /**
     * Replaces the field without the duplicate check in addVaryColorsInternal; null is accepted
     * and makes writeContent leave the element out.
     */
    private void setVaryColorsInternal(final BooleanElementData varyColors) {
        this.varyColors = varyColors;
    }

    /**
     * Like setVaryColorsInternal, for showNegBubbles: it replaces the field without a check, and
     * null drops the element from the output.
     */
    private void setShowNegBubblesInternal(final BooleanElementData showNegBubbles) {
        this.showNegBubbles = showNegBubbles;
    }

    /**
     * Like setVaryColorsInternal, for bubble3D: it replaces the field without a check, and null
     * drops the element from the output.
     */
    private void setBubble3DInternal(final BooleanElementData bubble3D) {
        this.bubble3D = bubble3D;
    }

    private void readAttributes(final XmlReader xmlReader) {
    }

    /**
     * Creates the varyColors child on the first call and returns it; a second call throws. For
     * example, calling varyColorsAdder.create() twice fails on the second call with an Exception
     * naming <varyColors>.
     */
    private BooleanElementData addVaryColorsInternal() {
        if (this.varyColors != null) {
            throw new Exception("Only one <varyColors> element can be added.");
        }
        return this.varyColors = new BooleanElementData();
    }

    /**
     * Has no duplicate check: each call appends a fresh BubbleSerElementData, so three calls give
     * three series, written in that order.
     */
    private ChartSerElementData addSerInternal() {
        final BubbleSerElementData serElementData = new BubbleSerElementData();
        this.sers.addItem(serElementData);
        return serElementData;
    }

    /**
     * Same one-instance rule as addVaryColorsInternal, applied to dLbls.
     */
    private ChartDataLabels addDLblsInternal() {
        if (this.dLbls != null) {
            throw new Exception("Only one <dLbls> element can be added.");
        }
        return this.dLbls = new ChartDataLabels();
    }

    /**
     * Same one-instance rule, applied to bubble3D.
     */
    private BooleanElementData addBubble3DInternal() {
        if (this.bubble3D != null) {
            throw new Exception("Only one <bubble3D> element can be added.");
        }
        return this.bubble3D = new BooleanElementData();
    }

    /**
     * Same one-instance rule, applied to bubbleScale; this is where bubbleScaleAdder.create() ends
     * up.
     */
    private BubbleScaleElementData addBubbleScaleInternal() {
        if (this.bubbleScale != null) {
            throw new Exception("Only one <bubbleScale> element can be added.");
        }
        return this.bubbleScale = new BubbleScaleElementData();
    }

    /**
     * Same one-instance rule, applied to showNegBubbles.
     */
    private BooleanElementData addShowNegBubblesInternal() {
        if (this.showNegBubbles != null) {
            throw new Exception("Only one <showNegBubbles> element can be added.");
        }
        return this.showNegBubbles = new BooleanElementData();
    }

    /**
     * Same one-instance rule, applied to sizeRepresents.
     */
    private AreaValueElement addSizeRepresentsInternal() {
        if (this.sizeRepresents != null) {
            throw new Exception("Only one <sizeRepresents> element can be added.");
        }
        return this.sizeRepresents = new AreaValueElement();
    }

    /**
     * Same one-instance rule; the new child is always an ExtLst, so setExtLstInternal's cast would
     * accept it.
     */
    private ExtLstHolder addExtLstInternal() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtLst();
    }

    public BubbleScaleElementData getBubbleScale() {
        return this.bubbleScale;
    }

    public ChartDataLabels.Creator getDLblsAdder() {
        return this.dLblsAdder;
    }

    public BubbleScaleElementData.ValueAdder getBubbleScaleAdder() {
        return this.bubbleScaleAdder;
    }

    /**
     * Needs at least one entry in axIds; writeContent depends on this getter.
     */
    public AxisIdElementData getAxId() {
        return this.axIds.get_Item(0);
    }

    public BooleanElementData getShowNegBubbles() {
        return this.showNegBubbles;
    }

    @Override
    protected void reset() {
        // Creates fresh, empty lists. readContent and addSerInternal append to these lists, so
        // this must run before either of them.
        this.sers = new List<BubbleSerElementData>();
        this.axIds = new List<AxisIdElementData>();
    }

    @Override
    protected void readContent(final XmlReader xmlReader) {
        // The element's own name, kept so that the loop can recognise the closing node that
        // carries the same name.
        final String name = xmlReader.getName();
        this.readAttributes(xmlReader);
        // A self-closing element has no children, so none of the child fields or lists are filled.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // b is only set right after a skipped element
        boolean b = false;
        // After skip() the reader already sits on the following node, so the loop examines that
        // node without calling read() unless isSkipped() reports true. Otherwise read() advances
        // the reader, and the loop also ends when read() returns false.
        while ((b && !xmlReader.isSkipped()) || xmlReader.read()) {
            b = false;
            if (xmlReader.getNodeType() == 15 && StringExtensions.equals(xmlReader.getName(), name)) {
                break;
            }
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            boolean b2 = false;
            // A repeated single-valued child overwrites the earlier one, so the last varyColors
            // read wins, while ser and axId entries accumulate. A name whose index matches no case
            // falls through to the skip below.
            switch (BubbleChartElementData.childNames.getIndex(xmlReader.getLocalName())) {
                case 0: {
                    this.varyColors = new BooleanElementData(xmlReader);
                    b2 = true;
                    break;
                }
                case 1: {
                    this.sers.addItem(new BubbleSerElementData(xmlReader));
                    b2 = true;
                    break;
                }
                case 2: {
                    this.dLbls = new ChartDataLabels(xmlReader);
                    b2 = true;
                    break;
                }
                case 3: {
                    this.bubble3D = new BooleanElementData(xmlReader);
                    b2 = true;
                    break;
                }
                case 4: {
                    this.bubbleScale = new BubbleScaleElementData(xmlReader);
                    b2 = true;
                    break;
                }
                case 5: {
                    this.showNegBubbles = new BooleanElementData(xmlReader);
                    b2 = true;
                    break;
                }
                case 6: {
                    this.sizeRepresents = new AreaValueElement(xmlReader);
                    b2 = true;
                    break;
                }
                case 7: {
                    this.axIds.addItem(new AxisIdElementData(xmlReader));
                    b2 = true;
                    break;
                }
                case 8: {
                    this.extLst = new ExtLst(xmlReader);
                    b2 = true;
                    break;
                }
            }
            // b2 marks a recognised child; the reader is not skipped for it, and only unrecognised
            // elements are skipped.
            if (b2) {
                continue;
            }
            // Skips the unrecognised element, and b tells the loop condition not to read again
            // before the next node is examined.
            xmlReader.skip();
            b = true;
        }
    }

    @Override
    public void writeContent(final String s, final XmlWriter xmlWriter, final String s2) {
        // Children are written in this fixed sequence whatever order they were read in, each under
        // the prefix "c" with its own local name.
        xmlWriter.writeStartElement(s, s2, (String)null);
        if (this.varyColors != null) {
            this.varyColors.writeContent("c", xmlWriter, "varyColors");
        }
        final Iterator<BubbleSerElementData> iterator = this.sers.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeContent("c", xmlWriter, "ser");
            }
        }
        finally {
            // The iterator is disposed in finally when it implements IDisposable, even if writing
            // a series throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        if (this.dLbls != null) {
            this.dLbls.writeContent("c", xmlWriter, "dLbls");
        }
        if (this.bubble3D != null) {
            this.bubble3D.writeContent("c", xmlWriter, "bubble3D");
        }
        if (this.bubbleScale != null) {
            this.bubbleScale.writeContent("c", xmlWriter, "bubbleScale");
        }
        if (this.showNegBubbles != null) {
            this.showNegBubbles.writeContent("c", xmlWriter, "showNegBubbles");
        }
        if (this.sizeRepresents != null) {
            this.sizeRepresents.writeContent("c", xmlWriter, "sizeRepresents");
        }
        // Writes exactly two axId children, the first two list entries, so both entries must
        // exist.
        this.getAxId().writeContent("c", xmlWriter, "axId");
        this.getSecondAxId().writeContent("c", xmlWriter, "axId");
        if (this.extLst != null) {
            this.extLst.writeContent("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    public AxisIdElementData getSecondAxId() {
        return this.axIds.get_Item(1);
    }

    @Override
    public BooleanElementData getVaryColors() {
        return this.varyColors;
    }

    @Override
    protected void createChildren() {
        // Two placeholder axis ids, so that writeContent, which always writes entries 0 and 1,
        // finds both on a newly built element.
        this.axIds.addItem(new AxisIdElementData());
        this.axIds.addItem(new AxisIdElementData());
    }

    @Override
    protected void initDelegates() {
        // Each delegate wraps a method of this instance, and its getDelegateId returns a fixed
        // string naming the wrapped operation.
        this.varyColorsAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return BubbleChartElementData.this.addVaryColorsInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddVaryColorsInternal()";
            }
        };
        // Setters bypass the one-instance check, so a setter can replace a child that an adder
        // already created.
        this.varyColorsSetter = new BooleanElementData.Setter() {
            @Override
            public void apply(final BooleanElementData booleanElementData) {
                BubbleChartElementData.this.setVaryColorsInternal(booleanElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        this.serAdder = new ChartSerElementData.Factory() {
            @Override
            public ChartSerElementData create() {
                return BubbleChartElementData.this.addSerInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddSerInternal()";
            }
        };
        this.serAppender = new BubbleSerElementData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleSerElementData)";
            }
        };
        this.dLblsAdder = new ChartDataLabels.Creator() {
            @Override
            public ChartDataLabels create() {
                return BubbleChartElementData.this.addDLblsInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddDLblsInternal()";
            }
        };
        this.dLblsSetter = new ChartDataLabels.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.bubble3DAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return BubbleChartElementData.this.addBubble3DInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddBubble3DInternal()";
            }
        };
        this.bubble3DSetter = new BooleanElementData.Setter() {
            @Override
            public void apply(final BooleanElementData booleanElementData) {
                BubbleChartElementData.this.setBubble3DInternal(booleanElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetBubble3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        this.bubbleScaleAdder = new BubbleScaleElementData.ValueAdder() {
            @Override
            public BubbleScaleElementData create() {
                return BubbleChartElementData.this.addBubbleScaleInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddBubbleScaleInternal()";
            }
        };
        this.bubbleScaleSetter = new BubbleScaleElementData.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetBubbleScaleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleScaleElementData)";
            }
        };
        this.showNegBubblesAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return BubbleChartElementData.this.addShowNegBubblesInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddShowNegBubblesInternal()";
            }
        };
        this.showNegBubblesSetter = new BooleanElementData.Setter() {
            @Override
            public void apply(final BooleanElementData booleanElementData) {
                BubbleChartElementData.this.setShowNegBubblesInternal(booleanElementData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetShowNegBubblesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        this.sizeRepresentsAdder = new AreaValueElement.AreaValueFactory() {
            @Override
            public AreaValueElement create() {
                return BubbleChartElementData.this.addSizeRepresentsInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddSizeRepresentsInternal()";
            }
        };
        this.sizeRepresentsSetter = new AreaValueElement.AreaValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetSizeRepresentsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SizeRepresentsElementData)";
            }
        };
        this.extLstAdder = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return BubbleChartElementData.this.addExtLstInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(final ExtLstHolder extensionListData) {
                BubbleChartElementData.this.setExtLstInternal(extensionListData);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BubbleChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public AreaValueElement.AreaValueFactory getSizeRepresentsAdder() {
        return this.sizeRepresentsAdder;
    }

    public BooleanElementData getBubble3D() {
        return this.bubble3D;
    }

    @Override
    public ExtLstHolder getExtLst() {
        return this.extLst;
    }

    /**
     * Returns the series as an array typed to the base ChartSerElementData; for example, two
     * series read from XML give two items in read order.
     */
    public ChartSerElementData[] getSerArray() {
        return this.sers.toArray(new BubbleSerElementData[0]);
    }

    public BooleanElementData.Factory getVaryColorsAdder() {
        return this.varyColorsAdder;
    }

    public BooleanElementData.Factory getShowNegBubblesAdder() {
        return this.showNegBubblesAdder;
    }

    public ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    public ChartSerElementData.Factory getSerAdder() {
        return this.serAdder;
    }

    @Override
    public ChartDataLabels getDLbls() {
        return this.dLbls;
    }

    public AreaValueElement getSizeRepresents() {
        return this.sizeRepresents;
    }

    static {
        // Each name's position is its case number: varyColors is 0, ser is 1 and so on up to
        // extLst at 8. Moving a name here sends that element to a different branch in readContent.
        childNames = new FormatNameTable("varyColors", "ser", "dLbls", "bubble3D", "bubbleScale", "showNegBubbles", "sizeRepresents", "axId", "extLst");
    }

    /** The series, as getSerArray returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        return getSerArray();
    }
}
