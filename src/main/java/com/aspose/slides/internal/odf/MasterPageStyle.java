/*
 * Holds one master page element: its five naming attributes, optional header, header-left, footer,
 * footer-left, forms and notes children, a list of style children and an ordered list of drawing
 * shapes. readContent reads the attributes through parseChildren, then sends each child element,
 * by its position in elementNames, to the matching element class and skips any child it does not
 * handle. writeContent emits the same structure in a fixed order, choosing each shape's writer
 * from the tag stored with it. Empty shapes can also be added through createShape, which callers
 * reach via getShapeFactory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlOutputWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class MasterPageStyle
    extends ElementBase
{
    /**
     * Single-occurrence children. While reading, a later element of the same kind replaces the
     * earlier one, and a field left null is omitted by writeContent.
     */
    private HeaderElement header;
    private HeaderLeftElementParser headerLeft;
    private FooterElement footer;
    private FooterLeftElement footerLeft;
    private FormsElement forms;
    /**
     * Style children kept in document order. reset supplies the empty list that readContent
     * appends to, and every style read is kept.
     */
    private List<StyleElement> styles;
    /**
     * Shapes in document or creation order, each wrapped in a ColorChoice together with its tag,
     * such as "rect" or "g". writeContent maps that tag back to a position in elementNames to pick
     * the cast and prefix, so the tag must be one of rect through custom-shape.
     */
    private List<ColorChoice> shapes;
    /**
     * Notes child, read from a notes element and written after all shapes.
     */
    private PageShapes notes;
    /**
     * Positions 0 to 23 are child element local names and 24 to 28 are qualified attribute names.
     * Every switch in this class uses these positions, so case 13 is ellipse and case 26 is
     * style:page-layout-name. Inserting or reordering entries would shift every case number.
     */
    private static final FormatNameTable elementNames = new FormatNameTable( "header", "header-left", "footer", "footer-left", "forms", "style", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "notes", "style:name", "style:display-name", "style:page-layout-name", "draw:style-name", "style:next-style-name" );

    public MasterPageStyle()
    {
        initialize();
    }

    public MasterPageStyle(XmlReader reader)
    {
        load( reader );
    }

    /**
     * Value of style:name. writeContent writes it whether or not it was ever set.
     */
    private String styleName;

    /**
     * Gets and sets the style name.
     */
    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(String value) {
        this.styleName = value;
    }

    /**
     * Carries style:display-name from reading to writing with no accessor here. It is written only
     * when it is non-null.
     */
    private String displayName;
    /**
     * Like styleName, this is written unconditionally as style:page-layout-name.
     */
    private String pageLayoutName;

    /**
     * Gets and sets the page layout name.
     */
    public final String getPageLayoutName() {
        return pageLayoutName;
    }

    public final void setPageLayoutName(String value) {
        this.pageLayoutName = value;
    }

    /**
     * Optional. The draw:style-name attribute is written only when this is non-null.
     */
    private String drawStyleName;

    /**
     * Gets and sets the draw style name.
     */
    public final String getDrawStyleName() {
        return drawStyleName;
    }

    public final void setDrawStyleName(String value) {
        this.drawStyleName = value;
    }

    /**
     * Carries style:next-style-name with no accessor here. It is written only when it is non-null.
     */
    private String nextStyleName;

    /**
     * Gets the shapes.
     */
    public final ColorChoice[] getShapeArray() {
        // Shapes in the order they were read or created through createShape.
        return shapes.toArray( new ColorChoice[0] );
    }

    /**
     * Gets the notes.
     */
    public final PageShapes getNotes() {
        return notes;
    }

    public final ColorChoice.ColorChoiceFactory getShapeFactory() {
        // The factory whose invoke calls createShape, so each shape made through it is also
        // appended to this page's shapes. It is assigned in initDelegates and is null until that
        // runs.
        return shapeFactory;
    }

    @Override
    protected void reset()
    {
        // Fresh empty lists. readContent and createShape add to these without null checks, so they
        // must exist before either runs.
        styles = new List<StyleElement>();
        shapes = new List<ColorChoice>();

    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The element's own local name marks where its content ends: the loop stops at the first
        // end element carrying this name.
        String name = reader.getLocalName();

        // Attributes are taken first, while the reader still stands on the start element.
        parseChildren( reader );

        // An empty element has no content and no end element, so reading on would walk past this
        // element into what follows it.
        if ( reader.isEmptyElement() )
        {
            return;
        }

        // after a skipped child the reader already stands on the next node
        boolean flag = false;
        // When flag is set, the last skip already moved the reader, so the current node is
        // examined without another read. Once input is exhausted, the loop falls through to
        // read(), which returns false and ends it.
        while ( (flag && !reader.isEof())
            || reader.read() )
        {
            switch ( reader.getNodeType() )
            {
                // end element
                case 15:
                    if ( StringUtil.areEqual( reader.getLocalName(), name ) )
                    {
                        return;
                    }
                    // End elements of any other name are passed over.
                    flag = false;
                    break;

                // element
                case 1:
                {
                    flag = false;
                    // Each child handled below is built from the reader. Shape children are also
                    // wrapped in a ColorChoice carrying the same tag, so writeContent can choose
                    // their writer later.
                    switch ( elementNames.indexOf( reader.getLocalName() ) )
                    {
                        case 23:
                        {
                            // A repeated notes element replaces the earlier one rather than adding
                            // to it.
                            notes = new PageShapes( reader );
                            break;
                        }

                        case 22:
                        {
                            DrawCustomShapeData shape = new DrawCustomShapeData( reader );
                            shapes.addItem( new ColorChoice( "custom-shape", shape ) );
                            break;
                        }

                        case 21:
                        {
                            SceneElement shape = new SceneElement( reader );
                            shapes.addItem( new ColorChoice( "scene", shape ) );
                            break;
                        }

                        case 20:
                        {
                            ControlElement2 shape = new ControlElement2( reader );
                            shapes.addItem( new ColorChoice( "control", shape ) );
                            break;
                        }

                        case 19:
                        {
                            ConnectorElement2 shape = new ConnectorElement2( reader );
                            shapes.addItem( new ColorChoice( "connector", shape ) );
                            break;
                        }

                        case 18:
                        {
                            CaptionElement shape = new CaptionElement( reader );
                            shapes.addItem( new ColorChoice( "caption", shape ) );
                            break;
                        }

                        case 17:
                        {
                            MeasureElement2 shape = new MeasureElement2( reader );
                            shapes.addItem( new ColorChoice( "measure", shape ) );
                            break;
                        }

                        case 16:
                        {
                            OdfDrawFrameElement shape = new OdfDrawFrameElement( reader );
                            shapes.addItem( new ColorChoice( "frame", shape ) );
                            break;
                        }

                        case 15:
                        {
                            PageThumbnailElement shape = new PageThumbnailElement( reader );
                            shapes.addItem( new ColorChoice( "page-thumbnail", shape ) );
                            break;
                        }

                        case 14:
                        {
                            GroupShape2 shape = new GroupShape2( reader );
                            shapes.addItem( new ColorChoice( "g", shape ) );
                            break;
                        }

                        case 13:
                        {
                            OdfEllipse shape = new OdfEllipse( reader );
                            shapes.addItem( new ColorChoice( "ellipse", shape ) );
                            break;
                        }

                        case 12:
                        {
                            CircleElement shape = new CircleElement( reader );
                            shapes.addItem( new ColorChoice( "circle", shape ) );
                            break;
                        }

                        case 11:
                        {
                            PathElement shape = new PathElement( reader );
                            shapes.addItem( new ColorChoice( "path", shape ) );
                            break;
                        }

                        case 10:
                        {
                            RegularPolygonElement shape = new RegularPolygonElement( reader );
                            shapes.addItem( new ColorChoice( "regular-polygon", shape ) );
                            break;
                        }

                        case 9:
                        {
                            PolygonElement shape = new PolygonElement( reader );
                            shapes.addItem( new ColorChoice( "polygon", shape ) );
                            break;
                        }

                        case 8:
                        {
                            PolylineElement shape = new PolylineElement( reader );
                            shapes.addItem( new ColorChoice( "polyline", shape ) );
                            break;
                        }

                        case 7:
                        {
                            OdfLineElement shape = new OdfLineElement( reader );
                            shapes.addItem( new ColorChoice( "line", shape ) );
                            break;
                        }

                        case 6:
                        {
                            RectElement shape = new RectElement( reader );
                            shapes.addItem( new ColorChoice( "rect", shape ) );
                            break;
                        }

                        case 5:
                        {
                            // Unlike the single children above, every style element is appended,
                            // so repeated styles all survive.
                            StyleElement style = new StyleElement( reader );
                            styles.addItem( style );
                            break;
                        }

                        case 4:
                        {
                            FormsElement forms = new FormsElement( reader );
                            this.forms = forms;
                            break;
                        }

                        case 3:
                        {
                            FooterLeftElement footerLeft = new FooterLeftElement( reader );
                            this.footerLeft = footerLeft;
                            break;
                        }

                        case 2:
                        {
                            FooterElement footer = new FooterElement( reader );
                            this.footer = footer;
                            break;
                        }

                        case 1:
                        {
                            HeaderLeftElementParser headerLeft = new HeaderLeftElementParser( reader );
                            this.headerLeft = headerLeft;
                            break;
                        }

                        case 0:
                        {
                            HeaderElement header = new HeaderElement( reader );
                            this.header = header;
                            break;
                        }

                        default:
                        {
                            // Any child not handled above is skipped whole. skip leaves the reader
                            // on the following node, which is why flag stops the loop from reading
                            // once more.
                            reader.skip();
                            flag = true;
                            break;
                        }

                    }

                    break;
                }

                default:
                    // Text, whitespace and other node kinds carry nothing kept here.
                    flag = false;
                    break;
            }
        }
    }

    private void parseChildren(XmlReader reader)
    {
        // Walks every attribute of the current element. Later matches overwrite values set by
        // earlier ones.
        while (reader.moveToNextAttribute())
        {
            String ns = reader.getPrefix();
            // Namespace declarations are not data of this element and are passed over.
            if ("xmlns".equals(ns))
            {
                continue;
            }
            // flag records whether the attribute's name, as written, matched one of positions 24
            // to 28.
            boolean flag = true;

            // The first try matches the name exactly as written in the document, prefix included.
            switch ( elementNames.indexOf( reader.getName() ) )
            {
                case 28:
                {
                    nextStyleName = reader.getValue();
                    break;
                }

                case 27:
                {
                    drawStyleName = reader.getValue();
                    break;
                }

                case 26:
                {
                    pageLayoutName = reader.getValue();
                    break;
                }

                case 25:
                {
                    displayName = reader.getValue();
                    break;
                }

                case 24:
                {
                    styleName = reader.getValue();
                    break;
                }

                default:
                {
                    flag = false;
                    break;
                }

            }
            // If that failed, the name getQualifiedName builds for the attribute gets a second try
            // and fills the same fields. An attribute that matches neither name is ignored.
            if ( !flag )
            {
                String qName = getQualifiedName( reader );
                switch ( elementNames.indexOf( qName ) )
                {
                    case 28:
                    {
                        nextStyleName = reader.getValue();
                        break;
                    }

                    case 27:
                    {
                        drawStyleName = reader.getValue();
                        break;
                    }

                    case 26:
                    {
                        pageLayoutName = reader.getValue();
                        break;
                    }

                    case 25:
                    {
                        displayName = reader.getValue();
                        break;
                    }

                    case 24:
                    {
                        styleName = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns to the element node, so the caller's isEmptyElement check and following reads
        // start from the element, not from its last attribute.
        reader.moveToElement();
    }

    @Override
    public void writeContent( String qName, XmlWriter writer, String wrapperName )
    {
        // Arguments go in as prefix, local name and namespace; every child below is called the
        // same way, for example with "style" and "header".
        writer.writeStartElement( qName, wrapperName, null );
        // style:name and style:page-layout-name are always emitted. The remaining three attributes
        // appear only when non-null.
        writer.writeAttribute( "style:name", styleName );
        if ( displayName != null )
        {
            writer.writeAttribute( "style:display-name", displayName );
        }
        writer.writeAttribute( "style:page-layout-name", pageLayoutName );
        if ( drawStyleName != null )
        {
            writer.writeAttribute( "draw:style-name", drawStyleName );
        }
        if ( nextStyleName != null )
        {
            writer.writeAttribute( "style:next-style-name", nextStyleName );
        }
        // Children go out in a fixed order: header, header-left, footer, footer-left, forms,
        // styles, shapes, then notes. This order holds whatever order they were read in.
        if ( header != null )
        {
            header.writeContent("style", writer, "header" );
        }
        if ( headerLeft != null )
        {
            headerLeft.writeContent("style", writer, "header-left" );
        }
        if ( footer != null )
        {
            footer.writeContent("style", writer, "footer" );
        }
        if ( footerLeft != null )
        {
            footerLeft.writeContent("style", writer, "footer-left" );
        }
        if ( forms != null )
        {
            // forms is written under the office prefix, unlike the style-prefixed children before
            // it.
            forms.writeContent("office", writer, "forms" );
        }
        // Styles are written in list order. The finally block disposes the iterator when it
        // implements IDisposable, even if a write throws.
        Iterator<StyleElement> iterator = styles.iterator();
        try
        {
            while (iterator.hasNext())
            {
                StyleElement style = iterator.next();
                style.writeContent("style", writer, "style" );
            }
        }
        finally
        {
            if ( TypeChecker.isInstanceOf( iterator, IDisposable.class ) )
            {
                ((IDisposable)iterator).dispose();
            }
        }
        Iterator<ColorChoice> iterator2 = shapes.iterator();
        try
        {
            while (iterator2.hasNext())
            {
                ColorChoice shape = iterator2.next();
                // The stored tag is mapped back to its position to choose the cast: scene is
                // written with the dr3d prefix and every other shape with draw. The tag is also
                // passed on as the element name, so a shape is written under the name it was read
                // or created with.
                switch ( elementNames.indexOf( shape.getName() ) )
                {
                    case 22:
                    {
                        ((DrawCustomShapeData)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 21:
                    {
                        ((SceneElement)shape.getValue()).writeContent("dr3d", writer, shape.getName() );
                        break;
                    }

                    case 20:
                    {
                        ((ControlElement2)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 19:
                    {
                        ((ConnectorElement2)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 18:
                    {
                        ((CaptionElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 17:
                    {
                        ((MeasureElement2)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 16:
                    {
                        ((OdfDrawFrameElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 15:
                    {
                        ((PageThumbnailElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 14:
                    {
                        ((GroupShape2)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 13:
                    {
                        ((OdfEllipse)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 12:
                    {
                        ((CircleElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 11:
                    {
                        ((PathElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 10:
                    {
                        ((RegularPolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 9:
                    {
                        ((PolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 8:
                    {
                        ((PolylineElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 7:
                    {
                        ((OdfLineElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                    case 6:
                    {
                        ((RectElement)shape.getValue()).writeContent("draw", writer, shape.getName() );
                        break;
                    }

                }
            }
        }
        finally
        {
            // Same disposal rule as for the style iterator.
            if ( TypeChecker.isInstanceOf( iterator2, IDisposable.class ) )
            {
                ((IDisposable)iterator2).dispose();
            }
        }

        // Notes come last, under the presentation prefix.
        if ( notes != null )
        {
            notes.writeContent("presentation", writer, "notes" );
        }
        // Closes the element opened at the start, after all attributes and children.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        // Only header and footer are created. header-left, footer-left, forms and notes stay null,
        // so writeContent omits them until they are read.
        header = new HeaderElement();
        footer = new FooterElement();

    }

    /**
     * Delegate objects assigned in initDelegates. Only shapeFactory does work here, by calling
     * createShape; the anonymous classes for the others override getDelegateId alone.
     */
    private HeaderLeftElementParser.AdderDelegate headerLeftAdder;
    private HeaderLeftElementParser.SetterDelegate headerLeftSetter;
    private FooterLeftElement.AddDelegate footerLeftAdder;
    private FooterLeftElement.SetDelegate footerLeftSetter;
    private FormsElement.FormsFactory formsAdder;
    private FormsElement.FormsHandler formsSetter;
    private StyleElement.StyleAdder styleAdder;
    private StyleElement.StyleSetter styleAppender;
    private ColorChoice.ColorChoiceFactory shapeFactory;
    private PageShapes.ShapeDelegate notesAdder;
    private PageShapes.FormsDelegate notesSetter;

    private ColorChoice createShape(String name)
    {
        ColorChoice result;
        // Maps the tag to a new, empty shape of the matching class. For example, "ellipse" is
        // position 13 and yields an OdfEllipse wrapped as a ColorChoice named "ellipse".
        switch ( elementNames.indexOf( name ) )
        {
            case 22:
            {
                DrawCustomShapeData shape = new DrawCustomShapeData();
                result = new ColorChoice( "custom-shape", shape );
                break;
            }

            case 21:
            {
                SceneElement shape = new SceneElement();
                result = new ColorChoice( "scene", shape );
                break;
            }

            case 20:
            {
                ControlElement2 shape = new ControlElement2();
                result = new ColorChoice( "control", shape );
                break;
            }

            case 19:
            {
                ConnectorElement2 shape = new ConnectorElement2();
                result = new ColorChoice( "connector", shape );
                break;
            }

            case 18:
            {
                CaptionElement shape = new CaptionElement();
                result = new ColorChoice( "caption", shape );
                break;
            }

            case 17:
            {
                MeasureElement2 shape = new MeasureElement2();
                result = new ColorChoice( "measure", shape );
                break;
            }

            case 16:
            {
                OdfDrawFrameElement shape = new OdfDrawFrameElement();
                result = new ColorChoice( "frame", shape );
                break;
            }

            case 15:
            {
                PageThumbnailElement shape = new PageThumbnailElement();
                result = new ColorChoice( "page-thumbnail", shape );
                break;
            }

            case 14:
            {
                GroupShape2 shape = new GroupShape2();
                result = new ColorChoice( "g", shape );
                break;
            }

            case 13:
            {
                OdfEllipse shape = new OdfEllipse();
                result = new ColorChoice( "ellipse", shape );
                break;
            }

            case 12:
            {
                CircleElement shape = new CircleElement();
                result = new ColorChoice( "circle", shape );
                break;
            }

            case 11:
            {
                PathElement shape = new PathElement();
                result = new ColorChoice( "path", shape );
                break;
            }

            case 10:
            {
                RegularPolygonElement shape = new RegularPolygonElement();
                result = new ColorChoice( "regular-polygon", shape );
                break;
            }

            case 9:
            {
                PolygonElement shape = new PolygonElement();
                result = new ColorChoice( "polygon", shape );
                break;
            }

            case 8:
            {
                PolylineElement shape = new PolylineElement();
                result = new ColorChoice( "polyline", shape );
                break;
            }

            case 7:
            {
                OdfLineElement shape = new OdfLineElement();
                result = new ColorChoice( "line", shape );
                break;
            }

            case 6:
            {
                RectElement shape = new RectElement();
                result = new ColorChoice( "rect", shape );
                break;
            }

            // Any name that is not a shape tag throws and adds nothing. That includes valid child
            // names such as "header" (position 0) and "notes" (position 23).
            default:
                throw new com.aspose.slides.exceptions.Exception( StringUtil.concat( "Wrong element: ", name ) );
        }

        // The new shape goes to the end of shapes, so it is written after every shape already
        // present. The same wrapper is returned for the caller to fill in.
        shapes.addItem( result );
        return result;
    }

    @Override
    protected void initDelegates()
    {
        // Each getDelegateId below returns a fixed identifier string for its delegate.
        headerLeftAdder = new HeaderLeftElementParser.AdderDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddHeaderLeftInternal()";
            }
        };

        headerLeftSetter = new HeaderLeftElementParser.SetterDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetHeaderLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData)";
            }
        };

        footerLeftAdder = new FooterLeftElement.AddDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFooterLeftInternal()";
            }
        };

        footerLeftSetter = new FooterLeftElement.SetDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFooterLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData)";
            }
        };

        formsAdder = new FormsElement.FormsFactory()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFormsInternal()";
            }
        };

        formsSetter = new FormsElement.FormsHandler()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
            }
        };

        styleAdder = new StyleElement.StyleAdder()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddStyleInternal()";
            }
        };

        styleAppender = new StyleElement.StyleSetter()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AppendStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData)";
            }
        };

        // The one delegate with behavior: invoke forwards to this instance's createShape, so a
        // shape it makes lands in this page's own list.
        shapeFactory = new ColorChoice.ColorChoiceFactory()
        {
            public ColorChoice invoke(String name)
            {
                return MasterPageStyle.this.createShape( name );
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddShapeInternal(System.String)";
            }
        };

        notesAdder = new PageShapes.ShapeDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddNotesInternal()";
            }
        };

        notesSetter = new PageShapes.FormsDelegate()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
            }
        };

    }
}
