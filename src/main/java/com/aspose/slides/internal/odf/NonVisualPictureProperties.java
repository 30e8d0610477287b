/*
 * Reads and writes a picture's non-visual properties element: the boolean attribute
 * preferRelativeResize, which defaults to true, and optional picLocks and extLst children. Loading
 * first reads the attributes, then walks the child nodes up to the element's own end tag, building
 * each known child straight from the reader and skipping the rest. Writing puts the attribute out
 * only when it is false, then each child that is set, picLocks before extLst. The factory and
 * setter objects built in initDelegates let other code add or assign the children, and the add
 * methods refuse a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlPullReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NonVisualPictureProperties extends ElementBase {
    /**
     * Position matters here: indices 0 and 1 are child element names matched in readContent, while
     * index 2 is the attribute name matched in readElements.
     */
    private static final FormatNameTable childNames =
            new FormatNameTable(
                    "picLocks",
                    "extLst",
                    "preferRelativeResize"
            );
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private boolean preferRelativeResize;
    private ExtLst extLst;
    private PictureLocks.Factory picLocksFactory;
    private PictureLocks.Setter picLocksSetter;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private PictureLocks picLocks;

    public NonVisualPictureProperties() {
        initialize();
    }

    public NonVisualPictureProperties(XmlReader reader) {
        load(reader);
    }

    /**
     * Reached through picLocksFactory; throws when a PictureLocks is already held, so that path
     * yields at most one per instance.
     */
    private PictureLocks addPicLocks() {
        if (this.picLocks != null) throw new com.aspose.slides.exceptions.Exception("Only one <picLocks> element can be added.");
        this.picLocks = new PictureLocks();
        return this.picLocks;
    }

    private void setExtLst(ExtLstHolder value) {
        // A holder that is not an ExtLst makes this cast throw ClassCastException; null passes the
        // cast and clears the field.
        this.extLst = (ExtLst) value;
    }

    /**
     * Same one-only rule as addPicLocks, reached through extLstFactory.
     */
    private ExtLstHolder addExtLst() {
        if (this.extLst != null) throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        this.extLst = new ExtLst();
        return this.extLst;
    }

    private void readElements(XmlReader reader) {
        // Walks every attribute of the current element; attributes with the xmlns prefix are
        // skipped before any lookup.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean match = true;
            switch (childNames.indexOf(reader.getName())) {
                case 2:
                    this.preferRelativeResize = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                default:
                    match = false;
                    break;
            }
            // When the plain name matched nothing, the name built by getQualifiedName gets a
            // second try, so the attribute is still taken under that other form of its name.
            if (!match && childNames.indexOf(getQualifiedName(reader)) == 2) {
                this.preferRelativeResize = XmlValueConverter.toBoolean(reader.getValue());
            }
        }
        // Returns the reader from the last attribute to the element, which readContent needs
        // before it asks isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    public final PictureLocks getPicLocks() {
        return picLocks;
    }

    public final ExtLstHolder getExtLst() {
        return extLst;
    }

    @Override
    protected void reset() {
        // Matches the default that writeContent leaves out; the children are not touched here.
        this.preferRelativeResize = true;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // nss keeps this element's local name so the loop stops at its own end tag; node type 15
        // is an end element and 1 a start element.
        String nss = reader.getLocalName();
        boolean skipRead = false;
        readElements(reader);
        // A self-closing element has no children and no end tag, so reading on would walk into the
        // following sibling nodes.
        if (reader.isEmptyElement()) return;
        while (true) {
            // after skip() the reader already stands on the next node, so no read is needed
            if (!(skipRead && !reader.isEof() || reader.read()) ||
                    reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), nss)) break;
            switch (reader.getNodeType()) {
                case 1:
                    skipRead = false;
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Assigns directly, so a second picLocks child in the input replaces
                            // the first instead of throwing as addPicLocks would.
                            this.picLocks = new PictureLocks(reader);
                            break;
                        case 1:
                            this.extLst = new ExtLst(reader);
                            break;
                        default:
                            // Unknown children are skipped together with all their content.
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                // Text, whitespace and other non-element nodes are passed over and clear skipRead.
                default:
                    skipRead = false;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsa, XmlWriter writer, String elementName) {

        writer.writeStartElement(nsa, elementName, null);

        // Example: false writes preferRelativeResize="0"; true, the default, writes no attribute
        // at all.
        boolean defaultValue = true;
        if (this.preferRelativeResize != defaultValue) {
            writer.writeAttribute("preferRelativeResize", this.preferRelativeResize ? "1" : "0");
        }
        if (this.picLocks != null) {
            // Children always use the prefix "a" whatever nsa is, and picLocks is written before
            // extLst.
            this.picLocks.writeContent("a", writer, "picLocks");
        }
        if (this.extLst != null) {
            this.extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final void setPreferRelativeResize(boolean value) {
        this.preferRelativeResize = value;
    }

    /** preferRelativeResize, as the picture frame's enabled flag keeps it. */
    public final boolean isEnabled() {
        return this.preferRelativeResize;
    }

    /** Sets preferRelativeResize, as setPreferRelativeResize (the name the picture frame styles use). */
    public final void setEnabled(boolean value) {
        setPreferRelativeResize(value);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each create goes through addPicLocks, so a second call on the same instance throws.
        this.picLocksFactory = new PictureLocks.Factory() {
            @Override
            public PictureLocks create() {
                return addPicLocks();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddPicLocksInternal()";
            }
        };

        this.picLocksSetter = new PictureLocks.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetPicLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData)";
            }
        };

        this.extLstFactory = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddExtLstInternal()";
            }
        };

        // assign routes through setExtLst and so through its ExtLst cast.
        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    /** Adds the picture locks (picLocks), as getPicLocksFactory (the name the ActiveX writer uses). */
    public final PictureLocks.Factory getPictureLocksFactory() {
        return getPicLocksFactory();
    }

    /** The picture locks (picLocks), as getPicLocks (the name the ActiveX writer uses). */
    public final PictureLocks getPictureLocks() {
        return getPicLocks();
    }

    public final PictureLocks.Factory getPicLocksFactory() {
        return picLocksFactory;
    }

    public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final boolean isPreferRelativeResize() {
        return preferRelativeResize;
    }

}
