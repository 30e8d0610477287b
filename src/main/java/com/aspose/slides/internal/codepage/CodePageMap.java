/*
 * Resolves a text encoding name to an Encoding object. A static dictionary, filled once when the
 * class is initialized, maps upper-case encoding names and aliases to integer code page numbers,
 * and many aliases share one number. getEncoding trims its argument and builds a UnicodeEncoding
 * directly for four UNICODE names. Any other name found in the dictionary is turned into its
 * number and passed to Encoding's lookup by code page, and a name not found is passed to
 * Encoding's lookup by name. The dictionary is private, the static block is the only code that
 * writes it, and getEncoding is the only code that reads it.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.textencoding.IntRef;
import com.aspose.slides.internal.textencoding.StringRef;
import com.aspose.slides.internal.textencoding.UnicodeEncoding;
import com.aspose.slides.ms.System.StringUtil;

/**
 * All members are static and the class keeps no per-instance state, so callers use getEncoding
 * directly without building an instance.
 */
public class CodePageMap {
    /**
     * Keys are encoding names in upper case, with hyphens, underscores, dots, colons and plus
     * signs kept as written. Values are the code page numbers handed to
     * Encoding.getEncodingByCodePage. getEncoding does not rewrite case or separators before the
     * lookup, so each spelling variant appears as its own key. The final modifier fixes only the
     * reference, and the static block below fills the contents.
     */
    private static final Dictionary<String, Integer> codePageByName = new Dictionary<String, Integer>();

