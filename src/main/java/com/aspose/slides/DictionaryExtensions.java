/*
 * Copies every key and value pair of one dictionary into another, in the source's iteration order,
 * through addItem. A null source raises WpfGenerationException before anything is copied. The
 * iterator is disposed when it implements IDisposable.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class DictionaryExtensions {
    public static <TKey, TValue> void copyAll(Dictionary<TKey, TValue> dictionaryToAdd,
                                              Dictionary<TKey, TValue> dstDictionary) {
        // Only the source is checked; dstDictionary is used as given.
        if (dictionaryToAdd == null) {
            throw new WpfGenerationException(StringUtil.format(
                    "You should to set  in the '{0}' class a required parameter '{1}'!",
                    "DictionaryExtension",
                    "dictionaryToAdd"
            ));
        }
        Iterator iterator = dictionaryToAdd.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair element = (KeyValuePair) iterator.next();
                dstDictionary.addItem((TKey) element.getKey(), (TValue) element.getValue());
            }
        } finally {
            // Runs in finally, so the iterator is disposed even if addItem throws partway through
            // the copy.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
