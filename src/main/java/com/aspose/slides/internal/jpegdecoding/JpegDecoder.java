/*
 * Decodes Huffman-coded JPEG data into per-component sample planes in two stages. start() walks
 * the marker segments from the start of the stream, collecting quantization and Huffman tables and
 * the restart interval, and decodes every scan into one coefficient array per component. Scans may
 * refine the same coefficients, and eobRun carries state from one block to the next within a scan.
 * decodeRows then inverse-transforms the requested block columns of each MCU row and hands the
 * planes to the dataDecoded handlers, then to the rowDecoded handlers. Calling prepare before
 * start changes its limits; otherwise start uses defaults, and decodeRows calls start if no
 * coefficients exist yet.
 */
package com.aspose.slides.internal.jpegdecoding;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imageerrors.ImageException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.jpeg.ImageFormat;
import com.aspose.slides.internal.jpeg.JpegComponent;
import com.aspose.slides.internal.jpeg.JpegInput;
import com.aspose.slides.internal.jpeg.QuantizationTable;
import com.aspose.slides.internal.jpegcommon.BlockMath;
import com.aspose.slides.internal.jpegcommon.ZigZag;
import com.aspose.slides.ms.System.EventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes Huffman-coded baseline and progressive JPEG images. start() reads all scans into DCT
 * coefficients; decodeRows then turns rows of MCUs into samples, one plane per component at the
 * component's own resolution, and reports each row through dataDecoded and rowDecoded.
 */
public class JpegDecoder {
    /** Raised with the samples of one row of MCUs. */
    public final List<EventHandler<ImageDataEventArgs>> dataDecoded = new ArrayList<EventHandler<ImageDataEventArgs>>();
    /** Raised after dataDecoded for each row of MCUs. */
    public final List<EventHandler<RowDecodedEventArgs>> rowDecoded = new ArrayList<EventHandler<RowDecodedEventArgs>>();

    /**
     * COS[x][u] holds c(u)·cos((2x+1)uπ/16)/2, with c(0)=√½. Two one-dimensional passes with it
     * give the 2-D inverse DCT with its ¼·C(u)·C(v) scaling.
     */
    private static final float[][] COS = new float[8][8];

    static {
        for (int x = 0; x < 8; x++) {
            for (int u = 0; u < 8; u++) {
                double c = u == 0 ? Math.sqrt(0.5) : 1.0;
                COS[x][u] = (float) (c * Math.cos((2 * x + 1) * u * Math.PI / 16) / 2);
            }
        }
    }

    private final JpegHeader header;
    private final ComponentProcessors processors;
    /**
     * Indexed by table id & 3. inverseDct reads these entries at the same row-major index as the
     * coefficients.
     */
    private final int[][] quantization = new int[4][];
    private final HuffmanTable[] dcTables = new HuffmanTable[4];
    private final HuffmanTable[] acTables = new HuffmanTable[4];
    /**
     * One array per frame component, 64 shorts per block, in natural (row-major) order within the
     * block. Blocks run row by row over a grid that is getMcusPerLine()·h blocks wide.
     */
    private short[][] coefficients;
    private int[] componentTables;
    private int restartInterval;
    /**
     * The count of further blocks in the current band that have no more coefficients. It spans
     * calls to decodeAc and refineAc, and is cleared at each scan and each restart interval.
     */
    private int eobRun;
    private JpegReader reader;
    private RectangleConverter region;
    /**
     * A value of -1 means no limit. 0 makes start return at the first scan.
     */
    private int maxScans = -1;
    private int colorTransform = -1;
    private int lastMcuRow = -1;
    /**
     * False until prepare runs; start then calls prepare with the defaults.
     */
    private boolean prepared;

    /** Reads the headers of the JPEG image at the stream's position. */
    public JpegDecoder(ImageStream stream) {
        // The header is read here, so the frame is known before start; the default region is the
        // whole frame.
        JpegReader r = new JpegReader(stream);
        header = JpegHeader.read(r);
        processors = new ComponentProcessors(header.getFrame());
        reader = r;
        region = new RectangleConverter(0, 0, header.getFrame().getWidth(), header.getFrame().getHeight());
    }

    public JpegHeader getHeader() {
        return header;
    }

    public ComponentProcessors getComponentProcessors() {
        return processors;
    }

