/*
 * Holds one p:cTn element as typed fields plus a string array of attributes the model only carries
 * through. readContent routes each attribute through readAttribute (enumerated values become list
 * positions, ids are masked to unsigned) and each known child into its own field, and writeContent
 * emits everything back in schema order. The setters, the three delegates from initDelegates and
 * ConditionsHolder all write to the same fields that reading fills. reset allocates keptValues, so
 * it has to run before readAttribute, setKept or writeKept use that array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The common data of an animation time node (p:cTn): its id, preset, timing, fill, restart and
 * node type attributes, its start and end conditions, end synchronization, iteration and child
 * and sub time node lists. The enumerated attributes are kept as their 0-based position in the
 * schema's list, -1 when not given; the timing attributes the model does not interpret are kept as
 * written.
 */
public class CommonTimeNode extends ElementBase
{
    /** Indices 0 to 22 are the attributes, 23 to 28 the child elements. */
    private static final FormatNameTable names = new FormatNameTable("id", "presetID", "presetClass",
            "presetSubtype", "dur", "repeatCount", "repeatDur", "spd", "accel", "decel", "autoRev", "restart",
            "fill", "syncBehavior", "tmFilter", "evtFilter", "display", "masterRel", "bldLvl", "grpId",
            "afterEffect", "nodeType", "nodePh", "stCondLst", "endCondLst", "endSync", "iterate", "childTnLst",
            "subTnLst");

    /** The attributes kept as written, by their index in names, and their names. */
    private static final int[] keptAttributes = { 6, 7, 8, 9, 10, 13, 14, 15, 17, 18, 20, 22 };
    /**
     * Position i here, position i in keptAttributes and position i in keptValues are the same
     * attribute, so the three must stay aligned. writeContent slices this order into the ranges
     * 0-5, 5-8, 8-10, 10-11 and 11-12 to place the kept attributes between the typed ones.
     */
    private static final String[] keptNames = { "repeatDur", "spd", "accel", "decel", "autoRev", "syncBehavior",
            "tmFilter", "evtFilter", "masterRel", "bldLvl", "afterEffect", "nodePh" };

    /**
     * Base 0 makes indexOf return 0-based positions, so "exit" is stored as 1, and writeContent
     * turns the stored byte back into text with nameOf.
     */
    private static final StringEnumMap presetClasses = new StringEnumMap(0, new String[] {
            "entr", "exit", "emph", "path", "verb", "mediacall" });
    private static final StringEnumMap restartModes = new StringEnumMap(0, new String[] {
            "always", "whenNotActive", "never" });
    private static final StringEnumMap fillModes = new StringEnumMap(0, new String[] {
            "remove", "freeze", "hold", "transition" });
    private static final StringEnumMap nodeTypes = new StringEnumMap(0, new String[] {
            "clickEffect", "withEffect", "afterEffect", "mainSeq", "interactiveSeq", "clickPar", "withGroup",
            "afterGroup", "tmRoot" });

    /**
     * Holds an unsigned 32-bit value in a long, so it ranges from 0 to 4294967295. The -1 that
     * marks an absent id can never come from a parsed value.
     */
    private long id;
    /**
     * Any int is a valid preset id or subtype, so no sentinel value is possible; these flags
     * record presence instead.
     */
    private boolean hasPresetId;
    private int presetId;
    private byte presetClass;
    private boolean hasPresetSubtype;
    private int presetSubtype;
    private String duration;
    private String repeatCount;
    private byte restart;
    private byte fill;
    private byte displayMode;
    private long groupId;
    private byte nodeType;
    /**
     * Indexed like keptNames; a null entry means the attribute was not given.
     */
    private String[] keptValues;

    private TimeConditionList startConditionList;
    private TimeConditionList endConditionList;
    private TimeConditionElement endSync;
    private IterateData iterate;
    private TimeNodeListElement childTimeNodeList;
    private TimeNodeListElement subTimeNodeList;

    /**
     * These three delegates are built by initDelegates, and each writes straight into one of the
     * list fields above.
     */
    private TimeNodeListElement.ChildFactory childTimeNodeListCreator;
    private TimeConditionList.AppendCondDelegate startConditionListSetter;
    private TimeConditionList.AppendCondDelegate endConditionListSetter;

    public CommonTimeNode()
    {
        initialize();
    }

    public CommonTimeNode(XmlReader reader)
    {
        load(reader);
    }

