/*
 * Builds name-keyed lookup tables of ODP styles from three parsed sources: the presentation styles
 * element, the automatic content styles and the master styles element. The constructor creates
 * every empty container first, then hands each non-null source to its loader. Each loader walks
 * the source's named entries and offers each one to registration calls that differ by element
 * name, target container and key delegate. Master pages go into an ordered list, while layers and
 * the handout master are picked out by element name directly. The getters then expose the live
 * containers, so lookups and any caller changes share the same state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 *  Collection of ODP styles
 */
class OdpStyleCollection
{
    // contains page layouts
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.PageLayout> pageLayouts;
    // contains all styles for the presentation
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.StyleElement> styles;
    // contains default styles
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.DefaultStyleElement> defaultStyles;
    // contains marker styles
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.OdfPathElement> markers;
    // contains stroke dashes styles
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.DashStyleElement> strokeDashes;
    // contains fill images styles
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.FillImageElement> fillImages;
    // contains gradients
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawGradientStyle> gradients;
    // contains opacities
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.OpacityElement> opacities;
    // contains hatches
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.ShadowStyle> hatches;

    // contains presentation page layouts
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.PresentationPageLayout> presentationPageLayouts;

    // contains all master pages
    private final IGenericList<com.aspose.slides.internal.odf.MasterPageStyle> masterPages;

    // contains layers
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawAttributes> layers;
    // contains table templates
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.TableTemplateElement> tableTemplates;

    // handout master
    private com.aspose.slides.internal.odf.DrawPage handoutMaster;

    /**
     *  Initializes a new instance of the OdpStyleCollection class.
     * 
     *  @param presentationStylesDat Styles of presentation.
     *  @param contentStylesDat Styles of slide.
     *  @param masterStylesDat Styles of master pages.
     */
    public OdpStyleCollection(com.aspose.slides.internal.odf.StylesElement presentationStylesDat, com.aspose.slides.internal.odf.AutomaticStyles contentStylesDat, com.aspose.slides.internal.odf.MasterStylesElement masterStylesDat)
    {
        // All containers are created before any loader runs because the loaders write into them; a
        // null source therefore leaves its containers empty rather than null.
        this.masterPages = new List<com.aspose.slides.internal.odf.MasterPageStyle>();
        // Each keyed container is a Dictionary wrapped in DictionaryWrapper and used only through
        // the IGenericDictionary interface, which is what the registration helpers and the getters
        // work with.
        this.pageLayouts = new DictionaryWrapper<String, com.aspose.slides.internal.odf.PageLayout>(new Dictionary<String, com.aspose.slides.internal.odf.PageLayout>());
        this.styles = new DictionaryWrapper<String, com.aspose.slides.internal.odf.StyleElement>(new Dictionary<String, com.aspose.slides.internal.odf.StyleElement>());
        this.defaultStyles = new DictionaryWrapper<String, com.aspose.slides.internal.odf.DefaultStyleElement>(new Dictionary<String, com.aspose.slides.internal.odf.DefaultStyleElement>());
        this.markers = new DictionaryWrapper<String, com.aspose.slides.internal.odf.OdfPathElement>(new Dictionary<String, com.aspose.slides.internal.odf.OdfPathElement>());
        this.strokeDashes = new DictionaryWrapper<String, com.aspose.slides.internal.odf.DashStyleElement>(new Dictionary<String, com.aspose.slides.internal.odf.DashStyleElement>());
        this.fillImages = new DictionaryWrapper<String, com.aspose.slides.internal.odf.FillImageElement>(new Dictionary<String, com.aspose.slides.internal.odf.FillImageElement>());
        this.gradients = new DictionaryWrapper<String, com.aspose.slides.internal.odf.DrawGradientStyle>(new Dictionary<String, com.aspose.slides.internal.odf.DrawGradientStyle>());
        this.opacities = new DictionaryWrapper<String, com.aspose.slides.internal.odf.OpacityElement>(new Dictionary<String, com.aspose.slides.internal.odf.OpacityElement>());
        this.hatches = new DictionaryWrapper<String, com.aspose.slides.internal.odf.ShadowStyle>(new Dictionary<String, com.aspose.slides.internal.odf.ShadowStyle>());
        this.presentationPageLayouts = new DictionaryWrapper<String, com.aspose.slides.internal.odf.PresentationPageLayout>(new Dictionary<String, com.aspose.slides.internal.odf.PresentationPageLayout>());
        this.layers = new DictionaryWrapper<String, com.aspose.slides.internal.odf.DrawAttributes>(new Dictionary<String, com.aspose.slides.internal.odf.DrawAttributes>());
        this.tableTemplates = new DictionaryWrapper<String, com.aspose.slides.internal.odf.TableTemplateElement>(new Dictionary<String, com.aspose.slides.internal.odf.TableTemplateElement>());

        // Loaders run in this order: presentation styles, then content page layouts, then master
        // styles. They are handed disjoint containers, so the order does not change which table an
        // entry lands in.
        if (presentationStylesDat != null)
            this.loadStyles(presentationStylesDat);
        // The content source feeds only the page layout table; no other kind of automatic style
        // from it is registered by this class.
        if (contentStylesDat != null)
            this.loadPageLayouts(contentStylesDat);
        // Master styles feed the master page list, the layer table and the handout master; with a
        // null source all three stay empty or null.
        if (masterStylesDat != null)
            this.loadMasterStyles(masterStylesDat);
    }

