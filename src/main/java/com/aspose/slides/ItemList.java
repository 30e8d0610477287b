package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * List of Entry items with no members beyond IGenericList.
 */
interface ItemList extends IGenericList<Entry> {
}
