package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class TextFrameLineLayout extends bd implements ui {
    private static boolean fontSubstituted;

    static final char[] char__2 = {'\n'};
    static final String[] else__2 = {"+mn-lt", "+mn-ea", "+mn-cs", "+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea",
            "+mj-cs"};
    private static final char[] numberingChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '!', ',', ';', '$',
            '%', '^', '-', '\u2013', '+', '?', '\\', '@', '#', '%', '(', ')', '/', '|', ':', '.'};
    private static final float[] dashDotWeights = {1.0F, 1.0F};
    private static final float[] dashWeights = {0.5F, 0.5F};
    private static final float[] doubleLineWeights = {3.0F, 2.0F};
    private static final float[] thinThickWeights = {1.5F, 1.0F};
    private static final float[] thickThinWeights = {8.0F, 4.0F};
    private static final float[] triplePatternWeights = {4.0F, 2.0F};
    private static final float[] dashDotDotWeights = {1.0F, 2.0F, 3.0F, 2.0F};
    private static final float[] dashDotDotPatternWeights = {0.5F, 1.0F, 1.5F, 1.0F};
    private static final float[] wavyWeights = {1.0F, 2.0F, 1.0F, 2.0F, 3.0F, 2.0F};
    private static final float[] wavyDoubleWeights = {0.5F, 1.0F, 0.5F, 1.0F, 1.5F, 1.0F};
    private static final float[] stepOffsetsA = {0.0F, 0.333333F, 0.666667F, 1.0F};
    private static final float[] stepOffsetsB = {0.0F, 0.1F, 0.9F, 1.0F};
    private static final float[] stepOffsetsC = {0.0F, 0.333333F, 0.666667F, 1.0F};

    private static final com.aspose.slides.internal.langsupport.StringSwitch fontNameMap = new com.aspose.slides.internal.langsupport.StringSwitch(
            "+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs");

    private boolean needsRelayout;
    private float maxLineHeight;
    long byte__3;
    // Aligned width for centered/justified text
    private float alignmentWidth;
    private float contentWidth;
    private float maxLineGap;

    // Line storage
    private xf[] lines;
    private boolean centerText;
    private int visibleLineCount;

    // Autofit state
    private float autofitFontScale = 1.0F;
    private com.aspose.slides.internal.di.class_ origin = new com.aspose.slides.internal.di.class_();

    // Cached RTL detection
    private com.aspose.slides.ms.System.NullableValue<Boolean> rtlCache = new com.aspose.slides.ms.System.NullableValue<>();

    // Run cache for text measurement
    private final Dictionary<com.aspose.slides.internal.nd.finally_, qc> runCache = new Dictionary<>();

    // Layout engine
    private final ap6 layoutEngine;
    private final boolean isSmartArtChild;
    private float autofitSpacing;
    private float frameHeight;
    private final float frameWidth;

    // Multi-column state
    private final int columnCount;
    private final int[] columnStartIndices;
    private final float columnSpacing;
    public final float if__3;

    // Frame properties
    private final boolean wrapText;
    private final byte textOverflowMode;
    public final boolean new__2;
    private IFontSchemeEffectiveData fontScheme;

    // Shape and presentation context
    private final ShapeFrame shapeFrame;
    public final BaseSlide int__3;
    public final LoadOptions for__3;
    public float try__3;

    // Slide number for placeholders
    int case__2;

    // Paragraph container for layout
    private final aeq[] paragraphs;
    private final byte verticalAnchor;

    TextFrameLineLayout(TextFrame textFrame, com.aspose.slides.internal.di.class_ frameSize, IBaseSlide slide, ak7 baseShape,
            ap6 layoutEngine) {
        super(textFrame);
        asq effectiveFormat = this.do__4.this__2().while__2();
        this.layoutEngine = layoutEngine;

        // Check if we're in a SmartArt context
        SmartArtShape[] parentSmartArtShape = {null};
        isSmartArtChild = ae5.do__6(SmartArtShape.class, textFrame, parentSmartArtShape);

        // Initialize dimensions and spacing
        autofitFontScale = effectiveFormat.getAutofitType() == 1 ? effectiveFormat.case__3() : 1.0F;
        autofitSpacing = effectiveFormat.getAutofitType() == 1 ? effectiveFormat.char__3() : 0.0F;
        frameHeight = frameSize.if__3;
        frameWidth = frameSize.do__4;

        // Multi-column setup
        columnCount = effectiveFormat.getColumnCount();
        columnStartIndices = new int[columnCount];
        columnStartIndices[0] = 0;
        columnSpacing = effectiveFormat.getColumnSpacing();
        if__3 = (frameSize.do__4 - columnSpacing * (columnCount - 1)) / columnCount;

        // Wrapping configuration
        wrapText = effectiveFormat.getWrapText() || columnCount > 1;
        textOverflowMode = effectiveFormat.else__2();
        new__2 = effectiveFormat.byte__3().if__5();

        // Font scheme
        IThemeEffectiveData themeEffective = slide.createThemeEffective();
        if (themeEffective != null) {
            fontScheme = themeEffective.getFontScheme();
        }

        // Shape frame setup
        shapeFrame = new ShapeFrame(0.0F, 0.0F, frameSize.do__4, frameSize.if__3, (byte) 0, (byte) 0, 0.0F);
        int__3 = (BaseSlide) slide;
        for__3 = ((Presentation) slide.getPresentation()).int__5();

        // Extract shape rotation
        AutoShape autoShape = com.aspose.slides.internal.langsupport.CastHelper.asType(this.do__4.for__3(), AutoShape.class);
        if (autoShape != null) {
            try__3 = autoShape.getRotation();
        }

        // Slide number for placeholders
        if (baseShape != null) {
            Slide ownerSlide = com.aspose.slides.internal.langsupport.CastHelper.asType(baseShape.do__5(), Slide.class);
            if (ownerSlide != null) {
                case__2 = ownerSlide.float__2();
            } else {
                NotesSlide notesSlide = com.aspose.slides.internal.langsupport.CastHelper.asType(baseShape.do__5(), NotesSlide.class);
                if (notesSlide != null) {
                    case__2 = notesSlide.getParentSlide().getSlideNumber();
                } else if (baseShape.do__5() != null) {
                    case__2 = -1;
                }
            }
        }

        List paragraphList = new List<>();
        for (int i = 0; i < this.do__4.getParagraphs().getCount(); i++) {
            paragraphList.addRange(aeq.do__4((Paragraph) this.do__4.getParagraphs().get_Item(i), case__2));
        }
        paragraphs = (aeq[]) paragraphList.toArray(new aeq[0]);
        aeq.do__5(com.aspose.slides.ms.System.ArrayOps.wrapArray(paragraphs), isSmartArtChild);

        // Vertical anchor
        verticalAnchor = effectiveFormat.getAnchoringType();

        // Layout processing
        do__55();
        do__56(frameSize.if__3, autofitSpacing);
    }

    static boolean break__2() {
        return fontSubstituted;
    }

    private oq createDefaultFill() {
        ow fallbackColor = new ow(0.0F, 0.6F, 0.6F);
        BaseSlide slide = this.int__3;
        ow color = slide != null ? slide.do__9(10).byte__3() : fallbackColor;
        return new oq(color.do__5().ch());
    }

    private boolean hasRightToLeftParagraph() {
        if (com.aspose.slides.ms.System.NullableValue.nullableEquals(rtlCache, null)) {
            rtlCache = new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(false));
            for (aeq paragraph : paragraphs) {
                if (aeq.do__9(paragraph) && com.aspose.slides.internal.ml.case_.char__2(paragraph.try__3()) == 2
                        && !paragraph.do__4.getRightToLeft()) {
                    rtlCache = new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(true));
                    break;
                }
            }
        }
        return rtlCache.do__5().booleanValue();
    }

    static float do__4(float value, float offset, float lineHeight, int percentBase) {
        if (value >= 0.0F) {
            return lineHeight * com.aspose.slides.internal.ml.boolean_.do__5(value / 100.0F - offset, 0.0F,
                    Float.POSITIVE_INFINITY);
        }
        return -value;
    }

    private float computeMaxBulletSize(IGenericList<xf> lineList, TextParam textParam) {
        int size = lineList.size();
        float result = 0.0F;
        qe maxFont;
        float maxSize;
        if (size > 0) {
            xf line = lineList.get_Item(0);
            Iterator iterator = line.case__2.iterator();
            maxFont = null;
            maxSize = 0.0F;
            try {
                while (iterator.hasNext()) {
                    ag9 run = (ag9) iterator.next();
                    TextParam runParam = createTextParam(line.if__3.else__2(), run);
                    if (runParam.if__3() != 0) {
                        short escapement = runParam.if__3();
                        if (escapement > 0) {
                            float value = escapement;
                            if (value > maxSize) {
                                maxFont = runParam.static__2();
                                maxSize = value;
                            }
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            maxFont = null;
            maxSize = 0.0F;
        }
        if (maxSize != 0.0F && maxFont != null) {
            com.aspose.slides.internal.ft.byte_ metrics = maxFont.do__5();
            int style = metrics.else__2();
            com.aspose.slides.internal.ft.case_ family = metrics.if__3();
            float fontSize = textParam.catch__2();
            result = (float) family.if__4(style) / family.new__2(style) * fontSize * maxSize / 100.0F;
        }
        return result;
    }

    static float do__6(aeq paragraph) {
        aes format = paragraph.do__4;
        float firstLineLeft;
        if (aeq.do__9(paragraph)) {
            firstLineLeft = format.getMarginLeft() + format.getIndent();
            if (!(format.getIndent() >= 0.0F)) {
                if (firstLineLeft >= 0.0F) {
                    firstLineLeft = format.getMarginLeft();
                } else {
                    firstLineLeft = -format.getIndent();
                }
            }
        } else {
            firstLineLeft = format.getMarginLeft() + format.getIndent();
        }
        return !(firstLineLeft > 0.0F) ? 0.0F : firstLineLeft;
    }

    static float do__7(aeq paragraph, float bulletWidth) {
        float result = com.aspose.slides.ms.System.RoundingMath.maxOf(do__8(paragraph.do__4) + bulletWidth, do__6(paragraph));
        return !(result > 0.0F) ? 0.0F : result;
    }

    static float do__8(aes format) {
        if (format.getIndent() >= 0.0F) {
            return format.getMarginLeft();
        }
        float margin = format.getMarginLeft();
        float sum = format.getIndent() + margin;
        return !(sum >= 0.0F) ? 0.0F : sum;
    }

    static FontData do__9(ag9 run, String text) {
        ag0 effective = run.do__4;
        FontData fontData = (FontData) effective.getLatinFont();
        String normalizedText;
        if (text == null) {
            normalizedText = null;
        } else {
            normalizedText = com.aspose.slides.ms.System.StringOps.trimText(text);
        }
        boolean containsSlideNumber = run.for__3 != null && run.for__3.for__3()
                && run.for__3.getField().getType() != null
                && "slidenum".equals(run.for__3.getField().getType().getInternalString());
        if (!com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(normalizedText) && !containsSlideNumber) {
            String languageId = effective.getLanguageId();
            Fonts.do_[] languageInfo = {null};
            boolean hasLanguageInfo = !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(languageId)
                    && Fonts.if__3.tryGetValue(languageId, languageInfo);
            if ((hasLanguageInfo ? languageInfo[0].for__3 : 0) == 2 && isSymbolOnlyText(normalizedText)) {
                fontData = (FontData) effective.getComplexScriptFont();
            }
        }
        return fontData;
    }

    private TextParam.FontArgs createBulletParam(aes format, ag9 run, FontData[] bulletFont) {
        bulletFont[0] = null;
        if (format.for__4.isBulletHardFont() && format.getBullet().getType() != 2) {
            bulletFont[0] = (FontData) format.getBullet().getFont();
        }
        TextParam.FontArgs fontArgs = new TextParam.FontArgs();
        fontArgs.Height = int__3(run.do__4.case__3(), autofitFontScale);
        String fontName;
        if (bulletFont[0] == null) {
            bulletFont[0] = do__9(run, run.if__3);
            fontName = bulletFont[0].getFontName();
        } else {
            fontName = do__25(bulletFont[0], fontScheme);
        }
        fontArgs.Name = fontName;
        fontArgs.set(run.do__4, for__3.getDefaultRegularFont());
        if (!com.aspose.slides.ms.System.SingleHelper.isNaN(format.getBullet().getHeight())) {
            fontArgs.Height = format.getBullet().getHeight() < 0.0F ? -format.getBullet().getHeight()
                    : fontArgs.Height * format.getBullet().getHeight() / 100.0F + 0.5F;
        }
        if (format.getBullet().getType() == 1) {
            fontArgs.Italic = false;
            fontArgs.Bold = false;
        }
        fontArgs.Underline = false;
        return fontArgs;
    }

    private TextParam createTextParam(byte charClass, ag9 run) {
        switch (charClass) {
            case 1:
                return createAsianTextParam(null, run);
            case 2:
                return createComplexScriptTextParam(null, run);
            case 3:
                return createSymbolTextParam(null, run);
            case 4:
                return createEmojiTextParam(null, run);
            default:
                return createLatinTextParam(null, run, null);
        }
    }

    private TextParam createAsianTextParam(ak7 baseShape, ag9 run) {
        IFontData explicitEastAsian = run.for__3.getPortionFormat().getEastAsianFont();
        IFontData explicitLatin = run.for__3.getPortionFormat().getLatinFont();
        FontData fontData = (FontData) run.do__4.getLatinFont();
        byte charSet = fontData.if__3();
        if (explicitEastAsian != null || charSet != -128 && (charSet != 1 || explicitLatin == null
                || !com.aspose.slides.ms.System.StringOps.textEquals("+mn-ea", explicitLatin.getFontName())
                && !com.aspose.slides.ms.System.StringOps.textEquals("+mj-ea", explicitLatin.getFontName()))) {
            fontData = (FontData) run.do__4.getEastAsianFont();
        }
        TextParam.FontArgs fontArgs = new TextParam.FontArgs();
        fontArgs.Name = fontData.getFontName();
        fontArgs.Height = int__3(run.do__4.case__3(), autofitFontScale);
        fontArgs.set(run.do__4, for__3.getDefaultAsianFont());
        return new TextParam(run.for__3, run.do__4, fontArgs.Clone(), fontData.if__3(), fontData.for__3(),
                fontData.int__3(), for__3.getDefaultAsianFont(), shapeFrame, int__3, baseShape,
                do__4.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    private TextParam createLatinTextParam(ak7 baseShape, ag9 run, String displayText) {
        FontData fontData = do__9(run, displayText == null ? run.if__3 : displayText);
        TextParam.FontArgs fontArgs = new TextParam.FontArgs();
        fontArgs.Name = fontData.getFontName();
        fontArgs.Height = int__3(run.do__4.case__3(), autofitFontScale);
        fontArgs.set(run.do__4, for__3.getDefaultRegularFont());
        return new TextParam(run.for__3, run.do__4, fontArgs.Clone(), fontData.if__3(), fontData.for__3(),
                fontData.int__3(), for__3.getDefaultRegularFont(), shapeFrame, int__3, baseShape,
                do__4.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    // Advances over the following runs as long as they share the formatting of the start run.
    private d0 findRunEnd(d0 start, d0 limit) {
        d0 runEnd = start.class__2().const__2();
        if (d0.int__4(runEnd, limit)) {
            limit.for__5(runEnd);
        }
        if (d0.if__4(start.class__2(), limit)) {
            do {
                if (runEnd.if__5() == '\0' || com.aspose.slides.internal.ml.case_.long__2(runEnd.if__5())
                        || com.aspose.slides.internal.ml.case_.long__2(start.if__5())
                        || !d0.new__2(runEnd.class__2(), limit)
                        || !hasSameFormatting(start.const__2(), runEnd.const__2())) {
                    return runEnd;
                }
                runEnd.class__2().for__5(runEnd);
            } while (!d0.do__7(runEnd, limit));
        }
        return runEnd;
    }

    private com.aspose.slides.internal.di.case_ computeBulletPosition(zk lineItem) {
        xf line = lineItem.else__2();
        com.aspose.slides.internal.ft.throw_ charSize = lineItem.do__4().byte__4().new__2();
        float textOffset = lineItem.break__2().if__3;
        as3 alignment = lineItem.this__2();
        int levelIndex = com.aspose.slides.internal.langsupport.CastHelper.toInt(
                (line.if__3() + 0.001F - line.new__2()) / line.new__2(), 13);
        ITextFrameFormatEffectiveData textFrameEffective = do__4.getTextFrameFormat().getEffective();
        float yOffset = shapeFrame.getHeight() - charSize.for__4() * lines.length;
        float xOffset = 0.0F;
        if (verticalAnchor == 1) {
            yOffset /= 2.0F;
        } else if (verticalAnchor == 0) {
            yOffset = 0.0F;
        }
        float position;
        if (alignment.do__4()) {
            position = (origin.if__3 + line.else__2()) * 2.0F - charSize.for__4() + line.this__2()
                    - (line.new__2() - charSize.for__4()) / 2.0F;
            if (!com.aspose.slides.ms.System.void_.byte__4(lineItem.native__2().charAt(0))) {
                position -= line.this__2() / 2.0F;
            }
            if (com.aspose.slides.ms.System.void_.goto__2(lineItem.native__2().charAt(0))
                    && com.aspose.slides.internal.ml.case_.float__2(lineItem.native__2().charAt(0))) {
                yOffset = 0.0F - charSize.for__4() / 2.0F;
                xOffset = 0.0F - charSize.if__4() / 2.0F;
            } else {
                yOffset = 0.0F;
            }
        } else if (int__5() != 6 && !do__4.char__2()) {
            float base = shapeFrame.getHeight() + origin.if__3 + textOffset
                    - (float) textFrameEffective.getMarginLeft() - (levelIndex + 2) * line.this__2();
            position = charSize.if__4() / 2.0F + base;
            yOffset = -yOffset;
            if (verticalAnchor == 2) {
                yOffset = (float) textFrameEffective.getMarginLeft() + yOffset;
            }
        } else {
            float base = charSize.if__4() + origin.if__3 + textOffset + (float) textFrameEffective.getMarginRight();
            float level = levelIndex;
            position = base + line.new__2() * level * 2.0F + level * line.this__2() - charSize.if__4() / 2.0F;
        }
        com.aspose.slides.internal.di.case_ transform = new com.aspose.slides.internal.di.case_(1.0F, 0.0F, 0.0F,
                1.0F, charSize.if__4() + xOffset, charSize.for__4() + position + yOffset);
        transform.do__7(270.0F);
        return transform;
    }

    private com.aspose.slides.internal.di.class_ getColumnOffset(int column, int endIndex) {
        float x = (if__3 + columnSpacing) * column;
        int startIndex = columnStartIndices[column];
        float y = startIndex < endIndex
                ? -(lines[startIndex].else__2() - lines[columnStartIndices[0]].long__2()) : 0.0F;
        return new com.aspose.slides.internal.di.class_(x, y);
    }

    private com.aspose.slides.internal.di.class_ adjustLineOrigin(com.aspose.slides.internal.di.class_ position,
            xf line, com.aspose.slides.internal.ft.throw_ size, byte charClass, boolean rotated) {
        com.aspose.slides.internal.di.class_ result = position.do__5();
        if (!rotated) {
            result = new com.aspose.slides.internal.di.class_(result.if__3, result.do__4);
            if (void__2() && charClass != 1) {
                result.if__3 += line.long__2() - size.if__4();
                size.if__5(size.for__4() + line.this__2());
            }
        } else {
            result.do__4 += size.if__4() / 4.0F;
        }
        return result;
    }

    private com.aspose.slides.internal.di.class_ computeLineStart(xf line, float indent) {
        aes format = line.do__4.do__4;
        float baseX;
        if (format.getAlignment() == 2) {
            baseX = com.aspose.slides.ms.System.RoundingMath.do__10(origin.do__4);
        } else {
            baseX = origin.do__4;
        }
        float x = format.getRightToLeft() ? -baseX : baseX;
        return com.aspose.slides.internal.di.class_.do__4(new com.aspose.slides.internal.di.class_(x + indent,
                origin.if__3), line.char__2());
    }

    private com.aspose.slides.internal.di.class_ layoutLine(xf line, com.aspose.slides.internal.ft.throw_ size,
            byte charClass, float indent, com.aspose.slides.internal.di.class_ offset, as3 alignment) {
        com.aspose.slides.internal.di.class_ position = com.aspose.slides.internal.di.class_.do__4(
                computeLineStart(line, indent), offset).do__5();
        if (alignment.if__3()) {
            adjustLineOrigin(position.do__5(), line, size.new__2(), charClass, alignment.for__3()).do__6(position);
        }
        aes format = line.do__4.do__4;
        if (format.getRightToLeft()) {
            float mirrored = line.goto__2() + line.for__3() - (position.do__4 - line.goto__2()) - size.if__4();
            float x = format.getAlignment() == 3 || format.getAlignment() == 4
                    ? mirrored + (alignmentWidth - line.for__3()) : mirrored;
            return new com.aspose.slides.internal.di.class_(x, position.if__3);
        }
        return position;
    }

    private com.aspose.slides.internal.ft.throw_ measureCharacter(char ch, TextParam textParam) {
        return getOrCreateRunCache(textParam.static__2().if__3().do__7()).do__4(ch, textParam.break__2());
    }

    private com.aspose.slides.internal.ft.throw_ measureBulletImage(ag0 effective, aes format) {
        float bulletHeight = format.getBullet().getHeight();
        float height = for__3(bulletHeight < 0.0F ? -bulletHeight : effective.case__3(), autofitFontScale)
                * bulletHeight / 100.0F * 0.7F;
        PPImage image = (PPImage) format.getBullet().getFillFormat().getPictureFillFormat().getPicture().getImage();
        float width = image != null ? (float) image.getWidth() / image.getHeight() * height : 0.0F;
        return new com.aspose.slides.internal.ft.throw_(width, height);
    }

    private com.aspose.slides.internal.ft.throw_ adjustSizeForVertical(com.aspose.slides.internal.ft.throw_ size,
            xf line, byte charClass, boolean rotated) {
        if (!rotated && void__2() && charClass != 1) {
            return new com.aspose.slides.internal.ft.throw_(size.if__4(), size.for__4() + line.this__2());
        }
        return size;
    }

    private qc getOrCreateRunCache(com.aspose.slides.internal.nd.finally_ fontFace) {
        qc[] cached = {null};
        boolean missing = !runCache.tryGetValue(fontFace, cached);
        qc cache = cached[0];
        if (missing) {
            cache = new qc(fontFace);
            cache.do__6(" ");
            runCache.set_Item(fontFace, cache);
        }
        return cache;
    }

    private String getBulletText(int bulletIndex, boolean rightToLeft) {
        String text = paragraphs[bulletIndex].for__3();
        if (rightToLeft) {
            String[] textRef = {text};
            com.aspose.slides.internal.ml.case_.do__11(textRef);
            text = textRef[0];
        }
        return text;
    }

    static String do__25(IFontData portionFont, IFontSchemeEffectiveData schemeData) {
        String fontFamily = "Arial";
        if (portionFont == null) {
            return "Arial";
        }
        String fontName = portionFont.getFontName();
        if (com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(fontName)) {
            return "Arial";
        }
        if (fontName.charAt(0) == '+') {
            IFontData themeFont = null;
            switch (fontNameMap.do__5(fontName)) {
                case 0:
                    themeFont = schemeData.getMinor().getLatinFont();
                    break;
                case 1:
                    themeFont = schemeData.getMinor().getEastAsianFont();
                    break;
                case 2:
                    themeFont = schemeData.getMinor().getComplexScriptFont();
                    break;
                case 3:
                    themeFont = schemeData.getMajor().getLatinFont();
                    break;
                case 4:
                    themeFont = schemeData.getMajor().getEastAsianFont();
                    break;
                case 5:
                    themeFont = schemeData.getMajor().getComplexScriptFont();
                    break;
                default:
                    break;
            }
            fontName = themeFont != null ? themeFont.getFontName() : fontFamily;
        }
        return fontName;
    }

    static String do__26(String text, String fontName) {
        if (text.length() == 1 && text.charAt(0) < '\uf000' && (fontName.equalsIgnoreCase("Wingdings")
                || fontName.equalsIgnoreCase("Wingdings 2") || fontName.equalsIgnoreCase("Wingdings 3")
                || fontName.equalsIgnoreCase("Webdings"))) {
            do__41(true);
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2022') {
                return Character.toString('\u0095');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2b25') {
                return Character.toString('w');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2751') {
                return Character.toString('q');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2756') {
                return Character.toString('v');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u25a0') {
                return Character.toString('n');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2714') {
                return Character.toString('\u00fc');
            }
            if (fontName.equalsIgnoreCase("Wingdings") && text.charAt(0) == '\u2b9a') {
                return Character.toString('\u00d8');
            }
            text = String.valueOf((char) (text.charAt(0) + 61440));
        }
        return text;
    }

    private static void updateLineFlags(List<zk> lineItems) {
        boolean prevIsSpace = true;
        for (int i = 0; i < lineItems.size(); i++) {
            zk lineItem = lineItems.get_Item(i);
            if (!lineItem.public__2()) {
                prevIsSpace = false;
            }
            if (i > 0) {
                TextParam prevTextParam = lineItems.get_Item(i - 1).if__4();
                if (com.aspose.slides.ms.System.NullableValue.nullableEquals(prevTextParam.while__2(),
                        new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE))
                        && com.aspose.slides.ms.System.NullableValue.nullableEquals(prevTextParam.throw__2(),
                        new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE))) {
                    lineItem.if__4().if__5(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
                }
            }
            if (i == 0) {
                lineItem.if__4().if__5(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
            }
            if (i == lineItems.size() - 1) {
                lineItem.if__4().do__8(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
            }
            if (lineItem.if__4().if__3() != 0) {
                lineItem.if__4().if__5(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
                lineItem.if__4().do__8(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
                if (i > 0) {
                    lineItems.get_Item(i - 1).if__4().do__8(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
                }
            }
            if (prevIsSpace) {
                lineItem.if__4().if__5(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
                lineItem.if__4().do__8(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
            }
        }
    }

    private static void justifyLine(List<zk> lineItems, float availableWidth) {
        zk firstItem = lineItems.get_Item(0);
        int[] unusedSpaces = {0};
        int[] unusedTabs = {0};
        countTrailingSpaces(firstItem, unusedSpaces, unusedTabs);
        int spaceCount = unusedSpaces[0];
        int tabCount = unusedTabs[0];
        if (spaceCount + tabCount == 0) {
            return;
        }
        xf firstLine = firstItem.else__2();
        float lineWidth = firstLine.for__3();
        float maxRight = availableWidth - firstLine.do__4.do__4.getMarginRight();
        float freeWidth = maxRight - (lineWidth + firstLine.goto__2());
        // Spaces receive two units of the free width, the other counted characters one
        float totalSpaceUnits = spaceCount * 2 + tabCount;
        float singleSpaceWidth = freeWidth / totalSpaceUnits;
        distributeSpaces(lineItems, singleSpaceWidth * 2.0F, singleSpaceWidth);
        zk lastItem = lineItems.get_Item(lineItems.size() - 1);
        float endX = lastItem.float__2() + lastItem.double__2();
        if (maxRight < endX && tabCount > 0) {
            float correction = (maxRight - endX) / totalSpaceUnits;
            distributeSpaces(lineItems, 2.0F * correction, correction);
        }
    }

    private static void distributeSpaces(List<zk> lineItems, float spaceWidth, float tabWidth) {
        com.aspose.slides.internal.fs.do_.do__6(lineItems.size() > 1);
        int index;
        for (index = 0; lineItems.get_Item(index).return__2() && index < lineItems.size() - 1; index++) {
        }
        int currentSpaceCount = 0;
        int currentTabCount = 0;
        while (index < lineItems.size() - 1) {
            zk current = lineItems.get_Item(index);
            boolean isRtl = current.else__2().do__4.do__4.getRightToLeft();
            if (current.native__2().length() > 0) {
                int lastCharIndex = isRtl ? 0 : current.native__2().length() - 1;
                if (com.aspose.slides.internal.ml.case_.long__2(current.native__2().charAt(lastCharIndex))) {
                    currentSpaceCount++;
                } else if (current.while__2() == 1) {
                    currentTabCount++;
                }
            }
            index++;
            zk next = lineItems.get_Item(index);
            float totalWidth = currentSpaceCount * spaceWidth + currentTabCount * tabWidth;
            float xPos = next.do__4().else__2();
            float shift = isRtl ? -totalWidth : totalWidth;
            next.do__7(new com.aspose.slides.internal.di.class_(xPos + shift, current.do__4().goto__2()).do__5());
            float newEndX = next.float__2() + totalWidth;
            next.do__5(newEndX);
            next.if__5(newEndX);
        }
    }

    private static void warnFontSubstitution(LoadOptions options, String fontName, IGenericList<String> substitutes) {
        if (options != null && options.getWarningCallback() != null) {
            com.aspose.slides.internal.textencoding.protected_ builder = new com.aspose.slides.internal.textencoding.protected_();
            builder.do__20("{");
            Iterator iterator = substitutes.iterator();
            try {
                while (iterator.hasNext()) {
                    builder.do__20(com.aspose.slides.ms.System.StringOps.concatText((String) iterator.next(), ","));
                }
            } finally {
                if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            builder.if__7(builder.if__5() - 1, 1);
            builder.do__20("}");
            new com.aspose.slides.internal.ml.default_(com.aspose.slides.ms.System.StringOps.formatText(
                    "Font will be substituted from {0} to {1}", fontName, builder), 1)
                    .sendWarning(options.getWarningCallback());
        }
    }

    private static void resolveUnderlineStyle(ag0 effective, byte[] underlineType,
            ILineFormatEffectiveData[] underlineLine, IFillFormatEffectiveData[] underlineFill) {
        if (effective.getHyperlinkClick() == null && effective.getHyperlinkMouseOver() == null) {
            underlineType[0] = effective.getFontUnderline();
        } else if (effective.getHyperlinkClick() != null
                && !((Hyperlink) effective.getHyperlinkClick()).char__2()) {
            underlineType[0] = 2;
        } else {
            underlineType[0] = 0;
        }
        if (effective.getHyperlinkClick() == null && effective.getHyperlinkMouseOver() == null) {
            underlineFill[0] = effective.getUnderlineFillFormat();
            underlineLine[0] = effective.getUnderlineLineFormat();
        } else if (effective.getHyperlinkClick() != null && effective.getHyperlinkClick().getColorSource() == 1
                || effective.getHyperlinkMouseOver() != null
                && effective.getHyperlinkMouseOver().getColorSource() == 1) {
            underlineFill[0] = effective.getFillFormat();
            underlineLine[0] = effective.getLineFormat();
        } else {
            underlineFill[0] = null;
            underlineLine[0] = null;
        }
    }

    private void adjustSpacesWidth(d0 lineStart, d0 lineEnd, boolean isRtl, as4 spacingInfo, TextParam textParam,
            xf line, float[] startX, float[] endX) {
        if (d0.do__7(lineStart, lineEnd)) {
            String displayText = spacingInfo.for__3;
            if (!com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(displayText)) {
                int i = 1;
                if (isRtl && displayText.charAt(0) == ' ') {
                    float spaceWidth = layoutEngine.do__9(" ", textParam).if__4();
                    startX[0] += spaceWidth;
                    for (; i < displayText.length() && displayText.charAt(i) == ' '; i++) {
                        startX[0] += spaceWidth;
                    }
                } else if (!isRtl && d0.do__7(line.for__3, lineEnd)
                        && displayText.charAt(displayText.length() - 1) == ' ') {
                    int lastIndex = displayText.length() - 1;
                    float spaceWidth = layoutEngine.do__9(" ", textParam).if__4();
                    endX[0] -= spaceWidth;
                    for (int j = lastIndex - 1; j > -1 && displayText.charAt(j) == ' '; j--) {
                        endX[0] -= spaceWidth;
                    }
                }
            }
        }
    }

    private void flushSegments(dr renderer, List<LayoutSegment> segments,
            com.aspose.slides.internal.ft.final_ bounds, float[] currentX, ak7 baseShape) {
        while (segments.size() > 0) {
            LayoutSegment segment = segments.get_Item(segments.size() - 1);
            segments.removeAt(segments.size() - 1);
            qe font = segment.textParam.static__2();
            com.aspose.slides.internal.ft.throw_ textSize = layoutEngine.do__12(segment.text, font,
                    segment.textParam, Integer.MIN_VALUE).new__2();
            layoutEngine.do__15(renderer, segment.text,
                    new com.aspose.slides.internal.ft.final_(bounds.else__2() + currentX[0], bounds.goto__2(),
                    textSize.if__4(), bounds.if__4()), segment.textParam, baseShape, do__4);
            currentX[0] += textSize.if__4();
        }
    }

    private void drawUnderlineStyle(dr renderer, ak7 baseShape, byte underlineType, int runCount, float sizeSum,
            IFillFormatEffectiveData fill, ILineFormatEffectiveData line, oq defaultFill,
            com.aspose.slides.internal.ft.final_ bounds, TextParam textParam, float leadingX, float trailingX,
            float baselineY, boolean glyphUnderline) {
        if (underlineType > 0 && runCount > 0) {
            float averageSize = sizeSum / runCount;
            float thickness = averageSize / 20.0F;
            float[] steps = null;
            float[] weights = null;
            float stepOffset = Float.NaN;
            switch (underlineType) {
                case 1:
                case 2:
                    thickness = averageSize * 0.060000002F;
                    break;
                case 3:
                    thickness = averageSize * 0.13F;
                    steps = stepOffsetsA;
                    break;
                case 4:
                    thickness = averageSize * 0.13F;
                    break;
                case 5:
                    thickness = averageSize * 0.060000002F;
                    weights = dashDotWeights;
                    break;
                case 6:
                    thickness = averageSize * 0.13F;
                    weights = dashWeights;
                    break;
                case 7:
                    thickness = averageSize * 0.060000002F;
                    weights = doubleLineWeights;
                    break;
                case 8:
                    thickness = averageSize * 0.13F;
                    weights = thinThickWeights;
                    break;
                case 9:
                    thickness = averageSize * 0.060000002F;
                    weights = thickThinWeights;
                    break;
                case 10:
                    thickness = averageSize * 0.13F;
                    weights = triplePatternWeights;
                    break;
                case 11:
                    thickness = averageSize * 0.060000002F;
                    weights = dashDotDotWeights;
                    break;
                case 12:
                    thickness = averageSize * 0.13F;
                    weights = dashDotDotPatternWeights;
                    break;
                case 13:
                    thickness = averageSize * 0.060000002F;
                    weights = wavyWeights;
                    break;
                case 14:
                    thickness = averageSize * 0.13F;
                    weights = wavyDoubleWeights;
                    break;
                case 15:
                    thickness = 0.01F * averageSize;
                    stepOffset = 0.13F * averageSize - thickness;
                    break;
                case 16:
                    thickness = 0.02F * averageSize;
                    stepOffset = 0.13F * averageSize - thickness;
                    break;
                case 17:
                    thickness = averageSize * 0.060000002F;
                    steps = stepOffsetsB;
                    stepOffset = 0.13F * averageSize - thickness;
                    break;
                default:
                    break;
            }
            float yOffset = baselineY + averageSize / 10.0F;
            drawUnderlinePath(renderer, baseShape, thickness, steps, weights, stepOffset, fill, line, defaultFill,
                    bounds.long__2(), textParam, leadingX, trailingX, yOffset, glyphUnderline);
        }
    }

    private void drawUnderline(dr renderer, ak7 baseShape, byte underlineType, IFillFormatEffectiveData fillFormat,
            ILineFormatEffectiveData lineFormat, com.aspose.slides.internal.ft.final_ bounds, TextParam textParam,
            float leadingX, float trailingX, float baselineY, boolean glyphUnderline) {
        qe font = textParam.static__2();
        float emSize = (float) font.do__5().if__3().if__4(font.for__3()) / font.do__5().if__3().new__2(font.for__3())
                * font.do__5().do__10(renderer.while__2());
        float[] steps = null;
        float thickness;
        if (underlineType != 1) {
            if (underlineType != 2) {
                thickness = Float.NaN;
            } else {
                thickness = 3.0F * (0.060000002F * emSize);
                steps = stepOffsetsC;
            }
        } else {
            thickness = emSize * 0.060000002F;
        }
        float yOffset = baselineY - emSize / 4.0F;
        drawUnderlinePath(renderer, baseShape, thickness, steps, null, Float.NaN, fillFormat, lineFormat,
                textParam.for__4(), bounds.long__2(), textParam, leadingX, trailingX, yOffset, glyphUnderline);
    }

    private void drawUnderlinePath(dr renderer, ak7 baseShape, float thickness, float[] steps, float[] weights,
            float stepOffset, IFillFormatEffectiveData fill, ILineFormatEffectiveData line, oq lineFill,
            com.aspose.slides.internal.ft.final_ bounds, TextParam textParam, float leadingX, float trailingX,
            float baselineY, boolean glyphUnderline) {
        com.aspose.slides.internal.drawingaliases.PathAlias path = new com.aspose.slides.internal.drawingaliases.PathAlias();
        com.aspose.slides.internal.ft.void_ pen = new com.aspose.slides.internal.ft.void_(
                com.aspose.slides.internal.ft.new_.short__2().ch(), thickness);
        if (steps != null) {
            pen.do__13(steps);
        }
        if (weights != null) {
            pen.if__8(weights);
        }
        if (com.aspose.slides.ms.System.SingleHelper.isNaN(stepOffset)) {
            path.if__7(leadingX, baselineY, trailingX, baselineY);
        } else {
            // Zigzag line between the two ends
            float offset = stepOffset / 2.0F;
            float step = 2.0F * stepOffset;
            while (leadingX < trailingX) {
                float top = baselineY - offset;
                float middleX = leadingX + stepOffset;
                float bottom = baselineY + offset;
                path.if__7(leadingX, top, middleX, bottom);
                leadingX += step;
                path.if__7(middleX, bottom, leadingX, top);
            }
        }
        path.do__33(pen);
        oq defaultFill = fill != null ? new oq(new zo(shapeFrame.cloneT(), renderer.break__2(), null, int__3,
                baseShape), fill, (byte) 1) : lineFill;
        try {
            if (glyphUnderline) {
                if (textParam.else__2() && textParam.else__2 != null) {
                    new aea(textParam.else__2).do__6(renderer, path, textParam);
                }
                if (textParam.finally__2() && textParam.goto__2 != null) {
                    new r8(textParam.goto__2).do__6(renderer, path, textParam);
                }
            } else {
                if (textParam.finally__2()) {
                    new r8(textParam.case__2).do__6(renderer, path, textParam);
                }
                if (textParam.extends__2()) {
                    new akv(textParam.byte__3).do__5(renderer, path, textParam, bounds.new__3().int__3());
                }
                if (textParam.else__2() && textParam.char__2 != null) {
                    new aea(textParam.char__2).do__6(renderer, path, textParam);
                }
                renderer.do__30(path,
                        line != null && line.getFillFormat().getFillType() > 0
                        ? new zn(new zo(shapeFrame.cloneT(), renderer.break__2(), null, int__3, baseShape), line)
                        : null, defaultFill);
            }
        } catch (RuntimeException ex) {
            if (!com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, afa.class)) {
                throw ex;
            }
        }
    }

    private void layoutListItem(dr renderer, ak7 baseShape, xf line, com.aspose.slides.internal.di.class_ lineOffset,
            boolean isLastLineOfParagraph, int[] bulletIndex, oq defaultFill, boolean[] insideList) {
        aeq paragraph = line.do__4;
        aes format = paragraph.do__4;
        boolean isRtl = format.getRightToLeft();
        d0 start = line.if__3.const__2();
        d0 end = line.for__3.const__2();
        ag0 effective = start.do__10().for__3 != null ? start.do__10().for__3.if__4().short__2()
                : start.do__10().do__4;
        Slide slideContext;
        if (baseShape != null && baseShape.do__5() != this.int__3) {
            slideContext = com.aspose.slides.internal.langsupport.CastHelper.asType(baseShape.do__5(), Slide.class);
        } else {
            slideContext = null;
        }
        if (slideContext != null && slideContext.getThemeManager().isOverrideThemeEnabled()) {
            effective.resolveStyledColors(baseShape.do__5(), ap0.do__4);
        }
        d0 runStart = start.const__2();
        float xPosition = format.getMarginLeft();
        float bulletShift;
        if (line.case__2()) {
            xPosition = do__6(paragraph);
            if (this.new__2 && aeq.do__9(paragraph)) {
                if (!insideList[0]) {
                    renderer.do__32("List");
                    insideList[0] = true;
                }
                renderer.do__32("ListItem");
                renderer.do__32("ListLabel");
                ag9 run = runStart.do__10();
                if (format.getBullet().getType() == 3) {
                    try {
                        com.aspose.slides.internal.ft.throw_ bulletSize = measureBulletImage(run.do__4,
                                paragraph.do__4).new__2();
                        float xStart = lineOffset.do__4 + origin.do__4 + line.goto__2() + do__8(paragraph.do__4);
                        if (isRtl) {
                            xStart = line.goto__2() + line.for__3() - (xStart - line.goto__2()) - bulletSize.if__4();
                            if (format.getAlignment() == 3 || format.getAlignment() == 4) {
                                xStart += alignmentWidth - line.for__3();
                            }
                        }
                        PPImage image = (PPImage) format.getBullet().getFillFormat().getPictureFillFormat()
                                .getPicture().getImage();
                        if (image != null) {
                            float yStart = lineOffset.if__3 + origin.if__3 + line.else__2() - bulletSize.for__4();
                            renderer.do__21(image, new com.aspose.slides.internal.ft.final_(xStart, yStart,
                                    bulletSize.if__4(), bulletSize.for__4()), null);
                        }
                        xPosition = do__7(paragraph, bulletSize.if__4());
                    } catch (RuntimeException ex) {
                        if (!com.aspose.slides.internal.langsupport.CastHelper.isInstance(ex, NullReferenceException.class)
                                && !com.aspose.slides.internal.langsupport.CastHelper.isInstance(ex, IndexOutOfRangeException.class)) {
                            throw ex;
                        }
                        com.aspose.slides.internal.ml.boolean_.do__17(ex);
                    }
                    bulletShift = 0.0F;
                } else {
                    String bulletText = getBulletText(bulletIndex[0], isRtl);
                    FontData[] bulletFont = {null};
                    TextParam.FontArgs fontArgs = createBulletParam(paragraph.do__4, run, bulletFont).Clone();
                    FontData fontData = bulletFont[0];
                    float baselineShift;
                    if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, protected_.class)
                            && hasRightToLeftParagraph()) {
                        float originalHeight = fontArgs.Height;
                        if ("\u2022".equals(bulletText)) {
                            fontArgs.Height *= 0.6F;
                            bulletText = "\u25cf";
                        } else if ("-".equals(bulletText)) {
                            bulletText = "\u02d7";
                        }
                        baselineShift = (originalHeight - fontArgs.Height) / 3.0F;
                    } else {
                        baselineShift = 0.0F;
                    }
                    TextParam textParam = new TextParam(run.for__3, run.do__4, fontArgs.Clone(), fontData.if__3(),
                            fontData.for__3(), fontData.int__3(), this.for__3.getDefaultRegularFont(),
                            this.shapeFrame, this.int__3, baseShape,
                            this.do__4.getTextFrameFormat().getEffective().getTextVerticalType());
                    textParam.if__5(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
                    textParam.do__8(new com.aspose.slides.ms.System.NullableValue<>(Boolean.TRUE));
                    zo renderTransition = new zo(this.shapeFrame.cloneT(), renderer.break__2(), null, this.int__3,
                            baseShape);
                    IFillFormatEffectiveData bulletFill = paragraph.do__4.getBullet().getFillFormat();
                    oq textFill = new oq(renderTransition, bulletFill, (byte) 1);
                    textParam.do__9(textFill);
                    com.aspose.slides.internal.ft.throw_ textSize = layoutEngine.do__10(bulletText, textParam, false)
                            .new__2();
                    bulletShift = xPosition - textSize.if__4();
                    xPosition = do__7(paragraph, textSize.if__4());
                    float xStart = lineOffset.do__4 + origin.do__4 + line.goto__2() + do__8(paragraph.do__4);
                    if (isRtl) {
                        xStart = line.goto__2() + line.for__3() - (xStart - line.goto__2()) - textSize.if__4();
                        if (format.getAlignment() == 3 || format.getAlignment() == 4) {
                            xStart += alignmentWidth - line.for__3();
                        }
                    }
                    if (textFill.final__2() == 2 && (textFill.char__2() == 2 || textFill.char__2() == 0)) {
                        com.aspose.slides.internal.ft.final_ fillBounds;
                        if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, protected_.class)) {
                            fillBounds = new com.aspose.slides.internal.ft.final_(-xStart, 0.0F, line.for__3(),
                                    line.new__2());
                        } else {
                            fillBounds = new com.aspose.slides.internal.ft.final_(line.goto__2(),
                                    line.else__2() - line.long__2(), line.for__3(), line.new__2());
                        }
                        textFill.int__5(fillBounds);
                    }
                    float yStart = lineOffset.if__3 + origin.if__3 + line.else__2() - baselineShift;
                    com.aspose.slides.internal.ft.final_ bulletBounds = new com.aspose.slides.internal.ft.final_(
                            xStart, yStart, textSize.if__4(), textSize.for__4());
                    if (textParam.void__2() > 0 && (textParam.goto__2 != null || textParam.else__2 != null)) {
                        drawUnderline(renderer, baseShape, textParam.void__2(), null, run.do__4.getLineFormat(),
                                bulletBounds.long__2(), textParam, bulletBounds.else__2(),
                                bulletBounds.else__2() + bulletBounds.char__2(), bulletBounds.goto__2(), true);
                    }
                    do__54(renderer, bulletText, bulletBounds.long__2(), textParam, baseShape);
                    if (textParam.void__2() > 0) {
                        drawUnderline(renderer, baseShape, textParam.void__2(), null, run.do__4.getLineFormat(),
                                bulletBounds.long__2(), textParam, bulletBounds.else__2(),
                                bulletBounds.else__2() + bulletBounds.char__2(), bulletBounds.goto__2(), false);
                    }
                }
                renderer.for__3();
            } else {
                if (insideList[0]) {
                    insideList[0] = false;
                    renderer.for__3();
                }
                bulletShift = 0.0F;
            }
            bulletIndex[0]++;
        } else {
            bulletShift = 0.0F;
        }
        if (insideList[0]) {
            if (!line.case__2()) {
                renderer.do__32("ListItem");
            }
            renderer.do__32("ListBody");
        }

        // For justified lines, remember the position right after the last tab
        d0 lastTabEnd = end.const__2();
        if ((format.getAlignment() == 3 || format.getAlignment() == 4) && !isLastLineOfParagraph) {
            runStart.for__5(lastTabEnd);
            d0 cursor = runStart.const__2();
            while (d0.for__3(cursor, end)) {
                char found = cursor.if__5();
                cursor.long__2();
                if (found == '\t') {
                    cursor.for__5(lastTabEnd);
                }
            }
        }

        List<zk> lineItems = new List<>();
        while (d0.for__3(runStart, end)) {
            ag9 run = runStart.do__10();
            d0 runEnd = findRunEnd(runStart.const__2(), end.const__2()).const__2();
            Hyperlink hyperlinkClick = (Hyperlink) run.do__4.getHyperlinkClick();
            byte[] underlineTypeRef = {0};
            ILineFormatEffectiveData[] underlineLineRef = {null};
            IFillFormatEffectiveData[] underlineFillRef = {null};
            resolveUnderlineStyle(run.do__4, underlineTypeRef, underlineLineRef, underlineFillRef);
            byte underlineType = underlineTypeRef[0];
            ILineFormatEffectiveData underlineLine = underlineLineRef[0];
            IFillFormatEffectiveData underlineFill = underlineFillRef[0];
            float startX = com.aspose.slides.internal.di.class_.do__4(computeLineStart(line, xPosition), lineOffset)
                    .do__5().do__4;
            if (!com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, afa.class)) {
                while (d0.if__4(runStart, runEnd) && runStart.if__5() == '\t') {
                    runStart.long__2();
                    int[] customTabRef = {0};
                    float tabAdvance = ap6.do__4(runStart.do__4.do__4, xPosition, customTabRef);
                    if (customTabRef[0] != 0 && line.byte__3() != null) {
                        int tabIndex;
                        for (tabIndex = 0; tabIndex < line.byte__3().length
                                && d0.for__3(line.byte__3()[tabIndex].do__4, runStart); tabIndex++) {
                        }
                        if (tabIndex < line.byte__3().length && d0.do__7(line.byte__3()[tabIndex].do__4, runStart)) {
                            xPosition = line.byte__3()[tabIndex].if__3;
                            continue;
                        }
                    }
                    xPosition += tabAdvance;
                }
            }
            d0 wordEnd = runStart.const__2();
            boolean reachedEndOfPortion = d0.try__3(runStart, lastTabEnd);
            if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, afa.class)) {
                if (d0.for__3(wordEnd, runEnd)) {
                    wordEnd.long__2();
                }
            } else if (!reachedEndOfPortion) {
                do {
                    if (!d0.for__3(wordEnd, runEnd) || wordEnd.if__5() == '\t') {
                        break;
                    }
                    if (com.aspose.slides.internal.ml.case_.do__15(wordEnd.for__4())) {
                        do {
                            if (com.aspose.slides.internal.ml.case_.class__2(wordEnd.if__5())) {
                                wordEnd.long__2();
                            }
                            wordEnd.long__2();
                        } while (com.aspose.slides.internal.ml.case_.do__15(wordEnd.for__4())
                                || (wordEnd.if__5() == '\u200d'
                                || com.aspose.slides.internal.ml.case_.if__6(wordEnd.if__5())));
                        break;
                    }
                    wordEnd.long__2();
                } while (wordEnd.if__5() != '\u060c');
            } else {
                runEnd.for__5(wordEnd);
            }
            wordEnd.for__5(runEnd);
            d0 segmentEnd = runEnd.const__2();
            if (reachedEndOfPortion) {
                runStart.for__5(segmentEnd);
            }
            while (true) {
                if (d0.new__2(segmentEnd, runStart)) {
                    while (d0.for__3(segmentEnd, runEnd)
                            && !com.aspose.slides.internal.ml.case_.long__2(segmentEnd.if__5())
                            && segmentEnd.else__2() != 1) {
                        segmentEnd.long__2();
                    }
                    if (d0.for__3(segmentEnd, runEnd)) {
                        segmentEnd.long__2();
                    }
                }
                d0 wordSegmentStart = runStart.const__2();
                d0 wordSegmentEnd = segmentEnd.const__2();
                d0 contextStart = runStart.const__2();
                boolean runIsVertical = void__2() || for__6();
                as4 measurementArgs = d0.do__4(wordSegmentStart, wordSegmentEnd, new ea(contextStart, runIsVertical))
                        .for__3();
                byte charClass;
                if (com.aspose.slides.internal.ml.case_.do__15(runStart.for__4())) {
                    charClass = 4;
                } else if (d0.do__7(runStart, segmentEnd)) {
                    charClass = 0;
                } else {
                    charClass = runStart.else__2();
                }
                ag0 runEffective = run.do__4;
                boolean hasHyperlink = runEffective.getHyperlinkClick() != null
                        || runEffective.getHyperlinkMouseOver() != null;
                boolean useColorSource = hasHyperlink && (runEffective.getHyperlinkClick() != null
                        && runEffective.getHyperlinkClick().getColorSource() == 0
                        || runEffective.getHyperlinkMouseOver() != null
                        && runEffective.getHyperlinkMouseOver().getColorSource() == 0);
                TextParam textParam;
                switch (charClass) {
                    case 0:
                        textParam = createLatinTextParam(baseShape, run, measurementArgs.do__4);
                        break;
                    case 1:
                        textParam = createAsianTextParam(baseShape, run);
                        break;
                    case 2:
                        textParam = createComplexScriptTextParam(baseShape, run);
                        break;
                    case 3:
                        textParam = createSymbolTextParam(baseShape, run);
                        break;
                    case 4:
                        textParam = createEmojiTextParam(baseShape, run);
                        break;
                    default:
                        throw new ArgumentException("characterClass");
                }
                if (hasHyperlink && useColorSource) {
                    textParam.do__9(defaultFill);
                }
                qe font = textParam.static__2();
                boolean prevItemShouldBreakLine = runStart.byte__4() || runStart.case__2();
                d0 measureStart = runStart.const__2();
                boolean measureVertical = void__2() || for__6();
                ea measureArgs = new ea(measureStart, font, measureVertical);
                d0[] runStartRef = {runStart};
                as4 remaining = d0.do__5(runStartRef, segmentEnd.const__2(), measureArgs).for__3();
                runStartRef[0].for__5(runStart);
                if (line.do__4 != null && line.do__4.new__2()) {
                    remaining = new as4(" ");
                    measureArgs = null;
                }
                if (run.do__4.getTextCapType() == 2) {
                    remaining.if__4().do__5(remaining);
                }
                byte strikeType = textParam.void__2();
                boolean upright = this.try__3 != 270.0F
                        || this.do__4.getTextFrameFormat().getTextVerticalType() != 1 && !for__6();
                as4 remainingCopy = remaining.for__3();
                as3 alignment = new as3(this, line, remainingCopy, charClass, upright);
                String displayText = remaining.for__3;
                com.aspose.slides.internal.ft.throw_ measuredSize = layoutEngine.do__11(displayText, font, textParam)
                        .new__2();
                if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, afa.class) && "\t".equals(displayText)) {
                    int[] customTabRef = {0};
                    measuredSize.do__7(ap6.do__4(runStart.do__4.do__4, xPosition, customTabRef));
                }
                if (alignment.new__2() && alignment.do__4()) {
                    char measuredChar = displayText.charAt(0);
                    measuredSize.if__5(!com.aspose.slides.internal.ml.case_.long__2(measuredChar)
                            && (!com.aspose.slides.internal.ml.case_.float__2(measuredChar)
                            || !com.aspose.slides.ms.System.void_.goto__2(measuredChar))
                            ? measureCharacter(measuredChar, textParam).for__4() + line.this__2()
                            : measuredSize.if__4());
                }
                if (alignment.if__3()) {
                    textParam.do__6((byte) 0);
                }
                com.aspose.slides.internal.di.class_ position = layoutLine(line, measuredSize.new__2(), charClass,
                        xPosition, lineOffset.do__5(), alignment).do__5();
                com.aspose.slides.internal.ft.throw_ adjustedSize = adjustSizeForVertical(measuredSize.new__2(), line,
                        charClass, alignment.for__3()).new__2();
                oq fill = textParam.for__4();
                if (fill.final__2() == 2 && (fill.char__2() == 2 || fill.char__2() == 0)) {
                    com.aspose.slides.internal.ft.final_ fillBounds;
                    if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, protected_.class)) {
                        fillBounds = new com.aspose.slides.internal.ft.final_(-xPosition, 0.0F, line.for__3(),
                                line.new__2());
                    } else {
                        fillBounds = new com.aspose.slides.internal.ft.final_(line.goto__2(),
                                position.if__3 - line.long__2(), line.for__3(), line.new__2());
                    }
                    fill.int__5(fillBounds);
                }
                com.aspose.slides.internal.ft.final_ bounds = new com.aspose.slides.internal.ft.final_(position.do__4,
                        position.if__3, measuredSize.if__4(), measuredSize.for__4());
                if (alignment.new__2() && alignment.do__4()) {
                    bounds.if__5(measuredSize.for__4());
                    bounds.do__11(measuredSize.if__4());
                }
                String drawText = measureArgs == null || !font.if__3().do__7().while__2() || font.case__2() != -78
                        ? remaining.for__3 : remaining.do__4;
                zk lineItem = new zk(run, bounds.long__2(), hyperlinkClick, textParam, remaining.for__3(),
                        runStart.const__2(), end.const__2(), isRtl, prevItemShouldBreakLine, segmentEnd.const__2(),
                        line, defaultFill, underlineType, alignment, underlineLine, lineOffset.do__5(), underlineFill,
                        baseShape, strikeType, effective, runEnd.const__2(), 0, 0.0F, null, startX, bulletShift,
                        charClass, adjustedSize.new__2(), drawText);
                lineItem.do__5(xPosition);
                lineItems.addItem(lineItem);
                xPosition += lineItem.double__2();
                bulletShift = 0.0F;
                if (!d0.for__3(runStart, runEnd)) {
                    break;
                }
            }
        }
        updateLineFlags(lineItems);
        if (format.getAlignment() == 5) {
            if (lineItems.size() > 0) {
                float marginRight = lineItems.get_Item(0).else__2().do__4.do__4.getMarginRight();
                float distributeScale = (char__2() - marginRight) / lineItems.get_Item(0).else__2().for__3();
                Iterator iterator = lineItems.iterator();
                try {
                    while (iterator.hasNext()) {
                        zk lineItem = (zk) iterator.next();
                        lineItem.for__4(distributeScale);
                        lineItem.do__6(renderer);
                    }
                } finally {
                    if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        } else if ((format.getAlignment() == 3 || format.getAlignment() == 4) && !isLastLineOfParagraph
                && lineItems.size() > 1) {
            justifyLine(lineItems, alignmentWidth);
        }
        k5 pendingRuns = new k5();
        for (int i = 0; i < lineItems.size(); i++) {
            zk lineItem = lineItems.get_Item(i);
            if (i > 0) {
                zk prevItem = lineItems.get_Item(i - 1);
                lineItem.do__8(prevItem.final__2());
                if (lineItem.final__2() != null && lineItem.while__2() == 1 && lineItem.while__2() == prevItem.while__2()
                        && !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(
                        com.aspose.slides.ms.System.StringOps.trimText(lineItem.int__3().for__3))) {
                    lineItem.if__4().if__6(lineItem.final__2());
                } else {
                    lineItem.do__8(null);
                }
            }
            renderLineItem(renderer, lineItem, pendingRuns);
        }
        if (pendingRuns.do__6()) {
            pendingRuns.do__4(renderer, this, isRtl);
        }
    }

    private void renderLineItem(dr renderer, zk lineItem, k5 pendingRuns) {
        if (lineItem.for__3() != null) {
            renderer.do__19(lineItem.for__3());
        }
        if (lineItem.this__2().new__2()) {
            renderer.for__4(computeBulletPosition(lineItem));
        }
        if (lineItem.if__4().goto__2 != null || lineItem.if__4().else__2 != null) {
            do__58(renderer, lineItem, com.aspose.slides.internal.ft.final_.do__4.long__2(), true);
            renderLineDecoration(renderer, lineItem, true);
        }
        if (!lineItem.do__4.do__4.byte__3().case__2() && (lineItem.do__4.do__4.byte__3().char__2() & 0xff) != 0) {
            com.aspose.slides.internal.ft.final_ highlightBounds = new com.aspose.slides.internal.ft.final_(
                    lineItem.do__4().else__2(),
                    lineItem.do__4().goto__2() + lineItem.if__4().boolean__2() * 2.0F - lineItem.do__4().if__4(),
                    lineItem.do__4().char__2(), lineItem.do__4().if__4());
            try {
                renderer.do__27(highlightBounds.long__2(), null, new oq(lineItem.do__4.do__4.byte__3().ch()));
            } catch (RuntimeException ex) {
                if (!com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, afa.class)) {
                    throw ex;
                }
            }
        }
        if (lineItem.byte__3() != lineItem.case__2()) {
            if (!d0.do__7(lineItem.new__2(), lineItem.try__3()) || !" ".equals(lineItem.int__3().for__3)) {
                pendingRuns.do__5(lineItem);
            }
        } else {
            if (pendingRuns.do__6()) {
                pendingRuns.do__4(renderer, this, lineItem.byte__3());
            }
            lineItem.do__8(do__54(renderer,
                    !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(lineItem.int__3().do__4)
                    && com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, vi.class) ? lineItem.int__3().if__3
                    : lineItem.int__3().do__4(), lineItem.do__4().long__2(), lineItem.if__4(), lineItem.class__2()));
        }
        if (lineItem.this__2().new__2()) {
            com.aspose.slides.internal.di.class_ position = com.aspose.slides.internal.di.class_.do__4(
                    computeLineStart(lineItem.else__2(), lineItem.float__2()), lineItem.break__2()).do__5();
            lineItem.do__7(position.do__5());
            lineItem.do__5(position.do__4);
            renderer.catch__2();
        }
        if (lineItem.byte__3() == lineItem.case__2()) {
            do__58(renderer, lineItem, com.aspose.slides.internal.ft.final_.do__4.long__2(), false);
            renderLineDecoration(renderer, lineItem, false);
        }
        if (lineItem.for__3() != null && d0.do__7(lineItem.new__2(), lineItem.throw__2())) {
            renderer.do__16();
        }
    }

    private void renderLineDecoration(dr renderer, zk lineItem, boolean incomingGlowLeft) {
        if (lineItem.const__2() == 1 || lineItem.const__2() == 2) {
            float leftX;
            if (lineItem.byte__3()) {
                leftX = lineItem.do__4().else__2();
            } else {
                leftX = lineItem.short__2() - lineItem.super__2();
            }
            float rightX = lineItem.do__4().else__2() + lineItem.do__4().char__2()
                    + (lineItem.byte__3() ? lineItem.super__2() : 0.0F);
            float yPos = origin.if__3 + lineItem.break__2().if__3 + lineItem.else__2().else__2();
            if (lineItem.this__2().int__3()) {
                yPos -= lineItem.else__2().long__2() / 2.5F;
                leftX += lineItem.do__4().if__4() / 10.0F;
                rightX += lineItem.do__4().if__4() / 10.0F;
                if (lineItem.this__2().for__3()) {
                    leftX -= lineItem.do__4().char__2() / 4.0F;
                    rightX -= lineItem.do__4().char__2() / 4.0F;
                }
            }
            float[] xRef = {leftX};
            float[] widthRef = {rightX};
            adjustSpacesWidth(lineItem.new__2().const__2(), lineItem.char__2().const__2(), lineItem.byte__3(),
                    lineItem.int__3().for__3(), lineItem.if__4(), lineItem.else__2(), xRef, widthRef);
            leftX = xRef[0];
            rightX = widthRef[0];
            if (rightX > leftX) {
                drawUnderline(renderer, lineItem.class__2(), lineItem.const__2() == 1 ? (byte) 1 : (byte) 2,
                        lineItem.do__4.do__4.getFillFormat(), lineItem.do__4.do__4.getLineFormat(),
                        lineItem.do__4().long__2(), lineItem.if__4(), leftX, rightX, yPos, incomingGlowLeft);
            }
        }
    }

    private static void countTrailingSpaces(zk lineItem, int[] unusedSpaces, int[] unusedTabs) {
        d0 trimmedEnd = lineItem.try__3().const__2();
        d0 pos = lineItem.else__2().if__3.const__2().const__2();
        while (d0.for__3(pos, trimmedEnd) && com.aspose.slides.internal.ml.case_.long__2(pos.if__5())) {
            pos.long__2();
        }
        unusedSpaces[0] = 0;
        unusedTabs[0] = 0;
        d0 anchor = pos.const__2();
        while (d0.for__3(pos, trimmedEnd)) {
            if (com.aspose.slides.internal.ml.case_.long__2(pos.if__5())) {
                unusedSpaces[0]++;
            } else {
                pos.for__5(anchor);
            }
            if (com.aspose.slides.internal.ml.case_.int__3(pos.for__4()) == 1) {
                unusedTabs[0]++;
            }
            pos.long__2();
        }
        // Characters after the last non-space one are not counted
        anchor.for__5(pos);
        while (true) {
            pos.long__2();
            if (!d0.for__3(pos, trimmedEnd)) {
                return;
            }
            unusedSpaces[0]--;
            if (com.aspose.slides.internal.ml.case_.int__3(pos.for__4()) == 1) {
                unusedTabs[0]--;
            }
        }
    }

    static void do__41(boolean value) {
        TextFrameLineLayout.fontSubstituted = value;
    }

    private static boolean isSymbolOnlyText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (com.aspose.slides.ms.System.void_.byte__4(ch) && com.aspose.slides.ms.System.ArrayOps.indexOfValue(
                    com.aspose.slides.ms.System.ArrayOps.wrapPrimitiveArray(numberingChars), ch) < 0) {
                return false;
            }
        }
        return true;
    }

    private ahg[] collectPortionRuns(Portion portion, aex paragraphLines) {
        List result = new List<>();
        for (int i = 0; i < paragraphLines.do__4.size(); i++) {
            xf line = paragraphLines.do__4.get_Item(i);
            IGenericList runs = line.case__2;
            ag9 portionRun = null;
            Iterator iterator = runs.iterator();
            try {
                while (iterator.hasNext()) {
                    ag9 run = (ag9) iterator.next();
                    if (run.for__3 == portion) {
                        portionRun = run;
                        break;
                    }
                }
            } finally {
                if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            if (portionRun != null) {
                result.addItem(new ahg(line, runs, portionRun, paragraphLines.if__3.get_Item(i).do__5()));
            }
        }
        return (ahg[]) result.toArray(new ahg[0]);
    }

    static String[] do__44(Paragraph[] paragraphs, boolean firstCharOnly) {
        String[] bulletTexts = new String[paragraphs.length];
        int[] numbers = new int[10];
        Paragraph[] lastAtDepth = new Paragraph[10];
        Paragraph previous = null;
        for (int i = 0; i < paragraphs.length; i++) {
            Paragraph paragraph = paragraphs[i];
            IParagraphFormat paragraphFormat = paragraph.getParagraphFormat();
            IBulletFormat bullet = paragraphFormat.getBullet();
            if (!hasVisibleBullet(paragraph)) {
                bulletTexts[i] = null;
                if (bullet.getType() == 0) {
                    lastAtDepth[paragraphFormat.getDepth()] = null;
                    previous = null;
                }
            } else {
                byte type = bullet.getType();
                if (type != 1) {
                    if (type != 2) {
                        bulletTexts[i] = null;
                    } else {
                        Paragraph sameDepth = lastAtDepth[paragraphFormat.getDepth()];
                        if (sameDepth != null && previous != null && hasVisibleBullet(sameDepth)
                                && paragraphFormat.getDepth() <= previous.getParagraphFormat().getDepth()
                                && ((ParagraphFormat) sameDepth.getParagraphFormat()).int__3().char__2()
                                && 2 == sameDepth.getParagraphFormat().getBullet().getType()
                                && bullet.getNumberedBulletStyle()
                                == sameDepth.getParagraphFormat().getBullet().getNumberedBulletStyle()
                                && bullet.getNumberedBulletStartWith()
                                == sameDepth.getParagraphFormat().getBullet().getNumberedBulletStartWith()) {
                            numbers[paragraphFormat.getDepth()]++;
                        } else {
                            numbers[paragraphFormat.getDepth()] = bullet.getNumberedBulletStartWith();
                        }
                        com.aspose.slides.internal.textencoding.protected_ builder = new com.aspose.slides.internal.textencoding.protected_();
                        Numbering.Method method = Numbering.for__3();
                        byte numberedBulletStyle = bullet.getNumberedBulletStyle();
                        if (numberedBulletStyle < 0) {
                            numberedBulletStyle = 3;
                        }
                        if (numberedBulletStyle >= 0 && numberedBulletStyle < Numbering.if__3().length) {
                            method = Numbering.if__3()[numberedBulletStyle];
                        }
                        if (numberedBulletStyle >= 0 && numberedBulletStyle < Numbering.do__4().length) {
                            builder.do__24(Numbering.do__4()[numberedBulletStyle],
                                    method.invoke(numbers[paragraphFormat.getDepth()]));
                        } else {
                            builder.do__20(method.invoke(numbers[paragraphFormat.getDepth()]));
                        }
                        bulletTexts[i] = builder.toString();
                    }
                } else {
                    String symbol = ((BulletFormat) bullet).int__3();
                    if (firstCharOnly && symbol.length() > 1
                            && !com.aspose.slides.ms.System.void_.new__2(symbol.charAt(0))) {
                        bulletTexts[i] = com.aspose.slides.ms.System.StringOps.repeatChar(symbol.charAt(0), 1);
                    } else {
                        bulletTexts[i] = symbol;
                    }
                }
                if (paragraph.new__2()) {
                    numbers[paragraphFormat.getDepth()]--;
                }
                lastAtDepth[paragraphFormat.getDepth()] = paragraph;
                previous = paragraph;
            }
        }
        return bulletTexts;
    }

    static float for__3(float value, float scaleFactor) {
        float scaled = value * scaleFactor;
        return scaleFactor != 1.0F ? (float) com.aspose.slides.ms.System.RoundingMath.roundWithMode(scaled, (short) 1) : scaled;
    }

    private TextParam createSymbolTextParam(ak7 baseShape, ag9 run) {
        IFontData symbolFont = run.for__3.getPortionFormat().getSymbolFont();
        IFontData latinFont = run.do__4.getLatinFont();
        FontData fontData;
        if (symbolFont == null) {
            fontData = (FontData) latinFont;
        } else {
            fontData = (FontData) run.do__4.getSymbolFont();
        }
        String fontName;
        byte[] fontPanose;
        byte fontCharSet;
        byte fontFamily;
        if (fontData != null && !com.aspose.slides.ms.System.StringOps.textEquals(fontData.getFontName(),
                FontData.try__3().getFontName())) {
            fontName = fontData.getFontName();
            fontCharSet = fontData.if__3();
            fontFamily = fontData.for__3();
            fontPanose = fontData.int__3();
        } else {
            fontName = "Wingdings";
            fontPanose = null;
            fontCharSet = 2;
            fontFamily = 0;
        }
        TextParam.FontArgs fontArgs = new TextParam.FontArgs();
        fontArgs.Name = fontName;
        fontArgs.Height = int__3(run.do__4.case__3(), autofitFontScale);
        fontArgs.set(run.do__4, this.for__3.getDefaultSymbolFont());
        return new TextParam(run.for__3, run.do__4, fontArgs.Clone(), fontCharSet, fontFamily, fontPanose,
                this.for__3.getDefaultSymbolFont(), shapeFrame, int__3, baseShape,
                do__4.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    private aex collectParagraphLines(Paragraph paragraph) {
        aex measure = new aex();
        for (int column = 0; column < columnCount; column++) {
            int end = column + 1 < columnStartIndices.length ? columnStartIndices[column + 1] : lines.length;
            for (int i = columnStartIndices[column]; i < end; i++) {
                xf line = lines[i];
                if (line.do__4.if__3 == paragraph) {
                    measure.do__4.addItem(line);
                    measure.if__3.addItem(getColumnOffset(column, end).do__5());
                }
            }
        }
        return measure;
    }

    private float computeMinBulletOffset(IGenericList<xf> lineList, TextParam textParam) {
        int size = lineList.size();
        float result = 0.0F;
        qe minFont;
        float minSize;
        if (size > 0) {
            xf line = lineList.get_Item(lineList.size() - 1);
            Iterator iterator = line.case__2.iterator();
            minFont = null;
            minSize = 0.0F;
            try {
                while (iterator.hasNext()) {
                    ag9 run = (ag9) iterator.next();
                    TextParam runParam = createTextParam(line.if__3.else__2(), run);
                    if (runParam.if__3() != 0) {
                        short escapement = runParam.if__3();
                        if (escapement < 0) {
                            float value = escapement;
                            if (value < minSize) {
                                minFont = runParam.static__2();
                                minSize = value;
                            }
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            minFont = null;
            minSize = 0.0F;
        }
        if (minSize != 0.0F && minFont != null) {
            com.aspose.slides.internal.ft.byte_ metrics = minFont.do__5();
            int style = metrics.else__2();
            com.aspose.slides.internal.ft.case_ family = metrics.if__3();
            float fontSize = textParam.catch__2();
            result = (float) family.if__4(style) / family.new__2(style) * fontSize * (minSize * -1.0F) / 100.0F;
        }
        return result;
    }

    private float computeBulletIndent(aeq paragraph, ag9 run) {
        if (aeq.do__9(paragraph) && new__2) {
            FontData fontData = null;
            if (paragraph.do__4.for__4.isBulletHardFont()) {
                fontData = (FontData) paragraph.do__4.getBullet().getFont();
            }
            TextParam.FontArgs fontArgs = new TextParam.FontArgs();
            fontArgs.Height = int__3(run.do__4.case__3(), autofitFontScale);
            String fontName;
            if (fontData == null) {
                fontData = do__9(run, run.if__3);
                fontName = fontData.getFontName();
            } else {
                fontName = do__25(fontData, fontScheme);
            }
            fontArgs.Name = fontName;
            fontArgs.set(run.do__4, for__3.getDefaultRegularFont());
            aes format = paragraph.do__4;
            IBulletFormatEffectiveData bulletFormat = format.getBullet();
            if (!com.aspose.slides.ms.System.SingleHelper.isNaN(bulletFormat.getHeight())) {
                fontArgs.Height = bulletFormat.getHeight() < 0.0F ? -bulletFormat.getHeight()
                        : fontArgs.Height * bulletFormat.getHeight() / 100.0F + 0.5F;
            }
            TextParam textParam = new TextParam(run.for__3, run.do__4, fontArgs.Clone(), fontData.if__3(),
                    fontData.for__3(), fontData.int__3(), for__3.getDefaultRegularFont(), shapeFrame, int__3, null,
                    this.do__4.getTextFrameFormat().getEffective().getTextVerticalType());
            if (bulletFormat.getType() == 3) {
                IPPImage image = bulletFormat.getFillFormat().getPictureFillFormat().getPicture().getImage();
                if (image != null) {
                    float bulletHeight = textParam.for__3(96.0F) * 0.7F;
                    return do__7(paragraph, (float) image.getWidth() / image.getHeight() * bulletHeight);
                }
                return do__7(paragraph, 0.0F);
            }
            if (bulletFormat.getType() == 2 && format.getMarginLeft() != 0.0F) {
                return format.getMarginLeft();
            }
            String displayText = paragraph.for__3();
            if (format.getRightToLeft()) {
                String[] textRef = {displayText};
                com.aspose.slides.internal.ml.case_.do__11(textRef);
                displayText = textRef[0];
            }
            return do__7(paragraph, layoutEngine.do__10(displayText, textParam, false).if__4())
                    + format.getDepth() * 0.5F;
        }
        return do__6(paragraph);
    }

    private TextParam createComplexScriptTextParam(ak7 baseShape, ag9 run) {
        FontData fontData = (FontData) run.do__4.getComplexScriptFont();
        TextParam.FontArgs fontArgs = new TextParam.FontArgs();
        fontArgs.Name = fontData.getFontName();
        fontArgs.Height = int__3(run.do__4.case__3(), autofitFontScale);
        fontArgs.set(run.do__4, for__3.getDefaultAsianFont());
        return new TextParam(run.for__3, run.do__4, fontArgs.Clone(), fontData.if__3(), fontData.for__3(),
                fontData.int__3(), for__3.getDefaultAsianFont(), shapeFrame, int__3, baseShape,
                do__4.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    private static boolean hasVisibleBullet(Paragraph paragraph) {
        if (paragraph.getParagraphFormat().getBullet().getType() <= 0) {
            return false;
        }
        if (paragraph.new__2()) {
            return true;
        }
        Iterator iterator = paragraph.getPortions().iterator();
        try {
            while (iterator.hasNext()) {
                IPortion portion = (IPortion) iterator.next();
                if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(portion, Portion.class)
                        && !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(
                        com.aspose.slides.internal.langsupport.CastHelper.asType(portion, Portion.class).try__3())) {
                    return true;
                }
            }
        } finally {
            if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return false;
    }

    private boolean hasSameFormatting(d0 first, d0 second) {
        byte[] firstClass = {0};
        TextParam firstParam = do__47(first.const__2(), firstClass);
        byte[] secondClass = {0};
        TextParam secondParam = do__47(second.const__2(), secondClass);
        return firstClass[0] == secondClass[0] && firstParam.case__2() == secondParam.case__2()
                && firstParam.char__2() == secondParam.char__2() && firstParam.else__2() == secondParam.else__2()
                && firstParam.this__2() == secondParam.this__2() && firstParam.if__3() == secondParam.if__3()
                && firstParam.catch__2() == secondParam.catch__2() && firstParam.class__2() == secondParam.class__2()
                && com.aspose.slides.internal.ft.new_.do__12(firstParam.do__4, secondParam.do__4)
                && com.aspose.slides.internal.ft.new_.do__12(firstParam.try__3(), secondParam.try__3())
                && firstParam.void__2() == secondParam.void__2()
                && com.aspose.slides.ms.System.StringOps.textEquals(firstParam.const__2(), secondParam.const__2())
                && com.aspose.slides.ms.System.StringOps.textEquals(firstParam.if__3, secondParam.if__3)
                && firstParam.final__2() == secondParam.final__2()
                && com.aspose.slides.ms.System.StringOps.textEquals(firstParam.native__2(), secondParam.native__2())
                && firstParam.do__4() == secondParam.do__4()
                && com.aspose.slides.internal.ft.new_.do__12(firstParam.new__2(), secondParam.new__2())
                && firstParam.float__2() == secondParam.float__2() && firstParam.short__2() == secondParam.short__2()
                && first.do__10().do__4.getFontUnderline() == second.do__10().do__4.getFontUnderline()
                && Hyperlink.op_Equality((Hyperlink) first.do__10().do__4.getHyperlinkClick(),
                (Hyperlink) second.do__10().do__4.getHyperlinkClick())
                && com.aspose.slides.internal.ft.new_.do__12(first.do__10().do__4.byte__3(),
                second.do__10().do__4.byte__3())
                && first.do__10().do__4.try__4.if__5(second.do__10().do__4.try__4);
    }

    static float int__3(float value, float scale) {
        if (scale != 1.0F) {
            float scaled = scale * value;
            if (!(scaled < 1.0F)) {
                value = (float) com.aspose.slides.ms.System.RoundingMath.roundWithMode(scaled, (short) 1);
            }
        }
        return value;
    }

    private TextParam createEmojiTextParam(ak7 baseShape, ag9 run) {
        TextParam.FontArgs fontArgs = new TextParam.FontArgs();
        fontArgs.Name = "Segoe UI Emoji";
        fontArgs.Height = int__3(run.do__4.case__3(), autofitFontScale);
        fontArgs.set(run.do__4, for__3.getDefaultSymbolFont());
        return new TextParam(run.for__3, run.do__4, fontArgs.Clone(), (byte) 2, (byte) 0, null,
                for__3.getDefaultSymbolFont(), shapeFrame, int__3, baseShape,
                do__4.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    final float byte__3() {
        return maxLineHeight;
    }

    final boolean case__2() {
        return wrapText;
    }

    final float char__2() {
        return frameWidth;
    }

    final TextParam do__45(aeq paragraph, ag9 run) {
        FontData[] fontDataRef = {null};
        TextParam.FontArgs fontArgs = createBulletParam(paragraph.do__4, run, fontDataRef).Clone();
        FontData fontData = fontDataRef[0];
        return new TextParam(run.for__3, run.do__4, fontArgs.Clone(), fontData.if__3(), fontData.for__3(),
                fontData.int__3(), for__3.getDefaultRegularFont(), shapeFrame, int__3, null,
                do__4.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    final TextParam do__46(d0 cursor) {
        byte[] charClass = {0};
        return do__47(cursor.const__2(), charClass);
    }

    final TextParam do__47(d0 cursor, byte[] outCharClass) {
        outCharClass[0] = cursor.else__2();
        ag9 run = cursor.do__10();
        if (com.aspose.slides.ms.System.void_.goto__2(cursor.if__5())) {
            String language = run.do__4.getLanguageId();
            Fonts.do_[] fontLangInfo = {null};
            boolean found = !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(language)
                    && Fonts.if__3.tryGetValue(language, fontLangInfo);
            switch (found ? fontLangInfo[0].for__3 : 0) {
                case 1:
                    outCharClass[0] = 1;
                    break;
                case 2:
                    outCharClass[0] = 2;
                    break;
                default:
                    break;
            }
        }
        switch (outCharClass[0]) {
            case 1:
                return createAsianTextParam(null, run);
            case 2:
                return createComplexScriptTextParam(null, run);
            case 3:
                return createSymbolTextParam(null, run);
            case 4:
                return createEmojiTextParam(null, run);
            default:
                return createLatinTextParam(null, run, null);
        }
    }

    final com.aspose.slides.internal.ft.final_ do__48(Paragraph paragraph) {
        aex paragraphLines = collectParagraphLines(paragraph);
        List<xf> lineList = paragraphLines.do__4;
        xf firstLine = lineList.get_Item(0);
        aeq layoutParagraph = firstLine.do__4;
        d0 cursor = firstLine.if__3.const__2();
        byte charClass = com.aspose.slides.internal.ml.case_.int__3(cursor.for__4());
        ag9 run = cursor.do__10();
        TextParam textParam = createTextParam(charClass, run);
        qe font = textParam.static__2();
        as4 firstText = new as4(((ag9) layoutParagraph.if__4().get_Item(0)).if__3,
                new ea(cursor.const__2(), font, void__2()));
        com.aspose.slides.internal.ft.throw_ totalSize = new com.aspose.slides.internal.ft.throw_(0.0F, 0.0F);
        Iterator iterator = paragraph.getPortions().iterator();
        try {
            while (iterator.hasNext()) {
                IPortion portion = (IPortion) iterator.next();
                if (com.aspose.slides.internal.langsupport.CastHelper.isInstance(portion, Portion.class)) {
                    String text = com.aspose.slides.internal.langsupport.CastHelper.asType(portion, Portion.class).try__3();
                    tf metrics = new tf();
                    tf[] metricsRef = {metrics};
                    com.aspose.slides.internal.ft.throw_ portionSize = layoutEngine.do__13(text, font, textParam, true,
                            Integer.MIN_VALUE, metricsRef).new__2();
                    metricsRef[0].do__6(metrics);
                    totalSize.do__7(totalSize.if__4() + portionSize.if__4());
                    totalSize.if__5(com.aspose.slides.ms.System.RoundingMath.maxOf(totalSize.for__4(), portionSize.for__4()));
                }
            }
        } finally {
            if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        AutoShape autoShape = com.aspose.slides.internal.langsupport.CastHelper.asType(this.do__4.for__3(), AutoShape.class);
        boolean upright = autoShape == null || autoShape.getRotation() != 270.0F
                || this.do__4.getTextFrameFormat().getTextVerticalType() != 1;
        as3 alignment = new as3(this, firstLine, firstText.for__3(), charClass, upright);
        float indent = do__6(layoutParagraph);
        boolean hasBullet = aeq.do__9(layoutParagraph) && new__2;
        float bulletEnd;
        if (hasBullet) {
            if (paragraph.getParagraphFormat().getBullet().getType() == 3) {
                com.aspose.slides.internal.ft.throw_ bulletSize = measureBulletImage(run.do__4,
                        layoutParagraph.do__4).new__2();
                indent = do__7(layoutParagraph, bulletSize.if__4());
                bulletEnd = do__8(layoutParagraph.do__4) + bulletSize.if__4();
            } else {
                TextParam bulletParam = do__45(layoutParagraph, run);
                String bulletText = getBulletText(paragraph.byte__3(), layoutParagraph.do__4.getRightToLeft());
                if (bulletText == null) {
                    bulletEnd = 0.0F;
                } else {
                    com.aspose.slides.internal.ft.throw_ bulletSize = layoutEngine.do__9(bulletText, bulletParam)
                            .new__2();
                    indent = do__7(layoutParagraph, bulletSize.if__4());
                    bulletEnd = do__8(layoutParagraph.do__4) + bulletSize.if__4();
                }
            }
        } else {
            bulletEnd = 0.0F;
        }
        com.aspose.slides.internal.di.class_ columnOffset = paragraphLines.if__3.get_Item(0).do__5();
        com.aspose.slides.internal.di.class_ position = layoutLine(firstLine, totalSize.new__2(), charClass, indent,
                columnOffset.do__5(), alignment).do__5();
        if (alignment.new__2()) {
            com.aspose.slides.internal.di.class_.do__4(computeLineStart(firstLine, indent), columnOffset)
                    .do__6(position);
        }
        com.aspose.slides.internal.di.class_ topLeft = new com.aspose.slides.internal.di.class_(
                (float) com.aspose.slides.ms.System.RoundingMath.roundToDecimals(position.do__4, 4),
                (float) com.aspose.slides.ms.System.RoundingMath.roundToDecimals(position.if__3 - firstLine.new__2() + firstLine.try__3, 4));
        float right;
        if (hasBullet) {
            right = lineList.size() > 1 ? indent + firstLine.for__3() - layoutParagraph.do__4.getMarginLeft()
                    : topLeft.do__4 + totalSize.if__4();
        } else {
            float lineRight;
            float margin;
            if (com.aspose.slides.ms.System.FloatChecks.isNaN(paragraph.getParagraphFormat().getIndent())) {
                lineRight = topLeft.do__4 + firstLine.for__3();
                margin = layoutParagraph.do__4.getMarginLeft();
            } else {
                lineRight = topLeft.do__4 + firstLine.for__3();
                margin = paragraph.getParagraphFormat().getIndent() + layoutParagraph.do__4.getMarginLeft();
            }
            right = lineRight - margin;
        }
        float continuationIndent = com.aspose.slides.ms.System.RoundingMath.maxOf(layoutParagraph.do__4.getMarginLeft(),
                bulletEnd);
        for (int i = 1; i < lineList.size(); i++) {
            xf nextLine = lineList.get_Item(i);
            com.aspose.slides.internal.di.class_ linePosition = layoutLine(nextLine, totalSize.new__2(), charClass,
                    continuationIndent, paragraphLines.if__3.get_Item(i).do__5(), alignment).do__5();
            if (linePosition.do__4 + nextLine.for__3() - continuationIndent > right) {
                right = linePosition.do__4 + nextLine.for__3() - continuationIndent;
            }
            if (linePosition.do__4 < topLeft.do__4) {
                topLeft.do__4 = linePosition.do__4;
            }
            if (linePosition.if__3 < topLeft.if__3) {
                topLeft.if__3 = linePosition.if__3 - nextLine.new__2() + nextLine.try__3;
            }
        }
        xf lastLine = lineList.get_Item(lineList.size() - 1);
        float height = lastLine.else__2() - firstLine.else__2() + firstLine.new__2 + lastLine.try__3;
        float raise = computeMaxBulletSize(lineList, textParam);
        topLeft.if__3 -= raise;
        float totalHeight = height + raise + computeMinBulletOffset(lineList, textParam);
        return new com.aspose.slides.internal.ft.final_(topLeft.do__4, topLeft.if__3, right - topLeft.do__4,
                totalHeight);
    }

    final com.aspose.slides.internal.ft.final_ do__49(Portion portion, boolean measureAsBullet) {
        aex portionMeasure = collectParagraphLines(portion.this__2());
        ahg[] portionLines = collectPortionRuns(portion, portionMeasure);
        float totalWidth = 0.0F;
        float totalHeight = 0.0F;
        float minX = 0.0F;
        float minY = 0.0F;
        for (int i = 0; measureAsBullet ? i < 1 : i < portionLines.length; i++) {
            ahg lineMetric = portionLines[i];
            float currentXOffset = 0.0F;
            for (int j = 0; j < lineMetric.if__3.size(); j++) {
                ag9 run = lineMetric.if__3.get_Item(j);
                byte charClass = lineMetric.if__3().else__2();
                TextParam textParam = createTextParam(charClass, run);
                as4 measureResult = new as4(run.if__3, new ea(lineMetric.if__3().const__2(), textParam.static__2(),
                        void__2()));
                String text;
                if (j == 0) {
                    text = lineMetric.int__3();
                } else {
                    text = measureResult.for__3;
                }
                com.aspose.slides.internal.ft.throw_ measuredSize = layoutEngine.do__9(text, textParam).new__2();
                aeq paragraph = portionMeasure.do__4.get_Item(0).do__4;
                float initialXPosition = do__6(paragraph);
                if (run.for__3 == portion) {
                    AutoShape autoShape = com.aspose.slides.internal.langsupport.CastHelper.asType(this.do__4.for__3(),
                            AutoShape.class);
                    boolean upright = autoShape == null || autoShape.getRotation() != 270.0F
                            || this.do__4.getTextFrameFormat().getTextVerticalType() != 1;
                    as3 inlineAlignment = new as3(this, lineMetric.do__4(), measureResult.for__3(), charClass, upright);
                    com.aspose.slides.internal.di.class_ lineStart = layoutLine(lineMetric.do__4(),
                            measuredSize.new__2(), charClass, initialXPosition, lineMetric.do__4.do__5(),
                            inlineAlignment).do__5();
                    if (i == 0) {
                        if (portion.this__2().getPortions().indexOf(portion) == 0 && aeq.do__9(paragraph) && new__2) {
                            com.aspose.slides.internal.ft.throw_ bulletSize;
                            if (portion.this__2().getParagraphFormat().getBullet().getType() == 3) {
                                bulletSize = measureBulletImage(run.do__4, paragraph.do__4);
                                initialXPosition = do__7(paragraph, bulletSize.new__2().if__4());
                            } else {
                                TextParam bulletTextParam = do__45(paragraph, run);
                                String bulletText = getBulletText(portion.this__2().byte__3(),
                                        paragraph.do__4.getRightToLeft());
                                if (bulletText != null) {
                                    bulletSize = layoutEngine.do__9(bulletText, bulletTextParam);
                                    initialXPosition = do__7(paragraph, bulletSize.new__2().if__4());
                                }
                            }
                        }
                        minX = lineMetric.do__4.do__4 + lineMetric.do__4().goto__2() + currentXOffset
                                + initialXPosition;
                        minY = lineStart.if__3 - lineMetric.do__4().new__2() + lineMetric.do__4().try__3;
                        if (portionLines.length > 1) {
                            totalWidth = initialXPosition + portionMeasure.do__4.get_Item(0).for__3()
                                    - paragraph.do__4.getMarginLeft();
                        } else {
                            totalWidth = measuredSize.if__4() + minX;
                        }
                    } else {
                        float marginLeft = com.aspose.slides.ms.System.RoundingMath.maxOf(paragraph.do__4.getMarginLeft(), 0.0F);
                        xf line = lineMetric.do__4();
                        if (lineMetric.do__4.do__4 + line.goto__2() < minX) {
                            minX = lineMetric.do__4.do__4 + line.goto__2() + marginLeft;
                        }
                        if (lineStart.if__3 - line.new__2() + line.try__3 < minY) {
                            minY = lineStart.if__3 - line.new__2() + line.try__3;
                        }
                        if (lineStart.do__4 + line.for__3() - marginLeft > totalWidth) {
                            totalWidth = lineStart.do__4 + line.for__3() - marginLeft;
                        }
                    }
                    totalHeight += measuredSize.for__4();
                } else if (i <= 0) {
                    if (!com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(text) && com.aspose.slides.ms.System.StringOps.containsText(text, "\t")) {
                        for (int k = 0; k < text.length(); k++) {
                            if (text.charAt(k) == '\t') {
                                int[] customTabRef = {0};
                                currentXOffset += ap6.do__4(lineMetric.if__3().do__4.do__4,
                                        lineMetric.do__4().goto__2() + currentXOffset, customTabRef);
                            } else {
                                currentXOffset += layoutEngine.do__9(
                                        com.aspose.slides.ms.System.void_.const__2(text.charAt(k)), textParam).if__4();
                            }
                        }
                    } else {
                        currentXOffset += layoutEngine.do__9(text, textParam).if__4();
                    }
                }
            }
        }
        return new com.aspose.slides.internal.ft.final_(minX, minY, totalWidth - minX, totalHeight);
    }

    final com.aspose.slides.internal.ft.throw_ do__50(d0 cursor, ag9 run) {
        byte charClass = cursor.else__2();
        TextParam textParam = charClass != 1
                ? charClass != 2 ? charClass != 3 ? createLatinTextParam(null, run, null)
                : createSymbolTextParam(null, run) : createComplexScriptTextParam(null, run)
                : createAsianTextParam(null, run);
        return measureCharacter(cursor.if__5(), textParam);
    }

    final tf do__51(ag9 run) {
        ag0 effective = run.do__4;
        FontData fontData = do__9(run, run.if__3);
        TextParam.FontArgs fontArgs = new TextParam.FontArgs();
        fontArgs.Name = fontData.getFontName();
        fontArgs.Height = int__3(effective.case__3(), autofitFontScale);
        fontArgs.set(effective, this.for__3.getDefaultRegularFont());
        return ap6.do__7(new TextParam(run.for__3, effective, fontArgs.Clone(), fontData.if__3(), fontData.for__3(),
                fontData.int__3(), this.for__3.getDefaultRegularFont(), shapeFrame, int__3, null,
                this.do__4.getTextFrameFormat().getEffective().getTextVerticalType()).static__2().do__5());
    }

    final String do__52(float boundsWidth, float boundsBottom, boolean forceLastLine) {
        com.aspose.slides.internal.textencoding.protected_ result = new com.aspose.slides.internal.textencoding.protected_();
        List<xf> visibleLines = new List<>();
        xf lastVisibleLine;
        if (lines.length > 1) {
            for (int i = 0; i < lines.length; i++) {
                xf line = lines[i];
                if (line.else__2() + line.new__2() < boundsBottom) {
                    visibleLines.addItem(line);
                    continue;
                }
                if (!forceLastLine) {
                    visibleLines.addItem(line);
                }
                break;
            }
            int loopCount = visibleLines.size() - 1;
            for (int i = 0; i < loopCount; i++) {
                result.do__20(d0.byte__3(visibleLines.get_Item(i).if__3.const__2(),
                        visibleLines.get_Item(i).for__3.const__2()));
            }
            if (visibleLines.size() == 0) {
                lastVisibleLine = lines[0];
            } else {
                lastVisibleLine = visibleLines.get_Item(visibleLines.size() - 1);
            }
        } else {
            lastVisibleLine = lines[0];
        }
        if (lastVisibleLine != null) {
            d0 cursorStart = lastVisibleLine.if__3.const__2();
            byte charClass = com.aspose.slides.internal.ml.case_.int__3(cursorStart.for__4());
            com.aspose.slides.internal.textencoding.protected_ lastLineText = new com.aspose.slides.internal.textencoding.protected_(
                    d0.byte__3(cursorStart.const__2(), lastVisibleLine.for__3.const__2()));
            if (lines.length == 1 && layoutEngine.do__9(lastLineText.toString(),
                    createTextParam(charClass, cursorStart.do__10())).if__4() <= boundsWidth) {
                return com.aspose.slides.ms.System.StringOps.trimEndText(lastLineText.toString(), ' ');
            }
            while (layoutEngine.do__9(com.aspose.slides.ms.System.StringOps.concatTwo(lastLineText.toString(), '\u2026'),
                    createTextParam(charClass, cursorStart.do__10())).if__4() > boundsWidth
                    && lastLineText.if__5() > 0) {
                lastLineText.do__29(lastLineText.if__5() - 1);
            }
            result.do__19(lastLineText);
        }
        return com.aspose.slides.ms.System.StringOps.concatTwo(com.aspose.slides.ms.System.StringOps.trimEndText(result.toString(), ' '),
                '\u2026');
    }

    final String do__53(dr renderer, as4 segment, com.aspose.slides.internal.ft.final_ bounds, TextParam textParam,
            ak7 baseShape) {
        return do__54(renderer,
                !com.aspose.slides.ms.System.StringOps.isNullOrEmptyText(segment.do__4)
                && com.aspose.slides.internal.langsupport.CastHelper.isInstance(renderer, vi.class) ? segment.if__3 : segment.do__4(),
                bounds.long__2(), textParam, baseShape);
    }

    // Draws the text in segments split at bidi control characters and at font substitutions.
    final String do__54(dr renderer, String text, com.aspose.slides.internal.ft.final_ bounds, TextParam textParam,
            ak7 baseShape) {
        qe font = textParam.static__2();
        String fontName = font.do__5().if__3().new__3();
        String mapped = do__26(text, fontName);
        String normalized = mapped.length() > 0 && fontName.equalsIgnoreCase("Futura Medium")
                ? mapped.replaceAll("\u2026", "...") : mapped;
        if (normalized.length() == 0) {
            layoutEngine.do__15(renderer, normalized, bounds.long__2(), textParam, baseShape, this.do__4);
            do__41(false);
            return textParam.const__2();
        }
        List<LayoutSegment> pending = new List<>();
        List<Byte> brackets = new List<>();
        List<Byte> orphanBrackets = new List<>();
        int length = normalized.length();
        float currentX = 0.0F;
        TextParam current = textParam;
        int pos = 0;
        boolean embeddingOpened = false;
        qd substitution = null;
        int textIndex = 0;
        while (pos < length) {
            boolean hasHigh = com.aspose.slides.ms.System.void_.new__3(normalized, pos);
            int ch = normalized.charAt(pos);
            if (hasHigh) {
                ch = com.aspose.slides.ms.System.void_.do__6((char) ch, normalized.charAt(pos + 1));
            }
            List<Character> bidiControls = com.aspose.slides.internal.ml.case_.do__4;
            char c = (char) ch;
            boolean closeParagraph;
            TextParam segmentParam;
            boolean orphan;
            TextParam nextParam;
            if (bidiControls.containsItem(c)) {
                int kind = ch & 3;
                if (kind != 1) {
                    if (kind != 2) {
                        int size = brackets.size();
                        if (size > 0) {
                            size--;
                            closeParagraph = false;
                            if (size == 0) {
                                orphan = brackets.get_Item(0).byteValue() < 0;
                                closeParagraph = true;
                            } else {
                                orphan = false;
                            }
                            brackets.removeAt(size);
                        } else {
                            orphan = false;
                            closeParagraph = false;
                        }
                    } else {
                        closeParagraph = brackets.size() == 0;
                        int nextPos = pos + 1;
                        embeddingOpened |= closeParagraph;
                        if (nextPos < length && normalized.charAt(nextPos) == '\u202d') {
                            brackets.addItem((byte) 0);
                            pos = nextPos;
                        } else {
                            brackets.addItem((byte) -1);
                        }
                        orphan = false;
                    }
                } else {
                    closeParagraph = brackets.size() == 0;
                    embeddingOpened |= closeParagraph;
                    brackets.addItem((byte) 1);
                    orphan = false;
                }
                if (!closeParagraph) {
                    pos += hasHigh ? 2 : 1;
                    continue;
                }
                nextParam = textParam;
                segmentParam = current;
            } else {
                boolean covered = font.int__3() && (hasHigh
                        ? font.if__3().do__7().try__3().do__5(ch) != null
                        : ch < 32 || com.aspose.slides.internal.ml.case_.do__4.containsItem(Character.valueOf(c))
                        || font.if__3().do__7().try__3().do__5(ch) != null || font.do__6(c));
                if (!covered) {
                    if (substitution == null) {
                        if (textParam.public__2()) {
                            textParam.return__2();
                            font = textParam.static__2();
                        }
                        substitution = new qd((Presentation) int__3.getPresentation(), textParam);
                        String[] substituted = substitution.do__8();
                        if (substituted.length > 0) {
                            warnFontSubstitution(for__3, textParam.const__2(),
                                    com.aspose.slides.ms.System.ArrayOps.wrapArray(substituted));
                        }
                    }
                    segmentParam = substitution.do__6(ch);
                } else {
                    segmentParam = textParam;
                }
                if (embeddingOpened) {
                    closeParagraph = false;
                    embeddingOpened = false;
                    nextParam = segmentParam;
                    orphan = false;
                } else {
                    closeParagraph = false;
                    nextParam = segmentParam;
                    orphan = false;
                    segmentParam = current;
                }
            }
            if (segmentParam != nextParam || closeParagraph) {
                int index = pos + (ch == 8236 ? 1 : 0);
                if (textIndex < index) {
                    String value = "";
                    if (orphanBrackets.size() > 0) {
                        Iterator iterator = orphanBrackets.iterator();
                        try {
                            while (iterator.hasNext()) {
                                byte direction = com.aspose.slides.internal.langsupport.CastHelper.unbox(iterator.next(), byte.class)
                                        .byteValue();
                                if (direction <= 0) {
                                    value = com.aspose.slides.ms.System.StringOps.concatBoth(value, '\u202e');
                                }
                                if (direction >= 0) {
                                    value = com.aspose.slides.ms.System.StringOps.concatBoth(value, '\u202d');
                                }
                            }
                        } finally {
                            if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class)) {
                                ((IDisposable) iterator).dispose();
                            }
                        }
                        orphanBrackets.clear();
                    }
                    value = com.aspose.slides.ms.System.StringOps.concatText(value,
                            com.aspose.slides.ms.System.StringOps.substringText(normalized, textIndex, index - textIndex));
                    if (brackets.size() > 0) {
                        orphanBrackets.addRange(brackets);
                        orphan = brackets.get_Item(0).byteValue() < 0;
                        value = com.aspose.slides.ms.System.StringOps.concatText(value,
                                com.aspose.slides.ms.System.StringOps.repeatChar('\u202c', brackets.size()));
                    }
                    if (orphan) {
                        pending.addItem(new LayoutSegment(value, segmentParam));
                    } else {
                        if (pending.size() > 0) {
                            float[] x = {currentX};
                            flushSegments(renderer, pending, bounds.long__2(), x, baseShape);
                            currentX = x[0];
                            pending.clear();
                        }
                        if (textIndex > 0 && com.aspose.slides.ms.System.NullableValue.nullableEquals(segmentParam.while__2(),
                                new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(true)))) {
                            segmentParam.if__5(new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(false)));
                        }
                        qe segmentFont = segmentParam.static__2();
                        com.aspose.slides.internal.ft.throw_ measured = layoutEngine.do__12(value, segmentFont,
                                segmentParam, Integer.MIN_VALUE).new__2();
                        layoutEngine.do__15(renderer, value,
                                new com.aspose.slides.internal.ft.final_(bounds.else__2() + currentX, bounds.goto__2(),
                                measured.if__4(), bounds.if__4()), segmentParam, baseShape, this.do__4);
                        currentX += measured.if__4();
                    }
                    textIndex = index;
                }
                current = nextParam;
            } else {
                current = segmentParam;
            }
            pos += hasHigh ? 2 : 1;
        }
        if (textIndex < pos) {
            if (pending.size() > 0) {
                float[] x = {currentX};
                flushSegments(renderer, pending, bounds.long__2(), x, baseShape);
                currentX = x[0];
                pending.clear();
            }
            String value = com.aspose.slides.ms.System.StringOps.substringText(normalized, textIndex, pos - textIndex);
            if (textIndex > 0 && com.aspose.slides.ms.System.NullableValue.nullableEquals(current.while__2(),
                    new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(true)))) {
                current.if__5(new com.aspose.slides.ms.System.NullableValue<>(Boolean.valueOf(false)));
            }
            qe segmentFont = current.static__2();
            com.aspose.slides.internal.ft.throw_ measured = layoutEngine.do__12(value, segmentFont, current,
                    Integer.MIN_VALUE).new__2();
            layoutEngine.do__15(renderer, value,
                    new com.aspose.slides.internal.ft.final_(bounds.else__2() + currentX, bounds.goto__2(),
                    measured.if__4(), bounds.if__4()), current, baseShape, this.do__4);
        }
        if (brackets.size() > 0) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringOps.concatText("Input string hasn't enough (",
                    com.aspose.slides.ms.System.Int32Ops.toInvariantText(brackets.size()), ") direction close-code!!!"));
        }
        if (substitution != null) {
            qe[] substituted = {null};
            boolean substitute = substitution.do__7(substituted);
            qe original = substituted[0];
            if (substitute) {
                return original.do__4;
            }
        }
        do__41(false);
        return textParam.const__2();
    }

    final void do__55() {
        List linesList = new List<>();
        List<arf> floatings = new List<>();
        needsRelayout = false;
        for (aeq paragraph : paragraphs) {
            d0 paragraphStart = d0.do__6(paragraph).const__2();
            d0 lineBegin = paragraphStart.const__2();
            d0 paragraphEnd = paragraphStart.catch__2().const__2();
            float bulletIndent = computeBulletIndent(paragraph, paragraphStart.do__10());
            xe lineBuilder = new xe(this, layoutEngine, paragraph, paragraphStart.const__2(), paragraphEnd.const__2(),
                    floatings, linesList, bulletIndent);
            do {
                d0[] lineBeginHolder = {lineBegin};
                boolean[] relayoutHolder = {needsRelayout};
                lineBuilder.do__8(lineBeginHolder, relayoutHolder);
                lineBeginHolder[0].for__5(lineBegin);
                needsRelayout = relayoutHolder[0];
            } while (d0.for__3(lineBegin, paragraphEnd));
        }
        lines = (xf[]) linesList.toArray(new xf[0]);
        visibleLineCount = lines.length;
        while (visibleLineCount > 0
                && !d0.if__4(lines[visibleLineCount - 1].if__3, lines[visibleLineCount - 1].for__3)) {
            visibleLineCount--;
        }
    }

    final void do__56(float height, float spacing) {
        ITextFrameFormatEffectiveData effective = this.do__4.getTextFrameFormat().getEffective();
        origin.if__3 = 0.0F;
        maxLineHeight = 0.0F;
        aeq previousParagraph = lines.length > 0 ? lines[0].do__4 : null;
        float y = 0.0F;
        for (int i = 0; i < lines.length; i++) {
            xf line = lines[i];
            aeq paragraph = line.do__4;
            float lineSpacing = do__4(paragraph.do__4.case__3(), spacing, line.new__2(), 100);
            if (lineSpacing != 0.0F && line.new__2() != 0.0F) {
                line.for__4(line.new__2 * lineSpacing / line.new__2());
                float gap = line.try__3;
                if (i != lines.length - 1) {
                    gap = gap * lineSpacing / line.new__2();
                }
                line.int__4(gap);
                if (i == 0 && paragraph.do__4.case__3() > 100.0F) {
                    origin.if__3 -= line.byte__3 * lineSpacing / line.new__2();
                }
            } else {
                line.for__4((0.888F * lineSpacing + line.new__2() * 0.112F) * line.try__3());
                line.int__4(lineSpacing - line.long__2());
            }
            float top = y + line.long__2();
            if (paragraph != previousParagraph) {
                float spaceBefore = do__4((float) com.aspose.slides.ms.System.RoundingMath.roundHalfEven(
                        paragraph.do__4.getSpaceBefore()), 0.0F, line.new__2(), 0);
                float spaceAfterValue = (float) com.aspose.slides.ms.System.RoundingMath.roundHalfEven(
                        previousParagraph.do__4.getSpaceAfter());
                float spaceAfter = do__4(spaceAfterValue, 0.0F, lines[i - 1].new__2(), 0);
                line.for__4(line.long__2() + spaceBefore);
                lines[i - 1].int__4(lines[i - 1].this__2() + spaceAfter);
                top += spaceAfter + spaceBefore;
            }
            line.do__5(top);
            y = top + line.this__2();
            if (maxLineHeight < line.for__3()) {
                maxLineHeight = line.for__3();
            }
            previousParagraph = paragraph;
        }

        boolean uniformAlignment = true;
        int previousAlignment = -1;
        boolean hasLeftOrJustified = false;
        boolean hasRight = false;
        for (int i = 0; i < lines.length; i++) {
            int alignment = lines[i].do__4.do__4.getAlignment();
            if (uniformAlignment && previousAlignment != -1 && alignment != previousAlignment) {
                uniformAlignment = false;
            }
            hasLeftOrJustified |= alignment == 0 || alignment == 3 || alignment == 4;
            hasRight |= alignment == 2;
            previousAlignment = alignment;
        }
        boolean allCentered = uniformAlignment && previousAlignment == 1;
        centerText = (uniformAlignment || hasLeftOrJustified != hasRight) && effective.getCenterText();
        boolean centerBlock = centerText && uniformAlignment && !allCentered;
        alignmentWidth = centerBlock ? maxLineHeight : if__3;
        for (xf line : lines) {
            aeq paragraph = line.do__4;
            int alignment = paragraph.do__4.getAlignment();
            float offset;
            if (alignment != -1 && alignment != 0) {
                if (alignment == 1) {
                    offset = (alignmentWidth - paragraph.do__4.getMarginRight()
                            - (allCentered ? line.int__3() : line.for__3())) / 2.0F;
                } else if (alignment == 2) {
                    offset = if__3 - paragraph.do__4.getMarginRight() - line.for__3();
                } else {
                    offset = 0.0F;
                }
            } else {
                offset = 0.0F;
            }
            line.if__4(offset);
        }
        frameHeight = height;

        // Distribute the lines over the columns, growing the column height until they fit
        if (lines.length > 0 && columnCount > 1) {
            float columnHeight = (lines[lines.length - 1].if__3() - lines[0].do__4()) / columnCount;
            if (columnHeight < frameHeight) {
                columnHeight = frameHeight;
            }
            boolean done = false;
            do {
                int lineIndex = 0;
                float minOverflow = Float.MAX_VALUE;
                for (int column = 0; column < columnCount; column++) {
                    columnStartIndices[column] = lineIndex;
                    if (lineIndex < lines.length) {
                        float columnTop = lines[lineIndex].do__4();
                        while (lineIndex < lines.length) {
                            float overflow = lines[lineIndex].if__3() - columnTop - columnHeight;
                            if (overflow >= 0.1F) {
                                minOverflow = com.aspose.slides.ms.System.RoundingMath.minOf(minOverflow, overflow);
                                break;
                            }
                            lineIndex++;
                        }
                    }
                }
                if (lineIndex < lines.length && minOverflow > 0.1F) {
                    columnHeight += minOverflow;
                } else {
                    done = true;
                }
            } while (!done);
        }

        contentWidth = 0.0F;
        maxLineGap = 0.0F;
        for (int column = 0; column < columnCount; column++) {
            int first = columnStartIndices[column];
            int end;
            if (column < columnCount - 1) {
                end = columnStartIndices[column + 1];
            } else {
                end = lines.length;
            }
            if (first < end) {
                float columnHeight = lines[end - 1].if__3() - lines[first].do__4();
                if (contentWidth < columnHeight) {
                    contentWidth = columnHeight;
                }
            }
            if (visibleLineCount < end) {
                end = visibleLineCount;
            }
            if (first < end) {
                float visibleHeight = lines[end - 1].if__3() - lines[first].do__4();
                if (maxLineGap < visibleHeight) {
                    maxLineGap = visibleHeight;
                }
            }
        }
        if (verticalAnchor == 1) {
            origin.if__3 += (frameHeight - contentWidth) / 2.0F;
        } else if (verticalAnchor == 2) {
            origin.if__3 += frameHeight - contentWidth;
        }
        if (columnCount < 2 && lines.length > 0) {
            if (centerBlock) {
                origin.do__4 = (frameWidth - maxLineHeight) / 2.0F;
            } else if (centerText && !uniformAlignment) {
                float widest = 0.0F;
                for (xf line : lines) {
                    widest = com.aspose.slides.ms.System.RoundingMath.maxOf(widest, line.int__3());
                }
                if (!hasRight) {
                    origin.do__4 = (frameWidth - widest) / 4.0F;
                } else if (!hasLeftOrJustified) {
                    origin.do__4 = -(frameWidth - widest) / 4.0F;
                }
            }
        }

        // Drop the lines that start below the frame
        if (textOverflowMode == 2 && lines.length > 1) {
            List visibleLines = new List<>();
            visibleLines.addItem(lines[0]);
            for (int i = 1; i < lines.length && !(lines[i].if__3() > frameHeight); i++) {
                visibleLines.addItem(lines[i]);
            }
            lines = (xf[]) visibleLines.toArray(new xf[0]);
        }
    }

    final void do__57(dr renderer, ak7 baseShape) {
        oq defaultFill = createDefaultFill();
        aeq previousParagraph = null;
        boolean insideList = false;
        int bulletIndex = 0;
        for (int column = 0; column < columnCount; column++) {
            int endIdx = column + 1 < columnStartIndices.length ? columnStartIndices[column + 1] : lines.length;
            com.aspose.slides.internal.di.class_ columnOffset = getColumnOffset(column, endIdx).do__5();
            for (int i = columnStartIndices[column]; i < endIdx; i++) {
                xf line = lines[i];
                boolean isFinalLineOfParagraph = i == lines.length - 1 || line.do__4 != lines[i + 1].do__4;
                aeq paragraph = line.do__4;
                if (paragraph == previousParagraph) {
                    try {
                        if (line.if__3.break__2().if__5() == '\u000b') {
                            renderer.const__2();
                            if (d0.do__7(line.for__3, line.if__3)) {
                                renderer.final__2();
                            }
                        }
                    } catch (IndexOutOfRangeException ex) {
                        com.aspose.slides.internal.ml.boolean_.do__17(ex);
                    }
                }
                if (previousParagraph != paragraph && d0.for__3(line.if__3, line.for__3) && previousParagraph != null) {
                    renderer.class__2();
                }
                int[] bulletIndexRef = {bulletIndex};
                boolean[] insideListRef = {insideList};
                layoutListItem(renderer, baseShape, line, columnOffset.do__5(), isFinalLineOfParagraph, bulletIndexRef,
                        defaultFill, insideListRef);
                bulletIndex = bulletIndexRef[0];
                insideList = insideListRef[0];
                if (insideList) {
                    renderer.for__3();
                    renderer.for__3();
                }
                previousParagraph = paragraph;
            }
            if (insideList) {
                renderer.for__3();
                insideList = false;
            }
        }
        if (insideList) {
            renderer.for__3();
        }
    }

    final void do__58(dr renderer, zk lineItem, com.aspose.slides.internal.ft.final_ local, boolean incomingGlowLeft) {
        if (lineItem.long__2() > 0) {
            float leftX = lineItem.byte__3() ? lineItem.do__4().else__2() : lineItem.short__2();
            float rightX = lineItem.do__4().else__2() + lineItem.do__4().char__2();
            if (!local.for__6()) {
                leftX = local.else__2();
                rightX = local.else__2() + local.char__2();
            }
            float yPos = origin.if__3 + lineItem.break__2().if__3 + lineItem.else__2().else__2();
            if (lineItem.this__2().int__3()) {
                yPos -= lineItem.else__2().long__2();
                leftX += lineItem.do__4().if__4() / 10.0F;
                rightX += lineItem.do__4().if__4() / 10.0F;
                if (lineItem.this__2().for__3()) {
                    leftX -= lineItem.do__4().char__2() / 4.0F;
                    rightX -= lineItem.do__4().char__2() / 4.0F;
                }
            }
            float[] xRef = {leftX};
            float[] widthRef = {rightX};
            adjustSpacesWidth(lineItem.new__2().const__2(), lineItem.char__2().const__2(), lineItem.byte__3(),
                    lineItem.int__3().for__3(), lineItem.if__4(), lineItem.else__2(), xRef, widthRef);
            leftX = xRef[0];
            rightX = widthRef[0];
            if (rightX > leftX) {
                drawUnderlineStyle(renderer, lineItem.class__2(), lineItem.long__2(), lineItem.import__2().do__4(),
                        lineItem.import__2().if__3(), lineItem.catch__2(), lineItem.void__2(), lineItem.goto__2(),
                        lineItem.do__4().long__2(), lineItem.if__4(), leftX, rightX, yPos, incomingGlowLeft);
            }
        }
    }

    public final com.aspose.slides.internal.di.class_ else__2() {
        float minX = Float.MAX_VALUE;
        for (xf line : lines) {
            minX = com.aspose.slides.ms.System.RoundingMath.minOf(minX, line.goto__2());
        }
        return new com.aspose.slides.internal.di.class_(minX, origin.if__3);
    }

    final boolean for__6() {
        byte verticalType = int__5();
        if (verticalType == 4) {
            return true;
        }
        if (do__4.getPresentation().getSourceFormat() == 0 && !do__4.do__29()) {
            return int__5() == 1;
        }
        return false;
    }

    @Override
    public final ui getParent_Immediate() {
        return do__4;
    }

    final boolean goto__2() {
        return needsRelayout;
    }

    final void if__8(float fontScale, float spacing) {
        this.autofitFontScale = fontScale;
        do__55();
        do__56(frameHeight, spacing);
    }

    final String[] if__9() {
        return aeq.if__3(com.aspose.slides.ms.System.ArrayOps.wrapArray(paragraphs), isSmartArtChild);
    }

    final byte int__5() {
        return do__4.getTextFrameFormat().getEffective().getTextVerticalType();
    }

    final com.aspose.slides.internal.ft.final_[] long__2() {
        if (lines == null) {
            return (com.aspose.slides.internal.ft.final_[]) com.aspose.slides.ms.System.ArrayOps.unwrapArray(
                    com.aspose.slides.ms.System.ArrayOps.createArray(com.aspose.slides.internal.langsupport.CastHelper.typeOf(
                    com.aspose.slides.internal.ft.final_.class), 0));
        }
        com.aspose.slides.internal.ft.final_[] result = (com.aspose.slides.internal.ft.final_[])
                com.aspose.slides.ms.System.ArrayOps.unwrapArray(com.aspose.slides.ms.System.ArrayOps.createArray(
                com.aspose.slides.internal.langsupport.CastHelper.typeOf(com.aspose.slides.internal.ft.final_.class), lines.length));
        for (int i = 0; i < result.length; i++) {
            xf line = lines[i];
            result[i] = new com.aspose.slides.internal.ft.final_(line.goto__2(), line.else__2() - line.new__2(),
                    line.for__3(), line.new__2());
        }
        return result;
    }

    final float new__2() {
        return contentWidth;
    }

    final xf[] this__2() {
        return lines;
    }

    final float try__3() {
        return maxLineGap;
    }

    final boolean void__2() {
        return do__4.getTextFrameFormat().getTextVerticalType() == 3
                || do__4.getTextFrameFormat().getTextVerticalType() == 6;
    }

    private static class LayoutSegment {
        public final String text;
        public final TextParam textParam;

        public LayoutSegment(String text, TextParam textParam) {
            this.text = text;
            this.textParam = textParam;
        }
    }
}
