package com.aspose.slides.internal.ooxml;

import com.aspose.slides.internal.odf.ColorMappingElement;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.SlideTransitionElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sldMaster element, the root of a master part: its slide data (cSld), its color mapping
 * (clrMap), its layout list (sldLayoutIdLst), its transition, its timing, its header and footer
 * settings (hf), its text styles (txStyles) and an extLst, written in that order,
 * and whether the master is kept when no slide uses it (preserve). A new element has slide data
 * and a color mapping, which the schema requires.
 */
public class MasterSlideElement extends ElementBase
{
    private static final String PRESENTATION_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";
    private static final String DRAWING_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** Positions 0 to 7 are the child names; readContent switches on them. */
    private static final FormatNameTable childNames = new FormatNameTable("cSld", "clrMap", "sldLayoutIdLst", "transition",
            "timing", "hf", "txStyles", "extLst");

    private boolean preserve;
    private CommonSlideDataElement commonSlideData;
    private ColorMappingElement colorMap;
    private LayoutListElement layoutList;
    private SlideTransitionElement transition;
    private SlideTiming timing;
    private HeaderFooterElement headerFooter;
    private MasterStylesElement masterStyles;
    private ExtensionListSlot secondaryProps;
    private LayoutListElement.LayoutListFactory layoutListFactory;
    private SlideTransitionElement.TransitionProvider transitionFactory;
    private TimingFactory timingFactory;
    private MasterStylesElement.MasterStylesFactory masterStylesFactory;

    public MasterSlideElement()
    {
        initialize();
    }

    public MasterSlideElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        preserve = false;
    }

    @Override
    protected void createChildren()
    {
        commonSlideData = new CommonSlideDataElement();
        colorMap = new ColorMappingElement();
        secondaryProps = new ExtensionListSlot();
    }

    @Override
    protected void initDelegates()
    {
        layoutListFactory = new LayoutListElement.LayoutListFactory()
        {
            @Override
            public LayoutListElement createLayoutList()
            {
                layoutList = new LayoutListElement();
                return layoutList;
            }

            @Override
            public String getDelegateId()
            {
                return "MasterSlideElement.addLayoutList()";
            }
        };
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
                return "MasterSlideElement.addTransition()";
            }
        };
        timingFactory = new TimingFactory()
        {
            @Override
            public SlideTiming createInstance()
            {
                timing = new SlideTiming();
                return timing;
            }

            @Override
            public String getDelegateId()
            {
                return "MasterSlideElement.addTiming()";
            }
        };
        masterStylesFactory = new MasterStylesElement.MasterStylesFactory()
        {
            @Override
            public MasterStylesElement createMasterStyles()
            {
                masterStyles = new MasterStylesElement();
                return masterStyles;
            }

            @Override
            public String getDelegateId()
            {
                return "MasterSlideElement.addMasterStyles()";
            }
        };
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            if ("preserve".equals(reader.getLocalName()))
            {
                String value = reader.getValue().trim();
                preserve = "1".equals(value) || "true".equals(value);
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
                    colorMap = new ColorMappingElement(reader);
                    break;
                case 2:
                    layoutList = new LayoutListElement(reader);
                    break;
                case 3:
                    transition = new SlideTransitionElement(reader);
                    break;
                case 4:
                    timing = new SlideTiming(reader);
                    break;
                case 5:
                    headerFooter = new HeaderFooterElement(reader);
                    break;
                case 6:
                    masterStyles = new MasterStylesElement(reader);
                    break;
                case 7:
                    secondaryProps.setValue(new ExtLst(reader));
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
    public final void writeElements(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement("p", localName, PRESENTATION_NAMESPACE);
        writer.writeAttributeString("xmlns:a", DRAWING_NAMESPACE);
        writer.writeAttributeString("xmlns:r", RELATIONSHIPS_NAMESPACE);
        writeBody("p", writer);
    }

    /** Writes the attributes and the children of the open start tag, then closes the element. */
    private void writeBody(String prefix, XmlWriter writer)
    {
        // preserve="0" is the default and is not written.
        if (preserve)
        {
            writer.writeAttribute("preserve", "1");
        }
        commonSlideData.writeContent(prefix, writer, "cSld");
        colorMap.writeContent(prefix, writer, "clrMap");
        if (layoutList != null)
        {
            layoutList.writeContent(prefix, writer, "sldLayoutIdLst");
        }
        if (transition != null)
        {
            transition.writeContent(prefix, writer, "transition");
        }
        if (timing != null)
        {
            timing.writeContent(prefix, writer, "timing");
        }
        if (headerFooter != null)
        {
            headerFooter.writeContent(prefix, writer, "hf");
        }
        if (masterStyles != null)
        {
            masterStyles.writeContent(prefix, writer, "txStyles");
        }
        if (secondaryProps.getValue() != null)
        {
            secondaryProps.getValue().writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    /** Whether the master is kept when no slide uses it. */
    public final boolean isPreserve()
    {
        return preserve;
    }

    public final void setPreserve(boolean value)
    {
        preserve = value;
    }

    /** The slide data of the master: its background and its shapes. */
    public final CommonSlideDataElement getBackground()
    {
        return commonSlideData;
    }

    /**
     * The header and footer settings of the master, which its props keep, made when there are
     * none, so the settings the master takes can be written into them.
     */
    public final HeaderFooterElement getColorMap()
    {
        if (headerFooter == null)
        {
            headerFooter = new HeaderFooterElement();
        }
        return headerFooter;
    }

    /** The header and footer settings of the master; the same element as getColorMap. */
    public final HeaderFooterElement getColorMapElement()
    {
        return getColorMap();
    }

    /** The color mapping of the master, which its theme's colors are taken through. */
    public final ColorMappingElement getThemeData()
    {
        return colorMap;
    }

    /** The layout list, or null. */
    public final LayoutListElement getLayoutList()
    {
        return layoutList;
    }

    /** Makes a new layout list in place of the one there is. */
    public final LayoutListElement.LayoutListFactory getLayoutListFactory()
    {
        return layoutListFactory;
    }

    /** The transition of the master, or null. */
    public final SlideTransitionElement getTransitionElement()
    {
        return transition;
    }

    /** Makes a new transition in place of the one there is. */
    public final SlideTransitionElement.TransitionProvider getTransitionFactory()
    {
        return transitionFactory;
    }

    /** The timing of the master, or null. */
    public final SlideTiming getTimeline()
    {
        return timing;
    }

    /** Makes a new timing in place of the one there is. */
    public final TimingFactory getTimelineFactory()
    {
        return timingFactory;
    }

    /** The text styles of the master, or null. */
    public final MasterStylesElement getMasterStyles()
    {
        return masterStyles;
    }

    /** Makes new text styles in place of the ones there are. */
    public final MasterStylesElement.MasterStylesFactory getMasterStylesFactory()
    {
        return masterStylesFactory;
    }

    /** The extension list of the master, or null. */
    public final ExtensionListData getSecondaryExtLst()
    {
        return secondaryProps.getValue();
    }

    /** The place of the extension list of the master. */
    public final ExtensionListSlot getSecondaryPropsElement()
    {
        return secondaryProps;
    }

    /** Makes the timing of a slide part. */
    public abstract static class TimingFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract SlideTiming createInstance();
    }
}
