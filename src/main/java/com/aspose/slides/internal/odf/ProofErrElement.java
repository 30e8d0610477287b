package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:proofErr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ProofErrElement extends VerbatimElement
{
    public ProofErrElement()
    {
    }

    public ProofErrElement(XmlReader reader)
    {
        super(reader);
    }
}
