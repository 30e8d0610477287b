package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.blobs.BlobStore;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.images.ExceptionReporter;
import com.aspose.slides.internal.images.LicenseInfo;
import com.aspose.slides.internal.images.LicenseRegistry;
import com.aspose.slides.internal.imaging.ImageEntry;
import com.aspose.slides.internal.imaging.ImageKey;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.vba.VbaProjectData;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

import java.util.HashSet;

/**
 * A presentation: its slides, masters, sections, comment authors, theme, sizes and document
 * properties. It is the top of the owner chain of everything in it, so its own owner is null.
 */
public final class Presentation implements IPresentation, IPresentationComponent, IParentComponent
{
    private static final String OFFICE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";

    private final SlideCollection slides;
    private final MasterSlideCollection masters;
    private final SectionCollection sections;
    private final CommentAuthorCollection commentAuthors;
    private final MasterTheme masterTheme;
    private final MasterNotesSlideManager masterNotesSlideManager;
    private final DocumentProperties documentProperties;
    private final SlideSize slideSize;
    private final NotesSize notesSize;
    private final TextStyle defaultTextStyle;
    private final LoadOptions loadOptions;
    private SettingsRecord settingsRecord;
    private final WarningNotifier warningNotifier;
    private final AudioCollection audios;
    private final ImageCollection images;
    private final VideoCollection videos;
    private final BlobStore blobStore = new BlobStore();
    private final FontsManager fontsManager;
    private VbaProject vbaProject;
    private final IdRegistry idRegistry = new IdRegistry();
    private final PresentationData presentationData = new PresentationData();
    private VbaProjectData vbaProjectData;
    private PresentationHeaderFooterManager headerFooterManager;
    private final StreamDataStorage imageStorage = new StreamDataStorage();
    private final PresentationSettings presentationSettings = new PresentationSettings();
    private final PresentationSettings.DocumentSettings documentSettings = new PresentationSettings.DocumentSettings();
    private int firstSlideNumber = 1;
    // The format the presentation was read from; a new presentation keeps 0.
    private int sourceFormat;
    private boolean loading;
    // Unique ids of shapes: the last one handed out, and all in use (as unsigned 32-bit values).
    private long lastUniqueId;
    private final HashSet<Long> usedUniqueIds = new HashSet<Long>();
    // The formats shapes' readers made for the presentation (ShapeSerializer.applyShapeFormat).
    private final StyleTable styleTable = new StyleTable();
    // Rendered resources (images, brushes) kept between renders of the presentation's slides.
    private final LruCache<ImageKey, ImageEntry> resourceCache =
        new LruCache<ImageKey, ImageEntry>(ImageKey.class, ImageEntry.class);

    /**
     * Copies of masters from other presentations, by the source master's unique id, so copying
     * the same master again reuses the first copy.
     */
    final Dictionary<Long, TypedReference<MasterSlide>> masterSlideCloneCache =
        new Dictionary<Long, TypedReference<MasterSlide>>();

    /**
     * A new, empty presentation. Its theme is the plain default theme shipped with the engine.
     */
    public Presentation()
    {
        this(new LoadOptions());
        MasterThemeApplier.readDefaultTheme(this);
    }

    Presentation(LoadOptions loadOptions)
    {
        this.loadOptions = loadOptions;
        this.warningNotifier = new WarningNotifier();
        this.warningNotifier.setWarningCallback(loadOptions.getWarningCallback());
        this.slideSize = new SlideSize();
        this.notesSize = new NotesSize();
        this.documentProperties = new DocumentProperties();
        this.masterTheme = new MasterTheme(this);
        this.defaultTextStyle = new TextStyle(this);
        this.slides = new SlideCollection(this);
        this.masters = new MasterSlideCollection(this);
        this.sections = new SectionCollection(this);
        this.commentAuthors = new CommentAuthorCollection(this);
        this.masterNotesSlideManager = new MasterNotesSlideManager(this);
        this.audios = new AudioCollection(this);
        this.images = new ImageCollection(this);
        this.videos = new VideoCollection(this);
        this.fontsManager = new FontsManager(this, loadOptions.getDocumentLevelFontSources());
    }

