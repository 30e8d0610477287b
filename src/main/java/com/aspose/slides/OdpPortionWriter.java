package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.odf.HyperlinkElement2;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfTextElementParser;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TextProperties;

/// Convert a portion into ODP text elements and text properties.
class OdpPortionWriter
{
    /// Resolve the latin font for a Portion, applying precedence rules.
    /// Priority: portion.PortionFormat > parent Paragraph.DefaultPortionFormat
    ///           > parent TextFrame.DefaultParagraphFormat.DefaultPortionFormat
    ///           > alt.
    /// The font found this way is used unless effective data is given and the
    /// font name is listed in FontNames.themeFontNames; then
    /// IPortionFormatEffectiveData.LatinFont is used, and DefaultFonts.defaultFont
    /// is the last fallback.
    public static IFontData resolveLatinFont(Portion portion, PortionFormat alt, IPortionFormatEffectiveData data, TextFrame paf)
    {
        IFontData font;
        if (portion.getPortionFormat().getLatinFont() != null) {
            font = portion.getPortionFormat().getLatinFont();
        } else if (portion.getParentParagraph() != null && portion.getParentParagraph().getParagraphFormat().getDefaultPortionFormat().getLatinFont() != null) {
            font = portion.getParentParagraph().getParagraphFormat().getDefaultPortionFormat().getLatinFont();
        } else {
            IParagraphFormat defaultFormat = ((TextFrameFormat)paf.getTextFrameFormat()).getTextStyleData().getDefaultParagraphFormat();
            if (defaultFormat.getDefaultPortionFormat().getLatinFont() != null) {
                font = defaultFormat.getDefaultPortionFormat().getLatinFont();
            } else if (alt != null && alt.getLatinFont() != null) {
                font = alt.getLatinFont();
            } else {
                font = null;
            }
        }
        boolean customFontIsReal = font != null
                && (data == null
                    || com.aspose.slides.ms.System.ArrayUtil.indexOf(FontNames.themeFontNames, font.getFontName()) < 0);
        if (customFontIsReal) {
            return font;
        }
        if (data != null && data.getLatinFont() != null) {
            return data.getLatinFont();
        }
        return DefaultFonts.defaultFont;
    }

    /// Fill color of the portion format, else of the parent paragraph's default
    /// portion format; an empty color when neither defines a fill.
    private static ArgbColor resolveFillColor(Portion portion)
    {
        if (portion.getPortionFormat().getFillFormat().getFillType() != FillType.NotDefined) {
            return ((ColorFormat)portion.getPortionFormat().getFillFormat().getSolidFillColor()).getColorValue();
        }
        if (portion.getParentParagraph() != null
                && portion.getParentParagraph().getParagraphFormat().getDefaultPortionFormat().getFillFormat().getFillType() != FillType.NotDefined) {
            return ((ColorFormat)portion.getParentParagraph().getParagraphFormat().getDefaultPortionFormat().getFillFormat().getSolidFillColor()).getColorValue();
        }
        return ArgbColor.EMPTY.copy();
    }

    /// Write the portion's text into pElementData and return the text
    /// properties of a new "T" style that the written elements refer to.
    public static TextProperties buildTextProperties(Portion portion, TextFrame paf, OdfTextElementParser pElementData, OdpExportContext context)
    {
        if (portion == null)
            throw new ArgumentNullException("portion");
        if (pElementData == null)
            throw new ArgumentNullException("pElementData");

        StyleElement span = context.createStyle("T", 1);
        writeTextSegments(portion, pElementData, span, context);

        Object element = span.getAddStylePropertiesDelegate().invoke("text-properties").getValueAsParsableElement();
        TextProperties props = (TextProperties)element;

        PortionFormatEffectiveDataImpl data = portion.getPortionFormatImpl().getEffectiveData();

        props.setFontSize(OdpHelpers.toFontSize(data.getFontHeight()));

        ArgbColor argbColor = resolveFillColor(portion).copy();
        String colorHex;
        if (ArgbColor.areEqual(argbColor, ArgbColor.EMPTY)) {
            colorHex = OdpHelpers.toHexColor(((AccessibleFillFormatEffectiveData)data.getFillFormat()).getSolidColorValue().copy());
        } else {
            colorHex = OdpHelpers.toHexColor(argbColor.copy());
        }
        props.setColor(colorHex);

        if (ArgbColor.areNotEqual(data.getHighlightColorValue(), ArgbColor.EMPTY)) {
            props.setBackgroundColor(OdpHelpers.toHexColor(data.getHighlightColorValue().copy()));
        }
        if (data.getEffectFormat().getOuterShadowEffect() != null) {
            props.setTextShadow("1pt 1pt");
            if (ArgbColor.areNotEqual(((OuterShadowEffectiveData)data.getEffectFormat().getOuterShadowEffect()).shadowColorValue(), ArgbColor.EMPTY)) {
                props.setTextShadow(com.aspose.slides.ms.System.StringUtil.concat(props.getTextShadow(),
                        com.aspose.slides.ms.System.StringUtil.concat(" 0pc ",
                                OdpHelpers.toHexColor(((OuterShadowEffectiveData)data.getEffectFormat().getOuterShadowEffect()).shadowColorValue().copy()))));
            }
        }

        IFontData latinFont = resolveLatinFont(portion, null, data, paf);
        props.setFontFamily(com.aspose.slides.ms.System.StringUtil.concat("'", latinFont.getFontName(), "'"));

        if (data.getEastAsianFont() != null) {
            props.setFontFamilyAsian(com.aspose.slides.ms.System.StringUtil.concat("'",
                    data.getEastAsianFont().getFontName(portion.getParentParagraph().getParentTextFrame().getSlide().createThemeEffective()), "'"));
        }
        if (data.getComplexScriptFont() != null) {
            props.setFontFamilyComplex(com.aspose.slides.ms.System.StringUtil.concat("'",
                    data.getComplexScriptFont().getFontName(), "'"));
        }
        if (data.getFontBold()) {
            props.setFontWeight(2);
        }
        if (data.getFontItalic()) {
            props.setFontStyle(2);
        }
        if (!com.aspose.slides.ms.System.FloatChecks.isNaN(data.getSpacing())) {
            if (data.getSpacing() == 0f) {
                props.setLetterSpacing("normal");
            } else {
                props.setLetterSpacing(OdpHelpers.toLength(data.getSpacing()));
            }
        }
        if (data.getFontUnderline() != TextUnderlineType.None && data.getFontUnderline() != TextUnderlineType.NotDefined) {
            props.setTextUnderlineStyle(2);
        }
        if (data.getStrikethroughType() != TextStrikethroughType.None && data.getStrikethroughType() != TextStrikethroughType.NotDefined) {
            props.setTextLineThroughStyle(2);
            props.setTextLineThroughColor("auto");
        }
        if (!com.aspose.slides.ms.System.FloatChecks.isNaN(data.getEscapement())) {
            props.setTextPosition(data.getEscapement() == 0 ? "0% 100%" : com.aspose.slides.ms.System.StringUtil.format("{0}% 66.6667%", data.getEscapement()));
        }
        if (data.getKerningMinimalSize() > 0 && data.getFontHeight() >= data.getKerningMinimalSize()) {
            props.setLetterKerning((byte)1);
        }
        props.setHyphenation((byte)0);
        props.setTextMode(1);

        return props;
    }