    /**
     * The colour space of the decoded samples: grey for one component; for three, YCbCr unless an
     * Adobe segment says no transform (or the component ids spell R, G, B without JFIF); for
     * four, YCCK when the Adobe transform is 2, else CMYK.
     */
    public ImageFormat getImageFormat() {
        JpegComponent[] c = header.getFrame().getComponents();
        // A non-negative override from prepare wins over the transform the header reports.
        int transform = colorTransform >= 0 ? colorTransform : header.getAdobeTransform();
        switch (c.length) {
            case 1:
                return new ImageFormat(PixelFormat.getGray());
            case 3: {
                boolean rgbIds = c[0].getId() == 'R' && c[1].getId() == 'G' && c[2].getId() == 'B';
                // For example, ids 'R','G','B', no JFIF and no non-negative transform give RGB. A
                // transform of 0 gives RGB whatever the ids are.
                boolean ycc = transform >= 0 ? transform != 0 : (header.isJfif() || !rgbIds);
                return new ImageFormat(ycc ? PixelFormat.getYCbCr() : PixelFormat.getRgb());
            }
            case 4:
                return new ImageFormat(transform == 2 ? PixelFormat.getYcck() : PixelFormat.getCmyk());
            default:
                throw new ImageException("Unsupported number of JPEG components.", null);
        }
    }

    /**
     * Sets what start() decodes. region limits the columns decodeRows turns into samples;
     * maxScans stops after that many scans (-1 all: fewer give a coarser progressive image);
     * colorTransform overrides the Adobe transform (-1 keeps the file's); lastMcuRow stops a
     * baseline image after that row of MCUs (-1 all). headerOnly skips the scans.
     */
    public void prepare(JpegReader reader, RectangleConverter region, int maxScans, int colorTransform, int lastMcuRow,
            boolean headerOnly) {
        this.reader = reader;
        this.region = region.copy();
        // headerOnly works by setting the scan limit to zero, so start reads tables up to the
        // first scan and stops there.
        this.maxScans = headerOnly ? 0 : maxScans;
        this.colorTransform = colorTransform;
        this.lastMcuRow = lastMcuRow;
        this.prepared = true;
    }

    /** Reads the tables and the scans into coefficients. */
    public void start() {
        if (!prepared) {
            prepare(header.getReader(), region, -1, -1, -1, false);
        }
        JpegFrame frame = header.getFrame();
        JpegComponent[] comps = frame.getComponents();
        // Allocation happens before any scan so that progressive scans can add to the same arrays.
        // Each component gets getMcusPerLine()·h by getMcusPerColumn()·v blocks.
        coefficients = new short[comps.length][];
        componentTables = new int[comps.length];
        for (int i = 0; i < comps.length; i++) {
            int blocks = frame.getMcusPerLine() * JpegFrame.horizontal(comps[i])
                    * frame.getMcusPerColumn() * JpegFrame.vertical(comps[i]);
            coefficients[i] = new short[blocks * 64];
            componentTables[i] = comps[i].getQuantizationTable();
        }
        restartInterval = 0;
        // The first two bytes after the reset are the start-of-image marker; they are dropped so
        // that nextMarker finds the first segment.
        reader.reset();
        reader.readByte();
        reader.readByte();
        int scans = 0;
        while (true) {
            int marker = reader.nextMarker();
            if (marker == 0xD9) {
                break;
            }
            switch (marker) {
                case 0xDB:
                    for (QuantizationTable q : QuantizationTable.read(new JpegInput(reader.getStream()))) {
                        // The table is copied, so the array kept here does not share storage with
                        // the QuantizationTable object.
                        quantization[q.getId() & 3] = q.values.clone();
                    }
                    break;
                case 0xC4:
                    readHuffmanTables();
                    break;
                case 0xDD:
                    // The segment length is read and dropped; only the interval in MCUs is kept,
                    // and 0 means no restart markers.
                    reader.readUInt16();
                    restartInterval = reader.readUInt16();
                    break;
                case 0xDA:
                    // The scan limit is checked before the scan header is read, so start returns
                    // with the coefficients of the earlier scans only.
                    if (maxScans >= 0 && scans >= maxScans) {
                        return;
                    }
                    // A false result means a baseline image reached lastMcuRow, so the rest of the
                    // stream is not read.
                    if (!readScan()) {
                        return;
                    }
                    scans++;
                    break;
                default:
                    // Standalone markers have no length; other segments (the frame, known from
                    // the header, application data, comments) are skipped.
                    if (marker >= 0xD0 && marker <= 0xD8 || marker == 0x01) {
                        break;
                    }
                    // The length counts its own two bytes, which have already been read.
                    reader.skip(reader.readUInt16() - 2);
                    break;
            }
        }
    }

