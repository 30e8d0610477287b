/*
 * Maps image formats, codec ids and MIME types to one another, and wraps a registry-supplied
 * reader or writer for a single format. The static side holds per-format descriptions and
 * signature/mask byte tables. It builds encoder descriptions lazily from mimeTypeGuids into
 * encoderCache, and picks a codec either by id (forFormat, createEncoder) or by sniffing the first
 * bytes of a stream (createFromStream). An instance carries a reader from createCodec or a writer
 * from tryCreateEncoder, plus its format, and setInputStream must come before reading or writing
 * frames because it hands the stream to whichever side is set. Frames are read through a running
 * frameIndex, sequence writes are gated by the started flag that only setStarted raises, and
 * dispose closes and drops both reader and writer.
 */
package com.aspose.slides.internal.imagecodecs;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.imaging.EncoderInfo;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.imageio.ImageFrame;
import com.aspose.slides.internal.imageio.ImageReader;
import com.aspose.slides.internal.imageio.ImageWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ElementBase;
import com.aspose.slides.ms.System.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Codec for an image file format, wrapping an image reader and an image writer.
 */
public class ImageCodec implements IDisposable {
    /**
     * Per-format descriptions keyed by codec id; emf and wmf have no entry here, which is what
     * keeps them out of the table built by getEncoders.
     */
    private static HashMap<ElementBase, CodecInfo> codecInfos = new HashMap<ElementBase, CodecInfo>(6);
    private static HashMap decoderCache = null;
    /**
     * Built on the first getEncoders call and reused by every later call; null until then.
     */
    private static HashMap encoderCache = null;
    /**
     * Codec ids; formatFromGuid and guidFromFormat translate between these eight ids and the eight
     * ExtLstHolder formats one for one.
     */
    public static ElementBase bmpGuid = new ElementBase("557cf400-1a04-11d3-9a73-0000f81ef32e");
    public static ElementBase jpegGuid = new ElementBase("557cf401-1a04-11d3-9a73-0000f81ef32e");
    public static ElementBase gifGuid = new ElementBase("557cf402-1a04-11d3-9a73-0000f81ef32e");
    static ElementBase emfGuid = new ElementBase("557cf403-1a04-11d3-9a73-0000f81ef32e");
    static ElementBase wmfGuid = new ElementBase("557cf404-1a04-11d3-9a73-0000f81ef32e");
    public static ElementBase tiffGuid = new ElementBase("557cf405-1a04-11d3-9a73-0000f81ef32e");
    public static ElementBase pngGuid = new ElementBase("557cf406-1a04-11d3-9a73-0000f81ef32e");
    public static ElementBase iconGuid = new ElementBase("557cf407-1a04-11d3-9a73-0000f81ef32e");
    private static final ElementBase[] allGuids = new ElementBase[] {bmpGuid, jpegGuid, gifGuid, emfGuid, wmfGuid, tiffGuid, pngGuid, iconGuid};

    /**
     * MIME keys mapped to codec ids, where some keys are comma-separated lists held as a single
     * string; getEncoders walks this table, so each key becomes the mimeType of the description
     * built for its id, and two keys point at the wmf id.
     */
    private static final Dictionary<String, ElementBase> mimeTypeGuids = new Dictionary<String, ElementBase> () {
        {
            addItem("image/bmp, image/x-bmp, image/x-windows-bmp", bmpGuid);
            addItem("image/png", pngGuid);
            addItem("image/gif", gifGuid);
            addItem("image/jpeg", jpegGuid);
            addItem("image/tiff", tiffGuid);
            addItem("image/x-emf", emfGuid);
            addItem("windows/metafile", wmfGuid);
            addItem("image/x-wmf", wmfGuid);
            addItem("image/vnd.microsoft.icon, image/x-icon", iconGuid);
        }
    };
    /**
     * Per format name, a horizontal and vertical dpi pair with a scale factor.
     */
    private static final Dictionary<String, ResolutionInfo> codecResolutions = new Dictionary<String, ResolutionInfo>() {
        {
            addItem("Bmp", new ResolutionInfo(96, 96, 0.254f));
            addItem("Jpeg", new ResolutionInfo(72, 72, 1));
            addItem("Png", new ResolutionInfo(96, 96, 1));
            addItem("Tiff", new ResolutionInfo(96, 96, 1));
        }
    };

