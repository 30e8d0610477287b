/*
 * Reads and writes the root content element of an OpenDocument file, holding its office:version
 * attribute and up to four children: scripts, font-face-decls, automatic-styles and body.
 * readContent first walks the attributes and then dispatches each child element, by its position
 * in a shared name table, to that child's own reader-taking constructor. writeContent opens the
 * element, declares the namespaces not yet bound on the writer, writes the version, and then
 * writes the children in a fixed order. initDelegates builds delegate objects, and only the
 * automatic-styles adder creates anything: it routes to createAutomaticStyles.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentContent extends ElementBase
{
    /**
     * Positions matter: readContent switches on indexes 0 to 3 for the child elements, and
     * readAttributes compares against index 4 for the version attribute. For example, "body" maps
     * to 3, so reordering the entries silently changes which child gets built.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("scripts", "font-face-decls", "automatic-styles", "body", "office:version");

    /**
     * Uses the inherited initialize rather than a reader, so the version and the optional children
     * stay null unless set later.
     */
    public DocumentContent()
    {
        initialize();
    }

    /**
     * Builds the instance from the reader through the inherited load.
     */
    public DocumentContent(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Enforces a single automatic-styles child by throwing when one already exists. readContent
     * assigns the field directly and so bypasses this check, meaning a repeated element in the
     * input replaces the earlier one.
     */
    private AutomaticStyles createAutomaticStyles()
    {
        if (automaticStyles != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <automatic_styles> element can be added.");
        }

        automaticStyles = new AutomaticStyles();
        return automaticStyles;
    }

    /**
     * Returns null when no automatic-styles element was read or created.
     */
    public final AutomaticStyles getAutomaticStyles()
    {
        return automaticStyles;
    }

    public final OfficeBodyParser getBody()
    {
        return body;
    }

    /**
     * Walks every attribute of the current element and keeps only office:version, ignoring all
     * others without error.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String name = reader.getPrefix();

            // Attributes with the xmlns prefix are namespace declarations, not data, so they are
            // passed over.
            if ("xmlns".equals(name))
            {
                continue;
            }

            boolean recognizedAttribute = false;

            // First matches the name as the reader reports it. If that is not the prefixed form,
            // the fallback below tries the qualified name built by getQualifiedName.
            if (elementNames.getIndex(reader.getName()) == 4)
            {
                recognizedAttribute = true;
                officeVersion = reader.getValue();
            }

            // Fall back to the prefixed form of the attribute name.
            if (!recognizedAttribute && elementNames.getIndex(getQualifiedName(reader)) == 4)
            {
                officeVersion = reader.getValue();
            }
        }

        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement check and its first read start from the element itself.
        reader.moveToElement();
    }

    /**
     * Clears nothing, so fields keep any earlier values.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Remembered so the loop can recognise the closing node of this same element.
        String rootName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no closing node, so reading on would walk
        // into the following siblings.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Set only by the default branch, because skip already advances the reader.
        boolean skipped = false;

        // After a skip the reader already stands on the next node.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            int nodeType = reader.getNodeType();

            // Stops at a node of type 15 whose local name equals the root's. Children are consumed
            // by their own constructors or skipped, so only the root's closing node is expected to
            // match here.
            if (nodeType == 15 && StringExtensions.areEqual(reader.getLocalName(), rootName))
            {
                return;
            }

            // Cleared before dispatch, so the next pass calls read unless this pass skips again.
            skipped = false;

            // Only nodes of type 1 are dispatched; text, whitespace and other node kinds are
            // passed over.
            if (nodeType != 1)
            {
                continue;
            }

            String name = reader.getLocalName();
            // Names at indexes 0 to 3 each build their child from the reader. Any other index,
            // including 4, goes to the default branch.
            switch (elementNames.getIndex(name))
            {
                case 0:
                    scripts = new ScriptsElement(reader);
                    break;
                case 1:
                    fontFaceDecls = new FontFaceDeclsElement(reader);
                    break;
                case 2:
                    automaticStyles = new AutomaticStyles(reader);
                    break;
                case 3:
                    body = new OfficeBodyParser(reader);
                    break;
                default:
                    // Skips the whole unknown subtree, leaving the reader on the node after it.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * The prefix argument is not used. The element is always opened in the office namespace, with
     * contentName as its local name.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String contentName)
    {
        writer.writeStartElement("office", contentName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // These two namespaces are declared every time, without checking the writer's current
        // bindings.
        writer.writeAttributeString("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeAttributeString("xmlns", "officeooo", null, "http://openoffice.org/2009/office");

        // lookupPrefix returns null when no prefix in scope is bound to the URI. Each block
        // therefore declares a namespace only when no enclosing element has done so, which avoids
        // duplicate declarations.
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        }

        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
        {
            writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        }

        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null)
        {
            writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
        }

        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
        {
            writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        }

        if (writer.lookupPrefix("http://openoffice.org/2010/draw") == null)
        {
            writer.writeAttributeString("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        }

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
        {
            writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        }

        // Present only when it was read from input. A freshly initialised instance writes no
        // version.
        if (officeVersion != null)
        {
            writer.writeAttribute("office:version", officeVersion);
        }

        // Attributes must all be written before any child element, so the children come last. Null
        // children are omitted, and the order is scripts, font-face-decls, automatic-styles, body.
        if (scripts != null)
        {
            scripts.writeContent("office", writer, "scripts");
        }

        if (fontFaceDecls != null)
        {
            fontFaceDecls.writeContent("office", writer, "font-face-decls");
        }

        if (automaticStyles != null)
        {
            automaticStyles.writeContent("office", writer, "automatic-styles");
        }

        // Written without a null check, so body must have been set by createChildren or parsed
        // from input before writing.
        body.writeContent("office", writer, "body");
        writer.writeEndElement();
    }

    /**
     * Gives a new document an empty body, which writeContent needs.
     */
    @Override
    protected void createChildren()
    {
        body = new OfficeBodyParser();
    }

    /**
     * Each delegate is identified by the string returned from getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        scriptsAdder = new ScriptsElement.ScriptsFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddScriptsInternal()";
            }
        };

        scriptsSetter = new ScriptsElement.ScriptsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetScriptsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData)";
            }
        };

        fontFaceDeclsAdder = new FontFaceDeclsElement.FontFaceDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddFontFaceDeclsInternal()";
            }
        };

        fontFaceDeclsSetter = new FontFaceDeclsElement.FontFaceDeclsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };

        // The only delegate with its own create method. It delegates to createAutomaticStyles, so
        // a second call throws instead of replacing the existing styles.
        automaticStylesAdder = new AutomaticStyles.DelegateFactory()
        {
            @Override
            public AutomaticStyles create()
            {
                return createAutomaticStyles();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddAutomaticStylesInternal()";
            }
        };

        automaticStylesSetter = new AutomaticStyles.Delegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
            }
        };
    }

    /**
     * Assigned in initDelegates and read nowhere else in this class.
     */
    private ScriptsElement.ScriptsFactory scriptsAdder;
    private ScriptsElement.ScriptsAppender scriptsSetter;
    private FontFaceDeclsElement.FontFaceDeclsAdder fontFaceDeclsAdder;
    private FontFaceDeclsElement.FontFaceDeclsSetter fontFaceDeclsSetter;

    /**
     * The only delegate exposed outside the class.
     */
    public final AutomaticStyles.DelegateFactory getAutomaticStylesAdder()
    {
        return automaticStylesAdder;
    }

    private AutomaticStyles.DelegateFactory automaticStylesAdder;
    private AutomaticStyles.Delegate automaticStylesSetter;
    /**
     * Each stays null when its element was absent from the input; body is the exception, since
     * createChildren gives it a value.
     */
    private FontFaceDeclsElement fontFaceDecls;
    private ScriptsElement scripts;
    private AutomaticStyles automaticStyles;
    private OfficeBodyParser body;
    /**
     * The raw attribute text, stored unvalidated and written back as is.
     */
    private String officeVersion;
}
