/*
 * Holds the shared state of one presentation load. Dictionaries map package parts to images,
 * audio, video and custom XML parts, so repeated references to the same part reuse one
 * presentation object. Other tables hold hyperlinks, comment authors and slides by name. The get
 * methods for media each check their dictionary first; on a miss they add the media to the
 * presentation's collection, record it and mark the part dirty. Warnings go through warn, which
 * only fires when the presentation has a warning callback. resolveHyperlinks reads the hyperlink
 * and slide tables, so it can only bind links to slides already recorded there.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.diagnostics.ExceptionUtil;
import com.aspose.slides.internal.diagnostics.LoadWarning;
import com.aspose.slides.internal.imaging.CorruptImageException;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.RelatedPartHolder;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Extends the related-part holder, so the part being read is kept by the base class;
 * getRelationships and setRelationships forward to it.
 */
class MathReadContext extends RelatedPartHolder {
    private Presentation presentation;
    /**
     * Selects how resolveHyperlinks finds slides by name: 0 and 3 use slidesByName, 1 and 2 use
     * SlideResolver, and any other value makes it throw.
     */
    private int stage;
    private byte[] buffer;
    private final List<IShape> shapes;
    private boolean complete;
    private final InterruptionToken interruptionToken;
    /**
     * Passed to the image collection's getOrAddImage, which uses it as the name-keyed cache behind
     * getImageByName.
     */
    private final Dictionary<String, IPPImage> imagesByName;
    /**
     * Cache for getImage. loadImage stores a part only after a successful load, so a failed part
     * is not cached and is retried on the next request.
     */
    private final Dictionary<RelatedPart, IPPImage> imagesByPart;
    private final Dictionary<RelatedPart, IAudio> audioByPart;
    private final Dictionary<RelatedPart, IVideo> videoByPart;
    private final Dictionary<RelatedPart, ITheme> themeByPart;
    private final Dictionary<RelatedPart, ICustomXmlPart> customXmlPartByPart;
    /**
     * Hyperlinks waiting for a slide, grouped by target slide name; resolveHyperlinks binds each
     * group to one slide.
     */
    private final Dictionary<String, List<IHyperlink>> hyperlinksByKey;
    /**
     * Hyperlinks grouped by zero-based slide index; indexes at or past the slide count are left
     * unbound.
     */
    private final Dictionary<Integer, List<IHyperlink>> hyperlinksBySlideIndex;
    /**
     * Filled by indexCommentAuthors and keyed by each author's numeric id.
     */
    private final Dictionary<Long, ICommentAuthor> commentAuthorsById;
    private final Dictionary<Guid, ICommentAuthor> commentAuthorsByKey;
    private final Dictionary<String, IBaseSlide> slidesByName;
    private final SortedList<String, SortedList<String, RelatedPart>> sortedHyperlinks;

    public MathReadContext(IPresentation presentation, InterruptionToken interruptionToken) {
        this.stage = 0;
        this.shapes = new List<>();
        this.complete = false;
        // The cast means any IPresentation that is not a Presentation fails here with a
        // ClassCastException.
        this.presentation = (Presentation) presentation;
        this.interruptionToken = interruptionToken;
        this.imagesByName = new Dictionary<>();
        this.imagesByPart = new Dictionary<>();
        this.audioByPart = new Dictionary<>();
        this.videoByPart = new Dictionary<>();
        this.themeByPart = new Dictionary<>();
        this.customXmlPartByPart = new Dictionary<>();
        this.hyperlinksByKey = new Dictionary<>();
        this.hyperlinksBySlideIndex = new Dictionary<>();
        this.commentAuthorsById = new Dictionary<>();
        this.commentAuthorsByKey = new Dictionary<>();
        this.slidesByName = new Dictionary<>();
        this.sortedHyperlinks = new SortedList<>();
    }

    /**
     * Adds the part's image to the presentation, from its URI when it has no source data and
     * otherwise from that data. A corrupt image marks the part dirty and warns at level 1, and a
     * load error warns. Any other exception is passed to ExceptionUtil.handleException; if that
     * returns, the image registered under the part name is removed. Each failure returns null and
     * leaves the cache unchanged.
     */
    private IPPImage loadImage(RelatedPart source) {
        IPPImage image = null;
        try {
            if (source.getSource() == null) {
                image = this.getPresentation().getImages().addImage(source.getUri());
            } else {
                image = ((ImageCollection) this.getPresentation().getImages()).addImageFromSource(source.getSource());
            }
        } catch (CorruptImageException ex) {
            source.setDirty(true);
            this.warn(StringUtil.format("Embedded image is corrupted: {0}", source.getName()), 1);
            return null;
        } catch (ImageLoadException ex) {
            this.warn(StringUtil.format("Error occured loading image: {0}", ex.getMessage()), 1);
            return null;
        } catch (Exception ex) {
            ExceptionUtil.handleException(ex);
            ((ImageCollection) this.getPresentation().getImages()).removeImage(source.getName());
            return null;
        }
        // Caching here means a later getImage for the same part returns this image without
        // reloading it.
        this.imagesByPart.addItem(source, image);
        source.setDirty(true);
        return image;
    }

