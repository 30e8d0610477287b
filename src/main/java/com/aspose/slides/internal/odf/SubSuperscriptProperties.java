package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a sub-superscript (m:sSubSupPr): whether the scripts are aligned (m:alnScr)
 * and the control run properties (m:ctrlPr), see {@link MathFlagProperties}.
 */
public class SubSuperscriptProperties extends MathFlagProperties
{
    private final AlignHolder alignHolder = new AlignHolder();

    public SubSuperscriptProperties()
    {
        super("alnScr");
        initialize();
    }

    public SubSuperscriptProperties(XmlReader reader)
    {
        super("alnScr");
        load(reader);
    }

    /** m:alnScr, null when absent. */
    public final MathOnOffElement getAlignment()
    {
        return getFlag();
    }

    /** Sets m:alnScr. */
    public final AlignHolder getAlignHolder()
    {
        return alignHolder;
    }

    /** m:ctrlPr, null when absent (read side). */
    public final CtrlPr getPortionProperties()
    {
        return getControlProperties();
    }

    /** Makes a new m:ctrlPr (write side). */
    public final CtrlPr.AddCtrlPrDelegate getRunProperties()
    {
        return getControlPropertiesFactory();
    }

    /** Sets m:alnScr of the properties it belongs to. */
    public final class AlignHolder
    {
        /** Sets m:alnScr, replacing the one the properties had. */
        public void setAlignScripts(MathOnOffElement value)
        {
            setFlag(value);
        }
    }
}
