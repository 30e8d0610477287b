/*
 * Converts between slide layout type names, such as title or twoColTx, and a byte code through one
 * shared EnumNameTable of 36 names.
 */
package com.aspose.slides.internal.odf;

public class SlideLayoutType {
    static final com.aspose.slides.internal.xml.EnumNameTable layoutNames = new com.aspose.slides.internal.xml.EnumNameTable(-1, new String[] {
            "cust", "title", "tx", "twoColTx", "tbl", "txAndChart", "chartAndTx", "dgm", "chart", "txAndClipArt", "clipArtAndTx", "titleOnly", "blank", "txAndObj", "objAndTx", "objOnly", "obj", "txAndMedia", "mediaAndTx", "objOverTx", "txOverObj", "txAndTwoObj", "twoObjAndTx", "twoObjOverTx", "fourObj", "vertTx", "clipArtAndVertTx", "vertTitleAndTx", "vertTitleAndTxOverChart", "twoObj", "objAndTwoObj", "twoObjAndObj", "secHead", "twoTxTwoObj", "objTx", "picTx" });

    public static byte parseLayoutType(String value) {
        // The number from EnumNameTable is cast to byte so callers can store the layout in one
        // byte; formatLayoutType looks the name up again from that byte.
        return (byte) layoutNames.getValue(value);
    }

    public static String formatLayoutType(byte value) {
        return layoutNames.getName(value);
    }
}