    private void readHuffmanTables() {
        // One DHT segment can hold several tables; the loop runs until the segment's length is
        // used up.
        int length = reader.readUInt16() - 2;
        while (length > 0) {
            int info = reader.readByte();
            int[] counts = new int[17];
            int total = 0;
            for (int l = 1; l <= 16; l++) {
                counts[l] = reader.readByte();
                total += counts[l];
            }
            int[] values = new int[total];
            for (int i = 0; i < total; i++) {
                values[i] = reader.readByte();
            }
            HuffmanTable table = new HuffmanTable(counts, values);
            // The high nibble of info is the table class (0 for DC, anything else for AC); the low
            // bits, masked to 0..3, pick the slot.
            if ((info >> 4) == 0) {
                dcTables[info & 3] = table;
            } else {
                acTables[info & 3] = table;
            }
            // Each table takes one info byte, 16 count bytes and its symbol bytes.
            length -= 17 + total;
        }
    }

    /** Decodes one scan; false when a baseline image was decoded as far as lastMcuRow asks. */
    private boolean readScan() {
        JpegFrame frame = header.getFrame();
        reader.readUInt16();
        int count = reader.readByte();
        int[] index = new int[count];
        int[] dc = new int[count];
        int[] ac = new int[count];
        for (int i = 0; i < count; i++) {
            int id = reader.readByte();
            int tables = reader.readByte();
            // A component id from the scan header is matched against the frame's components; an id
            // missing from the frame raises an ImageException.
            index[i] = -1;
            for (int k = 0; k < frame.getComponents().length; k++) {
                if (frame.getComponents()[k].getId() == id) {
                    index[i] = k;
                }
            }
            if (index[i] < 0) {
                throw new ImageException("A JPEG scan names an unknown component.", null);
            }
            dc[i] = tables >> 4;
            ac[i] = tables & 15;
        }
        int ss = reader.readByte();
        int se = reader.readByte();
        int approximation = reader.readByte();
        // ah is the bit position of the previous pass and al is the position of this one. ah 0
        // marks a first pass, anything else a refinement.
        int ah = approximation >> 4;
        int al = approximation & 15;
        // Baseline scans ignore these header bytes and always decode the full band with no
        // approximation.
        if (!frame.isProgressive()) {
            ss = 0;
            se = 63;
            ah = 0;
            al = 0;
        }
        // Entropy-coded data begins on a byte boundary, so bits left over from earlier data are
        // discarded.
        reader.resetBits();
        eobRun = 0;
        int[] predictions = new int[count];
        int mcusPerLine;
        int total;
        // A scan with one component is not interleaved: its MCU is a single block, and the blocks
        // cover only the component's own size. For example, width 100 with h 1 and maxH 2 gives 50
        // samples, so 7 blocks per line.
        if (count == 1) {
            JpegComponent c = frame.getComponents()[index[0]];
            int w = BlockMath.ceilDiv(frame.getWidth() * JpegFrame.horizontal(c), frame.getMaxHorizontalSampling());
            int h = BlockMath.ceilDiv(frame.getHeight() * JpegFrame.vertical(c), frame.getMaxVerticalSampling());
            mcusPerLine = BlockMath.ceilDiv(w, 8);
            total = mcusPerLine * BlockMath.ceilDiv(h, 8);
        } else {
            mcusPerLine = frame.getMcusPerLine();
            total = mcusPerLine * frame.getMcusPerColumn();
        }
        int stopAfter = total;
        // The row limit applies only to interleaved baseline scans. For example, lastMcuRow 2 with
        // 10 MCUs per line stops after 30 MCUs.
        if (!frame.isProgressive() && lastMcuRow >= 0 && count > 1) {
            stopAfter = Math.min(total, (lastMcuRow + 1) * mcusPerLine);
        }
        int mcu = 0;
        while (mcu < stopAfter) {
            // One pass of the outer loop covers one restart interval, or the whole scan when no
            // interval is set.
            int n = restartInterval > 0 ? Math.min(restartInterval, total - mcu) : total - mcu;
            for (int i = 0; i < count; i++) {
                // DC predictions and the EOB run start again after each restart marker.
                predictions[i] = 0;
            }
            eobRun = 0;
            for (int m = 0; m < n && mcu < stopAfter; m++, mcu++) {
                int mcuRow = mcu / mcusPerLine;
                int mcuCol = mcu % mcusPerLine;
                for (int i = 0; i < count; i++) {
                    JpegComponent c = frame.getComponents()[index[i]];
                    int ch = JpegFrame.horizontal(c);
                    int cv = JpegFrame.vertical(c);
                    int blocksPerLine = frame.getMcusPerLine() * ch;
                    if (count == 1) {
                        decodeBlock(index[i], (mcuRow * blocksPerLine + mcuCol) * 64, dc[i], ac[i], predictions, i, ss, se, ah, al);
                        continue;
                    }
                    for (int y = 0; y < cv; y++) {
                        for (int x = 0; x < ch; x++) {
                            int row = mcuRow * cv + y;
                            int col = mcuCol * ch + x;
                            decodeBlock(index[i], (row * blocksPerLine + col) * 64, dc[i], ac[i], predictions, i, ss, se, ah, al);
                        }
                    }
                }
            }
            if (mcu >= stopAfter) {
                break;
            }
            // A restart marker ends the interval; the bits left before it are padding.
            reader.resetBits();
            // takeMarker gives a marker the bit reader has already met, if there is one; a
            // negative value means nextMarker must search the stream.
            int marker = reader.takeMarker();
            if (marker < 0) {
                marker = reader.nextMarker();
            }
            if (marker < 0xD0 || marker > 0xD7) {
                // The data ends early: the marker belongs to the next segment.
                reader.unreadMarker(marker);
                return true;
            }
        }
        // True when the whole scan was decoded, and false when lastMcuRow cut it short.
        return stopAfter == total;
    }

