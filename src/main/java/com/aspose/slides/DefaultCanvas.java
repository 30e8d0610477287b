package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Arrays;

/**
 * The write context of an SVG document (SvgDocumentBuilder): it numbers the resources (pictures,
 * fonts) the document refers to and decides whether each is linked or embedded.
 */
final class DefaultCanvas
{
    private final List<byte[]> resources = new List<byte[]>();

    /**
     * Gives the resource its id, the same id for the same content, numbered from 0 in the order
     * first seen, and sets decision[0]: 0 to link it through the controller, 1 to embed it in the
     * document when there is no controller.
     */
    final int decideEmbedding(ILinkEmbedController controller, byte[] entityData, byte[] content, String semanticName,
            String contentType, String extension, int[] decision)
    {
        decision[0] = controller == null ? 1 : 0;
        for (int i = 0; i < resources.size(); i++)
        {
            if (Arrays.equals(resources.get_Item(i), content))
                return i;
        }
        resources.addItem(content);
        return resources.size() - 1;
    }
}
