/*
 * Reads a p:normalViewPr element into three flags, two splitter bar states and two region sizes,
 * and writes them back. readContent reads the attributes through readAttributes first, then
 * replaces restoredLeft or restoredTop with a Portion built from the matching child, skipping any
 * other child with its subtree. writeContent emits only the attributes that differ from the values
 * reset sets, then always writes both regions, so a region absent on input comes out as its
 * default Portion. The nested Portion class reads and writes one region by itself, using the same
 * loop over child nodes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueParser;

/**
 * The normal view of a presentation (p:normalViewPr): whether outline icons show, whether the
 * vertical splitter snaps, the states of the vertical and horizontal splitter bars (minimized,
 * restored or maximized, numbered from 1), whether a single view is preferred, and the sizes of
 * the left and top regions (restoredLeft, restoredTop). Other children are skipped.
 */
public class NormalViewPrElementData extends ElementBase {
    /**
     * Positions matter: readAttributes switches on the index in this list, so reordering the names
     * would assign values to the wrong fields.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("showOutlineIcons",
            "snapVertSplitter", "vertBarState", "horzBarState", "preferSingleView");
    private static final FormatNameTable childNames = new FormatNameTable("restoredLeft", "restoredTop");
    /**
     * Names are numbered from 1, so minimized is 1, restored 2 and maximized 3; the value 0 is
     * left for text that matched no name (see parseBarState).
     */
    private static final EnumNames barStates = new EnumNames(1, new String[]{"minimized", "restored", "maximized"});
    /**
     * The default of both bar states, and the value writeContent leaves unwritten.
     */
    private static final int RESTORED = 2;

    private boolean showOutlineIcons;
    private boolean snapVertSplitter;
    private int vertBarState;
    private int horzBarState;
    private boolean preferSingleView;
    private Portion restoredLeft;
    private Portion restoredTop;

    public NormalViewPrElementData() {
        initialize();
    }

    public NormalViewPrElementData(XmlReader reader) {
        load(reader);
    }

    /** The schema defaults. */
    @Override
    protected void reset() {
        showOutlineIcons = true;
        snapVertSplitter = false;
        vertBarState = RESTORED;
        horzBarState = RESTORED;
        preferSingleView = false;
    }