    private void decodeBlock(int component, int offset, int dcTable, int acTable, int[] predictions, int slot, int ss,
            int se, int ah, int al) {
        short[] coef = coefficients[component];
        boolean progressive = header.getFrame().isProgressive();
        // ss 0 means the scan carries DC values. A first pass adds the decoded difference to the
        // prediction and stores it shifted by al: prediction 5 with al 1 stores 10. A refinement
        // pass ORs one bit in at position al.
        if (ss == 0) {
            if (ah == 0) {
                int t = requireTable(dcTables, dcTable).decode(reader);
                predictions[slot] += reader.receiveExtend(t);
                coef[offset] = (short) (predictions[slot] << al);
            } else if (reader.readBit() != 0) {
                coef[offset] |= (short) (1 << al);
            }
            if (progressive) {
                // Progressive DC scans carry no AC coefficients.
                return;
            }
            // A baseline block continues with its AC band, starting from coefficient 1.
            ss = 1;
        }
        HuffmanTable table = requireTable(acTables, acTable);
        if (ah == 0) {
            decodeAc(coef, offset, table, ss, se, al);
        } else {
            refineAc(coef, offset, table, ss, se, al);
        }
    }

    /** A first pass over AC coefficients ss..se; baseline blocks are the case ss 1, se 63. */
    private void decodeAc(short[] coef, int offset, HuffmanTable table, int ss, int se, int al) {
        int[] zz = ZigZag.ORDER;
        // The block lies inside a run that an earlier end-of-band code started, so nothing is read
        // for it.
        if (eobRun > 0) {
            eobRun--;
            return;
        }
        int k = ss;
        while (k <= se) {
            int rs = table.decode(reader);
            int s = rs & 15;
            int r = rs >> 4;
            if (s == 0) {
                if (r < 15) {
                    // End of band: this block and the next eobRun blocks have no more coefficients.
                    eobRun = (1 << r) - 1;
                    if (r > 0) {
                        // The extra bits extend the run. With r 2 and bits 3, the run is 3 + 3 = 6
                        // more blocks after this one.
                        eobRun += reader.receive(r);
                    }
                    break;
                }
                // The code with r 15 and s 0 skips 16 zero coefficients.
                k += 16;
                continue;
            }
            k += r;
            if (k > 63) {
                break;
            }
            coef[offset + zz[k]] = (short) (reader.receiveExtend(s) * (1 << al));
            k++;
        }
    }

