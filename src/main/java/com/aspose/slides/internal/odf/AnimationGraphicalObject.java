/*
 * Holds at most one animation child: a dgm element read as DiagramAnimation, or a chart element
 * read as ChartAnimation. The child is wrapped in a ColorChoice that records the element name it
 * came from. readContent fills the choice from XML, and writeContent uses the stored name to pick
 * both the cast and the child element name. addAnimation, reached through the factory built in
 * initDelegates, creates an empty choice from code. All three paths share the animation field, and
 * only addAnimation refuses to overwrite it.
 */
package com.aspose.slides.internal.odf;

public class AnimationGraphicalObject extends ElementBase
{
    /**
     * Index 0 is dgm and index 1 is chart, and every switch below depends on this order, so
     * reordering the names changes which type each element maps to.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attrNames =
            new com.aspose.slides.internal.util.FormatNameTable("dgm", "chart");
    private ColorChoice animation;

    public AnimationGraphicalObject()
    {
        initialize();
    }

    /**
     * Reads the element at the reader's current position by calling load, where the no-argument
     * constructor calls initialize instead.
     */
    public AnimationGraphicalObject(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
        // An element such as <x/> has no end tag, so returning here leaves the reader on the
        // element itself and the choice stays null.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean nextRequired = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // element. nextRequired lets the loop examine that node without calling read(), which
        // would pass over it, and reaching EOF during skip still ends the loop.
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
                            // The child constructor consumes the dgm element up to its end tag. A
                            // later dgm or chart sibling replaces this choice without any error,
                            // so the last one in the document wins.
                            animation =
                                    new ColorChoice("dgm", new DiagramAnimation(reader));
                            break;
                        }
                        case 1:
                        {
                            animation =
                                    new ColorChoice("chart", new ChartAnimation(reader));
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
    public void writeContent(String namespace_prefix, com.aspose.slides.internal.xml.XmlWriter writer,
            String name)
    {
        writer.writeStartElement(namespace_prefix, name, null);
        if (animation != null)
        {
            // The stored name decides the cast, so a dgm choice must hold a DiagramAnimation and a
            // chart choice a ChartAnimation, or a ClassCastException follows. The child is always
            // written with prefix a, whatever namespace_prefix is.
            switch (attrNames.indexOf(animation.getName()))
            {
                case 0:
                    ((DiagramAnimation) animation.getValue())
                            .writeContent("a", writer, animation.getName());
                    break;
                case 1:
                    ((ChartAnimation) animation.getValue())
                            .writeContent("a", writer, animation.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    private ColorChoice addAnimation(String name)
    {
        // Unlike readContent, building in code allows only one animation, so a second call throws
        // even when it asks for the other name.
        if (animation != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Animation already is initialized.");
        }
        switch (attrNames.indexOf(name))
        {
            case 0:
            {
                animation = new ColorChoice("dgm", new DiagramAnimation());
                return animation;
            }
            case 1:
            {
                animation = new ColorChoice("chart", new ChartAnimation());
                return animation;
            }
            default:
                break;
        }
        // Reached for any name outside the table; for example, addAnimation("bar") throws with the
        // message "Wrong element: bar".
        throw new com.aspose.slides.exceptions.Exception(
                com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
    }

    @Override
    protected void initDelegates()
    {
        // Every invoke call goes through addAnimation, so the single-animation rule also applies
        // to callers that use getAnimationFactory.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationElementChoiceElementData" +
                        ".AddAnimationInternal(System.String)";
            }
        };
    }

    private ColorChoice.ColorChoiceFactory animationFactory;

    public final ColorChoice.ColorChoiceFactory getAnimationFactory()
    {
        return animationFactory;
    }

    @Override
    protected void createChildren()
    {
    }
}
