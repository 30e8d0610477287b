package com.aspose.slides.ms.System.Xml;

import java.util.Map;

/** A holder of nodes without a root, moved as a group when appended. */
public class XmlDocumentFragment extends XmlNode {
    XmlDocumentFragment(XmlDocument ownerDocument) {
        super(ownerDocument);
    }

    public int getNodeType() {
        return DOCUMENT_FRAGMENT;
    }

    @Override
    public String getName() {
        return "#document-fragment";
    }

    @Override
    protected boolean canHaveChildren() {
        return true;
    }

    @Override
    void writeMarkup(StringBuilder sb, Map<String, String> scope) {
        for (XmlNode c : children) {
            c.writeMarkup(sb, scope);
        }
    }
}
