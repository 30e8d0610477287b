/*
 * Static helpers that find an XML document in an extension list by the uri attribute on its root
 * element, and that blank the first such document.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlAttributeNode;

public abstract class PartLookup {

    /**
     * Returns the first item whose root element has a "uri" attribute exactly equal to uri. Items
     * with no root element or no such attribute are passed over, and a null list or no match gives
     * null.
     */
    protected static XmlDocumentElementData findDocumentByUri(ExtLstHolder extLst, String uri) {
        if (extLst == null) {
            return null;
        }
        for (XmlDocumentElementData xmlDocElm : extLst.getItems()) {
            if (xmlDocElm.getDocument().getDocumentElement() != null) {
                XmlAttributeNode att = xmlDocElm.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if ((att != null) && StringUtil.areEqual(att.getValue(), uri)) return xmlDocElm;
            }
        }
        return null;
    }
    
    /**
     * Only the first match is cleared, by setting its content to an empty string; if nothing
     * matches, nothing changes.
     */
    protected static void clearDocumentByUri(ExtLstHolder extLst, String uri) {
        XmlDocumentElementData dispDocument = findDocumentByUri(extLst, uri);
        if (dispDocument != null) dispDocument.setContent("");
    }
    
}