    private static void writeTextSegments(Portion portion, OdfTextElementParser pElementData, StyleElement span, OdpExportContext context)
    {
        String text = portion.getRawText();
        if ("\u000b".equals(text)) {
            // A lone vertical tab becomes a single line break.
            pElementData.getFactory().invoke(OdpSpanReader.LINE_BREAK);
        } else if (com.aspose.slides.ms.System.StringUtil.contains(text, "\u000b")) {
            String[] verticalTabSegments = com.aspose.slides.ms.System.StringUtil.split(text, '\u000b');
            for (int v = 0; v < verticalTabSegments.length; v++) {
                writeSegment(verticalTabSegments[v], portion.getPortionFormatImpl(), pElementData, span, context);
                if (v < verticalTabSegments.length - 1) {
                    SpanElement li = (SpanElement)pElementData.getFactory().invoke(com.aspose.slides.ms.System.StringUtil.concat("text:", "span")).getValueAsParsableElement();
                    li.setStyleName(span.getStyleName());
                    li.getFactory().invoke(OdpSpanReader.LINE_BREAK);
                }
            }
        } else if (com.aspose.slides.ms.System.StringUtil.contains(text, "\t")) {
            String[] tabSegments = com.aspose.slides.ms.System.StringUtil.split(text, '\t');
            for (int t = 0; t < tabSegments.length; t++) {
                String segment = tabSegments[t];
                if (segment.length() > 0) {
                    writeSegment(segment, portion.getPortionFormatImpl(), pElementData, span, context);
                }
                if (t < tabSegments.length - 1) {
                    SpanElement tab = (SpanElement)pElementData.getFactory().invoke(com.aspose.slides.ms.System.StringUtil.concat("text:", "span")).getValueAsParsableElement();
                    tab.setStyleName(span.getStyleName());
                    tab.getFactory().invoke(OdpSpanReader.TAB);
                }
            }
        } else if (!com.aspose.slides.ms.System.StringUtil.contains(text, "\n") || com.aspose.slides.ms.System.StringUtil.endsWith(text, "\n")) {
            writeSegment(text, portion.getPortionFormatImpl(), pElementData, span, context);
        } else {
            String[] nlSegments = com.aspose.slides.ms.System.StringUtil.split(text, '\n');
            for (int n = 0; n < nlSegments.length; n++) {
                writeSegment(nlSegments[n], portion.getPortionFormatImpl(), pElementData, span, context);
                if (n < nlSegments.length - 1) {
                    pElementData.getFactory().invoke(OdpSpanReader.LINE_BREAK);
                }
            }
        }
    }

    private static void writeSegment(String segmentText, PortionFormat portionFormat, OdfTextElementParser pElementData, StyleElement span, OdpExportContext context)
    {
        Hyperlink hyperlinkClick = (Hyperlink)portionFormat.getHyperlinkClick();
        NamedValue.CreateNamedValueDelegate parentElement;
        if (hyperlinkClick == null) {
            SpanElement el = (SpanElement)pElementData.getFactory().invoke(com.aspose.slides.ms.System.StringUtil.concat("text:", "span")).getValueAsParsableElement();
            el.setStyleName(span.getStyleName());
            parentElement = el.getFactory();
        } else {
            HyperlinkElement2 spanEl = (HyperlinkElement2)pElementData.getFactory().invoke(com.aspose.slides.ms.System.StringUtil.concat("text:", "a")).getValueAsParsableElement();
            spanEl.setLinkType(1);
            spanEl.setHref(hyperlinkClick.getTargetSlide() != null
                    ? (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(hyperlinkClick.getInternalHref())
                            ? hyperlinkClick.getInternalHref()
                            : com.aspose.slides.ms.System.StringUtil.concat("#Slide ", com.aspose.slides.ms.System.IntegerUtil.toString(hyperlinkClick.getTargetSlide().getSlideNumber())))
                    : hyperlinkClick.getExternalUrl());
            spanEl.setStyleName(span.getStyleName());
            parentElement = spanEl.getElementFactory();
        }
        parentElement.invoke("_TEXT").setValue(OdpHelpers.prepareText(segmentText));
    }
}
