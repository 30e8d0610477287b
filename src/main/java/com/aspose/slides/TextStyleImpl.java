/*
 * Stores a text style's ten ParagraphFormat slots, with slot 0 for the default paragraph format
 * and slots 1 to 9 for levels 0 to 8, along with the operations that copy, merge and clear them.
 * Methods taking a public level add one when indexing, while createLevel, setLevel and the bulk
 * copy methods use raw slot indexes. A version counter is bumped by createLevel, setLevel and the
 * bulk copy and merge methods, and getVersion adds the slots' own versions to it. The parent
 * presentation component is resolved lazily from the immediate parent and then cached.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Nullable;

class TextStyleImpl implements ITextStyle, IEffectOwner, IParentComponent
{
	/**
	 * Shared instance with only a default format slot and no owner or parent.
	 */
	static final TextStyleImpl EMPTY = new TextStyleImpl();

	private TextStyle owner;
	private long version;
	private ParagraphFormat[] levelFormats;
	private Nullable<Integer> levelIndexes = new Nullable<Integer>();
	private IPresentationComponent parentComponent;
	private IParentComponent parentImmediate;

	private TextStyleImpl()
	{
		levelIndexes = new Nullable<Integer>();
		levelFormats = new ParagraphFormat[10];
		levelFormats[0] = new ParagraphFormat(this);
	}

	TextStyleImpl(IParentComponent parentComponent, ParagraphFormat defLevel, TextStyle parentStyle)
	{
		parentImmediate = parentComponent;
		owner = parentStyle;
		levelIndexes = new Nullable<Integer>();
		levelFormats = new ParagraphFormat[10];
		levelFormats[0] = defLevel;
	}

	private void bumpVersion()
	{
		version++;
	}

	/**
	 * level is a public level, so slot level + 1 is read. With no target format this returns a
	 * copy of the level or null; otherwise it merges the level with toFormat, or returns toFormat
	 * unchanged when the level is unset.
	 */
	final IParagraphFormat mergeLevel(int level, IParagraphFormat toFormat)
	{
		if (toFormat == null)
			return copyLevelOrNull(level);

		if (levelFormats[level + 1] != null)
			return levelFormats[level + 1].mergeWith(toFormat);
		else
			return toFormat;
	}

	/**
	 * Works like mergeLevel for slot 0, since copyLevelOrNull(-1) reaches slot 0 through the +1
	 * shift; slot 0 must be non-null when toFormat is given.
	 */
	final ParagraphFormat mergeDefault(IParagraphFormat toFormat)
	{
		if (toFormat == null)
			return copyLevelOrNull(-1);

		return levelFormats[0].mergeWith(toFormat);
	}

	/**
	 * idx is a raw slot index, unlike in getOrCreateLevel, which passes level + 1 here.
	 */
	final void createLevel(int idx)
	{
		levelFormats[idx] = new ParagraphFormat(owner);
		bumpVersion();
	}

	final void setLevel(int idx, ParagraphFormat lfSrc)
	{
		levelFormats[idx] = new ParagraphFormat(lfSrc, owner);
		bumpVersion();
	}

	/**
	 * Mirrors the source slot by slot: non-null source slots are assigned into existing or new
	 * formats owned by owner, and null source slots clear the matching slot. The source must not
	 * have more than ten slots.
	 */
	final void setFrom(TextStyle style)
	{
	  for (int i = 0; i < style.getLevelFormats().length; i++)
      {
          if (style.getLevelFormats()[i] != null) {
              if (levelFormats[i] == null)
                  levelFormats[i] = new ParagraphFormat(owner);

              levelFormats[i].assignFrom(style.getLevelFormats()[i]);
          }
          else
              levelFormats[i] = null;
      }
	  bumpVersion();
	}

	final void collectIndexes(Nullable<Integer> indexes)
	{
		indexes.copyTo(levelIndexes);
	}

	final ParagraphFormat[] getLevelFormats()
	{
		return levelFormats;
	}

	@Override
	public boolean equals(Object obj)
	{
	  // Only a TextStyle can compare equal, with slots compared pairwise by
	  // ObjectComparer.areEqual.
	  TextStyle ts = TypeChecker.tryCast(obj,TextStyle.class);
      if (ts == null)
          return false;

      for (int i = 0; i < levelFormats.length; i++)
      {
          if (!com.aspose.slides.ms.System.ObjectComparer.areEqual(levelFormats[i], ts.getLevelFormats()[i]))
              return false;
      }

      return true;
	}

	/**
	 * Reads raw slot idx + 1, so -1 means the default slot; the copy is owned by owner.
	 */
	final ParagraphFormat copyLevelOrNull(int idx)
	{
		if (levelFormats[idx + 1] != null)
			return new ParagraphFormat(levelFormats[idx + 1], owner);
		else
			return null;
	}

	/**
	 * Clears slots 1 to 9 and keeps the default slot 0; the version is not bumped.
	 */
	final void clearLevels()
	{
		for (int i = 0; i < levelFormats.length - 1; i++)
		{
			levelFormats[i + 1] = null;
		}
	}

	/**
	 * Unlike setFrom and copyFrom, a null source slot leaves this slot as it is; existing slots
	 * are merged into, and missing ones become copies owned by owner.
	 */
	final void mergeFrom(TextStyle style)
	{
	  for (int i = 0; i < style.getLevelFormats().length; i++)
      {
          if (style.getLevelFormats()[i] != null) {
              if (levelFormats[i] != null)
                  levelFormats[i].mergeFrom(style.getLevelFormats()[i]);
              else
                  levelFormats[i] = new ParagraphFormat(style.getLevelFormats()[i], owner);
          }
      }

      bumpVersion();
	}

	@Override
	public final IParagraphFormat getDefaultParagraphFormat()
	{
		return levelFormats[0];
	}

	@Override
	public final ITextStyleEffectiveData getEffective()
	{
		throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
	}

	@Override
	public final IParagraphFormat getLevel(int level)
	{
		return levelFormats[level + 1];
	}

	/**
	 * A null resolution result is not cached, so resolution is tried again on the next call.
	 */
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		if (parentComponent == null)
		{
			IPresentationComponent[] parent = {parentComponent};
      ComponentResolver.resolve(IPresentationComponent.class,parentImmediate, parent);
			parentComponent = parent[0];
		}

		return parentComponent;
	}

	@Override
	public final IParentComponent getParent_Immediate()
	{
		return parentImmediate;
	}

	@Override
	public final long getVersion()
	{
		// Adds each non-null slot's version modulo 2^32; for example, a counter of 0xFFFFFFFF plus
		// a slot version of 2 gives 1.
		long currentVersion = version;
    for (ParagraphFormat item : levelFormats) {
			if (item != null)
        currentVersion = (currentVersion & 0x0FFFFFFFFL) + (item.getVersion() & 0x0FFFFFFFFL) & 0x0FFFFFFFFL;
		}

		return currentVersion;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * The version is bumped only when the slot had to be created.
	 */
	final IParagraphFormat getOrCreateLevel(int level)
	{
		if (levelFormats[level + 1] == null)
			createLevel(level + 1);

		return levelFormats[level + 1];
	}

	final Nullable<Integer> getLevelIndexes()
	{
		return levelIndexes;
	}

	/**
	 * Same slot mirroring as setFrom, but through ParagraphFormat.copyFrom instead of assignFrom.
	 */
	final void copyFrom(TextStyle style)
	{
	  for (int i = 0; i < style.getLevelFormats().length; i++)
      {
          if (style.getLevelFormats()[i] != null)
          {
              if (levelFormats[i] == null)
                  levelFormats[i] = new ParagraphFormat(owner);

              levelFormats[i].copyFrom(style.getLevelFormats()[i]);
          }
          else
          {
              levelFormats[i] = null;
          }
      }

      bumpVersion();
	}

	@Override
	public String toString(){
		return com.aspose.slides.ms.System.StringUtil.concat("TextStyle: ",levelIndexes.toString());
	}
}
