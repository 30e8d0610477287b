/*
 * Collects up to five master text style levels read from a TextMasterStyleAtom, merges them with
 * lower levels or with a parent holder, and turns them into a TextStyle through TextStyleLoader.
 * Each holder registers itself under the atom's record instance, either in its SectionHolder's
 * holder array or in the serialization context's paragraph states. loadLevels clears the resolved
 * flag so that linkLevels runs again after new levels arrive. finish creates the TextStyle if
 * needed and applies the levels to it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.TextMasterStyleAtom;
import com.aspose.slides.internal.textmaster.TextMasterStyleLevel;

final class TextStyleHolder
{
    private TextStyle textStyle;
    private TextMasterStyleLevel[] levels = new TextMasterStyleLevel[5];
    private boolean resolved = false;
    private boolean finished = false;
    private SectionHolder owner;
    private SerializationContext2 container;

    TextStyleHolder(TextMasterStyleAtom atom, SectionHolder owner)
    {
        this.owner = owner;
        container = this.owner.getSerializationContext();

        // The record instance is the key used for registration and is what getLevelType
        // classifies.
        level = atom.getRecordHeader().getInstance();
        this.owner.getHolders()[level] = this;
        loadLevels(atom);
    }

    private int level;

    TextStyleHolder(TextMasterStyleAtom atom, SerializationContext2 container2)
    {

        container = container2;

        level = atom.getRecordHeader().getInstance();
        container2.getParagraphStates().addItem(Integer.valueOf(level), this);
        loadLevels(atom);
    }

    final TextStyle getTextStyle()
    {
        return textStyle;
    }

    /**
     * Below 5 gives -1, 6 gives 0, and 5 or anything above 6 gives 1; for example, instance 7
     * returns 1.
     */
    final int getLevelType()
    {
        if (level < 5)
            return -1;
        else if (level == 6)
            return 0;
        else
            return 1;
    }


    public final boolean isFinished()
    {
        return finished;
    }

    /**
     * Runs once until loadLevels clears resolved. Levels go from 4 down to 1 so that each level
     * merges the lower levels before those are merged themselves; level 4 merges 3, 2, 1 and 0 in
     * that order.
     */
    final void linkLevels()
    {
        if (resolved)
            return;

        // merge every non-empty level with each non-empty level below it
        for (int i = 4; i > 0; i--)
        {
            if (levels[i] != null)
            {
                for (int j = i - 1; j >= 0; j--)
                {
                    if (levels[j] != null)
                        levels[i].mergeFrom(levels[j]);

                }
            }
        }

        resolved = true;
    }

    final void setTextStyle(TextStyle value)
    {
        textStyle = value;
    }

    /**
     * For each non-null own level i, merges the nearest non-null parent level at or below i. When
     * a level finds none, the method returns at once and leaves higher levels unmerged; for
     * example, a parent with only level 2 set stops at own level 0.
     */
    final void linkParent(TextStyleHolder parentStyle)
    {
        if (parentStyle == null)
            return;

        for (int i = 0; i < 5; i++)
        {
            if (levels[i] != null)
            {
                int j = i;
                for (; j >= 0; j--)
                {
                    if (parentStyle.getLevels()[j] != null)
                    {
                        levels[i].mergeFrom(parentStyle.getLevels()[j]);
                        break;
                    }
                }
                if (j < 0)
                    return;
            }
        }
    }

    /**
     * A null atom keeps the current levels. Otherwise each atom level is merged into a fresh
     * TextMasterStyleLevel, and the atom must have at most five levels.
     */
    final void loadLevels(TextMasterStyleAtom atom)
    {
        if (atom == null)
            return;

        levels = new TextMasterStyleLevel[5];
        for (int i = 0; i < atom.getLevels().size(); i++)
        {
            levels[i] = new TextMasterStyleLevel();
            levels[i].mergeFrom(atom.getLevels().get_Item(i));
        }

        resolved = false;
    }

    final SectionHolder getOwner()
    {
        return owner;
    }

    /**
     * Creates the TextStyle from the owner's text style context when none was set, then fills its
     * level formats from levels.
     */
    final void finish()
    {
        if (textStyle == null)
            textStyle = new TextStyle(owner.getTextStyleContext());

        TextStyleLoader.applyLevels(this);

        finished = true;
    }

    public final SerializationContext2 getContainer()
    {
        return container;
    }

    final TextMasterStyleLevel[] getLevels()
    {
        return levels;
    }

    final int getLevel()
    {
        return level;
    }
}
