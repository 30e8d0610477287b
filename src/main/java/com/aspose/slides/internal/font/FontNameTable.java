/*
 * Resolves a GDI logical font description to a FontFace through a chain of lookups. It first tries
 * the requested face name with its style flags. Next it tries a per-character-set table that maps
 * localized East Asian family names to English ones. Then it runs a PANOSE-based search delegated
 * to FontResolver, and finally it falls back to Arial. Results of the FontResolver step are
 * memoized in a static cache keyed by FontCacheKey, so repeated requests for an equivalent LogFont
 * skip that search. The name tables are filled once in the static initializer and are only read
 * afterwards.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontNameTable
{
    /**
     * Shared by all callers and holds only non-null results of FontResolver.resolveFont, never the
     * final Arial fallback, so a LogFont whose search fails is searched again on every call.
     */
    private static final Dictionary<Integer, FontFace> fontCache = new Dictionary<Integer, FontFace>();
    /**
     * Keys are localized family names as they may appear in LogFont.faceName, and values are the
     * English names handed to FontManager. A key must equal the face name exactly, including the
     * full-width letters in the Japanese entries.
     */
    private static Dictionary<String, String> japaneseNames = new Dictionary<String, String>();
    private static Dictionary<String, String> koreanNames = new Dictionary<String, String>();
    private static Dictionary<String, String> chineseSimplifiedNames = new Dictionary<String, String>();
    private static Dictionary<String, String> chineseTraditionalNames = new Dictionary<String, String>();

    static
    {
        japaneseNames.addItem("ＭＳ Ｐゴシック", "MS PGothic");
        japaneseNames.addItem("ＭＳ Ｐ明朝", "MS PMincho");
        japaneseNames.addItem("ＭＳ ゴシック", "MS Gothic");
        japaneseNames.addItem("ＭＳ 明朝", "MS Mincho");
        koreanNames.addItem("굴림체", "GulimChe");
        koreanNames.addItem("바탕체", "BatangChe");
        koreanNames.addItem("돋움체", "DotumChe");
        koreanNames.addItem("궁서체", "GungsuhChe");
        koreanNames.addItem("바탕", "Batang");
        koreanNames.addItem("굴림", "Gulim");
        koreanNames.addItem("돋움", "Dotum");
        koreanNames.addItem("궁서", "Gungsuh");
        koreanNames.addItem("휴먼아미체", "Ami R");
        koreanNames.addItem("HY목각파임B", "HYPMokGak-Bold");
        koreanNames.addItem("HY얕은샘물M", "HYShortSamul-Medium");
        koreanNames.addItem("HY엽서M", "HYPost-Medium");
        koreanNames.addItem("휴먼둥근헤드라인", "Headline R");
        koreanNames.addItem("휴먼편지체", "Pyunji R");
        koreanNames.addItem("HY견고딕", "HYGothic-Extra");
        koreanNames.addItem("HY신문명조", "HYSinMun-MyeongJo");
        koreanNames.addItem("HY견명조", "HYMyeongJo-Extra");
        koreanNames.addItem("HY타자M", "HYTaJa-Medium");
        koreanNames.addItem("휴먼각진헤드라인", "Headline Sans R");
        koreanNames.addItem("휴먼옛체", "Yet R");
        chineseSimplifiedNames.addItem("宋体", "SimSun");
        chineseSimplifiedNames.addItem("黑体", "SimHei");
        chineseSimplifiedNames.addItem("仿宋_GB2312", "FangSong_GB2312");
        chineseSimplifiedNames.addItem("楷体_GB2312", "KaiTi_GB2312");
        chineseSimplifiedNames.addItem("幼圆", "YouYuan");
        chineseSimplifiedNames.addItem("华文宋体", "STSong");
        chineseSimplifiedNames.addItem("华文中宋", "STZhongsong");
        chineseSimplifiedNames.addItem("华文楷体", "STKaiti");
        chineseSimplifiedNames.addItem("华文仿宋", "STFangsong");
        chineseSimplifiedNames.addItem("华文细黑", "STXihei");
        chineseSimplifiedNames.addItem("华文隶书", "STLiti");
        chineseSimplifiedNames.addItem("华文行楷", "STXingkai");
        chineseSimplifiedNames.addItem("华文新魏", "STXinwei");
        chineseSimplifiedNames.addItem("华文琥珀", "STHupo");
        chineseSimplifiedNames.addItem("华文彩云", "STCaiyun");
        chineseSimplifiedNames.addItem("方正姚体简体", "FZYaoTi");
        chineseSimplifiedNames.addItem("方正舒体简体", "FZShuTi");
        chineseSimplifiedNames.addItem("新宋体", "NSimSun");
        chineseSimplifiedNames.addItem("隶书", "LiSu");
        chineseTraditionalNames.addItem("新細明體", "PMingLiu");
        chineseTraditionalNames.addItem("細明體", "MingLiu");
        chineseTraditionalNames.addItem("華康儷粗黑", "DFLiHeiBold(P)");
        chineseTraditionalNames.addItem("華康新儷粗黑", "DFLiHeiBold");
        chineseTraditionalNames.addItem("標楷體", "DFKai-SB");
    }

    /**
     * An empty face name skips both name lookups and goes straight to findFallback. A localized
     * table is consulted only after the plain name fails, and only for the charSet values tested
     * below; any other charSet, or a miss in the table, also ends in findFallback. Example: if
     * FontManager does not know "宋体", charSet -122 sends it through the simplified Chinese table
     * to "SimSun".
     */
    public static FontFace findFont(com.aspose.slides.internal.gdi.GdiTypes.LogFont logFont)
    {
        FontFace fontFace = null;
        String faceName = logFont.faceName;
        if (!"".equals(faceName))
        {
            // The same style flags are used for every name tried below, so the requested style is
            // kept across the translations.
            int style = FontResolver2.getStyleFlags(logFont);
            fontFace = findByName(faceName, style);
            if (fontFace == null)
            {
                // Pick the localized name table by character set
                Dictionary<String, String> dictionary = null;
                if (logFont.charSet == -128)
                {
                    dictionary = japaneseNames;
                    fontFace = findInDictionary(faceName, style, dictionary);
                }
                else if (logFont.charSet == -127 || logFont.charSet == -126)
                {
                    dictionary = koreanNames;
                    fontFace = findInDictionary(faceName, style, dictionary);
                }
                else if (logFont.charSet == -122)
                {
                    dictionary = chineseSimplifiedNames;
                    fontFace = findInDictionary(faceName, style, dictionary);
                }
                else if (logFont.charSet == -120)
                {
                    dictionary = chineseTraditionalNames;
                    fontFace = findInDictionary(faceName, style, dictionary);
                }
            }
        }
        if (fontFace == null)
        {
            fontFace = findFallback(logFont);
        }
        return fontFace;
    }

    private static FontFace findByName(String name, int style)
    {
        return FontManager.getInstance().findFace(name, style);
    }

    /**
     * Returns null when the name is not a key of the table, without trying any alternates. When
     * the mapped English name yields no face, every English name in the same table is tried in the
     * dictionary's value order and the first face found wins, so a missing MS Mincho can come back
     * as another Japanese font. The mapped name itself is tried a second time in that loop.
     */
    private static FontFace findInDictionary(String name, int style, Dictionary<String, String> dictionary)
    {
        FontFace fontFace = null;
        if (dictionary.containsKey(name))
        {
            fontFace = findByName(dictionary.get_Item(name), style);
            if (fontFace == null)
            {
                // Fall back to any other name in the same table
                Iterator iterator = dictionary.getValues().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        String alternateName = (String)iterator.next();
                        fontFace = findByName(alternateName, style);
                        if (fontFace != null)
                        {
                            break;
                        }
                    }
                }
                finally
                {
                    // Disposes the iterator when it supports disposal, even if a lookup throws.
                    if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                    {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }
        }
        return fontFace;
    }

    /**
     * Checks the cache before running the search, so the result depends on FontCacheKey: LogFonts
     * that compute the same key share one face even if their other fields differ.
     */
    private static FontFace findFallback(com.aspose.slides.internal.gdi.GdiTypes.LogFont logFont)
    {
        int key = FontCacheKey.INSTANCE.compute(logFont);
        if (fontCache.containsKey(key))
        {
            return fontCache.get_Item(key);
        }

        FontFace fontFace = FontResolver.resolveFont(FontManager.getInstance(), logFont);
        if (fontFace != null)
        {
            fontCache.addItem(key, fontFace);
        }

        // Last resort: Arial with the requested style through FontManager's own fallback lookup;
        // this face is not stored in the cache.
        if (fontFace == null)
        {
            fontFace = FontManager.getInstance().findFaceWithFallback("Arial", FontResolver2.getStyleFlags(logFont), null);
        }
        return fontFace;
    }
}
