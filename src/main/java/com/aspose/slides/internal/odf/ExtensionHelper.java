package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Finds the entries of an extension list by the uri of their ext element (see PartLookup). An
 * entry keeps its ext element whole as an XML document, so the document element is the ext
 * element and its children are the extension's content.
 */
public class ExtensionHelper
{
    /**
     * The first entry of the list whose ext element has the given uri; null when the list is null
     * or has none. The entries of an extension list are GenericElements (see ExtLst).
     */
    public static GenericElement findExtension(ExtLstHolder extLst, String uri)
    {
        return (GenericElement) PartLookup.findDocumentByUri(extLst, uri);
    }

    /** The document of the entry with the given uri (see findExtension); null when there is none. */
    public static XmlDocument getExtensionDocument(ExtLstHolder extLst, String uri)
    {
        XmlDocumentElementData entry = PartLookup.findDocumentByUri(extLst, uri);
        return entry == null ? null : entry.getDocument();
    }

    /**
     * The entry with the given uri, added to the list when it has none (an empty p:ext with that
     * uri, see ExtLookup.getOrAddExt).
     */
    public static XmlDocumentElementData getOrAddExtension(ExtLstHolder extLst, String uri)
    {
        return ExtLookup.getOrAddExt(extLst, uri);
    }
}
