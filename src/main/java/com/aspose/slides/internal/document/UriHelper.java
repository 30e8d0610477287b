package com.aspose.slides.internal.document;

/** Part and resource URIs of an exported package. */
public class UriHelper {
    protected UriHelper() {
    }

    /**
     * The file name under the base URI, joined by one '/': ("/Resources", "image1.png") and
     * ("/Resources/", "image1.png") both give "/Resources/image1.png". A null or empty base gives
     * the file name as it is.
     */
    public static String combine(String baseUrl, String fileName) {
        if (baseUrl == null || baseUrl.length() == 0) {
            return fileName;
        }
        String name = fileName.startsWith("/") ? fileName.substring(1) : fileName;
        return baseUrl.endsWith("/") ? baseUrl + name : baseUrl + "/" + name;
    }
}
