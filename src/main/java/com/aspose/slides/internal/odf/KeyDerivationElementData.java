package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The key derivation of an encrypted package entry (manifest:key-derivation). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class KeyDerivationElementData extends VerbatimElement {
    public KeyDerivationElementData() {
    }

    public KeyDerivationElementData(XmlReader reader) {
        super(reader);
    }
}