    final InterruptionToken getInterruptionToken() {
        return this.interruptionToken;
    }

    final Dictionary<Integer, List<IHyperlink>> getHyperlinksBySlideIndex() {
        return this.hyperlinksBySlideIndex;
    }

    final Dictionary<Long, ICommentAuthor> getCommentAuthorsById() {
        return this.commentAuthorsById;
    }

    final byte[] getBuffer() {
        return this.buffer;
    }

    final Dictionary<Guid, ICommentAuthor> getCommentAuthorsByKey() {
        return this.commentAuthorsByKey;
    }

    final boolean isComplete() {
        return this.complete;
    }

    /**
     * Binds slide-jump hyperlinks in two passes: first by target name, where the stage picks the
     * lookup, then by slide index. A name with no match binds null, which the final pass treats as
     * unresolved.
     */
    final void resolveHyperlinks() {
        ISlide slide;
        for (KeyValuePair<String, List<IHyperlink>> hyperlinkPair : this.getHyperlinksByKey()) {
            String slideUri = hyperlinkPair.getKey();
            switch (this.getStage()) {
                case 0: {
                    // Stages 0 and 3 only look in slidesByName, so an unknown name yields null
                    // rather than an exception.
                    slide = this.getSlidesByName().containsKey(slideUri) ? (ISlide) this.getSlidesByName().get_Item(slideUri) : null;
                    break;
                }
                case 1:
                case 2: {
                    // SlideResolver receives this context, so it can use the tables held here.
                    slide = SlideResolver.resolve(slideUri, this);
                    break;
                }
                case 3: {
                    slide = this.getSlidesByName().containsKey(slideUri) ? (ISlide) this.getSlidesByName().get_Item(slideUri) : null;
                    break;
                }
                default: {
                    // Only stages 0 to 3 are accepted. setStage does not check its value, so a bad
                    // stage first surfaces here.
                    throw new ArgumentOutOfRangeException();
                }
            }
            for (IHyperlink hyperlink : hyperlinkPair.getValue()) {
                ((Hyperlink) hyperlink).getTargetSlideLink().setSlide(slide);
            }
        }
        for (KeyValuePair<Integer, List<IHyperlink>> hyperlinks : this.getHyperlinksBySlideIndex()) {
            // With 3 slides, for example, indexes 3 and above are skipped, and those hyperlinks
            // keep whatever target they already had.
            if (hyperlinks.getKey() >= this.presentation.getSlides().size()) continue;
            slide = this.presentation.getSlides().get_Item(hyperlinks.getKey());
            for (IHyperlink hyperlink : hyperlinks.getValue()) {
                ((Hyperlink) hyperlink).getTargetSlideLink().setSlide(slide);
            }
        }
        // Drop slide-jump hyperlinks whose target slide could not be resolved.
        for (IHyperlinkContainer hyperlinkClicks : this.presentation.getHyperlinkQueries().getHyperlinkClicks()) {
            IHyperlink hyperlink = hyperlinkClicks.getHyperlinkClick();
            // Only hyperlinks with action type 8 and no target slide are removed; every other
            // click hyperlink stays.
            if (hyperlink.getActionType() != 8 || hyperlink.getTargetSlide() != null) continue;
            hyperlinkClicks.getHyperlinkManager().removeHyperlinkClick();
        }
    }

    /**
     * Returns the empty image, with a warning, for a null part. A name ending in .pdf or .pict in
     * any letter case, such as "chart.PICT", is marked unsupported and gives null. Any other part
     * is loaded once, and later calls are served from the cache.
     */
    final IPPImage getImage(RelatedPart source) {
        if (source == null) {
            this.warn("Empty image part.", 1);
            return ((ImageCollection) this.presentation.getImages()).getEmptyImage();
        }
        if (StringUtil.endsWith(StringUtil.toLowerCase(source.getName()), ".pdf") || StringUtil.endsWith(StringUtil.toLowerCase(source.getName()), ".pict")) {
            ((ImageCollection) this.getPresentation().getImages()).markUnsupported(source.getName());
            return null;
        }
        if (!this.imagesByPart.containsKey(source)) {
            return this.loadImage(source);
        }
        return this.imagesByPart.get_Item(source);
    }

    final IPPImage getImageByName(String imageName) {
        return ((ImageCollection) this.presentation.getImages()).getOrAddImage(imageName, this.imagesByName);
    }

    /**
     * Lookups through getCommentAuthorsById only see authors after this has run.
     */
    final void indexCommentAuthors() {
        for (ICommentAuthor commentAuthor : this.getPresentation().getCommentAuthors()) {
            this.getCommentAuthorsById().addItem(Long.valueOf(((CommentAuthor) commentAuthor).getIdData().getId()), commentAuthor);
        }
    }

