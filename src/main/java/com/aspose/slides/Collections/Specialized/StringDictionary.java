package com.aspose.slides.Collections.Specialized;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Locale;

/**
 * String keys to string values; keys compare without regard to case (they are kept lower-case,
 * as .NET's StringDictionary does). Enumeration gives DictionaryEntry items.
 */
public class StringDictionary {
    private final Hashtable table = new Hashtable();

    /** The form a key is stored and looked up under. */
    protected String normalize(String key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return key.toLowerCase(Locale.ROOT);
    }

    public int getCount() {
        return table.size();
    }

    public String get_Item(String key) {
        return (String) table.get_Item(normalize(key));
    }

    public void set_Item(String key, String value) {
        table.set_Item(normalize(key), value);
    }

    public void add(String key, String value) {
        table.addItem(normalize(key), value);
    }

    public boolean containsKey(String key) {
        return table.containsKey(normalize(key));
    }

    public void remove(String key) {
        table.removeItem(normalize(key));
    }

    public void clear() {
        table.clear();
    }

    /** The keys, in the form they are stored. */
    public ICollection getKeys() {
        com.aspose.slides.Collections.ArrayList keys = new com.aspose.slides.Collections.ArrayList();
        IEnumerator it = table.iterator();
        while (it.hasNext()) {
            keys.addItem(((com.aspose.slides.Collections.DictionaryEntry) it.next()).getKey());
        }
        return keys;
    }

    public IEnumerator iterator() {
        return table.iterator();
    }
}
