package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:cBhvr element under the name the set behaviour (SetBehaviorData) uses; the element is
 * CommonBehavior, which the other behaviour nodes hold.
 */
public class BehaviorElementData extends CommonBehavior
{
    public BehaviorElementData()
    {
    }

    public BehaviorElementData(XmlReader reader)
    {
        super(reader);
    }
}