    /**
     * Reads the presentation in the file at path. The format is told by the content, as
     * PresentationInfo tells it: a zip package (its first byte is 'P') is a presentation package
     * (PPTX and its kin), read by PptxPresentationLoader; anything else is taken for a binary PPT
     * (a compound file), read by PptHelper.
     */
    public Presentation(String path)
    {
        this(new LoadOptions());
        com.aspose.slides.internal.io.FileStream stream = new com.aspose.slides.internal.io.FileStream(path, 3, 1);
        this.loading = true;
        try
        {
            int firstByte = stream.readByte();
            stream.seek(0L, 0);
            if ((byte) firstByte == 80)
            {
                com.aspose.slides.internal.packaging.OoxmlPackage pkg = new com.aspose.slides.internal.packaging.OoxmlPackage(
                    stream, com.aspose.slides.internal.options.PackageOptions.DEFAULT);
                int format = PptxPresentationLoader.detectFormat(pkg);
                if (format == 255)
                    throw new PptxReadException("The package is no presentation: " + path);
                PptxPresentationLoader.load(this, pkg);
                this.sourceFormat = format;
            }
            else
            {
                PptHelper.loadPresentation(this, stream);
                // a show (.pps) and a template (.pot) are told apart by the extension only
                String extension = com.aspose.slides.internal.io.PathUtils.getExtension(path);
                this.sourceFormat = ".pps".equalsIgnoreCase(extension) ? 2 : ".pot".equalsIgnoreCase(extension) ? 12 : 1;
            }
        }
        finally
        {
            this.loading = false;
            stream.dispose();
        }
    }

    /**
     * Saves the presentation as a PDF file at path, a page a slide, each page the size of the
     * slide in points. Each slide is drawn as a render of it draws it (background, master,
     * layout and slide shapes, then the foreground with the evaluation line of an unlicensed
     * engine) into a node tree, which the PDF writer then writes as the slide's page.
     */
    public final void savePdf(String path)
    {
        com.aspose.slides.internal.graphics.SizeF size = this.slideSize.getSize();
        com.aspose.slides.internal.io.FileStream stream = new com.aspose.slides.internal.io.FileStream(path, 2, 2);
        com.aspose.slides.ms.System.IDisposable textRendering = getTextRenderingHandle();
        try
        {
            com.aspose.slides.internal.pdfwriter.ContentNodeVisitor visitor =
                new com.aspose.slides.internal.pdfwriter.ContentNodeVisitor(stream, new com.aspose.slides.internal.pdfwriter.PdfSaveOptions());
            for (int i = 0; i < this.slides.size(); i++)
            {
                Slide slide = (Slide) this.slides.get_Item(i);
                PortionRenderer renderer = slide.createFrame(false, this.resourceCache, new DrawOptions(),
                    (InterruptionToken) getTokenSource().getInterruptionToken());
                com.aspose.slides.internal.geometry.GroupNode page =
                    new com.aspose.slides.internal.geometry.GroupNode(size.getWidth(), size.getHeight());
                page.setSegment(renderer.getRenderer());
                // visiting the page node begins the PDF page and ends it after its content
                visitor.visit(page);
            }
            visitor.close();
        }
        finally
        {
            textRendering.dispose();
            stream.dispose();
        }
    }

    /**
     * The top of the owner chain.
     */
    @Override
    public final IParentComponent getParent_Immediate()
    {
        return null;
    }

    @Override
    public final IPresentation getPresentation()
    {
        return this;
    }

    @Override
    public final ISlideCollection getSlides()
    {
        return this.slides;
    }

    @Override
    public final IMasterSlideCollection getMasters()
    {
        return this.masters;
    }

    /** Finds the hyperlink holders of this presentation's slides, masters and layouts. */
    final HyperlinkQueries getHyperlinkQueries()
    {
        return new HyperlinkQueries(this);
    }

    @Override
    public final ISectionCollection getSections()
    {
        return this.sections;
    }

    @Override
    public final ICommentAuthorCollection getCommentAuthors()
    {
        return this.commentAuthors;
    }

    @Override
    public final IMasterTheme getMasterTheme()
    {
        return this.masterTheme;
    }

    @Override
    public final IMasterNotesSlideManager getMasterNotesSlideManager()
    {
        return this.masterNotesSlideManager;
    }

