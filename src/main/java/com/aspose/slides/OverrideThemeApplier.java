package com.aspose.slides;

import com.aspose.slides.internal.odf.BulletFont;
import com.aspose.slides.internal.odf.ColorSchemeElement;
import com.aspose.slides.internal.odf.FontCollection;
import com.aspose.slides.internal.odf.FontScheme2;
import com.aspose.slides.internal.odf.ThemeStyles;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.xml.XmlPartWriter;

/**
 * Reads and writes a theme override part (a:themeOverride) of a layout, a slide or a chart: the
 * colour, font and format schemes that replace those of the theme it is based on, each only where
 * the override has one. Reading fills the override theme of the theme manager, making each scheme
 * the part holds; writing writes each scheme the override theme has.
 */
class OverrideThemeApplier extends ChartPartBase
{
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    private PptxSerializationContext writeContext;

    public OverrideThemeApplier(RelatedPart part, MathReadContext context)
    {
        super(part, context);
    }

    public OverrideThemeApplier(RelatedPart part, PptxSerializationContext context)
    {
        super(part, context);
        this.writeContext = context;
    }

    /**
     * Reads the schemes of the part into the manager's override theme. A scheme the theme does not
     * have yet is made empty first, so the override is on once the part holds any scheme.
     */
    public final void apply(IOverrideThemeManager themeManager)
    {
        IOverrideTheme theme = themeManager.getOverrideTheme();
        MathReadContext context = (MathReadContext) getHolder();

        beginRead();

        while (getReader().read())
        {
            // 1 is an element node.
            if (getReader().getNodeType() != 1)
                continue;
            String name = getReader().getLocalName();
            if ("clrScheme".equals(name))
            {
                ColorSchemeElement element = new ColorSchemeElement(getReader());
                if (theme.getColorScheme() == null)
                    theme.initColorScheme();
                ColorSchemeCopier.loadScheme(theme.getColorScheme(), element);
            }
            else if ("fontScheme".equals(name))
            {
                FontScheme2 element = new FontScheme2(getReader());
                if (theme.getFontScheme() == null)
                    theme.initFontScheme();
                MasterThemeApplier.readFontScheme(theme.getFontScheme(), element);
            }
            else if ("fmtScheme".equals(name))
            {
                ThemeStyles element = new ThemeStyles(getReader());
                if (theme.getFormatScheme() == null)
                    theme.initFormatScheme();
                MasterThemeApplier.readFormatScheme(theme.getFormatScheme(), element, context);
            }
        }

        endRead();
    }

    /** Writes the part: an a:themeOverride with the schemes the theme has, in the schema's order. */
    public final void write(IOverrideTheme theme)
    {
        beginWrite();

        XmlPartWriter writer = getWriter();
        writer.writeStartElement("a", "themeOverride", ElementXml.DRAWING_NAMESPACE);
        writer.writeAttributeString("xmlns:r", RELATIONSHIPS_NAMESPACE);

        if (theme.getColorScheme() != null)
        {
            ColorSchemeElement element = new ColorSchemeElement();
            ColorSchemeCopier.saveScheme(theme.getColorScheme(), element);
            element.writeContent("a", writer, "clrScheme");
        }
        if (theme.getFontScheme() != null)
        {
            FontScheme2 element = new FontScheme2();
            writeFontScheme(theme.getFontScheme(), element);
            element.writeContent("a", writer, "fontScheme");
        }
        if (theme.getFormatScheme() != null)
        {
            ThemeStyles element = new ThemeStyles();
            writeFormatScheme(theme.getFormatScheme(), element, writeContext);
            element.writeContent("a", writer, "fmtScheme");
        }

        writer.writeEndElement();

        endWrite();
    }

    /** Sets the name and the major and minor fonts of the element from the font scheme. */
    static void writeFontScheme(IFontScheme fontScheme, FontScheme2 element)
    {
        element.setName(fontScheme.getName() == null ? "" : fontScheme.getName());
        writeFonts(fontScheme.getMajor(), element.getMajorFont());
        writeFonts(fontScheme.getMinor(), element.getMinorFont());
    }

    /** The Latin, East Asian and complex script typefaces; a font that is not set is written empty. */
    private static void writeFonts(IFonts fonts, FontCollection collection)
    {
        setTypeface(collection.getLatin(), fonts.getLatinFont());
        setTypeface(collection.getEa(), fonts.getEastAsianFont());
        setTypeface(collection.getCs(), fonts.getComplexScriptFont());
    }

    private static void setTypeface(BulletFont element, IFontData font)
    {
        element.setTypeface(font == null || font.getFontName() == null ? "" : font.getFontName());
    }

    /**
     * Adds the fill, line, effect and background fill styles of the scheme to the element's lists,
     * in their order. Every style is written, a fill that is not defined as no fill, so the styles
     * keep the places that style references count.
     */
    static void writeFormatScheme(IFormatScheme formatScheme, ThemeStyles element, PptxSerializationContext context)
    {
        FormatScheme scheme = (FormatScheme) formatScheme;

        for (int i = 0; i < scheme.getFillStyles().size(); i++)
        {
            FillFormatXml.writeFillElement(scheme.getFillStyles().get_Item(i),
                element.getFillStyles().getFillFactory().toNamedValueFactory(), true, context);
        }

        for (LineFormat line : scheme.getLineStyles())
            LineFormatPPTXSerialization.writeLineProperties(line, element.getLineStyles().getLnFactory().create());

        for (int i = 0; i < scheme.getEffectStyles().size(); i++)
        {
            EffectStylePPTXSerialization.writeEffectStyle(scheme.getEffectStyles().get_Item(i),
                element.getEffectStyles().getAddDelegate(), context);
        }

        for (int i = 0; i < scheme.getBackgroundFillStyles().size(); i++)
        {
            FillFormatXml.writeFillElement(scheme.getBackgroundFillStyles().get_Item(i),
                element.getBgFillStyles().getAddFillDelegate().toNamedValueFactory(), true, context);
        }
    }
}
