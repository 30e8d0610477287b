/*
 * Holds the shared state of one presentation save into a package: id counters for each kind of
 * item, a mode, and maps from presentation objects (slides, images, audio, video, themes, custom
 * XML) to the package parts made for them. The next* methods pre-increment their counter, so each
 * kind starts at 1. getImageHandle, getAudioHandle and getVideoHandle create a part on the first
 * request for an item and return the stored handle on later requests, so a repeated item is stored
 * once. The mode set through setMode decides whether new parts get their data (0 and 2) or are
 * only marked as skipped (1), and any other value makes part creation throw. In mode 1,
 * exportMappings then copies the image, audio and video maps into a read context keyed by part.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

// ---------------------------------------------------------------------------------------
// Serialization context
// ---------------------------------------------------------------------------------------

// Contains all counters and other shared serialization data
class PptxSerializationContext extends com.aspose.slides.internal.packaging.ContainerPart
{
	/**
	 * Each counter in this block starts at 0 and its next* method pre-increments it, so the first
	 * id of a kind is 1 and the second is 2. Only the picture counter can be set back, through
	 * setPictureCounter.
	 */
	private int tagCounter;
	private int shapeCounter;
	private int fontCounter;
	private int layerCounter;
	private int connectorCounter;
	private int noteCounter;
	/**
	 * Set to false by the constructor and otherwise only read and written through isCacheEnabled
	 * and setCacheEnabled.
	 */
	private boolean cacheEnabled;
	private int timingCounter;
	private int themeCounter;
	private int groupCounter;
	private int videoCounter;
	private int masterCounter;
	private int commentCounter;
	private int embedCounter;
	private int textCounter;
	private int pictureCounter;
	private int imageFileCounter;
	private int audioCounter;
	private int audioVideoFileCounter;
	private int slideCounter;
	private int sectionCounter;
	private int oleCounter;
	private int customXmlCounter;
	private int chartCounter;
	private int handoutCounter;
	private int chartExFileCounter;
	private int chartColorsFileCounter;
	private int chartStyleFileCounter;
	private int tableCounter;

	/**
	 * Casts the owner held by the base container to PptxPackage. getOwner and getPackage both go
	 * through this cast, so an owner of another type fails here with a ClassCastException.
	 */
	public com.aspose.slides.internal.packaging.PptxPackage getContext()
	{
		return (com.aspose.slides.internal.packaging.PptxPackage)super.getOwner();
	}

	/** The package being written; same as getContext. */
	public final com.aspose.slides.internal.packaging.PptxPackage getPackage()
	{
		return getContext();
	}

	/**
	 * The relationships of the part being written, which a part writer makes current while it
	 * writes; relationships from that part are added here.
	 */
	final com.aspose.slides.internal.packaging.RelationshipCollection getCurrentPart()
	{
		return getPart();
	}

	/** The relationships of the part being written; same as getCurrentPart. */
	final com.aspose.slides.internal.packaging.RelationshipCollection getRelatedParts()
	{
		return getPart();
	}

	/** Makes the relationships current, as a part writer does for its part. */
	final void setRelatedParts(com.aspose.slides.internal.packaging.RelationshipCollection value)
	{
		setPart(value);
	}

	/**
	 * Overridden so that a caller asking for the generic OPC owner gets the same object as
	 * getContext.
	 */
	@Override
	public com.aspose.slides.internal.packaging.OpcPackage getOwner()
	{
		return getContext();
	}



	/**
	 * Selects how the image, audio and video create methods fill parts: 0 and 2 attach the item's
	 * data, 1 marks the part as data-skipped and turns on the copying in exportMappings, and any
	 * other value makes those methods throw. The field is 0 until setMode is called.
	 */
	private int mode;
	final int getMode()
	{
		return mode;
	}

	final void setMode(int value)
	{
		mode = value;
	}
	// Current serialization mode

	private final IPresentation presentation;
	public final IPresentation getPresentation()
	{
		return presentation;
	}

	/**
	 * May be null; sendWarning3 checks for that before use.
	 */
	private IPptxOptions options;
	private final InterruptionToken token;
	public final InterruptionToken getToken()
	{
		return token;
	}

	/**
	 * Created empty here and filled only through getSlideNames.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, String> slideNames;
	public final com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, String> getSlideNames()
	{
		return slideNames;
	}

	/**
	 * Created empty here and filled only through getSlideHandles.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, com.aspose.slides.internal.packaging.RelatedPart> slideHandles;
	public final com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, com.aspose.slides.internal.packaging.RelatedPart> getSlideHandles()
	{
		return slideHandles;
	}

	// --------------------------------------------------------------------------------------

	private int relationCounter = 1037;
	/**
	 * Holds 1-based slide numbers; the constructor fills it with every slide when no indexes are
	 * given.
	 */
	private final int[] slideIndexes;
	/**
	 * Keyed by the sync-lock key of a PPImage rather than by the image object, so image objects
	 * with equal keys share one picture part.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.ms.System.HashKey, com.aspose.slides.internal.packaging.RelatedPart> pictureHandles;
	/**
	 * Keyed by the audio object. findAudioByHandle searches it from handle to key, and
	 * exportMappings inverts it into the read context.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<IAudio, com.aspose.slides.internal.packaging.RelatedPart> audioHandles;
	private final com.aspose.slides.Collections.Generic.Dictionary<IVideo, com.aspose.slides.internal.packaging.RelatedPart> videoHandles;
	/**
	 * Created empty here and filled only through getThemeHandles.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<ITheme, com.aspose.slides.internal.packaging.RelatedPart> themeHandles;
	/**
	 * Created empty here and filled only through getCustomXmlHandles.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<ICustomXmlPart, com.aspose.slides.internal.packaging.CustomXmlHandle> customXmlHandles;

    private com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.ms.System.HashKey, com.aspose.slides.ms.System.HashKey> pictureIdMap;


	// Indexes of slides that should be directly loaded.
	final int[] getSlideIndexes()
	{
		return slideIndexes;
	}

	// Returns <c>true</c> if caching is enabled.
	final boolean isCacheEnabled()
	{
		return cacheEnabled;
	}

	// Switches on/off the caching.
	final void setCacheEnabled(boolean value)
	{
		cacheEnabled = value;
	}

	/**
	 * The options may be null. The presentation must be non-null when slideIndexes is null,
	 * because its slide count sizes the default array.
	 */
	public PptxSerializationContext(
			com.aspose.slides.internal.packaging.PptxPackage context,
			IPresentation presentation,
			int[] slideIndexes,
			IPptxOptions options,
			InterruptionToken token)
	{
		super(context);

		this.presentation = presentation;
		this.options = options;
		this.token = token;

		// Initializing
		slideNames = new com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, String>();
		slideHandles = new com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, com.aspose.slides.internal.packaging.RelatedPart>();
		pictureHandles = new com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.ms.System.HashKey, com.aspose.slides.internal.packaging.RelatedPart>();
        audioHandles = new com.aspose.slides.Collections.Generic.Dictionary<IAudio, com.aspose.slides.internal.packaging.RelatedPart>();
		videoHandles = new com.aspose.slides.Collections.Generic.Dictionary<IVideo, com.aspose.slides.internal.packaging.RelatedPart>();
		themeHandles = new com.aspose.slides.Collections.Generic.Dictionary<ITheme, com.aspose.slides.internal.packaging.RelatedPart>();
        customXmlHandles = new com.aspose.slides.Collections.Generic.Dictionary<ICustomXmlPart, com.aspose.slides.internal.packaging.CustomXmlHandle>();

        pictureIdMap = new com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.ms.System.HashKey, com.aspose.slides.ms.System.HashKey>();

		setCacheEnabled(false);
		// With three slides and no indexes given, the array becomes {1, 2, 3}. A non-null array is
		// kept as the same instance, not copied.
		if (slideIndexes == null)
		{
			this.slideIndexes = new int[presentation.getSlides().size()];
			for (int i = 0; i < presentation.getSlides().size(); i++)
				this.slideIndexes[i] = i + 1;
		}
		else
		{
			this.slideIndexes = slideIndexes;
		}
	}

	// Returns the next relation identifier
	public final int nextRelationId()
	{
		// The counter starts at 1037 rather than 0, so the first id returned is 1038 and each
		// later call adds one.
		return ++relationCounter;
	}

	// Returns the next tag identifier
	public final int nextTagId()
	{
		return ++tagCounter;
	}


	// Retrieves the next shape identifier
	public final int nextShapeId()
	{
		return ++shapeCounter;
	}

	// Obtains the next font identifier
	public final int nextFontId()
	{
		return ++fontCounter;
	}

	// Retrieves the next layer identifier
	public final int nextLayerId()
	{
		return ++layerCounter;
	}

	// Returns the next connector identifier
	public final int nextConnectorId()
	{
		return ++connectorCounter;
	}

	// Reads the next note identifier
	public final int nextNoteId()
	{
		return ++noteCounter;
	}

	public final int nextTimingId()
	{
		return ++timingCounter;
	}

	public final int nextThemeId()
	{
		return ++themeCounter;
	}

	public final int nextGroupId()
	{
		return ++groupCounter;
	}

	public final int nextVideoId()
	{
		return ++videoCounter;
	}

	// Returns the current value of the layer counter
	public final int getCurrentLayerId()
	{
		// Reads without advancing the counter. It returns the id given out by the latest
		// nextLayerId, or 0 before the first call.
		return layerCounter;
	}

	// Obtains the next ID of a slide master
	public final int nextMasterId()
	{
		return ++masterCounter;
	}

	// Reads the next slide comment identifier
	public final int nextCommentId()
	{
		return ++commentCounter;
	}

	public final int nextEmbedId()
	{
		return ++embedCounter;
	}

	public final int nextTextId()
	{
		return ++textCounter;
	}

	// Current Picture id
	public final int getCurrentPictureId()
	{
		// Reads without advancing the counter: the latest nextPictureId value, or whatever
		// setPictureCounter stored, or 0.
		return pictureCounter;
	}

	// Gets the next identifier for a picture.
	public final int nextPictureId()
	{
		return ++pictureCounter;
	}

	/**
	 * After setPictureCounter(5), getCurrentPictureId returns 5 and the next nextPictureId returns
	 * 6.
	 */
	public final void setPictureCounter(int value)
	{
		pictureCounter = value;
	}

	// Returns the next image file number
	public final int nextImageFileNumber()
	{
		// createImageHandle and createMediaHandle both use this method as their numbering
		// callback, so images from both paths share one sequence.
		return ++imageFileCounter;
	}

	public final int nextAudioId()
	{
		return ++audioCounter;
	}

	public final int nextAudioVideoFileNumber()
	{
		// createAudioHandle and createVideoHandle both give this method to createPart as their
		// numbering callback, so audio and video parts draw from one sequence.
		return ++audioVideoFileCounter;
	}

    // Reads the next slide number.
	public final int nextSlideNumber()
	{
		return ++slideCounter;
	}

	public final int nextSectionId()
	{
		return ++sectionCounter;
	}

	public final int nextOleId()
	{
		return ++oleCounter;
	}

	public final int nextCustomXmlId()
	{
		return ++customXmlCounter;
	}

	/// Generates next chart part identifier.
	public final int nextChartId()
	{
		return ++chartCounter;
	}

	/** The number of the next chart part file (chart{N}.xml); it shares the counter of nextChartId. */
	public final int getNextChartFileNumber()
	{
		// Calling nextChartId and then this method yields 1 and 2, because both advance
		// chartCounter.
		return nextChartId();
	}

	/** The number of the next extended chart part file (chartEx{N}.xml). */
	public final int getNextChartExFileNumber()
	{
		// This counter and the colors and style counters below are separate from chartCounter, so
		// the first chartEx file is numbered 1 even after several chart files.
		return ++chartExFileCounter;
	}

	/** The number of the next chart colors part file (colors{N}.xml). */
	public final int getNextChartColorsFileNumber()
	{
		return ++chartColorsFileCounter;
	}

	/** The number of the next chart style part file (style{N}.xml). */
	public final int getNextChartStyleFileNumber()
	{
		return ++chartStyleFileCounter;
	}

	/** The relationships of the part being written; same as getPart. */
	public final com.aspose.slides.internal.packaging.RelationshipCollection getRelationships()
	{
		return getPart();
	}

	/** Makes these the relationships of the part being written; same as setPart. */
	public final void setRelationships(com.aspose.slides.internal.packaging.RelationshipCollection value)
	{
		setPart(value);
	}

	public final int nextHandoutId()
	{
		return ++handoutCounter;
	}

	public final int nextTableId()
	{
		return ++tableCounter;
	}

    public final com.aspose.slides.Collections.Generic.Dictionary<ITheme, com.aspose.slides.internal.packaging.RelatedPart> getThemeHandles()
    {
        return themeHandles;
    }

	final void sendWarning3(String warningMessage, int category)
	{
		// When no options were given or no callback is set, the warning is dropped. Otherwise each
		// call builds a new LoadWarning from the message and category and sends it to the
		// callback.
		if (options != null && options.getWarningCallback() != null)
		{
			new com.aspose.slides.internal.diagnostics.LoadWarning(warningMessage, category).sendWarning(options.getWarningCallback());
		}
	}

	// Retrieves the relation handle to a picture part, creating it if the picture has not yet been referenced.
	final com.aspose.slides.internal.packaging.RelatedPart getImageHandle(IPPImage image)
	{
		// Looks the image up by its sync-lock key. On a miss, createImageHandle builds and
		// registers the part, so the next call with an image of the same key returns the stored
		// handle.
		if (!pictureHandles.containsKey(((PPImage)image).getSyncLock().getKey()))
		{
			return createImageHandle(image);
		}

		return pictureHandles.get_Item(((PPImage)image).getSyncLock().getKey());
	}

    // Retrieves the handle to a picture part, creating it if the picture has not yet been referenced.
    final com.aspose.slides.internal.packaging.RelatedPart getOrCreateImageHandle(IPPImage image)
    {
        // Unlike getImageHandle, this checks the mode before creating a part, so an unknown mode
        // throws before any part is made. An image that is already registered is returned in any
        // mode.
        if (!pictureHandles.containsKey(((PPImage)image).getSyncLock().getKey()))
        {
            switch (getMode())
            {
                case 0:
                case 1:
                case 2:
                    return createImageHandle(image);

                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }
        }

        return pictureHandles.get_Item(((PPImage)image).getSyncLock().getKey());
    }

    // Creates the relation handle for a picture part for the provided picture.
	final com.aspose.slides.internal.packaging.RelatedPart createImageHandle(IPPImage image)
	{
        PPImage pic = ((PPImage)image);
        // The format handler supplies both the file extension for the part name and the image type
        // given to createPart.
        com.aspose.slides.internal.packaging.ImageType ext = pic.getFormatHandler();

        // The part name keeps a {0} placeholder. The anonymous Context2 given with it supplies
        // nextImageFileNumber as its key and a fixed string as its delegate id.
        com.aspose.slides.internal.packaging.RelatedPart handle = getContext().createPart(
			com.aspose.slides.ms.System.StringUtil.concat("/ppt/media/image{0}.", ext.getExtension()),
			new com.aspose.slides.internal.packaging.FileFormatLoader.Context2()
            {
                @Override
				public int getKey()
                {
                    return nextImageFileNumber();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                }
            },
            ext);

		// Mode 1 creates the part without data. An unknown mode throws after createPart has
		// already run, and the handle is then not stored in pictureHandles.
		switch (getMode())
		{
			case 0:
				handle.setStreamData(pic.getStreamData());
				break;

			case 1:
				handle.setDataSkipped(true);
				break;

			case 2:
				handle.setStreamData(pic.getStreamData());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception();
		}

		// Registering under the sync-lock key lets getImageHandle and getOrCreateImageHandle reuse
		// this part. Both of them check for the key before calling here.
		pictureHandles.addItem(pic.getSyncLock().getKey(), handle);
		return handle;
	}
    
	// Retrieves the content handle of a media item by the provided MM-Part.
	final com.aspose.slides.internal.packaging.RelatedPart getAudioHandle(IAudio audio)
	{
		if (!audioHandles.containsKey(audio))
		{
			return createAudioHandle(audio);
		}

		return audioHandles.get_Item(audio);
	}
    
	// Creates the content handle for a media item by the provided MM-Part.
	final com.aspose.slides.internal.packaging.RelatedPart createAudioHandle(IAudio audio)
	{
		Audio mediaItem = (Audio)audio;
		String audioName;
			// Empty names and names starting with "media" get the generic stem media{0}. Otherwise
			// the text before the last dot is kept with {0} appended, so "song.mp3" becomes
			// "song{0}". A name with no dot, such as "song", is used unchanged, with no
			// placeholder.
			if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(mediaItem.getDescriptor().getName()) || com.aspose.slides.ms.System.StringUtil.startsWith(mediaItem.getDescriptor().getName(), "media") )
		{
			audioName = "media{0}";
		}
		else
		{
			int extLocation = com.aspose.slides.ms.System.StringUtil.lastIndexOf(mediaItem.getDescriptor().getName(), '.');
			if (extLocation == -1)
				audioName = mediaItem.getDescriptor().getName();
			else
				audioName = com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.StringUtil.substring(mediaItem.getDescriptor().getName(), 0, extLocation), "{0}");
		}

		// The part name is /ppt/media/ plus the stem, a dot and the item's content name. The
		// content type is resolved through ContentTypeRegistry from the item's content type.
		com.aspose.slides.internal.packaging.RelatedPart handle = getContext().createPart(
			com.aspose.slides.ms.System.StringUtil.concat("/ppt/media/", audioName, ".", mediaItem.getContentName()),
                    new com.aspose.slides.internal.packaging.FileFormatLoader.Context2()
                    {
                        @Override
                        public int getKey()
                        {
                            return nextAudioVideoFileNumber();
                        }

                        @Override
                        public String getDelegateId()
                        {
                            return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
                        }
                    },
			com.aspose.slides.internal.packaging.ContentTypeRegistry.forContentType(mediaItem.getContentType()));
            
		// Audio data is attached as a byte array with setBinaryData, while images and video use
		// setStreamData. Mode 1 marks the part as skipped, and an unknown mode throws before the
		// handle is stored.
		switch (getMode())
		{
			case 0:
				handle.setBinaryData(audio.getBinaryData());
				break;

			case 1:
				handle.setDataSkipped(true);
				break;

			case 2:
				handle.setBinaryData(audio.getBinaryData());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception();
		}

		// Stored by the audio object, so getAudioHandle returns this handle for later requests
		// with the same key.
		audioHandles.addItem(audio, handle);
		return handle;
	}
    
	// Finds the audio registered for the provided handle, or null if there is none.
    final IAudio findAudioByHandle(com.aspose.slides.internal.packaging.RelatedPart handle)
    {
		// Scans every entry and compares handles by reference, returning the key of the first
		// match. The cost grows with the number of registered audio items.
		Iterator iterator = audioHandles.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair relatedPart = (KeyValuePair)iterator.next();
				if (relatedPart.getValue() == handle)
					return (IAudio)relatedPart.getKey();
			}
		}
		finally
		{
			// The iterator is disposed even when the method returns from inside the loop, but only
			// if it implements IDisposable.
			if (com.aspose.slides.internal.runtime.TypeChecker.is(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
        
        return null;
    }
    
	// Retrieves the content handle of a video by the provided Video-Part.
	final com.aspose.slides.internal.packaging.RelatedPart getVideoHandle(IVideo video)
	{
		// Same create-on-miss pattern as getAudioHandle, keyed by the video object.
		if (!videoHandles.containsKey(video))
		{
			return createVideoHandle(video);
		}

		return videoHandles.get_Item(video);
	}

	// The content handle of a video; same as getVideoHandle.
	final com.aspose.slides.internal.packaging.RelatedPart getVideoPart(IVideo video)
	{
		return getVideoHandle(video);
	}

	// Creates the content handle for a media item by the provided MM-Part.
	final com.aspose.slides.internal.packaging.RelatedPart createVideoHandle(IVideo video)
	{
		Video mediaItem = (Video)video;
		// Video parts always use the media{0} stem with the video's file extension, while audio
		// may keep its own name. The numbering callback is the shared audio and video counter.
		com.aspose.slides.internal.packaging.RelatedPart handle = getContext().createPart(
			com.aspose.slides.ms.System.StringUtil.concat("/ppt/media/media{0}.", mediaItem.getFileExtension()),
                    new com.aspose.slides.internal.packaging.FileFormatLoader.Context2()
                    {
                        @Override
                        public int getKey()
                        {
                            return nextAudioVideoFileNumber();
                        }

                        @Override
                        public String getDelegateId()
                        {
                            return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
                        }
                    },
			com.aspose.slides.internal.packaging.ContentTypeRegistry.forContentType(mediaItem.getContentType()));
            
		// Mode 1 leaves the part without data. An unknown mode throws after the part is created,
		// and the handle is then not stored in videoHandles.
		switch (getMode())
		{
			case 0:
				handle.setStreamData(mediaItem.getStreamData());
				break;

			case 1:
				handle.setDataSkipped(true);
				break;

			case 2:
				handle.setStreamData(mediaItem.getStreamData());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception();
		}

		// Stored by the video object, so getVideoHandle and getVideoPart return this handle for
		// later requests.
		videoHandles.addItem(video, handle);
		return handle;
	}

    // Creates an image part holding the bitmap saved in its own format.
    final com.aspose.slides.internal.packaging.RelatedPart createMediaHandle(com.aspose.slides.internal.graphics.Bitmap2 bitmap)
	{
        com.aspose.slides.internal.packaging.ImageType ext;
        // Compares the raw format with each known format in turn. Anything unmatched becomes an
        // UnknownImagePart, whose extension then names the part.
        if (bitmap.getRawFormat().equals(com.aspose.slides.internal.imaging.ImageFormat.getBmp()))
            ext = new com.aspose.slides.internal.packaging.BmpImagePart();
        else if(bitmap.getRawFormat().equals(com.aspose.slides.internal.imaging.ImageFormat.getEmf()))
            ext = new com.aspose.slides.internal.packaging.EmfImagePart();
        else if (bitmap.getRawFormat().equals(com.aspose.slides.internal.imaging.ImageFormat.getGif()))
            ext = new com.aspose.slides.internal.packaging.GifImagePart();
        else if (bitmap.getRawFormat().equals(com.aspose.slides.internal.imaging.ImageFormat.getJpeg()))
            ext = new com.aspose.slides.internal.packaging.JpegImagePart();
        else if (bitmap.getRawFormat().equals(com.aspose.slides.internal.imaging.ImageFormat.getPng()))
            ext = new com.aspose.slides.internal.packaging.PngImageType();
        else if (bitmap.getRawFormat().equals(com.aspose.slides.internal.imaging.ImageFormat.getTiff()))
            ext = new com.aspose.slides.internal.packaging.TiffImagePart();
        else if (bitmap.getRawFormat().equals(com.aspose.slides.internal.imaging.ImageFormat.getWmf()))
            ext = new com.aspose.slides.internal.packaging.WmfImagePart();
        else
            ext = new com.aspose.slides.internal.packaging.UnknownImagePart();

		// Unlike createImageHandle, this neither checks the mode nor registers the handle, so each
		// call creates a new part, even for the same bitmap.
		com.aspose.slides.internal.packaging.RelatedPart handle = getContext().createPart(
			com.aspose.slides.ms.System.StringUtil.concat("/ppt/media/image{0}.", ext.getExtension()),
			new com.aspose.slides.internal.packaging.FileFormatLoader.Context2()
            {
                @Override
				public int getKey()
                {
                    return nextImageFileNumber();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                }
            },
            ext);

        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
        try
        {
            // The bitmap is encoded again in its own raw format into memory, and the bytes become
            // the part data. The stream is disposed in finally whether or not save throws.
            bitmap.save(stream, bitmap.getRawFormat());
    
            handle.setBinaryData(stream.toArray());
        }
        finally
        {
            stream.dispose();
        }
        
        return handle;
	}

    final com.aspose.slides.Collections.Generic.Dictionary<ICustomXmlPart, com.aspose.slides.internal.packaging.CustomXmlHandle> getCustomXmlHandles()
	{
        return customXmlHandles;
    }

	// Copies the collected picture, audio and video handles into the read context.
	final void exportMappings(MathReadContext context)
    {
		// Only mode 1 copies anything. Modes 0 and 2 return at once, and other values throw.
		switch (getMode())
		{
			case 0:
				break;

			case 1:
				Iterator iterator = pictureHandles.iterator();
				try
				{
					while (iterator.hasNext())
					{
						KeyValuePair pic = (KeyValuePair)iterator.next();
						// The HashKey's value is used to find the image in the presentation's
						// collection. Entries with no matching image are skipped, so the image
						// cache may end up with fewer entries than pictureHandles.
						PPImage image = ((ImageCollection)getPresentation().getImages()).findImage(((com.aspose.slides.ms.System.HashKey)pic.getKey()).getValue());
						if (image != null)
							((Dictionary)context.getImageCache()).addItem(pic.getValue(), image);
					}
				}
				finally
				{
					if (com.aspose.slides.internal.runtime.TypeChecker.is(iterator, IDisposable.class))
						((IDisposable)iterator).dispose();
				}

				Iterator audioIterator = audioHandles.iterator();
				try
				{
					while (audioIterator.hasNext())
					{
						// The audio and video maps are inverted: the read context's caches are
						// keyed by the part handle and map back to the media object.
						KeyValuePair audio = (KeyValuePair)audioIterator.next();
						((Dictionary)context.getAudioCache()).addItem(audio.getValue(), audio.getKey());
					}
				}
				finally
				{
					if (com.aspose.slides.internal.runtime.TypeChecker.is(audioIterator, IDisposable.class))
						((IDisposable)audioIterator).dispose();
				}

				Iterator videoIterator = videoHandles.iterator();
				try
				{
					while (videoIterator.hasNext())
					{
						KeyValuePair video = (KeyValuePair)videoIterator.next();
						((Dictionary)context.getVideoCache()).addItem(video.getValue(), video.getKey());
					}
				}
				finally
				{
					if (com.aspose.slides.internal.runtime.TypeChecker.is(videoIterator, IDisposable.class))
						((IDisposable)videoIterator).dispose();
				}

				// Inside case 1 this inner switch takes its mode 1 branch, which has the read
				// context index its comment authors after the media caches are filled.
				switch(getMode())
				{
					case 0:
						break;

					case 1:
						context.indexCommentAuthors();
						break;

					case 2:
						break;

					default:
						throw new com.aspose.slides.exceptions.Exception();
				}

				break;

			case 2:
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception();
		}
    }

}
