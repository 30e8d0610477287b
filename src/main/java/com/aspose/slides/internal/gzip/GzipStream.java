/*
 * Wraps a base stream and compresses or decompresses the bytes passed through it with an Inflater,
 * using either zlib framing (format 1950) or GZIP framing (format 1952). The first read or write
 * fixes the direction: state starts at 2, read moves it to 1 and write moves it to 0, and using
 * the other operation afterwards throws. In format 1952 a Checksum tracks the uncompressed bytes,
 * and read parses the GZIP header first. close runs finish, which drains the Inflater and then
 * writes or verifies the 8-byte trailer.
 */
package com.aspose.slides.internal.gzip;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.StringUtil;

public class GzipStream extends ImageStream {
    public ImageStream baseStream;
    public boolean leaveOpen;
    public int mode;
    public int format;
    public int windowBits;
    private Checksum checksum;
    public Inflater inflater = null;
    /**
     * 2 means neither read nor written yet, 1 means reading and 0 means writing. finish chooses
     * its work from this value.
     */
    public int state = 2;
    /**
     * Created lazily at bufferSize bytes by getBuffer. read uses it for compressed input, while
     * write and finish use it for output.
     */
    public byte[] buffer;
    public int bufferSize = 8192;
    /**
     * One-byte scratch area for reading header strings byte by byte.
     */
    public byte[] singleByte = new byte[1];
    public int headerLength;
    public String fileName;
    public String comment;
    public int position = 0;
    /**
     * Receives the header's modification time when a GZIP header is parsed.
     */
    public ConvertTarget scratch = new ConvertTarget();
    /**
     * Set once the base stream returns 0 bytes during read; after that no more input is fetched.
     */
    private boolean eof = false;
    /**
     * Argument handed to deflate and inflate by read and write; finish passes 4 instead.
     */
    public int available = 0;

    public GzipStream(ImageStream baseStream, int mode, int windowBits, int format, boolean leaveOpen) {
        this.baseStream = baseStream;
        this.leaveOpen = leaveOpen;
        this.mode = mode;
        this.format = format;
        this.windowBits = windowBits;
        // Only format 1952 gets a Checksum, so in other formats getChecksum returns 0 and no
        // trailer is written or checked.
        if (format == 1952) {
            checksum = new Checksum();
        }
    }

    /** Mode 0 compresses, 1 decompresses; the data is zlib (RFC 1950) at the default level. */
    public GzipStream(ImageStream baseStream, int mode) {
        this(baseStream, mode, 6, 1950, false);
    }

    /**
     * Reads a zero-terminated header string one byte at a time. The terminator is dropped and the
     * bytes are decoded with TextCodec.headerEncoding. Running out of input before the zero byte
     * throws.
     */
    private String readHeaderString() {
        MemoryStream ms = new MemoryStream();
        boolean done = false;
        do {
            int n = baseStream.read(singleByte, 0, 1);
            if (n == 1) {
                int bt = (singleByte[0] & 0xff);
                if (bt == 0) {
                    done = true;
                } else {
                    ms.writeByte(singleByte[0]);
                }
            } else {
                throw new GzipException("Unexpected EOF reading GZIP header.");
            }
        } while (!done);
        byte[] buf2 = ms.toArray();
        return TextCodec.headerEncoding.getString(buf2, 0, buf2.length);
    }