    /**
     *  Loads all styles to dictionaries.
     *
     *  @param presentationStylesDat Styles of presentation.
     */
    private void loadStyles(com.aspose.slides.internal.odf.StylesElement presentationStylesDat)
    {
        {
            // Each named entry of the styles element is tried against all ten registrations below.
            // The element name and class passed to each call pair one kind of entry with its
            // container, and the delegate supplies the key it is stored under.
            com.aspose.slides.internal.odf.NamedValue[] entries = presentationStylesDat.getEntries();
            for (int __itemIndex = 0; __itemIndex < entries.length; __itemIndex += 1)
            {
                com.aspose.slides.internal.odf.NamedValue property = entries[__itemIndex];
                {
                    // Regular styles are keyed by their style name, the same name getNamedStyles
                    // describes style parents as using.
                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.StyleElement.class,
                            this.styles, "style", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    // The delegate receives the element as Object; the cast
                                    // assumes the helper passes an instance of the class given as
                                    // the first argument, and any other type would throw
                                    // ClassCastException.
                                    com.aspose.slides.internal.odf.StyleElement st = (com.aspose.slides.internal.odf.StyleElement) obj;
                                    return st.getStyleName();
                                }
                            });

                    // Because the key comes from the family, two default styles of the same family
                    // produce the same key; what happens to the second is decided inside
                    // registerProperty.
                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.DefaultStyleElement.class,
                            this.defaultStyles, "default-style", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.DefaultStyleElement st = (com.aspose.slides.internal.odf.DefaultStyleElement) obj;
                                    // default styles are keyed by the name of their style family
                                    return com.aspose.slides.ms.System.EnumNames.getName(
                                            com.aspose.slides.internal.types.TypeChecker.enumType(com.aspose.slides.internal.odf.StyleFamily.class),
                                            st.getFamily());
                                }
                            });
                    // Markers, stroke dashes, fill images, gradients, opacities and hatches are
                    // all keyed by getName, whereas regular styles, presentation page layouts and
                    // page layouts are keyed by getStyleName.
                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.OdfPathElement.class,
                            this.markers, "marker", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.OdfPathElement st = (com.aspose.slides.internal.odf.OdfPathElement) obj;
                                    return st.getName();
                                }
                            });

                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.DashStyleElement.class,
                            this.strokeDashes, "stroke-dash", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.DashStyleElement st = (com.aspose.slides.internal.odf.DashStyleElement) obj;
                                    return st.getName();
                                }
                            });

                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.FillImageElement.class,
                            this.fillImages, "fill-image", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.FillImageElement st = (com.aspose.slides.internal.odf.FillImageElement) obj;
                                    return st.getName();
                                }
                            });

                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.DrawGradientStyle.class,
                            this.gradients, "gradient", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.DrawGradientStyle st = (com.aspose.slides.internal.odf.DrawGradientStyle) obj;
                                    return st.getName();
                                }
                            });

                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.OpacityElement.class,
                            this.opacities, "opacity", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.OpacityElement st = (com.aspose.slides.internal.odf.OpacityElement) obj;
                                    return st.getName();
                                }
                            });

                    // The hatch table holds ShadowStyle elements registered under the "hatch"
                    // element name and keyed by getName.
                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.ShadowStyle.class,
                            this.hatches, "hatch", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.ShadowStyle st = (com.aspose.slides.internal.odf.ShadowStyle) obj;
                                    return st.getName();
                                }
                            });

                    // Presentation page layouts are keyed by style name, and
                    // getPresentationPageLayouts exposes this table.
                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.PresentationPageLayout.class,
                            this.presentationPageLayouts, "presentation-page-layout", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.PresentationPageLayout st = (com.aspose.slides.internal.odf.PresentationPageLayout) obj;
                                    return st.getStyleName();
                                }
                            });

                    OdpHelpers.registerProperty(com.aspose.slides.internal.odf.TableTemplateElement.class,
                            this.tableTemplates, "table-template", property,
                            new OdpHelpers.GetPropertyDelegate()
                            {
                                @Override
                                public String invoke(Object obj)
                                {
                                    com.aspose.slides.internal.odf.TableTemplateElement st = (com.aspose.slides.internal.odf.TableTemplateElement) obj;
                                    // Table templates fall back to the style name when getName
                                    // returns null, so a template carrying only a style name still
                                    // gets a key; if both are null the key passed on is null.
                                    String name = st.getName();
                                    return name == null ? st.getStyleName() : name;
                                }
                            });

                }

            }

        }

    }

    /**
     *  Loads content styles.
     *
     *  @param contentStylesDat Styles of slide content.
     */
    /**
     * The styles of the presentation by name, as style parents refer to them.
     */
    final IGenericDictionary<String, com.aspose.slides.internal.odf.StyleElement> getNamedStyles()
    {
        // Returns the same dictionary instance as getStyles, so both views always agree.
        return styles;
    }

    private void loadPageLayouts(com.aspose.slides.internal.odf.AutomaticStyles contentStylesDat)
    {
        // The automatic styles container is read with toArray, whereas the presentation styles
        // element is read with getEntries; both yield NamedValue arrays walked front to back.
        com.aspose.slides.internal.odf.NamedValue[] entries = contentStylesDat.toArray();
        for (int __itemIndex = 0; __itemIndex < entries.length; __itemIndex += 1)
        {
            com.aspose.slides.internal.odf.NamedValue property = entries[__itemIndex];
            {
                // Only entries registered as "page-layout" with the PageLayout class are targeted,
                // each keyed by its style name.
                OdpHelpers.registerProperty(com.aspose.slides.internal.odf.PageLayout.class,
                        this.pageLayouts, "page-layout", property,
                        new OdpHelpers.GetPropertyDelegate()
                        {
                            @Override
                            public String invoke(Object obj)
                            {
                                com.aspose.slides.internal.odf.PageLayout st = (com.aspose.slides.internal.odf.PageLayout) obj;
                                return st.getStyleName();
                            }
                        });
            }
        }

    }

    /**
     *  Load master styles.
     *
     *  @param masterStylesDat Master styles.
     */
    private void loadMasterStyles(com.aspose.slides.internal.odf.MasterStylesElement masterStylesDat)
    {
        // The constructor already skips a null source, so this guard only fires on a direct call,
        // and it reports the argument under the name masterStylesElementData.
        if (masterStylesDat == null)
            throw new ArgumentNullException("masterStylesElementData");

        // Every element is checked three times, as a master page, as a layer set and as a handout
        // master; the checks are independent and none stops the others from running.
        com.aspose.slides.internal.odf.NamedValue[] elements = masterStylesDat.getElements();
        for (int __itemIndex = 0; __itemIndex < elements.length; __itemIndex += 1)
        {
            com.aspose.slides.internal.odf.NamedValue property = elements[__itemIndex];
            {
                // Master pages go into a list rather than a dictionary, so they are held by
                // position; the delegate still extracts the style name for the helper.
                OdpHelpers.registerListProperty(com.aspose.slides.internal.odf.MasterPageStyle.class,
                        this.masterPages, "master-page", property,
                        new OdpHelpers.GetPropertyDelegate()
                        {
                            @Override
                            public String invoke(Object obj)
                            {
                                com.aspose.slides.internal.odf.MasterPageStyle st = (com.aspose.slides.internal.odf.MasterPageStyle) obj;
                                return st.getStyleName();
                            }
                        });

                if ("layer-set".equals(property.getName()))
                {
                    // The null check skips the element when cast does not produce a LayerSet from
                    // the parsed value.
                    com.aspose.slides.internal.odf.LayerSet layerSet = com.aspose.slides.internal.types.TypeChecker.cast(property.getValueAsParsableElement(), com.aspose.slides.internal.odf.LayerSet.class);
                    if (layerSet != null)
                    {
                        for (com.aspose.slides.internal.odf.DrawAttributes layer : layerSet.getLayers())
                        {
                            // Layer names act as unique keys: when layer sets repeat a name, the
                            // first layer seen is kept and later ones are ignored. Example: layers
                            // "a", "b", then "a" again yield two entries, and the stored "a" is
                            // the first one.
                            if (!this.layers.containsKey(layer.getName()))
                            {
                                this.layers.addItem(layer.getName(), layer);
                            }
                        }
                    }
                }

                // This test is separate from the layer-set test rather than an else branch, though
                // a single name can never match both.
                if ("handout-master".equals(property.getName()))
                {
                    com.aspose.slides.internal.odf.DrawPage drawPage = com.aspose.slides.internal.types.TypeChecker.cast(property.getValueAsParsableElement(), com.aspose.slides.internal.odf.DrawPage.class);
                    if (drawPage != null)
                    {
                        // If several handout-master elements appear, the last one that casts to
                        // DrawPage is kept; with none, the field stays null.
                        this.handoutMaster = drawPage;
                    }
                }
            }
        }

    }

    /**
     *  Gets presentation page layouts.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.PresentationPageLayout> getPresentationPageLayouts()
    {
        // Returns the live table, not a copy, as every getter below does: entries a caller adds or
        // removes change what later lookups through this collection see.
        return presentationPageLayouts;
    }

    /**
     *  The Collection of styles for style name.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.StyleElement> getStyles()
    {
        // Keyed by style name; getNamedStyles returns this very instance.
        return styles;
    }

    /**
     *  The Collection of hatches style.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.ShadowStyle> getHatches()
    {
        // Keyed by each hatch's getName value, filled from the presentation styles source.
        return hatches;
    }

    /**
     *  The Collection of page layouts.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.PageLayout> getPageLayouts()
    {
        // Filled only from the content styles source and keyed by style name; empty if that source
        // was null.
        return pageLayouts;
    }

    /**
     *  The Collection of opacities.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.OpacityElement> getOpacities()
    {
        // Keyed by each opacity element's getName value.
        return opacities;
    }

    /**
     *  The Collection of default styles.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.DefaultStyleElement> getDefaultStyles()
    {
        // Keyed by the enum constant name of each default style's family, not by a style name.
        return defaultStyles;
    }

    /**
     *  The Collection of layers.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawAttributes> getLayers()
    {
        // Holds the first layer per name across all layer-set elements of the master styles
        // source.
        return layers;
    }

    /**
     *  The Collection of markers.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.OdfPathElement> getMarkers()
    {
        // Keyed by each marker path element's getName value.
        return markers;
    }

    /**
     *  The Collection of stroke dashes.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.DashStyleElement> getStrokeDashes()
    {
        // Keyed by each dash style's getName value.
        return strokeDashes;
    }

    /**
     *  The Collection of table templates.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.TableTemplateElement> getTableTemplates()
    {
        // Keyed by template name, or by style name when the name is null.
        return tableTemplates;
    }

    /**
     *  The Collection of fill images.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.FillImageElement> getFillImages()
    {
        // Keyed by each fill image's getName value.
        return fillImages;
    }

    /**
     *  Gets master pages.
     */
    public final IGenericList<com.aspose.slides.internal.odf.MasterPageStyle> getMasterPages()
    {
        // Filled by registerListProperty while master style elements are walked front to back; a
        // caller changing this list changes it for every user of this collection.
        return masterPages;
    }

    /**
     *  Gets the collection of gradients.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawGradientStyle> getGradients()
    {
        // Keyed by each gradient's getName value.
        return gradients;
    }

    /**
     * Null when the master styles source was null or held no handout-master element that cast to
     * DrawPage; otherwise the last such page found.
     */
    public final com.aspose.slides.internal.odf.DrawPage getHandoutMaster()
    {
        return handoutMaster;
    }
}
