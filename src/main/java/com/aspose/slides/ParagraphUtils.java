package com.aspose.slides;

/**
 * Reading the paragraphs an ODP import has built.
 */
class ParagraphUtils
{
    /**
     * The kind of the paragraph's item: the type of its bullet (none, symbol, numbered or picture),
     * as the list the paragraph was read from gave it. A paragraph whose bullet type is not defined
     * is no list item and has no kind: false, with kind set to BulletType.NotDefined.
     */
    static boolean tryGetKind(Paragraph paragraph, byte[] kind)
    {
        kind[0] = paragraph.getParagraphFormat().getBullet().getType();
        return kind[0] != BulletType.NotDefined;
    }
}
