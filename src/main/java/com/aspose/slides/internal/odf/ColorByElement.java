package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The by value of a color animation (p:by of p:animClr): one color change, in red, green and blue
 * amounts (p:rgb, see {@link RgbColorData}) or in hue, saturation and luminance (p:hsl, see
 * {@link HslColorData}), kept with its name (see {@link NamedChoiceElement}).
 */
public class ColorByElement extends NamedChoiceElement
{
    /** Each name's position is its case number in createChoiceValue. */
    private static final FormatNameTable valueNames = new FormatNameTable("rgb", "hsl");

    private NamedValue.CreateNamedValueDelegate valueDelegate;

    public ColorByElement()
    {
        initialize();
    }

    public ColorByElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChoiceNames()
    {
        return valueNames;
    }

    @Override
    protected ElementBase2 createChoiceValue(int index, XmlReader reader)
    {
        if (index == 0)
            return reader == null ? new RgbColorData() : new RgbColorData(reader);
        return reader == null ? new HslColorData() : new HslColorData(reader);
    }

    @Override
    protected void initDelegates()
    {
        valueDelegate = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String localName)
            {
                return ColorByElement.this.createChoice(localName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData.AddValueInternal(System.String)";
            }
        };
    }

    /** The color change with its name (rgb or hsl); null when there is none. */
    public final NamedValue getValue()
    {
        return getChoice();
    }

    /** Makes the color change for a name (rgb or hsl) and sets it. */
    public final NamedValue.CreateNamedValueDelegate getValueDelegate()
    {
        return valueDelegate;
    }

    /** Adds the by value to its color animation and returns it. */
    public abstract static class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ColorByElement invoke();
    }
}
