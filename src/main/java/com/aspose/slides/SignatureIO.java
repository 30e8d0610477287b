package com.aspose.slides;

import com.aspose.slides.internal.dom.SignatureElement;
import com.aspose.slides.internal.packaging.RelatedPart;

/**
 * Moves a digital signature between its model and the Signature element of its part: reading
 * keeps the element in the signature, writing gives the element what the signature keeps.
 */
class SignatureIO
{
    /**
     * The signature keeps the element read from the signature part; the part and the read context
     * take no part, as the element is kept whole.
     */
    static void readSignature(DigitalSignature signature, SignatureElement element, RelatedPart part, MathReadContext context)
    {
        signature.setElement(element);
    }

    /** The element gets the content of the signature's element; a signature without one leaves it empty. */
    static void writeSignature(DigitalSignature signature, SignatureElement element, PptxSerializationContext context)
    {
        if (signature.getElement() != null)
            element.copyFrom(signature.getElement());
    }
}
