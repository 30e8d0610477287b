/*
 * Models a picture reference element: the relationship ids of an embedded or linked image, a state
 * attribute, an ordered list of image effects and an optional extension list, and both reads and
 * writes it as XML. Reading starts in load (from the reader constructor), which calls readContent;
 * that reads the attributes through readAttributes and then turns each known child element into a
 * typed effect wrapped in a NamedValue. Building in code goes through the delegate objects made in
 * initDelegates, which route to the private addEffect, addExtLst and setExtLst. writeContent
 * writes attributes, then the effects in list order, then the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BlipElementData extends ElementBase
{
    /**
     * Sentinel state parsed from the word "none"; reset stores it, and writeContent omits the
     * cstate attribute while the field still holds it.
     */
    public static final int DEFAULT_STATE = ValueConverter2.parse("none");

    /**
     * One lookup table serves both children and attributes: indices 0 to 16 are effect elements,
     * 17 is the extension list, and 18 to 20 are the r:embed, r:link and cstate attributes, so the
     * switch case numbers below must stay in step with this order.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable
            (
                    "alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod",
                    "alphaModFix", "alphaRepl", "biLevel", "blur", "clrChange", "clrRepl",
                    "duotone", "fillOverlay", "grayscl", "hsl", "lum", "tint", "extLst",
                    "r:embed", "r:link", "cstate"
            );

    /**
     * Created in initDelegates and handed out through getters so outside building code can add
     * children through this instance's private methods.
     */
    private NamedValue.CreateNamedValueDelegate effectFactory;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetter;

    /**
     * The empty string means the attribute is absent, and writeContent emits r:embed or r:link
     * only when the value is non-empty.
     */
    private String embed;
    private String link;
    private int cstate;
    /**
     * Holds effects in document order; readContent and addEffect only append, and writeContent
     * emits them in this same order.
     */
    private List<NamedValue> effects;

    private ExtLst extLst;

    public final ExtLstHolder.ExtLstSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    public final NamedValue.CreateNamedValueDelegate getEffectFactory()
    {
        return effectFactory;
    }

    public final String getEmbed()
    {
        return embed;
    }

    public final String getLink()
    {
        return link;
    }

    /**
     * Returns the effects as an array in insertion order.
     */
    public final NamedValue[] getEffects()
    {
        return effects.toArray(new NamedValue[0]);
    }

    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }

    /**
     * Builds an instance for code-driven construction through the base class's initialize.
     */
    public BlipElementData()
    {
        initialize();
    }

    /**
     * Builds an instance from XML; load drives readContent on the given reader.
     */
    public BlipElementData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Puts the attribute fields and the effect list back to their defaults; the extension list
     * field is not touched here.
     */
    @Override
    protected void reset()
    {
        embed = "";
        link = "";
        cstate = DEFAULT_STATE;
        effects = new List<NamedValue>();
    }

    public final void setEmbed(String value)
    {
        embed = value;
    }

    public final void setLink(String value)
    {
        link = value;
    }

    /**
     * Any other ExtLstHolder subtype fails this cast with a ClassCastException.
     */
    private void setExtLst(ExtLstHolder value)
    {
        extLst = (ExtLst)value;
    }

    /**
     * Allows at most one extension list: a second call throws instead of replacing the first.
     */
    private ExtLstHolder addExtLst()
    {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        return extLst = new ExtLst();
    }

    /**
     * Creates an empty effect for the given element name, appends it to the effect list and
     * returns it so the caller can fill it in. For example, addEffect("hsl") appends a NamedValue
     * named "hsl" wrapping a new HslEffect.
     */
    private NamedValue addEffect(String name)
    {
        NamedValue el = null;
        // Both "alphaBiLevel" and "biLevel" wrap a ColorThreshold, so only the stored name tells
        // them apart when writing.
        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 0:
                el = new NamedValue("alphaBiLevel", new ColorThreshold());
                break;

            case 1:
                el = new NamedValue("alphaCeiling", new AlphaCeilingEffect());
                break;

            case 2:
                el = new NamedValue("alphaFloor", new AlphaFloorEffect());
                break;

            case 3:
                el = new NamedValue("alphaInv", new AlphaInverseEffect());
                break;

            case 4:
                el = new NamedValue("alphaMod", new Container());
                break;

            case 5:
                el = new NamedValue("alphaModFix", new Amount());
                break;

            case 6:
                el = new NamedValue("alphaRepl", new Alpha());
                break;

            case 7:
                el = new NamedValue("biLevel", new ColorThreshold());
                break;

            case 8:
                el = new NamedValue("blur", new AngleElementData());
                break;

            case 9:
                el = new NamedValue("clrChange", new ColorChangeElementData());
                break;

            case 10:
                el = new NamedValue("clrRepl", new ColorReplaceEffectElement());
                break;

            case 11:
                el = new NamedValue("duotone", new DuotoneEffectData());
                break;

            case 12:
                el = new NamedValue("fillOverlay", new FillOverlayEffect());
                break;

            case 13:
                el = new NamedValue("grayscl", new GrayscaleEffect());
                break;

            case 14:
                el = new NamedValue("hsl", new HslEffect());
                break;

            case 15:
                el = new NamedValue("lum", new LuminanceEffect());
                break;

            case 16:
                el = new NamedValue("tint", new HueEffect());
                break;

            // Indices 17 to 20 ("extLst" and the attribute names) and unknown names all end up
            // here and throw.
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        effects.addItem(el);
        return el;
    }

    /**
     * Walks every attribute of the current element and fills embed, link and cstate from the ones
     * it recognises; anything else is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data and are skipped.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed = true;
            // First tries the bare local name, which matches unprefixed attributes such as cstate.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
            {
                case 18:
                {
                    embed = reader.getValue();
                    break;
                }
                case 19:
                {
                    link = reader.getValue();
                    break;
                }
                case 20:
                {
                    cstate = ValueConverter2.parse(reader.getValue());
                    break;
                }
                default:
                    parsed = false;
                    break;
            }
            if (parsed) continue;
            // Falls back to the name built by getQualifiedName, so that table entries stored with
            // a prefix, such as "r:embed", can match.
            switch (ELEMENT_NAMES.indexOf(getQualifiedName(reader)))
            {
                case 18:
                    embed = reader.getValue();
                    break;

                case 19:
                    link = reader.getValue();
                    break;

                case 20:
                    cstate = ValueConverter2.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the attributes to the element itself, which readContent needs
        // before it checks isEmptyElement and reads on.
        reader.moveToElement();
    }

    /**
     * Reads the element's attributes and then its children until it reaches the end tag whose name
     * matches the start tag, or the end of input. Known effect children become typed effects
     * appended in order, and extLst becomes the extension list.
     */
    @Override
    protected void readContent(XmlReader reader)
    {
        // The start tag's name is saved so the loop can stop at the matching end tag and not at
        // the end tag of a nested child.
        String endingElementName = reader.getName();
        boolean ignoreRead = false;

        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element start, 15 an element end
        while (((ignoreRead && !reader.isEOF()) || reader.read()) &&
                (reader.getNodeType() != 15 || !StringHelper.isEqual(reader.getName(), endingElementName)))
        {
            ignoreRead = false;

            if (reader.getNodeType() != 1)
                continue;

            // Dispatches on the child's local name; each typed constructor consumes its own
            // subtree from the reader.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    effects.addItem(new NamedValue("alphaBiLevel", new ColorThreshold(reader)));
                    break;
                }
                case 1:
                {
                    effects.addItem(new NamedValue("alphaCeiling", new AlphaCeilingEffect(reader)));
                    break;
                }
                case 2:
                {
                    effects.addItem(new NamedValue("alphaFloor", new AlphaFloorEffect(reader)));
                    break;
                }
                case 3:
                {
                    effects.addItem(new NamedValue("alphaInv", new AlphaInverseEffect(reader)));
                    break;
                }
                case 4:
                {
                    effects.addItem(new NamedValue("alphaMod", new Container(reader)));
                    break;
                }
                case 5:
                {
                    effects.addItem(new NamedValue("alphaModFix", new Amount(reader)));
                    break;
                }
                case 6:
                {
                    effects.addItem(new NamedValue("alphaRepl", new Alpha(reader)));
                    break;
                }
                case 7:
                {
                    effects.addItem(new NamedValue("biLevel", new ColorThreshold(reader)));
                    break;
                }
                case 8:
                {
                    effects.addItem(new NamedValue("blur", new AngleElementData(reader)));
                    break;
                }
                case 9:
                {
                    effects.addItem(new NamedValue("clrChange", new ColorChangeElementData(reader)));
                    break;
                }
                case 10:
                {
                    effects.addItem(new NamedValue("clrRepl", new ColorReplaceEffectElement(reader)));
                    break;
                }
                case 11:
                {
                    effects.addItem(new NamedValue("duotone", new DuotoneEffectData(reader)));
                    break;
                }
                case 12:
                {
                    effects.addItem(new NamedValue("fillOverlay", new FillOverlayEffect(reader)));
                    break;
                }
                case 13:
                {
                    effects.addItem(new NamedValue("grayscl", new GrayscaleEffect(reader)));
                    break;
                }
                case 14:
                {
                    effects.addItem(new NamedValue("hsl", new HslEffect(reader)));
                    break;
                }
                case 15:
                {
                    effects.addItem(new NamedValue("lum", new LuminanceEffect(reader)));
                    break;
                }
                case 16:
                {
                    effects.addItem(new NamedValue("tint", new HueEffect(reader)));
                    break;
                }
                case 17:
                {
                    // Reading assigns the extension list directly, so a second extLst child
                    // replaces the first instead of throwing as addExtLst would.
                    extLst = new ExtLst(reader);
                    break;
                }
                default:
                {
                    // Unknown children are skipped with their whole subtree, so unrecognised
                    // content is dropped and never written back.
                    reader.skipElement();
                    // skipping already positioned the reader on the next node
                    ignoreRead = true;
                    break;
                }
            }
        }
    }

    @Override
    protected void initDelegates()
    {
        // Wraps the private add and set methods in delegate objects; each getDelegateId returns a
        // fixed identifier string for its delegate.
        effectFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String name)
            {
                return addEffect(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddEffectInternal(System.String)";
            }
        };

        extLstFactory = new ExtLstHolder.ExtLstFactory()
        {
            @Override
            public ExtLstHolder create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtLstHolder.ExtLstSetter()
        {
            @Override
            public void assign(ExtLstHolder value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes the element in a fixed order: start tag, r:embed, r:link, cstate, the effects in list
     * order, extLst, then the end tag.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        // When prefix "a" is already bound to the main drawing namespace, the namespace is passed
        // as null so it is not declared again; otherwise it is passed explicitly.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(prefix, name, null);

        if (!"".equals(embed))
        {
            // Declares the "r" prefix for the relationships namespace only when no prefix for it
            // is in scope yet; the check repeats for link because embed may be empty.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

            writer.writeAttribute("r:embed", embed);
        }
        if (!"".equals(link))
        {
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

            writer.writeAttribute("r:link", link);
        }
        // Written only when it differs from the sentinel; for example a freshly reset instance
        // writes no cstate at all.
        if (cstate != DEFAULT_STATE)
            writer.writeAttribute("cstate", ValueConverter2.format(cstate));

        Iterator iterator = effects.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue el = (NamedValue)iterator.next();
                // Dispatches on the stored name to cast the value to its concrete type; a name
                // outside indices 0 to 16 matches no case and is written as nothing.
                switch (ELEMENT_NAMES.indexOf(el.getName()))
                {
                    case 0:
                    {
                        ((ColorThreshold)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 1:
                    {
                        ((AlphaCeilingEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 2:
                    {
                        ((AlphaFloorEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 3:
                    {
                        ((AlphaInverseEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 4:
                    {
                        ((Container)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 5:
                    {
                        ((Amount)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 6:
                    {
                        ((Alpha)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 7:
                    {
                        ((ColorThreshold)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 8:
                    {
                        ((AngleElementData)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 9:
                    {
                        ((ColorChangeElementData)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 10:
                    {
                        ((ColorReplaceEffectElement)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 11:
                    {
                        ((DuotoneEffectData)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 12:
                    {
                        ((FillOverlayEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 13:
                    {
                        ((GrayscaleEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 14:
                    {
                        ((HslEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 15:
                    {
                        ((LuminanceEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                    case 16:
                    {
                        ((HueEffect)el.getValue()).writeContent("a", writer, el.getName());
                        break;
                    }
                }
            }
        }
        finally
        {
            // Disposes the iterator on every exit path, even when writing an effect throws.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // The extension list is written after all effects, so it always comes last among the
        // children.
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Delegate type whose create method returns a blip element; BlipFillProperties implements it
     * by routing to its own addBlip.
     */
    public abstract static class BlipFactory extends DelegateBase
    {
        public abstract String getDelegateId();
        public abstract BlipElementData create();
    }

    /**
     * Delegate type that carries only an identifier.
     */
    public abstract static class BlipSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
