package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Turns a hatch brush into the image a document format stores for it: its 8 x 8 repeating tile
 * as PNG bytes, the hatch lines in the fore colour on the back colour. Styles follow the GDI+
 * numbering 0..52; an unknown style gives a tile of back colour.
 */
public final class BrushBytes {
    public static final int TILE_SIZE = 8;

    private BrushBytes() {
    }

    public static byte[] toBytes(HatchBrush brush) {
        ArgbColor fore = ArgbColor.fromArgb(brush.getForeColor().toArgb());
        ArgbColor back = ArgbColor.fromArgb(brush.getBackColor().toArgb());
        Bitmap2 tile = new Bitmap2(TILE_SIZE, TILE_SIZE);
        try {
            for (int y = 0; y < TILE_SIZE; y++) {
                for (int x = 0; x < TILE_SIZE; x++) {
                    tile.setPixel(x, y, inHatch(brush.getHatchStyle(), x, y) ? fore : back);
                }
            }
            MemoryStream stream = new MemoryStream();
            tile.save(stream, ImageFormat.getPng());
            return stream.toArray();
        } finally {
            tile.dispose();
        }
    }

    /** Whether the tile pixel (x, y), both 0..7, is drawn in the fore colour for the style. */
    public static boolean inHatch(int style, int x, int y) {
        int down = (x - y) & 7;
        int up = (x + y) & 7;
        switch (style) {
            case 0: return y == 0;                                   // horizontal
            case 1: return x == 0;                                   // vertical
            case 2: return down == 0;                                // forward diagonal
            case 3: return up == 7;                                  // backward diagonal
            case 4: return x == 0 || y == 0;                         // cross
            case 5: return down == 0 || up == 7;                     // diagonal cross
            case 18: return (down & 3) == 0;                         // light downward diagonal
            case 19: return (up & 3) == 3;                           // light upward diagonal
            case 20: return (down & 3) < 2;                          // dark downward diagonal
            case 21: return (up & 3) > 1;                            // dark upward diagonal
            case 22: return down < 3;                                // wide downward diagonal
            case 23: return up > 4;                                  // wide upward diagonal
            case 24: return (x & 3) == 0;                            // light vertical
            case 25: return (y & 3) == 0;                            // light horizontal
            case 26: return (x & 1) == 0;                            // narrow vertical
            case 27: return (y & 1) == 0;                            // narrow horizontal
            case 28: return (x & 3) < 2;                             // dark vertical
            case 29: return (y & 3) < 2;                             // dark horizontal
            case 30: return down == 0 && y < 4;                      // dashed downward diagonal
            case 31: return up == 7 && y < 4;                        // dashed upward diagonal
            case 32: return (y == 0 && x < 4) || (y == 4 && x > 3);  // dashed horizontal
            case 33: return (x == 0 && y < 4) || (x == 4 && y > 3);  // dashed vertical
            case 34: return ((3 * x + 5 * y) & 7) == 1;              // small confetti
            case 35: return (((x >> 1) + 3 * (y >> 1)) & 3) == 1;    // large confetti
            case 36: return y == Math.min(x, 7 - x);                 // zig zag
            case 37: return y == (int) Math.round(2 + 1.5 * Math.sin(x * Math.PI / 4)); // wave
            case 38: return (up == 7 && y > 3) || (y == 7 && x > 3); // diagonal brick
            case 39: return y == 0 || y == 4 || x == (y < 4 ? 0 : 4); // horizontal brick
            case 40: return (x < 4 ? up : down) % 4 == 0;            // weave
            case 41: return y < 4 ? ((x + y) & 1) == 0 : x < 4;      // plaid
            case 42: return (y == 1 && x > 1 && x < 5) || (y == 5 && (x > 5 || x == 0)); // divot
            case 43: return (x == 0 && (y & 1) == 0) || (y == 0 && (x & 1) == 0); // dotted grid
            case 44: return (x & 3) == 0 && (y & 3) == 0 && ((x ^ y) & 4) == 0 || (x & 3) == 2 && (y & 3) == 2 && ((x ^ y) & 4) == 4; // dotted diamond
            case 45: return y == 0 ? x > 3 : (y < 4 ? up == 7 : down == 3); // shingle
            case 46: return (y & 1) == 0 && ((x + y) & 3) < 2;       // trellis
            case 47: return (x - 3) * (x - 3) + (y - 3) * (y - 3) > 9 || (x == 2 && y == 2); // sphere
            case 48: return (x & 3) == 0 || (y & 3) == 0;            // small grid
            case 49: return ((x + y) & 1) == 0;                      // small checker board
            case 50: return (((x >> 2) + (y >> 2)) & 1) == 0;        // large checker board
            case 51: return Math.abs(x - 4) + Math.abs(y - 4) == 4;  // outlined diamond
            case 52: return Math.abs(x - 3) + Math.abs(y - 3) < 4 && y < 7; // solid diamond
            default:
                if (style >= 6 && style <= 17) {
                    return coverage(x, y) < PERCENT[style - 6] * 64 / 100;
                }
                return false;
        }
    }

    /** The percent hatch styles 6..17 in order. */
    private static final int[] PERCENT = {5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90};

    /** The ordered-dither rank (0..63) of a tile pixel: the bit-reversed interleave of x ^ y and y. */
    private static int coverage(int x, int y) {
        int v = x ^ y;
        int rank = 0;
        for (int bit = 0; bit < 3; bit++) {
            rank |= ((v >> bit) & 1) << (5 - 2 * bit);
            rank |= ((y >> bit) & 1) << (4 - 2 * bit);
        }
        return rank;
    }
}
