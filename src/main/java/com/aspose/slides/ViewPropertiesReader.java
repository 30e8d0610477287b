/*
 * Reads the viewPr element of the view properties part into the presentation's ViewPropertiesState
 * on load and writes it back on save. Reading keeps the parsed element whole and builds a
 * slide-to-collapsed map from its outline view slide list. Writing rebuilds that slide list from
 * the map, adding one slide relationship per listed slide, before serializing the element. The
 * read path needs a MathReadContext holder and the write path a PptxSerializationContext
 * container, because both are cast without checks.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.packaging.RelatedPart;

/**
 * Reads and writes the view properties part of a presentation.
 */
class ViewPropertiesReader extends ChartPartBase {
    public ViewPropertiesReader(RelatedPart part, MathReadContext context)
    {
        super(part, context);
    }

    public ViewPropertiesReader(RelatedPart part, com.aspose.slides.PptxSerializationContext context)
    {
        super(part, context);
    }

    /**
     * Each viewPr element found replaces the state with a new one, so only the last such element
     * is kept.
     */
    void readViewProperties(IPresentation presentation)
    {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() ==  1) {
                if ("http://schemas.openxmlformats.org/presentationml/2006/main".equals(
                        getReader().getNamespaceURI()) && getReader().getLocalName().equals( "viewPr")) {

                    com.aspose.slides.internal.odf.ViewPropertiesElementData viewProperties = new com.aspose.slides.internal.odf.ViewPropertiesElementData(getReader());

                    Presentation pres = (Presentation)presentation;
                    pres.getPresentationData().setViewPropertiesState(new ViewPropertiesState());

                    ViewPropertiesState state = pres.getPresentationData().getViewPropertiesState();

                    // The slide map is made only when the outline view has a non-empty slide list;
                    // otherwise slideVisibility stays null.
                    if (viewProperties.getOutlineViewPr() != null ? viewProperties.getOutlineViewPr().getSlideList() != null : false) {
                        if (viewProperties.getOutlineViewPr().getSlideList().getSlides().length > 0) {
                            state.setSlideVisibility(new Dictionary());
                            for (com.aspose.slides.internal.odf.OutlineSlideEntry slide : viewProperties.getOutlineViewPr().getSlideList().getSlides()) {
                                // The entry names its slide by the id of the view properties part's
                                // relationship to the slide part.
                                state.getSlideVisibility().addItem(((MathReadContext) getHolder()).getSlidesByName().get_Item(
                                        getPart().getRelationshipById(slide.getRelationshipId()).getTargetPart().getUri()), slide.isCollapsed());
                            }
                        }
                    }
                    state.setViewProperties(viewProperties);
                }
            }
        }
        endRead();
    }

    /**
     * Requires a view properties state with an element already set, since both are used with no
     * null check.
     */
    void writeViewProperties(IPresentation presentation)
    {
        beginWrite();
        ViewPropertiesState state = ((Presentation)presentation).getPresentationData().getViewPropertiesState();

        com.aspose.slides.internal.odf.ViewPropertiesElementData viewProperties = state.getViewProperties();
        if (viewProperties.getOutlineViewPr() != null) {
            // The list read on load is cleared and rebuilt from the current slides, so slides
            // missing from the map drop out and each kept slide gets a fresh relationship id.
            viewProperties.getOutlineViewPr().setSlideList(null);

            Dictionary slides = state.getSlideVisibility();

            if (slides != null) {
                // Entries follow the order of the context's slide handles, not the order of the
                // map.
                for (KeyValuePair slide : ((PptxSerializationContext) getContainerPart()).getSlideHandles()) {
                    if (slides.containsKey(slide.getKey())) {
                        // Created lazily, so an outline view with no mapped slide ends up with no
                        // slide list.
                        if (viewProperties.getOutlineViewPr().getSlideList() == null) {
                            viewProperties.getOutlineViewPr().setSlideList(new com.aspose.slides.internal.odf.OutlineSlideList());
                        }

                        com.aspose.slides.internal.odf.OutlineSlideEntry info = viewProperties.getOutlineViewPr().getSlideList().addSlide();

                        info.setRelationshipId(((PptxSerializationContext) getContainerPart()).getRelationships().addPartRelationship((RelatedPart) slide.getValue()).getId());
                        info.setCollapsed((Boolean) slides.get_Item(slide.getKey()));
                    }
                }
            }

        }

        // Written even when there is no outline view, in which case the element goes out unchanged
        // from load.
        viewProperties.writeContent( null, getWriter(), "viewPr");
        endWrite();
    }
}
