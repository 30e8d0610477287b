package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.odf.ColorMappingOverrideElement;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.odf.SlideLayoutType;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.SlideTransitionElement;
import com.aspose.slides.internal.ooxml.CommonSlideDataElement;
import com.aspose.slides.internal.ooxml.ExtensionListSlot;
import com.aspose.slides.internal.ooxml.HeaderFooterElement;
import com.aspose.slides.internal.ooxml.OptionalChild;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sldLayout element, the root of a layout part: its slide data (cSld), its color mapping
 * override (clrMapOvr), its transition, its timing, its header and footer settings (hf) and an
 * extLst, written in that order, and its attributes: the name layouts are matched by
 * (matchingName), its layout type (type), whether it is kept when unused (preserve), whether the
 * user drew it (userDrawn), whether the master's shapes (showMasterSp) and the master's
 * placeholder animations (showMasterPhAnim) show on it, and whether it is shown (show). A new
 * element has slide data, which the schema requires.
 */
public class LayoutData extends ElementBase
{
    private static final String PRESENTATION_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String DRAWING_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** Positions 0 to 5 are the child names; readContent switches on them. */
    private static final FormatNameTable childNames = new FormatNameTable("cSld", "clrMapOvr", "transition", "timing", "hf", "extLst");
    /** Positions 0 to 6 are the attribute names; readAttributes switches on them. */
    private static final FormatNameTable attributeNames = new FormatNameTable("matchingName", "type", "preserve", "userDrawn",
            "showMasterSp", "showMasterPhAnim", "show");

    private String label;
    private byte layoutType;
    private boolean locked;
    private boolean printable;
    private boolean showMasterShapes;
    private boolean showMasterAnimations;
    private boolean visible;
    private CommonSlideDataElement commonSlideData;
    private OptionalChild<ColorMappingOverrideElement> themeOverride;
    private SlideTransitionElement transition;
    private OptionalChild<SlideTiming> timing;
    private HeaderFooterElement defaults;
    private ExtensionListSlot background;
    private SlideTransitionElement.TransitionProvider transitionFactory;

    public LayoutData()
    {
        initialize();
    }

