package com.aspose.slides.Collections;

import java.util.Iterator;

/** A non-generic cursor over a collection that can be restarted with {@link #reset()}. */
public interface IEnumerator extends Iterator {
    void reset();
}
