package com.aspose.slides.ms.System;

import java.util.Comparator;

/** A comparison of two items (the .NET Comparer&lt;T&gt;), usable as a Comparator. */
public abstract class Comparer<T> implements Comparator<T> {
    public abstract int compare(T x, T y);
}
