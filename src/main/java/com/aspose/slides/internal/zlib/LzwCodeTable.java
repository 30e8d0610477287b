/*
 * Holds the LZW code numbering. From the root width tableBits it derives the clear code, the end
 * code, the first free code and a current code width capped at 12 bits. Subclasses override
 * onCodeSizeChanged to follow width changes and limitMaxCode to cap maxCodeValue. resetMaxCode,
 * growCodeSize and bumpCodeSize recompute maxCodeValue from the current width.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

abstract class LzwCodeTable {
    public int getClearCode() {
        return clearCode;
    }

    public int getFirstCode() {
        return firstCode;
    }

    public int getTableBits() {
        return tableBits;
    }

    /**
     * tableBitsSize must be between 1 and 8, and 1 is raised to 2. Example: 8 gives codeSize 9,
     * clearCode 256, endCode 257 and firstCode 258.
     */
    protected LzwCodeTable(int tableBitsSize, int endianness) {
        if (tableBitsSize > 8) {
            throw new ArgumentOutOfRangeException("tableBitsSize", "Too big code size. The maximal allowed is 8 bits.");
        }
        if (tableBitsSize < 1) {
            throw new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 1 bit.");
        }

        tableBits = tableBitsSize;
        if (tableBits == 1)
            tableBits = 2;
        if (tableBitsSize + 1 > 12) {
            throw new ArgumentOutOfRangeException("tableBitsSize",
                    StringUtil.format(
                            "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                            TypeChecker.box(12)));
        }

        if (tableBits < 2)
            throw new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 2 bits.");
        // The starting width is one bit wider than the root codes.
        codeSize = tableBits + 1;
        clearCode = 1 << tableBits;
        endCode = clearCode + 1;
        firstCode = endCode + 1;
        mode = endianness;
    }

    protected int getCodeSize() {
        return codeSize;
    }

    protected int getMaxCode() {
        return maxCodeValue;
    }

    protected void onCodeSizeChanged() {
    }

    protected void setCodeSize(int value) {
        if (value > 12) {
            throw new ArgumentOutOfRangeException("value",
                    StringUtil.format(
                            "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                            TypeChecker.box(12)));
        }
        if (value < 2) {
            throw new ArgumentOutOfRangeException("value", "Too small code size. The minimal allowed is 2 bits.");
        }

        // The subclass hook runs only when the width actually changes.
        if (codeSize != value) {
            codeSize = value;
            onCodeSizeChanged();
        }
    }

    protected void resetMaxCode() {
        // Counts the codes that fit in the current width minus the reserved ones; for example,
        // width 9 with firstCode 258 gives 512 - 258 = 254.
        maxCodeValue = limitMaxCode((1 << getCodeSize()) - getFirstCode());
    }

    /**
     * Returns its argument unchanged; subclasses may override it to cap the value.
     */
    protected int limitMaxCode(int maxCodeValue) {
        return maxCodeValue;
    }

    /**
     * Sets the width to tableBits + 1, the starting width, rather than widening from the current
     * width.
     */
    protected void growCodeSize() {
        final int MaxCodeSize = 12;
        int newCodeSize = 1 + tableBits;
        setCodeSize(newCodeSize > MaxCodeSize ? MaxCodeSize : newCodeSize);
        maxCodeValue = limitMaxCode((1 << getCodeSize()) - getFirstCode());
    }

    public int getEndCode() {
        return endCode;
    }

    /**
     * Widens the current width by one bit, stopping at 12.
     */
    protected void bumpCodeSize() {
        final int MaxCodeSize = 12;
        int newCodeSize = 1 + codeSize;
        setCodeSize(newCodeSize > MaxCodeSize ? MaxCodeSize : newCodeSize);
        maxCodeValue = limitMaxCode((1 << getCodeSize()) - getFirstCode());
    }

    private int maxCodeValue;
    private int tableBits;
    private int codeSize;
    private final int clearCode;
    private final int endCode;
    private final int firstCode;
    private final int mode;
}
