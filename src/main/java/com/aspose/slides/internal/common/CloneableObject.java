package com.aspose.slides.internal.common;

import com.aspose.slides.internal.util.CloneableBase;

/** Base of small value types that copy themselves (see {@link CloneableBase}). */
public abstract class CloneableObject extends CloneableBase {
}
