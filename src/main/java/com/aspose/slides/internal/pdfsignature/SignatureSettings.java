package com.aspose.slides.internal.pdfsignature;

import com.aspose.slides.ms.System.ConvertTarget;

/** What a document signature carries: the signer's certificate, place, contact and time. */
public class SignatureSettings {
    /** The signer's certificate as far as the signature dictionary needs it. */
    public interface Certificate {
        /** 0 the signing time text, 1 the signer's name; issuer selects the issuing authority's entry. */
        String getSigningInfo(int kind, boolean issuer);

        /** The encoded certificate. */
        byte[] getEncoded();

        /** Signs the signed byte ranges of the file; gives the encoded signature (e.g. PKCS#7) of the given type. */
        byte[] sign(byte[] data, int signatureType);
    }

    private Certificate certificate;
    private String location;
    private String contactInfo;
    private ConvertTarget signDate = ConvertTarget.getNow();
    private int signatureType;

    public final Certificate getCertificate() { return certificate; }
    public final void setCertificate(Certificate value) { certificate = value; }
    public final String getLocation() { return location; }
    public final void setLocation(String value) { location = value; }
    public final String getContactInfo() { return contactInfo; }
    public final void setContactInfo(String value) { contactInfo = value; }
    public final ConvertTarget getSignDate() { return signDate; }
    public final void setSignDate(ConvertTarget value) { signDate = value; }
    /** The signature format; 0 is a PKCS#7 detached SHA-1 signature. */
    public final int getSignatureType() { return signatureType; }
    public final void setSignatureType(int value) { signatureType = value; }
}
