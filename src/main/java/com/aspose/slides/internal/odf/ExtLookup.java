/*
 * Finds the extension in a list whose root element has a matching uri attribute, or makes a new
 * one when none matches. A new item comes from the list's item factory and is given inner XML for
 * an empty p:ext element that carries the uri and declares the p and p15 namespaces.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlAttribute;

public class ExtLookup {
    public static XmlDocumentElementData getOrAddExt(ExtLstHolder extLst, String uri) {
        XmlDocumentElementData ext = findExt(extLst, uri);
        if (ext == null) {
            XmlDocumentElementData extel = extLst.getItemFactory().invoke();
            extel.setInnerXml(com.aspose.slides.ms.System.StringUtil.format(
                    "<p:ext uri=\"{0}\" xmlns:p=\"{1}\" xmlns:p15=\"{2}\"></p:ext>", uri,
                    "http://schemas.openxmlformats.org/presentationml/2006/main",
                    "http://schemas.microsoft.com/office/powerpoint/2012/main"));
            return extel;
        }
        return ext;
    }

    private static XmlDocumentElementData findExt(ExtLstHolder extLst, String uri) {
        if (extLst == null)
            return null;

        for (XmlDocumentElementData ext : extLst.getItems()) {
            // Only each item's document element is examined. Items without a uri attribute never
            // match, and the first match wins.
            XmlAttribute uriAttr = ext.getDocument().getDocumentElement().getAttributes().getNamedItem(UriAttrName);
            if (uriAttr != null && com.aspose.slides.ms.System.StringUtil.equals(uriAttr.getValue(), uri))
                return ext;
        }
        return null;
    }

    private static final String UriAttrName = "uri";
}
