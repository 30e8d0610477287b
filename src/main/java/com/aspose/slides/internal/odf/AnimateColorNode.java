package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:animClr element, a colour animation: its common behaviour (cBhvr, always written) is read
 * into CommonBehavior, its by value into ColorByElement and its from and to colours into
 * ColorElementData. The clrSpc and dir attributes are reached through the accessors below, and
 * any other attribute is kept as read.
 */
public class AnimateColorNode extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cBhvr", "by", "from", "to");

    /** The colour spaces, numbered from 0 in this order (ColorEffectXml writes hsl for 1). */
    private static final EnumNames colorSpaces = new EnumNames(0, new String[] {"rgb", "hsl"});

    /** The directions of a hue change, numbered from 0 in this order. */
    private static final EnumNames directions = new EnumNames(0, new String[] {"cw", "ccw"});

    private ColorAdder fromDelegate;
    private ColorAdder toDelegate;
    private ColorByElement.Factory byDelegate;

    public AnimateColorNode()
    {
        initialize();
    }

    public AnimateColorNode(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChildNames()
    {
        return childNames;
    }

    @Override
    protected ElementBase readChild(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                return new CommonBehavior(reader);
            case 1:
                return new ColorByElement(reader);
            case 2:
            case 3:
                return new ColorElementData(reader);
            default:
                return new VerbatimElement(reader);
        }
    }

    @Override
    protected ElementBase createChild(int index)
    {
        switch (index)
        {
            case 0:
                return new CommonBehavior();
            case 1:
                return new ColorByElement();
            case 2:
            case 3:
                return new ColorElementData();
            default:
                return new VerbatimElement();
        }
    }

    /** cBhvr is required, so it exists before anything is read; reading replaces it. */
    @Override
    protected void createChildren()
    {
        setChild(0, new CommonBehavior());
    }

    @Override
    protected void initDelegates()
    {
        byDelegate = new ColorByElement.Factory()
        {
            @Override
            public ColorByElement invoke()
            {
                return (ColorByElement) addChild(1);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddByInternal()";
            }
        };
        fromDelegate = new ColorAdder()
        {
            @Override
            public ColorElementData invoke()
            {
                return (ColorElementData) addChild(2);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddFromInternal()";
            }
        };
        toDelegate = new ColorAdder()
        {
            @Override
            public ColorElementData invoke()
            {
                return (ColorElementData) addChild(3);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddToInternal()";
            }
        };
    }

    public final CommonBehavior getCommonBehavior()
    {
        return (CommonBehavior) getChild(0);
    }

    /** The common behaviour (cBhvr), as the colour effect writer hands it back. */
    public final ObjectReference getObjectReference()
    {
        return getCommonBehavior();
    }

    /** The from colour; null when absent. */
    public final ColorElementData getFrom()
    {
        return (ColorElementData) getChild(2);
    }

    /** The to colour; null when absent. */
    public final ColorElementData getTo()
    {
        return (ColorElementData) getChild(3);
    }

    /** Makes the from colour; there is room for one only, so a second call throws. */
    /** The by value (by), null when absent. */
    public final ColorByElement getBy()
    {
        return (ColorByElement) getChild(1);
    }

    /** Adds the by value. */
    public final ColorByElement.Factory getByDelegate()
    {
        return byDelegate;
    }

    public final ColorAdder getFromDelegate()
    {
        return fromDelegate;
    }

    /** Makes the to colour; there is room for one only, so a second call throws. */
    public final ColorAdder getToDelegate()
    {
        return toDelegate;
    }

    /** The clrSpc attribute: 0 rgb, 1 hsl; -1 when absent or unknown. */
    public final int getColorSpace()
    {
        return getEnumAttribute("clrSpc", colorSpaces);
    }

    /** Sets the clrSpc attribute by its number (see getColorSpace); -1 removes it. */
    public final void setColorSpace(int value)
    {
        setEnumAttribute("clrSpc", colorSpaces, value);
    }

    /** The dir attribute: 0 cw, 1 ccw; -1 when absent or unknown. */
    public final int getDirection()
    {
        return getEnumAttribute("dir", directions);
    }

    /** Sets the dir attribute by its number (see getDirection); -1 removes it. */
    public final void setDirection(int value)
    {
        setEnumAttribute("dir", directions, value);
    }

    public abstract static class ColorAdder extends DelegateBase
    {
        public abstract ColorElementData invoke();

        public abstract String getDelegateId();
    }
}
