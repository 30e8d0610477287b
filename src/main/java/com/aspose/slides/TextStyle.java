/*
 * Keeps a default paragraph format plus per-level formats in a slot array where slot 0 holds the
 * default and slots 1 to 9 hold levels 0 to 8. Each accessor checks the tracker: while it has no
 * data, reads call prepareRead and use the local array built by refresh; with data, they go to the
 * TextStyleImpl from getStyleData. Mutators call prepareWrite before using that TextStyleImpl,
 * which resolveTarget builds from the local default. assignStyle, mergeStyle and appendStyle
 * follow one pattern: a local target whose source has no levels changes only its own default, and
 * every other case moves to write mode.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.types.TypeReference;

/**
 * Paragraph formats for the default and up to nine indent levels; reads and writes go either to
 * local fields or to the TextStyleImpl data held by the tracker, depending on whether the tracker
 * holds data (hasData()).
 */
public class TextStyle extends PVIObject implements ITextStyle, IPresentationElement
{
	/**
	 * Levels run 0 to 8, so the local array is one slot longer to keep the default at index 0.
	 */
	public static final byte MaxLevelCount = 9;

	// Anonymous subclass keeps the generic type argument available at runtime.
	static final TypeReference<ParagraphFormat.FormatDelegate> paragraphFormatInitializer = new TypeReference<ParagraphFormat.FormatDelegate>()
	{
		{
			new ParagraphFormat.FormatDelegate()
			{
			};
		}
	};
	final static TextStyle[] emptyStyles = new TextStyle[0];
	private ParagraphFormat defaultParagraphFormat;
	/**
	 * Slot i+1 holds level i; refresh fills only slot 0, so level slots stay null locally.
	 */
	private ParagraphFormat[] levelFormats;
	/**
	 * Cleared by resetEffectiveData, so the next getEffectiveData builds a new instance.
	 */
	private EffectiveTextStyle effectiveData;
	
	TextStyle(IParentComponent parent)
	{
		super(parent);
	}

	/**
	 * Skips slot 0 (the default) and is true when every level slot is null; for example, a local
	 * style just rebuilt by refresh gives true.
	 */
	private boolean hasNoLevelFormats(TextStyle style)
	{
		for (int i = 1; i < style.getLevelFormats().length; i++)
		{
			if (style.getLevelFormats()[i] != null)
				return false;
		}

		return true;
	}

	final void resetParagraphFormats()
	{
		if (getTracker().hasData())
			getStyleData().clearLevels();
	}

	final EffectiveTextStyle getEffectiveData()
	{
		// A shared instance from forStyle is returned as is, without caching or refresh(), so the
		// lookup repeats on each call.
		if (effectiveData == null)
		{
			EffectiveTextStyle existing = EffectiveTextStyle.forStyle(this);
			if (existing != null)
				return existing;

			effectiveData = new EffectiveTextStyle(this);
		}

		effectiveData.refresh();
		return effectiveData;
	}

	final void resetEffectiveData()
	{
		effectiveData = null;
	}

	/**
	 * When copyFrom is given and the level has no format yet (level 2 checks slot 3), copyFrom
	 * itself is returned and write mode is not entered; a null copyFrom or an existing level goes
	 * to the data, which merges copyFrom into that level.
	 */
	final IParagraphFormat getOrCreateLevel(int level, IParagraphFormat copyFrom)
	{
		if (level < 0 || level > 8)
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");

		if (copyFrom != null && getLevelFormats()[level + 1] == null)
			return copyFrom;

		getTracker().prepareWrite();
		return getStyleData().mergeLevel(level, copyFrom);
	}

	final ParagraphFormat setDefaultFormat(IParagraphFormat value)
	{
		getTracker().prepareWrite();
		return getStyleData().mergeDefault(value);
	}

	/**
	 * Rebuilds local storage as a new default format in a 10-slot array whose level slots are
	 * null.
	 */
	@Override
	void refresh()
	{
		defaultParagraphFormat = new ParagraphFormat(this);
		levelFormats = new ParagraphFormat[MaxLevelCount + 1];
		levelFormats[0] = defaultParagraphFormat;
	}

	/**
	 * Applies spacing to the default, then to levels 0 to 8; getLevel gives null for every level
	 * while the tracker has no data, so in that case only the default changes.
	 */
	final void setSpacing(float value)
	{
		((ParagraphFormat)getDefaultParagraphFormat()).applySpacing(value);
		for (int i = 0; i <= MaxLevelCount - 1; i++)
		{
			ParagraphFormat pf = (ParagraphFormat)getLevel(i);
			if (pf != null)
			{
				pf.applySpacing(value);
			}
		}
	}

	final void setIndentLevel(int level)
	{
		getTracker().prepareWrite();
		getStyleData().createLevel(level);
	}

	final void setLevelFormat(int level, ParagraphFormat levelFormat)
	{
		getTracker().prepareWrite();
		getStyleData().setLevel(level, levelFormat);
	}

