package com.aspose.slides;

/**
 * A cell reference of a formula: resolve gives the nodes it stands for through a reference visitor;
 * withKey derives the reference as read from another cell address.
 */
interface NodeResolver {
    DataNodeCollection resolve(ReferenceVisitor visitor);

    NodeResolver withKey(CellAddress key);

    String getName();

    CellAddress getMapped(CellAddress referenceAddress);

    String getNameOf(CellAddress referenceAddress);

    boolean isValid();
}
