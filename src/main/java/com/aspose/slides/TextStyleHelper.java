/*
 * Copies paragraph formats between a text style and list style data. applyLevelFormats writes the
 * style's default and level formats into data made by a factory. applyDefaultFormats reads a list
 * style's default data and per-property data back into the style's default and level format data.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ListStyleData;
import com.aspose.slides.internal.odf.TextParagraphProperties;

class TextStyleHelper {

    public static void applyLevelFormats(ITextStyle textStyle, ListStyleData.Factory levelsData, PptxSerializationContext pptxCtx) {
        if (textStyle == null)
            return;

        ListStyleData data = levelsData.createListStyleData();

        ParagraphFormatHelper.applyFormat(textStyle.getDefaultParagraphFormat(), data.getDefaultFormat(), pptxCtx);

        TextParagraphProperties.Factory[] factories =
                new TextParagraphProperties.Factory[]{
                        data.getSpcBefFactory(),
                        data.getSpcAftFactory(),
                        data.getTabLstFactory(),
                        data.getDefRPrFactory(),
                        data.getBulletFactory(),
                        data.getBulletColorFactory(),
                        data.getBulletSizeFactory(),
                        data.getBulletTypefaceFactory(),
                        data.getMarginLeftFactory()};
        // Level i is written through factories[i], so levels 0..8 pair one-to-one with the nine
        // factories in the order listed; reordering the array changes which level feeds which
        // factory. Null levels are skipped.
        for (int i = 0; i <= 8; i++) {
            IParagraphFormat ph = textStyle.getLevel(i);
            if (ph != null)
                ParagraphFormatHelper.applyFormat(ph, factories[i], pptxCtx);
        }
    }

    /**
     * Does nothing when listStyle is null. textStyle must be non-null and a TextStyle, since it is
     * cast to reach the level data. Entry i of props, when present, goes to level format data i.
     */
    public static void applyDefaultFormats(ITextStyle textStyle, ListStyleData listStyle, MathReadContext ctx) {
        if (listStyle == null)
            return;

        ParagraphFormatHelper.applyDefaultFormat(textStyle.getDefaultParagraphFormat(), listStyle.getDefaultFormatData(), ctx);

        TextParagraphProperties[] props =
                new TextParagraphProperties[]{
                        listStyle.getLevelProperties(),
                        listStyle.getIndentProperties(),
                        listStyle.getAlignmentProperties(),
                        listStyle.getDefTabSzProperties(),
                        listStyle.getRtlProperties(),
                        listStyle.getEaLnBrkProperties(),
                        listStyle.getFontAlignProperties(),
                        listStyle.getLatinLnBrkProperties(),
                        listStyle.getHangingPunctProperties()};

        for (int i = 0; i < props.length; i++) {
            if (props[i] != null)
                ParagraphFormatHelper.applyDefaultFormat(((TextStyle) textStyle).getLevelFormatData(i), props[i], ctx);
        }
    }
}
