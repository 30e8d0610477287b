package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The view a presentation was last shown in. The values 1 to 8 follow the order of the lastView
 * attribute values of the view properties (sldView, sldMasterView, notesView, handoutView,
 * notesMasterView, outlineView, sldSorterView, sldThumbnailView); 0 stands for a value not among
 * them.
 */
public final class ViewType {
    public static final int NotDefined = 0;
    public static final int SlideView = 1;
    public static final int SlideMasterView = 2;
    public static final int NotesView = 3;
    public static final int HandoutView = 4;
    public static final int NotesMasterView = 5;
    public static final int OutlineView = 6;
    public static final int SlideSorterView = 7;
    public static final int SlideThumbnailView = 8;

    static {
        EnumNames.register(new Names());
    }

    private ViewType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(ViewType.class, Integer.class);
            addConstant("NotDefined", NotDefined);
            addConstant("SlideView", SlideView);
            addConstant("SlideMasterView", SlideMasterView);
            addConstant("NotesView", NotesView);
            addConstant("HandoutView", HandoutView);
            addConstant("NotesMasterView", NotesMasterView);
            addConstant("OutlineView", OutlineView);
            addConstant("SlideSorterView", SlideSorterView);
            addConstant("SlideThumbnailView", SlideThumbnailView);
        }
    }
}
