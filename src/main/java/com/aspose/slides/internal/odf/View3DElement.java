/*
 * Holds a chart 3-D view element made of up to seven optional children: rotX, hPercent, rotY,
 * depthPercent, rAngAx, perspective and extLst, each in a nullable field. readContent walks the
 * XML children and assigns each known one to its field, skipping unknown subtrees, while
 * writeContent emits the non-null fields in a fixed schema order. The add* methods create each
 * child at most once and throw on a repeat. initDelegates wraps those methods, and the rAngAx and
 * extLst setters, in delegate objects that callers reach through the public adder getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class View3DElement extends ElementBase2 {
    /**
     * Each name's position is the index readContent tests, from "rotX" at 0 to "extLst" at 6; for
     * example, "rAngAx" is 4 and lands in the rAngAx field.
     */
    private static final FormatNameTable childNames = new FormatNameTable("rotX", "hPercent", "rotY", "depthPercent", "rAngAx", "perspective", "extLst");
    /**
     * The delegate fields are assigned only in initDelegates; each adder calls the matching add*
     * method, and only the rAngAx and extLst setters forward a value to this object.
     */
    private IntValElement.IntValSetter depthPercentSetter;
    private ExtensionListElementData extLst;
    private RotXElement.RotXAdder rotXAdder;
    private BooleanElementData.Factory rAngAxAdder;
    private RotXElement.RotXSetter rotXSetter;
    private BooleanElementData.Setter rAngAxSetter;
    private PerspectiveElement.PerspectiveAdder perspectiveAdder;
    /**
     * A null child field means that child is absent, and writeContent then omits it.
     */
    private RotXElement rotX;
    private HPercentElement.HPercentAdder hPercentAdder;
    private PerspectiveElement.PerspectiveSetter perspectiveSetter;
    private ExtensionListData.ExtensionListFactory extLstAdder;
    private RotYElement rotY;
    private HPercentElement.HPercentSetter hPercentSetter;
    private HPercentElement hPercent;
    private IntValElement depthPercent;
    private RotYElement.RotYAdder rotYAdder;
    private BooleanElementData rAngAx;
    private ExtensionListData.ExtensionListSetter extLstSetter;
    private RotYElement.RotYSetter rotYSetter;
    private PerspectiveElement perspective;
    private IntValElement.IntValFactory depthPercentAdder;

    /**
     * Builds an empty element through the base initialize(), without any XML input.
     */
    public View3DElement() {
        initialize();
    }

    /**
     * Builds the element by handing the reader to the base load(), which parses from the reader's
     * current position.
     */
    public View3DElement(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Creates rotX on first use and returns that same instance; a second call throws, so a caller
     * cannot silently discard an existing rotation.
     */
    private RotXElement addRotX() {
        if (rotX != null) {
            throw new Exception("Only one <rotX> element can be added.");
        } else {
            rotX = new RotXElement();
            return rotX;
        }
    }

    /**
     * The cast means a value that is not an ExtensionListElementData fails with a
     * ClassCastException; null clears the list, so it is not written.
     */
    private void setExtLst(ExtensionListData value) {
        extLst = (ExtensionListElementData)value;
    }

    /**
     * Unlike addRAngAx, this replaces any existing value with no check, and null removes the child
     * from the output.
     */
    private void setRAngAx(BooleanElementData value) {
        rAngAx = value;
    }

    /**
     * The same once-only pattern applies: the first call stores a new HPercentElement, and any
     * later call throws.
     */
    private HPercentElement addHPercent() {
        if (hPercent != null) {
            throw new Exception("Only one <hPercent> element can be added.");
        } else {
            hPercent = new HPercentElement();
            return hPercent;
        }
    }

    /**
     * The first call stores a new RotYElement in rotY; a second call throws.
     */
    private RotYElement addRotY() {
        if (rotY != null) {
            throw new Exception("Only one <rotY> element can be added.");
        } else {
            rotY = new RotYElement();
            return rotY;
        }
    }

    /**
     * Reads nothing, so attributes on the start tag are ignored and are not written back.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * The depthPercent child is held as a plain IntValElement, and a second call throws.
     */
    private IntValElement addDepthPercent() {
        if (depthPercent != null) {
            throw new Exception("Only one <depthPercent> element can be added.");
        } else {
            depthPercent = new IntValElement();
            return depthPercent;
        }
    }

    /**
     * Creates rAngAx once; setRAngAx remains available to overwrite it later.
     */
    private BooleanElementData addRAngAx() {
        if (rAngAx != null) {
            throw new Exception("Only one <rAngAx> element can be added.");
        } else {
            rAngAx = new BooleanElementData();
            return rAngAx;
        }
    }

    /**
     * The first call stores a new PerspectiveElement; a second call throws.
     */
    private PerspectiveElement addPerspective() {
        if (perspective != null) {
            throw new Exception("Only one <perspective> element can be added.");
        } else {
            perspective = new PerspectiveElement();
            return perspective;
        }
    }

    /**
     * Creates the extension list once and returns it, and a second call throws; setExtLst can
     * still overwrite it.
     */
    private ExtensionListData addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        } else {
            extLst = new ExtensionListElementData();
            return extLst;
        }
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The name is captured before the loop because only an end tag with this exact name ends
        // parsing; end tags of nested children carry other names.
        String elemName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no children, so all child fields are left untouched.
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already leaves the reader on the following node, so no read is needed after it
        boolean needRead = true;

        // read() is skipped only when needRead is false and input remains, which happens right
        // after skip(), since the reader then already sits on the next node. In every other pass
        // read() advances and returns false at end of input, ending the loop.
        while(!needRead && !reader.isEof() || reader.read()) {
            // Node type 15 with the captured name is this element's end tag; returning here has
            // the same effect as leaving the loop, since nothing follows it.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elemName)) {
                return;
            }

            needRead = true;
            // Only element start nodes (type 1) are matched against the child names; text and any
            // other node types are passed over by the next read().
            if (reader.getNodeType() == 1) {
                // Known names map to 0..6; any other value falls through every branch below to the
                // skip.
                int childIndex = childNames.indexOf(reader.getLocalName());
                if (childIndex == 0) {
                    // Each child constructor takes the shared reader and consumes its own subtree;
                    // continue then lets the loop condition read the next node.
                    rotX = new RotXElement(reader);
                    continue;
                }

                if (childIndex == 1) {
                    hPercent = new HPercentElement(reader);
                    continue;
                }

                if (childIndex == 2) {
                    rotY = new RotYElement(reader);
                    continue;
                }

                if (childIndex == 3) {
                    // Assigning directly, rather than through the add* methods, means a repeated
                    // child in the input replaces the earlier one instead of throwing; for
                    // example, two <depthPercent> elements leave the second.
                    depthPercent = new IntValElement(reader);
                    continue;
                }

                if (childIndex == 4) {
                    // Index 4 is "rAngAx", read as a BooleanElementData.
                    rAngAx = new BooleanElementData(reader);
                    continue;
                }

                if (childIndex == 5) {
                    perspective = new PerspectiveElement(reader);
                    continue;
                }

                if (childIndex == 6) {
                    // Index 6 is "extLst"; as the last known name, it is the final branch before
                    // the unknown-element skip.
                    extLst = new ExtensionListElementData(reader);
                    continue;
                }
                // Skipping an unknown element consumes its whole subtree, so needRead is cleared
                // to stop the next pass from reading past the node after it.
                reader.skip();
                needRead = false;
            }
        }

    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Every adder's create() goes through an add* method, so creating a child through a
        // delegate throws if that child already exists.
        rotXAdder = new RotXElement.RotXAdder() {
            @Override
            public RotXElement create() {
                return addRotX();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotXInternal()";
            }
        };
        rotXSetter = new RotXElement.RotXSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotXElementData)";
            }
        };
        hPercentAdder = new HPercentElement.HPercentAdder() {
            @Override
            public HPercentElement create() {
                return addHPercent();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddHPercentInternal()";
            }
        };
        hPercentSetter = new HPercentElement.HPercentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetHPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_HPercentElementData)";
            }
        };
        rotYAdder = new RotYElement.RotYAdder() {
            @Override
            public RotYElement create() {
                return addRotY();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotYInternal()";
            }
        };
        rotYSetter = new RotYElement.RotYSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotYInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotYElementData)";
            }
        };
        depthPercentAdder = new IntValElement.IntValFactory() {
            @Override
            public IntValElement create() {
                return addDepthPercent();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddDepthPercentInternal()";
            }
        };
        depthPercentSetter = new IntValElement.IntValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetDepthPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DepthPercentElementData)";
            }
        };
        // The rAngAx delegates are typed on BooleanElementData's own Factory and Setter, and the
        // setter forwards to setRAngAx, which overwrites without checking.
        rAngAxAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return addRAngAx();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRAngAxInternal()";
            }
        };
        rAngAxSetter = new BooleanElementData.Setter() {
            @Override
            public void apply(BooleanElementData value) {
                setRAngAx(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRAngAxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        perspectiveAdder = new PerspectiveElement.PerspectiveAdder() {
            @Override
            public PerspectiveElement create() {
                return addPerspective();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddPerspectiveInternal()";
            }
        };
        perspectiveSetter = new PerspectiveElement.PerspectiveSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetPerspectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PerspectiveElementData)";
            }
        };
        extLstAdder = new ExtensionListData.ExtensionListFactory() {
            @Override
            public ExtensionListData create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddExtLstInternal()";
            }
        };
        // The extension-list setter forwards to setExtLst, so the cast and replacement rules
        // described there apply to delegate callers too.
        extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override
            public void assign(ExtensionListData value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        // Only the outer tag uses the caller's prefix and local name; children follow in the fixed
        // order rotX, hPercent, rotY, depthPercent, rAngAx, perspective, extLst, each under the
        // "c" prefix.
        xmlWriter.writeStartElement(prefix, localName, null);
        if (rotX != null) {
            // With only rotX and perspective set, the output is the start tag, rotX, perspective
            // and the end tag, in that order.
            rotX.writeContent("c", xmlWriter, "rotX");
        }

        if (hPercent != null) {
            hPercent.writeContent("c", xmlWriter, "hPercent");
        }

        if (rotY != null) {
            rotY.writeContent("c", xmlWriter, "rotY");
        }

        if (depthPercent != null) {
            depthPercent.writeContent("c", xmlWriter, "depthPercent");
        }

        if (rAngAx != null) {
            rAngAx.writeContent("c", xmlWriter, "rAngAx");
        }

        if (perspective != null) {
            perspective.writeContent("c", xmlWriter, "perspective");
        }

        if (extLst != null) {
            extLst.writeContent("c", xmlWriter, "extLst");
        }

        // The end tag is written even when every child is null, so an empty element still produces
        // a start and end pair.
        xmlWriter.writeEndElement();
    }

    /**
     * The getters return the live child objects and delegates rather than copies, so changes made
     * through them appear in later writeContent output.
     */
    public final ExtensionListData.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final RotXElement.RotXAdder getRotXAdder() {
        return rotXAdder;
    }

    public final RotXElement getRotX() {
        return rotX;
    }

    public final HPercentElement.HPercentAdder getHPercentAdder() {
        return hPercentAdder;
    }

    public final HPercentElement getHPercent() {
        return hPercent;
    }

    public final RotYElement.RotYAdder getRotYAdder() {
        return rotYAdder;
    }

    public final RotYElement getRotY() {
        return rotY;
    }

    public final IntValElement.IntValFactory getDepthPercentAdder() {
        return depthPercentAdder;
    }

    public final IntValElement getDepthPercent() {
        return depthPercent;
    }

    public final BooleanElementData.Factory getRAngAxAdder() {
        return rAngAxAdder;
    }

    public final BooleanElementData getRAngAx() {
        return rAngAx;
    }

    public final PerspectiveElement.PerspectiveAdder getPerspectiveAdder() {
        return perspectiveAdder;
    }

    public final PerspectiveElement getPerspective() {
        return perspective;
    }

    public final ExtensionListData getExtLst() {
        return extLst;
    }

    /**
     * An abstract delegate whose create() yields a new View3DElement, letting a parent element
     * build this element through a delegate.
     */
    public abstract static class View3DAdder extends Delegate {
        public abstract String getDelegateId();
        public abstract View3DElement create();
    }

    /**
     * Setter delegate counterpart, which declares only the delegate id.
     */
    public abstract static class View3DSetter extends Delegate {
        public abstract String getDelegateId();
    }
}
