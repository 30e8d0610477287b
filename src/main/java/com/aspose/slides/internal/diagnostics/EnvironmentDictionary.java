package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.Collections.Specialized.StringDictionary;

/** Environment variables for a child process; names keep their case, as on Unix systems. */
class EnvironmentDictionary extends StringDictionary {
    @Override
    protected String normalize(String key) {
        if (key == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("key");
        }
        return key;
    }
}