    final void setStage(int value) {
        this.stage = value;
    }

    /**
     * Does nothing when the presentation has no warning info or no callback, so warnings are
     * dropped in that case.
     */
    final void warn(String warning, int level) {
        if (this.getPresentation().getWarningInfo() != null && this.getPresentation().getWarningInfo().getWarningCallback() != null) {
            new LoadWarning(warning, level).sendWarning(this.getPresentation().getWarningInfo().getWarningCallback());
        }
    }

    /** The same as warn, under the name the ActiveX reader uses. */
    final void addWarning(String warning, int level) {
        this.warn(warning, level);
    }

    final void setBuffer(byte[] value) {
        this.buffer = value;
    }

    final Dictionary<String, IBaseSlide> getSlidesByName() {
        return this.slidesByName;
    }

    final Dictionary<RelatedPart, IAudio> getAudioCache() {
        return this.audioByPart;
    }

    /**
     * Works like getImage but without error handling: a failure in the video collection
     * propagates, and nothing is cached for the part.
     */
    final IVideo getVideo(RelatedPart source) {
        if (!this.videoByPart.containsKey(source)) {
            Video newVideo;
            if (source.getSource() == null) {
                newVideo = ((VideoCollection) this.presentation.getVideos()).addFromUri(source.getUri(), null, null);
            } else {
                newVideo = ((VideoCollection) this.presentation.getVideos()).addFromSource(source.getSource(), null, null);
            }
            this.videoByPart.addItem(source, newVideo);
            source.setDirty(true);
            return newVideo;
        }
        return this.videoByPart.get_Item(source);
    }

    final List<IShape> getShapes() {
        return this.shapes;
    }

    final Dictionary<RelatedPart, IPPImage> getImageCache() {
        return this.imagesByPart;
    }

    /**
     * If the same part was already read as video, the audio is built from that video's source.
     * Otherwise it comes from the part's URI, or from its data when present. The content type is
     * copied from the part's data, which ensureData provides.
     */
    final IAudio getAudio(RelatedPart source) {
        if (this.audioByPart.containsKey(source)) {
            return this.audioByPart.get_Item(source);
        }
        AudioCollection audios = (AudioCollection) this.getPresentation().getAudios();
        Audio newAudio = (Audio) (this.videoByPart.containsKey(source) ? audios.addFromSource(((Video) this.videoByPart.get_Item(source)).getSource()) : (source.getSource() == null ? audios.addAudio(source.getUri()) : audios.addFromStorage(source.getSource())));
        newAudio.setContentType(source.ensureData().getContentType());
        int extensionIndex = source.getName().lastIndexOf('.');
        // The extension is taken after the last dot, so "audio1.wav" gives "wav" and "a.b.wav"
        // gives "wav". A name without a dot gives null.
        newAudio.setContentTypeInternal(extensionIndex >= 0 ? StringUtil.substring(source.getName(), extensionIndex + 1) : null);
        // Strips the media folder prefix, so "/ppt/media/audio1.wav" becomes "audio1.wav"; a name
        // stored elsewhere keeps its full path.
        newAudio.getDescriptor().setName(StringUtil.replace(source.getName(), "/ppt/media/", ""));
        this.audioByPart.addItem(source, newAudio);
        source.setDirty(true);
        return newAudio;
    }

    final Dictionary<RelatedPart, IVideo> getVideoCache() {
        return this.videoByPart;
    }

    final ICustomXmlPart getCustomXmlPart(RelatedPart source) {
        if (!this.customXmlPartByPart.containsKey(source)) {
            // Each new custom XML part gets a fresh Guid and an empty string array, and is then
            // cached so the part maps to one object.
            CustomXmlPart newCustomXmlPart = new CustomXmlPart(this.getPresentation(), source.getUri(), Guid.getInstance().newGuid(), new String[0]);
            this.customXmlPartByPart.addItem(source, newCustomXmlPart);
            source.setDirty(true);
            return newCustomXmlPart;
        }
        return this.customXmlPartByPart.get_Item(source);
    }

    final SortedList<String, SortedList<String, RelatedPart>> getSortedHyperlinks() {
        return this.sortedHyperlinks;
    }

    final int getStage() {
        return this.stage;
    }

    final Dictionary<RelatedPart, ITheme> getThemeCache() {
        return this.themeByPart;
    }

    final Dictionary<String, List<IHyperlink>> getHyperlinksByKey() {
        return this.hyperlinksByKey;
    }

    final Presentation getPresentation() {
        return this.presentation;
    }

    /** The relationships of the part being read; same as getPart. */
    final com.aspose.slides.internal.packaging.RelationshipCollection getRelationships() {
        return this.getPart();
    }

    /** Makes these the relationships of the part being read; same as setPart. */
    final void setRelationships(com.aspose.slides.internal.packaging.RelationshipCollection value) {
        this.setPart(value);
    }
}
