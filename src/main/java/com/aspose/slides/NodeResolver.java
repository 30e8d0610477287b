package com.aspose.slides;

/**
 * Resolves a data package into nodes; withKey derives a resolver for another cell address.
 */
interface NodeResolver {
    DataNodeCollection resolve(DataPackage source);

    NodeResolver withKey(CellAddress key);

    String getName();

    CellAddress getMapped(CellAddress referenceAddress);

    String getNameOf(CellAddress referenceAddress);

    boolean isValid();
}
