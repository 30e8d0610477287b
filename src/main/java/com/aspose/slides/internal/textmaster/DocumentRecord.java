/*
 * Models the document-level container (header type 1000) and hands out its well-known children by
 * record type and instance. Most lookups are cached, and when isWritable is true some missing
 * children are created and attached. The three page lists of type 4080 (instances 1, 0 and 2) are
 * the hub. The append methods and createNode add a SlideEntry to one of them, copy the target's
 * offset into the entry and, for slides and masters, copy the entry's persist id back.
 * findParagraphs searches the three lists in turn. initDefaults fills a fresh document with page
 * setup, protection and root children, and nextId hands out increasing ids.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.FrameSize;

public class DocumentRecord extends BaseRecord implements RecordGroup {
    private long version;
    private PageSetup marker;
    private Collection secondary;
    private Marker startMarker;
    private Marker endMarker;
    private Protection protection;
    private Separator separator;
    private MasterSlide primary;
    private MasterSlide fallback;
    
    private PackageRecord packageRecord;

    /**
     * Laid out as 16 pairs of values. The pairs 4080/1, 4080/0, 4080/2, 4057/3 and 4057/4 match
     * the type and instance looked up by getPrimary, getFallbackPage, getLayer and the two marker
     * getters.
     */
    private static final int[] TYPE_IDS = new int[] {1001, Integer.MAX_VALUE, 1033,
        Integer.MAX_VALUE, 1010, Integer.MAX_VALUE, 2020,
        Integer.MAX_VALUE, 1035, Integer.MAX_VALUE, 4080, 1,
        2000, Integer.MAX_VALUE, 4057, 3, 4057, 4, 4080, 0,
        4080, 2, 1025, Integer.MAX_VALUE, 1040, Integer.MAX_VALUE,
        1026, Integer.MAX_VALUE, 1030, Integer.MAX_VALUE, 6000,
        Integer.MAX_VALUE};

    public DocumentRecord() {
        getRecordHeader().setType(1000);
    }

    @Override
    protected int[] getChildTypes() {
        return TYPE_IDS;
    }

    @Override
    public final long getOffset() {
        return version;
    }

    @Override
    public final void setOffset(long value) {
        version = value;
    }

    /**
     * Finds the PageSetup that initDefaults adds; the result is cached, but a missing one is never
     * created here.
     */
    public final PageSetup getMarker() {
        if (marker != null) {
            return marker;
        }

        marker = (PageSetup) getChild(1001);

        return marker;
    }

    public final Collection findSecondary() {
        if (secondary != null) {
            return secondary;
        }

        secondary = (Collection) getChild(1033);

        return secondary;
    }

    /**
     * Unlike findSecondary, this creates a missing Collection seeded with one Item without
     * checking isWritable, so it does not return null.
     */
    public final Collection getSecondary() {
        if (secondary != null) {
            return secondary;
        }

        secondary = (Collection) getChild(1033);

        if (secondary == null) {
            secondary = new Collection();
            secondary.getChildren().addItem(new Item());
            addChild(secondary);
        }

        return secondary;
    }

    public final PackageRecord getPackageRecord() {
        if (packageRecord != null) {
            return packageRecord;
        }
        packageRecord = (PackageRecord)getChild(2000);
        // A created package record is flagged modified at once, as are the created markers and the
        // separator.
        if(packageRecord == null && isWritable()) {
            packageRecord = new PackageRecord();
            packageRecord.setModified(true);
            addChild(packageRecord);
        }
        return packageRecord;
    }

    public final Protection getProtection() {
        if (protection != null) {
            return protection;
        }

        protection = (Protection) getChild(1010);

        if (protection == null && isWritable()) {
            protection = new Protection();
            addChild(protection);
        }

        return protection;
    }

    /**
     * The password to modify of a write-protected presentation: the string atom (type 4026) of
     * instance 3, or null when there is none.
     */
    public final ChildRecord getModifyPassword() {
        return (ChildRecord) getChildInstance(4026, (short) 3);
    }

    public final Marker getStartMarker() {
        if (startMarker != null) {
            return startMarker;
        }

        startMarker = (Marker) getChildInstance(4057, (short) 3);

        if (startMarker == null && isWritable()) {
            startMarker = new Marker();
            // The instance is set before addChild so that the instance 3 lookup here and the
            // instance 4 lookup in getEndMarker tell the two markers apart.
            startMarker.getRecordHeader().setInstance((short) 3);
            startMarker.setModified(true);
            addChild(startMarker);
        }

        return startMarker;
    }

    public final Marker getEndMarker() {
        if (endMarker != null) {
            return endMarker;
        }

        endMarker = (Marker) getChildInstance(4057, (short) 4);

        if (endMarker == null && isWritable()) {
            endMarker = new Marker();
            endMarker.getRecordHeader().setInstance((short) 4);
            endMarker.setModified(true);
            addChild(endMarker);
        }

        return endMarker;
    }

    public final Timeline getDictionary() {
        return (Timeline) getChild(2020);
    }

    /** Replaces the sound collection (type 2020), or only removes it when value is null. */
    public final void setTimeline(Timeline value) {
        // getDictionary reads this same type 2020, while getTimeline reads type 1026, so
        // setTimeline and getTimeline do not act on the same child.
        Record old = getChild(2020);
        if (old != null) {
            removeChild(old);
        }
        if (value != null) {
            addChild(value);
        }
    }

    public final MasterSlide getPrimary() {
        if (primary != null) {
            return primary;
        }

        primary = (MasterSlide) getChildInstance(4080, (short) 1);

        return primary;
    }

    public final MasterSlide getFallbackPage() {
        if (fallback != null) {
            return fallback;
        }

        fallback = (MasterSlide) getChildInstance(4080, (short) 0);

        return fallback;
    }

    public final MasterSlide getLayer() {
        // getPrimary and getFallbackPage cache their hit, but this lookup runs again on every
        // call.
        return (MasterSlide) getChildInstance(4080, (short) 2);
    }

    public final Separator getSeparator() {
        if (separator != null) {
            return separator;
        }

        separator = (Separator) getChild(1035);

        if (separator == null && isWritable()) {
            separator = new Separator();
            separator.setModified(true);
            addChild(separator);
        }

        return separator;
    }

    public final Layer getTimeline() {
        return (Layer) getChild(1026);
    }

    public final Runner getRunner() {
        return (Runner) getChild(1030);
    }

    public final CommandSet getCommandSet() {
        return (CommandSet) getChild(6000);
    }

    public final AnimationRoot getAnimationRoot() {
        return (AnimationRoot) getChild(1064);
    }

    public final List<Paragraph2> findParagraphs(long pageId) {
        MasterSlide page;

        // Tries the pages in the order primary (instance 1), fallback (instance 0), layer
        // (instance 2) and returns the first non-null list. A page whose getParagraphs returns an
        // empty list still ends the search. If every page is absent or yields null, the result is
        // null.
        for (int i = 0; i < 3; i++) {
            page = null;

            switch (i)
            {
                case 0:
                    page = getPrimary();
                    break;

                case 1:
                    page = getFallbackPage();
                    break;

                case 2:
                    page = getLayer();
                    break;
            }

            if (page != null) {
                List<Paragraph2> paragraphs = page.getEntries().getParagraphs(pageId);

                if (paragraphs != null) {
                    return paragraphs;
                }
            }
        }

        return null;
    }

    final long nextId() {
        // Pre-increments a counter that starts at 255, so the first id is 256 and the next is 257.
        return ++idCounter;
    }

    private long idCounter = 255;

    final void initDefaults() {
        PageSetup ps = new PageSetup();
        getChildren().addItem(ps);
        // Slide size 1440 * 4 by 1440 * 3 is 5760 by 4320; the notes size swaps this to 4320 by
        // 5760.
        ps.setSlideSize(new FrameSize(1440 * 4, 1440 * 3));
        ps.setNotesSize(new FrameSize(1440 * 3, 1440 * 4));
        ps.setZoom(new FrameSize(5, 10));
        ps.setNotesMasterId(0L);
        ps.setHandoutMasterId(0L);
        ps.setFirstSlideNumber(1);
        ps.setSlideSizeType(0);
        ps.setSaveWithFonts(false);
        ps.setOmitTitlePlace(false);
        ps.setRightToLeft(false);
        ps.setShowComments(true);

        Node2 v = new Node2();
        // Needs getProtection to return a record, which requires either an existing protection
        // child or isWritable true; otherwise this line throws NullPointerException.
        getProtection().getChildren().addItem(v);

        Leaf item = new Leaf();
        v.getChildren().addItem(item);
        item.setValue(1);

        Root root = new Root();
        getChildren().addItem(root);
    }

    final SlideEntry appendFrameAtEnd(Slide slide, long frameId) {
        if (slide == null) {
            throw new ArgumentNullException("slide");
        }

        // Slides appended here go to the fallback list (instance 0); appendSlideFrame puts them in
        // the primary list instead.
        MasterSlide masterSlide = getFallbackPage();

        if (masterSlide == null) {
            masterSlide = new MasterSlide();
            addChild(masterSlide);
            // Storing the new page in the cache lets later getFallbackPage calls return it without
            // a search.
            this.fallback = masterSlide;
        }

        SlideEntry result = new SlideEntry(null);
        // The entry joins its list before its fields are set, and the slide then takes the persist
        // id the entry reports, which links the two.
        masterSlide.getEntries().addEntry(result);
        result.setTargetOffset(slide.getOffset());
        result.setSlideFlag(true);
        // Only this method sets the entry flags, to 0; appendFrame and appendSlideFrame leave them
        // as constructed.
        result.setFlags(0);
        result.setId(frameId);
        slide.setPersistId(result.getPersistId());

        if (isWritable()) {
            slide.setModified(true);
        }

        return result;
    }

    final SlideEntry appendFrame(Master master, long frameId) {
        if (master == null) {
            throw new ArgumentNullException("master");
        }

        MasterSlide masterSlide = getPrimary();

        if (masterSlide == null) {
            masterSlide = new MasterSlide();
            // Instance 1 is set before addChild, matching the instance getPrimary searches for.
            masterSlide.getRecordHeader().setInstance((short) 1);
            addChild(masterSlide);
            this.primary = masterSlide;
        }

        SlideEntry result = new SlideEntry(null);
        masterSlide.getEntries().addEntry(result);
        result.setTargetOffset(master.getOffset());
        result.setSlideFlag(false);
        result.setId(frameId);
        master.setPersistId(result.getPersistId());

        if (isWritable()) {
            master.setModified(true);
        }

        return result;
    }

    /**
     * Same steps as appendFrame, but for a Slide, which is entered with the slide flag true.
     */
    final SlideEntry appendSlideFrame(Slide slide, long frameId) {
        if (slide == null) {
            throw new ArgumentNullException("slide");
        }

        MasterSlide masterSlide = getPrimary();

        if (masterSlide == null) {
            masterSlide = new MasterSlide();
            masterSlide.getRecordHeader().setInstance((short) 1);
            addChild(masterSlide);
            this.primary = masterSlide;
        }

        SlideEntry result = new SlideEntry(null);
        masterSlide.getEntries().addEntry(result);
        result.setTargetOffset(slide.getOffset());
        result.setSlideFlag(true);
        result.setId(frameId);
        slide.setPersistId(result.getPersistId());

        if (isWritable()) {
            slide.setModified(true);
        }

        return result;
    }

    /**
     * Adds a shape to the layer list (instance 2). Unlike the append methods, it draws the entry
     * id from nextId and writes nothing back to the shape.
     */
    final SlideEntry createNode(Shape shape) {
        MasterSlide masterSlide = getLayer();

        if (masterSlide == null) {
            masterSlide = new MasterSlide();
            masterSlide.getRecordHeader().setInstance((short) 2);
            addChild(masterSlide);
        }

        SlideEntry result = new SlideEntry(null);
        masterSlide.getEntries().addEntry(result);
        result.setTargetOffset(shape.getOffset());
        result.setId(nextId());

        return result;
    }
}
