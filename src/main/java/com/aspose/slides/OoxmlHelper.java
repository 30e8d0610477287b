package com.aspose.slides;

import com.aspose.slides.internal.packaging.OoxmlPackage;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

/**
 * What PresentationInfo learns from a presentation package without loading it: whether the
 * presentation part carries a password to modify (p:modifyVerifier) and whether a password
 * matches it, and the document properties of its core and extended properties parts.
 */
final class OoxmlHelper
{
    private static final String PRESENTATION_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String EXTENDED_PROPERTIES_NAMESPACE =
        "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";

    private OoxmlHelper()
    {
    }

    /** True when the presentation part holds a password to modify. */
    static boolean isWriteProtected(OoxmlPackage pkg)
    {
        return readModifyVerifier(pkg) != null;
    }

    /** True when the password is the presentation's password to modify; false when it has none. */
    static boolean checkWriteProtection(OoxmlPackage pkg, String password)
    {
        com.aspose.slides.internal.odf.ModifyVerifierElement verifier = readModifyVerifier(pkg);
        return verifier != null && ModifyPasswordHasher.verifyPassword(password, verifier);
    }

    /** Reads the core properties part (title, author, dates and the like) into the properties. */
    static void readCoreProperties(OoxmlPackage pkg, DocumentProperties properties, PropertiesReadContext context)
    {
        RelatedPart part = pkg.getCorePropertiesPart();
        if (part != null)
        {
            new CorePropertiesPart(part, context).readCoreProperties(properties);
        }
    }

    /**
     * Reads the extended properties part (docProps/app.xml): the name of the application that
     * made the file, the one extended property the document properties hold.
     */
    static void readAppProperties(OoxmlPackage pkg, DocumentProperties properties, PropertiesReadContext context)
    {
        RelatedPart part = pkg.getAppPropertiesPart();
        if (part == null)
        {
            return;
        }
        XmlDocument document = new XmlDocument();
        document.load(part.getInputStream());
        XmlElement root = document.getDocumentElement();
        XmlElement application = root == null ? null : root.get_Item("Application", EXTENDED_PROPERTIES_NAMESPACE);
        if (application != null)
        {
            properties.setNameOfApplication(application.getInnerText());
        }
    }

    /** The p:modifyVerifier element of the presentation part, or null when there is none. */
    private static com.aspose.slides.internal.odf.ModifyVerifierElement readModifyVerifier(OoxmlPackage pkg)
    {
        RelatedPart main = pkg.getMainPart();
        if (main == null)
        {
            return null;
        }
        XmlReader reader = new XmlReader(main.getInputStream());
        try
        {
            while (reader.read())
            {
                if (reader.getNodeType() == XmlReaderCore.ELEMENT && "modifyVerifier".equals(reader.getLocalName())
                    && PRESENTATION_NAMESPACE.equals(reader.getNamespaceURI()))
                {
                    return new com.aspose.slides.internal.odf.ModifyVerifierElement(reader);
                }
            }
            return null;
        }
        finally
        {
            reader.dispose();
        }
    }
}
