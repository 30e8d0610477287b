package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Xml.QualifiedName;

/** An entity declaration; an unparsed entity names its notation. */
public class EntityDecl extends Declaration {
    private static final String[] PREDEFINED = {"lt", "gt", "amp", "apos", "quot"};

    private String notationName = "";
    private String text;

    public EntityDecl(QualifiedName name) {
        super(name);
    }

    /** True for the five entities every document knows: lt, gt, amp, apos and quot. */
    public static boolean isPredefined(String name) {
        for (String p : PREDEFINED) {
            if (p.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The notation of an unparsed entity; "" for a parsed one. */
    public String getNotationName() {
        return notationName;
    }

    public void setNotationName(String value) {
        notationName = value == null ? "" : value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
