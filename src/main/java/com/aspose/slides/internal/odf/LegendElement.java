/*
 * Models a chart legend element. It holds an optional position, a list of per-entry overrides, a
 * layout, an overlay flag, shape properties, text properties and an extension list. The reader
 * constructor parses children straight from XML through readContent. The add and set methods,
 * reachable through the delegate objects built in initDelegates, let another builder fill the same
 * fields one at a time. writeContent emits the children in a fixed order under the "c" prefix and
 * skips any that are null. The entry list is the one field that must exist before reading, adding
 * or writing, and reset is where it is created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class LegendElement extends ElementBase {
    /**
     * readContent switches on the position indexOf returns, so the order here must stay in step
     * with case numbers 0 to 6; any other result reaches the default branch and the element is
     * skipped.
     */
    private static final FormatNameTable childNames = new FormatNameTable("legendPos", "legendEntry", "layout", "overlay", "spPr",
            "txPr", "extLst");
    private BooleanElementData overlay;
    private LayoutData.LayoutFactory layoutAdder;
    private LegendPos legendPos;
    private ShapeProperties.Factory spPrAdder;
    private TextBody.TextBodyAdder txPrAdder;
    private TextBody.TextBodySetter txPrSetter;
    private ExtensionListElementData extLst;
    private BooleanElementData.Setter overlaySetter;
    private TextBody txPr;
    private ExtLstHolder.ExtLstFactory extLstAdder;
    private LegendPos.LegendPosSetter legendPosSetter;
    private LegendEntry.LegendEntryFactory legendEntryAdder;
    private LegendEntry.LegendEntrySetter legendEntryAppender;
    private LayoutData.LayoutSetter layoutSetter;
    private ShapeProperties spPr;
    private LegendPos.LegendPosFactory legendPosAdder;
    private BooleanElementData.Factory overlayAdder;
    /**
     * Entries in document order; unlike the other children this may hold any number of items, and
     * readContent, addLegendEntry and writeContent all dereference it without a null check.
     */
    private List<LegendEntry> legendEntries;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private ShapeProperties.Setter spPrSetter;
    private LayoutData layout;

    /**
     * Used when a legend is built in code rather than parsed; the fields start unset and are
     * filled through the adder and setter delegates.
     */
    public LegendElement() {
        this.initialize();
    }

    /**
     * The reader should stand on the legend's start element, since readContent takes the end-tag
     * name to wait for from the current node.
     */
    public LegendElement(XmlReader reader) {
        this.load(reader);
    }

    /**
     * Creates and stores the single allowed legendPos; a second call throws instead of replacing
     * the first, so an earlier position cannot be lost silently.
     */
    private LegendPos addLegendPos() {
        if (this.legendPos != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <legendPos> element can be added.");
        this.legendPos = new LegendPos();
        return this.legendPos;
    }

    /**
     * Unlike the single-valued adders there is no limit: each call appends a fresh entry to the
     * end of legendEntries.
     */
    private LegendEntry addLegendEntry() {
        LegendEntry entry = new LegendEntry();
        this.legendEntries.addItem(entry);
        return entry;
    }

    /**
     * The setters replace the current value without the one-only check the add methods perform,
     * and a null value makes writeContent leave that child out.
     */
    private void setSpPr(ShapeProperties spPr) {
        this.spPr = spPr;
    }

    private void setExtLst(ExtLstHolder extLst) {
        // The cast means only an ExtensionListElementData may be passed; any other ExtLstHolder
        // throws ClassCastException here.
        this.extLst = (ExtensionListElementData) extLst;
    }

    private void setTxPr(TextBody txPr) {
        this.txPr = txPr;
    }

    private void setOverlay(BooleanElementData overlay) {
        this.overlay = overlay;
    }

    private void setLayout(LayoutData layout) {
        this.layout = layout;
    }

    /**
     * Follows the same one-only rule as addLegendPos; the new object is stored before it is
     * returned, so the caller fills the very instance the legend will write.
     */
    private LayoutData addLayout() {
        if (this.layout != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");

        this.layout = new LayoutData();
        return this.layout;
    }

    private BooleanElementData addOverlay() {
        if (this.overlay != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <overlay> element can be added.");

        this.overlay = new BooleanElementData();
        return this.overlay;
    }

    @Override
    protected void reset() {
        // The entry list is the only state reset restores; the single-valued children are left as
        // they are.
        this.legendEntries = new List<LegendEntry>();
    }

    @Override
    protected void readContent(XmlReader reader) {

        // The element's own name is captured first, so the loop stops at the matching end tag
        // rather than at the end of some child.
        String name = reader.getLocalName();
        this.readAttributes(reader);

        // A self-closed legend has no children and no end tag to wait for, so reading must stop
        // here or the loop would run on into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean wasRead = false;
        // If the last pass ended in skip and the stream is not finished, the node skip landed on
        // is tested without another read; otherwise read advances one node and the loop ends when
        // it returns false. Example: in a legend holding an unknown foo followed by legendPos,
        // skip on foo lands on legendPos, which is handled without an extra read.
        while (wasRead && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 // end element
                    && StringExtensions.equals(reader.getLocalName(), name)) {
                return;
            }

            // Cleared on every pass, so the next iteration calls read unless this pass ends in a
            // skip.
            wasRead = false;
            if (reader.getNodeType() == 1) { // element
                switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Parsed children replace any earlier value with no one-only check, so a
                    // repeated legendPos, layout, overlay, spPr, txPr or extLst keeps the last
                    // occurrence.
                    legendPos = new LegendPos(reader);
                    break;

                case 1:
                    // Entries accumulate in document order, and all of them are kept.
                    LegendEntry entry = new LegendEntry(reader);
                    this.legendEntries.addItem(entry);
                    break;

                case 2:
                    layout = new LayoutData(reader);
                    break;

                case 3:
                    overlay = new BooleanElementData(reader);
                    break;

                case 4:
                    this.spPr = new ShapeProperties(reader);
                    break;

                case 5:
                    this.txPr = new TextBody(reader);
                    break;

                case 6:
                    extLst = new ExtensionListElementData(reader);
                    break;

                default:
                    // Unknown elements are skipped whole, descendants included, so their nested
                    // tags are never mistaken for legend children.
                    reader.skip();
                    wasRead = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        // The legend's own tag uses the caller's prefix and name, but every child below is written
        // with the fixed prefix c.
        writer.writeStartElement(prefix, name, null);

        // Children go out in the order of the childNames table: legendPos, entries, layout,
        // overlay, spPr, txPr, extLst.
        if (this.legendPos != null) {
            this.legendPos.writeContent("c", writer, "legendPos");
        }

        Iterator<LegendEntry> iterator = legendEntries.iterator();
        try {
            while (iterator.hasNext()) {
                LegendEntry entry = iterator.next();
                entry.writeContent("c", writer, "legendEntry");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // disposes it even if writing an entry throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (layout != null) {
            layout.writeContent("c", writer, "layout");
        }

        if (overlay != null) {
            overlay.writeContent("c", writer, "overlay");
        }

        if (this.spPr != null) {
            this.spPr.writeContent("c", writer, "spPr");
        }

        if (this.txPr != null) {
            this.txPr.writeContent("c", writer, "txPr");
        }

        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Nothing is created eagerly: every legend child is optional and writeContent skips those that
     * are null.
     */
    @Override
    protected void createChildren() {

    }

    public final LegendPos getLegendPos() {
        return legendPos;
    }

    /**
     * Returns the entries in insertion order; an empty list yields an empty array.
     */
    public final LegendEntry[] getLegendEntries() {
        return legendEntries.toArray(new LegendEntry[0]);
    }

    /**
     * Each private add or set method is wrapped in a delegate object whose getDelegateId returns a
     * fixed identifier string. The add delegates keep the one-only checks of the methods they
     * call, and legendPosSetter and legendEntryAppender override only getDelegateId.
     */
    @Override
    protected void initDelegates() {
        this.legendPosAdder = new LegendPos.LegendPosFactory() {

            @Override
            public LegendPos create() {
                return addLegendPos();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendPosInternal()";
            }
        };

        this.legendPosSetter = new LegendPos.LegendPosSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLegendPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendPosElementData)";
            }
        };

        this.legendEntryAdder = new LegendEntry.LegendEntryFactory() {

            @Override
            public LegendEntry create() {
                return addLegendEntry();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendEntryInternal()";
            }
        };

        this.legendEntryAppender = new LegendEntry.LegendEntrySetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AppendLegendEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData)";
            }
        };

        this.layoutAdder = new LayoutData.LayoutFactory() {
            @Override
            public LayoutData create() {
                return addLayout();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLayoutInternal()";
            }
        };

        this.layoutSetter = new LayoutData.LayoutSetter() {
            @Override
            public void apply(LayoutData layout) {
                setLayout(layout);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }
        };

        this.overlayAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return addOverlay();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddOverlayInternal()";
            }
        };

        this.overlaySetter = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData overlay) {
                setOverlay(overlay);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };

        this.spPrAdder = new ShapeProperties.Factory() {

            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddSpPrInternal()";
            }
        };

        this.spPrSetter = new ShapeProperties.Setter() {

            @Override
            public void set(ShapeProperties spPr) {
                setSpPr(spPr);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        this.txPrAdder = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddTxPrInternal()";
            }
        };

        this.txPrSetter = new TextBody.TextBodySetter() {

            @Override
            public void apply(TextBody txPr) {
                setTxPr(txPr);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };

        this.extLstAdder = new ExtLstHolder.ExtLstFactory() {

            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddExtLstInternal()";
            }
        };

        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder extLst) {
                setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Follows the same one-only rule as the other adders; the list is stored as the concrete
     * ExtensionListElementData, which is the type setExtLst also requires.
     */
    private ExtLstHolder addExtLst() {
        if (this.extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtensionListElementData();
        return this.extLst;
    }

    /**
     * No attributes of the legend element are read; any attributes on its tag are ignored.
     */
    private void readAttributes(XmlReader reader) {

    }

    private ShapeProperties addSpPr() {
        if (this.spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        this.spPr = new ShapeProperties();
        return this.spPr;
    }

    private TextBody addTxPr() {
        if (this.txPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        this.txPr = new TextBody();
        return this.txPr;
    }

    /**
     * Outside builders create the legend's position through this delegate, which calls
     * addLegendPos and so throws on a second position.
     */
    public final LegendPos.LegendPosFactory getLegendPosAdder() {
        return legendPosAdder;
    }

    /**
     * Delegate types that let other elements create or assign a LegendElement; the setter declares
     * nothing beyond what Delegate provides.
     */
    abstract public static class LegendElementFactory extends Delegate {
        abstract public LegendElement create();
    }

    abstract public static class LegendElementSetter extends Delegate {
    }

    public final TextBody getTxPr() {
        return txPr;
    }

    public final LayoutData getLayout() {
        return layout;
    }

    public final LayoutData.LayoutFactory getLayoutAdder() {
        return layoutAdder;
    }

    public final LegendEntry.LegendEntryFactory getLegendEntryAdder() {
        return legendEntryAdder;
    }

    public final BooleanElementData getOverlay() {
        return overlay;
    }

    public final BooleanElementData.Factory getOverlayAdder() {
        return overlayAdder;
    }

    public final ShapeProperties.Factory getSpPrAdder() {
        return spPrAdder;
    }

    public final ShapeProperties getSpPr() {
        return spPr;
    }

    /**
     * Returns the stored list typed as ExtLstHolder, or null when no extLst was read or added.
     */
    public final ExtLstHolder getExtLst() {
        return extLst;
    }

    public final TextBody.TextBodyAdder getTxPrAdder() {
        return txPrAdder;
    }

}