    /**
     * Returns 0 when the base stream is already empty, which read passes on as end of data; a
     * short or mismatched fixed part throws. Flag bits in header[3] then select the optional parts
     * in order: extra field, file name, comment, and a 2-byte field that is read and dropped.
     */
    private int readHeader() {
        byte[] header = new byte[10];
        int n = baseStream.read(header, 0, header.length);
        if (n == 0) return 0;

        if (n != 10) throw new GzipException("Not a valid GZIP stream.");
        if ((header[0] & 0xff) != 0x1f || (header[1] & 0xff) != 0x8b || (header[2] & 0xff) != 8)
            throw new GzipException("Bad GZIP header.");

        // Bytes 4..7 hold the modification time in seconds.
        int timet = ByteConverter.toInt32(header, 4);
        TextCodec.unixEpoch.addSeconds(timet).copyTo(scratch);

        if ((header[3] & 0xff & 0x04) == 0x04) {
            // The fixed header array is reused as scratch space. Only indices 0 and 1 are
            // overwritten, so the flag byte in header[3] survives for the later checks.
            n += baseStream.read(header, 0, 2);
            // The length is two bytes, low byte first: bytes 0x10 and 0x01 give 16 + 1 * 256 =
            // 272.
            int extra_field_length = (header[0] & 0xff) + (header[1] & 0xff) * 256;
            byte[] extra_field = new byte[extra_field_length];
            int extra_read = baseStream.read(extra_field, 0, extra_field.length);
            if (extra_read != extra_field_length)
                throw new GzipException("Unexpected end-of-file reading GZIP header.");
            n += extra_read;
        }
        if ((header[3] & 0xff & 0x08) == 0x08) {
            fileName = readHeaderString();
        }
        if ((header[3] & 0xff & 0x10) == 0x010) {
            comment = readHeaderString();
        }
        if ((header[3] & 0xff & 0x02) == 0x02) {
            n += baseStream.read(header, 0, 2);
        }
        return n;
    }

    /**
     * Created on first use. Mode 1 sets it up to inflate; any other mode sets it up to deflate
     * with windowBits. wantRfc1950Header is true only for format 1950, so format 1952 passes
     * false, and this class reads the GZIP header and trailer itself.
     */
    private Inflater ensureInflater() {
        if (inflater == null) {
            boolean wantRfc1950Header = (format == 1950);
            inflater = new Inflater();
            if (mode == 1)
                inflater.initializeInflate(wantRfc1950Header);
            else {
                inflater.strategy = this.position;
                inflater.initializeDeflate(windowBits, wantRfc1950Header);
            }
        }
        return inflater;
    }

    private byte[] getBuffer() {
        if (buffer == null) buffer = new byte[bufferSize];
        return buffer;
    }

    /**
     * Does nothing if no Inflater exists. In state 0 it drains pending output with argument 4 and
     * writes it out, then for format 1952 appends the checksum and the byte count, 4 bytes each.
     * In state 1 it only checks the GZIP trailer; in state 2 it does nothing.
     */
    private void finish() {
        if (inflater == null) return;
        boolean done;
        switch (state) {
            case 0: {
                do {
                    inflater.outputBuffer = getBuffer();
                    inflater.nextOut = 0;
                    inflater.availableBytesOut = buffer.length;
                    int rc;
                    if (isCompressing()) {
                        rc = inflater.deflate(4);
                    } else rc = inflater.inflate(4);

                    if (rc != 1 && rc != 0) {
                        throw new GzipException(StringUtil.concat(isCompressing() ? "de" : "in", "flating: ", inflater.message));
                    }

                    if (buffer.length - inflater.availableBytesOut > 0)
                        baseStream.write(buffer, 0, ((buffer.length - inflater.availableBytesOut)));

                    // A full output buffer means more output may be waiting, so the loop ends only
                    // after input is used up on a pass that leaves space in the buffer.
                    done = inflater.availableBytesIn == 0 && inflater.availableBytesOut != 0;
                    if (format == 1952 && !isCompressing()) {
                        done = inflater.availableBytesIn == 8 && inflater.availableBytesOut != 0;
                    }
                } while (!done);
                flush();
                if (format == 1952) {
                    if (!isCompressing()) {
                        throw new GzipException("Writing with decompression is not supported.");
                    }

                    int c1 = checksum.getValue();
                    baseStream.write(ByteConverter.getBytes(c1), 0, 4);
                    // Only the low 32 bits of the byte count are written, so the size is stored
                    // modulo 2^32.
                    int c2 = (int) (checksum.getTotalBytesRead() & 0x00000000ffffffffL);
                    baseStream.write(ByteConverter.getBytes(c2), 0, 4);
                }
                break;
            }
            case 1:
                if (format != 1952) {
                    break;
                }
                if (isCompressing()) {
                    throw new GzipException("Reading with compression is not supported.");
                }
                // A stream that produced no output skips the trailer check.
                if (inflater.totalBytesOut == 0L) {
                    break;
                }
                byte[] trailer = new byte[8];
                // After inflation, the 8 trailer bytes at nextIn must be the only unread input: 4
                // bytes of CRC followed by 4 bytes of size.
                if (inflater.availableBytesIn != 8) {
                    throw new GzipException(StringUtil.format("Protocol error. AvailableBytesIn={0}, expected 8", inflater.availableBytesIn));
                }
                ArrayUtil.copy(ArrayUtil.wrap(inflater.inputBuffer), inflater.nextIn, ArrayUtil.wrap(trailer), 0, trailer.length);
                int crc32_expected = ByteConverter.toInt32(trailer, 0);
                int crc32_actual = checksum.getValue();
                int isize_expected = ByteConverter.toInt32(trailer, 4);
                // Cut to 32 bits to match the width of the trailer field it is compared with.
                int isize_actual = (int) (inflater.totalBytesOut & 0x00000000ffffffffL);
                if (crc32_actual != crc32_expected) {
                    throw new GzipException(StringUtil.format("Bad CRC32 in GZIP stream. (actual({0:X8})!=expected({1:X8}))", crc32_actual, crc32_expected));
                }
                if (isize_actual != isize_expected) {
                    throw new GzipException(StringUtil.format("Bad size in GZIP stream. (actual({0})!=expected({1}))", isize_actual, isize_expected));
                }
                break;
        }
    }

