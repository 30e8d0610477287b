package com.aspose.slides;

import com.aspose.slides.internal.odf.BackgroundProperties;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.ColorReference;
import com.aspose.slides.internal.ooxml.CommonSlideDataElement;

/**
 * Reads and writes the slide data (p:cSld) of a slide part: the name of the slide, its
 * background, its shapes and its ActiveX controls. A background of its own (bgPr) has a fill and
 * effects; a themed one (bgRef) names a background style of the theme by its index and gives
 * the color the style is drawn with.
 */
class BackgroundSerializer
{
    /** Reads the slide data into the slide; no slide data leaves the slide as it is. */
    static void readBackground(IBaseSlide slide, CommonSlideDataElement slideData, LayoutRenderer renderer)
    {
        if (slideData == null)
        {
            return;
        }

        slide.setName(slideData.getName());
        readBackgroundFormat((Background) slide.getBackground(), slideData.getBackground(), renderer.getReadContext());
        GroupShapeSerializer.read(((BaseSlide) slide).rootGroup, slideData.getShapeTree(), renderer);
        ControlCollectionHelper.populateControls(((BaseSlide) slide).getControls(), slideData.getControls(), renderer);
    }

    /**
     * Reads a bg element into the background. Without one the background keeps its type, so the
     * slide shows the background of its layout or master.
     */
    private static void readBackgroundFormat(final Background background, com.aspose.slides.internal.odf.Background element,
            MathReadContext readContext)
    {
        if (element == null || element.getBackground() == null)
        {
            return;
        }

        ColorChoice choice = element.getBackground();
        if ("bgPr".equals(choice.getName()))
        {
            BackgroundProperties properties = (BackgroundProperties) choice.getValue();
            background.setType(BackgroundType.OwnBackground);
            FillFormatXml.readFill(background.getFillFormat(), properties.getFillProps(), readContext);
            EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat()
            {
                @Override
                public IEffectFormat invoke()
                {
                    return background.getEffectFormat();
                }
            }, properties.getEffectProps(), readContext);
        }
        else
        {
            ColorReference reference = (ColorReference) choice.getValue();
            background.setType(BackgroundType.Themed);
            background.setStyleIndex((int) reference.getIndex());
            ColorConverter.readColorElement(background.getStyleColor(), reference.getColor());
        }
    }

    /** Writes the slide's name, background, shapes and controls into the slide data. */
    static void writeBackground(IBaseSlide slide, CommonSlideDataElement slideData, ThemeContext context)
    {
        slideData.setName(slide.getName());
        slideData.setBackground(writeBackgroundFormat((Background) slide.getBackground(), context.getSerializationContext()));
        GroupShapeSerializer.write(((BaseSlide) slide).rootGroup, slideData.getShapeTree(), context, null);

        final CommonSlideDataElement target = slideData;
        ControlCollectionHelper.applyControls(((BaseSlide) slide).getControls(),
                new com.aspose.slides.internal.odf.ControlList.AddControlsDelegate()
                {
                    @Override
                    public com.aspose.slides.internal.odf.ControlList invoke()
                    {
                        com.aspose.slides.internal.odf.ControlList controls = new com.aspose.slides.internal.odf.ControlList();
                        target.setControls(controls);
                        return controls;
                    }

                    @Override
                    public String getDelegateId()
                    {
                        return "CommonSlideDataElement.addControls()";
                    }
                }, context);
    }

    /**
     * The bg element of a background of its own or a themed one; a background of no defined type
     * has none, so the slide takes the background of its layout or master.
     */
    private static com.aspose.slides.internal.odf.Background writeBackgroundFormat(Background background,
            PptxSerializationContext serializationContext)
    {
        if (background.getType() == BackgroundType.OwnBackground)
        {
            com.aspose.slides.internal.odf.Background element = new com.aspose.slides.internal.odf.Background();
            BackgroundProperties properties = (BackgroundProperties) element.getBackgroundAdder().invoke("bgPr").getValue();
            FillFormatXml.writeFill(background.getFillFormat(), properties.getFillPropsAdder().toNamedValueFactory(),
                    serializationContext);
            EffectFormatPPTXSerialization.writeEffectFormat(background.getEffectFormat(), properties.getEffectPropsAdder(),
                    serializationContext);
            return element;
        }

        if (background.getType() == BackgroundType.Themed)
        {
            com.aspose.slides.internal.odf.Background element = new com.aspose.slides.internal.odf.Background();
            ColorReference reference = (ColorReference) element.getBackgroundAdder().invoke("bgRef").getValue();
            reference.setIndex(background.getStyleIndex());
            ColorConverter.writeColorElement(background.getStyleColor(), reference.getColorFactory().toNamedValueFactory());
            return element;
        }

        return null;
    }
}
