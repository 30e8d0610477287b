/*
 * Converts diagram attribute name strings to integer indexes and back through one static
 * NameTable, built once from the fixed list of names at the bottom of the class. Both public
 * methods only forward to that shared table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.NameTable;

public class DiagramAttributeNames
{
        
    /**
     * Returns the index the table holds for name. What comes back for a name that is not in the
     * list is up to NameTable.
     */
    public static int getAttributeIndex(final String name)
    {
        return attributeNames.getIndex(name);
    }

    /**
     * Reverses getAttributeIndex for an index that the table produced.
     */
    public static String getAttributeName(final int index)
    {
        return attributeNames.getName(index);
    }
    
    /**
     * The indexes come from the table built over this list, so reordering or inserting names can
     * change numbers that callers have already stored.
     */
    private static final NameTable attributeNames = new NameTable(new String[] {
        "alignTx", 
        "ar", 
        "autoTxRot", 
        "begPts", 
        "begSty", 
        "bendPt", 
        "bkpt", 
        "bkPtFixedVal", 
        "chAlign", 
        "chDir", 
        "connRout", 
        "contDir", 
        "ctrShpMap", 
        "dim", 
        "dstNode", 
        "endPts", 
        "endSty", 
        "fallback", 
        "flowDir", 
        "grDir", 
        "hierAlign", 
        "horzAlign", 
        "linDir", 
        "lnSpAfChP", 
        "lnSpAfParP", 
        "lnSpCh", 
        "lnSpPar", 
        "nodeHorzAlign", 
        "nodeVertAlign", 
        "off", 
        "parTxLTRAlign", 
        "parTxRTLAlign", 
        "pyraAcctBkgdNode", 
        "pyraAcctPos", 
        "pyraAcctTxMar", 
        "pyraAcctTxNode", 
        "pyraLvlNode", 
        "rotPath", 
        "rtShortDist", 
        "secChAlign", 
        "secLinDir", 
        "shpTxLTRAlignCh", 
        "shpTxRTLAlignCh", 
        "spanAng", 
        "srcNode", 
        "stAng", 
        "stBulletLvl", 
        "stElem", 
        "txAnchorHorz", 
        "txAnchorHorzCh", 
        "txAnchorVert", 
        "txAnchorVertCh", 
        "txBlDir", 
        "txDir", 
        "vertAlign" });
}
