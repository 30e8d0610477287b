package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * Untyped list of entries with no members beyond IGenericList; EntryList gives it typed access.
 */
interface ItemList extends IGenericList {
}
