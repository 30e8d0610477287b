/*
 * Each profile's bytes are built lazily on first request under the class lock and cached in a
 * static field. Every getter wraps a clone, so the cached array is never handed out. Profile
 * gathers tag signatures and payloads in call order. Each payload comes from a small writer (xyz,
 * gammaCurve, text, desc, lut8) over the big-endian Bytes helper, and toBytes lays out the header,
 * the tag table and the padded data. The CMYK tables are sampled from the device model through
 * rgbToLab and labToRgb, which share RGB_TO_XYZ and the D50 white.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.io.MemoryStream;
import java.io.ByteArrayOutputStream;

/**
 * The default ICC profiles, built in code: sRGB (display class, matrix and gamma 2.2 curves) and a
 * CMYK printer profile whose tables follow the plain device model (R = (1 - C)(1 - K), ...) over
 * sRGB. Each call gives a new profile with its own stream at position 0.
 */
public final class ColorProfiles {
    /**
     * D50 white in XYZ: written as the wtpt tag and header illuminant, and used to normalise XYZ
     * in both Lab conversions.
     */
    private static final double[] D50 = {0.9642, 1.0, 0.8249};
    /** sRGB primaries adapted to D50, as columns red, green, blue of the RGB to XYZ matrix. */
    private static final double[][] RGB_TO_XYZ = {
        {0.4361, 0.3851, 0.1431},
        {0.2225, 0.7169, 0.0606},
        {0.0139, 0.0971, 0.7141}};
    /**
     * Null until the first request; read and written only inside the synchronized getters.
     */
    private static byte[] rgb;
    private static byte[] cmyk;

    private ColorProfiles() {
    }

    public static synchronized ColorProfile getDefaultRgb() {
        if (rgb == null) {
            rgb = buildRgb();
        }
        return new ColorProfile(new MemoryStream(rgb.clone()));
    }

    public static synchronized ColorProfile getDefaultCmyk() {
        if (cmyk == null) {
            cmyk = buildCmyk();
        }
        return new ColorProfile(new MemoryStream(cmyk.clone()));
    }

    static byte[] buildRgb() {
        Profile p = new Profile("mntr", "RGB ", "XYZ ");
        p.tag("desc", desc("sRGB (built in)"));
        p.tag("cprt", text("No copyright, use freely"));
        p.tag("wtpt", xyz(D50));
        String[] names = {"rXYZ", "gXYZ", "bXYZ"};
        for (int i = 0; i < 3; i++) {
            // Column i of the matrix is the XYZ of primary i, e.g. red gives (0.4361, 0.2225,
            // 0.0139).
            p.tag(names[i], xyz(new double[] {RGB_TO_XYZ[0][i], RGB_TO_XYZ[1][i], RGB_TO_XYZ[2][i]}));
        }
        // One array serves all three TRC tags; toBytes writes it three times at separate offsets.
        byte[] curve = gammaCurve(2.2);
        p.tag("rTRC", curve);
        p.tag("gTRC", curve);
        p.tag("bTRC", curve);
        return p.toBytes();
    }

