package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * The names a document's formulas define: under a table name, the cell references each formula
 * cell reads, kept so that a change to a referenced cell reaches the formula.
 */
interface INameCollection
{
    /**
     * Stores the references the formula at location reads, under the table name; those stored
     * before for that location are replaced.
     */
    void update(String name, CellAddress location, IGenericList<NodeResolver> keys);

    /**
     * Drops what is stored for the formula at location under the table name.
     */
    void remove(String name, CellAddress location);

    /**
     * Drops everything stored under the table name.
     */
    void removeAll(String name);

    /**
     * The name formula cells use for update.
     */
    default void defineName(String name, CellAddress location, IGenericList<NodeResolver> keys)
    {
        update(name, location, keys);
    }

    /**
     * The name formula cells use for remove.
     */
    default void removeName(String name, CellAddress location)
    {
        remove(name, location);
    }
}
