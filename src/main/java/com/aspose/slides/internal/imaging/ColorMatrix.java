package com.aspose.slides.internal.imaging;

/**
 * A 5x5 matrix applied to colours as row vectors (r, g, b, a, 1) with channels scaled to 0..1.
 * Starts as the identity; element (3, 3) scales alpha, row 4 adds offsets.
 */
public class ColorMatrix {
    private final float[][] m = new float[5][5];

    public ColorMatrix() {
        for (int i = 0; i < 5; i++) {
            m[i][i] = 1f;
        }
    }

    public ColorMatrix(float[][] values) {
        for (int i = 0; i < 5; i++) {
            System.arraycopy(values[i], 0, m[i], 0, 5);
        }
    }

    public float get(int row, int column) {
        return m[row][column];
    }

    public void set(int row, int column, float value) {
        m[row][column] = value;
    }

    public boolean isIdentity() {
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (m[i][j] != (i == j ? 1f : 0f)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Applies the matrix to an ARGB colour; each result channel is clamped to 0..255. */
    public int transform(int argb) {
        float[] v = {
            ((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f,
            ((argb >>> 24) & 0xFF) / 255f, 1f
        };
        int[] out = new int[4];
        for (int c = 0; c < 4; c++) {
            float s = 0f;
            for (int r = 0; r < 5; r++) {
                s += v[r] * m[r][c];
            }
            out[c] = Math.max(0, Math.min(255, Math.round(s * 255f)));
        }
        return out[3] << 24 | out[0] << 16 | out[1] << 8 | out[2];
    }
}
