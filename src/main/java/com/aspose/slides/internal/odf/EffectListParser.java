/*
 * Holds the parsed children of a DrawingML effect list: at most one each of blur, fill overlay,
 * glow, inner shadow, outer shadow, preset shadow, reflection and soft edge, each kept in its own
 * field that stays null when the child is absent. Reading walks the element's children and hands
 * each known child to that effect type's reader constructor; unknown children are skipped.
 * Building in code goes through the factory delegates made in initDelegates, whose create calls
 * the matching add method, and that method refuses a second instance of the same kind.
 * writeContent emits the non-null effects in a fixed order under the "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectListParser extends ElementBase {
    /**
     * Each effect kind has three fields: a factory delegate, the current value, and a setter
     * delegate. Only the value field is read by writeContent, and a null value means that child is
     * left out of the output.
     */
    private AngleElementData.AngleFactory blurFactory;
    private AngleElementData blur;
    private AngleElementData.AngleSetter blurSetter;
    private FillOverlayEffect.OverlayFactory fillOverlayFactory;
    private FillOverlayEffect fillOverlay;
    private FillOverlayEffect.OverlayBase fillOverlaySetter;
    private GlowEffect.GlowEffectFactory glowFactory;
    private GlowEffect glow;
    private GlowEffect.GlowEffectSetter glowSetter;
    private ShadowEffectElementData.ElementFactory innerShadowFactory;
    private ShadowEffectElementData innerShadow;
    private ShadowEffectElementData.ElementSetter innerShadowSetter;
    private OuterShadowEffect.ColorCreator outerShadowFactory;
    private OuterShadowEffect outerShadow;
    private OuterShadowEffect.ChoiceBase outerShadowSetter;
    private PresetShadowEffect.PresetShadowEffectFactory presetShadowFactory;
    private PresetShadowEffect presetShadow;
    private PresetShadowEffect.PresetShadowEffectSetter presetShadowSetter;
    private ReflectionEffect.ReflectionEffectFactory reflectionFactory;
    private ReflectionEffect reflection;
    private ReflectionEffect.ReflectionEffectSetter reflectionSetter;
    private CornerRadius.Factory softEdgeFactory;
    private CornerRadius softEdge;
    private CornerRadius.Setter softEdgeSetter;

    /**
     * Builds an empty list through the base class initialize, with every effect field null.
     */
    public EffectListParser() {
        initialize();
    }

    /**
     * Fills the list from the reader through the base class load, which is where readContent gets
     * called for this element.
     */
    public EffectListParser(XmlReader __reader) {
        load(__reader);
    }

    /**
     * Refuses a second preset shadow by throwing. Otherwise it stores a new empty instance and
     * returns that same object, so the caller fills in the effect that will later be written.
     */
    private PresetShadowEffect addPresetShadow() {
        if (this.presetShadow != null)
            throw new Exception("Only one <prstShdw> element can be added.");
        this.presetShadow = new PresetShadowEffect();
        return this.presetShadow;
    }

    /**
     * Same one-per-kind rule as the other add methods: the first call creates and keeps an empty
     * blur, and any later call throws while the stored blur stays untouched.
     */
    private AngleElementData addBlur() {
        if (this.blur != null)
            throw new Exception("Only one <blur> element can be added.");
        this.blur = new AngleElementData();
        return this.blur;
    }

    /**
     * Throws when a reflection is already present, whether it came from an earlier call or from
     * reading; otherwise stores and returns a new empty one.
     */
    private ReflectionEffect addReflection() {
        if (this.reflection != null)
            throw new Exception("Only one <reflection> element can be added.");
        this.reflection = new ReflectionEffect();
        return this.reflection;
    }

    /**
     * Reads no attributes, so any attributes on the effect list are ignored and the reader stays
     * on the element for the empty check that follows.
     */
    private void readAttributes(XmlReader __reader) { }

    /**
     * The stored soft edge is the object that writeContent later emits as the "softEdge" child, so
     * edits to the returned instance show up in the output.
     */
    private CornerRadius addSoftEdge() {
        if (this.softEdge != null)
            throw new Exception("Only one <softEdge> element can be added.");
        this.softEdge = new CornerRadius();
        return this.softEdge;
    }

    /**
     * A fill overlay already held, whether read or added, makes this throw; otherwise a fresh one
     * is created, kept and returned.
     */
    private FillOverlayEffect addFillOverlay() {
        if (this.fillOverlay != null)
            throw new Exception("Only one <fillOverlay> element can be added.");
        this.fillOverlay = new FillOverlayEffect();
        return this.fillOverlay;
    }

    /**
     * Creates and keeps the single glow and returns it; a second call throws instead of replacing
     * the first.
     */
    private GlowEffect addGlow() {
        if (this.glow != null)
            throw new Exception("Only one <glow> element can be added.");
        this.glow = new GlowEffect();
        return this.glow;
    }

    /**
     * Inner and outer shadows are separate fields, so having one does not block adding the other;
     * only a second inner shadow throws.
     */
    private ShadowEffectElementData addInnerShadow() {
        if (this.innerShadow != null)
            throw new Exception("Only one <innerShdw> element can be added.");
        this.innerShadow = new ShadowEffectElementData();
        return  this.innerShadow;
    }

    /**
     * Throws when an outer shadow is already held; otherwise keeps and returns a new empty one.
     */
    private OuterShadowEffect addOuterShadow() {
        if (this.outerShadow != null)
            throw new Exception("Only one <outerShdw> element can be added.");
        this.outerShadow = new OuterShadowEffect();
        return this.outerShadow;
    }

    /**
     * Like the other effect getters, this returns null when the list has no such child.
     */
    public final ShadowEffectElementData getInnerShadow() {
        return this.innerShadow;
    }

    /**
     * The factory fields are assigned only in initDelegates, so these getters return null until
     * that method has run.
     */
    public final ShadowEffectElementData.ElementFactory getInnerShadowFactory() {
        return this.innerShadowFactory;
    }

    public final OuterShadowEffect.ColorCreator getOuterShadowFactory() {
        return this.outerShadowFactory;
    }

    public final OuterShadowEffect getOuterShadow() {
        return this.outerShadow;
    }

    public final PresetShadowEffect.PresetShadowEffectFactory getPresetShadowFactory() {
        return this.presetShadowFactory;
    }

    public final PresetShadowEffect getPresetShadow() {
        return this.presetShadow;
    }

    public final ReflectionEffect getReflection() {
        return this.reflection;
    }

    /**
     * Does nothing, so fields set earlier keep their values.
     */
    @Override
    protected void reset() { }

    @Override
    protected void readContent(XmlReader __reader) {
        // Keeps the element's own name so the loop can tell its closing node apart from those of
        // its children.
        String __nodeName = __reader.getLocalName();
        this.readAttributes(__reader);
        // A self-closed list has no children to read, so every effect field keeps its current
        // value.
        if (__reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node; it reads on only at the end of input.
        boolean __isEmptyElement = false;
        // Normally each pass calls read to advance. After a skip the flag is set, and the next
        // pass uses the node the reader already stands on.
        while ((__isEmptyElement && !__reader.isEof()) || __reader.read()) {
            __isEmptyElement = false;
            int __nodeType = __reader.getNodeType();
            // A node of type 15 carrying this element's name ends the list, so reading stops here.
            if (__nodeType == 15 && Strings.areEqual(__reader.getLocalName(), __nodeName)) break;
            // Only nodes of type 1 name a child effect. Every other node type is passed over.
            if (__nodeType != 1)
                continue;
            // The child's position in effectNames picks the case. For example, "glow" is at
            // position 2, so a GlowEffect is built from the reader. Fields are assigned directly
            // here, without the add methods, so a repeated child silently replaces the one read
            // before it.
            switch (this.effectNames.indexOf(__reader.getLocalName())) {
                case 0:
                    this.blur = new AngleElementData(__reader);
                    break;
                case 1:
                    this.fillOverlay = new FillOverlayEffect(__reader);
                    break;
                case 2:
                    this.glow = new GlowEffect(__reader);
                    break;
                case 3:
                    this.innerShadow = new ShadowEffectElementData(__reader);
                    break;
                case 4:
                    this.outerShadow = new OuterShadowEffect(__reader);
                    break;
                case 5:
                    this.presetShadow = new PresetShadowEffect(__reader);
                    break;
                case 6:
                    this.reflection = new ReflectionEffect(__reader);
                    break;
                case 7:
                    this.softEdge = new CornerRadius(__reader);
                    break;
                default:
                    // An unrecognized child is skipped whole, together with anything nested inside
                    // it.
                    __reader.skip();
                    __isEmptyElement = true;
                    break;
            }
        }
    }

    /**
     * The order of these names must match the case labels in readContent. For example, moving
     * "glow" would make case 2 build the wrong type.
     */
    private static final FormatNameTable effectNames = new FormatNameTable(new String[]{
            "blur", "fillOverlay", "glow", "innerShdw", "outerShdw", "prstShdw", "reflection", "softEdge"
    });

    @Override
    public void writeContent(String __prefix, XmlWriter __writer, String __name) {
        // The DrawingML main namespace that the list's children belong to.
        String __ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // When the writer already maps the "a" prefix to that namespace, null is passed so it is
        // not declared again. Otherwise the namespace is passed explicitly.
        __writer.writeStartElement(__prefix, __name, "a".equals(__writer.lookupPrefix(__ns)) ? null : __ns);
        // Children are written in this fixed order, whatever order they were read in, and each one
        // is named and prefixed "a" here rather than by the effect itself.
        if (this.blur != null)
            this.blur.writeContent("a", __writer, "blur");
        if (this.fillOverlay != null)
            this.fillOverlay.writeContent("a", __writer, "fillOverlay");
        if (this.glow != null)
            this.glow.writeContent("a", __writer, "glow");
        if (this.innerShadow != null)
            this.innerShadow.writeContent("a", __writer, "innerShdw");
        if (this.outerShadow != null)
            this.outerShadow.writeContent("a", __writer, "outerShdw");
        if (this.presetShadow != null)
            this.presetShadow.writeContent("a", __writer, "prstShdw");
        if (this.reflection != null)
            this.reflection.writeContent("a", __writer, "reflection");
        if (this.softEdge != null)
            this.softEdge.writeContent("a", __writer, "softEdge");
        // The list element is always closed, so a list with no effects comes out as an empty
        // element.
        __writer.writeEndElement();
    }

    public final ReflectionEffect.ReflectionEffectFactory getReflectionFactory() {
        return this.reflectionFactory;
    }

    public final CornerRadius getSoftEdge() {
        return this.softEdge;
    }

    /**
     * Does nothing; child effects are created only by reading or through the factories.
     */
    @Override
    protected void createChildren() { }

    public final CornerRadius.Factory getSoftEdgeFactory() {
        return this.softEdgeFactory;
    }

    /**
     * Each factory's create runs the matching add method, so building through a factory enforces
     * the one-per-kind rule. The setter delegates supply only an identifier string and never write
     * to this object's fields.
     */
    @Override
    protected void initDelegates() {
        // Calling create on this delegate goes through addBlur, so it throws once a blur is
        // already present.
        this.blurFactory = new AngleElementData.AngleFactory() {
            @Override
            public AngleElementData create() {
                return EffectListParser.this.addBlur();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddBlurInternal()";
            }
        };
        // Supplies only its identifier and changes nothing in this parser.
        this.blurSetter = new AngleElementData.AngleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetBlurInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlurEffectElementData)";
            }
        };
        // Goes through addFillOverlay, which allows one fill overlay.
        this.fillOverlayFactory = new FillOverlayEffect.OverlayFactory() {
            @Override
            public FillOverlayEffect create() {
                return EffectListParser.this.addFillOverlay();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddFillOverlayInternal()";
            }
        };
        this.fillOverlaySetter = new FillOverlayEffect.OverlayBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetFillOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData)";
            }
        };
        // Goes through addGlow, which allows one glow.
        this.glowFactory = new GlowEffect.GlowEffectFactory() {
            @Override
            public GlowEffect create() {
                return EffectListParser.this.addGlow();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddGlowInternal()";
            }
        };
        this.glowSetter = new GlowEffect.GlowEffectSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetGlowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData)";
            }
        };
        // Goes through addInnerShadow, which throws on a second inner shadow.
        this.innerShadowFactory = new ShadowEffectElementData.ElementFactory() {
            @Override
            public ShadowEffectElementData create() {
                return EffectListParser.this.addInnerShadow();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddInnerShdwInternal()";
            }
        };
        this.innerShadowSetter = new ShadowEffectElementData.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetInnerShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData)";
            }
        };
        // Goes through addOuterShadow; the delegate type used here is the outer shadow effect's
        // ColorCreator.
        this.outerShadowFactory = new OuterShadowEffect.ColorCreator() {
            @Override
            public OuterShadowEffect create() {
                return EffectListParser.this.addOuterShadow();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddOuterShdwInternal()";
            }
        };
        this.outerShadowSetter = new OuterShadowEffect.ChoiceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetOuterShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData)";
            }
        };
        // Goes through addPresetShadow, which allows one preset shadow.
        this.presetShadowFactory = new PresetShadowEffect.PresetShadowEffectFactory() {
            @Override
            public PresetShadowEffect create() {
                return EffectListParser.this.addPresetShadow();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddPrstShdwInternal()";
            }
        };
        this.presetShadowSetter = new PresetShadowEffect.PresetShadowEffectSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetPrstShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData)";
            }
        };
        // Goes through addReflection, which allows one reflection.
        this.reflectionFactory = new ReflectionEffect.ReflectionEffectFactory() {
            @Override
            public ReflectionEffect create() {
                return EffectListParser.this.addReflection();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddReflectionInternal()";
            }
        };
        this.reflectionSetter = new ReflectionEffect.ReflectionEffectSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetReflectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ReflectionEffectElementData)";
            }
        };
        // Goes through addSoftEdge, which allows one soft edge.
        this.softEdgeFactory = new CornerRadius.Factory() {
            @Override
            public CornerRadius create() {
                return EffectListParser.this.addSoftEdge();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddSoftEdgeInternal()";
            }
        };
        this.softEdgeSetter = new CornerRadius.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetSoftEdgeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SoftEdgesEffectElementData)";
            }
        };
    }

    /**
     * Returns null until initDelegates has assigned the blur factory.
     */
    public final AngleElementData.AngleFactory getBlurFactory() {
        return blurFactory;
    }

    /**
     * Returns null when no blur was read or added.
     */
    public final AngleElementData getBlur() {
        return blur;
    }

    public final FillOverlayEffect.OverlayFactory getFillOverlayFactory() {
        return fillOverlayFactory;
    }

    /**
     * Returns null when the list has no fill overlay.
     */
    public final FillOverlayEffect getFillOverlay() {
        return fillOverlay;
    }

    public final GlowEffect.GlowEffectFactory getGlowFactory() {
        return glowFactory;
    }

    /**
     * Returns null when the list has no glow.
     */
    public final GlowEffect getGlow() {
        return glow;
    }
}