    static {
        // Each descriptions array holds the reader text first and the writer text second, as
        // buildCodecInfo picks by that index; the first format name is upper-cased into the codec
        // name, so tif gives Built-in TIF Codec.
        codecInfos.put(bmpGuid, new CodecInfo(new String[] {"Aspose BMP image reader", "Aspose BMP image writer"}, 1, new String[] {"bmp"}, new String[] {"bmp", "BMP"}, new String[] {"image/bmp"}));
        codecInfos.put(pngGuid, new CodecInfo(new String[] {"Aspose PNG image reader", "Aspose PNG image writer"}, 1, new String[] {"png"}, new String[] {"png", "PNG"}, new String[] {"image/png", "image/x-png"}));
        codecInfos.put(jpegGuid, new CodecInfo(new String[] {"Aspose JPEG image reader", "Aspose JPEG image writer"}, 1, new String[] {"jpg", "jpeg"}, new String[] {"JPEG", "jpeg", "JPG", "jpg"}, new String[] {"image/jpeg", "image/jpg"}));
        codecInfos.put(gifGuid, new CodecInfo(new String[] {"Aspose GIF image reader", "Aspose GIF image writer"}, 1, new String[] {"gif"}, new String[] {"gif", "GIF"}, new String[] {"image/gif"}));
        codecInfos.put(tiffGuid, new CodecInfo(new String[] {"Aspose TIFF image reader", "Aspose TIFF image writer"}, 1, new String[] {"tif", "tiff"}, new String[] {"tif", "TIF", "tiff", "TIFF"}, new String[] {"image/tiff"}));
        codecInfos.put(iconGuid, new CodecInfo(new String[] {"Aspose ICON image reader", "Aspose ICON image writer"}, 1, new String[] {"ico"}, new String[] {"ico", "ICO"}, new String[] {"image/vnd.microsoft.icon, image/x-icon"}));
    }

    /**
     * Signature tables handed out by fillFormatHeaders; each mask array pairs by index with a
     * signature array of the same length, e.g. gifSignatures and gifMasks both hold two six-byte
     * entries.
     */
    static byte[][] bmpSignature = new byte[][]{SignatureBytes.toBytes(new int[] { 66, 77 }, null)};
    static byte[][] wmfFfFfSignature = new byte[][] { SignatureBytes.toBytes(new int[]{255, 255}, null) };
    static byte[][] jpegSignature = new byte[][]{SignatureBytes.toBytes(new int[] { 255, 216 }, null)};
    static byte[][] jpegFfFfMask = new byte[][] { SignatureBytes.toBytes(new int[]{255, 255}, null) };
    static byte[][] pngSignature = new byte[][]{SignatureBytes.toBytes(new int[] {137, 80, 78, 71, 13, 10, 26, 10}, null)};
    static byte[][] emfFfMask = new byte[][] { SignatureBytes.toBytes(new int[] {255, 255, 255, 255, 255, 255, 255, 255}, null) };
    static byte[][] gifSignatures = new byte[][]
            {
                    SignatureBytes.toBytes(new int[]{71, 73, 70, 56, 57, 97}, null),
                    SignatureBytes.toBytes(new int[]{71, 73, 70, 56, 55, 97}, null)
            };
    static byte[][] gifMasks = new byte[][]
            {
                    SignatureBytes.toBytes(new int[]{255, 255, 255, 255, 255, 255}, null),
                    SignatureBytes.toBytes(new int[]{255, 255, 255, 255, 255, 255}, null)
            };
    static byte[][] iconSignature = new byte[][]{SignatureBytes.toBytes(new int[] { 0, 0, 1, 0 }, null)};
    static byte[][] wmfMask = new byte[][] { SignatureBytes.toBytes(new int[]{255, 255, 255, 255}, null) };
    static byte[][] tiffByteOrders = new byte[][]
            {
                    SignatureBytes.toBytes(new int[]{73, 73}, null),
                    SignatureBytes.toBytes(new int[]{77, 77}, null)
            };
    static byte[][] tiffMasks = new byte[][]
            {
                    SignatureBytes.toBytes(new int[]{255, 255}, null),
                    SignatureBytes.toBytes(new int[]{255, 255}, null)
            };
    static byte[][] wmfPlaceableSignature = new byte[][]{SignatureBytes.toBytes(new int[] { 215, 205, 198, 154 }, null)};
    static byte[][] wmfPlaceableMask = new byte[][] { SignatureBytes.toBytes(new int[]{255, 255, 255, 255}, null) };
    /**
     * The emf signature and mask are 44 bytes each; the mask is zero over its first 40 bytes and
     * nonzero over the last four.
     */
    static byte[][] emfHeaderSignature = new byte[][]
            {
                    SignatureBytes.toBytes(new int[]
                            {
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 32, 69, 77, 70
                            }, null)
            };
    static byte[][] emfHeaderMask = new byte[][]
            {
                    SignatureBytes.toBytes(new int[]
                            {
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 255, 255, 255, 255
                            }, null)
            };