	/**
	 * Nothing happens when neither style delegates. A local style with a source that has only a
	 * default merges that default in place; otherwise it switches to write mode and the target
	 * merges in the whole style.
	 */
	final void mergeStyle(TextStyle parentStyle)
	{
		if (getTracker().hasData() || parentStyle.getTracker().hasData())
		{
			if (!getTracker().hasData() && hasNoLevelFormats(parentStyle))
			{
				// Runs before defaultParagraphFormat is used directly, just as
				// getDefaultParagraphFormat does on its local path.
				getTracker().prepareRead();
				
				defaultParagraphFormat.mergeFrom(parentStyle.getLevelFormats()[0]);
				levelFormats[0] = defaultParagraphFormat;
			}
			else
			{
				getTracker().prepareWrite();
				getStyleData().mergeFrom(parentStyle);
			}
		}
	}

	final void setLevelIndexes(com.aspose.slides.ms.System.Nullable<Integer> indexes)
	{
		getTracker().prepareWrite();
		getStyleData().collectIndexes(indexes.copy());
	}

	/**
	 * The cast assumes the tracker holds data; callers here check hasData or call prepareWrite
	 * first.
	 */
	final TextStyleImpl getStyleData()
	{
		return (TextStyleImpl)getTracker().getData();
	}

	final void assignStyle(TextStyle srcStyle)
	{
		if (getTracker().hasData() || srcStyle.getTracker().hasData())
		{
			if (!getTracker().hasData() && hasNoLevelFormats(srcStyle))
			{
				getTracker().prepareRead();
				
				// The field is replaced by a new format built from the source default, unlike
				// mergeStyle and appendStyle which change it in place, so slot 0 must be updated
				// next to match.
				defaultParagraphFormat = new ParagraphFormat(
					srcStyle.getLevelFormats()[0],
					this);
				levelFormats[0] = defaultParagraphFormat;
			}
			else
			{
				getTracker().prepareWrite();
				getStyleData().setFrom(srcStyle);
			}
		}
	}

	@Override
	public final IParagraphFormat getDefaultParagraphFormat()
	{
		if (getTracker().hasData())
		{
			return getStyleData().getDefaultParagraphFormat();
		}
		else
		{
			getTracker().prepareRead();
			return this.defaultParagraphFormat;
		}
	}

	@Override
	public final ITextStyleEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * Without data no levels exist, so every valid level gives null; getLevelFormatData or
	 * getOrCreateLevel create one.
	 */
	@Override
	public final IParagraphFormat getLevel(int level)
	{
		if (level < 0 || level > 8)
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");

		if (getTracker().hasData())
			return getStyleData().getLevel(level);

		return null;
	}

	/**
	 * Unlike getLevel, after the range check it enters write mode and asks the data to create the
	 * level if it is absent.
	 */
	final IParagraphFormat getLevelFormatData(int level)
	{
		if (level < 0 || level > 8)
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");

		getTracker().prepareWrite();
		return getStyleData().getOrCreateLevel(level);
	}

	/**
	 * Passes the current local default and this style to the new TextStyleImpl along with the
	 * immediate parent.
	 */
	@Override
	Object resolveTarget()
	{
		return new TextStyleImpl(getParent_Immediate(), defaultParagraphFormat, this);
	}

	/**
	 * Takes the whole of srcStyle, its default and every level; the same as appendStyle.
	 */
	final void copyFrom(TextStyle srcStyle)
	{
		appendStyle(srcStyle);
	}

	/**
	 * Merges parentStyle into this style; the same as mergeStyle.
	 */
	final void mergeFrom(TextStyle parentStyle)
	{
		mergeStyle(parentStyle);
	}

	final void appendStyle(TextStyle srcStyle)
	{
		if (getTracker().hasData() || srcStyle.getTracker().hasData())
		{
			if (!getTracker().hasData() && hasNoLevelFormats(srcStyle))
			{
				getTracker().prepareRead();
				
				defaultParagraphFormat.copyFrom(srcStyle.getLevelFormats()[0]);
				levelFormats[0] = defaultParagraphFormat;
			}
			else
			{
				getTracker().prepareWrite();
				getStyleData().copyFrom(srcStyle);
			}
		}
	}

	final ParagraphFormat[] getLevelFormats()
	{
		if (getTracker().hasData())
			return getStyleData().getLevelFormats();
		else
		{
			getTracker().prepareRead();
			return this.levelFormats;
		}
	}

	/**
	 * Without data returns a newly constructed Nullable rather than null.
	 */
	final com.aspose.slides.ms.System.Nullable<Integer> getLevelIndexes()
	{
		if (getTracker().hasData())
			return getStyleData().getLevelIndexes();

		return new com.aspose.slides.ms.System.Nullable<Integer>();
	}

	/**
	 * ORs the default's flag with those of levels 0 to 8; levels that getLevel returns as null are
	 * skipped, so without data only the default counts.
	 */
	final boolean isModified()
	{
		boolean res = false;
		res |= ((ParagraphFormat) getDefaultParagraphFormat()).isModified();
		for (int i = 0; i <= 8; i++)
		{
			ParagraphFormat pf = (ParagraphFormat) getLevel(i);
			if (pf != null)
				res |= pf.isModified();
		}

		return res;
	}
}
