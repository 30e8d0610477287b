package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AutomaticStyles;
import com.aspose.slides.internal.odf.DrawGradientStyle;
import com.aspose.slides.internal.odf.FillImageElement;
import com.aspose.slides.internal.odf.OdfListStyle;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.packaging.ContentTypeRegistry;
import com.aspose.slides.internal.packaging.ImageType;
import com.aspose.slides.internal.packaging.PartType;

/**
 * The state of one ODP export: the automatic styles the written elements refer to, named by a
 * prefix and a running number per prefix ("P1", "P2", "gr1"), the pictures to store in the
 * package, and the interruption token checked between shapes.
 */
class OdpExportContext
{
    private final AutomaticStyles automaticStyles;
    private final InterruptionToken interruptionToken;
    private final Dictionary<String, Integer> nameCounters = new Dictionary<String, Integer>();
    private final ImageHandler imageHandler = new ImageHandler();
    private final List<DrawGradientStyle> gradients = new List<DrawGradientStyle>();
    private final List<FillImageElement> fillImages = new List<FillImageElement>();

    OdpExportContext(AutomaticStyles automaticStyles, InterruptionToken interruptionToken)
    {
        this.automaticStyles = automaticStyles;
        this.interruptionToken = interruptionToken;
    }

    /** The automatic styles the created styles are added to. */
    final AutomaticStyles getAutomaticStyles()
    {
        return automaticStyles;
    }

    /** The export the slide writers run in: this context, with its interruption token. */
    final OdpExportContext getSession()
    {
        return this;
    }

    final InterruptionToken getInterruptionToken()
    {
        return interruptionToken;
    }

    final ImageHandler getImageHandler()
    {
        return imageHandler;
    }

    /**
     * Adds a new automatic style of the family, named by the prefix and the next number of that
     * prefix.
     */
    final StyleElement createStyle(String prefix, int family)
    {
        StyleElement style = (StyleElement) automaticStyles.getFactory().invoke("style").getValue();
        style.setStyleName(nextName(prefix));
        style.setFamily(family);
        return style;
    }

    /** Adds a new automatic list style, named by the prefix and the next number of that prefix. */
    final OdfListStyle getListStyle(String prefix)
    {
        OdfListStyle listStyle = (OdfListStyle) automaticStyles.getFactory().invoke("list-style").getValue();
        listStyle.setStyleName(nextName(prefix));
        return listStyle;
    }

    /**
     * Adds a new draw:gradient for the styles document, named by the prefix and the next number
     * of that prefix ("Gradient1").
     */
    final DrawGradientStyle createGradient(String prefix)
    {
        DrawGradientStyle gradient = new DrawGradientStyle();
        gradient.setName(nextName(prefix));
        gradients.addItem(gradient);
        return gradient;
    }

    /** The draw:gradient styles the written fills refer to, in the order they were created. */
    final List<DrawGradientStyle> getGradients()
    {
        return gradients;
    }

    /**
     * The name of the draw:fill-image of the styles document that links the picture (an embedded
     * link to its package path); the first request for a picture adds it as "Image" and the next
     * number, later requests share it.
     */
    final String getFillImageName(IPPImage image)
    {
        String href = imageHandler.getImageHandle(image);
        for (FillImageElement fillImage : fillImages)
        {
            if (href.equals(fillImage.getHref()))
                return fillImage.getName();
        }

        FillImageElement fillImage = new FillImageElement();
        fillImage.setName(nextName("Image"));
        fillImage.setHref(href);
        fillImage.setType("simple");
        fillImage.setShow("embed");
        fillImage.setActuate("onLoad");
        fillImages.addItem(fillImage);
        return fillImage.getName();
    }

    /** The draw:fill-image styles the written fills refer to, in the order they were created. */
    final List<FillImageElement> getFillImages()
    {
        return fillImages;
    }

    private String nextName(String prefix)
    {
        int number = nameCounters.containsKey(prefix) ? nameCounters.get_Item(prefix).intValue() + 1 : 1;
        nameCounters.set_Item(prefix, Integer.valueOf(number));
        return prefix + number;
    }

    /**
     * The pictures the written elements refer to, each stored once in the package under
     * "Pictures/" with a running number and the extension of its content type.
     */
    static final class ImageHandler
    {
        private final Dictionary<IPPImage, String> handles = new Dictionary<IPPImage, String>();
        private final List<IPPImage> images = new List<IPPImage>();

        /** The package path of the picture; the first request for a picture gives it its path. */
        final String getImageHandle(IPPImage image)
        {
            if (handles.containsKey(image))
                return handles.get_Item(image);
            String handle = "Pictures/" + (images.size() + 1);
            PartType type = ContentTypeRegistry.forContentType(image.getContentType());
            if (type instanceof ImageType)
                handle = handle + "." + ((ImageType) type).getExtension();
            handles.addItem(image, handle);
            images.addItem(image);
            return handle;
        }

        /** The pictures in the order they were first requested. */
        final List<IPPImage> getImages()
        {
            return images;
        }
    }
}
