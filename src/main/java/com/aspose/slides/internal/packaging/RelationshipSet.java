package com.aspose.slides.internal.packaging;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * The relationship collection of a relationships part as read from the package.
 */
public class RelationshipSet extends RelationshipCollection {
    public RelationshipSet(OpcPackage owner) {
        super(owner);
    }

    /**
     * Reads the Relationship elements of a relationships document. Relative targets are resolved
     * against startPath, the folder of the source part without a trailing slash ("" for the
     * package). Strict relationship types are translated to their transitional names. An element
     * without Id, Type or Target is skipped.
     */
    public final void load(XmlDocument document, String startPath) {
        XmlElement root = document.getDocumentElement();
        if (root == null) {
            return;
        }
        for (XmlNode node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof XmlElement) || !"Relationship".equals(node.getLocalName())) {
                continue;
            }
            XmlElement e = (XmlElement) node;
            String id = e.getAttribute("Id");
            String type = e.getAttribute("Type");
            String target = e.getAttribute("Target");
            if (id.length() == 0 || type.length() == 0 || e.getAttributeNode("Target") == null) {
                continue;
            }
            if (getPackage() != null) {
                type = getPackage().translateNamespace(type);
            }
            boolean external = "External".equals(e.getAttribute("TargetMode"));
            add(id, new RelationshipType(type),
                    external ? target : resolveTarget(startPath, target),
                    external ? Relationship.EXTERNAL : Relationship.INTERNAL);
        }
    }
}
