package com.aspose.slides.internal.codecs;

/**
 * The resolution an image file states in its header: JFIF density in a JPEG, the pHYs chunk of a
 * PNG, pixels per metre in a BMP, XResolution/YResolution in a TIFF. A file that states none (or
 * states only an aspect ratio) has the default resolution.
 */
public final class ImageHeader {
    private final float dpiX;
    private final float dpiY;

    private ImageHeader(float dpiX, float dpiY) {
        this.dpiX = dpiX;
        this.dpiY = dpiY;
    }

    /** Reads the header of the encoded image; data of an unknown format gives no resolution. */
    public static ImageHeader read(byte[] data) {
        float[] dpi = null;
        if (data != null) {
            if (data.length > 3 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) {
                dpi = readJpeg(data);
            } else if (data.length > 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
                dpi = readPng(data);
            } else if (data.length >= 46 && data[0] == 'B' && data[1] == 'M') {
                dpi = fromPerMetre(le32(data, 38), le32(data, 42));
            } else if (data.length > 8 && ((data[0] == 'I' && data[1] == 'I') || (data[0] == 'M' && data[1] == 'M'))) {
                dpi = readTiff(data, data[0] == 'I');
            }
        }
        return dpi == null ? new ImageHeader(0f, 0f) : new ImageHeader(dpi[0], dpi[1]);
    }

    /** Whether the file states no resolution of its own. */
    public boolean isDefaultResolution() {
        return dpiX <= 0f || dpiY <= 0f;
    }

    /** The stated horizontal resolution in dots per inch, or 0 when none is stated. */
    public float getDpiX() {
        return dpiX;
    }

    public float getDpiY() {
        return dpiY;
    }

    private static int be16(byte[] d, int i) {
        return (d[i] & 0xFF) << 8 | (d[i + 1] & 0xFF);
    }

    private static long be32(byte[] d, int i) {
        return ((long) be16(d, i) << 16) | be16(d, i + 2);
    }

    private static int le16(byte[] d, int i) {
        return (d[i] & 0xFF) | (d[i + 1] & 0xFF) << 8;
    }

    private static long le32(byte[] d, int i) {
        return le16(d, i) | ((long) le16(d, i + 2) << 16);
    }

    private static float[] fromPerMetre(long x, long y) {
        return x <= 0 || y <= 0 ? null : new float[] {x * 0.0254f, y * 0.0254f};
    }

    /** The JFIF APP0 segment: units 1 dots per inch, 2 dots per cm, 0 aspect ratio only. */
    private static float[] readJpeg(byte[] d) {
        int i = 2;
        while (i + 4 <= d.length && (d[i] & 0xFF) == 0xFF) {
            int marker = d[i + 1] & 0xFF;
            int length = be16(d, i + 2);
            if (marker == 0xDA || length < 2) {
                break;
            }
            if (marker == 0xE0 && length >= 14 && i + 16 <= d.length
                    && d[i + 4] == 'J' && d[i + 5] == 'F' && d[i + 6] == 'I' && d[i + 7] == 'F' && d[i + 8] == 0) {
                int units = d[i + 11] & 0xFF;
                int x = be16(d, i + 12);
                int y = be16(d, i + 14);
                if (units == 1 && x > 0 && y > 0) {
                    return new float[] {x, y};
                }
                if (units == 2 && x > 0 && y > 0) {
                    return new float[] {x * 2.54f, y * 2.54f};
                }
                return null;
            }
            i += 2 + length;
        }
        return null;
    }

    /** The pHYs chunk: pixels per unit, unit 1 being the metre. */
    private static float[] readPng(byte[] d) {
        int i = 8;
        while (i + 12 <= d.length) {
            long length = be32(d, i);
            if (length < 0 || length > d.length) {
                break;
            }
            if (d[i + 4] == 'p' && d[i + 5] == 'H' && d[i + 6] == 'Y' && d[i + 7] == 's' && i + 17 <= d.length) {
                return (d[i + 16] & 0xFF) == 1 ? fromPerMetre(be32(d, i + 8), be32(d, i + 12)) : null;
            }
            if (d[i + 4] == 'I' && d[i + 5] == 'D' && d[i + 6] == 'A' && d[i + 7] == 'T') {
                break;
            }
            i += 12 + (int) length;
        }
        return null;
    }

    /** XResolution (282) and YResolution (283) of the first directory; unit 3 is the centimetre. */
    private static float[] readTiff(byte[] d, boolean little) {
        long ifd = little ? le32(d, 4) : be32(d, 4);
        if (ifd < 8 || ifd + 2 > d.length) {
            return null;
        }
        int count = little ? le16(d, (int) ifd) : be16(d, (int) ifd);
        float x = 0f;
        float y = 0f;
        int unit = 2;
        for (int n = 0; n < count; n++) {
            int e = (int) ifd + 2 + 12 * n;
            if (e + 12 > d.length) {
                break;
            }
            int tag = little ? le16(d, e) : be16(d, e);
            if (tag == 296) {
                unit = little ? le16(d, e + 8) : be16(d, e + 8);
            } else if (tag == 282 || tag == 283) {
                long at = little ? le32(d, e + 8) : be32(d, e + 8);
                if (at < 0 || at + 8 > d.length) {
                    continue;
                }
                long num = little ? le32(d, (int) at) : be32(d, (int) at);
                long den = little ? le32(d, (int) at + 4) : be32(d, (int) at + 4);
                float v = den == 0 ? 0f : (float) num / den;
                if (tag == 282) {
                    x = v;
                } else {
                    y = v;
                }
            }
        }
        if (x <= 0f || y <= 0f || unit == 1) {
            return null;
        }
        return unit == 3 ? new float[] {x * 2.54f, y * 2.54f} : new float[] {x, y};
    }
}
