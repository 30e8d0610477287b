package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * User tags: pairs of a name and a value kept with a presentation, slide or shape. Names are
 * unique; going through the collection gives the pairs.
 */
public interface ITagCollection extends IGenericEnumerable<KeyValuePair<String, String>>
{
    int size();

    /**
     * Adds a tag, or changes the value of the tag with that name; gives the tag's position.
     */
    int add(String name, String value);

    /**
     * The value of the tag with that name, or null.
     */
    String get_Item(String name);

    /**
     * The names of all tags, in order.
     */
    String[] getNamesOfTags();

    /**
     * True when a tag has that name.
     */
    boolean contains(String name);

    /**
     * Removes the tag with that name; a name without a tag changes nothing.
     */
    void remove(String name);
}
