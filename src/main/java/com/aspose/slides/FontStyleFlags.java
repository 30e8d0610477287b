/*
 * Applies fixed style corrections to particular family names, looked up ignoring case: each entry
 * clears the bits in its mask and then sets its own bits. A null name or a name not in the table
 * returns the flags unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringComparers;

final class FontStyleFlags {

    private final static Dictionary<String, FontStyleFlags> fontFlags
            = new Dictionary<String, FontStyleFlags>(StringComparers.getOrdinalIgnoreCase());

    static {
        /*All these flags represents font style: regular=0, bold=1, italic=2, etc.
         */
        //Clear bold.
        fontFlags.addItem("arial black", new FontStyleFlags(
                /*flagMask*/1,
                /*flagBits*/0));

        //Force bold.
        fontFlags.addItem("arial narrow bold", new FontStyleFlags(
                /*flagMask*/0,
                /*flagBits*/1));

        //Clear bold.
        fontFlags.addItem("franklin gothic medium", new FontStyleFlags(
                /*flagMask*/1,
                /*flagBits*/0));

        //Force bold.
        fontFlags.addItem("aharoni", new FontStyleFlags(
                /*flagMask*/0,
                /*flagBits*/1));

        //Force bold.
        fontFlags.addItem("Berlin Sans FB Demi", new FontStyleFlags(
                /*flagMask*/0,
                /*flagBits*/1));

        //Force italic.
        fontFlags.addItem("Harlow Solid Italic", new FontStyleFlags(
                /*flagMask*/0,
                /*flagBits*/2));
    }

    private int flagMask;
    private int flagBits;

    private FontStyleFlags(int flagMask, int flagBits) {
        // The complement is stored so applyFontFlags keeps every bit outside the mask with a plain
        // AND.
        this.flagMask = ~flagMask;
        this.flagBits = flagBits;
    }

    static int applyFontFlags(String fontName, int flags) {
        if (fontName == null) {
            return flags;
        }

        FontStyleFlags[] entry = {null};
        fontFlags.tryGetValue(fontName, entry);

        FontStyleFlags entry1 = entry[0];
        if (entry1 == null) {
            return flags;
        }

        // For example, mask 1 with bits 0 turns flags 3 (bold, italic) into 2, and mask 0 with
        // bits 2 turns 0 into 2.
        final int maskedFlags = flags & entry1.flagMask;
        return maskedFlags | entry1.flagBits;
    }
}
