package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.HyperlinkElementData;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;

/**
 * Moves the click and mouse-over hyperlinks of a text portion between its format and the
 * hlinkClick / hlinkMouseOver elements of PPTX run properties. The target goes through a
 * relationship of the current part: an external one for a URL, one to the slide part for a slide
 * jump. Tooltip, frame, history, highlight and stop-sound settings go to the element's
 * attributes; the element's empty strings stand for no value.
 */
final class HyperlinkSerialization {
    private HyperlinkSerialization() {}

    private static final String HYPERLINK_RELATIONSHIP_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
    // Action types of Hyperlink: 1 opens the external URL, 8 jumps to the target slide.
    private static final int URL_ACTION = 1;
    private static final int SLIDE_JUMP_ACTION = 8;

    /**
     * Writes each hyperlink the format has through its creator; a format without one gets no
     * element.
     */
    static void writeHyperlinks(PortionFormat format, HyperlinkElementData.ElementFactory clickCreator,
                                HyperlinkElementData.ElementFactory mouseOverCreator, PptxSerializationContext context) {
        if (format.getHyperlinkClick() != null) {
            writeHyperlink(format.getHyperlinkClick(), clickCreator.create(), context);
        }
        if (format.getHyperlinkMouseOver() != null) {
            writeHyperlink(format.getHyperlinkMouseOver(), mouseOverCreator.create(), context);
        }
    }

    /**
     * Reads the hyperlinks of the elements into the format. An element whose relationship is not
     * found leaves the format's hyperlink unset.
     */
    static void readHyperlinks(IPortionFormat format, HyperlinkElementData click, HyperlinkElementData mouseOver,
                               MathReadContext context) {
        Hyperlink clickLink = readHyperlink(click, context);
        if (clickLink != null) {
            clickLink.setOwner((PortionFormat) format);
            format.setHyperlinkClick(clickLink);
        }
        Hyperlink mouseOverLink = readHyperlink(mouseOver, context);
        if (mouseOverLink != null) {
            mouseOverLink.setOwner((PortionFormat) format);
            format.setHyperlinkMouseOver(mouseOverLink);
        }
    }

    /**
     * An external URL gets a new external hyperlink relationship; a link with a target slide gets
     * the relationship to that slide's part. A link with neither is written with its attributes
     * only.
     */
    static void writeHyperlink(IHyperlink link, HyperlinkElementData element, PptxSerializationContext context) {
        if (link.getExternalUrl() != null) {
            element.setRelId(context.getRelationships().addExternalRelationship(HYPERLINK_RELATIONSHIP_TYPE,
                    link.getExternalUrl(), (byte) Relationship.EXTERNAL).getId());
        } else if (link.getTargetSlide() != null && context.getSlideHandles().containsKey(link.getTargetSlide())) {
            RelatedPart slidePart = context.getSlideHandles().get_Item(link.getTargetSlide());
            element.setRelId(context.getRelationships().addRelationship(slidePart).getId());
        }
        if (link.getTooltip() != null) {
            element.setTooltip(link.getTooltip());
        }
        if (link.getTargetFrame() != null) {
            element.setTargetFrame(link.getTargetFrame());
        }
        element.setHistory(link.getHistory());
        element.setHighlightClick(link.getHighlightClick());
        element.setEndSnd(link.getStopSoundOnClick());
    }

    /**
     * An external relationship gives a URL link; one to a part of the package gives a slide jump
     * whose slide is set by MathReadContext.resolveHyperlinks, found by the part name.
     */
    static Hyperlink readHyperlink(HyperlinkElementData element, MathReadContext context) {
        if (element == null || element.getRelationshipId() == null) {
            return null;
        }
        Relationship relationship = context.getRelationships().getById(element.getRelationshipId());
        if (relationship == null) {
            return null;
        }
        Hyperlink link;
        if (relationship.getTargetMode() == Relationship.EXTERNAL) {
            link = new Hyperlink(true, relationship.getTarget(), URL_ACTION);
        } else {
            RelatedPart slidePart = relationship.getTargetPart();
            if (slidePart == null) {
                return null;
            }
            String slideName = slidePart.getPartName();
            link = new Hyperlink(false, slideName, SLIDE_JUMP_ACTION);
            List<IHyperlink>[] links = new List[1];
            if (!context.getHyperlinksByKey().tryGetValue(slideName, links)) {
                links[0] = new List<>();
                context.getHyperlinksByKey().addItem(slideName, links[0]);
            }
            links[0].addItem(link);
        }
        if (!"".equals(element.getTooltip())) {
            link.setTooltip(element.getTooltip());
        }
        if (!"".equals(element.getTargetFrame())) {
            link.setTargetFrame(element.getTargetFrame());
        }
        link.setHistory(element.isHistory());
        link.setHighlightClick(element.isHighlightClick());
        link.setStopSoundOnClick(element.isEndSnd());
        return link;
    }
}
