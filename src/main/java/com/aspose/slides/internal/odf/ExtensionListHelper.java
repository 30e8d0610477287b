package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringUtil;

/**
 * Finds and adds the entries of a PresentationML extension list (p:extLst) by the uri of their
 * ext element (see ExtensionHelper).
 */
public class ExtensionListHelper
{
    private static final String P_URI = "http://schemas.openxmlformats.org/presentationml/2006/main";

    /** The first entry with the given uri; null when the list is null or has none. */
    public static GenericElement findElement(ExtLstHolder extLst, String uri)
    {
        return ExtensionHelper.findExtension(extLst, uri);
    }

    /**
     * Adds an empty p:ext entry with the given uri unless the list has one already. The uri is put
     * into the XML text without escaping, so it must not hold quotes or markup.
     */
    public static void ensureElement(ExtLstHolder extLst, String uri)
    {
        if (PartLookup.findDocumentByUri(extLst, uri) != null)
            return;
        XmlDocumentElementData entry = extLst.getItemFactory().invoke();
        entry.setInnerXml(StringUtil.format("<p:ext uri=\"{0}\" xmlns:p=\"{1}\"></p:ext>", uri, P_URI));
    }
}
