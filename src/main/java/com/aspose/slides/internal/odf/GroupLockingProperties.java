/*
 * Reads and writes a group-locking element made of seven boolean lock flags, held as attributes,
 * and an optional extLst child element. Parsing goes from the reader constructor into readContent,
 * which first pulls the flags through readLockAttributes and then walks the children, keeping only
 * extLst. writeContent emits the element back using the same names. One shared name table serves
 * both passes, with index 0 used for the child element and indices 1 to 7 for the attributes. The
 * factory and setter built in initDelegates route outside code to the private addExtLstInternal
 * and setExtLstInternal, so an extension list can be created or swapped in without parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class GroupLockingProperties extends ElementBase {
    private boolean noGroup;
    private boolean noUngroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private ExtLst extensionList;

    private ExtLstHolder.ExtLstFactory addExtLstDelegate;
    private ExtLstHolder.ExtLstSetter setExtLstDelegate;

    /**
     * Positions in this table matter: readContent matches only index 0 and readLockAttributes only
     * 1 to 7, so inserting a name shifts every case label in both switches.
     */
    private static final FormatNameTable lockAttributeNames = new FormatNameTable("extLst",
            "noGrp",
            "noUngrp",
            "noSelect",
            "noRot",
            "noChangeAspect",
            "noMove",
            "noResize"
    );


    /**
     * Builds an instance through the base initialize, without reading any XML.
     */
    public GroupLockingProperties() {
        initialize();
    }

    /**
     * Fills the instance from the reader, which must be positioned on the element, through the
     * base load.
     */
    public GroupLockingProperties(XmlReader reader) {
        load(reader);
    }

    /**
     * Clears every lock flag to false and leaves the extension list as it is.
     */
    @Override
    protected void reset() {
        this.noGroup = false;
        this.noUngroup = false;
        this.noSelect = false;
        this.noRotate = false;
        this.noChangeAspect = false;
        this.noMove = false;
        this.noResize = false;
    }

    @Override
    protected void initDelegates() {
        this.addExtLstDelegate = new ExtLstHolder.ExtLstFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.AddExtLstInternal()";
            }

            @Override
            public ExtLstHolder create() {
                return addExtLstInternal();
            }
        };
        this.setExtLstDelegate = new ExtLstHolder.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void assign(ExtLstHolder extLstHolder) {
                setExtLstInternal(extLstHolder);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Saves the element's own name so the loop below stops at its matching end tag rather than
        // at the end tag of a nested child.
        String groupPropertiesName = reader.getName();

        // Attributes are read first, while the reader still sits on the start tag;
        // readLockAttributes returns the reader to the element, so isEmptyElement below reports on
        // that tag.
        readLockAttributes(reader);

        // A self-closing element has no children and no end tag, so looping here would read on
        // into the parent's content.
        if (reader.isEmptyElement())
            return;

        // Node type 1 is an element, 15 an end element; isRead marks that skip() already moved the reader on.
        for (boolean isRead = false; (isRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), groupPropertiesName)); ) {
            isRead = false;
            switch (reader.getNodeType()) {
                case 1:
                    // Only extLst is kept; any other child element, known or not, is skipped
                    // whole. A second extLst replaces the first without error.
                    switch (lockAttributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            extensionList = new ExtLst(reader);
                            break;
                        default:
                            reader.skip();
                            isRead = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String elementName) {
        writer.writeStartElement(ns, elementName, null);

        // Only true flags are written, and a false flag is omitted, so reading that output back
        // leaves the field false. For example, noMove true writes noMove="1", which
        // readLockAttributes turns back into true.
        if (noGroup)
            writer.writeAttribute("noGrp", noGroup ? "1" : "0");
        if (noUngroup)
            writer.writeAttribute("noUngrp", noUngroup ? "1" : "0");
        if (noSelect)
            writer.writeAttribute("noSelect", noSelect ? "1" : "0");
        if (noRotate)
            writer.writeAttribute("noRot", noRotate ? "1" : "0");
        if (noChangeAspect)
            writer.writeAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
        if (noMove)
            writer.writeAttribute("noMove", noMove ? "1" : "0");
        if (noResize)
            writer.writeAttribute("noResize", noResize ? "1" : "0");

        // The child element goes after all attributes, since the writer needs every attribute
        // before any child content.
        if (extensionList != null)
            extensionList.writeContent("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Loops over every attribute of the current element and sets the matching flag from its value;
     * namespace declarations are skipped and unknown attributes are ignored. For example,
     * noRot="1" gives index 4 in the table and sets noRotate to true.
     */
    private void readLockAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            switch (lockAttributeNames.indexOf(reader.getLocalName())) {
                case 1:
                    this.noGroup = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    this.noUngroup = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    this.noSelect = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.noRotate = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    this.noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 6:
                    this.noMove = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 7:
                    this.noResize = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    isRead = false;
                    break;
            }

            if (!isRead) {
                // This is a second lookup through the base class getQualifiedName(reader), for
                // attributes whose reported local name did not match. A hit sets the same field as
                // in the first switch.
                switch (lockAttributeNames.indexOf(getQualifiedName(reader))) {
                    case 1:
                        this.noGroup = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 2:
                        this.noUngroup = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        this.noSelect = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        this.noRotate = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 5:
                        this.noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 6:
                        this.noMove = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 7:
                        this.noResize = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the caller
        // continues from the start tag.
        reader.moveToElement();
    }

    /**
     * Keeps a single extension list: it throws if one is already held, otherwise it creates an
     * empty list, stores it and returns it.
     */
    private ExtLstHolder addExtLstInternal() {
        if (extensionList != null)
            throw new Exception("Only one <extLst> element can be added.");
        extensionList = new ExtLst();
        return extensionList;
    }

    /**
     * Replaces the held list with no duplicate check; the argument must be an ExtLst or the cast
     * throws ClassCastException, and null clears the list.
     */
    private void setExtLstInternal(ExtLstHolder extLst) {
        this.extensionList = (ExtLst) extLst;
    }

    public final boolean getNoGroup() {
        return this.noGroup;
    }

    public final void setNoGroup(boolean value) {
        this.noGroup = value;
    }

    public final boolean getNoUngroup() {
        return this.noUngroup;
    }

    public final void setNoUngroup(boolean value) {
        this.noUngroup = value;
    }

    public final boolean getNoSelect() {
        return this.noSelect;
    }

    public final void setNoSelect(boolean value) {
        this.noSelect = value;
    }

    public final boolean getNoRotate() {
        return this.noRotate;
    }

    public final void setNoRotate(boolean value) {
        this.noRotate = value;
    }

    public final boolean getNoChangeAspect() {
        return this.noChangeAspect;
    }

    public final void setNoChangeAspect(boolean value) {
        this.noChangeAspect = value;
    }

    public final boolean getNoMove() {
        return this.noMove;
    }

    public final void setNoMove(boolean value) {
        this.noMove = value;
    }

    public final boolean getNoResize() {
        return this.noResize;
    }

    public final void setNoResize(boolean value) {
        this.noResize = value;
    }

    /**
     * Returns the live list, or null when none was read or added.
     */
    public final ExtLstHolder getExtensionList() {
        return this.extensionList;
    }

    public final ExtLstHolder.ExtLstSetter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    /**
     * Abstract delegate type whose create produces a GroupLockingProperties.
     */
    public abstract static class AddExtLstDelegate extends Delegate {
        public abstract GroupLockingProperties create();
    }

    public abstract static class SetExtLstDelegate extends Delegate {
    }
}
