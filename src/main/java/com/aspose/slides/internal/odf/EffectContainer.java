/*
 * Holds an ordered list of named effect entries and converts it to and from XML. Building from a
 * reader goes through readContent, which reads the container's "type" and "name" attributes and
 * then turns each recognized child element into a typed effect object. addEffect builds an empty
 * entry of the same kind from just an element name, for callers of the delegate set up in
 * initDelegates. writeContent writes the element back with its attributes and replays the list in
 * order, picking each entry's class from its stored name. All three switches use the one name
 * table, so a case number means the same element everywhere, and a "cont" entry nests another
 * container.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EffectContainer extends ElementBase {
    /**
     * A string's position here is the case number every switch in this class uses: 0 to 29 are
     * child effect element names, and 30 and 31 are the "type" and "name" attributes. Inserting or
     * reordering a string shifts every case number; for example "glow" is 18 and would become 19
     * if a name were added before it.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("cont", "effect",
            "alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod", "alphaModFix",
            "alphaOutset", "alphaRepl", "biLevel", "blend", "blur", "clrChange",
            "clrRepl", "duotone", "fill", "fillOverlay", "glow", "grayscl",
            "hsl", "innerShdw", "lum", "outerShdw", "prstShdw", "reflection",
            "relOff", "softEdge", "tint", "xfrm", "type", "name");
    /**
     * writeContent omits the type attribute when type equals this value, which
     * ContainerTypeConverter returns for "sib".
     */
    public static final int defaultType = ContainerTypeConverter.parse("sib");

    public EffectContainer() {
        initialize();
    }

    /**
     * Fills the object from the reader through the base class load path instead of calling
     * initialize().
     */
    public EffectContainer(XmlReader reader) {
        load(reader);
    }

    /**
     * Set to defaultType by reset and replaced when a "type" attribute is read.
     */
    private int type;
    /**
     * reset does not touch this field, so it stays null unless a "name" attribute is read, and a
     * null value makes writeContent emit no name attribute.
     */
    private String name;
    /**
     * Entries are kept in document or call order and pair an element name with its effect object.
     * Only addEffect and readContent add to this list.
     */
    private List<NamedValue> effects;

    /**
     * Puts type back to defaultType and replaces effects with a new empty list; name keeps its
     * current value.
     */
    @Override
    protected void reset() {
        type = defaultType;
        effects = new List<NamedValue>();
    }

    /**
     * Nothing to create here, because child effects exist only as entries of effects, built in
     * readContent or addEffect.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Built in initDelegates. Calling it with an element local name appends a new empty entry to
     * effects and returns it.
     */
    private NamedValue.CreateNamedValueDelegate effectAdder;
    @Override
    protected void initDelegates() {
        effectAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectContainerElementData.AddEffectInternal(System.String)";
            }

            @Override
            public NamedValue invoke(String localname) {
                return addEffect(localname);
            }
        };
    }

    /**
     * Creates a default-constructed effect for localname, appends it to effects, and returns the
     * entry. Each call adds a new entry, so two calls with "glow" give two glow entries.
     */
    private NamedValue addEffect(String localname) {
        NamedValue effect;

        // A name not in the table, and also the attribute names "type" (30) and "name" (31), reach
        // the default branch and throw. For example, "glow" gives 18 and a GlowEffect entry.
        switch (elementNames.indexOf(localname)) {
        case 18:
            effect = new NamedValue("glow", new GlowEffect());
            break;
        case 21:
            effect = new NamedValue("innerShdw", new ShadowEffectElementData());
            break;
        case 23:
            effect = new NamedValue("outerShdw", new OuterShadowEffect());
            break;
        case 24:
            effect = new NamedValue("prstShdw", new PresetShadowEffect());
            break;
        case 25:
            effect = new NamedValue("reflection", new ReflectionEffect());
            break;
        case 11:
            effect = new NamedValue("blend", new BlendEffect());
            break;
        case 17:
            effect = new NamedValue("fillOverlay", new FillOverlayEffect());
            break;
        case 15:
            effect = new NamedValue("duotone", new DuotoneEffectData());
            break;
        case 5:
            effect = new NamedValue("alphaInv", new AlphaInverseEffect());
            break;
        case 9:
            effect = new NamedValue("alphaRepl", new Alpha());
            break;
        case 2:
            // The same class serves "biLevel" in case 10. The stored name keeps the two apart when
            // writing.
            effect = new NamedValue("alphaBiLevel", new ColorThreshold());
            break;
        case 13:
            effect = new NamedValue("clrChange", new ColorChangeElementData());
            break;
        case 14:
            effect = new NamedValue("clrRepl", new ColorReplaceEffectElement());
            break;
        case 20:
            effect = new NamedValue("hsl", new HslEffect());
            break;
        case 28:
            effect = new NamedValue("tint", new HueEffect());
            break;
        case 3:
            effect = new NamedValue("alphaCeiling", new AlphaCeilingEffect());
            break;
        case 4:
            effect = new NamedValue("alphaFloor", new AlphaFloorEffect());
            break;
        case 6:
            effect = new NamedValue("alphaMod", new Container());
            break;
        case 7:
            effect = new NamedValue("alphaModFix", new Amount());
            break;
        case 8:
            effect = new NamedValue("alphaOutset", new Radius());
            break;
        case 10:
            effect = new NamedValue("biLevel", new ColorThreshold());
            break;
        case 19:
            effect = new NamedValue("grayscl", new GrayscaleEffect());
            break;
        case 22:
            effect = new NamedValue("lum", new LuminanceEffect());
            break;
        case 27:
            effect = new NamedValue("softEdge", new CornerRadius());
            break;
        case 12:
            effect = new NamedValue("blur", new AngleElementData());
            break;
        case 26:
            effect = new NamedValue("relOff", new RelativeOffsetEffect());
            break;
        case 16:
            effect = new NamedValue("fill", new FillEffectElement());
            break;
        case 0:
            effect = new NamedValue("cont", new EffectContainer());
            break;
        case 1:
            effect = new NamedValue("effect", new StyleReferenceParser());
            break;
        case 29:
            effect = new NamedValue("xfrm", new AffineTransform());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", localname));
        }
        // Appending at the end makes the order of calls the order in which writeContent emits the
        // children.
        effects.addItem(effect);
        return effect;
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute on the current element. Each step moves the reader off the
        // element, and the moveToElement call after the loop undoes that.
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declaration attributes carry no container data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean wasContentProcessed = false;
            // Matches the attribute name as the reader reports it. A name outside the table
            // matches no case and leaves wasContentProcessed false, so the second lookup gets a
            // chance.
            switch (elementNames.indexOf(reader.getName())) {
            case 31:
                name = reader.getValue();
                wasContentProcessed = true;
                break;

            case 30:
                // The string is turned into the int form that writeContent compares with
                // defaultType, so a value of "sib" is later written back by omitting the
                // attribute.
                type = ContainerTypeConverter.parse(reader.getValue());
                wasContentProcessed = true;
                break;
            }
            // retry with the name resolved by the base class
            if (!wasContentProcessed) {
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                case 31:
                    name = reader.getValue();
                    break;

                case 30:
                    type = ContainerTypeConverter.parse(reader.getValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check and read calls in readContent work on the element and not on an attribute.
        reader.moveToElement();
    }

    @Override
    protected void readContent(final XmlReader reader) {
        // Captured before attributes are read. The loop stops at the first end element with this
        // local name, which closes the container.
        String nodeLocalname = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element such as an empty cont has no end element, so the loop would read
        // past it into the parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After skip() the reader is not advanced again, or the node it landed on would be lost.
        // If the skip reached end of file, reader.read() is evaluated instead and ends the loop.
        while (skipped && !reader.isEof() || reader.read()) {
            // Cleared each pass so that only a pass that ends in skip() can bypass the next read.
            skipped = false;

            // node type 15: end element
            if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), nodeLocalname)) {
                break;
            }

            // node type 1: element
            if (reader.getNodeType() != 1) {
                // Text, whitespace, comments and other non-element nodes inside the container are
                // ignored.
                continue;
            }

            NamedValue effect;
            // Each recognized child builds its object from the reader, which consumes that child's
            // content. The two attribute indices 30 and 31 have no case, so children with those
            // names are skipped.
            switch (elementNames.indexOf(reader.getLocalName())) {
            case 2:
                effect = new NamedValue("alphaBiLevel", new ColorThreshold(reader));
                break;
            case 4:
                effect = new NamedValue("alphaFloor", new AlphaFloorEffect(reader));
                break;
            case 3:
                effect = new NamedValue("alphaCeiling", new AlphaCeilingEffect(reader));
                break;
            case 9:
                effect = new NamedValue("alphaRepl", new Alpha(reader));
                break;
            case 12:
                effect = new NamedValue("blur", new AngleElementData(reader));
                break;
            case 1:
                effect = new NamedValue("effect", new StyleReferenceParser(reader));
                break;
            case 16:
                effect = new NamedValue("fill", new FillEffectElement(reader));
                break;
            case 11:
                effect = new NamedValue("blend", new BlendEffect(reader));
                break;
            case 19:
                effect = new NamedValue("grayscl", new GrayscaleEffect(reader));
                break;
            case 27:
                effect = new NamedValue("softEdge", new CornerRadius(reader));
                break;
            case 14:
                effect = new NamedValue("clrRepl", new ColorReplaceEffectElement(reader));
                break;
            case 17:
                effect = new NamedValue("fillOverlay", new FillOverlayEffect(reader));
                break;
            case 18:
                effect = new NamedValue("glow", new GlowEffect(reader));
                break;
            case 20:
                effect = new NamedValue("hsl", new HslEffect(reader));
                break;
            case 22:
                effect = new NamedValue("lum", new LuminanceEffect(reader));
                break;
            case 28:
                effect = new NamedValue("tint", new HueEffect(reader));
                break;
            case 13:
                effect = new NamedValue("clrChange", new ColorChangeElementData(reader));
                break;
            case 15:
                effect = new NamedValue("duotone", new DuotoneEffectData(reader));
                break;
            case 21:
                effect = new NamedValue("innerShdw", new ShadowEffectElementData(reader));
                break;
            case 25:
                effect = new NamedValue("reflection", new ReflectionEffect(reader));
                break;
            case 29:
                effect = new NamedValue("xfrm", new AffineTransform(reader));
                break;
            case 5:
                effect = new NamedValue("alphaInv", new AlphaInverseEffect(reader));
                break;
            case 7:
                effect = new NamedValue("alphaModFix", new Amount(reader));
                break;
            case 23:
                effect = new NamedValue("outerShdw", new OuterShadowEffect(reader));
                break;
            case 10:
                effect = new NamedValue("biLevel", new ColorThreshold(reader));
                break;
            case 24:
                effect = new NamedValue("prstShdw", new PresetShadowEffect(reader));
                break;
            case 6:
                effect = new NamedValue("alphaMod", new Container(reader));
                break;
            case 26:
                effect = new NamedValue("relOff", new RelativeOffsetEffect(reader));
                break;
            case 8:
                effect = new NamedValue("alphaOutset", new Radius(reader));
                break;
            case 0:
                // A nested container reads recursively up to its own end element, then the outer
                // loop continues after it.
                effect = new NamedValue("cont", new EffectContainer(reader));
                break;
            default:
                // Passes over an unknown child together with everything inside it, leaving the
                // reader on the following node.
                reader.skip();
                skipped = true;
                continue;
            }
            // Children are appended in the order they appear in the document.
            effects.addItem(effect);
        }
    }

    @Override
    public void writeContent(final String prefix, final XmlWriter writer, final String localName) {
        // The container element uses the caller's prefix and localName, while every child below is
        // written with the prefix "a".
        writer.writeStartElement(prefix, localName, null);

        // Omitting the attribute when it equals defaultType means a document that wrote type="sib"
        // round-trips without that attribute.
        if (type != defaultType)
            writer.writeAttributeString("type", ContainerTypeConverter.format(type));

        if (name != null)
            writer.writeAttributeString("name", name);

        // Entries are written in list order, which matches read order or the order of addEffect
        // calls.
        Iterator iterator = effects.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue e = (NamedValue) iterator.next();
                // Every stored name is one of the 30 effect names handled here, so each entry gets
                // a case. Each cast must match the class that readContent and addEffect create for
                // that name, so the three switches have to change together.
                switch (elementNames.indexOf(e.getName())) {
                case 20:
                    ((HslEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 14:
                    ((ColorReplaceEffectElement) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 19:
                    ((GrayscaleEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 29:
                    ((AffineTransform) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 0:
                    ((EffectContainer) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 10:
                    ((ColorThreshold) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 23:
                    ((OuterShadowEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 17:
                    ((FillOverlayEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 16:
                    ((FillEffectElement) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 5:
                    ((AlphaInverseEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 27:
                    ((CornerRadius) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 2:
                    ((ColorThreshold) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 28:
                    ((HueEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 21:
                    ((ShadowEffectElementData) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 15:
                    ((DuotoneEffectData) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 7:
                    ((Amount) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 11:
                    ((BlendEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 3:
                    ((AlphaCeilingEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 13:
                    ((ColorChangeElementData) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 4:
                    ((AlphaFloorEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 9:
                    ((Alpha) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 25:
                    ((ReflectionEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 18:
                    ((GlowEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 22:
                    ((LuminanceEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 26:
                    ((RelativeOffsetEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 6:
                    ((Container) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 24:
                    ((PresetShadowEffect) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 8:
                    ((Radius) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 12:
                    ((AngleElementData) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                case 1:
                    ((StyleReferenceParser) e.getValue()).writeContent("a", writer, e.getName());
                    break;
                }
            }
        } finally {
            // Runs even when a child write throws, so a disposable iterator is always released.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened at the start, after all child effects are written.
        writer.writeEndElement();
    }
}
