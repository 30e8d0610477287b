/*
 * Keeps a shape's tags as name and value pairs in one list, in first-added order. Every lookup,
 * add, contains and remove goes through indexOf, a linear scan that compares names with
 * case-sensitive equals. Adding an existing name overwrites its pair in place, while a new name is
 * appended at the end; getNamesOfTags and the iterator both follow that list order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

/**
 * The custom data of a shape: its tags, name and value pairs kept in the order they were first
 * added.
 */
class CustomData implements ICustomData
{
    private final IShape shape;
    private final Tags tags = new Tags();

    CustomData(IShape shape)
    {
        this.shape = shape;
    }

    public final ITagCollection getTags()
    {
        return tags;
    }

    /**
     * The tags of the shape. Adding a name that is already there replaces its value and keeps its
     * place.
     */
    private static final class Tags implements ITagCollection
    {
        private final List<KeyValuePair<String, String>> items = new List<KeyValuePair<String, String>>();

        public int size()
        {
            return items.size();
        }

        public int add(String name, String value)
        {
            // For example, with tags [a, b], add("a", "x") replaces at index 0 and returns 0,
            // while add("c", "y") appends and returns 2.
            int index = indexOf(name);
            if (index >= 0)
            {
                items.set_Item(index, new KeyValuePair<String, String>(name, value));
                return index;
            }
            items.addItem(new KeyValuePair<String, String>(name, value));
            return items.size() - 1;
        }

        public String get_Item(String name)
        {
            int index = indexOf(name);
            // An unknown name gives null, the same result as a tag stored with a null value.
            return index >= 0 ? items.get_Item(index).getValue() : null;
        }

        public String[] getNamesOfTags()
        {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++)
            {
                names[i] = items.get_Item(i).getKey();
            }
            return names;
        }

        public boolean contains(String name)
        {
            return indexOf(name) >= 0;
        }

        public void remove(String name)
        {
            int index = indexOf(name);
            if (index >= 0)
            {
                // Removal shifts every later tag down one index, so indexes returned earlier by
                // add no longer hold.
                items.removeAt(index);
            }
        }

        public IGenericEnumerator<KeyValuePair<String, String>> iterator()
        {
            return items.iterator();
        }

        private int indexOf(String name)
        {
            for (int i = 0; i < items.size(); i++)
            {
                // Case-sensitive: "Tag" and "tag" are two different tags.
                if (items.get_Item(i).getKey().equals(name))
                {
                    return i;
                }
            }
            return -1;
        }
    }
}