    /** A successive approximation pass over the AC coefficients of one block. */
    private void refineAc(short[] coef, int offset, HuffmanTable table, int ss, int se, int al) {
        int[] zz = ZigZag.ORDER;
        // With al 1, p1 is 2 and m1 is -2: the amount a refinement adds to a positive or negative
        // coefficient.
        int p1 = 1 << al;
        int m1 = -1 << al;
        int k = ss;
        if (eobRun == 0) {
            for (; k <= se; k++) {
                int rs = table.decode(reader);
                int r = rs >> 4;
                int s = rs & 15;
                // A new coefficient in a refinement pass always has magnitude 1 << al, and one bit
                // gives its sign.
                if (s != 0) {
                    s = reader.readBit() != 0 ? p1 : m1;
                } else if (r != 15) {
                    // Unlike decodeAc, this count includes the current block; the eobRun branch
                    // below finishes the block and takes one off.
                    eobRun = 1 << r;
                    if (r > 0) {
                        eobRun += reader.receive(r);
                    }
                    break;
                }
                // The loop refines each non-zero coefficient it passes and counts zero ones down
                // against r. It stops at the zero after r have been skipped, which is where the
                // new coefficient goes.
                do {
                    int z = offset + zz[k];
                    if (coef[z] != 0) {
                        refineCoefficient(coef, z, p1, m1);
                    } else {
                        if (--r < 0) {
                            break;
                        }
                    }
                    k++;
                } while (k <= se);
                if (s != 0 && k <= 63) {
                    coef[offset + zz[k]] = (short) s;
                }
            }
        }
        // Inside an EOB run, the non-zero coefficients of the rest of the band still get one
        // correction bit each.
        if (eobRun > 0) {
            for (; k <= se; k++) {
                int z = offset + zz[k];
                if (coef[z] != 0) {
                    refineCoefficient(coef, z, p1, m1);
                }
            }
            eobRun--;
        }
    }

    private void refineCoefficient(short[] coef, int z, int p1, int m1) {
        // The bit is added only if that bit is not already set, moving away from zero. For
        // example, with al 1, 4 becomes 6 and -4 becomes -6.
        if (reader.readBit() != 0 && (coef[z] & p1) == 0) {
            coef[z] = (short) (coef[z] + (coef[z] >= 0 ? p1 : m1));
        }
    }

    private static HuffmanTable requireTable(HuffmanTable[] tables, int id) {
        HuffmanTable t = tables[id & 3];
        if (t == null) {
            throw new ImageException("A JPEG scan uses an undefined Huffman table.", null);
        }
        return t;
    }

    /**
     * Turns the rows of MCUs first..last (no further than lastImageRow) into samples and raises
     * the events for each. Only the block columns under rect (in pixels) are computed.
     */
    public void decodeRows(int first, int last, int lastImageRow, RectangleConverter rect) {
        if (coefficients == null) {
            start();
        }
        JpegFrame frame = header.getFrame();
        JpegComponent[] comps = frame.getComponents();
        int stride = frame.getStride();
        int maxH = frame.getMaxHorizontalSampling();
        int maxV = frame.getMaxVerticalSampling();
        int rowHeight = 8 * maxV;
        // The range is clamped to the last MCU row of the frame as well as to lastImageRow.
        int end = Math.min(Math.min(last, lastImageRow), frame.getMcusPerColumn() - 1);
        float[] block = new float[64];
        // New plane arrays are made for each MCU row, so handlers may keep the arrays they are
        // given.
        for (int row = Math.max(0, first); row <= end; row++) {
            byte[][] planes = new byte[comps.length][];
            for (int i = 0; i < comps.length; i++) {
                int h = JpegFrame.horizontal(comps[i]);
                int v = JpegFrame.vertical(comps[i]);
                int blocksPerLine = frame.getMcusPerLine() * h;
                int[] q = quantization[componentTables[i] & 3];
                if (q == null) {
                    throw new ImageException("A JPEG component uses an undefined quantization table.", null);
                }
                // The plane has the component's own number of lines, 8·v, each one the full frame
                // stride. The component processor later widens this in place.
                byte[] plane = new byte[8 * v * stride];
                // Pixel columns are scaled to component samples and then to blocks. For example, x
                // 20, right 60, h 1 and maxH 2 give block columns 1 to 3, which are samples 8 to
                // 31 and pixels 16 to 63.
                int colFrom = Math.max(0, rect.getX() * h / maxH / 8);
                int colTo = Math.min(blocksPerLine, BlockMath.ceilDiv(rect.getRight() * h, maxH * 8));
                for (int by = 0; by < v; by++) {
                    int blockRow = row * v + by;
                    for (int bx = colFrom; bx < colTo; bx++) {
                        int offset = (blockRow * blocksPerLine + bx) * 64;
                        inverseDct(coefficients[i], offset, q, block);
                        store(block, plane, by * 8 * stride + bx * 8, stride, frame.getPrecision());
                    }
                }
                planes[i] = plane;
            }
            int top = row * rowHeight;
            RectangleConverter rowRect = new RectangleConverter(rect.getX(), top, rect.getWidth(),
                    Math.min(rowHeight, frame.getHeight() - top));
            ImageDataEventArgs data = new ImageDataEventArgs(row, planes, rowRect);
            // Handlers run over a copy of the list, so a handler may add or remove handlers while
            // this runs.
            for (EventHandler<ImageDataEventArgs> handler : new ArrayList<EventHandler<ImageDataEventArgs>>(dataDecoded)) {
                handler.invoke(this, data);
            }
            RowDecodedEventArgs done = new RowDecodedEventArgs(row);
            for (EventHandler<RowDecodedEventArgs> handler : new ArrayList<EventHandler<RowDecodedEventArgs>>(rowDecoded)) {
                handler.invoke(this, done);
            }
        }
    }

