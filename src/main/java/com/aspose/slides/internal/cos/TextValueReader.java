/*
 * Returns a dictionary's text entry decoded with the default encoding when that entry is a
 * CosString, and null otherwise.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.Encoding;

public class TextValueReader {
    private final CosDictionary dictionary;

    public TextValueReader(CosDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public final String getTextValue() {
        CosObject text = dictionary.getValue(CosName.textKey());
        if( TypeChecker.isInstance(text,CosString.class) ) {
            return Encoding.getDefault().decode(TypeChecker.cast(text, CosString.class).getValue());
        }

        return null;
    }
}