    /** Both regions exist before anything is read; a region read from the XML replaces its default. */
    @Override
    protected void createChildren() {
        restoredLeft = new Portion();
        restoredTop = new Portion();
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Unmatched text gives 0 instead of failing; writeContent then omits the attribute, so on the
     * next read the state falls back to RESTORED.
     */
    private static int parseBarState(String text) {
        return barStates.contains(text) ? barStates.indexOf(text) : 0;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations appear to the reader as attributes but are not properties of
            // the view.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Matched first by the written name, then by the name getQualifiedName derives; an
            // unknown attribute stays at -1, matches no case and leaves every field untouched.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0) {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            String value = reader.getValue();
            switch (index) {
                case 0:
                    showOutlineIcons = XmlConvert.toBoolean(value);
                    break;
                case 1:
                    snapVertSplitter = XmlConvert.toBoolean(value);
                    break;
                case 2:
                    vertBarState = parseBarState(value);
                    break;
                case 3:
                    horzBarState = parseBarState(value);
                    break;
                case 4:
                    preferSingleView = XmlConvert.toBoolean(value);
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so isEmptyElement and read in
        // readContent act on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Taken before readAttributes moves the reader onto attributes, where getLocalName would
        // give an attribute's name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After a skip() the reader has already advanced, so read() is not called again; the isEof
        // check ends the loop if skipping reached the end of input.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // A node of type 15 bearing this element's name ends the content; every other node is
            // passed over unless it is of type 1.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    restoredLeft = new Portion(reader);
                    break;
                case 1:
                    restoredTop = new Portion(reader);
                    break;
                // An unknown child is skipped with its whole subtree, so nested elements inside it
                // are never taken for regions.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /** Writes the attributes that differ from their defaults, then both regions. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (!showOutlineIcons) {
            writer.writeAttribute("showOutlineIcons", "0");
        }
        if (snapVertSplitter) {
            writer.writeAttribute("snapVertSplitter", "1");
        }
        // Value 0 is left out as well as RESTORED; for example vertBarState 3 writes
        // vertBarState="maximized", while 2 or 0 write nothing.
        if (vertBarState != RESTORED && vertBarState != 0) {
            writer.writeAttribute("vertBarState", barStates.nameOf(vertBarState));
        }
        if (horzBarState != RESTORED && horzBarState != 0) {
            writer.writeAttribute("horzBarState", barStates.nameOf(horzBarState));
        }
        if (preferSingleView) {
            writer.writeAttribute("preferSingleView", "1");
        }
        // Both regions are written every time, left before top, whether or not they were read.
        restoredLeft.writeContent(prefix, writer, "restoredLeft");
        restoredTop.writeContent(prefix, writer, "restoredTop");
        writer.writeEndElement();
    }

    public final boolean getShowOutlineIcons() {
        return showOutlineIcons;
    }

    public final void setShowOutlineIcons(boolean value) {
        showOutlineIcons = value;
    }

    public final boolean getSnapVertSplitter() {
        return snapVertSplitter;
    }

    public final void setSnapVertSplitter(boolean value) {
        snapVertSplitter = value;
    }

    public final int getVertBarState() {
        return vertBarState;
    }

    /**
     * No range check: the value is stored as given and only turned into a name when written.
     */
    public final void setVertBarState(int value) {
        vertBarState = value;
    }

    public final int getHorzBarState() {
        return horzBarState;
    }

    public final void setHorzBarState(int value) {
        horzBarState = value;
    }

    public final boolean getPreferSingleView() {
        return preferSingleView;
    }

    public final void setPreferSingleView(boolean value) {
        preferSingleView = value;
    }

    /**
     * Returns the live Portion, so changes made through it appear in the next writeContent;
     * reading a restoredLeft child replaces the object rather than updating it.
     */
    public final Portion getRestoredLeft() {
        return restoredLeft;
    }

    public final Portion getRestoredTop() {
        return restoredTop;
    }

    /**
     * The size of a region of the normal view (restoredLeft, restoredTop): its size in percent of
     * the window (sz, written in thousandths of a percent or with a '%' sign) and whether it adjusts
     * to the window (autoAdjust, true unless written).
     */
    public static class Portion extends ElementBase {
        /**
         * Index 0 is sz and 1 is autoAdjust, as readContent tests them.
         */
        private static final FormatNameTable portionAttributes = new FormatNameTable("sz", "autoAdjust");

        /**
         * Percent of the window, e.g. 25.5 for 25.5%, already divided down from the thousandths
         * written in XML.
         */
        private float size;
        private boolean autoAdjust;

        public Portion() {
            initialize();
        }

        public Portion(XmlReader reader) {
            load(reader);
        }

        @Override
        protected void reset() {
            size = 0;
            autoAdjust = true;
        }

        @Override
        protected void createChildren() {
        }

        @Override
        protected void initDelegates() {
        }

        @Override
        protected void readContent(XmlReader reader) {
            String elementName = reader.getLocalName();
            while (reader.moveToNextAttribute()) {
                if ("xmlns".equals(reader.getPrefix())) {
                    continue;
                }
                int index = portionAttributes.indexOf(reader.getName());
                if (index < 0) {
                    index = portionAttributes.indexOf(getQualifiedName(reader));
                }
                String value = reader.getValue();
                if (index == 0) {
                    // Both written forms give the same size: "25.5%" is parsed as 25.5 directly,
                    // while "25500" is parsed and divided by 1000 to 25.5.
                    size = value.charAt(value.length() - 1) == '%'
                            ? XmlValueParser.parseFloat(StringUtil.substring(value, 0, value.length() - 1))
                            : XmlValueParser.parseFloat(value) / 1000.0f;
                } else if (index == 1) {
                    autoAdjust = XmlConvert.toBoolean(value);
                }
            }
            // Back on the element before the empty check, since the loop below must start from the
            // element node.
            reader.moveToElement();
            if (reader.isEmptyElement()) {
                return;
            }
            // after skip() the reader already stands on the next node
            boolean skipped = false;
            while ((skipped && !reader.isEof()) || reader.read()) {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }
                skipped = false;
                // Any child is skipped with its subtree; a region keeps only its attributes.
                if (reader.getNodeType() == 1) {
                    reader.skip();
                    skipped = true;
                }
            }
        }

        /** sz is always written (as thousandths of a percent); autoAdjust only when false. */
        @Override
        public void writeContent(String prefix, XmlWriter writer, String localName) {
            writer.writeStartElement(prefix, localName, null);
            // size is multiplied by 1000 and rounded to a whole number, e.g. 12.3456 becomes
            // 12345.6 and is written as 12346, so precision below a thousandth of a percent is
            // lost.
            writer.writeAttribute("sz", XmlValueParser.formatInt(
                    TypeChecker.convertToInt(Double.valueOf(MathUtil.round(size * 1000.0f)), 14)));
            if (!autoAdjust) {
                writer.writeAttribute("autoAdjust", "0");
            }
            writer.writeEndElement();
        }

        public final float getSize() {
            return size;
        }

        public final void setSize(float value) {
            size = value;
        }

        public final boolean getAutoAdjust() {
            return autoAdjust;
        }

        public final void setAutoAdjust(boolean value) {
            autoAdjust = value;
        }
    }

    /**
     * A callback type whose invoke supplies a NormalViewPrElementData; getDelegateId identifies
     * it.
     */
    public abstract static class AddNormalViewPrDelegate extends DelegateBase {
        public abstract NormalViewPrElementData invoke();

        public abstract String getDelegateId();
    }

    public abstract static class SetNormalViewPrDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
}
