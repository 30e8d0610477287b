package com.aspose.slides;

import com.aspose.slides.ms.System.EnumNames;

/**
 * The kind of presentation package a main part's content type names: presentation, slide show or
 * template, each plain or macro-enabled (int constants, registered by name). The values are in the
 * order of the content types and extensions that PresentationFormats pairs with them.
 */
final class PresentationFormatType {
    public static final int Presentation = 0;
    public static final int MacroEnabledPresentation = 1;
    public static final int SlideShow = 2;
    public static final int MacroEnabledSlideShow = 3;
    public static final int Template = 4;
    public static final int MacroEnabledTemplate = 5;

    static {
        EnumNames.register(new Names());
    }

    private PresentationFormatType() {
    }

    private static final class Names extends EnumNames.ConstantTable {
        Names() {
            super(PresentationFormatType.class, Integer.class);
            addConstant("Presentation", Presentation);
            addConstant("MacroEnabledPresentation", MacroEnabledPresentation);
            addConstant("SlideShow", SlideShow);
            addConstant("MacroEnabledSlideShow", MacroEnabledSlideShow);
            addConstant("Template", Template);
            addConstant("MacroEnabledTemplate", MacroEnabledTemplate);
        }
    }
}