    static byte[] buildCmyk() {
        Profile p = new Profile("prtr", "CMYK", "Lab ");
        p.tag("desc", desc("CMYK device model (built in)"));
        p.tag("cprt", text("No copyright, use freely"));
        p.tag("wtpt", xyz(D50));
        // Device to Lab: 5 grid points per ink.
        int g = 5;
        // 5^4 = 625 grid points of 3 Lab bytes each. With k innermost, c varies slowest and k
        // fastest, as a lut8 table orders its inputs.
        byte[] a2b = new byte[g * g * g * g * 3];
        int n = 0;
        for (int c = 0; c < g; c++) {
            for (int m = 0; m < g; m++) {
                for (int y = 0; y < g; y++) {
                    for (int k = 0; k < g; k++) {
                        // Example: k index 1 gives kk = 0.75; with c index 2, red = (1 - 0.5) *
                        // 0.75 = 0.375.
                        double kk = 1 - k / (g - 1.0);
                        double[] lab = rgbToLab((1 - c / (g - 1.0)) * kk, (1 - m / (g - 1.0)) * kk, (1 - y / (g - 1.0)) * kk);
                        n = putLab(a2b, n, lab);
                    }
                }
            }
        }
        byte[] a2bTag = lut8(4, 3, g, a2b);
        p.tag("A2B0", a2bTag);
        // Lab to device: 9 grid points per PCS channel.
        int h = 9;
        // 9^3 = 729 points of 4 ink bytes. The L index steps 12.5 over 0..100, and a and b step
        // 31.875 from -128 to 127.
        byte[] b2a = new byte[h * h * h * 4];
        n = 0;
        for (int l = 0; l < h; l++) {
            for (int a = 0; a < h; a++) {
                for (int b = 0; b < h; b++) {
                    double[] rgbValue = labToRgb(100.0 * l / (h - 1), 255.0 * a / (h - 1) - 128, 255.0 * b / (h - 1) - 128);
                    // Black generation: e.g. rgb (0.5, 0.25, 0.5) gives k = 0.5, c = 0, m = (1 -
                    // 0.25 - 0.5) / 0.5 = 0.5, y = 0. When k is 1 the inks are set to 0, keeping
                    // the division away from zero.
                    double k = 1 - Math.max(rgbValue[0], Math.max(rgbValue[1], rgbValue[2]));
                    for (int i = 0; i < 3; i++) {
                        double ink = k >= 1 ? 0 : (1 - rgbValue[i] - k) / (1 - k);
                        b2a[n++] = toByte(ink);
                    }
                    b2a[n++] = toByte(k);
                }
            }
        }
        p.tag("B2A0", lut8(3, 4, h, b2a));
        // A 2-point grid over 3 inputs needs 2^3 = 8 one-byte entries, here all zero.
        p.tag("gamt", lut8(3, 1, 2, new byte[8]));
        return p.toBytes();
    }

    private static byte toByte(double v) {
        // Clamps to 0..1 before scaling, so out-of-range inks saturate; 0.5 gives
        // Math.round(127.5) = 128.
        return (byte) Math.round(Math.max(0, Math.min(1, v)) * 255);
    }

    private static double lin(double v) {
        // Gamma 2.2 decode matching the curv tag; negative input is clamped to 0 first.
        return Math.pow(Math.max(0, v), 2.2);
    }

    /**
     * Linearises, applies the matrix, divides by D50, then applies the CIE f function (threshold
     * 216/24389, slope 24389/27). White (1, 1, 1) gives row sums 0.9643, 1.0, 0.8251, so about L
     * 100, a 0, b 0.
     */
    static double[] rgbToLab(double r, double g, double b) {
        double[] lr = {lin(r), lin(g), lin(b)};
        double[] f = new double[3];
        for (int i = 0; i < 3; i++) {
            double v = (RGB_TO_XYZ[i][0] * lr[0] + RGB_TO_XYZ[i][1] * lr[1] + RGB_TO_XYZ[i][2] * lr[2]) / D50[i];
            f[i] = v > 216.0 / 24389 ? Math.cbrt(v) : (24389.0 / 27 * v + 16) / 116;
        }
        return new double[] {116 * f[1] - 16, 500 * (f[0] - f[1]), 200 * (f[1] - f[2])};
    }

