/*
 * Converts a portion's character formatting to and from the run-properties element model.
 * writeRunProperties fills one TextCharacterProperties, made by the given creator, from a
 * PortionFormat; readRunProperties copies a parsed element back into a format. Both pass line,
 * fill, effects, highlight, fonts and hyperlinks to their own serializers, and handle the
 * underline line and fill choices and the scalar attributes inline. Underline, strike and cap
 * codes are shifted between the two numbering schemes by toElementCode and fromElementCode. The
 * smart-tag id travels through the bullet index of the format's BulletFormatWrapper, where all 32
 * low bits set mean unset.
 */
package com.aspose.slides;

class PortionFormatSerialization {
    /**
     * Built with no parent portion; writeRunProperties returns before calling the creator for any
     * format equal to it, so such a format produces no element at all.
     */
    static final PortionFormat defaultFormat = new PortionFormat((Portion) null);
    /**
     * Shared monitor for the equality check, since defaultFormat is one static instance used by
     * every caller.
     */
    private static final Object lock = new Object();
    /**
     * Index order is relied on by readRunProperties: 0 and 1 are the underline-line choices and 2
     * and 3 the underline-fill choices, the same tag strings writeRunProperties creates.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable runTagNames = new com.aspose.slides.internal.util.FormatNameTable("uLnTx", "uLn", "uFillTx", "uFill");

    public static void writeRunProperties(IPortionFormat format, com.aspose.slides.internal.odf.TextCharacterProperties.Creator creator, PptxSerializationContext pptxContext) {
        synchronized (lock) {
            // A null format also returns here, so the cast below never sees null.
            if (format == null || format.equals(defaultFormat)) {
                return;
            }
        }

        // Only PortionFormat is supported; any other IPortionFormat implementation fails this
        // cast.
        PortionFormat portionFormat = (PortionFormat)format;
        // A copy is made only when caching is on, the immediate parent is a Portion whose own
        // parent exists, and the presentation, slide and presentation-component parents all
        // resolve; otherwise the original format is read directly.
        if (pptxContext.isCacheEnabled() && com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(portionFormat.getParent_Immediate(), Portion.class)) {
            if(portionFormat.getPresentation() != null && portionFormat.getParent_Immediate().getParent_Immediate() != null && portionFormat.getParent_ISlideComponent() != null && portionFormat.getParent_IPresentationComponent() != null) {
                // Serialize a detached copy that keeps the parent state of the original
                FormatParentState tracker = portionFormat.getParentState();

                portionFormat = new PortionFormat();
                // Copies from the untouched parameter, since portionFormat already refers to the
                // new empty copy.
                portionFormat.copyFrom(format);
                portionFormat.setParentState(tracker);
            }
        }

        // Created once per call and only after the early return; every write below targets this
        // one element.
        com.aspose.slides.internal.odf.TextCharacterProperties result = creator.create();

        LineFormatPPTXSerialization.writeLine(portionFormat.getLineFormat(), result.getLnCreator());
        FillFormatXml.writeFill(portionFormat.getFillFormat(), result.getFillPropertiesCreator(), pptxContext);
        EffectFormatPPTXSerialization.writeEffects(portionFormat.getEffectFormat(), result.getEffectPropertiesCreator(), pptxContext);

        ColorConverter.writeColorFormat(portionFormat.getHighlightColor(), result.getHighlightCreator());

        // -1 writes no underline-line element; 0 writes the bare uLnTx choice; 1 writes uLn filled
        // from the underline line format; any other value throws.
        byte hardLineType = portionFormat.isHardUnderlineLine();
        if (hardLineType != -1) {
            switch (hardLineType) {
                case 0:

                    result.getTextUnderlineLineCreator().create("uLnTx");
                    break;
                case 1:
                    com.aspose.slides.internal.odf.LineProperties ul = (com.aspose.slides.internal.odf.LineProperties)result.getTextUnderlineLineCreator().create("uLn").getValueAsParsableElement();
                    LineFormatPPTXSerialization.writeLineProperties(portionFormat.getUnderlineLineFormat(), ul);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }
        }
        // Same scheme for the underline fill: 0 gives uFillTx, 1 gives uFill written from the
        // underline fill format, and other values other than -1 throw.
        byte hardFillType = portionFormat.isHardUnderlineFill();
        if (hardFillType != -1) {
            switch (hardFillType) {
                case 0:
                    result.getTextUnderlineFillCreator().create("uFillTx");
                    break;
                case 1:
                    com.aspose.slides.internal.odf.FillProperties2 uf = (com.aspose.slides.internal.odf.FillProperties2)result.getTextUnderlineFillCreator().create("uFill").getValueAsParsableElement();
                    FillFormatXml.writeFillElement(portionFormat.getUnderlineFillFormat(), uf.getDelegate().toNamedValueFactory(), true, pptxContext);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }
        }

        result.setKumimoji(portionFormat.getKumimoji());
        result.setLang(portionFormat.getLanguageId());
        result.setAltLang(portionFormat.getAlternativeLanguageId());
        result.setSz(portionFormat.getFontHeight());
        result.setB(portionFormat.getFontBold());
        result.setI(portionFormat.getFontItalic());
        // For example, an underline format value of 2 is written as code 3, and -1 stays absent.
        result.setUnderline(toElementCode(portionFormat.getFontUnderline()));
        result.setStrike(toElementCode(portionFormat.getStrikethroughType()));
        result.setKern(portionFormat.getKerningMinimalSize());
        result.setCap(toElementCode(portionFormat.getTextCapType()));
        result.setSpc(portionFormat.getSpacing());
        result.setNormalizeH(portionFormat.getNormaliseHeight());
        result.setBaseline(portionFormat.getEscapement());
        result.setNoProof(portionFormat.getProofDisabled());
        result.setSmtClean(portionFormat.getSmartTagClean());
        // Masking to the low 32 bits makes the wrapper's initial 0xFFFFFFFF count as unset, so
        // smtId is written only after an index was assigned; 5 is written, while 0xFFFFFFFF or
        // 0x1FFFFFFFF are skipped.
        if ((portionFormat.getBulletFormatWrapper().getBulletIndex() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            result.setSmtId(portionFormat.getBulletFormatWrapper().getBulletIndex());
        }
        result.setBookmark(portionFormat.getBookmarkId());
        result.setErr(portionFormat.getErr());

        FontDataSerialization.writeFont(portionFormat.getLatinFont(), result.getLatinCreator());
        FontDataSerialization.writeFont(portionFormat.getEastAsianFont(), result.getEaCreator());
        FontDataSerialization.writeFont(portionFormat.getComplexScriptFont(), result.getCsCreator());
        FontDataSerialization.writeFont(portionFormat.getSymbolFont(), result.getSymCreator());

        // Hyperlinks take the format itself rather than the possibly copied state, together with
        // both click and mouse-over creators.
        HyperlinkSerialization.writeHyperlinks(portionFormat, result.getHlinkClickCreator(), result.getHlinkMouseOverCreator(), pptxContext);
    }

    /**
     * The code the run properties keep for an underline, strikethrough or capitalization: the
     * converters (UnderlineConverter, StrikeConverter, CapConverter) number the names from 1 in
     * schema order ("none" 1), the formats from 0 (None 0, see TextUnderlineType and
     * TextStrikethroughType); -1 (not defined, absent) stays -1.
     */
    private static byte toElementCode(byte formatValue) {
        // Worked values: 0 gives 1 and 2 gives 3; every negative input, not just -1, returns -1.
        return formatValue < 0 ? (byte) -1 : (byte) (formatValue + 1);
    }