	/**
	 * The factory methods set one side: createCodec sets the reader and tryCreateEncoder the
	 * writer, so the other stays null unless setReader or setWriter is called.
	 */
	private com.aspose.slides.internal.imageio.ImageReader reader = null;
	private com.aspose.slides.internal.imageio.ImageWriter writer = null;
	/**
	 * A single field serves both directions: the reader reads from it and the writer writes to it,
	 * and writeFrame checks it before writing.
	 */
	private ImageStream inputStream = null;

    private ExtLstHolder format = null;
	/**
	 * Index used by readCurrentFrame; readNextFrame advances it before reading, so successive
	 * calls yield frame 0, then 1, 2 and so on.
	 */
	private int frameIndex = 0;
	/**
	 * Must be true for writeImage and endSequence to proceed; endSequence clears it even when
	 * ending fails.
	 */
	private boolean started = false;

    /**
     * Instances come from the static factories, which fill in the reader or writer and the format.
     */
    protected ImageCodec() {
    }

	/**
	 * Gets image writer for the guid.
	 *
	 * @param guid Guid to find writer
	 *
	 * @return Writer used for provided format
	 */
	private static com.aspose.slides.internal.imageio.ImageWriter findDecoder(com.aspose.slides.ms.System.ElementBase guid) {
         // Asks the shared CodecRegistry for a new writer for the id; tryCreateEncoder treats a
         // null result as no encoder being installed.
         return com.aspose.slides.ms.backend.System.Drawing.CodecRegistry.getInstance().createWriter(guid);
	}

    /**
     * Gets codec description by guid
     *
     * @param guid Guid to find description
     * @param mimeType MIME type of image
     * @param isReader Indicates codec description (reader or writer)
     *
     * @return Codec info
     */
    private static EncoderInfo buildCodecInfo(ElementBase guid, String mimeType, boolean isReader) {
        // Clsid, format id and mimeType are set before the codecInfos lookup, so formatFromGuid
        // must give a non-null format for any id passed here; every id in mimeTypeGuids does.
        ImageCodecInfo info = new ImageCodecInfo();
        info.setClsid(guid);
        info.setFormatId(formatFromGuid(guid).getId());
        info.setMimeType(mimeType);
        CodecInfo codecInfo = codecInfos.get(guid);
        // The emf and wmf ids end here, so getEncoders leaves them out.
        if (codecInfo == null) {
            return null;
        }
        info.setDescription(isReader ? codecInfo.descriptions[0] : codecInfo.descriptions[1]);
        info.setName("Built-in " + codecInfo.formatNames[0].toUpperCase(java.util.Locale.ROOT) + " Codec");
        String[] extensions = codecInfo.extensions;
        // Builds a semicolon-separated pattern list, e.g. jpeg's jpg and jpeg give *.jpg;*.jpeg.
        for (String extension : extensions) {
            info.setExtensions(info.getExtensions() != null ? new StringBuilder().append(info.getExtensions()).append(";*.").append(extension).toString() : new StringBuilder().append("*.").append(extension).toString());
        }
        info.setFlags(65540);
        // The Ref holders let fillFormatHeaders hand back both arrays at once; for a null format
        // they would stay null.
        Ref<byte[][]> refsignatures = new Ref<byte[][]>(null);
        Ref<byte[][]> refmasks = new Ref<byte[][]>(null);
        fillFormatHeaders(formatFromGuid(guid), refsignatures, refmasks);
        info.setSignatures(refsignatures.value);
        info.setSignatureMasks(refmasks.value);
        // This list comes from codecInfos and is separate from the single mimeType key, e.g. jpeg
        // gives image/jpeg;image/jpg.
        info.setMimeTypes(com.aspose.slides.ms.System.StringUtil.join(";" , codecInfo.mimeTypes));
        info.setVersion(codecInfo.version);
        return info;
    }