    /**
     * Inverse path: Lab to XYZ, the inverted matrix, then a clip to 0..1 before 1/2.2 gamma
     * encoding, so out-of-gamut colours land on the sRGB edge.
     */
    static double[] labToRgb(double l, double a, double b) {
        double fy = (l + 16) / 116;
        double[] f = {fy + a / 500, fy, fy - b / 200};
        double[] xyz = new double[3];
        for (int i = 0; i < 3; i++) {
            double v = f[i] * f[i] * f[i];
            xyz[i] = (v > 216.0 / 24389 ? v : (116 * f[i] - 16) * 27 / 24389) * D50[i];
        }
        // The matrix is inverted afresh on every call.
        double[][] m = invert(RGB_TO_XYZ);
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) {
            double v = m[i][0] * xyz[0] + m[i][1] * xyz[1] + m[i][2] * xyz[2];
            out[i] = Math.pow(Math.max(0, Math.min(1, v)), 1 / 2.2);
        }
        return out;
    }

    /**
     * Adjugate over determinant: r[i][j] is the cofactor of a[j][i], whose sign the cyclic indices
     * (x + 1) % 3 and (x + 2) % 3 supply.
     */
    private static double[][] invert(double[][] a) {
        double det = a[0][0] * (a[1][1] * a[2][2] - a[1][2] * a[2][1])
                - a[0][1] * (a[1][0] * a[2][2] - a[1][2] * a[2][0])
                + a[0][2] * (a[1][0] * a[2][1] - a[1][1] * a[2][0]);
        double[][] r = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                int i1 = (j + 1) % 3, i2 = (j + 2) % 3, j1 = (i + 1) % 3, j2 = (i + 2) % 3;
                r[i][j] = (a[i1][j1] * a[i2][j2] - a[i1][j2] * a[i2][j1]) / det;
            }
        }
        return r;
    }

    /** Lab in the 8-bit encoding of lut8 tags: L 0..100 to 0..255, a and b offset by 128. */
    private static int putLab(byte[] out, int n, double[] lab) {
        // Example: L 50 gives 127.5, rounded to 128; a -10 gives 118.
        out[n++] = (byte) Math.round(Math.max(0, Math.min(255, lab[0] * 255 / 100)));
        out[n++] = (byte) Math.round(Math.max(0, Math.min(255, lab[1] + 128)));
        out[n++] = (byte) Math.round(Math.max(0, Math.min(255, lab[2] + 128)));
        return n;
    }

    /** An 'mft1' tag: identity matrix, identity input and output curves, the given grid. */
    private static byte[] lut8(int inputs, int outputs, int grid, byte[] clut) {
        Bytes b = new Bytes();
        b.ascii("mft1");
        b.u32(0);
        b.u8(inputs);
        b.u8(outputs);
        b.u8(grid);
        b.u8(0);
        // Row-major 3x3 matrix; indices 0, 4 and 8 are its diagonal, and 0x10000 is 1.0 in
        // s15Fixed16.
        for (int i = 0; i < 9; i++) {
            b.u32(i % 4 == 0 ? 0x10000 : 0);
        }
        // One identity table of 256 entries per input, entry i holding i; the output tables match.
        for (int i = 0; i < inputs * 256; i++) {
            b.u8(i % 256);
        }
        b.raw(clut);
        for (int i = 0; i < outputs * 256; i++) {
            b.u8(i % 256);
        }
        return b.toArray();
    }

    private static byte[] xyz(double[] v) {
        Bytes b = new Bytes();
        b.ascii("XYZ ");
        b.u32(0);
        for (double d : v) {
            // s15Fixed16: 0.9642 * 65536 = 63189.8, rounded to 63190.
            b.u32((int) Math.round(d * 65536));
        }
        return b.toArray();
    }

    private static byte[] gammaCurve(double gamma) {
        Bytes b = new Bytes();
        b.ascii("curv");
        b.u32(0);
        b.u32(1);
        // With a count of 1 the curve is a single gamma in u8Fixed8: round(2.2 * 256) = 563.
        b.u16((int) Math.round(gamma * 256));
        return b.toArray();
    }

    private static byte[] text(String s) {
        Bytes b = new Bytes();
        b.ascii("text");
        b.u32(0);
        b.ascii(s);
        b.u8(0);
        return b.toArray();
    }

    /** A version 2 'desc' tag with the ASCII text only. */
    private static byte[] desc(String s) {
        Bytes b = new Bytes();
        b.ascii("desc");
        b.u32(0);
        // The count includes the terminating NUL: "sRGB (built in)" has 15 characters, so 16.
        b.u32(s.length() + 1);
        b.ascii(s);
        b.u8(0);
        // Unicode language code and count both 0, ScriptCode code and count 0, then the 67-byte
        // ScriptCode field as zeros.
        b.u32(0);
        b.u32(0);
        b.u16(0);
        b.u8(0);
        b.raw(new byte[67]);
        return b.toArray();
    }

    private static final class Bytes {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        void u8(int v) {
            // Only the low 8 bits are written, so u16 and u32 can pass unshifted values and still
            // emit one byte per call, high byte first.
            out.write(v & 0xFF);
        }

        void u16(int v) {
            u8(v >>> 8);
            u8(v);
        }

        void u32(int v) {
            u16(v >>> 16);
            u16(v);
        }

        void ascii(String s) {
            for (int i = 0; i < s.length(); i++) {
                u8(s.charAt(i));
            }
        }

        void raw(byte[] data) {
            out.write(data, 0, data.length);
        }

        void pad4() {
            // Pads the total written so far, not the current tag, up to a multiple of 4.
            while (out.size() % 4 != 0) {
                u8(0);
            }
        }

        int size() {
            return out.size();
        }

        byte[] toArray() {
            return out.toByteArray();
        }
    }

    /** An ICC version 2.1 profile: 128-byte header, tag table, tag data each aligned to 4 bytes. */
    private static final class Profile {
        private final String deviceClass;
        private final String colorSpace;
        private final String pcs;
        private final java.util.ArrayList<String> sigs = new java.util.ArrayList<String>();
        private final java.util.ArrayList<byte[]> data = new java.util.ArrayList<byte[]>();

        Profile(String deviceClass, String colorSpace, String pcs) {
            this.deviceClass = deviceClass;
            this.colorSpace = colorSpace;
            this.pcs = pcs;
        }

        void tag(String sig, byte[] bytes) {
            sigs.add(sig);
            data.add(bytes);
        }

        byte[] toBytes() {
            // Data begins after the 128-byte header, the 4-byte tag count and 12 bytes per entry;
            // the 9 RGB tags give 128 + 4 + 108 = 240.
            int offset = 128 + 4 + 12 * sigs.size();
            int[] offsets = new int[sigs.size()];
            int end = offset;
            for (int i = 0; i < sigs.size(); i++) {
                offsets[i] = end;
                // Rounds each length up to a multiple of 4, e.g. the 14-byte curv tag takes 16.
                end += (data.get(i).length + 3) & ~3;
            }
            Bytes b = new Bytes();
            // Header field order: profile size (the final end), CMM 0, version 0x02100000, then
            // class, colour space and PCS signatures.
            b.u32(end);
            b.u32(0);
            b.u32(0x02100000);
            b.ascii(deviceClass);
            b.ascii(colorSpace);
            b.ascii(pcs);
            // Zero date, then acsp at byte 36; the 24 zero bytes fill platform through attributes
            // up to byte 64.
            b.raw(new byte[12]);
            b.ascii("acsp");
            b.raw(new byte[24]);
            // Rendering intent 0 at byte 64, then the D50 illuminant at 68..79; zeros fill to byte
            // 128.
            b.u32(0);
            b.u32((int) Math.round(D50[0] * 65536));
            b.u32((int) Math.round(D50[1] * 65536));
            b.u32((int) Math.round(D50[2] * 65536));
            b.raw(new byte[128 - 80]);
            b.u32(sigs.size());
            for (int i = 0; i < sigs.size(); i++) {
                b.ascii(sigs.get(i));
                b.u32(offsets[i]);
                // The table records the unpadded length, while offsets count the padding.
                b.u32(data.get(i).length);
            }
            for (int i = 0; i < sigs.size(); i++) {
                b.raw(data.get(i));
                // Because the header and the table end on 4-byte boundaries, this padding keeps
                // each tag at the offset computed above.
                b.pad4();
            }
            return b.toArray();
        }
    }
}