    /**
     * The end call matches the direction reported by isCompressing, and the field is then cleared.
     */
    private void releaseInflater() {
        if (ensureInflater() == null) return;
        if (isCompressing()) inflater.endDeflate();
        else inflater.endInflate();
        inflater = null;
    }

    @Override
    public boolean canRead() {
        return baseStream.canRead();
    }

    @Override
    public boolean canSeek() {
        return baseStream.canSeek();
    }

    @Override
    public boolean canWrite() {
        return baseStream.canWrite();
    }

    /**
     * A null baseStream marks the stream as closed, so a second close does nothing. The finally
     * block frees the Inflater and closes the base stream even when finish throws, for example on
     * a CRC mismatch. leaveOpen keeps the base stream open for the caller.
     */
    @Override
    public void close() {
        if (baseStream == null) {
            return;
        }
        try {
            finish();
        } finally {
            releaseInflater();
            if (!leaveOpen) baseStream.close();
            baseStream = null;
        }
    }

    /**
     * The CRC of the bytes seen so far, or 0 when the format isn't 1952.
     */
    public final int getChecksum() {
        return checksum == null ? 0 : checksum.getValue();
    }

    @Override
    public void flush() {
        baseStream.flush();
    }

    @Override
    public long getLength() {
        return baseStream.getLength();
    }

    /**
     * Position, length and their setters act on the base stream, so they count compressed bytes,
     * not the bytes the caller reads or writes.
     */
    @Override
    public long getPosition() {
        return baseStream.getPosition();
    }