    @Override
    public final IDocumentProperties getDocumentProperties()
    {
        return this.documentProperties;
    }

    @Override
    public final ISlideSize getSlideSize()
    {
        return this.slideSize;
    }

    /**
     * Saves the presentation as a PPTX package at path (PptxPresentationWriter): a slide part a
     * slide, with the master, layout and theme parts the package needs.
     */
    public final void savePptx(String path)
    {
        com.aspose.slides.internal.io.FileStream stream = new com.aspose.slides.internal.io.FileStream(path, 2, 2);
        try
        {
            PptxPresentationWriter.write(this, stream);
        }
        finally
        {
            stream.dispose();
        }
    }

    public final NotesSize getNotesSize()
    {
        return this.notesSize;
    }

    /**
     * The text style that masters and text without a style of their own fall back to.
     */
    public final ITextStyle getDefaultTextStyle()
    {
        return this.defaultTextStyle;
    }

    @Override
    public final int getFirstSlideNumber()
    {
        return this.firstSlideNumber;
    }

    @Override
    public final void setFirstSlideNumber(int value)
    {
        this.firstSlideNumber = value;
    }

    @Override
    public final int getSourceFormat()
    {
        return this.sourceFormat;
    }

    /**
     * Set by the reader to the format it read.
     */
    final void setSourceFormat(int value)
    {
        this.sourceFormat = value;
    }

    /**
     * The sounds embedded in the presentation.
     */
    public final IAudioCollection getAudios()
    {
        return this.audios;
    }

    /**
     * The pictures of the presentation; their data is kept in the image storage.
     */
    @Override
    public final IImageCollection getImages()
    {
        return this.images;
    }

    /**
     * The videos embedded in the presentation.
     */
    @Override
    public final IVideoCollection getVideos()
    {
        return this.videos;
    }

    /**
     * Makes the data sources of the presentation's audio and video blobs.
     */
    final BlobStore getBlobStore()
    {
        return this.blobStore;
    }

    /**
     * The fonts of the presentation, drawn from the font sources of the load options.
     */
    public final FontsManager getFontsManager()
    {
        return this.fontsManager;
    }

    /**
     * The same fonts manager, under the name the renderers use when they set the default regular
     * font of a render.
     */
    final FontsManager getFontSettings()
    {
        return this.fontsManager;
    }

    /**
     * Held by a render while it draws text: taking it brings the font look-ups up to date (fonts
     * added since the last render are used); releasing it clears the default regular font that a
     * render set from its options, so the next render starts without it.
     */
    final com.aspose.slides.ms.System.IDisposable getTextRenderingHandle()
    {
        this.fontsManager.refreshFonts();
        final FontsManager fonts = this.fontsManager;
        return new com.aspose.slides.ms.System.IDisposable()
        {
            @Override
            public void dispose()
            {
                fonts.setDefaultRegularFont(null);
            }
        };
    }

    /**
     * The VBA project read from the file or set by the user; null when there is none.
     */
    final VbaProject getVbaProject()
    {
        return this.vbaProject;
    }

    final void setVbaProject(VbaProject value)
    {
        this.vbaProject = value;
    }

    /**
     * Header and footer placeholders across the slides, created on first use.
     */
    final PresentationHeaderFooterManager getHeaderFooterManager()
    {
        if (this.headerFooterManager == null)
            this.headerFooterManager = new PresentationHeaderFooterManager();
        return this.headerFooterManager;
    }

    /**
     * The ids of masters and layouts read or handed out so far.
     */
    final IdRegistry getIdRegistry()
    {
        return this.idRegistry;
    }

    /**
     * What the reader keeps from the file for the next save (view properties).
     */
    final PresentationData getPresentationData()
    {
        return this.presentationData;
    }

    /**
     * The holder of the presentation element's extension list: the same data as
     * getPresentationData.
     */
    final PresentationData getExtLstHolder()
    {
        return this.presentationData;
    }

    /**
     * The VBA project as read from the file, null when the presentation has none.
     */
    final VbaProjectData getVbaProjectData()
    {
        return this.vbaProjectData;
    }

    final void setVbaProjectData(VbaProjectData value)
    {
        this.vbaProjectData = value;
    }

