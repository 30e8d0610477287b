/*
 * Maps presentation format values, main-part content types and file extensions to one another. The
 * static initializer builds all five lookup tables once, at class load. It pairs the i-th value of
 * PresentationFormatType with the i-th content type and the i-th extension. getIdOrDefault answers
 * the content-type-to-format lookup and returns a fallback chosen by the caller when the type is
 * unknown.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PresentationFormats {
    /**
     * These tables are filled only in the static initializer. Of them, getIdOrDefault reads
     * contentTypeIds.
     */
    private static Dictionary<String, Integer> contentTypeIds = new Dictionary<String, Integer>();
    private static Dictionary<Integer, String> idToContentType = new Dictionary<Integer, String>();
    private static Dictionary<Integer, String> idToExtension = new Dictionary<Integer, String>();
    private static Dictionary<String, Integer> extensionIds = new Dictionary<String, Integer>();
    private static Dictionary<String, String> contentTypeToExtension = new Dictionary<String, String>();

    /**
     * Index i of this array and index i of contentTypes must describe the same format, and both
     * must follow the order in which PresentationFormatType values are enumerated.
     */
    private static final String[] extensions = new String[]
            {
                    ".pptx", ".pptm", ".ppsx", ".ppsm", ".potx", ".potm"
            };

    private static final String[] contentTypes = new String[]
            {
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml",
                    "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml",
                    "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml",
                    "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml",
                    "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml",
                    "application/vnd.ms-powerpoint.template.macroEnabled.main+xml"
            };

    static {
        // Collects the enum values in the order EnumNames returns them. The loop below reads as
        // many of them as contentTypes holds, so that order decides which format each content type
        // and extension maps to.
        List ids = new List();

        Iterator iterator = EnumNames.getValues(Operators.typeOf(PresentationFormatType.class)).iterator();
        try {
            while (iterator.hasNext()) {
                ids.addItem(Operators.castTo(iterator.next(), 11));
            }
        } finally {
            // The iterator is disposed if it supports disposal, even when a cast inside the loop
            // throws.
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Format values, content types and extensions are paired by position.
        for (int i = 0; i < ArrayHelper.wrap(contentTypes).getLength(0); i++) {
            ((Dictionary) contentTypeIds).addItem(contentTypes[i], ids.get_Item(i));
            ((Dictionary) idToContentType).addItem(ids.get_Item(i), contentTypes[i]);
            ((Dictionary) idToExtension).addItem(ids.get_Item(i), extensions[i]);
            ((Dictionary) extensionIds).addItem(extensions[i], ids.get_Item(i));
            contentTypeToExtension.addItem(contentTypes[i], extensions[i]);
        }
    }

    /**
     * Returns the format value registered for a content type, or def when the type is not in the
     * table. For example, the macro-enabled slideshow content type yields the fourth enumerated
     * format value.
     */
    public static int getIdOrDefault(String contentType, int def) {
        // A one-element array receives the found value from tryGetValue. Its initial 0 is never
        // returned, because def is used when nothing is found.
        Integer[] id = new Integer[] {0};

        boolean contained = contentTypeIds.tryGetValue(contentType, id);

        return contained ? id[0] : def;
    }
}
