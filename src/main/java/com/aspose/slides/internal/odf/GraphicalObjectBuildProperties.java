/*
 * Holds at most one build child: bldDgm read as DiagramBuildProperties, or bldChart read as
 * Build2, stored in a ColorChoice tagged with the element name. readContent fills the choice from
 * XML, and writeContent uses the tag to choose both the cast and the written element name.
 * addAnimation, wrapped by the factory made in initDelegates, creates an empty choice from code.
 * All three share the animation field, and only addAnimation rejects an existing value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;


public class GraphicalObjectBuildProperties extends ElementBase
{
    /**
     * Order matters: readContent, writeContent and addAnimation all use index 0 for bldDgm and
     * index 1 for bldChart.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attrNames =
            new com.aspose.slides.internal.util.FormatNameTable("bldDgm", "bldChart");
    private ColorChoice animation;

    public GraphicalObjectBuildProperties()
    {
        initialize();
    }

    public GraphicalObjectBuildProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        // An element such as <x/> returns here with no choice set, leaving the reader on the
        // element.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean nextRequired = false;
        // After reader.skip() the reader is already on the next node, so nextRequired makes the
        // loop look at that node instead of reading past it.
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
                // node type 1: child element
                case 1:
                    switch (attrNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            // The child constructor consumes bldDgm up to its end tag, and a later
                            // bldDgm or bldChart sibling overwrites this value.
                            animation =
                                    new ColorChoice("bldDgm",
                                            new DiagramBuildProperties(reader));
                            break;
                        }
                        case 1:
                        {
                            animation =
                                    new ColorChoice("bldChart", new Build2(reader));
                            break;
                        }
                        default:
                        {
                            reader.skip();
                            nextRequired = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace_prefix, XmlWriter writer,
            String name)
    {
        writer.writeStartElement(namespace_prefix, name, null);
        // With no choice set, the output is an empty element, and unknown children that were
        // skipped on input do not come back.
        if (animation != null)
        {
            // The tag must match the value type, bldDgm with DiagramBuildProperties and bldChart
            // with Build2, or the cast throws ClassCastException. Children use prefix a rather
            // than namespace_prefix.
            switch (attrNames.indexOf(animation.getName()))
            {
                case 0:
                    ((DiagramBuildProperties) animation.getValue())
                            .writeContent("a", writer, animation.getName());
                    break;
                case 1:
                    ((Build2) animation.getValue()).writeContent("a", writer, animation.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    private ColorChoice addAnimation(String name)
    {
        // Throws on a second call even when the first choice came from the other name.
        if (animation != null)
        {
            throw new com.aspose.slides.exceptions.Exception("AnimationGraphicalObjectBuildProperties already is initialized.");
        }
        switch (attrNames.indexOf(name))
        {
            case 0:
            {
                animation = new ColorChoice("bldDgm", new DiagramBuildProperties());
                return animation;
            }
            case 1:
            {
                animation = new ColorChoice("bldChart", new Build2());
                return animation;
            }
            default:
                break;
        }
        // Any name outside the table ends here; for example, bldFoo throws with the message "Wrong
        // element: bldFoo".
        throw new com.aspose.slides.exceptions.Exception(
                com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
    }

    @Override
    protected void initDelegates()
    {
        animationFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String name)
            {
                return addAnimation(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationGraphicalObjectBuildPropertiesElementData" +
                        ".AddAnimationGraphicalObjectBuildPropertiesInternal(System.String)";
            }
        };
    }

    private ColorChoice.ColorChoiceFactory animationFactory;

    @Override
    protected void createChildren()
    {
    }
}
