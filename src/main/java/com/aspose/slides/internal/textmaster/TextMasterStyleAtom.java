/*
 * Models a style record, type 4003, whose header instance selects a text type and whose body is an
 * ordered list of style levels, each with paragraph and character settings. Levels reach the list
 * in one of three ways: initLevels fills built-in defaults for a text type, readFrom parses them
 * from a reader, and updateFrom copies them from another atom. getSize and writeTo must agree:
 * both cover a 16-bit level count followed by each level's data, and both pass the header instance
 * to every level so the level layout follows the text type. The valid flag and the stored
 * levelsCount are shared state: construction and initLevels set valid to true, a read sets it to
 * false and records the count found in the data. getLevelsCount returns the live list size until a
 * usable count has been read.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The inherited header carries the record type, version and instance. The instance serves as the
 * text-type key for initLevels, for the level reader and writer, for getSize and for the type
 * checks in updateFrom.
 */
public class TextMasterStyleAtom extends Record
{
    /**
     * Starts true and is set back to true by initLevels. A read sets it to false. Callers can
     * change it through setValid, and updateFrom leaves it unchanged.
     */
    boolean valid = true;

    /**
     * The header instance is 4, but no levels are created. Until levels are added or initLevels is
     * called, getSize returns 2 and writeTo writes a level count of zero.
     */
    public TextMasterStyleAtom()
    {
        // Both constructors fix the record type at 4003 and the version at 0. Only the instance
        // differs between them.
        getHeader().setRecordType(4003);
        getHeader().setVersion((byte)0);
        getHeader().setInstance((short)4);
    }
    /**
     * This constructor does not set the instance itself. initLevels stores it, always with
     * standardLevels true. A text type that has no case in the standard switch, such as 3, leaves
     * the instance set and the level list empty.
     */
    public TextMasterStyleAtom(int textPlaceholder)
    {
        getHeader().setRecordType(4003);
        getHeader().setVersion((byte)0);
        // This call must come after the record type and version are set, because it rewrites the
        // instance and rebuilds the level list.
        initLevels(textPlaceholder, true);
    }
    @Override
    public int getSize()
    {
        // The first 2 bytes hold the 16-bit level count that writeTo emits first. An empty atom
        // therefore reports a size of 2.
        int sz = 2;// int16 levels;

        // Walks the live list, not getLevelsCount, so the size matches exactly what writeTo
        // writes, since writeTo also iterates the list.
        for (int i = 0; i < getLevels().size(); i++)
        {
            // Each level measures itself for the current instance, because its stored layout
            // depends on the text type. If every level took 10 bytes, five levels would give 2 + 5
            // * 10 = 52.
            sz += getLevels().get_Item(i).getDataSize(getHeader().getInstance());
        }

        return sz;
    }