    /**
     * True when the stream, from its current position, holds an XML document whose root is the
     * document element of the OpenDocument office namespace: a whole presentation in one XML file
     * (flat ODP). Anything that does not start like XML (a byte order mark, white space or '<') is
     * not read further. The stream is left where the check stopped; callers rewind it.
     */
    static boolean isFlatOdp(ImageStream stream)
    {
        int first = stream.readByte();
        if (first != '<' && first != 0xEF && first != 0xFE && first != 0xFF && !Character.isWhitespace(first))
            return false;
        stream.seek(-1L, 1);
        try
        {
            XmlReader reader = XmlReader.create(stream);
            try
            {
                return reader.moveToContent() == XmlReaderCore.ELEMENT
                    && "document".equals(reader.getLocalName())
                    && OFFICE_NAMESPACE.equals(reader.getNamespaceURI());
            }
            finally
            {
                reader.dispose();
            }
        }
        catch (RuntimeException ex)
        {
            // not well-formed XML, so not a flat ODP either
            return false;
        }
    }

    final LoadOptions getLoadOptions()
    {
        return this.loadOptions;
    }

    /**
     * The load state a ProtectionKeySet hands in (see SettingsRecord); else that of the load
     * options.
     */
    final void applyLoadState(SettingsRecord value)
    {
        this.settingsRecord = value;
    }

    final SettingsRecord getSettingsRecord()
    {
        return this.settingsRecord != null ? this.settingsRecord : this.loadOptions.getLoadState();
    }

    /**
     * Puts the evaluation text a load state carries into data[0] and gives its status (LoadFlags).
     * No licence can be set in this build, so a state's mode never counts as flagTrue and the
     * evaluation lines are always drawn: a state with text gives flagFalse, one without flagUnset.
     */
    static int readEvaluationText(SettingsRecord state, byte[][] data)
    {
        data[0] = state != null && state.value instanceof byte[] ? (byte[]) state.value : null;
        return data[0] != null && data[0].length > 0 ? LoadFlags.flagFalse : LoadFlags.flagUnset;
    }

    /**
     * The text of stored evaluation bytes. This build ships no decoder for them, so the default
     * evaluation lines stand in their place.
     */
    static String decodeEvaluationText(byte[] data)
    {
        return String.join("\n", LicenseInfo.getEvaluationLines());
    }

