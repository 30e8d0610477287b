package com.aspose.slides;

import com.aspose.slides.internal.dom.SignatureElement;

/**
 * A digital signature of the document, as its signature part holds it: the XML signature
 * element, kept as read so that saving writes the signature back unchanged (the document model
 * does not look into it, nor sign anew).
 */
final class DigitalSignature
{
    private SignatureElement element;

    /** The signature element as read; null for a signature that holds none yet. */
    final SignatureElement getElement()
    {
        return element;
    }

    final void setElement(SignatureElement value)
    {
        element = value;
    }
}
