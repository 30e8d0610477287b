package com.aspose.slides;

import com.aspose.slides.internal.odf.CircleElement;
import com.aspose.slides.internal.odf.DrawCustomShapeData;
import com.aspose.slides.internal.odf.OdfDrawFrameElement;
import com.aspose.slides.internal.odf.OdfEllipse;
import com.aspose.slides.internal.odf.RectElement;

/**
 * The style names an ODP drawing element refers to: its presentation style
 * (presentation:style-name, the primary one, whose parent is an outline style), its graphic style
 * (draw:style-name, the secondary one) and the paragraph style of its text
 * (draw:text-style-name).
 */
final class OdpStyleNames
{
    private final String presentationStyleName;
    private final String drawStyleName;
    private final String textStyleName;

    private OdpStyleNames(String presentationStyleName, String drawStyleName, String textStyleName)
    {
        this.presentationStyleName = presentationStyleName;
        this.drawStyleName = drawStyleName;
        this.textStyleName = textStyleName;
    }

    OdpStyleNames(RectElement element)
    {
        this(element.getPresentationStyleName(), element.getStyleName(), element.getTextStyleName());
    }

    OdpStyleNames(OdfDrawFrameElement element)
    {
        this(element.getPresentationStyleName(), element.getStyleName(), element.getTextStyleName());
    }

    OdpStyleNames(OdfEllipse element)
    {
        this(element.getPresentationStyleName(), element.getStyleName(), element.getTextStyleName());
    }

    OdpStyleNames(CircleElement element)
    {
        this(element.getPresentationStyleName(), element.getStyleName(), element.getTextStyleName());
    }

    OdpStyleNames(DrawCustomShapeData element)
    {
        this(element.getPresentationStyleName(), element.getStyleName(), element.getTextStyleName());
    }

    /**
     * The presentation style name.
     */
    String getPrimaryStyleName()
    {
        return this.presentationStyleName;
    }

    /**
     * The presentation style name, whose style the text of the shape follows.
     */
    String getStyleName()
    {
        return this.presentationStyleName;
    }

    /**
     * The graphic style name.
     */
    String getSecondaryStyleName()
    {
        return this.drawStyleName;
    }

    /**
     * The graphic style name.
     */
    String getDrawStyleName()
    {
        return this.drawStyleName;
    }

    /**
     * The name of the paragraph style of the shape's text (draw:text-style-name).
     */
    String getTextStyleName()
    {
        return this.textStyleName;
    }

    /**
     * The same as getTextStyleName: the style the shape's paragraphs take.
     */
    String getParagraphStyleName()
    {
        return this.textStyleName;
    }
}
