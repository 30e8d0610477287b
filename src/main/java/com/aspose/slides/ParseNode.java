/*
 * Holds one parse-tree node: parent link, text, index bounds and depth.
 */
package com.aspose.slides;

class ParseNode
{
    ParseNode parent;

    int startIndex;

    int position;

    int length;

    int endIndex;

    String text;

    int depth;
}
