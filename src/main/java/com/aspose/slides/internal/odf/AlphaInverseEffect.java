/*
 * Reads and writes an alphaInv element whose single color child is kept as a NamedValue pairing
 * the child's tag name with its parsed element. When reading, readContent walks the child nodes,
 * builds a color element for each of the six known tag names and skips every other element. When
 * writing, writeContent emits the element's own tag, then the stored color under its stored name
 * with the "a" prefix, then the end tag. The delegate from initDelegates lets outside code add a
 * color by tag name through createColor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The alpha inverse effect of a picture (a:alphaInv). Holds at most one color child, chosen from
 * six tag kinds. It is stored with its tag name so it can be written back under the same name.
 */
public class AlphaInverseEffect extends ElementBase
{
    /**
     * Each name's position in this table is the case number used by the switches in createColor,
     * readContent and writeContent, so any change to the table must be matched in all three
     * switches.
     */
    private static final FormatNameTable colorNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    public AlphaInverseEffect()
    {
        initialize();
    }

    public AlphaInverseEffect(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Builds an empty color element for the given tag, stores it as the current color and returns
     * it. For example, "srgbClr" gives index 1 and a new SrgbClr stored under the name "srgbClr".
     */
    private NamedValue createColor(String tagName)
    {
        // Only one color child is allowed, so a second add fails here rather than silently
        // replacing the first.
        if (color != null)
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");

        NamedValue color = null;
        switch (colorNames.indexOf(tagName))
        {
            case 0:
                color = new NamedValue("scrgbClr", new ScRgbColorElement());
                break;
            case 1:
                color = new NamedValue("srgbClr", new SrgbClr());
                break;
            case 2:
                color = new NamedValue("hslClr", new HslClr());
                break;
            case 3:
                color = new NamedValue("sysClr", new ColorElementData2());
                break;
            case 4:
                color = new NamedValue("schemeClr", new SchemeClr());
                break;
            case 5:
                color = new NamedValue("prstClr", new PresetColorElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", tagName));
        }

        this.color = color;
        return color;
    }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading on would run into the
        // following sibling nodes.
        if (reader.isEmptyElement()) return;

        // set after a skipped element, as skipping already moved the reader to the next node
        int readNextNode = 0;
        mainLoopBreak:
        {
            do
            {
                mainLoopContinue:
                {
                    // After a skip the reader already sits on the next node, so it is read again
                    // only at end of input; otherwise read() advances, and when it returns false
                    // the loop ends.
                    if (!((readNextNode != 0 && !reader.isEOF()) || reader.read())) break mainLoopBreak;
                    // node type 15 is an end element, 1 an element
                    if (reader.getNodeType() == 15 &&
                            StringUtil.areEqual(reader.getLocalName(), elementName)) break mainLoopBreak;
                    // The flag is cleared so the next pass calls read() unless this node is
                    // skipped.
                    readNextNode = 0;
                    // Text, whitespace and other non-element nodes are passed over.
                    if (reader.getNodeType() != 1) break mainLoopContinue;

                    String tagName = reader.getLocalName();
                    // Unlike createColor this does not throw on a second color; each recognised
                    // child replaces the one before, so the last one wins.
                    switch (colorNames.indexOf(tagName))
                    {
                        case 0:
                            color = new NamedValue("scrgbClr", new ScRgbColorElement(reader));
                            break;
                        case 1:
                            color = new NamedValue("srgbClr", new SrgbClr(reader));
                            break;
                        case 2:
                            color = new NamedValue("hslClr", new HslClr(reader));
                            break;
                        case 3:
                            color = new NamedValue("sysClr", new ColorElementData2(reader));
                            break;
                        case 4:
                            color = new NamedValue("schemeClr", new SchemeClr(reader));
                            break;
                        case 5:
                            color = new NamedValue("prstClr", new PresetColorElement(reader));
                            break;
                        default:
                        {
                            // skip() consumes the unknown element together with its whole subtree.
                            reader.skip();
                            readNextNode = 1;
                        }
                    }
                }
            } while (true);
        }
    }

    @Override
    public void writeContent(String uri, XmlWriter w, String startTagPrefix)
    {
        w.writeStartElement(uri, startTagPrefix, null);

        if (color != null)
        {
            // The stored name picks the cast and is also the tag written out; a name with no case
            // here writes no child at all.
            switch (colorNames.indexOf(color.getName()))
            {
                case 0:
                    ((ScRgbColorElement) color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 1:
                    ((SrgbClr) color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 2:
                    ((HslClr) color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 3:
                    ((ColorElementData2) color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 4:
                    ((SchemeClr) color.getValue()).writeContent("a", w, color.getName());
                    break;
                case 5:
                    ((PresetColorElement) color.getValue()).writeContent("a", w, color.getName());
                    break;
            }
        }

        w.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Hands tag names to createColor, so an add made through this delegate follows the same
        // one-color rule and rejects unknown tags.
        colorFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String propertyId)
            {
                return AlphaInverseEffect.this.createColor(propertyId);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AlphaInverseEffectElementData.AddColorInternal(System.String)";
            }
        };
    }

    public final NamedValue.CreateNamedValueDelegate getColorFactory()
    {
        return colorFactory;
    }

    private NamedValue.CreateNamedValueDelegate colorFactory;

    public final NamedValue getColor()
    {
        return color;
    }

    private NamedValue color;
}
