/*
 * Reads and writes group shape properties: an optional transform, one fill choice, one effect
 * choice, a 3D scene, an extension list and a black-and-white mode attribute. readContent first
 * parses the bwMode attribute, then builds one child object for each recognized element, and
 * writeContent writes them back in a fixed order. Fill and effect are each held as a ColorChoice
 * that pairs an element name with its parsed value, and that name picks the cast used when
 * writing. One name table serves element lookup, attribute lookup and the write-time dispatch. The
 * delegate objects expose the private add methods so outside code can build these children one at
 * a time, and each add refuses a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class GroupShapeProperties extends ElementBase {
    private Transform2D xfrm;
    private ColorChoice fill;
    private ColorChoice effect;
    private Scene3d scene3d;
    /**
     * Holds the parsed mode; -1 means there was no bwMode attribute, so none is written.
     */
    private byte bwMode;
    private ExtLst extLst;

    private Transform2D.Transform2DFactory addXfrmDelegate;
    private Transform2D.Transform2DSetter setXfrmDelegate;
    private ColorChoice.ColorChoiceFactory addFillDelegate;
    private ColorChoice.ColorChoiceFactory addEffectDelegate;
    private Scene3d.Scene3DFactory addScene3dDelegate;
    private Scene3d.Scene3DSetter setScene3dDelegate;
    private ExtLstHolder.ExtLstFactory addExtLstDelegate;
    private ExtLstHolder.ExtLstSetter setExtLstDelegate;

    /**
     * The indices map to groups: 0 is the transform, 1 to 6 the fills, 7 and 8 the effects, 9 the
     * scene, 10 the extension list and 11 the bwMode attribute. readContent, writeContent, the add
     * methods and readAttributes all switch on these positions, so reordering the table breaks
     * each of them.
     */
    private static final FormatNameTable shapePropertyNames = new FormatNameTable("xfrm",
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill",
            "effectLst",
            "effectDag",
            "scene3d",
            "extLst",
            "bwMode"
    );


    /**
     * Builds an instance through the base initialize, without reading any XML.
     */
    public GroupShapeProperties() {
        initialize();
    }

    /**
     * Fills the instance from the reader, which must be positioned on the element, through the
     * base load.
     */
    public GroupShapeProperties(XmlReader reader) {
        load(reader);
    }

    /**
     * Each of these getters returns the live child object, or null when that child was neither
     * read nor added.
     */
    public final Transform2D getXfrm() {
        return this.xfrm;
    }

    public final ColorChoice getFill() {
        return this.fill;
    }

    public final ColorChoice getEffect() {
        return this.effect;
    }

    public final Scene3d getScene3d() {
        return this.scene3d;
    }

    @Override
    protected void reset() {
        // Marks bwMode as absent and leaves the child fields as they are.
        this.bwMode = -1;
    }

    @Override
    protected void initDelegates() {
        // Wraps the private add and set methods in callback objects; the id strings only label
        // each callback.
        this.addXfrmDelegate = new Transform2D.Transform2DFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddXfrmInternal()";
            }

            @Override
            public Transform2D create() {
                return addXfrm();
            }
        };
        this.setXfrmDelegate = new Transform2D.Transform2DSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData)";
            }
        };
        this.addFillDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public ColorChoice invoke(String s) {
                return addFillProperties(s);
            }
        };
        this.addEffectDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public ColorChoice invoke(String s) {
                return addEffectProperties(s);
            }
        };
        this.addScene3dDelegate = new Scene3d.Scene3DFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddScene3dInternal()";
            }

            @Override
            public Scene3d create() {
                return addScene3d();
            }
        };
        this.setScene3dDelegate = new Scene3d.Scene3DSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }

            @Override
            public void set(Scene3d scene3d) {
                setScene3dInternal(scene3d);
            }
        };
        this.addExtLstDelegate = new ExtLstHolder.ExtLstFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtLstHolder create() {
                return addExtensionList();
            }
        };
        this.setExtLstDelegate = new ExtLstHolder.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
        // Kept so the loop stops at this element's own end tag rather than at the end tag of a
        // nested child.
        String shapePropertiesName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // parent's content.
        if (reader.isEmptyElement())
            return;

        ColorChoice chooser;
        // Node type 1 is an element, 15 an end element; isRead marks that skip() already moved the reader on.
        for (boolean isRead = false; (isRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), shapePropertiesName)); ) {
            isRead = false;
            switch (reader.getNodeType()) {
                case 1:
                    // Each recognized child is parsed from the reader by its own class. A later
                    // fill or effect element overwrites an earlier one in the same group without
                    // error, unlike addFillProperties and addEffectProperties. For example, a
                    // blipFill child gives index 4, so fill becomes a choice named blipFill that
                    // holds a BlipFillProperties. Unknown elements are skipped whole.
                    switch (shapePropertyNames.indexOf(reader.getLocalName())) {
                        case 0:
                            xfrm = new Transform2D(reader);
                            break;
                        case 1:
                            chooser = new ColorChoice("noFill", new NoFill(reader));
                            fill = chooser;
                            break;
                        case 2:
                            chooser = new ColorChoice("solidFill", new SolidColorFill(reader));
                            fill = chooser;
                            break;
                        case 3:
                            chooser = new ColorChoice("gradFill", new GradientFill(reader));
                            fill = chooser;
                            break;
                        case 4:
                            chooser = new ColorChoice("blipFill", new BlipFillProperties(reader));
                            fill = chooser;
                            break;
                        case 5:
                            chooser = new ColorChoice("pattFill", new PatternFill(reader));
                            fill = chooser;
                            break;
                        case 6:
                            chooser = new ColorChoice("grpFill", new ColorEmptyElement(reader));
                            fill = chooser;
                            break;
                        case 7:
                            chooser = new ColorChoice("effectLst", new EffectListParser(reader));
                            effect = chooser;
                            break;
                        case 8:
                            chooser = new ColorChoice("effectDag", new EffectContainer(reader));
                            effect = chooser;
                            break;
                        case 9:
                            scene3d = new Scene3d(reader);
                            break;
                        case 10:
                            extLst = new ExtLst(reader);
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
        // Writes the attribute before any child, as the writer requires, then the children in the
        // order transform, fill, effect, scene, extension list, whatever order they were read in.
        writer.writeStartElement(ns, elementName, null);

        if (bwMode != -1)
            writer.writeAttribute("bwMode", BlackWhiteMode.format(bwMode));

        if (xfrm != null)
            xfrm.writeContent("a", writer, "xfrm");

        if (fill != null) {
            // The choice's name selects the cast, so name and value must stay paired as
            // readContent and addFillProperties build them; a name outside indices 1 to 6 writes
            // no fill.
            switch (shapePropertyNames.indexOf(fill.getName())) {
                case 1:
                    ((NoFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                case 2:
                    ((SolidColorFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                case 3:
                    ((GradientFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                case 4:
                    ((BlipFillProperties) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                case 5:
                    ((PatternFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                case 6:
                    ((ColorEmptyElement) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
            }
        }

        if (effect != null) {
            // Effects use the same name-to-cast pairing, and only effectLst and effectDag are
            // written.
            switch (shapePropertyNames.indexOf(effect.getName())) {
                case 7:
                    ((EffectListParser) effect.getValue()).writeContent("a", writer, effect.getName());
                    break;
                case 8:
                    ((EffectContainer) effect.getValue()).writeContent("a", writer, effect.getName());
                    break;
            }
        }

        if (scene3d != null)
            scene3d.writeContent("a", writer, "scene3d");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Creates an empty fill of the kind named by localName and stores it as the single fill. It
     * throws if a fill is already held or if the name is not a fill name. For example, "gradFill"
     * gives index 3 and a new GradientFill, while "effectLst" gives 7, reaches default and throws.
     */
    private ColorChoice addFillProperties(String localName) {
        if (fill != null)
            throw new Exception("FillProperties already is initialized.");

        ColorChoice chooser;
        switch (shapePropertyNames.indexOf(localName)) {
            case 1:
                chooser = new ColorChoice("noFill", new NoFill());
                break;
            case 2:
                chooser = new ColorChoice("solidFill", new SolidColorFill());
                break;
            case 3:
                chooser = new ColorChoice("gradFill", new GradientFill());
                break;
            case 4:
                chooser = new ColorChoice("blipFill", new BlipFillProperties());
                break;
            case 5:
                chooser = new ColorChoice("pattFill", new PatternFill());
                break;
            case 6:
                chooser = new ColorChoice("grpFill", new ColorEmptyElement());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }

        fill = chooser;
        return fill;
    }

    /**
     * Follows the same pattern for effects: only indices 7 and 8 are accepted, and it throws if an
     * effect is already held.
     */
    private ColorChoice addEffectProperties(String localName) {
        if (effect != null)
            throw new Exception("EffectProperties already is initialized.");

        ColorChoice chooser;
        switch (shapePropertyNames.indexOf(localName)) {
            case 7:
                chooser = new ColorChoice("effectLst", new EffectListParser());
                break;
            case 8:
                chooser = new ColorChoice("effectDag", new EffectContainer());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }

        effect = chooser;
        return effect;
    }

    /**
     * Creates an empty scene only when none is held, and otherwise throws.
     */
    private Scene3d addScene3d() {
        if (this.scene3d != null)
            throw new Exception("Only one <scene3d> element can be added.");

        this.scene3d = new Scene3d();
        return scene3d;
    }

    /**
     * Replaces the scene with no duplicate check; null clears it.
     */
    private void setScene3dInternal(Scene3d scene3d) {
        this.scene3d = scene3d;
    }

    /**
     * Creates an empty transform only when none is held, and otherwise throws.
     */
    private Transform2D addXfrm() {
        if (xfrm != null)
            throw new Exception("Only one <xfrm> element can be added.");

        xfrm = new Transform2D();
        return xfrm;
    }

    /**
     * Creates an empty extension list only when none is held, and otherwise throws.
     */
    private ExtLstHolder addExtensionList() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        extLst = new ExtLst();
        return extLst;
    }

    /**
     * Replaces the list with no duplicate check; the argument must be an ExtLst or the cast throws
     * ClassCastException.
     */
    private void setExtLstInternal(ExtLstHolder extLst) {
        this.extLst = (ExtLst) extLst;
    }

    /**
     * Scans every attribute, skipping namespace declarations, and parses only bwMode through
     * BlackWhiteMode while ignoring the rest. It ends by moving back to the element, so
     * isEmptyElement in readContent reports on the start tag.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            switch (shapePropertyNames.indexOf(reader.getLocalName())) {
                case 11:
                    bwMode = BlackWhiteMode.parse(reader.getValue());
                    break;
                default:
                    isRead = false;
                    break;
            }

            if (!isRead) {
                // This is a second lookup through the base class getQualifiedName(reader), for an
                // attribute whose reported local name did not match.
                switch (shapePropertyNames.indexOf(getQualifiedName(reader))) {
                    case 11:
                        bwMode = BlackWhiteMode.parse(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Exposes the callback around addXfrm, so each call either yields a new empty transform or
     * throws if one is already held.
     */
    public final Transform2D.Transform2DFactory getAddXfrmDelegate() {
        return addXfrmDelegate;
    }

    public final ColorChoice.ColorChoiceFactory getAddFillDelegate() {
        return addFillDelegate;
    }

    public final ColorChoice.ColorChoiceFactory getAddEffectDelegate() {
        return addEffectDelegate;
    }

    public final Scene3d.Scene3DFactory getAddScene3dDelegate() {
        return addScene3dDelegate;
    }
}
