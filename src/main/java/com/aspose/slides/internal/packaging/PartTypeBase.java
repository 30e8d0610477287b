package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.converters.InvModifier;

/**
 * Base for part types that carry a schema. The prefix map, schema creation and ignorable flag get
 * their defaults here.
 */
public abstract class PartTypeBase extends PartType {
    public abstract InvModifier getSchema();

    public SortedList<String, String> getPrefixMap()
        {
        return null;
    }
    public static InvModifier createSchema(String[] schemaFiles)
    {
        return null;
    }

    public boolean isIgnorable()
        {
        return false;
    }
}