    public LayoutData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        label = "";
        layoutType = SlideLayoutType.parseLayoutType("cust");
        locked = false;
        printable = false;
        showMasterShapes = true;
        showMasterAnimations = true;
        visible = true;
    }

    @Override
    protected void createChildren()
    {
        commonSlideData = new CommonSlideDataElement();
        themeOverride = new OptionalChild<ColorMappingOverrideElement>()
        {
            @Override
            protected ColorMappingOverrideElement create()
            {
                return new ColorMappingOverrideElement();
            }
        };
        timing = new OptionalChild<SlideTiming>()
        {
            @Override
            protected SlideTiming create()
            {
                return new SlideTiming();
            }
        };
        background = new ExtensionListSlot();
    }

    @Override
    protected void initDelegates()
    {
        transitionFactory = new SlideTransitionElement.TransitionProvider()
        {
            @Override
            public SlideTransitionElement create()
            {
                transition = new SlideTransitionElement();
                return transition;
            }

            @Override
            public String getDelegateId()
            {
                return "LayoutData.addTransition()";
            }
        };
    }

    private static boolean parseBoolean(String value)
    {
        String text = value.trim();
        return "1".equals(text) || "true".equals(text);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    label = reader.getValue();
                    break;
                case 1:
                    layoutType = SlideLayoutType.parseLayoutType(reader.getValue().trim());
                    break;
                case 2:
                    locked = parseBoolean(reader.getValue());
                    break;
                case 3:
                    printable = parseBoolean(reader.getValue());
                    break;
                case 4:
                    showMasterShapes = parseBoolean(reader.getValue());
                    break;
                case 5:
                    showMasterAnimations = parseBoolean(reader.getValue());
                    break;
                case 6:
                    visible = parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    commonSlideData = new CommonSlideDataElement(reader);
                    break;
                case 1:
                    themeOverride.set(new ColorMappingOverrideElement(reader));
                    break;
                case 2:
                    transition = new SlideTransitionElement(reader);
                    break;
                case 3:
                    timing.set(new SlideTiming(reader));
                    break;
                case 4:
                    defaults = new HeaderFooterElement(reader);
                    break;
                case 5:
                    background.setValue(new ExtLst(reader));
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writeBody(prefix, writer);
    }

    /**
     * Writes the element as the root of its part: under the "p" prefix of the presentation
     * namespace, with the drawing ("a") and relationships ("r") namespaces declared on it. The
     * prefix argument is not used.
     */
    public final void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement("p", localName, PRESENTATION_NAMESPACE);
        writer.writeAttributeString("xmlns:a", DRAWING_NAMESPACE);
        writer.writeAttributeString("xmlns:r", RELATIONSHIPS_NAMESPACE);
        writeBody("p", writer);
    }

    /** Writes the attributes that differ from their defaults and the children, then closes the element. */
    private void writeBody(String prefix, XmlWriter writer)
    {
        if (label != null && label.length() > 0)
        {
            writer.writeAttribute("matchingName", label);
        }
        if (layoutType != SlideLayoutType.parseLayoutType("cust"))
        {
            writer.writeAttribute("type", SlideLayoutType.formatLayoutType(layoutType));
        }
        if (locked)
        {
            writer.writeAttribute("preserve", "1");
        }
        if (printable)
        {
            writer.writeAttribute("userDrawn", "1");
        }
        if (!showMasterShapes)
        {
            writer.writeAttribute("showMasterSp", "0");
        }
        if (!showMasterAnimations)
        {
            writer.writeAttribute("showMasterPhAnim", "0");
        }
        if (!visible)
        {
            writer.writeAttribute("show", "0");
        }
        commonSlideData.writeContent(prefix, writer, "cSld");
        if (themeOverride.get() != null)
        {
            themeOverride.get().writeContent(prefix, writer, "clrMapOvr");
        }
        if (transition != null)
        {
            transition.writeContent(prefix, writer, "transition");
        }
        if (timing.get() != null)
        {
            timing.get().writeContent(prefix, writer, "timing");
        }
        if (defaults != null)
        {
            defaults.writeContent(prefix, writer, "hf");
        }
        if (background.getValue() != null)
        {
            background.getValue().writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    /** The layout type, as SlideLayoutType numbers it. */
    public final byte getLayoutId()
    {
        return layoutType;
    }

    public final void setLayoutType(byte value)
    {
        layoutType = value;
    }

    /** The slide data of the layout: its background and its shapes. */
    public final CommonSlideDataElement getThemeData()
    {
        return commonSlideData;
    }

    /** The slide data of the layout; the same element as getThemeData. */
    public final CommonSlideDataElement getCommonSlideData()
    {
        return commonSlideData;
    }

    /** The color mapping override of the layout, or null. */
    public final ColorMappingOverrideElement getColorScheme()
    {
        return themeOverride.get();
    }

    /** The place of the color mapping override. */
    public final OptionalChild<ColorMappingOverrideElement> getThemeOverride()
    {
        return themeOverride;
    }

    /** The transition of the layout, or null. */
    public final SlideTransitionElement getTransitionData()
    {
        return transition;
    }

    /** Makes a new transition in place of the one there is. */
    public final SlideTransitionElement.TransitionProvider getTransition()
    {
        return transitionFactory;
    }

    /** The timing of the layout, or null. */
    public final SlideTiming getTiming()
    {
        return timing.get();
    }

    /** The place of the timing. */
    public final OptionalChild<SlideTiming> getTimingHolder()
    {
        return timing;
    }

    /**
     * The header and footer settings of the layout, made when there are none, so the settings a
     * layout takes can be written into it.
     */
    public final HeaderFooterElement getDefaults()
    {
        if (defaults == null)
        {
            defaults = new HeaderFooterElement();
        }
        return defaults;
    }

    /** The extension list of the layout, or null. */
    public final ExtensionListData getBackground()
    {
        return background.getValue();
    }

    /** The place of the extension list of the layout. */
    public final ExtensionListSlot getBackgroundHolder()
    {
        return background;
    }

    public final boolean isShowMasterShapes()
    {
        return showMasterShapes;
    }

    public final void setShowMasterShapes(boolean value)
    {
        showMasterShapes = value;
    }

    /** Whether the layout is shown. */
    public final boolean isVisible()
    {
        return visible;
    }

    public final void setVisible(boolean value)
    {
        visible = value;
    }

    /** The name layouts are matched by ("" when there is none). */
    public final String getLabel()
    {
        return label;
    }

    public final void setLabel(String value)
    {
        label = value;
    }

    /** Whether the layout is kept when no slide uses it. */
    public final boolean isLocked()
    {
        return locked;
    }

    public final void setLocked(boolean value)
    {
        locked = value;
    }

    /** Whether the user drew the layout. */
    public final boolean isPrintable()
    {
        return printable;
    }

    public final void setPrintable(boolean value)
    {
        printable = value;
    }
}
