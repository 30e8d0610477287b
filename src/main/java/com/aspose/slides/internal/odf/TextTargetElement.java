package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text an animation targets in a shape (p:txEl): a range of characters (charRg) or of
 * paragraphs (pRg), each a start and an end (see {@link TextRangeData}), kept with its name (see
 * {@link NamedChoiceElement}).
 */
public class TextTargetElement extends NamedChoiceElement
{
    private static final FormatNameTable rangeNames = new FormatNameTable("charRg", "pRg");

    private ColorChoice.ColorChoiceFactory choiceFactory;

    public TextTargetElement()
    {
        initialize();
    }

    public TextTargetElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChoiceNames()
    {
        return rangeNames;
    }

    /** Both kinds are a range. */
    @Override
    protected ElementBase2 createChoiceValue(int index, XmlReader reader)
    {
        return reader == null ? new TextRangeData() : new TextRangeData(reader);
    }

    @Override
    protected void initDelegates()
    {
        choiceFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String localName)
            {
                return TextTargetElement.this.createChoice(localName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTextTargetElementElementData.AddChoiceInternal(System.String)";
            }
        };
    }

    /** Makes the range for a name (charRg or pRg) and sets it. */
    public final ColorChoice.ColorChoiceFactory getChoiceFactory()
    {
        return choiceFactory;
    }
}
