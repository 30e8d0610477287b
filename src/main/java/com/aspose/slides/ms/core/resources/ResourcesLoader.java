package com.aspose.slides.ms.core.resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads resource files shipped with the engine from the class path, under
 * /com/aspose/slides/resources/&lt;namespace&gt;/&lt;name&gt;.
 */
public final class ResourcesLoader {
    private ResourcesLoader() {
    }

    /** The bytes of the resource, or null when it is not present. */
    public static byte[] loadResource(String namespace, String name) {
        String path = "/com/aspose/slides/resources/" + namespace + "/" + name;
        try (InputStream in = ResourcesLoader.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }
}
