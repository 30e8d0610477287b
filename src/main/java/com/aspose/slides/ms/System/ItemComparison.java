package com.aspose.slides.ms.System;

import java.util.Comparator;

/** A comparison of two items (the .NET Comparison delegate); usable wherever a Comparator is. */
public interface ItemComparison<T> extends Comparator<T> {
}
