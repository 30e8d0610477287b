/*
 * Holds an animation target: a shape id attribute plus at most one chosen sub-target, kept as a
 * ColorChoice that pairs a child element name with an object. One name table ties each of five
 * child names to a class in three places: reading children in readContent, creating an empty
 * sub-target through the factory built in initDelegates, and writing in writeContent, where the
 * stored name decides which class the value is cast to. So a ColorChoice's name and value class
 * must stay paired the way these methods pair them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;

public class TargetShapeData extends ElementBase
{
    /**
     * Indexes 0 to 4 are child element names, each tied to one class in the switches below. Index
     * 5 is the spid attribute, which only parseAttributes reads.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
        new com.aspose.slides.internal.util.FormatNameTable("bg", "subSp", "oleChartEl",
            "txEl", "graphicEl", "spid");

    private java.lang.String shapeId;

    private com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory
        targetShapeFactory;

    private com.aspose.slides.internal.odf.ColorChoice targetShape;

    public TargetShapeData()
    {
        initialize();
    }

    public TargetShapeData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    /**
     * Used through the factory delegate. The first call maps the name to an empty object of the
     * paired class, stores the choice and returns it; for example, "txEl" gives index 3 and a
     * TextTargetElement. Any later call throws while targetShape is set, and "spid" or an unknown
     * name throws with that name in the message.
     */
    private com.aspose.slides.internal.odf.ColorChoice createTargetShape(String name)
    {
        if (this.targetShape != null)
        {
            throw new com.aspose.slides.exceptions.Exception(
                "TargetShape already is initialized.");
        }

        com.aspose.slides.internal.odf.ColorChoice value;

        switch (attributeNames.indexOf(name))
        {
            case 0:
                value = new com.aspose.slides.internal.odf.ColorChoice("bg", new com.aspose.slides.internal.odf.IgnoredElement());
                break;
            case 1:
                value = new com.aspose.slides.internal.odf.ColorChoice("subSp", new com.aspose.slides.internal.odf.ShapeTargetElement());
                break;
            case 2:
                // oleChartEl is backed by BuildParagraphData, so this target carries a type and an
                // lvl attribute.
                value = new com.aspose.slides.internal.odf.ColorChoice("oleChartEl", new com.aspose.slides.internal.odf.BuildParagraphData());
                break;
            case 3:
                value = new com.aspose.slides.internal.odf.ColorChoice("txEl", new com.aspose.slides.internal.odf.TextTargetElement());
                break;
            case 4:
                value = new com.aspose.slides.internal.odf.ColorChoice("graphicEl", new com.aspose.slides.internal.odf.AnimationGraphicalObject());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                    StringExtensions.concat("Wrong element: ", name));
        }

        this.targetShape = value;

        return this.targetShape;
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean flag = false;

            switch (attributeNames.indexOf(reader.getName()))
            {
                // Only spid is an attribute. The names at indexes 0 to 4 are children and are
                // ignored here.
                case 5:
                    this.shapeId = reader.getValue();

                    flag = true;

                    break;
            }

            // fall back to the qualified name when the plain name is unknown
            if (!flag)
            {
                switch (attributeNames.indexOf(this.getQualifiedName(reader)))
                {
                    case 5:
                        this.shapeId = reader.getValue();

                        break;
                }
            }
        }

        // Returns the reader to the element for the isEmptyElement check in readContent.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    /**
     * No pairing check happens here. writeContent casts by the ColorChoice's name, so the value
     * must be of the class that name maps to.
     */
    public final void setTargetShape(com.aspose.slides.internal.odf.ColorChoice value)
    {
        this.targetShape = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept before attributes are visited, for the loop's end test.
        java.lang.String name = reader.getLocalName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is only read again when nothing was skipped
        for (int skipped = 0; ((skipped != 0 && !reader.isEof()) || reader.read()) &&
            (reader.getNodeType() != 15 || !StringExtensions.equals(
                reader.getLocalName(), name)); )
        {
            skipped = 0;

            if (reader.getNodeType() != 1)
                continue;

            com.aspose.slides.internal.odf.ColorChoice value;

            // A spid element, index 5, has no case and is skipped like any unknown child.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = 1;
                    break;
                case 0:
                    value = new com.aspose.slides.internal.odf.ColorChoice("bg", new com.aspose.slides.internal.odf.IgnoredElement(reader));

                    // Each child read replaces targetShape directly, without the single-target
                    // check in createTargetShape, so if several appear only the last is kept.
                    this.targetShape = value;
                    break;
                case 1:
                    value = new com.aspose.slides.internal.odf.ColorChoice("subSp", new com.aspose.slides.internal.odf.ShapeTargetElement(reader));

                    this.targetShape = value;
                    break;
                case 2:
                    value = new com.aspose.slides.internal.odf.ColorChoice("oleChartEl", new com.aspose.slides.internal.odf.BuildParagraphData(reader));

                    this.targetShape = value;
                    break;
                case 3:
                    value = new com.aspose.slides.internal.odf.ColorChoice("txEl", new com.aspose.slides.internal.odf.TextTargetElement(reader));

                    this.targetShape = value;
                    break;
                case 4:
                    value = new com.aspose.slides.internal.odf.ColorChoice("graphicEl", new com.aspose.slides.internal.odf.AnimationGraphicalObject(reader));

                    this.targetShape = value;
                    break;
            }
        }
    }

    public final void setShapeId(String value)
    {
        this.shapeId = value;
    }

    @Override
    public void writeContent(String nsName, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        writer.writeStartElement(nsName, elementName, null);
        // spid is written unconditionally, before any sub-target child.
        writer.writeAttributeString("spid", this.shapeId);

        // With no sub-target, the element holds only the spid attribute.
        if (this.targetShape != null)
        {
            // The name picks both the cast and the element name written. A name outside the five,
            // which setTargetShape allows, writes no child at all, while a name whose value is of
            // another class fails the cast.
            switch (attributeNames.indexOf(this.targetShape.getName()))
            {
                default:
                    break;
                case 0:
                    ((com.aspose.slides.internal.odf.IgnoredElement) this.targetShape.
                        getValue()).writeContent("p", writer, this.targetShape.getName());
                    break;
                case 1:
                    ((com.aspose.slides.internal.odf.ShapeTargetElement) this.targetShape.
                        getValue()).writeContent("p", writer, this.targetShape.getName());
                    break;
                case 2:
                    ((com.aspose.slides.internal.odf.BuildParagraphData) this.targetShape.
                        getValue()).writeContent("p", writer, this.targetShape.getName());
                    break;
                case 3:
                    ((com.aspose.slides.internal.odf.TextTargetElement) this.targetShape.
                        getValue()).writeContent("p", writer, this.targetShape.getName());
                    break;
                case 4:
                    ((com.aspose.slides.internal.odf.AnimationGraphicalObject) this.targetShape.
                        getValue()).writeContent("p", writer, this.targetShape.getName());
                    break;
            }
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
        com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory delegate;
        // The anonymous factory's invoke forwards the requested child name to createTargetShape,
        // so it shares that method's checks.
        delegate = new com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLShapeTargetElementElementData.AddTargetShapeInternal(System.String)";
            }

            @Override
            public com.aspose.slides.internal.odf.ColorChoice invoke(String name)
            {
                return createTargetShape(name);
            }
        };

        this.targetShapeFactory = delegate;
    }

    public final com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory
        getTargetShapeFactory()
    {
        return this.targetShapeFactory;
    }

    public final java.lang.String getShapeId()
    {
        return this.shapeId;
    }

    public final com.aspose.slides.internal.odf.ColorChoice getTargetShape()
    {
        return this.targetShape;
    }

    /** The part of the shape targeted with its name (bg, subSp, oleChartEl, txEl or graphicEl), as getTargetShape. */
    public final com.aspose.slides.internal.odf.ColorChoice getTextElement()
    {
        return getTargetShape();
    }

    /** Makes the targeted part for a name and sets it (the name callers use). */
    public final com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory getTextElementFactory()
    {
        return getTargetShapeFactory();
    }
}
