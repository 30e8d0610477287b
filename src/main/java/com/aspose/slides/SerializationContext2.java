/*
 * Shared lookup state used while a Presentation is built from a record document: slide holders
 * keyed by slide id, ordered slide sequences, shape entries, paragraph text styles, one audio per
 * sound record, hyperlinks, font data and a running id counter. Callers fill the maps through
 * putSlideState and addSlideState and read them back by id. The font list and the audio entries
 * are built on first request and cached.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;

final class SerializationContext2 extends Document2
{
	private com.aspose.slides.ms.System.ElementBase2[] fontDataEntries;
	private SectionHolder currentState;
	private IGenericList<IFontData> fontDataList;
	private byte[] streamData;
	/**
	 * Next id handed out by allocateId; its start is set through setIdCounter.
	 */
	private long idCounter;
	private OwnerContext owner;
	private Dictionary<Long, SectionHolder> slideStates = new Dictionary<Long, SectionHolder>();
	/**
	 * Sorted by key, and each entry holds holders sorted by index, so iteration yields ascending
	 * keys and indices.
	 */
	private SortedList<Long, SequenceEntry> sequenceMap = new SortedList<Long, SequenceEntry>();
	private List<Hyperlink> hyperlinks = new List<Hyperlink>();
	private Dictionary<Long, ChildEntry> shapeStates = new Dictionary<Long, ChildEntry>();
	/**
	 * One Audio per sound record, so a record met several times is added to the presentation only
	 * once.
	 */
	private final Dictionary<com.aspose.slides.internal.records.AudioRecord, Audio> audioMap = new Dictionary<com.aspose.slides.internal.records.AudioRecord, Audio>();
	private Dictionary<ISlide, com.aspose.slides.internal.textmaster.Slide> slideThemeMap = new Dictionary<ISlide, com.aspose.slides.internal.textmaster.Slide>();
	private Dictionary<Integer, TextStyleHolder> paragraphStates = new Dictionary<Integer, TextStyleHolder>();
	private List<Long> timestamps = new List<Long>();
	int sequenceCount = 0;
	int pendingCount = 0;
	int counter = 0;
	boolean dirty = false;
	private MathReadContext saveState;

	SerializationContext2(com.aspose.slides.internal.textmaster.RecordDocument records, Presentation presentation, InterruptionToken token)
	{
		super(records, presentation, token);
		saveState = new MathReadContext(getPresentation(), token);
	}

	final MathReadContext getSaveState()
	{
		return saveState;
	}

	final OwnerContext getOwner()
	{
		return owner;
	}

	public final com.aspose.slides.ms.System.ElementBase2[] getFontDataEntries()
	{
		return fontDataEntries;
	}

	public final List<Hyperlink> getHyperlinks()
	{
		return hyperlinks;
	}

	final IAudio getOrAddAudio(com.aspose.slides.internal.records.AudioRecord soundRecord)
	{
		// On first sight the record's data becomes a new presentation audio; the name atom is
		// copied only when it is non-empty and the validator accepts it.
		if (!audioMap.containsKey(soundRecord))
		{
			Audio audio = (Audio)getPresentation().getAudios().addAudio(soundRecord.getDataAtom().getData());
			String name = soundRecord.getNameAtom().getText();

			if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(name))
			{
				if (com.aspose.slides.internal.validation.NameValidator.isValid(name))
				{
					audio.getDescriptor().setName(name);
				}
			}

			audioMap.addItem(soundRecord, audio);
			return audio;
		}

		return audioMap.get_Item(soundRecord);
	}

	public final IBaseSlide getSlide(long slideId)
	{
		// tryGetValue writes into the one-element array; an unknown id yields null.
		SectionHolder[] found = { null };
		slideStates.tryGetValue(slideId, found);
		return found[0] != null ? found[0].getSlide() : null;
	}

	final void addSlideState(long key, int index, SectionHolder holder)
	{
		SequenceEntry entry;

		// Creates the key's entry on first use; for an index already present, the first holder is
		// kept and later ones are ignored.
		if (sequenceMap.containsKey(key))
		{
			entry = sequenceMap.get_Item(key);
		}
		else
		{
			entry = new SequenceEntry();
			sequenceMap.addItem(key, entry);
		}

		if (!entry.getSequence().containsKey(index))
		{
			entry.getSequence().addItem(index, holder);
		}
	}

	final void setCurrentState(SectionHolder state)
	{
		// A null state is ignored, leaving the previous current state untouched.
		if (state == null)
			return;

		currentState = state;
		currentState.setCurrent(true);
	}

	final void setOwner(OwnerContext owner)
	{
		this.owner = owner;
	}

	final void reportMessage(String message)
	{
	}

	final void sendWarning2(String message, int warningType)
	{
		// Does nothing when there are no load options or no warning callback.
		if (getPresentation().getCurrentOptions() != null && getPresentation().getCurrentOptions().getWarningCallback() != null)
			new com.aspose.slides.internal.diagnostics.LoadWarning(message, warningType).sendWarning(getPresentation().getCurrentOptions().getWarningCallback());
	}

	final void setStreamData(byte[] streamData)
	{
		this.streamData = streamData;
	}

	public final void setFontDataEntries(com.aspose.slides.ms.System.ElementBase2[] fontDataEntries)
	{
		this.fontDataEntries = fontDataEntries;
	}

	final SectionHolder getCurrentState()
	{
		return currentState;
	}

	public final Dictionary<Long, ChildEntry> getShapeStates()
	{
		return shapeStates;
	}

	public final Dictionary<Long, SectionHolder> getSlideStates()
	{
		return slideStates;
	}

	final void setIdCounter(long idCounter)
	{
		this.idCounter = idCounter;
	}

	public final void putSlideState(SectionHolder holder)
	{
		// Holders without a slide record are not stored; a holder with an existing id replaces the
		// earlier one.
		if (holder.getSlideRecord() == null)
			return;

		long slideId = holder.getSlideRecord().getSlideId();

		if (slideStates.containsKey(slideId))
			slideStates.set_Item(slideId, holder);
		else
			slideStates.addItem(slideId, holder);
	}

	final long getIdCounter()
	{
		return idCounter;
	}

	final byte[] getStreamData()
	{
		return streamData;
	}

	final long allocateId()
	{
		// Returns the current value, then advances it: with the counter at 5, this returns 5 and
		// leaves 6.
		long id = getIdCounter();
		setIdCounter(1 + id);
		return id;
	}

	final IGenericList<IFontData> getFontDataList()
	{
		// Collected once through FontDataCollector on the first call; later calls return the same
		// list without collecting again.
		if (fontDataList == null)
		{
			fontDataList = new List<IFontData>();
			FontDataList fonts = FontDataCollector.collect(this);
			int count = fonts.getCount();

			for (int i = 0; i < count; i++)
				fontDataList.addItem(fonts.getEntry(i).getFontData());
		}

		return fontDataList;
	}

	final SortedList<Long, SequenceEntry> getSequenceMap()
	{
		return sequenceMap;
	}

	public final Dictionary<Integer, TextStyleHolder> getParagraphStates()
	{
		return paragraphStates;
	}

	final boolean hasPendingWrites()
	{
		return false;
	}

	final boolean isReady()
	{
		return true;
	}

	/**
	 * Per-key group of slide holders ordered by their integer index.
	 */
	static class SequenceEntry
	{
		private SortedList<Integer, SectionHolder> sequence = new SortedList<Integer, SectionHolder>();

		public final SortedList<Integer, SectionHolder> getSequence()
		{
			return sequence;
		}
	}
}