    /** The format's value for a code of the run properties (see toElementCode); 0, a name the converter does not know, is not defined. */
    private static byte fromElementCode(byte code) {
        // Worked values: code 1 gives 0 and code 3 gives 2; negative codes also give -1.
        return code <= 0 ? (byte) -1 : (byte) (code - 1);
    }

    public static void readRunProperties(IPortionFormat format, com.aspose.slides.internal.odf.TextCharacterProperties textProps, MathReadContext mathContext) {
        // A missing element leaves the format entirely unchanged.
        if (textProps == null)
            return;

        // Line and effect formats are handed over as callbacks that fetch them from the format,
        // while the fill format is passed directly.
        LineFormatPPTXSerialization.readLine(new LineFormatPPTXSerialization.GetLineFormat() {
            @Override
            public ILineFormat invoke() {
                return format.getLineFormat();
            }
        }, textProps.getLn());

        FillFormatXml.readFill(format.getFillFormat(), textProps.getFillProperties(), mathContext);
        EffectFormatPPTXSerialization.readEffects(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return format.getEffectFormat();
            }
        }, textProps.getEffectProperties(), mathContext);

        ColorConverter.readColorFormat(format.getHighlightColor(), textProps.getHighlight());

        if (textProps.getTextUnderlineLine() != null) {
            // For example "uLn" resolves to index 1, its line properties are read into the
            // underline line format, and only then is the hard flag set to 1; any name outside
            // indexes 0 and 1 throws with that name in the message.
            switch (runTagNames.indexOf(textProps.getTextUnderlineLine().getName())) {
                case 0:
                    format.setHardUnderlineLine((byte)0);
                    break;
                case 1:
                    com.aspose.slides.internal.odf.LineProperties lp = (com.aspose.slides.internal.odf.LineProperties)textProps.getTextUnderlineLine().getValueAsParsableElement();
                    LineFormatPPTXSerialization.readLineProperties(format.getUnderlineLineFormat(), lp);
                    format.setHardUnderlineLine((byte)1);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", textProps.getTextUnderlineLine().getName(), "\""));
            }
        }
        if (textProps.getTextUnderlineFill() != null) {
            // Only indexes 2 and 3 are accepted here, so a line tag such as "uLn" in the fill slot
            // throws.
            switch (runTagNames.indexOf(textProps.getTextUnderlineFill().getName())) {
                case 2:
                    format.setHardUnderlineFill((byte)0);
                    break;
                case 3:
                    com.aspose.slides.internal.odf.FillProperties2 fillProperties = (com.aspose.slides.internal.odf.FillProperties2)textProps.getTextUnderlineFill().getValueAsParsableElement();
                    FillFormatXml.readFill(format.getUnderlineFillFormat(), fillProperties.getFill(), mathContext);
                    format.setHardUnderlineFill((byte)1);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", textProps.getTextUnderlineFill().getName(), "\""));
            }
        }
        // These attributes are copied without checks, so each setter receives whatever value the
        // element holds, overwriting the format's current value.
        format.setKumimoji(textProps.getKumimoji());
        format.setLanguageId(textProps.getLang());
        format.setAlternativeLanguageId(textProps.getAltLang());
        format.setFontHeight(textProps.getSz());
        format.setFontBold(textProps.getB());
        format.setFontItalic(textProps.getI());
        // Reverses the write shift: element code 1 becomes format value 0, and code 0 becomes -1.
        format.setFontUnderline(fromElementCode(textProps.getUnderline()));
        format.setStrikethroughType(fromElementCode(textProps.getStrike()));
        format.setKerningMinimalSize(textProps.getKern());
        format.setTextCapType(fromElementCode(textProps.getCap()));
        format.setSpacing(textProps.getSpc());
        format.setNormaliseHeight(textProps.getNormalizeH());
        format.setEscapement(textProps.getBaseline());
        format.setProofDisabled(textProps.getNoProof());
        format.setSmartTagClean(textProps.getSmtClean());
        format.setBookmarkId(textProps.getBookmark());
        ((PortionFormat)format).setErr(textProps.getErr());

        // An all-ones id leaves the wrapper untouched; otherwise setBulletIndex stores it and
        // notifies the owner only when the value actually changes.
        if ((textProps.getSmtId() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            ((PortionFormat)format).getBulletFormatWrapper().setBulletIndex(textProps.getSmtId());
        }

        // Each font present in the element is read into a new FontData that replaces the format's
        // font; absent fonts keep their current value.
        if (textProps.getLatin() != null) {
            FontData latinFont = new FontData();
            FontDataSerialization.readFont(latinFont, textProps.getLatin());
            format.setLatinFont(latinFont);
        }
        if (textProps.getEa() != null) {
            FontData eastAsianFont = new FontData();
            FontDataSerialization.readFont(eastAsianFont, textProps.getEa());
            format.setEastAsianFont(eastAsianFont);
        }
        if (textProps.getCs() != null) {
            FontData csFont = new FontData();
            FontDataSerialization.readFont(csFont, textProps.getCs());
            format.setComplexScriptFont(csFont);
        }
        if (textProps.getSym() != null) {
            FontData symFont = new FontData();
            FontDataSerialization.readFont(symFont, textProps.getSym());
            format.setSymbolFont(symFont);
        }

        HyperlinkSerialization.readHyperlinks(format, textProps.getHlinkClick(), textProps.getHlinkMouseOver(), mathContext);
    }
}
