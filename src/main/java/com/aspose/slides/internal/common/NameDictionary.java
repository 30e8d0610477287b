package com.aspose.slides.internal.common;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringComparers;

/**
 * Values by name, where names that differ only in letter case are the same name (as part and
 * file names are).
 */
public class NameDictionary<TValue> extends Dictionary<String, TValue> {
    public NameDictionary() {
        super(StringComparers.getOrdinalIgnoreCase());
    }
}
