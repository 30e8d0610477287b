package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.LoadWarning;
import com.aspose.slides.internal.odf.AutomaticStyles;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfListStyle;
import com.aspose.slides.internal.packaging.OdfPackage;
import com.aspose.slides.internal.packaging.OdfPart;

/**
 * The state of one ODP import: the document being read (presentation, package, images and the
 * hyperlinks met), the styles to look up, the list styles by name, the shapes by their draw id,
 * the placeholder numbering and where warnings go.
 */
class OdpImportContext extends OdpContext
{
    private final OdpDocument document;
    private final IGenericDictionary<String, OdfListStyle> listStyles = new Dictionary<String, OdfListStyle>();
    private final IGenericDictionary<String, Shape> namedShapes = new Dictionary<String, Shape>();
    private final PlaceholderState placeholders = new PlaceholderState();
    private final IWarningCallback logger;

    /**
     * The automatic styles give both the styles and the list styles of the content; the styles
     * collection holds the named and default styles of the styles document.
     */
    OdpImportContext(Presentation presentation, OdfPackage odfPackage, AutomaticStyles automaticStylesData, OdpStyleCollection styles)
    {
        super(automaticStylesData, styles);
        this.document = new OdpDocument(presentation, odfPackage);
        if (automaticStylesData != null)
        {
            NamedValue[] entries = automaticStylesData.toArray();
            for (int i = 0; i < entries.length; i++)
            {
                OdpHelpers.registerProperty(OdfListStyle.class, this.listStyles, "list-style", entries[i],
                        new OdpHelpers.GetPropertyDelegate()
                        {
                            @Override
                            public String invoke(Object obj)
                            {
                                return ((OdfListStyle) obj).getStyleName();
                            }
                        });
            }
        }
        this.logger = new IWarningCallback()
        {
            // Warnings go to the presentation's warning callback; without one they are dropped.
            public void warning(String description, int warningType)
            {
                WarningNotifier warningInfo = document.getPresentation().getWarningInfo();
                if (warningInfo != null)
                {
                    new LoadWarning(description, warningType).sendWarning(warningInfo.getWarningCallback());
                }
            }
        };
    }

    /** The document being read. */
    final OdpDocument getDocument()
    {
        return document;
    }

    final OdpDocument getPresentationHolder()
    {
        return document;
    }

    final OdpDocument getPresentationState()
    {
        return document;
    }

    /** The styles document; the same collection as getStylesDocument. */
    final OdpStyleCollection getDocumentStyles()
    {
        return getStylesDocument();
    }

    final OdpStyleCollection getStyles()
    {
        return getStylesDocument();
    }

    /** The context the drawing's layers are looked up in. */
    final OdpContext getDrawContext()
    {
        return this;
    }

    /** The list styles of the content, by style name. */
    final IGenericDictionary<String, OdfListStyle> getListStyles()
    {
        return listStyles;
    }

    /** The shapes read so far by their draw id, for the connectors and animations naming them. */
    final IGenericDictionary<String, Shape> getNamedShapes()
    {
        return namedShapes;
    }

    final PlaceholderState getPlaceholders()
    {
        return placeholders;
    }

    final IWarningCallback getLogger()
    {
        return logger;
    }

    /**
     * The presentation being filled and the package it is read from. An image referred to by a
     * package path is added to the presentation once and then found again by that path.
     */
    static final class OdpDocument
    {
        private final Presentation presentation;
        private final OdfPackage odfPackage;
        private final Dictionary<String, IPPImage> packageImages = new Dictionary<String, IPPImage>();
        private final Dictionary<String, IPPImage> linkedImages = new Dictionary<String, IPPImage>();
        private final List<Hyperlink> hyperlinks = new List<Hyperlink>();

        OdpDocument(Presentation presentation, OdfPackage odfPackage)
        {
            this.presentation = presentation;
            this.odfPackage = odfPackage;
        }

        final Presentation getPresentation()
        {
            return presentation;
        }

        final FontsManager getFontsContext()
        {
            return presentation.getFontsManager();
        }

        /** The hyperlinks read, to be resolved once all slides are in. */
        final List<Hyperlink> getHyperlinks()
        {
            return hyperlinks;
        }

        /**
         * The image stored in the package at the href ("Pictures/1.png", also "./Pictures/1.png"),
         * or null when the package has no such file.
         */
        final IPPImage findImage(String href)
        {
            if (href == null)
                return null;
            String path = href.startsWith("./") ? href.substring(2) : href;
            if (packageImages.containsKey(path))
                return packageImages.get_Item(path);
            OdfPart part = odfPackage == null ? null : odfPackage.getPart(path);
            if (part == null)
                return null;
            IPPImage image = presentation.getImages().addImage(part.getData());
            packageImages.addItem(path, image);
            return image;
        }

        /**
         * The bytes of the package file at the href ("Object 1", also "./Object 1"), or null when
         * the package has no such file.
         */
        final byte[] readPart(String href)
        {
            if (href == null || odfPackage == null)
                return null;
            String path = href.startsWith("./") ? href.substring(2) : href;
            OdfPart part = odfPackage.getPart(path);
            return part == null ? null : part.getData();
        }

        /**
         * The image of the package at the href; an href outside the package is read as a linked
         * file, and one that cannot be read gives the default image.
         */
        final IPPImage loadImage(String href)
        {
            IPPImage image = findImage(href);
            if (image == null)
                image = ((ImageCollection) presentation.getImages()).getOrAddImage(href, linkedImages);
            return image;
        }
    }

    /**
     * The numbering of the placeholders read: the index the next one takes, the last
     * non-standard placeholder type met and the last shape of each presentation class.
     */
    static final class PlaceholderState
    {
        private byte type = -1;
        private long nextIndex;
        private final IGenericDictionary<Integer, Shape> shapesByClass = new Dictionary<Integer, Shape>();

        final byte getType()
        {
            return type;
        }

        final void setType(byte value)
        {
            type = value;
        }

        final long getNextIndex()
        {
            return nextIndex;
        }

        final void setNextIndex(long value)
        {
            nextIndex = value;
        }

        final IGenericDictionary<Integer, Shape> getShapesByClass()
        {
            return shapesByClass;
        }
    }
}