    public final boolean isCompressing() {
        return mode == 0;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        // The first call fixes the stream to reading and, for format 1952, consumes the GZIP
        // header before any argument is checked.
        if (state == 2) {
            if (!baseStream.canRead()) {
                throw new GzipException("The stream is not readable.");
            }
            state = 1;
            ensureInflater().availableBytesIn = 0;
            if (format == 1952) {
                headerLength = readHeader();
                if (headerLength == 0) return 0;
            }
        }
        if (state != 1) {
            throw new GzipException("Cannot Read after Writing.");
        }
        // A zero count returns before the buffer is checked, so a null buffer with count 0 doesn't
        // throw.
        if (count == 0) return 0;
        if (eof && isCompressing()) return 0;
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count");
        }
        if (offset < ArrayUtil.wrap(buffer).getLowerBound(0)) {
            throw new ArgumentOutOfRangeException("offset");
        }
        if ((offset + count) > ArrayUtil.wrap(buffer).getLength(0)) {
            throw new ArgumentOutOfRangeException("count");
        }
        int rc = 0;
        // Output goes straight into the caller's array. The field this.buffer, shadowed here by
        // the parameter, holds compressed input read from baseStream.
        inflater.outputBuffer = buffer;
        inflater.nextOut = offset;
        inflater.availableBytesOut = count;
        inflater.inputBuffer = getBuffer();
        // The loop goes on only while every pass returns 0, space is left in the output and input
        // isn't exhausted. A result of 1 or reaching eof stops it.
        do {
            // Input is fetched only after the previous chunk is fully consumed; a 0-byte read
            // marks eof.
            if (inflater.availableBytesIn == 0 && !eof) {
                inflater.nextIn = 0;
                inflater.availableBytesIn = baseStream.read(this.buffer, 0, this.buffer.length);
                if (inflater.availableBytesIn == 0) eof = true;
            }
            if (isCompressing()) {
                rc = inflater.deflate(available);
            } else rc = inflater.inflate(available);
            // At end of input, a -5 result ends the read with 0.
            if (eof && rc == -5) return 0;
            if (rc != 0 && rc != 1) {
                throw new GzipException(StringUtil.format("{0}flating:  rc={1}  msg={2}", (isCompressing() ? "de" : "in"), rc, inflater.message));
            }
        } while ((!eof && rc != 1 || inflater.availableBytesOut != count) && inflater.availableBytesOut > 0 && !eof
                && rc == 0);

        if (inflater.availableBytesOut > 0) {
            if (rc == 0) {
                int availableIn = inflater.availableBytesIn;
            }
            // When compressing and input has run out, a final deflate with argument 4 pushes the
            // remaining output into the caller's buffer.
            if (eof && isCompressing()) {
                rc = inflater.deflate(4);
                if (rc != 0 && rc != 1) {
                    throw new GzipException(StringUtil.format("Deflating:  rc={0}  msg={1}", rc, inflater.message));
                }
            }
        }

        // The count of bytes produced is the space used: count 100 with 40 left gives 60, and only
        // those bytes go into the checksum.
        int bytesWritten = count - inflater.availableBytesOut;
        if (checksum != null) {
            checksum.update(buffer, offset, (bytesWritten));
        }
        return (bytesWritten);
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    @Override
    public void setLength(long value) {
        baseStream.setLength(value);
    }

    @Override
    public void setPosition(long value) {
        baseStream.setPosition(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        // The checksum sees the caller's uncompressed bytes before they are compressed.
        if (checksum != null) checksum.update(buffer, offset, count);
        if (state == 2) {
            state = 0;
        } else if (state != 0) {
            throw new GzipException("Cannot Write after Reading.");
        }
        // A zero count returns after the state change, so an empty write still fixes the
        // direction.
        if (count == 0) return;

        ensureInflater();
        inflater.inputBuffer = buffer;
        inflater.nextIn = offset;
        inflater.availableBytesIn = count;

        // Each pass fills the internal buffer from the start and writes whatever was produced to
        // baseStream, which may be 0 bytes.
        do {
            inflater.outputBuffer = getBuffer();
            inflater.nextOut = 0;
            inflater.availableBytesOut = this.buffer.length;
            int rc;
            if (isCompressing()) {
                rc = inflater.deflate(available);
            } else rc = inflater.inflate(available);
            if (rc != 0 && rc != 1) {
                throw new GzipException(StringUtil.concat(isCompressing() ? "de" : "in", "flating: ", inflater.message));
            }
            baseStream.write(this.buffer, 0, (this.buffer.length - inflater.availableBytesOut));
            // Same end rule as finish: input used up and the chunk not full. In format 1952
            // decompression, 8 input bytes are left over as the trailer.
            boolean done = inflater.availableBytesIn == 0 && inflater.availableBytesOut != 0;
            if (format == 1952 && !isCompressing()) {
                done = inflater.availableBytesIn == 8 && inflater.availableBytesOut != 0;
            }
            if (done) return;
        } while (true);
    }
}
