package com.aspose.slides.internal.cssproperties;

import com.aspose.slides.internal.csskeywords.Keyword;
import com.aspose.slides.internal.cssvalues.CssValue;

/**
 * A width property (e.g. border-top-width): it takes its keywords ("thin", "medium", "thick") or a
 * length.
 */
public class KeywordWidthProperty extends KeywordProperty {
    public KeywordWidthProperty(int id, String name, Keyword... keywords) {
        super(id, name, keywords);
    }

    @Override
    protected boolean accepts(CssValue value) {
        return value.isLength() || super.accepts(value);
    }
}
