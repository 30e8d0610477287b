/*
 * Names a content-stream operator and can carry a descriptor dictionary and raw byte data. of()
 * hands out one shared instance per name through a static cache. The exceptions are "ID" and "BI",
 * which get a new instance on each call, so data set on one of them is not seen by other callers.
 * The constructor rejects names that start with "/".
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.ms.System.StringUtil;

public class Operator {
    /**
     * Shared by every call to of() in the process; the static block creates it before first use.
     */
    private static Dictionary<String, Operator> cache;
    private String name;
    private CosDictionary descriptor;
    private byte[] data;

    static {
        if (cache == null) {
            cache = new Dictionary<String, Operator>();
        }
    }

    public Operator(String name) {
        // A leading "/" marks the name as illegal, so a value such as "/F1" throws
        // ArgumentException.
        if (StringUtil.startsWith(name, "/")) {
            String message = StringUtil.format("Illegal operator \'{0}\'. Reason: Not allowed to start with \'/\'", name);
            throw new ArgumentException(message);
        } else {
            this.setName(name);
        }
    }

    public static Operator of(String name) {
        Operator result;
        // Inline image operators are never cached
        if ("ID".equals(name)
                || "BI".equals(name)) {
            result = new Operator(name);
        } else {
            if (cache.containsKey(name)) {
                result = cache.get_Item(name);
            } else {
                result = null;
            }

            Operator created;
            // On a miss, a new Operator is stored under the name and then read back, so the caller
            // and later lookups get the same cached instance.
            if (result == null) {
                created = new Operator(name);
                if (!cache.containsKey(name)) {
                    cache.addItem(name, created);
                } else {
                    cache.set_Item(name, created);
                }

                result = cache.get_Item(name);
            }
        }

        return result;
    }

    private void setName(String value) {
        name = value;
    }

    public final String getName() {
        return name;
    }

    public final void setDescriptor(CosDictionary value) {
        descriptor = value;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final byte[] getData() {
        return data;
    }
}
