/*
 * Attribute declaration that records its presence as one of four int codes and derives the
 * required and fixed flags from it.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Xml.QualifiedName;

/** An attribute declaration: 0 implied, 1 required, 2 fixed, 3 default. */
public class AttributeDecl extends Declaration {
    public static final int IMPLIED = 0;
    public static final int REQUIRED = 1;
    public static final int FIXED = 2;
    public static final int DEFAULT = 3;

    private int presence;

    public AttributeDecl(QualifiedName name) {
        super(name);
    }

    public int getPresence() {
        return presence;
    }

    public void setPresence(int presence) {
        this.presence = presence;
        // Keeps the inherited fixed flag matched to the presence, so setting any other code clears
        // it.
        setFixed(presence == FIXED);
    }

    public boolean isRequired() {
        return presence == REQUIRED;
    }
}
