package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlParentNode;

/**
 * Agile encryption whose password is hashed with the algorithm the key data names (SHA512 in the
 * packages this is made for); see {@link AgileDecryptor}.
 */
class Sha512Decryptor extends AgileDecryptor
{
    Sha512Decryptor(String hashAlgorithm, XmlParentNode encryption, byte[] password)
    {
        super(hashAlgorithm, encryption, password);
    }
}
