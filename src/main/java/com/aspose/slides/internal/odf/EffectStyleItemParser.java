/*
 * Holds the parts of one effect style entry: an optional effect container (effect list or effect
 * graph) and optional scene3d and sp3d children. Reading dispatches each child by its position in
 * a shared name table to that part's reader constructor and skips anything else. Building in code
 * goes through the factory delegates, whose add methods throw on a second instance. The setter
 * delegates replace a part outright. writeContent emits the container, then scene3d, then sp3d.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectStyleItemParser extends ElementBase {
    /**
     * Each 3D part has a factory delegate, the current value, and a setter delegate. Here, unlike
     * the effect list, the setter delegates really assign the value field.
     */
    private Scene3d.Scene3DFactory scene3DFactory;
    private Scene3d scene3D;
    private Scene3d.Scene3DSetter scene3DSetter;
    private Shape3DEffect.Factory shape3DFactory;
    private Shape3DEffect shape3D;
    private Shape3DEffect.Setter shape3DSetter;
    /**
     * The container factory comes paired with effectElement, a ColorChoice that holds the
     * container's name and its parser, or null when absent.
     */
    private ColorChoice.ColorChoiceFactory effectPropertiesFactory;
    private ColorChoice effectElement;

    public EffectStyleItemParser() {
        initialize();
    }

    /**
     * A delegate type for code that creates an entry; subclasses return the new parser from
     * create.
     */
    public static abstract class EffectStyleItemFactory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract EffectStyleItemParser create();
    }

    /**
     * Declares only the identifier; any set method is left to subclasses.
     */
    public static abstract class EffectStyleItemSetter extends DelegateBase {
        public abstract String getDelegateId();
    }

    public EffectStyleItemParser(XmlReader __reader) {
        load(__reader);
    }

    /**
     * Accepts only "effectLst" or "effectDag" and throws once a container is held. Even though
     * "scene3d" and "sp3d" are in the same table, they sit at positions 2 and 3 and fall through
     * to "Wrong element".
     */
    private ColorChoice addEffectProperties(String __name) {
        if (this.effectElement != null)
            throw new Exception("EffectProperties already is initialized.");
        ColorChoice choice;
        switch (this.effectTypeNames.indexOf(__name)) {
            case 0:
                choice = new ColorChoice("effectLst", new EffectListParser());
                break;
            case 1:
                choice = new ColorChoice("effectDag", new EffectContainer());
                break;
            default:
                throw new Exception(Strings.concat("Wrong element: ", __name));
        }
        this.effectElement = choice;
        return this.effectElement;
    }

    /**
     * Replaces the stored value with no duplicate check, so a second call simply overwrites it and
     * a null clears it.
     */
    private void setShape3D(Shape3DEffect value) {
        this.shape3D = value;
    }

    /**
     * Overwrites the scene without the one-instance check that addScene3D makes.
     */
    private void setScene3D(Scene3d value) {
        this.scene3D = value;
    }

    /**
     * Throws when a scene is already held, from reading, adding or setting; otherwise stores and
     * returns a new empty one.
     */
    private Scene3d addScene3D() {
        if (this.scene3D != null)
            throw new Exception("Only one <scene3d> element can be added.");
        this.scene3D = new Scene3d();
        return this.scene3D;
    }

    /**
     * Throws when a 3D shape is already held; otherwise stores and returns a new empty one.
     */
    private Shape3DEffect addShape3D() {
        if (this.shape3D != null)
            throw new Exception("Only one <sp3d> element can be added.");
        this.shape3D = new Shape3DEffect();
        return this.shape3D;
    }

    /**
     * Reads no attributes, so the reader stays on the element for the empty check in readContent.
     */
    private void readAttributes(XmlReader __reader) { }

    public final Scene3d.Scene3DFactory getScene3DFactory() {
        return this.scene3DFactory;
    }

    public final Scene3d getScene3D() {
        return this.scene3D;
    }

    public final Shape3DEffect.Factory getShape3DFactory() {
        return this.shape3DFactory;
    }

    public final Shape3DEffect getShape3D() {
        return this.shape3D;
    }

    public final ColorChoice.ColorChoiceFactory getEffectPropertiesFactory() {
        return this.effectPropertiesFactory;
    }

    public final ColorChoice getEffectElement() {
        return this.effectElement;
    }

    /**
     * Does nothing, so fields set earlier keep their values.
     */
    @Override
    protected void reset() { }

    @Override
    protected void readContent(XmlReader __reader) {
        // Keeps the entry's own name so the loop can stop at this element's closing node.
        String __nodeName = __reader.getLocalName();
        this.readAttributes(__reader);
        if (__reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node; it reads on only at the end of input.
        boolean __isEmptyElement = false;
        while ((__isEmptyElement && !__reader.isEof()) || __reader.read()) {
            __isEmptyElement = false;
            int __nodeType = __reader.getNodeType();
            if (__nodeType == 15 && Strings.areEqual(__reader.getLocalName(), __nodeName)) break;
            if (__nodeType != 1)
                continue;
            // The position in effectTypeNames picks the case; for example, "sp3d" at position 3
            // builds a Shape3DEffect from the reader. Fields are assigned directly here, so a
            // repeated child replaces the earlier one instead of throwing.
            switch (this.effectTypeNames.indexOf(__reader.getLocalName())) {
                case 0:
                    this.effectElement = new ColorChoice("effectLst", new EffectListParser(__reader));
                    break;
                case 1:
                    this.effectElement = new ColorChoice("effectDag", new EffectContainer(__reader));
                    break;
                case 2:
                    this.scene3D = new Scene3d(__reader);
                    break;
                case 3:
                    this.shape3D = new Shape3DEffect(__reader);
                    break;
                default:
                    // Unknown children are skipped together with everything nested inside them.
                    __reader.skip();
                    __isEmptyElement = true;
                    break;
            }
        }
    }

    /**
     * One table serves reading, adding and writing, so reordering it changes all three switches at
     * once.
     */
    private static final FormatNameTable effectTypeNames = new FormatNameTable(new String[]{"effectLst", "effectDag", "scene3d", "sp3d"});

    @Override
    public void writeContent(String __prefix, XmlWriter __writer, String __name) {
        // Passes no namespace, so only the given prefix and name are used for the entry element.
        __writer.writeStartElement(__prefix, __name, null);
        if (this.effectElement != null) {
            // Only the two container names are written from this switch; a ColorChoice carrying
            // any other name adds nothing here.
            switch (this.effectTypeNames.indexOf(this.effectElement.getName())) {
                case 0:
                    ((EffectListParser) this.effectElement.getValue()).writeContent("a", __writer, this.effectElement.getName());
                    break;
                case 1:
                    ((EffectContainer) this.effectElement.getValue()).writeContent("a", __writer, this.effectElement.getName());
                    break;
            }
        }
        // The 3D parts always come after the container, whatever order they were read in.
        if (this.scene3D != null)
            this.scene3D.writeContent("a", __writer, "scene3d");
        if (this.shape3D != null)
            this.shape3D.writeContent("a", __writer, "sp3d");
        // The entry element is always closed, even when all three parts are null.
        __writer.writeEndElement();
    }

    @Override
    protected void createChildren() { }

    @Override
    protected void initDelegates() {
        // Passes the child name on to addEffectProperties, so only the two container names are
        // accepted and only once.
        this.effectPropertiesFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return EffectStyleItemParser.this.addEffectProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddEffectPropertiesInternal(System.String)";
            }
        };
        // Goes through addScene3D, so it throws once a scene is held.
        this.scene3DFactory = new Scene3d.Scene3DFactory() {
            @Override
            public Scene3d create() {
                return EffectStyleItemParser.this.addScene3D();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddScene3dInternal()";
            }
        };
        // Calls setScene3D, which overwrites the scene even when one is already held.
        this.scene3DSetter = new Scene3d.Scene3DSetter() {
            @Override
            public void set(Scene3d value) {
                EffectStyleItemParser.this.setScene3D(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }
        };
        // Goes through addShape3D, so it throws once a 3D shape is held.
        this.shape3DFactory = new Shape3DEffect.Factory() {
            @Override
            public Shape3DEffect create() {
                return EffectStyleItemParser.this.addShape3D();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddSp3dInternal()";
            }
        };
        // Calls setShape3D, which overwrites the 3D shape with no check.
        this.shape3DSetter = new Shape3DEffect.Setter() {
            @Override
            public void set(Shape3DEffect value) {
                EffectStyleItemParser.this.setShape3D(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
            }
        };
    }
}