    /**
     * The evaluation lines an export marks each slide with (SlideOdpWriter, PptxPresentationWriter),
     * or null when the licensing checks below count the export as licensed.
     */
    static String[] getExportEvaluationLines(Presentation presentation)
    {
        String[] lines;

        boolean isShareware = true;
        // One-element arrays act as out parameters for readEvaluationText.
        int[] c = new int[1];
        byte[][] data = new byte[1][];
        c[0] = 0;
        data[0] = null;
        c[0] = Presentation.readEvaluationText(presentation.getSettingsRecord(), data);
        byte[] textBytes = data[0];
        lines = LicenseInfo.getEvaluationLines();
        // The presentation's own text replaces the default lines only when the status is flagFalse
        // and at least one byte was read. It is split into one line per line break.
        if (c[0] == LoadFlags.flagFalse && textBytes != null && textBytes.length > 0) {
            lines = StringHelper.split(Presentation.decodeEvaluationText(textBytes),
                    new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
        }
        Integer i;
        LicenseModeProvider.getInstance();
        // Mode 1 is re-read after validate. If validate throws IllegalStateException, the error is
        // reported and the mode counts as 0, so the export goes on. Other exceptions propagate.
        if (LicenseModeProvider.getMode() == 1) {
            try {
                LicenseModeProvider.getInstance().validate();
                LicenseModeProvider.getInstance();
                i = LicenseModeProvider.getMode();
            }
            catch (IllegalStateException e) {
                ExceptionReporter.report(e);
                i = 0;
            }
        }
        else {
            i = 0;
        }

        // Counts as licensed only when a current registry entry exists and is a LicenseInfo.
        boolean hasLicense = LicenseRegistry.getCurrent() != null;
        if (hasLicense) {
            hasLicense = (LicenseRegistry.getCurrent() instanceof LicenseInfo);
        }
        // Any one of these suppresses the frame: status flagTrue, mode 1, or a LicenseInfo that is
        // is licensed.
        if ((!LicenseInfo.isLicensed() || !hasLicense) && c[0] != LoadFlags.flagTrue && i != 1) {
            isShareware = true;
        }
        else {
            isShareware = false;
        }
        // Only an unlicensed export gets the evaluation lines.
        return isShareware ? lines : null;
    }

    /**
     * The source of the interruption token that long operations (loading, rendering) check: the
     * load options.
     */
    final LoadOptions getTokenSource()
    {
        return this.loadOptions;
    }

    final LruCache<ImageKey, ImageEntry> getResourceCache()
    {
        return this.resourceCache;
    }

    /**
     * The data of the presentation's images, shared by content.
     */
    final StreamDataStorage getImageStorage()
    {
        return this.imageStorage;
    }

    /**
     * The same cache, under the name the shape code uses: images it holds stay alive for it.
     */
    final LruCache<ImageKey, ImageEntry> getImageCache()
    {
        return this.resourceCache;
    }

    final WarningNotifier getWarningNotifier()
    {
        return this.warningNotifier;
    }

    /**
     * The same notifier, under the name the readers use.
     */
    final WarningNotifier getWarningInfo()
    {
        return this.warningNotifier;
    }

    /**
     * True while a reader fills the presentation; shapes then skip work that the loaded data
     * already holds (such as autofit).
     */
    final boolean isLoading()
    {
        return this.loading;
    }

    final void setLoading(boolean value)
    {
        this.loading = value;
    }

    /**
     * The write protection of the presentation (see PresentationSettings).
     */
    final PresentationSettings getPresentationSettings()
    {
        return this.presentationSettings;
    }

    /**
     * The modify verifier of the presentation (see PresentationSettings).
     */
    final PresentationSettings.DocumentSettings getDocumentSettings()
    {
        return this.documentSettings;
    }

    /**
     * Reads the document properties of the summary information streams of a compound file (as
     * PresentationInfo reads them) into the presentation's document properties; a stream the file
     * lacks is skipped.
     */
    final void readDocumentProperties(com.aspose.slides.internal.storage.CompoundDocument document)
    {
        com.aspose.slides.internal.textmaster.DocumentPropertiesStorage storage =
            new com.aspose.slides.internal.textmaster.DocumentPropertiesStorage(document, false);
        PptHelper.readProperties(this.documentProperties, new SummaryPropertySets(
            readPropertySet(storage.getDocumentSummaryInformation()), readPropertySet(storage.getSummaryInformation())));
    }

    private static com.aspose.slides.internal.images.PropertySet readPropertySet(byte[] data)
    {
        if (data == null)
            return null;
        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(data);
        try
        {
            return new com.aspose.slides.internal.images.PropertySet(stream);
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * The next unique shape id not in use. Ids are unsigned 32-bit values; 0 is never handed out.
     */
    final long nextUniqueId()
    {
        do
        {
            this.lastUniqueId = (this.lastUniqueId + 1L) & 0xFFFFFFFFL;
        }
        while (this.lastUniqueId == 0 || this.usedUniqueIds.contains(this.lastUniqueId));
        this.usedUniqueIds.add(this.lastUniqueId);
        return this.lastUniqueId;
    }

    /**
     * Takes the given id (read from a file) when it is still free; when another shape has it
     * already, a new id is handed out instead.
     */
    final long reserveUniqueId(long id)
    {
        long value = id & 0xFFFFFFFFL;
        if (value != 0 && this.usedUniqueIds.add(value))
            return value;
        return nextUniqueId();
    }

    /** The formats shapes' readers made for the presentation: the line formats read for shapes. */
    final StyleTable getStyleTable()
    {
        return this.styleTable;
    }

    /**
     * Whether shapes' unique ids are written as a custom tag (AS_UNIQUEID) on save, which the next
     * load turns back into the ids: when the presentation holds ids above those it handed out
     * itself (each of those is at most the last handed out), that is ids a file gave it
     * (reserveUniqueId), so that they stay as they were rather than being numbered afresh.
     */
    final boolean shouldWriteUniqueIdTag()
    {
        return this.usedUniqueIds.size() > this.lastUniqueId;
    }
}
