package com.aspose.slides.internal.images;

/**
 * The audio format of a media blob, recognised from the signature at its start: its content type
 * and a short description.
 */
public final class MediaTypeInfo {
    private static final byte[] ASF_GUID = { 0x30, 0x26, (byte) 0xB2, 0x75, (byte) 0x8E, 0x66, (byte) 0xCF, 0x11 };

    private final String contentType;
    private final String description;

    /** Inspects the first bytes of the data (a short or zero-padded header is fine). */
    public MediaTypeInfo(byte[] header) {
        String[] found = detect(header == null ? new byte[0] : header);
        contentType = found == null ? null : found[0];
        description = found == null ? null : found[1];
    }

    public boolean isRecognized() {
        return contentType != null;
    }

    /** The content type, or null when the format is not recognised. */
    public String getContentType() {
        return contentType;
    }

    /** A short description of the format, or null when it is not recognised. */
    public String getDescription() {
        return description;
    }

    private static String[] detect(byte[] h) {
        if (startsWith(h, 0, "RIFF") && startsWith(h, 8, "WAVE")) {
            return new String[] { "audio/wav", "WAV audio" };
        }
        if (startsWith(h, 0, "ID3") || (h.length > 1 && (h[0] & 0xFF) == 0xFF && (h[1] & 0xE0) == 0xE0
                && (h[1] & 0x06) != 0)) {
            return new String[] { "audio/mpeg", "MP3 audio" };
        }
        if (startsWith(h, 0, ASF_GUID)) {
            return new String[] { "audio/x-ms-wma", "Windows Media audio" };
        }
        if (startsWith(h, 0, "MThd")) {
            return new String[] { "audio/mid", "MIDI sequence" };
        }
        if (startsWith(h, 0, "FORM") && (startsWith(h, 8, "AIFF") || startsWith(h, 8, "AIFC"))) {
            return new String[] { "audio/x-aiff", "AIFF audio" };
        }
        if (startsWith(h, 0, "OggS")) {
            return new String[] { "audio/ogg", "Ogg audio" };
        }
        if (startsWith(h, 0, "fLaC")) {
            return new String[] { "audio/flac", "FLAC audio" };
        }
        if (startsWith(h, 4, "ftyp") && (startsWith(h, 8, "M4A") || startsWith(h, 8, "mp4") || startsWith(h, 8, "isom"))) {
            return new String[] { "audio/mp4", "MPEG-4 audio" };
        }
        return null;
    }

    private static boolean startsWith(byte[] data, int offset, String ascii) {
        byte[] sig = new byte[ascii.length()];
        for (int i = 0; i < sig.length; i++) {
            sig[i] = (byte) ascii.charAt(i);
        }
        return startsWith(data, offset, sig);
    }

    private static boolean startsWith(byte[] data, int offset, byte[] sig) {
        if (data.length < offset + sig.length) {
            return false;
        }
        for (int i = 0; i < sig.length; i++) {
            if (data[offset + i] != sig[i]) {
                return false;
            }
        }
        return true;
    }
}
