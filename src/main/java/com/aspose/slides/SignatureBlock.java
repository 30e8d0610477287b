/*
 * Reads and writes a digital signature part through the reader and writer of ChartPartBase.
 * readSignature scans the whole part and hands each matching element to SignatureIO.
 * writeSignature fills one new element and writes it under the name Signature.
 */
package com.aspose.slides;

import com.aspose.slides.internal.dom.SignatureElement;
import com.aspose.slides.internal.packaging.RelatedPart;

class SignatureBlock extends ChartPartBase {
    public SignatureBlock(RelatedPart relPart, MathReadContext context) {
        super(relPart, context);
    }

    public SignatureBlock(RelatedPart relPart, PptxSerializationContext context) {
        super(relPart, context);
    }

    final void readSignature(DigitalSignature signature) {
        SignatureElement signatureElement;
        // beginRead and endRead bracket the scan; the reader is only valid between them.
        beginRead();
        while (getReader().read()) {
            // Every node of type 1 named Signature is read into the same signature object, so a
            // later match is applied over an earlier one.
            if (getReader().getNodeType() == 1 && "Signature".equals(getReader().getLocalName())) {
                signatureElement = new SignatureElement(getReader());
                SignatureIO.readSignature(signature, signatureElement, getPart(), ((MathReadContext) getHolder()));
            }
        }
        endRead();
    }

    final void writeSignature(DigitalSignature signature) {
        SignatureElement signatureElement;
        beginWrite();
        signatureElement = new SignatureElement();
        // The formatting mode is set before any element content is written.
        getWriter().setFormatting(0);
        SignatureIO.writeSignature(signature, signatureElement, ((PptxSerializationContext) getContainerPart()));
        signatureElement.writeTo(null, getWriter(), "Signature");
        endWrite();
    }
}
