package com.aspose.slides;

import com.aspose.slides.internal.odf.BaseStylesElementData;
import com.aspose.slides.internal.odf.BulletFont;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.ColorSchemeAndMappingElement;
import com.aspose.slides.internal.odf.EffectStyleItemParser;
import com.aspose.slides.internal.odf.FontCollection;
import com.aspose.slides.internal.odf.FontScheme2;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.ThemeStyles;
import com.aspose.slides.internal.packaging.OoxmlPackage;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.RelatedPartHolder;
import com.aspose.slides.internal.packaging.ThemePart;
import com.aspose.slides.ms.core.resources.ResourcesLoader;

/**
 * Reads the theme part of a master (a:theme) into the override theme of the master's theme
 * manager and turns the override on: the theme's name, its colour, font and format schemes
 * (a:themeElements) and its extra colour schemes (a:extraClrSchemeLst). The object defaults and
 * the custom colours are not read. The scheme readers here serve the theme overrides too (see
 * OverrideThemeApplier).
 */
class MasterThemeApplier extends ChartPartBase
{
    public MasterThemeApplier(RelatedPart themePart, RelatedPartHolder context)
    {
        super(themePart, context);
    }

    /**
     * Reads the part's a:theme element; the override is turned on once it is read. A fill that
     * refers to a picture is resolved through the reading context.
     */
    public final void apply(IMasterThemeManager themeManager)
    {
        if (read((MasterTheme) themeManager.getOverrideTheme()))
            themeManager.setOverrideThemeEnabled(true);
    }

    /**
     * A new presentation's theme: the plain default theme part shipped with the engine
     * (resources/Theme/theme1.xml), read as a file's theme part is read. The tree holds no default
     * theme: its values are plain choices (black and white, colours that tell apart, the DejaVu Sans
     * that the engine draws text without a font in, lines of growing width).
     */
    static void readDefaultTheme(Presentation presentation)
    {
        RelatedPart part = new OoxmlPackage().createPart("/ppt/theme/theme1.xml", null, new ThemePart());
        part.setBinaryData(ResourcesLoader.loadResource("Theme", "theme1.xml"));
        new MasterThemeApplier(part, new MathReadContext(presentation, InterruptionToken.getNone()))
            .read((MasterTheme) presentation.getMasterTheme());
    }

    /** Reads the part's a:theme element into the theme; true once the element is read. */
    private boolean read(MasterTheme theme)
    {
        MathReadContext context = (MathReadContext) getHolder();
        boolean read = false;

        beginRead();

        while (getReader().read())
        {
            // 1 is an element node.
            if (getReader().getNodeType() != 1)
                continue;
            String name = getReader().getLocalName();
            if ("theme".equals(name))
            {
                String themeName = getReader().getAttribute("name");
                theme.setName(themeName == null ? "" : themeName);
                ((ExtraColorSchemeCollection) theme.getExtraColorSchemes()).clear();
                read = true;
            }
            else if ("themeElements".equals(name))
            {
                BaseStylesElementData elements = new BaseStylesElementData(getReader());
                ColorSchemeCopier.loadScheme(theme.getColorScheme(), elements.getClrScheme());
                readFontScheme(theme.getFontScheme(), elements.getFontScheme());
                readFormatScheme(theme.getFormatScheme(), elements.getFmtScheme(), context);
            }
            else if ("extraClrScheme".equals(name))
            {
                ColorSchemeAndMappingElement element = new ColorSchemeAndMappingElement(getReader());
                ExtraColorScheme scheme = ((ExtraColorSchemeCollection) theme.getExtraColorSchemes()).add();
                ColorSchemeCopier.loadScheme(scheme.getColorScheme(), element.getColorScheme());
                if (element.getClrMap() != null)
                    ThemeSerializer.readMapping(scheme.getFontScheme(), element.getClrMap());
            }
        }

        endRead();

        return read;
    }

    /** Reads the name and the major and minor fonts of a font scheme. A null element reads nothing. */
    static void readFontScheme(IFontScheme fontScheme, FontScheme2 element)
    {
        if (element == null)
            return;
        fontScheme.setName(element.getName());
        readFonts(fontScheme.getMajor(), element.getMajorFont());
        readFonts(fontScheme.getMinor(), element.getMinorFont());
    }

    /** The Latin, East Asian and complex script fonts; an empty typeface leaves the font as it is. */
    private static void readFonts(IFonts fonts, FontCollection collection)
    {
        if (collection == null)
            return;
        IFontData latin = toFontData(collection.getLatin());
        if (latin != null)
            fonts.setLatinFont(latin);
        IFontData eastAsian = toFontData(collection.getEa());
        if (eastAsian != null)
            fonts.setEastAsianFont(eastAsian);
        IFontData complexScript = toFontData(collection.getCs());
        if (complexScript != null)
            fonts.setComplexScriptFont(complexScript);
    }

    private static IFontData toFontData(BulletFont font)
    {
        if (font == null || font.getTypeface() == null || font.getTypeface().length() == 0)
            return null;
        return new FontData(font.getTypeface());
    }

    /**
     * Replaces the fill, line, effect and background fill styles of the scheme with those of the
     * element, in their order. A null element reads nothing.
     */
    static void readFormatScheme(IFormatScheme formatScheme, ThemeStyles element, MathReadContext context)
    {
        if (element == null)
            return;
        FormatScheme scheme = (FormatScheme) formatScheme;

        scheme.getFillStyles().clear();
        if (element.getFillStyles() != null)
        {
            for (ColorChoice fill : element.getFillStyles().getFills())
                FillFormatXml.readFill(scheme.getFillStyles().add(), fill, context);
        }

        scheme.getLineStyles().clear();
        if (element.getLineStyles() != null)
        {
            for (LineProperties line : element.getLineStyles().getLines())
                LineFormatPPTXSerialization.readLineProperties(scheme.addLineStyle(), line);
        }

        scheme.getEffectStyles().clear();
        if (element.getEffectStyles() != null)
        {
            for (EffectStyleItemParser effectStyle : element.getEffectStyles().getEffectStyles())
                EffectStylePPTXSerialization.readEffectStyle(scheme.getEffectStyles().add(), effectStyle, context);
        }

        scheme.getBackgroundFillStyles().clear();
        if (element.getBgFillStyles() != null)
        {
            for (ColorChoice fill : element.getBgFillStyles().getFillStyles())
                FillFormatXml.readFill(scheme.getBackgroundFillStyles().add(), fill, context);
        }
    }
}
