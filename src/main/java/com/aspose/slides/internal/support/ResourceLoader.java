package com.aspose.slides.internal.support;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.graphics.ImageSource;

/**
 * Finds and loads resources (images) that a document references by URI. Local files (plain paths
 * or file: URIs, relative ones against the context's base) and data: URIs are supported; other
 * schemes are not fetched and are not found.
 */
public class ResourceLoader {

    /** The entry for reference, or null when it names nothing that can be read. */
    public ResourceEntry find(String reference, ResourceContext context) {
        if (reference == null || reference.trim().length() == 0) {
            return null;
        }
        String ref = reference.trim();
        if (ref.regionMatches(true, 0, "data:", 0, 5)) {
            int comma = ref.indexOf(',');
            if (comma < 0) {
                return null;
            }
            try {
                return new ResourceEntry(reference, decodeData(ref.substring(5)));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        java.io.File file = resolveFile(ref, context == null ? null : context.getBaseUri());
        return file != null && file.isFile() && file.canRead() ? new ResourceEntry(reference, file) : null;
    }

    /** The image the entry holds; throws IOException when it cannot be read or decoded. */
    public ImageSource load(ResourceEntry entry, ResourceContext context) {
        byte[] data = readBytes(entry);
        try {
            return ImageSource.load(data);
        } catch (RuntimeException e) {
            throw new IOException("The resource " + entry + " is not an image that can be read.", e);
        }
    }

    /** The bytes of the entry. */
    public byte[] readBytes(ResourceEntry entry) {
        if (entry.getFile() == null) {
            return entry.getData();
        }
        try (java.io.InputStream in = new java.io.FileInputStream(entry.getFile())) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IOException("The resource " + entry + " could not be read.", e);
        }
    }

    private static java.io.File resolveFile(String ref, String base) {
        try {
            if (ref.regionMatches(true, 0, "file:", 0, 5)) {
                return new java.io.File(java.net.URI.create(ref));
            }
            if (ref.indexOf(':') > 1 && !ref.matches("^[A-Za-z]:[\\\\/].*")) {
                // Another scheme such as http: is not fetched.
                return null;
            }
            java.io.File file = new java.io.File(ref);
            if (file.isAbsolute() || base == null) {
                return file;
            }
            java.io.File baseFile = base.regionMatches(true, 0, "file:", 0, 5)
                    ? new java.io.File(java.net.URI.create(base)) : new java.io.File(base);
            // A base naming a document resolves against the folder that holds it.
            java.io.File folder = baseFile.isDirectory() ? baseFile : baseFile.getParentFile();
            return folder == null ? file : new java.io.File(folder, ref);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    /** The bytes of a data: body ("[mediatype][;base64],data"). */
    static byte[] decodeData(String body) {
        int comma = body.indexOf(',');
        String header = body.substring(0, comma);
        String payload = body.substring(comma + 1);
        if (header.toLowerCase(java.util.Locale.ROOT).endsWith(";base64")) {
            return android.util.Base64.decode(percentDecodeText(payload), android.util.Base64.DEFAULT);
        }
        return percentDecode(payload);
    }

    /** Base64 text may itself be percent-escaped in a URI. */
    private static String percentDecodeText(String s) {
        return s.indexOf('%') < 0 ? s : new String(percentDecode(s), java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static byte[] percentDecode(String s) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return out.toByteArray();
    }
}
