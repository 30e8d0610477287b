package com.aspose.slides.internal.jpegcommon;

/**
 * The zig-zag scan of an 8x8 block: ORDER[k] is the row-major index of the k-th coefficient in
 * stream order.
 */
public final class ZigZag
{
    public static final int[] ORDER = buildOrder();

    private ZigZag()
    {
    }

    private static int[] buildOrder()
    {
        int n = JpegConstants.BLOCK_EDGE;
        int[] order = new int[n * n];
        int k = 0;
        for (int sum = 0; sum <= 2 * (n - 1); sum++)
        {
            int lo = Math.max(0, sum - (n - 1));
            int hi = Math.min(sum, n - 1);
            // odd diagonals run down-left (row grows), even ones run up-right
            for (int i = lo; i <= hi; i++)
            {
                int row = (sum % 2 == 1) ? i : sum - i;
                int col = sum - row;
                order[k++] = row * n + col;
            }
        }
        return order;
    }
}
