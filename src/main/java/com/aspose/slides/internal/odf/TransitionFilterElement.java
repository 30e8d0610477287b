package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The anim:transitionFilter element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TransitionFilterElement extends VerbatimElement
{
    public TransitionFilterElement()
    {
    }

    public TransitionFilterElement(XmlReader reader)
    {
        super(reader);
    }
}