    /** Dequantizes and transforms one block into 64 samples centred on zero. */
    static void inverseDct(short[] coef, int offset, int[] q, float[] out) {
        // The first pass transforms each row of coefficients along u into tmp and applies the
        // dequantization factors as it goes; zero coefficients are skipped.
        float[] tmp = new float[64];
        for (int v = 0; v < 8; v++) {
            for (int x = 0; x < 8; x++) {
                float sum = 0;
                for (int u = 0; u < 8; u++) {
                    int c = coef[offset + v * 8 + u];
                    if (c != 0) {
                        sum += COS[x][u] * c * q[v * 8 + u];
                    }
                }
                tmp[v * 8 + x] = sum;
            }
        }
        // The second pass transforms each column along v, giving sample y, x of the block.
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                float sum = 0;
                for (int v = 0; v < 8; v++) {
                    sum += COS[y][v] * tmp[v * 8 + x];
                }
                out[y * 8 + x] = sum;
            }
        }
    }

    /** Level-shifts and clamps a block into the plane; 12-bit samples keep their high 8 bits. */
    private static void store(float[] block, byte[] plane, int at, int stride, int precision) {
        // At 8-bit precision the shift is 0, the centre 128 and the maximum 255. At 12-bit
        // precision they are 4, 2048 and 4095, so a clamped 4095 is stored as 255.
        int shift = precision > 8 ? precision - 8 : 0;
        int centre = 1 << (Math.max(precision, 8) - 1);
        int max = (1 << Math.max(precision, 8)) - 1;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                int s = Math.round(block[y * 8 + x]) + centre;
                s = s < 0 ? 0 : (s > max ? max : s);
                plane[at + y * stride + x] = (byte) (s >> shift);
            }
        }
    }

    /** The samples of one row of MCUs: a plane per component, each row at the frame's stride. */
    public static final class ImageDataEventArgs {
        /**
         * row is the MCU row number and data has one plane per frame component, in frame order.
         */
        private final int row;
        private final byte[][] data;
        private final RectangleConverter rect;

        public ImageDataEventArgs(int row, byte[][] data, RectangleConverter rect) {
            this.row = row;
            this.data = data;
            this.rect = rect;
        }

        public int getRow() {
            return row;
        }

        public byte[][] getData() {
            return data;
        }

        /** The pixels the row covers: the requested columns and the row's lines. */
        public RectangleConverter getRect() {
            return rect;
        }
    }

    /**
     * Carries the number of the MCU row whose dataDecoded handlers have all run.
     */
    public static final class RowDecodedEventArgs {
        private final int row;

        public RowDecodedEventArgs(int row) {
            this.row = row;
        }

        public int getRow() {
            return row;
        }
    }
}