    /** An enumerated value as its position in the list; a value outside the list throws. */
    private static byte parseEnum(StringEnumMap values, String text)
    {
        // parseEnum is strict: any unlisted text, including a mistyped case, throws rather than
        // mapping to -1.
        if (!values.contains(text))
            throw new com.aspose.slides.exceptions.FormatException("The string '" + text + "' is not a valid value.");
        return (byte) values.indexOf(text);
    }

    private void readAttribute(int index, String value)
    {
        switch (index)
        {
            case 0:
                // Masking keeps a value at or above 2^31 positive in the long. For example,
                // 4294967295 stays 4294967295 and does not become -1, which would mean absent.
                id = XmlConvert.toUInt32(value) & 0xFFFFFFFFL;
                return;
            case 1:
                presetId = XmlConvert.toInt32(value);
                hasPresetId = true;
                return;
            case 2:
                presetClass = parseEnum(presetClasses, value);
                return;
            case 3:
                presetSubtype = XmlConvert.toInt32(value);
                hasPresetSubtype = true;
                return;
            case 4:
                duration = value;
                return;
            case 5:
                repeatCount = value;
                return;
            case 11:
                restart = parseEnum(restartModes, value);
                return;
            case 12:
                fill = parseEnum(fillModes, value);
                return;
            case 16:
                // writeContent writes "1" only when displayMode is 1 and "0" for any other value
                // except -1.
                displayMode = parseTriState(value);
                return;
            case 19:
                groupId = XmlConvert.toUInt32(value) & 0xFFFFFFFFL;
                return;
            case 21:
                nodeType = parseEnum(nodeTypes, value);
                return;
        }
        // Typed indexes have already returned above. A name that matched nothing arrives as -1,
        // and the child indexes 23-28 arrive as themselves; neither appears in keptAttributes, so
        // their values are dropped. For example, index 8 (accel) matches keptAttributes[2], so
        // keptValues[2] stores the value and writeKept writes it back as keptNames[2].
        for (int i = 0; i < keptAttributes.length; i++)
        {
            if (keptAttributes[i] == index)
                keptValues[i] = value;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data and would otherwise be looked up as attribute
            // names.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = names.indexOf(reader.getName());
            if (index < 0)
                index = names.indexOf(getQualifiedName(reader));
            readAttribute(index, reader.getValue());
        }
        // Returns from the last attribute to the element node, so that isEmptyElement and the read
        // loop in readContent see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // For id and groupId, -1 is the absent marker. For the byte fields, -1 is outside every
        // enum list. presetId and presetSubtype keep stale numbers, but their flags are cleared,
        // so those numbers are not written.
        id = -1;
        hasPresetId = false;
        presetClass = -1;
        hasPresetSubtype = false;
        duration = null;
        repeatCount = null;
        restart = -1;
        fill = -1;
        displayMode = -1;
        groupId = -1;
        nodeType = -1;
        // A new array on each reset drops any kept values from an earlier load.
        keptValues = new String[keptAttributes.length];
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Taken before readAttributes moves the reader, because the loop below needs the name to
        // recognise this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again. A repeated child replaces the earlier.
        boolean advanced = false;
        // After a skip the reader already stands on the next node, so read is not called again.
        // The isEOF check stops the loop when the skip reached the end of input.
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            // Attribute names share this table. A child element named like an attribute gets an
            // index from 0 to 22, falls to default and is skipped.
            switch (names.indexOf(reader.getLocalName()))
            {
                case 23:
                    startConditionList = new TimeConditionList(reader);
                    break;
                case 24:
                    endConditionList = new TimeConditionList(reader);
                    break;
                case 25:
                    endSync = new TimeConditionElement(reader);
                    break;
                case 26:
                    iterate = new IterateData(reader);
                    break;
                case 27:
                    childTimeNodeList = new TimeNodeListElement(reader);
                    break;
                case 28:
                    subTimeNodeList = new TimeNodeListElement(reader);
                    break;
                default:
                    // Skipping consumes the unknown child with all its content, so its descendants
                    // are never mistaken for children of this node.
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    /**
     * Writes the kept attributes at positions from up to, but not including, to; null entries are
     * left out.
     */
    private void writeKept(XmlWriter writer, int from, int to)
    {
        for (int i = from; i < to; i++)
        {
            if (keptValues[i] != null)
                writer.writeAttribute(keptNames[i], keptValues[i]);
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Attributes in schema order; each only when given.
        if (id != -1)
            writer.writeAttribute("id", XmlConvert.formatUInt32(id));
        if (hasPresetId)
            writer.writeAttribute("presetID", XmlConvert.toString(presetId));
        if (presetClass != -1)
            writer.writeAttribute("presetClass", presetClasses.nameOf(presetClass));
        if (hasPresetSubtype)
            writer.writeAttribute("presetSubtype", XmlConvert.toString(presetSubtype));
        if (duration != null)
            writer.writeAttribute("dur", duration);
        if (repeatCount != null)
            writer.writeAttribute("repeatCount", repeatCount);
        // Positions 0-4 (repeatDur to autoRev) follow repeatCount and come before restart, as the
        // schema orders them.
        writeKept(writer, 0, 5);
        if (restart != -1)
            writer.writeAttribute("restart", restartModes.nameOf(restart));
        if (fill != -1)
            writer.writeAttribute("fill", fillModes.nameOf(fill));
        // Positions 5-7 (syncBehavior, tmFilter, evtFilter) sit between fill and display.
        writeKept(writer, 5, 8);
        if (displayMode != -1)
            writer.writeAttribute("display", displayMode == 1 ? "1" : "0");
        writeKept(writer, 8, 10);
        if (groupId != -1)
            writer.writeAttribute("grpId", XmlConvert.formatUInt32(groupId));
        writeKept(writer, 10, 11);
        if (nodeType != -1)
            writer.writeAttribute("nodeType", nodeTypes.nameOf(nodeType));
        writeKept(writer, 11, 12);

        // Children in schema order.
        if (startConditionList != null)
            startConditionList.writeContent("p", writer, "stCondLst");
        // Children always get the prefix "p", whatever prefix the caller passed for this element.
        if (endConditionList != null)
            endConditionList.writeContent("p", writer, "endCondLst");
        if (endSync != null)
            endSync.writeContent("p", writer, "endSync");
        if (iterate != null)
            iterate.writeContent("p", writer, "iterate");
        if (childTimeNodeList != null)
            childTimeNodeList.writeContent("p", writer, "childTnLst");
        if (subTimeNodeList != null)
            subTimeNodeList.writeContent("p", writer, "subTnLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Each delegate closes over this node, so a list created or handed in through it replaces the
     * field directly. The getDelegateId strings only serve as identifiers.
     */
    @Override
    protected void initDelegates()
    {
        childTimeNodeListCreator = new TimeNodeListElement.ChildFactory()
        {
            @Override
            public TimeNodeListElement create()
            {
                // A second child list replaces the first.
                childTimeNodeList = new TimeNodeListElement();
                // The new list is returned empty, so that the caller can fill it in place.
                return childTimeNodeList;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeData.AddChildTnLstInternal()";
            }
        };
        startConditionListSetter = new TimeConditionList.AppendCondDelegate()
        {
            @Override
            public void invoke(TimeConditionList value)
            {
                startConditionList = value;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeData.SetStCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionList)";
            }
        };
        endConditionListSetter = new TimeConditionList.AppendCondDelegate()
        {
            @Override
            public void invoke(TimeConditionList value)
            {
                endConditionList = value;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeData.SetEndCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionList)";
            }
        };
    }

    public final long getId()
    {
        return id;
    }

    /**
     * Setting -1 makes writeContent leave the id attribute out.
     */
    public final void setId(long value)
    {
        id = value;
    }

    public final int getPresetId()
    {
        return presetId;
    }

    /**
     * Setting the value also raises hasPresetId, so the attribute is written from then on; no
     * setter clears it again.
     */
    public final void setPresetId(int value)
    {
        presetId = value;
        hasPresetId = true;
    }

    public final byte getPresetClass()
    {
        return presetClass;
    }

    /**
     * The value should be a 0-based position in presetClasses, or -1 to leave the attribute out;
     * nameOf turns it back into text when the node is written.
     */
    public final void setPresetClass(byte value)
    {
        presetClass = value;
    }

    public final int getPresetSubtype()
    {
        return presetSubtype;
    }

    public final void setPresetSubtype(int value)
    {
        presetSubtype = value;
        hasPresetSubtype = true;
    }

    /** The dur attribute: milliseconds, or "indefinite"; null when absent. */
    public final String getDuration()
    {
        return duration;
    }

    public final void setDuration(String value)
    {
        duration = value;
    }

    public final String getRepeatCount()
    {
        return repeatCount;
    }

    public final void setRepeatCount(String value)
    {
        repeatCount = value;
    }

    public final void setRestart(byte value)
    {
        restart = value;
    }

    public final byte getFill()
    {
        return fill;
    }

    public final void setFill(byte value)
    {
        fill = value;
    }

    public final byte getDisplayMode()
    {
        return displayMode;
    }

    public final void setDisplayMode(byte value)
    {
        displayMode = value;
    }

    /**
     * As with setId, -1 leaves grpId out of the output.
     */
    public final void setGroupId(long value)
    {
        groupId = value;
    }

    /** The build group id (grpId), unsigned; -1 when not given. */
    public final long getGroupId()
    {
        return groupId;
    }

    public final byte getNodeType()
    {
        return nodeType;
    }

    /**
     * The value should be a 0-based position in nodeTypes; for example, 3 writes "mainSeq".
     */
    public final void setNodeType(byte value)
    {
        nodeType = value;
    }

    public final TimeConditionList getStartConditionList()
    {
        return startConditionList;
    }

    public final TimeConditionList getEndConditionList()
    {
        return endConditionList;
    }

    public final TimeNodeListElement getChildTimeNodeList()
    {
        return childTimeNodeList;
    }

    public final TimeNodeListElement getSubTimeNodeList()
    {
        return subTimeNodeList;
    }

    public final TimeNodeListElement.ChildFactory getChildTimeNodeListCreator()
    {
        return childTimeNodeListCreator;
    }

    public final TimeConditionList.AppendCondDelegate getStartConditionListSetter()
    {
        return startConditionListSetter;
    }

    public final TimeConditionList.AppendCondDelegate getEndConditionListSetter()
    {
        return endConditionListSetter;
    }

    /** Sets the display mode (display), as setDisplayMode (the name callers use). */
    public final void setDisplay(byte value)
    {
        setDisplayMode(value);
    }

    /** The start conditions (stCondLst), as getStartConditionList (the name callers use). */
    public final TimeConditionList getStartConditions()
    {
        return getStartConditionList();
    }

    /** The end conditions (endCondLst), as getEndConditionList (the name callers use). */
    public final TimeConditionList getEndConditions()
    {
        return getEndConditionList();
    }

    /**
     * Sets the acceleration (accel), given as a fraction of the duration (0 to 1) and written in
     * thousandths of a percent as the schema has it (0.5 is "50000").
     */
    public final void setAcceleration(float value)
    {
        // The value is stored as text in keptValues, so getters for accel do not exist and
        // writeKept emits it in its schema slot.
        setKept("accel", value);
    }

    /** Sets the deceleration (decel), given and written as setAcceleration does. */
    public final void setDeceleration(float value)
    {
        setKept("decel", value);
    }

    /**
     * Scales by 100000 and rounds. For example, 0.25 gives 25000.0, Math.round gives 25000, and
     * the stored text is "25000". A name missing from keptNames stores nothing.
     */
    private void setKept(String name, float fraction)
    {
        for (int i = 0; i < keptNames.length; i++)
        {
            if (keptNames[i].equals(name))
                keptValues[i] = XmlConvert.toString(Math.round(fraction * 100000.0));
        }
    }

    /** Sets the child time nodes (childTnLst); null removes them. */
    public final void setChildList(TimeNodeListElement value)
    {
        // The value replaces the list outright; nothing from the earlier list is carried over.
        childTimeNodeList = value;
    }

    /** The child time nodes (childTnLst), as getChildTimeNodeList (the name callers use). */
    public final TimeNodeListElement getChildContainer()
    {
        return getChildTimeNodeList();
    }

    /** Makes the start conditions (stCondLst) anew. */
    public final ConditionsHolder getStartConditionsHolder()
    {
        // The holder itself changes nothing; only its create call replaces the list.
        return new ConditionsHolder(true);
    }

    /** Makes the end conditions (endCondLst) anew. */
    public final ConditionsHolder getEndConditionsHolder()
    {
        return new ConditionsHolder(false);
    }

    /** Makes the start or the end conditions of the node it belongs to. */
    public final class ConditionsHolder
    {
        /**
         * True selects stCondLst and false selects endCondLst.
         */
        private final boolean start;

        ConditionsHolder(boolean start)
        {
            this.start = start;
        }

        /** Makes a new, empty condition list, replacing the one the node had, and returns it. */
        public TimeConditionList create()
        {
            // The node's earlier list is dropped, not merged, so conditions already in it are
            // lost.
            TimeConditionList list = new TimeConditionList();
            if (start)
                startConditionList = list;
            else
                endConditionList = list;
            return list;
        }
    }
}
