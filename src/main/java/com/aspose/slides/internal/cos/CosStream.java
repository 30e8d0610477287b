package com.aspose.slides.internal.cos;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/** A PDF stream: a dictionary followed by (encoded) data bytes. */
public class CosStream extends CosDictionary {
    private byte[] data;

    public CosStream() {
        this(new byte[0]);
    }

    public CosStream(byte[] data) {
        setData(data);
    }

    /**
     * The object as a stream: a stream stays itself, a non-empty array is wrapped in a
     * {@link CosArrayReference}, anything else gives null.
     */
    public static CosStream from(CosObject obj) {
        if (obj instanceof CosStream) {
            return (CosStream) obj;
        }
        if (obj instanceof CosArray && ((CosArray) obj).size() > 0) {
            return new CosArrayReference((CosArray) obj);
        }
        return null;
    }

    /** The encoded data, as stored. */
    public byte[] getData() {
        return data.clone();
    }

    /** Replaces the data and sets the Length entry. */
    public void setData(byte[] value) {
        this.data = value == null ? new byte[0] : value.clone();
        put(CosName.getLength(), new CosInteger(this.data.length));
    }

    /** A read-only stream over the encoded data. */
    public ImageStream openStream() {
        return new MemoryStream(data.clone(), false);
    }

    /**
     * A stream over the data with its Flate filter undone (PNG predictors included); image
     * filters such as DCTDecode stay, since image readers take those bytes as they are.
     */
    public ImageStream getDataStream() {
        return new MemoryStream(getDecodedData(), false);
    }

    /** The data with a leading FlateDecode filter undone. */
    public byte[] getDecodedData() {
        CosObject filter = get(CosName.getFilter());
        CosObject parms = get(CosName.decodeParms());
        if (filter instanceof CosArray && ((CosArray) filter).size() > 0) {
            filter = ((CosArray) filter).get(0);
            parms = parms instanceof CosArray && ((CosArray) parms).size() > 0 ? ((CosArray) parms).get(0) : null;
        }
        if (!CosName.getFlateDecode().equals(filter)) {
            return data.clone();
        }
        byte[] inflated = inflate(data);
        if (parms instanceof CosDictionary) {
            CosDictionary p = (CosDictionary) parms;
            int predictor = p.getInt(CosName.of("Predictor"), 1);
            if (predictor >= 10) {
                int colors = p.getInt(CosName.of("Colors"), 1);
                int bits = p.getInt(CosName.of("BitsPerComponent"), 8);
                int columns = p.getInt(CosName.of("Columns"), 1);
                return unpredictPng(inflated, Math.max(1, (colors * bits + 7) / 8), (columns * colors * bits + 7) / 8);
            }
        }
        return inflated;
    }

    private static byte[] inflate(byte[] input) {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(input.length * 2 + 16);
        try {
            inflater.setInput(input);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            // a damaged stream gives what could be read
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Undoes PNG row filters: each row starts with its filter type (0 none .. 4 Paeth). */
    static byte[] unpredictPng(byte[] input, int bytesPerPixel, int rowLength) {
        int rows = input.length / (rowLength + 1);
        byte[] out = new byte[rows * rowLength];
        for (int r = 0; r < rows; r++) {
            int type = input[r * (rowLength + 1)] & 0xff;
            int src = r * (rowLength + 1) + 1;
            int dst = r * rowLength;
            for (int i = 0; i < rowLength; i++) {
                int raw = input[src + i] & 0xff;
                int left = i >= bytesPerPixel ? out[dst + i - bytesPerPixel] & 0xff : 0;
                int up = r > 0 ? out[dst - rowLength + i] & 0xff : 0;
                int upLeft = r > 0 && i >= bytesPerPixel ? out[dst - rowLength + i - bytesPerPixel] & 0xff : 0;
                int value;
                switch (type) {
                    case 1:
                        value = raw + left;
                        break;
                    case 2:
                        value = raw + up;
                        break;
                    case 3:
                        value = raw + ((left + up) >> 1);
                        break;
                    case 4: {
                        int p = left + up - upLeft;
                        int pa = Math.abs(p - left);
                        int pb = Math.abs(p - up);
                        int pc = Math.abs(p - upLeft);
                        value = raw + (pa <= pb && pa <= pc ? left : pb <= pc ? up : upLeft);
                        break;
                    }
                    default:
                        value = raw;
                }
                out[dst + i] = (byte) value;
            }
        }
        return out;
    }

    /** The object the stream stands for: the stream itself. */
    public CosObject getObjectValue() {
        return this;
    }

    /** The stream held in a wrapper that reads its data and names. */
    public CosObjectWrapper getDictionaryObject() {
        return new CosObjectWrapper(this);
    }

    @Override
    public String toString() {
        return super.toString() + " stream(" + data.length + " bytes)";
    }
}
