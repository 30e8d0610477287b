/*
 * Maps an integer code point to one entry in a fixed static table of inclusive ranges, and returns
 * either the entry itself or its list of names. The table is built once when the class loads and
 * no code here modifies it. Its ranges are in ascending order of start and do not overlap, but
 * some neighbours have gaps between them. Both lookups first reject values below the first start
 * and then scan linearly from the front, so a code point inside a gap, below zero or above the
 * last end gives null. Every table entry is created with a zero-length names array.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Int32;

// Lookup table of Unicode code point ranges.
class UnicodeBlockTable
{
    /**
     * The three fields are assigned only in the constructor and read through getters; there is no
     * setter. A block covers every value from start to end with both ends included, since the
     * lookups compare with >= and <=.
     */
    static class UnicodeBlock
    {
        /**
         * Inclusive lower bound. The first entry's value also serves as the floor tested at the
         * top of both lookups.
         */
        private int start;
        /**
         * Inclusive upper bound. The constructor accepts any pair, so a block whose end is below
         * its start would match no code point, and one with equal bounds matches exactly one.
         */
        private int end;
        /**
         * getNames returns this list object itself, so a caller that changes it also changes what
         * later lookups for the same block report.
         */
        private List<String> names;

        public UnicodeBlock(int start, int end, String[] names)
        {
            this.start = start;
            this.end = end;
            // The names reach the List through Int32.to_array rather than directly; getNames and
            // getBlockNames both read from this list.
            this.names = new List<String>(Int32.to_array(names));
        }

        public final int getStart()
        {
            return this.start;
        }

        public final List<String> getNames()
        {
            return this.names;
        }

        public final int getEnd()
        {
            return this.end;
        }
    }

    /**
     * Ordered by start with no overlapping ranges. Both lookups stop at the first entry that
     * contains the code point, so an entry added later that overlaps an earlier one would be
     * shadowed by it. The first entry must hold the lowest start, since both lookups use its start
     * as the floor. The array must not be empty, because both lookups read element 0 without a
     * guard. The ranges do not tile the space: for example, nothing covers 0x870 to 0x89F, between
     * the entry ending at 0x86F and the one starting at 0x8A0.
     */
    private static UnicodeBlock[] unicodeBlocks =
    {
        new UnicodeBlock(0x0, 0x7F, new String[0]),
        new UnicodeBlock(0x80, 0xFF, new String[0]),
        new UnicodeBlock(0x100, 0x17F, new String[0]),
        new UnicodeBlock(0x180, 0x24F, new String[0]),
        new UnicodeBlock(0x250, 0x2AF, new String[0]),
        new UnicodeBlock(0x2B0, 0x2FF, new String[0]),
        new UnicodeBlock(0x300, 0x36F, new String[0]),
        new UnicodeBlock(0x370, 0x3FF, new String[0]),
        new UnicodeBlock(0x400, 0x4FF, new String[0]),
        new UnicodeBlock(0x500, 0x52F, new String[0]),
        new UnicodeBlock(0x530, 0x58F, new String[0]),
        new UnicodeBlock(0x590, 0x5FF, new String[0]),
        new UnicodeBlock(0x600, 0x6FF, new String[0]),
        new UnicodeBlock(0x700, 0x74F, new String[0]),
        new UnicodeBlock(0x750, 0x77F, new String[0]),
        new UnicodeBlock(0x780, 0x7BF, new String[0]),
        new UnicodeBlock(0x7C0, 0x7FF, new String[0]),
        new UnicodeBlock(0x800, 0x83F, new String[0]),
        new UnicodeBlock(0x840, 0x85F, new String[0]),
        new UnicodeBlock(0x860, 0x86F, new String[0]),
        new UnicodeBlock(0x8A0, 0x8FF, new String[0]),
        new UnicodeBlock(0x900, 0x97F, new String[0]),
        new UnicodeBlock(0x980, 0x9FF, new String[0]),
        new UnicodeBlock(0xA00, 0xA7F, new String[0]),
        new UnicodeBlock(0xA80, 0xAFF, new String[0]),
        new UnicodeBlock(0xB00, 0xB7F, new String[0]),
        new UnicodeBlock(0xB80, 0xBFF, new String[0]),
        new UnicodeBlock(0xC00, 0xC7F, new String[0]),
        new UnicodeBlock(0xC80, 0xCFF, new String[0]),
        new UnicodeBlock(0xD00, 0xD7F, new String[0]),
        new UnicodeBlock(0xD80, 0xDFF, new String[0]),
        new UnicodeBlock(0xE00, 0xE7F, new String[0]),
        new UnicodeBlock(0xE80, 0xEFF, new String[0]),
        new UnicodeBlock(0xF00, 0xFFF, new String[0]),
        new UnicodeBlock(0x1000, 0x109F, new String[0]),
        new UnicodeBlock(0x10A0, 0x10FF, new String[0]),
        new UnicodeBlock(0x1100, 0x11FF, new String[0]),
        new UnicodeBlock(0x1200, 0x137F, new String[0]),
        new UnicodeBlock(0x1380, 0x139F, new String[0]),
        new UnicodeBlock(0x13A0, 0x13FF, new String[0]),
        new UnicodeBlock(0x1400, 0x167F, new String[0]),
        new UnicodeBlock(0x1680, 0x169F, new String[0]),
        new UnicodeBlock(0x16A0, 0x16FF, new String[0]),
        new UnicodeBlock(0x1700, 0x171F, new String[0]),
        new UnicodeBlock(0x1720, 0x173F, new String[0]),
        new UnicodeBlock(0x1740, 0x175F, new String[0]),
        new UnicodeBlock(0x1760, 0x177F, new String[0]),
        new UnicodeBlock(0x1780, 0x17FF, new String[0]),
        new UnicodeBlock(0x1800, 0x18AF, new String[0]),
        new UnicodeBlock(0x18B0, 0x18FF, new String[0]),
        new UnicodeBlock(0x1900, 0x194F, new String[0]),
        new UnicodeBlock(0x1950, 0x197F, new String[0]),
        new UnicodeBlock(0x1980, 0x19DF, new String[0]),
        new UnicodeBlock(0x19E0, 0x19FF, new String[0]),
        new UnicodeBlock(0x1A00, 0x1A1F, new String[0]),
        new UnicodeBlock(0x1A20, 0x1AAF, new String[0]),
        new UnicodeBlock(0x1AB0, 0x1AFF, new String[0]),
        new UnicodeBlock(0x1B00, 0x1B7F, new String[0]),
        new UnicodeBlock(0x1B80, 0x1BBF, new String[0]),
        new UnicodeBlock(0x1BC0, 0x1BFF, new String[0]),
        new UnicodeBlock(0x1C00, 0x1C4F, new String[0]),
        new UnicodeBlock(0x1C50, 0x1C7F, new String[0]),
        new UnicodeBlock(0x1C80, 0x1C8F, new String[0]),
        new UnicodeBlock(0x1C90, 0x1CBF, new String[0]),
        new UnicodeBlock(0x1CC0, 0x1CCF, new String[0]),
        new UnicodeBlock(0x1CD0, 0x1CFF, new String[0]),
        new UnicodeBlock(0x1D00, 0x1D7F, new String[0]),
        new UnicodeBlock(0x1D80, 0x1DBF, new String[0]),
        new UnicodeBlock(0x1DC0, 0x1DFF, new String[0]),
        new UnicodeBlock(0x1E00, 0x1EFF, new String[0]),
        new UnicodeBlock(0x1F00, 0x1FFF, new String[0]),
        new UnicodeBlock(0x2000, 0x206F, new String[0]),
        new UnicodeBlock(0x2070, 0x209F, new String[0]),
        new UnicodeBlock(0x20A0, 0x20CF, new String[0]),
        new UnicodeBlock(0x20D0, 0x20FF, new String[0]),
        new UnicodeBlock(0x2100, 0x214F, new String[0]),
        new UnicodeBlock(0x2150, 0x218F, new String[0]),
        new UnicodeBlock(0x2190, 0x21FF, new String[0]),
        new UnicodeBlock(0x2200, 0x22FF, new String[0]),
        new UnicodeBlock(0x2300, 0x23FF, new String[0]),
        new UnicodeBlock(0x2400, 0x243F, new String[0]),
        new UnicodeBlock(0x2440, 0x245F, new String[0]),
        new UnicodeBlock(0x2460, 0x24FF, new String[0]),
        new UnicodeBlock(0x2500, 0x257F, new String[0]),
        new UnicodeBlock(0x2580, 0x259F, new String[0]),
        new UnicodeBlock(0x25A0, 0x25FF, new String[0]),
        new UnicodeBlock(0x2600, 0x26FF, new String[0]),
        new UnicodeBlock(0x2700, 0x27BF, new String[0]),
        new UnicodeBlock(0x27C0, 0x27EF, new String[0]),
        new UnicodeBlock(0x27F0, 0x27FF, new String[0]),
        new UnicodeBlock(0x2800, 0x28FF, new String[0]),
        new UnicodeBlock(0x2900, 0x297F, new String[0]),
        new UnicodeBlock(0x2980, 0x29FF, new String[0]),
        new UnicodeBlock(0x2A00, 0x2AFF, new String[0]),
        new UnicodeBlock(0x2B00, 0x2BFF, new String[0]),
        new UnicodeBlock(0x2C00, 0x2C5F, new String[0]),
        new UnicodeBlock(0x2C60, 0x2C7F, new String[0]),
        new UnicodeBlock(0x2C80, 0x2CFF, new String[0]),
        new UnicodeBlock(0x2D00, 0x2D2F, new String[0]),
        new UnicodeBlock(0x2D30, 0x2D7F, new String[0]),
        new UnicodeBlock(0x2D80, 0x2DDF, new String[0]),
        new UnicodeBlock(0x2DE0, 0x2DFF, new String[0]),
        new UnicodeBlock(0x2E00, 0x2E7F, new String[0]),
        new UnicodeBlock(0x2E80, 0x2EFF, new String[0]),
        new UnicodeBlock(0x2F00, 0x2FDF, new String[0]),
        new UnicodeBlock(0x2FF0, 0x2FFF, new String[0]),
        new UnicodeBlock(0x3000, 0x303F, new String[0]),
        new UnicodeBlock(0x3040, 0x309F, new String[0]),
        new UnicodeBlock(0x30A0, 0x30FF, new String[0]),
        new UnicodeBlock(0x3100, 0x312F, new String[0]),
        new UnicodeBlock(0x3130, 0x318F, new String[0]),
        new UnicodeBlock(0x3190, 0x319F, new String[0]),
        new UnicodeBlock(0x31A0, 0x31BF, new String[0]),
        new UnicodeBlock(0x31C0, 0x31EF, new String[0]),
        new UnicodeBlock(0x31F0, 0x31FF, new String[0]),
        new UnicodeBlock(0x3200, 0x32FF, new String[0]),
        new UnicodeBlock(0x3300, 0x33FF, new String[0]),
        new UnicodeBlock(0x3400, 0x4DBF, new String[0]),
        new UnicodeBlock(0x4DC0, 0x4DFF, new String[0]),
        new UnicodeBlock(0x4E00, 0x9FFF, new String[0]),
        new UnicodeBlock(0xA000, 0xA48F, new String[0]),
        new UnicodeBlock(0xA490, 0xA4CF, new String[0]),
        new UnicodeBlock(0xA4D0, 0xA4FF, new String[0]),
        new UnicodeBlock(0xA500, 0xA63F, new String[0]),
        new UnicodeBlock(0xA640, 0xA69F, new String[0]),
        new UnicodeBlock(0xA6A0, 0xA6FF, new String[0]),
        new UnicodeBlock(0xA700, 0xA71F, new String[0]),
        new UnicodeBlock(0xA720, 0xA7FF, new String[0]),
        new UnicodeBlock(0xA800, 0xA82F, new String[0]),
        new UnicodeBlock(0xA830, 0xA83F, new String[0]),
        new UnicodeBlock(0xA840, 0xA87F, new String[0]),
        new UnicodeBlock(0xA880, 0xA8DF, new String[0]),
        new UnicodeBlock(0xA8E0, 0xA8FF, new String[0]),
        new UnicodeBlock(0xA900, 0xA92F, new String[0]),
        new UnicodeBlock(0xA930, 0xA95F, new String[0]),
        new UnicodeBlock(0xA960, 0xA97F, new String[0]),
        new UnicodeBlock(0xA980, 0xA9DF, new String[0]),
        new UnicodeBlock(0xA9E0, 0xA9FF, new String[0]),
        new UnicodeBlock(0xAA00, 0xAA5F, new String[0]),
        new UnicodeBlock(0xAA60, 0xAA7F, new String[0]),
        new UnicodeBlock(0xAA80, 0xAADF, new String[0]),
        new UnicodeBlock(0xAAE0, 0xAAFF, new String[0]),
        new UnicodeBlock(0xAB00, 0xAB2F, new String[0]),
        new UnicodeBlock(0xAB30, 0xAB6F, new String[0]),
        new UnicodeBlock(0xAB70, 0xABBF, new String[0]),
        new UnicodeBlock(0xABC0, 0xABFF, new String[0]),
        new UnicodeBlock(0xAC00, 0xD7AF, new String[0]),
        new UnicodeBlock(0xD7B0, 0xD7FF, new String[0]),
        new UnicodeBlock(0xD800, 0xDB7F, new String[0]),
        new UnicodeBlock(0xDB80, 0xDBFF, new String[0]),
        new UnicodeBlock(0xDC00, 0xDFFF, new String[0]),
        new UnicodeBlock(0xE000, 0xF8FF, new String[0]),
        new UnicodeBlock(0xF900, 0xFAFF, new String[0]),
        new UnicodeBlock(0xFB00, 0xFB4F, new String[0]),
        new UnicodeBlock(0xFB50, 0xFDFF, new String[0]),
        new UnicodeBlock(0xFE00, 0xFE0F, new String[0]),
        new UnicodeBlock(0xFE10, 0xFE1F, new String[0]),
        new UnicodeBlock(0xFE20, 0xFE2F, new String[0]),
        new UnicodeBlock(0xFE30, 0xFE4F, new String[0]),
        new UnicodeBlock(0xFE50, 0xFE6F, new String[0]),
        new UnicodeBlock(0xFE70, 0xFEFF, new String[0]),
        new UnicodeBlock(0xFF00, 0xFFEF, new String[0]),
        new UnicodeBlock(0xFFF0, 0xFFFF, new String[0]),
        new UnicodeBlock(0x10000, 0x1007F, new String[0]),
        new UnicodeBlock(0x10080, 0x100FF, new String[0]),
        new UnicodeBlock(0x10100, 0x1013F, new String[0]),
        new UnicodeBlock(0x10140, 0x1018F, new String[0]),
        new UnicodeBlock(0x10190, 0x101CF, new String[0]),
        new UnicodeBlock(0x101D0, 0x101FF, new String[0]),
        new UnicodeBlock(0x10280, 0x1029F, new String[0]),
        new UnicodeBlock(0x102A0, 0x102DF, new String[0]),
        new UnicodeBlock(0x102E0, 0x102FF, new String[0]),
        new UnicodeBlock(0x10300, 0x1032F, new String[0]),
        new UnicodeBlock(0x10330, 0x1034F, new String[0]),
        new UnicodeBlock(0x10350, 0x1037F, new String[0]),
        new UnicodeBlock(0x10380, 0x1039F, new String[0]),
        new UnicodeBlock(0x103A0, 0x103DF, new String[0]),
        new UnicodeBlock(0x10400, 0x1044F, new String[0]),
        new UnicodeBlock(0x10450, 0x1047F, new String[0]),
        new UnicodeBlock(0x10480, 0x104AF, new String[0]),
        new UnicodeBlock(0x104B0, 0x104FF, new String[0]),
        new UnicodeBlock(0x10500, 0x1052F, new String[0]),
        new UnicodeBlock(0x10530, 0x1056F, new String[0]),
        new UnicodeBlock(0x10600, 0x1077F, new String[0]),
        new UnicodeBlock(0x10800, 0x1083F, new String[0]),
        new UnicodeBlock(0x10840, 0x1085F, new String[0]),
        new UnicodeBlock(0x10860, 0x1087F, new String[0]),
        new UnicodeBlock(0x10880, 0x108AF, new String[0]),
        new UnicodeBlock(0x108E0, 0x108FF, new String[0]),
        new UnicodeBlock(0x10900, 0x1091F, new String[0]),
        new UnicodeBlock(0x10920, 0x1093F, new String[0]),
        new UnicodeBlock(0x10980, 0x1099F, new String[0]),
        new UnicodeBlock(0x109A0, 0x109FF, new String[0]),
        new UnicodeBlock(0x10A00, 0x10A5F, new String[0]),
        new UnicodeBlock(0x10A60, 0x10A7F, new String[0]),
        new UnicodeBlock(0x10A80, 0x10A9F, new String[0]),
        new UnicodeBlock(0x10AC0, 0x10AFF, new String[0]),
        new UnicodeBlock(0x10B00, 0x10B3F, new String[0]),
        new UnicodeBlock(0x10B40, 0x10B5F, new String[0]),
        new UnicodeBlock(0x10B60, 0x10B7F, new String[0]),
        new UnicodeBlock(0x10B80, 0x10BAF, new String[0]),
        new UnicodeBlock(0x10C00, 0x10C4F, new String[0]),
        new UnicodeBlock(0x10C80, 0x10CFF, new String[0]),
        new UnicodeBlock(0x10D00, 0x10D3F, new String[0]),
        new UnicodeBlock(0x10E60, 0x10E7F, new String[0]),
        new UnicodeBlock(0x10F00, 0x10F2F, new String[0]),
        new UnicodeBlock(0x10F30, 0x10F6F, new String[0]),
        new UnicodeBlock(0x10FE0, 0x10FFF, new String[0]),
        new UnicodeBlock(0x11000, 0x1107F, new String[0]),
        new UnicodeBlock(0x11080, 0x110CF, new String[0]),
        new UnicodeBlock(0x110D0, 0x110FF, new String[0]),
        new UnicodeBlock(0x11100, 0x1114F, new String[0]),
        new UnicodeBlock(0x11150, 0x1117F, new String[0]),
        new UnicodeBlock(0x11180, 0x111DF, new String[0]),
        new UnicodeBlock(0x111E0, 0x111FF, new String[0]),
        new UnicodeBlock(0x11200, 0x1124F, new String[0]),
        new UnicodeBlock(0x11280, 0x112AF, new String[0]),
        new UnicodeBlock(0x112B0, 0x112FF, new String[0]),
        new UnicodeBlock(0x11300, 0x1137F, new String[0]),
        new UnicodeBlock(0x11400, 0x1147F, new String[0]),
        new UnicodeBlock(0x11480, 0x114DF, new String[0]),
        new UnicodeBlock(0x11580, 0x115FF, new String[0]),
        new UnicodeBlock(0x11600, 0x1165F, new String[0]),
        new UnicodeBlock(0x11660, 0x1167F, new String[0]),
        new UnicodeBlock(0x11680, 0x116CF, new String[0]),
        new UnicodeBlock(0x11700, 0x1173F, new String[0]),
        new UnicodeBlock(0x11800, 0x1184F, new String[0]),
        new UnicodeBlock(0x118A0, 0x118FF, new String[0]),
        new UnicodeBlock(0x119A0, 0x119FF, new String[0]),
        new UnicodeBlock(0x11A00, 0x11A4F, new String[0]),
        new UnicodeBlock(0x11A50, 0x11AAF, new String[0]),
        new UnicodeBlock(0x11AC0, 0x11AFF, new String[0]),
        new UnicodeBlock(0x11C00, 0x11C6F, new String[0]),
        new UnicodeBlock(0x11C70, 0x11CBF, new String[0]),
        new UnicodeBlock(0x11D00, 0x11D5F, new String[0]),
        new UnicodeBlock(0x11D60, 0x11DAF, new String[0]),
        new UnicodeBlock(0x11EE0, 0x11EFF, new String[0]),
        new UnicodeBlock(0x11FC0, 0x11FFF, new String[0]),
        new UnicodeBlock(0x12000, 0x123FF, new String[0]),
        new UnicodeBlock(0x12400, 0x1247F, new String[0]),
        new UnicodeBlock(0x12480, 0x1254F, new String[0]),
        new UnicodeBlock(0x13000, 0x1342F, new String[0]),
        new UnicodeBlock(0x13430, 0x1343F, new String[0]),
        new UnicodeBlock(0x14400, 0x1467F, new String[0]),
        new UnicodeBlock(0x16800, 0x16A3F, new String[0]),
        new UnicodeBlock(0x16A40, 0x16A6F, new String[0]),
        new UnicodeBlock(0x16AD0, 0x16AFF, new String[0]),
        new UnicodeBlock(0x16B00, 0x16B8F, new String[0]),
        new UnicodeBlock(0x16E40, 0x16E9F, new String[0]),
        new UnicodeBlock(0x16F00, 0x16F9F, new String[0]),
        new UnicodeBlock(0x16FE0, 0x16FFF, new String[0]),
        new UnicodeBlock(0x17000, 0x187FF, new String[0]),
        new UnicodeBlock(0x18800, 0x18AFF, new String[0]),
        new UnicodeBlock(0x1B000, 0x1B0FF, new String[0]),
        new UnicodeBlock(0x1B100, 0x1B12F, new String[0]),
        new UnicodeBlock(0x1B130, 0x1B16F, new String[0]),
        new UnicodeBlock(0x1B170, 0x1B2FF, new String[0]),
        new UnicodeBlock(0x1BC00, 0x1BC9F, new String[0]),
        new UnicodeBlock(0x1BCA0, 0x1BCAF, new String[0]),
        new UnicodeBlock(0x1D000, 0x1D0FF, new String[0]),
        new UnicodeBlock(0x1D100, 0x1D1FF, new String[0]),
        new UnicodeBlock(0x1D200, 0x1D24F, new String[0]),
        new UnicodeBlock(0x1D2E0, 0x1D2FF, new String[0]),
        new UnicodeBlock(0x1D300, 0x1D35F, new String[0]),
        new UnicodeBlock(0x1D360, 0x1D37F, new String[0]),
        new UnicodeBlock(0x1D400, 0x1D7FF, new String[0]),
        new UnicodeBlock(0x1D800, 0x1DAAF, new String[0]),
        new UnicodeBlock(0x1E000, 0x1E02F, new String[0]),
        new UnicodeBlock(0x1E100, 0x1E14F, new String[0]),
        new UnicodeBlock(0x1E2C0, 0x1E2FF, new String[0]),
        new UnicodeBlock(0x1E800, 0x1E8DF, new String[0]),
        new UnicodeBlock(0x1E900, 0x1E95F, new String[0]),
        new UnicodeBlock(0x1EC70, 0x1ECBF, new String[0]),
        new UnicodeBlock(0x1ED00, 0x1ED4F, new String[0]),
        new UnicodeBlock(0x1EE00, 0x1EEFF, new String[0]),
        new UnicodeBlock(0x1F000, 0x1F02F, new String[0]),
        new UnicodeBlock(0x1F030, 0x1F09F, new String[0]),
        new UnicodeBlock(0x1F0A0, 0x1F0FF, new String[0]),
        new UnicodeBlock(0x1F100, 0x1F1FF, new String[0]),
        new UnicodeBlock(0x1F200, 0x1F2FF, new String[0]),
        new UnicodeBlock(0x1F300, 0x1F5FF, new String[0]),
        new UnicodeBlock(0x1F600, 0x1F64F, new String[0]),
        new UnicodeBlock(0x1F650, 0x1F67F, new String[0]),
        new UnicodeBlock(0x1F680, 0x1F6FF, new String[0]),
        new UnicodeBlock(0x1F700, 0x1F77F, new String[0]),
        new UnicodeBlock(0x1F780, 0x1F7FF, new String[0]),
        new UnicodeBlock(0x1F800, 0x1F8FF, new String[0]),
        new UnicodeBlock(0x1F900, 0x1F9FF, new String[0]),
        new UnicodeBlock(0x1FA00, 0x1FA6F, new String[0]),
        new UnicodeBlock(0x1FA70, 0x1FAFF, new String[0]),
        new UnicodeBlock(0x20000, 0x2A6DF, new String[0]),
        new UnicodeBlock(0x2A700, 0x2B73F, new String[0]),
        new UnicodeBlock(0x2B740, 0x2B81F, new String[0]),
        new UnicodeBlock(0x2B820, 0x2CEAF, new String[0]),
        new UnicodeBlock(0x2CEB0, 0x2EBEF, new String[0]),
        new UnicodeBlock(0x2F800, 0x2FA1F, new String[0]),
        new UnicodeBlock(0xE0000, 0xE007F, new String[0]),
        new UnicodeBlock(0xE0100, 0xE01EF, new String[0]),
        new UnicodeBlock(0xF0000, 0xFFFFF, new String[0]),
        new UnicodeBlock(0x100000, 0x10FFFF, new String[0])
    };

    /**
     * Returns the names of the block that contains codepoint as a String array, or null when no
     * block covers it. For 0x41 the scan stops at the first entry, 0x0 to 0x7F, and converts that
     * entry's list. For 0x110000, past the last end 0x10FFFF, every entry is tested and the method
     * falls through to null. Callers therefore have to handle null separately from a block that
     * has no names.
     */
    public static String[] getBlockNames(int codepoint)
    {
        // The first start is 0, so any negative code point returns null here without a scan. The
        // loop below would reach the same null after testing every entry; this check only saves
        // that work.
        if (codepoint < unicodeBlocks[0].getStart())
        {
            return null;
        }

        // A linear scan over the entries, which costs the full table for values in a gap or above
        // the last end; the ascending order is not used to stop early or to search by halves.
        for (UnicodeBlock block : unicodeBlocks)
        {
            // Both bounds are inclusive: 0x7F matches the first entry and 0x80 the second.
            if (codepoint >= block.getStart() && codepoint <= block.getEnd())
            {
                // The zero-length argument supplies the String element type for the returned
                // array.
                return block.getNames().toArray(new String[0]);
            }
        }

        // Reached for code points at or above the first start that fall in a gap or lie beyond
        // 0x10FFFF.
        return null;
    }

    /**
     * Runs the same search as getBlockNames but returns the table's own UnicodeBlock instead of a
     * converted names array, so callers can also read the bounds. The two methods must be kept in
     * step: changing the floor test or the inclusive comparison in only one of them would make
     * them disagree on which code points are covered. For example, 0x4E00 returns the entry
     * spanning 0x4E00 to 0x9FFF, while 0x3FFFF, between the entry ending at 0x2FA1F and the one
     * starting at 0xE0000, returns null.
     */
    public static UnicodeBlock findBlock(int codepoint)
    {
        // Negative inputs stop here with null, just as in getBlockNames.
        if (codepoint < unicodeBlocks[0].getStart())
        {
            return null;
        }

        for (UnicodeBlock block : unicodeBlocks)
        {
            if (codepoint >= block.getStart() && codepoint <= block.getEnd())
            {
                // The entry is returned by reference, so getNames on the result gives the same
                // list that is stored in the table.
                return block;
            }
        }

        // Null covers both gaps and values past the last end, so callers must test the result
        // before calling its getters.
        return null;
    }
}