    static {
        // Runs once when the class is first initialized, so the table is complete before any
        // getEncoding call can read it. Each set_Item call adds one name, and the groups appear in
        // ascending order of code page. That order has no effect on results, because a lookup goes
        // by key and does not scan the entries.
        codePageByName.set_Item("CP037", 37);
        codePageByName.set_Item("CSIBM037", 37);
        codePageByName.set_Item("EBCDIC-CP-CA", 37);
        codePageByName.set_Item("EBCDIC-CP-NL", 37);
        codePageByName.set_Item("EBCDIC-CP-US", 37);
        codePageByName.set_Item("EBCDIC-CP-WT", 37);
        codePageByName.set_Item("IBM037", 37);
        // Three names give 437. Within a group the names are interchangeable: IBM437 and
        // CSPC8CODEPAGE437 both reach getEncodingByCodePage with 437.
        codePageByName.set_Item("CP437", 437);
        codePageByName.set_Item("CSPC8CODEPAGE437", 437);
        codePageByName.set_Item("IBM437", 437);
        codePageByName.set_Item("CP500", 500);
        codePageByName.set_Item("CSIBM500", 500);
        codePageByName.set_Item("EBCDIC-CP-BE", 500);
        codePageByName.set_Item("EBCDIC-CP-CH", 500);
        codePageByName.set_Item("IBM500", 500);
        // 708 and 720 have a single key each, as do 737 and 775 below. getEncoding neither
        // upper-cases nor re-punctuates its input, so any other spelling of these gets no help
        // toward these keys.
        codePageByName.set_Item("ASMO-708", 708);
        codePageByName.set_Item("DOS-720", 720);
        codePageByName.set_Item("IBM737", 737);
        codePageByName.set_Item("IBM775", 775);
        codePageByName.set_Item("CP850", 850);
        codePageByName.set_Item("IBM850", 850);
        codePageByName.set_Item("CP852", 852);
        codePageByName.set_Item("IBM852", 852);
        codePageByName.set_Item("CP855", 855);
        codePageByName.set_Item("IBM855", 855);
        codePageByName.set_Item("CP857", 857);
        codePageByName.set_Item("IBM857", 857);
        // Five names map to 858, one of them with a plus sign. Punctuation in a key is part of the
        // string that has to match.
        codePageByName.set_Item("CCSID00858", 858);
        codePageByName.set_Item("CP00858", 858);
        codePageByName.set_Item("CP858", 858);
        codePageByName.set_Item("IBM00858", 858);
        codePageByName.set_Item("PC-MULTILINGUAL-850+EURO", 858);
        codePageByName.set_Item("CP860", 860);
        codePageByName.set_Item("IBM860", 860);
        codePageByName.set_Item("CP861", 861);
        codePageByName.set_Item("IBM861", 861);
        codePageByName.set_Item("CP862", 862);
        codePageByName.set_Item("DOS-862", 862);
        codePageByName.set_Item("IBM862", 862);
        codePageByName.set_Item("CP863", 863);
        codePageByName.set_Item("IBM863", 863);
        codePageByName.set_Item("CP864", 864);
        codePageByName.set_Item("IBM864", 864);
        codePageByName.set_Item("CP865", 865);
        codePageByName.set_Item("IBM865", 865);
        codePageByName.set_Item("CP866", 866);
        codePageByName.set_Item("IBM866", 866);
        codePageByName.set_Item("CP869", 869);
        codePageByName.set_Item("IBM869", 869);
        codePageByName.set_Item("CP870", 870);
        codePageByName.set_Item("CSIBM870", 870);
        codePageByName.set_Item("EBCDIC-CP-ROECE", 870);
        codePageByName.set_Item("EBCDIC-CP-YU", 870);
        codePageByName.set_Item("IBM870", 870);
        // Six keys give 874. TIS620 and TIS-620 are listed separately because getEncoding does not
        // strip hyphens before the lookup.
        codePageByName.set_Item("DOS-874", 874);
        codePageByName.set_Item("ISO-8859-11", 874);
        codePageByName.set_Item("MS874", 874);
        codePageByName.set_Item("TIS620", 874);
        codePageByName.set_Item("TIS-620", 874);
        codePageByName.set_Item("WINDOWS-874", 874);
        codePageByName.set_Item("CP875", 875);
        // Nine keys give 932. SHIFT-JIS and SHIFT_JIS differ only in their separator, so each
        // needs its own entry.
        codePageByName.set_Item("CSSHIFTJIS", 932);
        codePageByName.set_Item("CSWINDOWS31J", 932);
        codePageByName.set_Item("MS932", 932);
        codePageByName.set_Item("MS_KANJI", 932);
        codePageByName.set_Item("SHIFT-JIS", 932);
        codePageByName.set_Item("SHIFT_JIS", 932);
        codePageByName.set_Item("SJIS", 932);
        codePageByName.set_Item("X-MS-CP932", 932);
        codePageByName.set_Item("X-SJIS", 932);
        // Twelve keys give 936. They cover GB2312 spellings with and without a hyphen, an
        // underscore or the -80 suffix, plus GBK and MS936.
        codePageByName.set_Item("CHINESE", 936);
        codePageByName.set_Item("CN-GB", 936);
        codePageByName.set_Item("CSGB2312", 936);
        codePageByName.set_Item("CSGB231280", 936);
        codePageByName.set_Item("CSISO58GB231280", 936);
        codePageByName.set_Item("GB2312", 936);
        codePageByName.set_Item("GB2312-80", 936);
        codePageByName.set_Item("GB231280", 936);
        codePageByName.set_Item("GB_2312-80", 936);
        codePageByName.set_Item("GBK", 936);
        codePageByName.set_Item("ISO-IR-58", 936);
        codePageByName.set_Item("MS936", 936);
        // Twelve keys give 949, and six of them are KS-C or KS_C spellings. KS_C_5601-1987 and
        // KS_C_5601_1987 are distinct strings to the lookup, so both are stored.
        codePageByName.set_Item("CSKSC56011987", 949);
        codePageByName.set_Item("ISO-IR-149", 949);
        codePageByName.set_Item("KOREAN", 949);
        codePageByName.set_Item("KS-C-5601", 949);
        codePageByName.set_Item("KS-C5601", 949);
        codePageByName.set_Item("KS_C_5601", 949);
        codePageByName.set_Item("KS_C_5601-1987", 949);
        codePageByName.set_Item("KS_C_5601-1989", 949);
        codePageByName.set_Item("KS_C_5601_1987", 949);
        codePageByName.set_Item("KSC5601", 949);
        codePageByName.set_Item("KSC_5601", 949);
        codePageByName.set_Item("MS949", 949);
        // Six keys give 950, including BIG5-HKSCS, which resolves here to the same number as plain
        // BIG5.
        codePageByName.set_Item("BIG5", 950);
        codePageByName.set_Item("BIG5-HKSCS", 950);
        codePageByName.set_Item("CN-BIG5", 950);
        codePageByName.set_Item("CSBIG5", 950);
        codePageByName.set_Item("MS950", 950);
        codePageByName.set_Item("X-X-BIG5", 950);
        codePageByName.set_Item("CP1026", 1026);
        codePageByName.set_Item("CSIBM1026", 1026);
        codePageByName.set_Item("IBM1026", 1026);
        codePageByName.set_Item("IBM01047", 1047);
        // Code pages 1140 through 1149 follow one pattern: a CCSID name, a CP name and an IBM
        // name, each with a leading zero, plus one EBCDIC name ending in +EURO. 1142 and 1143 each
        // carry two EBCDIC names. Because the zero is part of the key, CP01140 matches but a bare
        // CP1140 is not a key.
        codePageByName.set_Item("CCSID01140", 1140);
        codePageByName.set_Item("CP01140", 1140);
        codePageByName.set_Item("EBCDIC-US-37+EURO", 1140);
        codePageByName.set_Item("IBM01140", 1140);
        codePageByName.set_Item("CCSID01141", 1141);
        codePageByName.set_Item("CP01141", 1141);
        codePageByName.set_Item("EBCDIC-DE-273+EURO", 1141);
        codePageByName.set_Item("IBM01141", 1141);
        codePageByName.set_Item("CCSID01142", 1142);
        codePageByName.set_Item("CP01142", 1142);
        codePageByName.set_Item("EBCDIC-DK-277+EURO", 1142);
        codePageByName.set_Item("EBCDIC-NO-277+EURO", 1142);
        codePageByName.set_Item("IBM01142", 1142);
        codePageByName.set_Item("CCSID01143", 1143);
        codePageByName.set_Item("CP01143", 1143);
        codePageByName.set_Item("EBCDIC-FI-278+EURO", 1143);
        codePageByName.set_Item("EBCDIC-SE-278+EURO", 1143);
        codePageByName.set_Item("IBM01143", 1143);
        codePageByName.set_Item("CCSID01144", 1144);
        codePageByName.set_Item("CP01144", 1144);
        codePageByName.set_Item("EBCDIC-IT-280+EURO", 1144);
        codePageByName.set_Item("IBM01144", 1144);
        codePageByName.set_Item("CCSID01145", 1145);
        codePageByName.set_Item("CP01145", 1145);
        codePageByName.set_Item("EBCDIC-ES-284+EURO", 1145);
        codePageByName.set_Item("IBM01145", 1145);
        codePageByName.set_Item("CCSID01146", 1146);
        codePageByName.set_Item("CP01146", 1146);
        codePageByName.set_Item("EBCDIC-GB-285+EURO", 1146);
        codePageByName.set_Item("IBM01146", 1146);
        codePageByName.set_Item("CCSID01147", 1147);
        codePageByName.set_Item("CP01147", 1147);
        codePageByName.set_Item("EBCDIC-FR-297+EURO", 1147);
        codePageByName.set_Item("IBM01147", 1147);
        codePageByName.set_Item("CCSID01148", 1148);
        codePageByName.set_Item("CP01148", 1148);
        codePageByName.set_Item("EBCDIC-INTERNATIONAL-500+EURO", 1148);
        codePageByName.set_Item("IBM01148", 1148);
        codePageByName.set_Item("CCSID01149", 1149);
        codePageByName.set_Item("CP01149", 1149);
        codePageByName.set_Item("EBCDIC-IS-871+EURO", 1149);
        codePageByName.set_Item("IBM01149", 1149);
        // Seven names map to 1200 and four to 1201. UNICODELITTLEUNMARKED, UNICODELITTLE,
        // UNICODEBIGUNMARKED and UNICODEBIG also appear here. getEncoding tests for those four
        // exact trimmed strings before it consults this table, so for them it returns a
        // UnicodeEncoding built in place, not the result of getEncodingByCodePage.
        codePageByName.set_Item("ISO-10646-UCS-2", 1200);
        codePageByName.set_Item("UCS-2", 1200);
        codePageByName.set_Item("UNICODE", 1200);
        codePageByName.set_Item("UTF-16", 1200);
        codePageByName.set_Item("UTF-16LE", 1200);
        codePageByName.set_Item("UNICODELITTLEUNMARKED", 1200);
        codePageByName.set_Item("UNICODELITTLE", 1200);
        codePageByName.set_Item("UNICODEFFFE", 1201);
        codePageByName.set_Item("UTF-16BE", 1201);
        codePageByName.set_Item("UNICODEBIGUNMARKED", 1201);
        codePageByName.set_Item("UNICODEBIG", 1201);
        // Code pages 1250 to 1258 are each reached through a CP name and a WINDOWS- name. Only
        // 1250, 1251 and 1252 have a third key.
        codePageByName.set_Item("CP1250", 1250);
        codePageByName.set_Item("WINDOWS-1250", 1250);
        codePageByName.set_Item("X-CP1250", 1250);
        codePageByName.set_Item("CP1251", 1251);
        codePageByName.set_Item("WINDOWS-1251", 1251);
        codePageByName.set_Item("X-CP1251", 1251);
        codePageByName.set_Item("CP1252", 1252);
        codePageByName.set_Item("WINDOWS-1252", 1252);
        codePageByName.set_Item("X-ANSI", 1252);
        codePageByName.set_Item("CP1253", 1253);
        codePageByName.set_Item("WINDOWS-1253", 1253);
        codePageByName.set_Item("CP1254", 1254);
        codePageByName.set_Item("WINDOWS-1254", 1254);
        codePageByName.set_Item("CP1255", 1255);
        codePageByName.set_Item("WINDOWS-1255", 1255);
        codePageByName.set_Item("CP1256", 1256);
        codePageByName.set_Item("WINDOWS-1256", 1256);
        codePageByName.set_Item("CP1257", 1257);
        codePageByName.set_Item("WINDOWS-1257", 1257);
        codePageByName.set_Item("CP1258", 1258);
        codePageByName.set_Item("WINDOWS-1258", 1258);
        // JOHAB is the only key for 1361.
        codePageByName.set_Item("JOHAB", 1361);
        // Numbers from 10000 to 10082 carry MAC names, and most have both a MAC form and an X-MAC-
        // form. X-MAC-JAPANESE, X-MAC-CHINESETRAD, X-MAC-KOREAN and X-MAC-CHINESESIMP exist only
        // in the X- form, and 10000 has only MACINTOSH and MACROMAN.
        codePageByName.set_Item("MACINTOSH", 10000);
        codePageByName.set_Item("MACROMAN", 10000);
        codePageByName.set_Item("X-MAC-JAPANESE", 10001);
        codePageByName.set_Item("X-MAC-CHINESETRAD", 10002);
        codePageByName.set_Item("X-MAC-KOREAN", 10003);
        codePageByName.set_Item("MACARABIC", 10004);
        codePageByName.set_Item("X-MAC-ARABIC", 10004);
        codePageByName.set_Item("MACHEBREW", 10005);
        codePageByName.set_Item("X-MAC-HEBREW", 10005);
        codePageByName.set_Item("MACGREEK", 10006);
        codePageByName.set_Item("X-MAC-GREEK", 10006);
        codePageByName.set_Item("MACCYRILLIC", 10007);
        codePageByName.set_Item("X-MAC-CYRILLIC", 10007);
        codePageByName.set_Item("X-MAC-CHINESESIMP", 10008);
        codePageByName.set_Item("MACROMANIA", 10010);
        codePageByName.set_Item("MACROMANIAN", 10010);
        codePageByName.set_Item("X-MAC-ROMANIAN", 10010);
        codePageByName.set_Item("MACUKRAINE", 10017);
        codePageByName.set_Item("MACUKRAINIAN", 10017);
        codePageByName.set_Item("X-MAC-UKRAINIAN", 10017);
        codePageByName.set_Item("MACTHAI", 10021);
        codePageByName.set_Item("X-MAC-THAI", 10021);
        codePageByName.set_Item("MACCENTRALEUROPE", 10029);
        codePageByName.set_Item("X-MAC-CE", 10029);
        codePageByName.set_Item("MACICELANDIC", 10079);
        codePageByName.set_Item("MACICELAND", 10079);
        codePageByName.set_Item("X-MAC-ICELANDIC", 10079);
        codePageByName.set_Item("MACTURKISH", 10081);
        codePageByName.set_Item("X-MAC-TURKISH", 10081);
        codePageByName.set_Item("MACCROATIAN", 10082);
        codePageByName.set_Item("X-MAC-CROATIAN", 10082);
        // Each number from 20000 to 20005 has exactly one key.
        codePageByName.set_Item("X-CHINESE-CNS", 20000);
        codePageByName.set_Item("X-CP20001", 20001);
        codePageByName.set_Item("X-CHINESE-ETEN", 20002);
        codePageByName.set_Item("X-CP20003", 20003);
        codePageByName.set_Item("X-CP20004", 20004);
        codePageByName.set_Item("X-CP20005", 20005);
        // 20105 to 20108 each have an X-IA5 key. 20105 has one more name, and 20106 to 20108 have
        // two more each.
        codePageByName.set_Item("IRV", 20105);
        codePageByName.set_Item("X-IA5", 20105);
        codePageByName.set_Item("DIN_66003", 20106);
        codePageByName.set_Item("GERMAN", 20106);
        codePageByName.set_Item("X-IA5-GERMAN", 20106);
        codePageByName.set_Item("SEN_850200_B", 20107);
        codePageByName.set_Item("SWEDISH", 20107);
        codePageByName.set_Item("X-IA5-SWEDISH", 20107);
        codePageByName.set_Item("NORWEGIAN", 20108);
        codePageByName.set_Item("NS_4551-1", 20108);
        codePageByName.set_Item("X-IA5-NORWEGIAN", 20108);
        // Eleven keys give 20127, among them the two-letter US. An input that is exactly US after
        // trimming therefore resolves to 20127.
        codePageByName.set_Item("ANSI_X3.4-1968", 20127);
        codePageByName.set_Item("ANSI_X3.4-1986", 20127);
        codePageByName.set_Item("ASCII", 20127);
        codePageByName.set_Item("CP367", 20127);
        codePageByName.set_Item("CSASCII", 20127);
        codePageByName.set_Item("IBM367", 20127);
        codePageByName.set_Item("ISO-IR-6", 20127);
        codePageByName.set_Item("ISO646-US", 20127);
        codePageByName.set_Item("ISO_646.IRV:1991", 20127);
        codePageByName.set_Item("US", 20127);
        codePageByName.set_Item("US-ASCII", 20127);
        codePageByName.set_Item("X-CP20261", 20261);
        codePageByName.set_Item("X-CP20269", 20269);
        // In this run and several later ones, the digits in a name are not its value. CP273 gives
        // 20273, CP871 gives 20871, CP1025 gives 21025 and CP930 gives 50930. The table therefore
        // cannot be replaced by parsing numbers out of names.
        codePageByName.set_Item("CP273", 20273);
        codePageByName.set_Item("CSIBM273", 20273);
        codePageByName.set_Item("IBM273", 20273);
        codePageByName.set_Item("CSIBM277", 20277);
        codePageByName.set_Item("EBCDIC-CP-DK", 20277);
        codePageByName.set_Item("EBCDIC-CP-NO", 20277);
        codePageByName.set_Item("IBM277", 20277);
        codePageByName.set_Item("CP278", 20278);
        codePageByName.set_Item("CSIBM278", 20278);
        codePageByName.set_Item("EBCDIC-CP-FI", 20278);
        codePageByName.set_Item("EBCDIC-CP-SE", 20278);
        codePageByName.set_Item("IBM278", 20278);
        codePageByName.set_Item("CP280", 20280);
        codePageByName.set_Item("CSIBM280", 20280);
        codePageByName.set_Item("EBCDIC-CP-IT", 20280);
        codePageByName.set_Item("IBM280", 20280);
        codePageByName.set_Item("CP284", 20284);
        codePageByName.set_Item("CSIBM284", 20284);
        codePageByName.set_Item("EBCDIC-CP-ES", 20284);
        codePageByName.set_Item("IBM284", 20284);
        codePageByName.set_Item("CP285", 20285);
        codePageByName.set_Item("CSIBM285", 20285);
        codePageByName.set_Item("EBCDIC-CP-GB", 20285);
        codePageByName.set_Item("IBM285", 20285);
        codePageByName.set_Item("CP290", 20290);
        codePageByName.set_Item("CSIBM290", 20290);
        codePageByName.set_Item("EBCDIC-JP-KANA", 20290);
        codePageByName.set_Item("IBM290", 20290);
        codePageByName.set_Item("CP297", 20297);
        codePageByName.set_Item("CSIBM297", 20297);
        codePageByName.set_Item("EBCDIC-CP-FR", 20297);
        codePageByName.set_Item("IBM297", 20297);
        codePageByName.set_Item("CP420", 20420);
        codePageByName.set_Item("CSIBM420", 20420);
        codePageByName.set_Item("EBCDIC-CP-AR1", 20420);
        codePageByName.set_Item("IBM420", 20420);
        codePageByName.set_Item("CP423", 20423);
        codePageByName.set_Item("CSIBM423", 20423);
        codePageByName.set_Item("EBCDIC-CP-GR", 20423);
        codePageByName.set_Item("IBM423", 20423);
        codePageByName.set_Item("CP424", 20424);
        codePageByName.set_Item("CSIBM424", 20424);
        codePageByName.set_Item("EBCDIC-CP-HE", 20424);
        codePageByName.set_Item("IBM424", 20424);
        // 20833 has one key and 20838 has two.
        codePageByName.set_Item("X-EBCDIC-KOREANEXTENDED", 20833);
        codePageByName.set_Item("CSIBMTHAI", 20838);
        codePageByName.set_Item("IBM-THAI", 20838);
        // Five KOI names give 20866, while KOI8-RU and KOI8-U further down give 21866. KOI8-R and
        // KOI8-U therefore resolve to different numbers.
        codePageByName.set_Item("CSKOI8R", 20866);
        codePageByName.set_Item("KOI", 20866);
        codePageByName.set_Item("KOI8", 20866);
        codePageByName.set_Item("KOI8-R", 20866);
        codePageByName.set_Item("KOI8R", 20866);
        codePageByName.set_Item("CP871", 20871);
        codePageByName.set_Item("CSIBM871", 20871);
        codePageByName.set_Item("EBCDIC-CP-IS", 20871);
        codePageByName.set_Item("IBM871", 20871);
        codePageByName.set_Item("CP880", 20880);
        codePageByName.set_Item("CSIBM880", 20880);
        codePageByName.set_Item("EBCDIC-CYRILLIC", 20880);
        codePageByName.set_Item("IBM880", 20880);
        codePageByName.set_Item("CP905", 20905);
        codePageByName.set_Item("CSIBM905", 20905);
        codePageByName.set_Item("EBCDIC-CP-TR", 20905);
        codePageByName.set_Item("IBM905", 20905);
        // The 20924 group includes EBCDIC-LATIN9--EURO with a doubled hyphen, which matches only
        // input spelled exactly that way.
        codePageByName.set_Item("CCSID00924", 20924);
        codePageByName.set_Item("CP00924", 20924);
        codePageByName.set_Item("EBCDIC-LATIN9--EURO", 20924);
        codePageByName.set_Item("IBM00924", 20924);
        // 20936, 20949 and 21027 each have a single X-CP key, and CP1025 is the only key for
        // 21025.
        codePageByName.set_Item("X-CP20936", 20936);
        codePageByName.set_Item("X-CP20949", 20949);
        codePageByName.set_Item("CP1025", 21025);
        codePageByName.set_Item("X-CP21027", 21027);
        codePageByName.set_Item("KOI8-RU", 21866);
        codePageByName.set_Item("KOI8-U", 21866);
        // ISO-8859 parts 1 to 9 each list hyphenated and underscored forms, forms with a year
        // suffix, ISO-IR names, and usually short L or LATIN names. Parts 1 and 2 add a joined
        // ISO8859-n form as well. All of these are needed because no separator is added or removed
        // before the lookup.
        codePageByName.set_Item("CP819", 28591);
        codePageByName.set_Item("CSISOLATIN1", 28591);
        codePageByName.set_Item("IBM819", 28591);
        codePageByName.set_Item("ISO-8859-1", 28591);
        codePageByName.set_Item("ISO-IR-100", 28591);
        codePageByName.set_Item("ISO8859-1", 28591);
        codePageByName.set_Item("ISO_8859-1", 28591);
        codePageByName.set_Item("ISO_8859-1:1987", 28591);
        codePageByName.set_Item("L1", 28591);
        codePageByName.set_Item("LATIN1", 28591);
        codePageByName.set_Item("CSISOLATIN2", 28592);
        codePageByName.set_Item("ISO-8859-2", 28592);
        codePageByName.set_Item("ISO-IR-101", 28592);
        codePageByName.set_Item("ISO8859-2", 28592);
        codePageByName.set_Item("ISO_8859-2", 28592);
        codePageByName.set_Item("ISO_8859-2:1987", 28592);
        codePageByName.set_Item("L2", 28592);
        codePageByName.set_Item("LATIN2", 28592);
        codePageByName.set_Item("CSISOLATIN3", 28593);
        codePageByName.set_Item("ISO-8859-3", 28593);
        codePageByName.set_Item("ISO-IR-109", 28593);
        codePageByName.set_Item("ISO_8859-3", 28593);
        codePageByName.set_Item("ISO_8859-3:1988", 28593);
        codePageByName.set_Item("L3", 28593);
        codePageByName.set_Item("LATIN3", 28593);
        codePageByName.set_Item("CSISOLATIN4", 28594);
        codePageByName.set_Item("ISO-8859-4", 28594);
        codePageByName.set_Item("ISO-IR-110", 28594);
        codePageByName.set_Item("ISO_8859-4", 28594);
        codePageByName.set_Item("ISO_8859-4:1988", 28594);
        codePageByName.set_Item("L4", 28594);
        codePageByName.set_Item("LATIN4", 28594);
        codePageByName.set_Item("CSISOLATINCYRILLIC", 28595);
        codePageByName.set_Item("CYRILLIC", 28595);
        codePageByName.set_Item("ISO-8859-5", 28595);
        codePageByName.set_Item("ISO-IR-144", 28595);
        codePageByName.set_Item("ISO_8859-5", 28595);
        codePageByName.set_Item("ISO_8859-5:1988", 28595);
        codePageByName.set_Item("ARABIC", 28596);
        codePageByName.set_Item("CSISOLATINARABIC", 28596);
        codePageByName.set_Item("ECMA-114", 28596);
        codePageByName.set_Item("ISO-8859-6", 28596);
        codePageByName.set_Item("ISO-IR-127", 28596);
        codePageByName.set_Item("ISO_8859-6", 28596);
        codePageByName.set_Item("ISO_8859-6:1987", 28596);
        codePageByName.set_Item("CSISOLATINGREEK", 28597);
        codePageByName.set_Item("ECMA-118", 28597);
        codePageByName.set_Item("ELOT_928", 28597);
        codePageByName.set_Item("GREEK", 28597);
        codePageByName.set_Item("GREEK8", 28597);
        codePageByName.set_Item("ISO-8859-7", 28597);
        codePageByName.set_Item("ISO-IR-126", 28597);
        codePageByName.set_Item("ISO_8859-7", 28597);
        codePageByName.set_Item("ISO_8859-7:1987", 28597);
        codePageByName.set_Item("CSISOLATINHEBREW", 28598);
        codePageByName.set_Item("HEBREW", 28598);
        codePageByName.set_Item("ISO-8859-8", 28598);
        codePageByName.set_Item("ISO-IR-138", 28598);
        codePageByName.set_Item("ISO_8859-8", 28598);
        codePageByName.set_Item("ISO_8859-8:1988", 28598);
        // LOGICAL and VISUAL map to 28598 like ISO-8859-8, while ISO-8859-8-I further down maps to
        // 38598. The -I suffix therefore selects a different number.
        codePageByName.set_Item("LOGICAL", 28598);
        codePageByName.set_Item("VISUAL", 28598);
        codePageByName.set_Item("CSISOLATIN5", 28599);
        codePageByName.set_Item("ISO-8859-9", 28599);
        codePageByName.set_Item("ISO-IR-148", 28599);
        codePageByName.set_Item("ISO_8859-9", 28599);
        codePageByName.set_Item("ISO_8859-9:1989", 28599);
        codePageByName.set_Item("L5", 28599);
        codePageByName.set_Item("LATIN5", 28599);
        // ISO-8859-13 has one key, and 28605 has five, including L9 and LATIN9.
        codePageByName.set_Item("ISO-8859-13", 28603);
        codePageByName.set_Item("CSISOLATIN9", 28605);
        codePageByName.set_Item("ISO-8859-15", 28605);
        codePageByName.set_Item("ISO_8859-15", 28605);
        codePageByName.set_Item("L9", 28605);
        codePageByName.set_Item("LATIN9", 28605);
        // X-EUROPA is the only key for 29001.
        codePageByName.set_Item("X-EUROPA", 29001);
        codePageByName.set_Item("ISO-8859-8-I", 38598);
        // ISO-2022-JP gives 50220 but CSISO2022JP gives 50221, so these two names lead to
        // different code pages here.
        codePageByName.set_Item("ISO-2022-JP", 50220);
        codePageByName.set_Item("CSISO2022JP", 50221);
        // Four keys give 50225, while ISO-2022-KR-8 and ISO-2022-KR-8BIT below give 51949. The 7
        // or 8 in the suffix decides which number is used.
        codePageByName.set_Item("CSISO2022KR", 50225);
        codePageByName.set_Item("ISO-2022-KR", 50225);
        codePageByName.set_Item("ISO-2022-KR-7", 50225);
        codePageByName.set_Item("ISO-2022-KR-7BIT", 50225);
        // Both CP50227 and X-CP50227 give 50227.
        codePageByName.set_Item("CP50227", 50227);
        codePageByName.set_Item("X-CP50227", 50227);
        // Each of CP930, CP933, CP935, CP937 and CP939 gains 50000, so CP933 gives 50933.
        // X-EBCDIC-JAPANESEANDUSCANADA is the only key for 50931.
        codePageByName.set_Item("CP930", 50930);
        codePageByName.set_Item("X-EBCDIC-JAPANESEANDUSCANADA", 50931);
        codePageByName.set_Item("CP933", 50933);
        codePageByName.set_Item("CP935", 50935);
        codePageByName.set_Item("CP937", 50937);
        codePageByName.set_Item("CP939", 50939);
        // Six keys give 51932. ISO-2022-JPEUC lands here rather than with ISO-2022-JP at 50220.
        codePageByName.set_Item("CSEUCPKDFMTJAPANESE", 51932);
        codePageByName.set_Item("EUC-JP", 51932);
        codePageByName.set_Item("EXTENDED_UNIX_CODE_PACKED_FORMAT_FOR_JAPANESE", 51932);
        codePageByName.set_Item("ISO-2022-JPEUC", 51932);
        codePageByName.set_Item("X-EUC", 51932);
        codePageByName.set_Item("X-EUC-JP", 51932);
        // EUC-CN and X-EUC-CN give 51936. Four keys below, EUC-KR among them, give 51949.
        codePageByName.set_Item("EUC-CN", 51936);
        codePageByName.set_Item("X-EUC-CN", 51936);
        codePageByName.set_Item("CSEUCKR", 51949);
        codePageByName.set_Item("EUC-KR", 51949);
        codePageByName.set_Item("ISO-2022-KR-8", 51949);
        codePageByName.set_Item("ISO-2022-KR-8BIT", 51949);
        // HZ-GB-2312 and GB18030 have one key each, and their numbers differ from the 936 group.
        codePageByName.set_Item("HZ-GB-2312", 52936);
        codePageByName.set_Item("GB18030", 54936);
        // Ten X-ISCII names map one to one onto 57002 through 57011, in listing order.
        codePageByName.set_Item("X-ISCII-DE", 57002);
        codePageByName.set_Item("X-ISCII-BE", 57003);
        codePageByName.set_Item("X-ISCII-TA", 57004);
        codePageByName.set_Item("X-ISCII-TE", 57005);
        codePageByName.set_Item("X-ISCII-AS", 57006);
        codePageByName.set_Item("X-ISCII-OR", 57007);
        codePageByName.set_Item("X-ISCII-KA", 57008);
        codePageByName.set_Item("X-ISCII-MA", 57009);
        codePageByName.set_Item("X-ISCII-GU", 57010);
        codePageByName.set_Item("X-ISCII-PA", 57011);
        // Six UTF-7 spellings give 65000.
        codePageByName.set_Item("CSUNICODE11UTF7", 65000);
        codePageByName.set_Item("UNICODE-1-1-UTF-7", 65000);
        codePageByName.set_Item("UNICODE-2-0-UTF-7", 65000);
        codePageByName.set_Item("UTF-7", 65000);
        codePageByName.set_Item("X-UNICODE-1-1-UTF-7", 65000);
        codePageByName.set_Item("X-UNICODE-2-0-UTF-7", 65000);
        // Five UTF-8 spellings give 65001. An input of " UTF-8 " trims to UTF-8, fails all four
        // UNICODE checks, is found here, and becomes a getEncodingByCodePage call with 65001.
        codePageByName.set_Item("UNICODE-1-1-UTF-8", 65001);
        codePageByName.set_Item("UNICODE-2-0-UTF-8", 65001);
        codePageByName.set_Item("UTF-8", 65001);
        codePageByName.set_Item("X-UNICODE-1-1-UTF-8", 65001);
        codePageByName.set_Item("X-UNICODE-2-0-UTF-8", 65001);
    }

