package com.aspose.slides.internal.rendering;

/**
 * Ternary raster operations (ROP3) on 32-bit pixels held in longs.
 */
public final class BlendOps
{
    private BlendOps()
    {
    }

    /**
     * Combines source, destination and pattern bit by bit as the raster operation code says: the
     * third byte of the code (for example 0xCC of SRCCOPY 0x00CC0020) is the truth table, bit
     * (P << 2 | S << 1 | D) giving the result for pattern bit P, source bit S and destination bit D.
     */
    public static long blend(long source, long destination, long pattern, long rasterOp)
    {
        int table = (int) ((rasterOp >> 16) & 0xFF);
        long s = source & 0xFFFFFFFFL;
        long d = destination & 0xFFFFFFFFL;
        long p = pattern & 0xFFFFFFFFL;
        long result = 0;
        for (int index = 0; index < 8; index++)
        {
            if (((table >> index) & 1) == 0)
            {
                continue;
            }
            long term = ((index & 4) != 0 ? p : ~p) & ((index & 2) != 0 ? s : ~s) & ((index & 1) != 0 ? d : ~d);
            result |= term;
        }
        return result & 0xFFFFFFFFL;
    }
}
