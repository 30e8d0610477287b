/*
 * Models an attribute-only element that carries an id Guid and a build-step byte, each of which
 * falls back to a static default. reset restores the defaults, parseAttributes overwrites them
 * from the id and bldStep attributes, and any child elements are skipped. writeContent emits each
 * attribute only when its value differs from the default, so reading and then writing drops any
 * attribute that equals its default.
 */
package com.aspose.slides.internal.odf;

public class DiagramAnimation extends ElementBase
{
    /**
     * A copy of Guid.empty held as the shared default; reset copies it into the existing id object
     * instead of assigning the static instance to id.
     */
    public static final com.aspose.slides.ms.System.Guid defaultId = com.aspose.slides.ms.System.Guid.empty
            .copy();

    private com.aspose.slides.ms.System.Guid id = new com.aspose.slides.ms.System.Guid();

    /**
     * Parsed once from the build-step token sp; writeContent compares buildStep with this byte to
     * decide whether to emit bldStep.
     */
    public static final byte defaultStep = BuildStepCodec.parseBuildStep("sp");

    private byte buildStep;

    private static final com.aspose.slides.internal.util.FormatNameTable attrNames =
            new com.aspose.slides.internal.util.FormatNameTable("id", "bldStep");

    public DiagramAnimation()
    {
        initialize();
    }

    public DiagramAnimation(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        load(reader);
    }

    @Override
    protected void reset()
    {
        DiagramAnimation.defaultId.copyTo(id);
        buildStep = defaultStep;
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Each attribute is looked up first by its name as written. If that misses, the name from
        // getQualifiedName is looked up in the same table.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = false;
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    id = new com.aspose.slides.ms.System.Guid(reader.getValue());
                    found = true;
                    break;
                }
                case 1:
                {
                    buildStep = BuildStepCodec.parseBuildStep(reader.getValue());
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                switch (attrNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                    {
                        id = new com.aspose.slides.ms.System.Guid(reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        buildStep = BuildStepCodec.parseBuildStep(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, which readContent
        // needs before it checks isEmptyElement and reads any children.
        reader.moveToElement();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean nextRequired = false;
        while ((nextRequired && !reader.isEof()) || reader.read())
        {
            // node type 15: closing tag of this element
            if (reader.getNodeType() == 15 &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
            {
                return;
            }
            nextRequired = false;
            switch (reader.getNodeType())
            {
                // node type 1: child element, skipped as unknown
                case 1:
                    attrNames.indexOf(reader.getLocalName());
                    // Every child element is skipped, whatever its name, which leaves the reader
                    // on the next node for the loop to examine without another read.
                    reader.skip();
                    nextRequired = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace_prefix, com.aspose.slides.internal.xml.XmlWriter writer,
            String name)
    {
        writer.writeStartElement(namespace_prefix, name, null);
        // The id is written in upper case inside braces: any lowercase hex digits a to f in its
        // text form become A to F within {…}. An id equal to defaultId writes no attribute.
        if (com.aspose.slides.ms.System.Guid.notEquals(id, defaultId))
        {
            writer.writeAttributeString("id",
                    com.aspose.slides.ms.System.StringUtil
                    .concat("{", com.aspose.slides.ms.System.StringUtil
                    .toUpperInvariant(com.aspose.slides.ms.System.Xml.XmlConvert.guidToString(
                    id.copy())), "}"));
        }
        if (buildStep != defaultStep)
        {
            writer.writeAttributeString("bldStep", BuildStepCodec.formatBuildStep(buildStep));
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