    /**
     * Rebuilds the levels with the default formatting of the given text type.
     */
    public final void initLevels(int textPlaceholder, boolean standardLevels)
    {
        // The instance is stored before any level is built, and it is stored even when no case
        // below matches. getSize and writeTo then use the new type, even if the result is an empty
        // list.
        getHeader().setInstance((short)textPlaceholder);

        // Discards every existing level, including any produced by readFrom or updateFrom. The
        // stored levelsCount is left as it was, so a count read earlier still wins in
        // getLevelsCount.
        getLevels().clear();

        // There are two tables. The standard one gives most types a single fully specified level,
        // with types 4 and 7 getting five. The other gives types 0 and 6 one level and every other
        // handled type five. Type 3, and any value outside 0 to 8, gets no levels in either table.
        if (standardLevels)
        {
            // A single variable is reused for every level in a case. Each addItem call must happen
            // before l is reassigned, or that level is lost.
            TextMasterStyleLevel l;

            switch (textPlaceholder)
            {
                // Of the standard single-level cases, 0, 5 and 6 set alignment 1 and clear
                // HasBullet. Here the bullet font, color and size flags are still set, so the
                // bullet values below are stored while the bullet itself is off.
                case 0:
                    // title
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    // The bullet character, font index, size and color are filled in even though
                    // HasBullet is 0. Every level built this way carries a complete bullet
                    // description.
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    // 576 is the default tab size in most cases. Only the non-standard case 2 uses
                    // 288 instead.
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    // Each character flag is cleared explicitly rather than left at the level's
                    // default. Every flag therefore has a defined value when the level is written.
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    // Sets the East Asian, ANSI and symbol font indexes to 0xFFFF, but does not
                    // set FontIndex. Cases 5 and 6 follow the same pattern, while cases 2, 4, 7
                    // and 8 also set FontIndex to 0.
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    // 0x2C is 44. Standard cases 0 and 6 use this size, and case 5 uses 0x20,
                    // which is 32.
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x2C)));
                    l.getCharacterStyle().setColor(new ColorValue(0x3000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    // The order of addItem calls fixes each level's position. The loop after the
                    // switch numbers levels by that position, and writeTo writes them in the same
                    // order.
                    getLevels().addItem(l);
                    break;
                // Standard body builds a single bulleted level with left margin 216 and space
                // before 20. Unlike the other standard cases, it sets none of the four font
                // indexes.
                case 1:
                    // body
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)1);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    // Space before is 20 here. Standard cases 5, 7 and 8 also use 20, while case 2
                    // uses 30 and the title-like cases use 0.
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(20)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    // A left margin of 216 with indent 0 appears in standard cases 1, 7 and 8. The
                    // other standard single-level cases use margin 0.
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(216)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    // 0x20 is 32. Standard case 1 is the only bulleted standard case that sets no
                    // font indexes before its size.
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x20)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    getLevels().addItem(l);
                    break;
                // Standard case 2 builds one bulleted level with space before 30, left margin 0,
                // FontIndex 0 and font size 0xC, which is 12.
                case 2:
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)1);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(30)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    // FontIndex is 0 while the other three indexes are 0xFFFF. The same split is
                    // used by standard cases 4, 7 and 8 and by non-standard cases 1 and 2.
                    l.getCharacterStyle().setFontIndex(new Nullable<Integer>(0));
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    // 0xC is 12, the smallest size in either table.
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0xC)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    getLevels().addItem(l);
                    break;
                // Standard case 4 is one of only two standard cases with five levels. The first
                // level is fully specified with no bullet, and the other four only set margin and
                // indent.
                case 4:
                    // other
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setFontIndex(new Nullable<Integer>(0));
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    // 0x12 is 18. The non-standard case 4 uses the same size.
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x12)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    getLevels().addItem(l);

                    // The second to fifth levels set only left margin and indent, with both equal.
                    // Each step adds 0x120: 288, 576, 864 and 1152. All other properties keep
                    // whatever a new TextMasterStyleLevel holds.
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x120)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x120)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    // 0x240 is 576, twice the first step. The same margin-equals-indent ladder
                    // appears in standard case 4 and in non-standard cases 2 and 4.
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x240)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x240)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    // 0x360 is 864, three steps of 288.
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x360)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x360)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    // 0x480 is 1152, four steps of 288, for the fifth and last level of this case.
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x480)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x480)));
                    getLevels().addItem(l);
                    break;
                // Standard case 5 matches the title level except for space before 20 and font size
                // 0x20, which is 32. Alignment stays 1, HasBullet is 0 and FontIndex is not set.
                case 5:
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(20)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x20)));
                    l.getCharacterStyle().setColor(new ColorValue(0x3000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    getLevels().addItem(l);
                    break;
                // Standard case 6 repeats the standard title level field for field, including
                // alignment 1 and font size 44. The blank line inside it changes nothing.
                case 6:
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));

                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x2C)));
                    l.getCharacterStyle().setColor(new ColorValue(0x3000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    getLevels().addItem(l);
                    break;
                // Standard case 7 starts with a level matching standard case 8 except for font
                // size 0x1C, which is 28. Four lighter levels follow, each giving bullet
                // character, margin, indent and size.
                case 7:
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)1);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(20)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(216)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setFontIndex(new Nullable<Integer>(0));
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    // 0x1C is 28. The later levels in this case shrink to 24, 20, 18 and 18.
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x1C)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    getLevels().addItem(l);

                    // The second level sets left margin 0x1D4, which is 468, and indent 0x120,
                    // which is 288. The margin exceeds the indent by 180, and the size is 0x18,
                    // which is 24.
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2013)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x1D4)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x120)));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x18)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    // The third level uses margin 0x2D0, which is 720, and indent 0x240, which is
                    // 576, a gap of 144. The size is 0x14, which is 20.
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x2D0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x240)));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x14)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    // The fourth level uses margin 0x3F0, which is 1008, and indent 0x360, which
                    // is 864, again a gap of 144. The bullet character code switches back to the
                    // one used on the second level.
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2013)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x3F0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x360)));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x12)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    // The fifth level has its own bullet character code, with margin 0x510, which
                    // is 1296, and indent 0x480, which is 1152. Its font size is 18, the same as
                    // the fourth level.
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0xBB)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x510)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x480)));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x12)));
                    getLevels().addItem(l);
                    break;
                // Standard case 8 builds one level that matches the first level of standard case
                // 7, except for font size 0x18, which is 24.
                case 8:
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)1);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(20)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(216)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setFontIndex(new Nullable<Integer>(0));
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x18)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));

                    getLevels().addItem(l);
                    break;
            }
        }
        else
        {
            // This table is used only when standardLevels is false. Its cases often differ from
            // the standard table in how many levels they build and which fields those levels set.
            TextMasterStyleLevel l;

            switch (textPlaceholder)
            {
                // The non-standard title level matches the standard title level: alignment 1, no
                // FontIndex, three 0xFFFF indexes and size 44.
                case 0:
                    // title
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x2C)));
                    l.getCharacterStyle().setColor(new ColorValue(0x3000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));
                    getLevels().addItem(l);
                    break;
                // Non-standard body builds five levels. The first adds FontIndex 0 and the three
                // 0xFFFF indexes that the standard body omits, and has font size 32.
                case 1:
                    // body
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)1);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(20)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(216)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setFontIndex(new Nullable<Integer>(0));
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x20)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));
                    getLevels().addItem(l);

                    // Levels two to four reuse the margin, indent and bullet code pattern of
                    // standard case 7, with sizes 28, 24 and 20. Each value here is one step
                    // larger than in that case: 28 here against 24 there.
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2013)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x1D4)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x120)));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x1C)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x2D0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x240)));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x18)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2013)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x3F0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x360)));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x14)));
                    getLevels().addItem(l);

                    // The fifth level sets bullet character, margin 1296 and indent 1152 but no
                    // font size. Its size stays at whatever a new level holds.
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0xBB)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x510)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x480)));
                    getLevels().addItem(l);
                    break;
                // Non-standard case 2 turns off HasBullet and the three bullet flags. It sets the
                // default tab to 0x120, which is 288, clears CharWrap and Overflow, and then adds
                // the four-step margin ladder.
                case 2:
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)0);
                    l.getParagraphStyle().setBulletHasColor((byte)0);
                    l.getParagraphStyle().setBulletHasSize((byte)0);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(30)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    // 0x120, which is 288, replaces the 576 tab size used by every other fully
                    // specified level.
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(0x120)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    // CharWrap and Overflow are 0 here while WordWrap stays 1. This is the only
                    // level in either table with that mix.
                    l.getParagraphStyle().setCharWrap((byte)0);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)0);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setFontIndex(new Nullable<Integer>(0));
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0xC)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x120)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x120)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x240)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x240)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x360)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x360)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x480)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x480)));
                    getLevels().addItem(l);
                    break;
                // Non-standard case 4 matches standard case 4, except that FontIndex is 0xFFFF
                // instead of 0. The first level therefore sets all four font indexes to 0xFFFF.
                case 4:
                    // other
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)1);
                    l.getParagraphStyle().setBulletHasColor((byte)1);
                    l.getParagraphStyle().setBulletHasSize((byte)1);
                    l.getParagraphStyle().setBulletChar(new Nullable<Short>((short)(0x2022)));
                    l.getParagraphStyle().setBulletFontIndex(new Nullable<Integer>(0));
                    l.getParagraphStyle().setBulletSize(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setBulletColor(new ColorValue(0xff000000L));
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setLineSpacing(new Nullable<Short>((short)(100)));
                    l.getParagraphStyle().setSpaceBefore(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setSpaceAfter(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0)));
                    l.getParagraphStyle().setDefaultTabSize(new Nullable<Short>((short)(576)));
                    l.getParagraphStyle().setBulletSettings(new BulletSettings());
                    l.getParagraphStyle().setFontAlignment(new Nullable<Integer>(0));
                    l.getParagraphStyle().setCharWrap((byte)1);
                    l.getParagraphStyle().setWordWrap((byte)1);
                    l.getParagraphStyle().setOverflow((byte)1);
                    l.getParagraphStyle().setTextDirection(new Nullable<Integer>(0));
                    l.getCharacterStyle().setBold((byte)0);
                    l.getCharacterStyle().setItalic((byte)0);
                    l.getCharacterStyle().setUnderline((byte)0);
                    l.getCharacterStyle().setShadow((byte)0);
                    l.getCharacterStyle().setFarEastHint((byte)0);
                    l.getCharacterStyle().setKumi((byte)0);
                    l.getCharacterStyle().setEmboss((byte)0);
                    l.getCharacterStyle().setFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setEastAsianFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setAnsiFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setSymbolFontIndex(new Nullable<Integer>(0xFFFF));
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x12)));
                    l.getCharacterStyle().setColor(new ColorValue(0x1000000));
                    l.getCharacterStyle().setPosition(new Nullable<Short>((short)(0)));
                    getLevels().addItem(l);

                    // The same four margin-equals-indent levels as the standard case 4 follow:
                    // 288, 576, 864 and 1152.
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x120)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x120)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x240)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x240)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x360)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x360)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x480)));
                    l.getParagraphStyle().setIndent(new Nullable<Short>((short)(0x480)));
                    getLevels().addItem(l);
                    break;
                // Non-standard case 5 builds five levels, each with alignment 1 and left margins
                // of 0, 288, 576, 864 and 1152. Apart from the bullet flags on some levels, no
                // other field is set.
                case 5:
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)0);
                    l.getParagraphStyle().setBulletHasColor((byte)0);
                    l.getParagraphStyle().setBulletHasSize((byte)0);
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0)));
                    getLevels().addItem(l);

                    // The second level sets only alignment and margin and leaves the four bullet
                    // flags at their defaults. Levels one, three, four and five clear those flags
                    // explicitly.
                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x120)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)0);
                    l.getParagraphStyle().setBulletHasColor((byte)0);
                    l.getParagraphStyle().setBulletHasSize((byte)0);
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x240)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)0);
                    l.getParagraphStyle().setBulletHasColor((byte)0);
                    l.getParagraphStyle().setBulletHasSize((byte)0);
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x360)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getParagraphStyle().setHasBullet((byte)0);
                    l.getParagraphStyle().setBulletHasFont((byte)0);
                    l.getParagraphStyle().setBulletHasColor((byte)0);
                    l.getParagraphStyle().setBulletHasSize((byte)0);
                    l.getParagraphStyle().setAlignment(new Nullable<Integer>(1));
                    l.getParagraphStyle().setLeftMargin(new Nullable<Short>((short)(0x480)));
                    getLevels().addItem(l);
                    break;
                // Non-standard case 6 adds one level with nothing set. The record still holds one
                // level, sized and written with the level's default content.
                case 6:
                    l = new TextMasterStyleLevel();
                    getLevels().addItem(l);
                    break;
                // Non-standard case 7 builds five levels that set only font size: 0x1C, 0x18,
                // 0x14, 0x12 and 0x12, which are 28, 24, 20, 18 and 18.
                case 7:
                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x1C)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x18)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x14)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x12)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x12)));
                    getLevels().addItem(l);
                    break;
                // Non-standard case 8 follows the same pattern as case 7 but one size lower at the
                // top: 24, 20, 18, 16 and 16, from 0x18, 0x14, 0x12, 0x10 and 0x10.
                case 8:
                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x18)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x14)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x12)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x10)));
                    getLevels().addItem(l);

                    l = new TextMasterStyleLevel();
                    l.getCharacterStyle().setFontSize(new Nullable<Short>((short)(0x10)));
                    getLevels().addItem(l);
                    break;
            }
        }

        // Numbers the levels by list position, 0 to n - 1, whichever table built them. With five
        // levels the numbers are 0, 1, 2, 3 and 4. The 0xffff mask has no effect for counts this
        // small.
        for (int i = 0; i < getLevels().size(); i++)
        {
            getLevels().get_Item(i).setLevel(i & 0xffff);
        }

        // Any rebuild marks the atom valid again, even if it was cleared by an earlier read and
        // even if the rebuild produced no levels.
        valid = true;
    }

    /**
     * Reads the levels from the stream.
     */
    @Override
    protected void readFrom(ImageDataReader reader)
    {
        // The raw 16-bit count is stored before the levels are parsed, so getLevelsCount reports
        // the count from the data rather than the list size. If the stored bits are all ones,
        // getLevelsCount still falls back to the list size.
        levelsCount = reader.readInt16();

        // Levels from any earlier init, read or update are dropped, so the list holds only what
        // this read produces.
        getLevels().clear();

        // Masking with 0xffff reads the count as unsigned. A stored value with the top bit set
        // still gives a non-negative count up to 65535 rather than skipping the loop.
        for (int i = 0; i < (levelsCount & 0xffff); i++)
        {
            TextMasterStyleLevel level = new TextMasterStyleLevel();
            // Each level is parsed with the header instance, which must already be set by the
            // header read. Its layout depends on the text type, just as the sizes in getSize do.
            level.read(reader, getHeader().getInstance());
            getLevels().addItem(level);
        }

        // Marks the atom as not valid after every read, including a read of zero levels. Only
        // initLevels or setValid turns the flag back on.
        valid = false;
    }

    /**
     * Writes the levels to the stream.
     */
    @Override
    public void writeTo(ImageWriter writer)
    {
        // The count comes from the live list, not from levelsCount. Levels added or removed after
        // a read are therefore reflected in the output.
        int count = getLevels().size();
        // The cast keeps the low 16 bits of the count, matching the 2 bytes counted in getSize and
        // the unsigned masking used by readFrom.
        writer.writeInt16((short)(count));

        for (int i = 0; i < count; i++)
        {
            // Each level is written with its list index and the header instance. The position in
            // the list, not any level number stored earlier, goes into the output.
            getLevels().get_Item(i).write(writer, i, getHeader().getInstance());
        }
    }

    /**
     * Updates the levels from another text master style atom.
     */
    public final void updateFrom(TextMasterStyleAtom atom, boolean changePlaceholder)
    {
        // A null source is ignored and leaves levels, instance and valid unchanged.
        if (atom == null)
        {
            return;
        }

        // The checks apply only when changePlaceholder is false. With true, any text type may be
        // copied, and this method still never changes the header instance.
        if (!changePlaceholder)
        {
            // The text types must match exactly. For example, copying an atom with instance 4 into
            // one with instance 1 throws unless changePlaceholder is true.
            if (getHeader().getInstance() != atom.getHeader().getInstance())
            {
                throw new ArgumentException("Current and specified TextMasterStyle atoms have different text types.");
            }

            // Only instances 0, 1 and 4 pass. A matching pair of atoms with instance 7 is still
            // rejected.
            if (getHeader().getInstance() != 0 && getHeader().getInstance() != 1 && getHeader().getInstance() != 4)
            {
                throw new InvalidOperationException(
                    "Only Title, Body and Other text tipes can be updated.");
            }
        }

        // The source count comes from the source's getLevelsCount. After a read it is the count
        // from the data, so the source list must hold at least that many levels for get_Item to
        // succeed.
        for (int i = 0; i < (atom.getLevelsCount() & 0xffff); i++)
        {
            // Levels the target already has are overwritten in place, and levels beyond the source
            // count keep their current values. A target with five levels updated from a
            // three-level source keeps its last two levels.
            if (getLevels().size() > i)
            {
                // copyFrom writes into the existing level object, so any outside reference to that
                // level sees the new values.
                getLevels().get_Item(i).copyFrom(atom.getLevels().get_Item(i));
            }
            else
            {
                // Missing positions get a new level built with argument 0 and then filled from the
                // source. These are appended, so the target grows to the source count.
                TextMasterStyleLevel level = new TextMasterStyleLevel(0);
                level.copyFrom(atom.getLevels().get_Item(i));
                getLevels().addItem(level);
            }
        }
    }

    /**
     * This is the only way to set the flag other than readFrom, which clears it, and initLevels,
     * which sets it.
     */
    public final void setValid(boolean value)
    {
        valid = value;
    }

    public final boolean isValid()
    {
        return valid;
    }

    /**
     * Gets the levels count read from the stream, or the size of the levels collection when none was read.
     */
    public final int getLevelsCount()
    {
        // levelsCount still holds 0xFFFF until a read, so the live list size is returned. After a
        // read of 3 the value 3 is returned even if later calls changed the list, and a read value
        // whose low 16 bits are all ones again gives the list size.
        return (levelsCount & 0xffff) == 0xFFFF ? getLevels().size() & 0xffff : levelsCount;
    }

    /**
     * 0xFFFF marks that no count has been read. Only readFrom changes it, and initLevels and
     * updateFrom leave it as is.
     */
    private int levelsCount = 0xFFFF;

    /**
     * A single list that lives as long as the atom. It is cleared and refilled rather than
     * replaced, and getLevels hands out this same instance, so callers that change it also change
     * what getSize and writeTo see.
     */
    private final List<TextMasterStyleLevel> levels = new List<TextMasterStyleLevel>();

    public final List<TextMasterStyleLevel> getLevels()
    {
        return levels;
    }

    @Override
    public String toString()
    {
        TextBuilder sb = new TextBuilder();
        // The header line uses the live list size, not getLevelsCount, so it can differ from a
        // count read from the data.
        sb.append(StringUtil.format("TextMasterStyleAtom: Header.Instance: {0}; Levels count: {1}", getHeader().getInstance(), getLevels().size()));

        for (int i = 0; i < getLevels().size(); i++)
        {
            // The line break comes before each level rather than after, so the text does not end
            // with a break and an empty atom gives a single line.
            sb.appendLine();
            {
                {
                    // Each line pairs the list index with the level's own text. With two levels
                    // the result reads header, then "0: ..." and then "1: ...".
                    sb.append(StringUtil.format("{0}: {1}", i, getLevels().get_Item(i)));
                }
            }
        }

        // Every "\n" in the built text, including any inside a level's own text, is followed by
        // two spaces. The level lines are therefore indented under the header line, which has no
        // break before it and stays unindented.
        return StringUtil.replace(sb.toString(), "\n", "\n  ");
    }
}
