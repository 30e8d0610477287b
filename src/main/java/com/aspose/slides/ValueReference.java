package com.aspose.slides;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The values a formula argument stands for, read one after another: a single value, or the
 * values of the cells of a range. reset starts the reading again; dispose ends it.
 */
interface ValueReference extends IEnumerator, IDisposable
{
}