    /**
     * Returns an Encoding in three tiers: a new UnicodeEncoding for the four UNICODE names,
     * getEncodingByCodePage for names in the table, and getEncodingByName for all others. In both
     * Encoding calls a fresh StringRef and IntRef are created inline and never read afterwards, so
     * only the returned Encoding reaches the caller. For example, "  MS932" trims to MS932, is
     * found, and gives getEncodingByCodePage with 932. "  FOO" is not found, so getEncodingByName
     * receives "  FOO" with its spaces.
     */
    public static Encoding getEncoding(String encodingName) {
        // Trimming removes white space at both ends and does not change case.
        // The trimmed form drives the four UNICODE checks and the table lookup, but the
        // getEncodingByName fallback receives encodingName untouched.
        String trimmedName = StringUtil.trim(encodingName);
        // These tests run before the table lookup, so the four names never reach their 1200 and
        // 1201 entries. Moving the tests after the lookup would change what those inputs return.
        // Each test compares against an exact upper-case string.
        if (StringUtil.equalsString(trimmedName, "UNICODEBIGUNMARKED")) {
            // The first constructor argument is true for the two BIG names and false for the two
            // LITTLE names. The second is false for the two UNMARKED names and true for the other
            // two. Each call builds a new object, so callers never share an instance from here.
            return new UnicodeEncoding(true, false);
        } else if (StringUtil.equalsString(trimmedName, "UNICODEBIG")) {
            // UNICODEBIG differs from UNICODEBIGUNMARKED only in its second argument, which is
            // true here.
            return new UnicodeEncoding(true, true);
        } else if (StringUtil.equalsString(trimmedName, "UNICODELITTLEUNMARKED")) {
            // UNICODELITTLEUNMARKED passes false for both arguments.
            return new UnicodeEncoding(false, false);
        } else if (StringUtil.equalsString(trimmedName, "UNICODELITTLE")) {
            // UNICODELITTLE passes false for the first argument and true for the second. An input
            // such as " UNICODELITTLE " also ends here, because the comparison uses the trimmed
            // string.
            return new UnicodeEncoding(false, true);
        }
        // Names missing from the map are looked up by the name exactly as it was passed in.
        return codePageByName.containsKey(trimmedName)
                ? Encoding.getEncodingByCodePage(codePageByName.get_Item(trimmedName), new StringRef(""), new IntRef())
                : Encoding.getEncodingByName(encodingName, new StringRef(""), new IntRef());
    }
}
