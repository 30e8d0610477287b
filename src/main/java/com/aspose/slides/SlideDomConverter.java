/*
 * Converts between a Slide and its SlideContainer record. populateSlide sets the container's atom
 * flags from the slide, writes the shared parts through BaseSlideConverter.writeCommon, links the
 * container to its layout or master through assignLayout, puts back a header kept from loading,
 * and writes the child records last. loadSlide reads the shared parts and stores the container's
 * header, layout reference and element style in the slide's ShapeRenderState so a later
 * populateSlide can reuse the header.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textmaster.Frame;
import com.aspose.slides.internal.textmaster.Header;
import com.aspose.slides.internal.textmaster.IndexedPersistReference;
import com.aspose.slides.internal.textmaster.PersistReference;
import com.aspose.slides.internal.textmaster.SlideContainer;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideDomConverter {
    /**
     * The context must hold a SlideContainer record, a Slide object and a related context at index
     * 0, whose object becomes the helper's current master; the casts fail on any other types.
     */
    public static void populateSlide(PresentationContext context) {
        SlideContainer dom = (SlideContainer) context.getRecord();
        PptConversionHelper helper = context.getHelper();

        Slide slide = (Slide) context.getDomObject();
        Frame reference = context.getFrame();
        PresentationContext presentationContext = context.getRelated(0);

        reference.setId(slide.getAnimationTiming().getReferenceId());
        com.aspose.slides.internal.textmaster.FillStyle fillStyle = dom.getAtom();
        // All flags are cleared first, so each flag below is set from the slide alone and nothing
        // left in the atom survives.
        fillStyle.setFlags(0L);
        // A background type of -1, which writeSlideProperties also treats as the slide having no
        // background of its own, makes the slide follow the master background.
        fillStyle.setFollowMasterBackground(slide.getBackground().getType() == -1);
        fillStyle.setFollowMasterObjects(slide.getShowMasterShapes());
        // True only when loading kept a header and the state has not been marked dirty since; for
        // example, a loaded slide whose state is later set dirty gets false here.
        boolean transitionAdded = slide.getTiming().getElementType() != null && !slide.getTiming().isDirty();
        helper.setCurrentMaster(presentationContext.getDomObject());
        // In the reuse case the flag takes the dirty value, which is false there; otherwise the
        // slide follows the master scheme unless its theme override is enabled.
        fillStyle.setFollowMasterScheme(transitionAdded ? slide.getTiming().isDirty() : !slide.getThemeManager().isOverrideThemeEnabled());

        // The writing-slide mode is on only while writeCommon runs and is turned off before the
        // layout is assigned.
        helper.setWritingSlide(true);
        BaseSlideConverter.writeCommon(context);
        helper.setWritingSlide(false);
        assignLayout(context);
        // An existing header in the container is overwritten in place with the kept one; without
        // one, the kept header itself becomes the container's record.
        if (transitionAdded) {
            Header timing0 = dom.getHeaderRecord();
            if (timing0 != null) {
                timing0.copyFrom(slide.getTiming().getElementType());
            }
            else {
                dom.setRecord(slide.getTiming().getElementType());
            }
        }
        if (context.hasLayouts()) {
            context.setLayoutResolved(true);
        }

        if (slide.getLayoutSlide() != null) {
            // An empty layout is written as geometry 16 with all 8 placeholder type entries set to
            // zero.
            if (context.useEmptyLayout()) {

                fillStyle.setLayoutGeometry(16);
                for (int i0 = 0; i0 < 8; ++i0) {
                    fillStyle.getPlaceholderTypes()[i0] = 0;
                }
            }
            else {
                // Otherwise the geometry comes from mapping the layout slide's type through
                // SlideLayoutMapper.
                fillStyle.setLayoutGeometry(SlideLayoutMapper.toPptLayout(slide.getLayoutSlide().getLayoutType()));
            }
        }

        helper.applyAtom(fillStyle, false);
        // Whatever applyAtom left in the atom, a geometry of 16 ends with all 8 placeholder
        // entries at zero.
        if (fillStyle.getLayoutGeometry() == 16) {
            for (int i = 0; i < 8; ++i) {
                fillStyle.getPlaceholderTypes()[i] = 0;
            }
        }
        // Child records are written only after the atom and the layout link are final.
        SlideChildrenWriter.write(context);
    }

    /**
     * The section holder must give a Slide target and a SlideContainer source; a null target
     * throws before anything is read.
     */
    static void loadSlide(SectionHolder rH) {
        Slide slide = (Slide) rH.getTargetObject();
        SlideContainer page = (SlideContainer) rH.getSourceRecord();

        if (slide == null) {
            throw new NullReferenceException(
                    "Can't create target DOM Slide!");
        }

        // Hidden is reset to false before readCommon reads the shared parts.
        slide.setHidden(false);
        BaseSlideConverter.readCommon(rH);
        copyRenderState(slide.getTiming(), page);
    }

    /**
     * Copies references only, with no null checks, so a container missing a header leaves a null
     * element type and populateSlide then will not reuse one.
     */
    static void copyRenderState(ShapeRenderState state, SlideContainer slide) {
        state.setElementStyle(slide.getElementStyle());
        state.setLayoutRef(slide.getLayoutRef());
        state.setElementType(slide.getHeaderRecord());
    }

    /**
     * Sets the atom's master id and, when the presentation has layouts, stores a persist reference
     * record pointing at the slide's layout.
     */
    private static void assignLayout(PresentationContext level) {
        SlideContainer dom = (SlideContainer) level.getRecord();
        Slide slide = (Slide) level.getDomObject();
        com.aspose.slides.internal.textmaster.FillStyle fills = dom.getAtom();
        PresentationContext layout;
        PresentationContext layout0;
        // Without layouts the master id comes from related context 3, or from context 0 when 3 is
        // absent.
        if (!level.hasLayouts()) {
            layout0 = level.getRelated(3);
            if (layout0 == null) {
                layout0 = level.getRelated(0);
            }

            fills.setMasterId(layout0.getFrame().getId());
            return;
        }

        layout0 = level.getRelated(0);
        LayoutSlide layoutSlide = (LayoutSlide) slide.getLayoutSlide();
        layout = null;

        // Finds the child of context 0 whose object is the very same layout slide instance;
        // identity, not equality, is compared.
        Iterator iterator = layout0.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                PresentationContext item = (PresentationContext) iterator.next();
                if (layoutSlide == item.getDomObject()) {
                    layout = item;
                    break;
                }
            }
        }
        finally {
            if (TypeChecker.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // A layout slide missing from the master's children means the two trees disagree, so the
        // write stops here.
        if (layout == null) {
            throw new ArgumentOutOfRangeException(
                    "Mismatch layout for slide!");
        }

        Frame reference;
        // When the layout shares its record with the master, the link is the master's persist id
        // plus the layout's index, and the master frame supplies the id.
        if (layout0.getRecord() == layout.getRecord()) {
            IndexedPersistReference locator = new IndexedPersistReference();
            // The mask reads the int persist id as unsigned, so -1 becomes 4294967295 rather than
            // a negative long.
            locator.setPersistId(layout0.getPersistId() & 0xffffffffL);
            // Only the low 16 bits of the index are kept, so 65537 becomes 1.
            locator.setIndex(layout.getPersistIndex() & 0xffff);

            dom.setRecord(locator);
            reference = layout0.getFrame();
        }
        else {
            // A layout with its own record is referenced by its persist id alone, and its own
            // frame supplies the master id.
            PersistReference locator = new PersistReference();
            locator.setPersistId(layout.getPersistId() & 0xffffffffL);
            dom.setRecord(locator);
            reference = layout.getFrame();
        }

        fills.setMasterId(reference.getId());
    }
}
