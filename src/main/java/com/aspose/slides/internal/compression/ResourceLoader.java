/*
 * Opens a named resource stream resolved against the ResourceAnchor class, and fails with an
 * InvalidOperationException naming the resource when none is found.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.resources.ResourceAnchor;
import com.aspose.slides.internal.threading.ThreadInfo;
import com.aspose.slides.ms.System.StringUtil;

public class ResourceLoader {
    /**
     * Taken once at class initialisation, from the thread that triggers it.
     */
    private static final StringUtils defaultFontInfo = ThreadInfo.current()
            .getCulture();
    private static final StringUtils nzLocale = new StringUtils("en-nz");

    public static ImageStream getResource(String resourceName) {
        ImageStream stream = ResourceAnchor.getResourceStream(ResourceAnchor.class, resourceName);
        // A null stream is the only failure signal checked.
        if (stream == null) {
            throw new InvalidOperationException(StringUtil.format("Cannot find resource '{0}'.", resourceName));
        }
        return stream;
    }
}