    /**
     * Reads frame by index.
     *
     * @param frameIdx Index of frame
     *
     * @return Image frame or null
     */
    private ImageFrame readFrameAt(int frameIdx) {
        // The reader gets its input only through setInputStream, so reading without a stream is
        // refused.
        if (getInputStream() == null) {
            throw new RuntimeException("Input stream not specified");
        }
        // An index at or past the frame count marks the end of frames and gives null rather than
        // an error.
        if (!hasFrameAt(frameIdx)) {
            return null;
        }

        try {
            com.aspose.slides.internal.imageio.ImageFrame frame = getReader().readFrame(frameIdx);
            // The frame also carries the reader's stream for this index.
            frame.setStream(getReader().getFrameStream(frameIdx));
            return frame;
        } catch (IOException e) {
            // Checked IOExceptions are rewrapped in the library's unchecked IOException, as in the
            // other reader and writer calls here.
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    /**
     * Gives a codec with a reader only, or null when the registry has no reader for the id.
     */
    public static ImageCodec forFormat(ExtLstHolder format) {
        com.aspose.slides.ms.System.ElementBase guid = guidFromFormat(format);
		return createCodec(guid);
	}

    /**
     * Unlike forFormat, a missing encoder is an error: the message names the format, or the raw id
     * when the id maps to no format.
     */
    public static ImageCodec createEncoder(com.aspose.slides.ms.System.ElementBase guid) {
        ImageCodec codec = tryCreateEncoder(guid);
		if (codec == null && codec == null) {
            ExtLstHolder image = formatFromGuid(guid);
            String format = image != null ? image.toString() : guid.toString();
            throw new NotSupportedException(com.aspose.slides.ms.System.StringUtil.format("The \'{0}\' format encoder is not installed.", format));
		}
		return codec;
	}

    /**
     * Captures file signatures for format.
     *
     * @param format The specified format
     * @param signatures Signatures value
     * @param masks Masks value
     */
    public static void fillFormatHeaders(ExtLstHolder format, Ref<byte[][]> signatures, Ref<byte[][]> masks) {
        // A null format leaves both holders as they were.
        if (format == null) {
            return;
        }

        if (format.getId().equals(ExtLstHolder.bmp().getId())) {
            signatures.value = bmpSignature;
            masks.value = wmfFfFfSignature;
        } else if (format.getId().equals(ExtLstHolder.jpeg().getId())) {
            signatures.value = jpegSignature;
            masks.value = jpegFfFfMask;
        } else if (format.getId().equals(ExtLstHolder.gif().getId())) {
            signatures.value = gifSignatures;
            masks.value = gifMasks;
        } else if (format.getId().equals(ExtLstHolder.emf().getId())) {
            signatures.value = emfHeaderSignature;
            masks.value = emfHeaderMask;
        } else if (format.getId().equals(ExtLstHolder.wmf().getId())) {
            signatures.value = wmfPlaceableSignature;
            masks.value = wmfPlaceableMask;
        } else if (format.getId().equals(ExtLstHolder.tiff().getId())) {
            signatures.value = tiffByteOrders;
            masks.value = tiffMasks;
        } else if (format.getId().equals(ExtLstHolder.png().getId())) {
            signatures.value = pngSignature;
            masks.value = emfFfMask;
        } else if (format.getId().equals(ExtLstHolder.icon().getId())) {
            signatures.value = iconSignature;
            masks.value = wmfMask;
		} else {
            // An unknown non-null format gets empty arrays rather than null.
            signatures.value = new byte[][]{};
            masks.value = new byte[][]{};
		}
	}

	/**
	 * Writes Image frame to image file.
	 * The output stream should be set via {@link #setInputStream(ImageStream)}
	 *
	 * @param frame Frame to write
	 */
	private void writeFrame(com.aspose.slides.internal.imageio.ImageFrame frame) throws java.io.IOException {
		// The output stream is the same field as the input stream; setInputStream passed it to the
		// writer as output.
		if (getInputStream() == null) {
			throw new RuntimeException("Output stream not specified");
		}
		getWriter().write(frame);
	}

	/**
	 * Pixel format reported for read frames: gif is indexed, icon is argb, and every other format,
	 * including a null one, is rgb.
	 */
	private com.aspose.slides.internal.imaging.PixelFormat getPixelFormat() {
        if (getFormat() == null) {
            return com.aspose.slides.internal.imaging.PixelFormat.rgb();
        } else {
            if (getFormat().getId().equals(ExtLstHolder.bmp().getId())) {
                return com.aspose.slides.internal.imaging.PixelFormat.rgb();
            } else {
                if (getFormat().getId().equals(ExtLstHolder.jpeg().getId())) {
                    return com.aspose.slides.internal.imaging.PixelFormat.rgb();
                } else {
                    if (getFormat().getId().equals(ExtLstHolder.gif().getId())) {
                        return com.aspose.slides.internal.imaging.PixelFormat.indexed();
                    } else {
                        if (getFormat().getId().equals(ExtLstHolder.emf().getId())) {
                            return com.aspose.slides.internal.imaging.PixelFormat.rgb();
                        } else {
                            if (getFormat().getId().equals(ExtLstHolder.wmf().getId())) {
                                return com.aspose.slides.internal.imaging.PixelFormat.rgb();
                            } else {
                                if (getFormat().getId().equals(ExtLstHolder.tiff().getId())) {
                                    return com.aspose.slides.internal.imaging.PixelFormat.rgb();
                                } else {
                                    if (getFormat().getId().equals(ExtLstHolder.png().getId())) {
                                        return com.aspose.slides.internal.imaging.PixelFormat.rgb();
                                    } else {
                                        if (getFormat().getId().equals(ExtLstHolder.icon().getId())) {
                                            return com.aspose.slides.internal.imaging.PixelFormat.argb();
                                        } else {
                                            return com.aspose.slides.internal.imaging.PixelFormat.rgb();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
	}

	/**
	 * Gets image format by guid.
	 *
	 * @param guid Guid of image format
	 *
	 * @return Format
	 */
	public static com.aspose.slides.internal.imaging.ExtLstHolder formatFromGuid(com.aspose.slides.ms.System.ElementBase guid) {
        // Unknown ids give null, which createEncoder turns into a message naming the id.
        if (guid.equals(bmpGuid)) {
            return ExtLstHolder.bmp();
        }
        if (guid.equals(jpegGuid)) {
            return ExtLstHolder.jpeg();
        }
        if (guid.equals(gifGuid)) {
            return ExtLstHolder.gif();
        }
        if (guid.equals(emfGuid)) {
            return ExtLstHolder.emf();
        }
        if (guid.equals(wmfGuid)) {
            return ExtLstHolder.wmf();
        }
        if (guid.equals(tiffGuid)) {
            return ExtLstHolder.tiff();
        }
        if (guid.equals(pngGuid)) {
            return ExtLstHolder.png();
        }
        if (guid.equals(iconGuid)) {
            return ExtLstHolder.icon();
        }
        return null;
	}

	/**
	 * Gets proper codec from input data by file signature.
	 *
	 * @return Codec or null
	 */
	private static ImageCodec detectCodec(ImageStream inputStream) {
        ElementBase result;
		try {
            // Eight bytes cover the longest check, the png one; any slots the read does not fill
            // stay zero.
            byte[] digest = new byte[8];

			long initialPosition = inputStream.getPosition();
			inputStream.read(digest, 0, digest.length);
			// The position is restored so reading later starts at the same offset where detection
			// began.
			inputStream.setPosition(initialPosition);

			// Checks run in the order bmp, png, jpeg, gif, tiff, icon, and the first match wins;
			// emf and wmf are never detected here, so such streams give null. The icon test needs
			// bytes 0, 1 and 3 to be zero, byte 2 to be 1 or 2, and byte 4 positive; bytes are
			// signed, so only 1 to 127 pass, e.g. 00 00 01 00 01 is accepted.
			if (digest[0] == 66 && digest[1] == 77) {
                // BMP
                result = bmpGuid;
			} else if (digest[0] == (byte) 137 && digest[1] == (byte) 80 && digest[2] == (byte) 78 && digest[3] == (byte) 71 && digest[4] == (byte) 13 && digest[5] == (byte) 10 && digest[6] == (byte) 26 && digest[7] == (byte) 10) {
                // PNG
                result = pngGuid;
			} else if (digest[0] == (byte) 255 && digest[1] == (byte) 216) {
                // JPEG
                result = jpegGuid;
			} else if (digest[0] == (byte) 71 && digest[1] == (byte) 73 && digest[2] == (byte) 70 && digest[3] == (byte) 56 && (digest[4] == (byte) 55 || digest[4] == (byte) 57) && digest[5] == (byte) 97) {
                // GIF
                result = gifGuid;
			}
            else if ((digest[0] == 73 && digest[1] == 73 && digest[2] == 42 && digest[3] == 0) || (digest[0] ==  77 && digest[1] == 77 && digest[2] == 0 && digest[3] == 42)) {
                // TIFF
                result = tiffGuid;
			}
            else if (digest[0] == 0 && digest[1] == 0 && digest[3] == 0 && (digest[2] == 1 || digest[2] == 2) && digest[4] > 0) {
                // ICON
                result = iconGuid;
			} else {
                return null;
            }
		} catch (com.aspose.slides.exceptions.IOException e) {
			// A read failure counts as an unknown format rather than an error.
			return null;
		}
        // Gives a reader-only codec, or null when the registry has no reader.
        return createCodec(result);
	}

    /**
     * Gets codec description by guid, falling back to the PNG description.
     *
     * @param guid Guid to find description
     *
     * @return Codec info
     */
    public static EncoderInfo getCodecInfo(ElementBase guid) {
        // Ids without a cached entry, such as emf and wmf, fall back to the png description; the
        // result is null only if the cache lacks png as well.
        EncoderInfo info = (EncoderInfo)getEncoders().get(guid);
        if (info == null) {
            info = (EncoderInfo)getEncoders().get(pngGuid);
        }
        return info;
    }

    /**
     * The encoder description for an image format; a format without an encoder of its own gets
     * the PNG encoder's description.
     */
    public static ImageCodecInfo findCodec(ExtLstHolder format) {
        return (ImageCodecInfo) getCodecInfo(guidFromFormat(format));
    }

    /** The encoder description registered under the codec id, or null when there is none. */
    public static ImageCodecInfo getEncoderInfo(ElementBase clsid) {
        return clsid == null ? null : (ImageCodecInfo) getEncoders().get(clsid);
    }

    /**
	 * Creates instance of ImageCodec from input stream.
	 *
	 * @param inputStream Input stream
	 *
	 * @return Codec instance
	 */
	public static ImageCodec createFromStream(ImageStream inputStream) {
		// The stream is not attached to the returned codec, so setInputStream with this stream is
		// still needed before reading.
		return detectCodec(inputStream);
	}

	/**
	 * Gets guid of image format.
	 *
	 * @return Guid
	 */
	public static com.aspose.slides.ms.System.ElementBase guidFromFormat(com.aspose.slides.internal.imaging.ExtLstHolder format) {
        // Compares by format id, so any ExtLstHolder with a matching id maps the same way; null
        // and unknown formats both give ElementBase.empty.
        if (format == null) {
            return com.aspose.slides.ms.System.ElementBase.empty;
        }
        else if (format.getId().equals(ExtLstHolder.bmp().getId())) {
            return bmpGuid;
        }
        else if (format.getId().equals(ExtLstHolder.jpeg().getId())) {
            return jpegGuid;
        }
        else if (format.getId().equals(ExtLstHolder.gif().getId())) {
            return gifGuid;
        }
        else if (format.getId().equals(ExtLstHolder.emf().getId())) {
            return emfGuid;
        }
        else if (format.getId().equals(ExtLstHolder.wmf().getId())) {
            return wmfGuid;
        }
        else if (format.getId().equals(ExtLstHolder.tiff().getId())) {
            return tiffGuid;
        }
        else if (format.getId().equals(ExtLstHolder.png().getId())) {
            return pngGuid;
        }
        else if (format.getId().equals(ExtLstHolder.icon().getId())) {
            return iconGuid;
        }
        else {
            return com.aspose.slides.ms.System.ElementBase.empty;
        }
    }


    /**
     * Writes all frames of the set to image.
     *
     * @param pictures FrameSet to write.
     */
    private void writeAllFrames(ImagePicSet pictures) {
        // With sequence support, every frame is appended between beginSequence and endSequence
        // regardless of the started flag; otherwise only item 0 is written.
        try {
            if (getWriter().isSequenceSupported()) {
                getWriter().beginSequence();
                for (int i = 0; i < pictures.getCount(); i++) {
                    getWriter().appendFrame(pictures.getItem(i).getFrame());
                }
                getWriter().endSequence();
            } else {
                // only single frame can be written
                writeSingleFrame(pictures.getItem(0));
            }
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

	/**
	 * Determines frame stored at specified index exists.
	 *
	 * @param frameIdx Frame index
	 *
	 * @return Existence of frame
	 */
	private boolean hasFrameAt(int frameIdx) {
		// Asks the reader for the frame count, passing true, on each call, so every frame read
		// queries it once.
		try {
			return frameIdx < getReader().getFrameCount(true);
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	/**
	 * Returns codec by Guid.
	 *
	 * @param guid Guid
	 *
	 * @return Codec by guid
	 */
	private static ImageCodec createCodec(com.aspose.slides.ms.System.ElementBase guid) {
        // The codec gets only a reader; its writer stays null.
        ImageReader decoder = tryCreateDecoder(guid);
        if (decoder != null) {
            ImageCodec codec = new ImageCodec();
            codec.setReader(decoder);
            codec.format = ImageCodec.formatFromGuid(guid);
            return codec;
        } else {
            return null;
        }
	}

	/**
	 * Maps codec id to EncoderInfo; the cached HashMap itself is returned, so all callers share
	 * and see one table.
	 */
	public static HashMap getEncoders() {
        if (encoderCache == null) {
            HashMap tableValues = new HashMap(10);
            Iterator iterator = mimeTypeGuids.iterator();
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                ElementBase guid = (ElementBase) pair.getValue();
                // The false flag builds writer descriptions, so each entry carries the writer
                // text.
                EncoderInfo info = buildCodecInfo(guid, (String) pair.getKey(), false);
                // Null infos, for ids missing from codecInfos, are dropped; if two MIME keys
                // shared an id, the later one in iteration order would replace the earlier.
                if ((info != null) && info.getExtensions() != null)
                    tableValues.put(guid, info);
            }
            encoderCache = tableValues;
        }
        return encoderCache;
	}
    

	/**
	 * Tries to create Image encoder using guid.
	 *
	 * @param guid Guid to search encoder
	 *
	 * @return Image encoder class
	 */
    private static ImageCodec tryCreateEncoder(com.aspose.slides.ms.System.ElementBase guid) {
        // The format is set on the writer before the codec holds it.
        ImageWriter encoder = findDecoder(guid);
        if (encoder != null) {
            ImageCodec codec = new ImageCodec();
            codec.format = ImageCodec.formatFromGuid(guid);
            encoder.setFormat(codec.format);
            codec.setWriter(encoder);
            return codec;
        } else {
            return null;
        }
    }

    private static com.aspose.slides.internal.imageio.ImageReader tryCreateDecoder(com.aspose.slides.ms.System.ElementBase guid) {
        // Registry counterpart of findDecoder, giving a reader for the id or null.
        return com.aspose.slides.ms.backend.System.Drawing.CodecRegistry.getInstance().createReader(guid);
	}

	/**
	 * Reads current frame.
	 *
	 * @return Frame object
	 */
	public ImagePic readCurrentFrame() {
        // Wraps the reader's frame with its own width and height and the format-based pixel
        // format; a null frame passes through to signal that no more frames exist.
        ImageFrame frame = readFrameAt(frameIndex);
        return frame == null ? null : new ImagePic(frame, null, getFormat(), frame.getWidth(), frame.getHeight(), getPixelFormat());
    }

	/**
	 * Reads next frame.
	 *
	 * @return Next frame or null
	 */
	public ImagePic readNextFrame() {
		// The index stays advanced even when no frame exists there.
		frameIndex++;
		return readCurrentFrame();
	}

    public void beginSequence() {
		try {
			// Starts a writer sequence without touching started; the flag has to be raised through
			// setStarted for writeImage and endSequence to proceed.
			getWriter().beginSequence();
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

    public void endSequence() {
		// The finally block clears started, so the next sequence must be flagged again.
		if (!started) {
			throw new InvalidOperationException("Not started");
		}
		try {
			getWriter().endSequence();
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		} finally {
			started = false;
		}
	}

	public ExtLstHolder getFormat() {
        return format;
	}

	@Override
	public void dispose() {
		// Each side is closed and then dropped, so a second dispose does nothing; the stream
		// itself is not closed here.
		if (getReader() != null) {
            getReader().close();
            setReader(null);
        }
		if (getWriter() != null) {
            getWriter().close();
            setWriter(null);
        }
	}

	public ImageReader getReader() {
		return reader;
	}

	public void setInputStream(ImageStream value) {
        inputStream = value;
        // A null value only clears the field; the reader and writer keep whatever stream they were
        // given earlier.
        if (value == null) {
            return;
        }

        // The same stream becomes the reader's input and the writer's output.
        if (getReader() != null) {
            getReader().setInputStream(value);
        }
        if (getWriter() != null) {
            getWriter().setOutputStream(value);
        }
	}
    void setReader(ImageReader value) {
        reader = value;
    }

    void setWriter(ImageWriter value) {
        writer = value;
    }

    ImageStream getInputStream() {
        return inputStream;
    }


    public void writeImage(ImagePic pic) {
        // Appends one frame to an open sequence and is refused unless started was set through
        // setStarted.
        if (pic == null) {
            throw new ArgumentNullException("pic");
        }

        if (!started) {
            throw new InvalidOperationException("Can't write to sequence");
        }

        try {
            getWriter().appendFrame(pic.getFrame());
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    public void writeFrameSet(ImagePicSet pictures) {
        // Null or empty sets write nothing, which also guarantees item 0 exists below.
        if (pictures == null || pictures.getCount() == 0) {
            return;
        }

        // When started and sequences are supported, this begins a sequence and appends only item
        // 0, leaving the other items unwritten here. Without sequence support it clears started
        // and writes item 0 on its own.
        if (started) {
            if (getWriter().isSequenceSupported()) {
                try {
                    getWriter().beginSequence();
                    getWriter().appendFrame(pictures.getItem(0).getFrame());
                } catch (IOException e) {
                    throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
                }
            } else {
                // only single frame can be written
                setStarted(false);
                writeSingleFrame(pictures.getItem(0));
            }
        } else {
            // When not started, every frame goes out in one call through writeAllFrames.
            writeAllFrames(pictures);
        }
    }

	public void setStarted(boolean value) {
        started = value;
    }

    public com.aspose.slides.internal.imageio.ImageWriter getWriter() {
		return writer;
	}

	/**
	 * Writes one picture's frame directly, outside any sequence.
	 */
	public void writeSingleFrame(ImagePic picture) {
        try {
            writeFrame(picture.getFrame());
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    /**
     * Descriptions, version, extensions, format names and MIME types of a built-in codec.
     */
    private static class CodecInfo {
        /**
         * descriptions[0] is the reader text and descriptions[1] the writer text; formatNames[0]
         * names the codec and the rest list alternate spellings.
         */
        String[] descriptions;
        int version;
        String[] extensions;
        String[] formatNames;
        String[] mimeTypes;

        private CodecInfo(String[] descriptions, int version, String[] extensions, String[] formatNames, String[] mimeTypes) {
            this.descriptions = descriptions;
            this.version = version;
            this.extensions = extensions;
            this.formatNames = formatNames;
            this.mimeTypes = mimeTypes;
        }
    }

    /** A holder through which a method hands a value back to its caller. */
    public static final class Ref<T> {
        public T value;

        public Ref(T value) {
            this.value = value;
        }
    }

    private static class ResolutionInfo {
        public int dpiX;
        public int dpiY;
        public float scale;

        private ResolutionInfo(int dpiX, int dpiY, float scale) {
            this.dpiX = dpiX;
            this.dpiY = dpiY;
            this.scale = scale;
        }
    }
}
