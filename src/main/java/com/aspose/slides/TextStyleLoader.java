/*
 * Fills a TextStyle's ParagraphFormat slots from master text style records. applyLevels reads a
 * TextStyleHolder's five levels, pairs each with the bullet style of the matching master level
 * entry, and builds slot i + 1 through ParagraphStyleConverter using the container's font list.
 * applyProperties adds tab stops and the default tab size to the default slot 0, then sets margins
 * and indents for levels 0 to 4 and copies the default tabs into levels lacking full bullet data.
 * finishLevels hands each holder level and its slot to ParagraphStyleConverter.finishLevel.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.CharacterStyle;
import com.aspose.slides.internal.textmaster.Master;
import com.aspose.slides.internal.textmaster.ParagraphStyle;
import com.aspose.slides.internal.textmaster.TextMasterBulletStyle;
import com.aspose.slides.internal.textmaster.TextMasterLevelCollection;
import com.aspose.slides.internal.textmaster.TextMasterLevelProperties;
import com.aspose.slides.internal.textmaster.TextMasterParagraphProperties;
import com.aspose.slides.internal.textmaster.TextMasterStyleLevel;
import com.aspose.slides.internal.textmaster.TextMasterTabStop;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

class TextStyleLoader
{
    static void applyLevel(int level, CharacterStyle charStyle, TextMasterBulletStyle bulletStyle,
            ParagraphStyle paragraphStyle, TextStyleHolder owner)
    {
        TextStyle textStyle = owner.getTextStyle();
        // level is a raw slot index, and the built format replaces whatever the slot held.
        textStyle.getLevelFormats()[level] =
                ParagraphStyleConverter.buildLevelFormat(textStyle, charStyle, bulletStyle, paragraphStyle, owner.getContainer().getFontDataList());
    }

    static void applyProperties(TextStyle textStyle, TextMasterParagraphProperties textMasterParagraph)
    {
        // Null properties leave textStyle untouched.
        if (textMasterParagraph == null)
            return;

        if (textMasterParagraph.getTabStops() != null)
        {
			Iterator iterator = textMasterParagraph.getTabStops().iterator();
			try
			{
				while (iterator.hasNext())
				{
					TextMasterTabStop tempTextMasterTabStop = (TextMasterTabStop)iterator.next();
					// Stored positions are divided by 8, so a stored position of 576 becomes 72.0.
					double position = tempTextMasterTabStop.getPosition() / 8.0;
					int alignment = ParagraphStyleConverter.convertTabAlign(tempTextMasterTabStop.getAlignment());
					textStyle.getLevelFormats()[0].getTabs().add(position, alignment);
				}
			}
			finally
			{
				// The iterator is disposed when it implements IDisposable, even if adding a tab
				// throws.
				if (TypeChecker.canCast(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}

        // Without a default tab size the default slot gets NaN rather than keeping a previous
        // value.
        if (Nullable.valuesNotEqual(textMasterParagraph.getDefaultTabSizeOption(), null))
        {
            textStyle.getLevelFormats()[0].setDefaultTabSize(ParagraphStyleConverter
                            .convertDefaultTabSize(textMasterParagraph.getDefaultTabSizeOption().getValue())
                    );
        }
        else
            textStyle.getLevelFormats()[0].setDefaultTabSize(Float.NaN);

        for (int i = 0; i < 5; i++)
        {
            TextMasterLevelProperties textMasterLevel = textMasterParagraph.getLevel(i);

            // setIndentLevel is called for an unset slot before slot i + 1 is read below.
            if (textStyle.getLevelFormats()[i + 1] == null)
                textStyle.setIndentLevel(i + 1);

            ParagraphStyleConverter.ParagraphSettings paragraphSettings = new ParagraphStyleConverter.ParagraphSettings();
            textMasterLevel.getBulletChars().copyTo(paragraphSettings.BulletChars);
            textMasterLevel.getBulletFont().copyTo(paragraphSettings.BulletFont);

            // When the slot exists and the level supplies bullet characters or a bullet font, the
            // slot's current margin and indent are normalised and reused, and only the bullet data
            // the level supplies replaces the old settings. Otherwise the settings built from the
            // level's bullet data are used.
            if (textStyle.getLevelFormats()[i + 1] != null)
            {
                boolean hasBullet = !paragraphSettings.BulletChars.isEmpty() || !paragraphSettings.BulletFont.isEmpty();
                if (hasBullet)
                {
                    ParagraphStyleConverter.ParagraphSettings oldSettings = new ParagraphStyleConverter.ParagraphSettings();
                    oldSettings.MarginLeft = textStyle.getLevelFormats()[i + 1].getMarginLeft();
                    oldSettings.Indent = textStyle.getLevelFormats()[i + 1].getIndent();
                    ParagraphStyleConverter.normalizeMargins(oldSettings);

                    if (!textMasterLevel.getBulletChars().isEmpty())
                        paragraphSettings.BulletChars.copyTo(oldSettings.BulletChars);

                    if (!textMasterLevel.getBulletFont().isEmpty())
                        paragraphSettings.BulletFont.copyTo(oldSettings.BulletFont);

                    paragraphSettings = oldSettings;
                }
            }

            // Margins are applied to whichever settings were chosen and then written back to slot
            // i + 1.
            ParagraphStyleConverter.applyMargins(paragraphSettings);

            textStyle.getLevelFormats()[i + 1].setMarginLeft(paragraphSettings.MarginLeft);
            textStyle.getLevelFormats()[i + 1].setIndent(paragraphSettings.Indent);

            // set deeper levels default tabs
            if (textMasterLevel.getBulletChars().isEmpty() || textMasterLevel.getBulletFont().isEmpty())
            {
                textStyle.getLevelFormats()[i + 1].getTabsHolder().setTabs((TabCollection)textStyle.getLevelFormats()[0].getTabs());
                textStyle.getLevelFormats()[i + 1].setDefaultTabSize(textStyle.getLevelFormats()[0].getDefaultTabSize());
            }
        }
    }

    static void applyLevels(TextStyleHolder styleHolder)
    {
        TextStyle textStyle = styleHolder.getTextStyle();
        final TextMasterStyleLevel[] levels = styleHolder.getLevels();

        // Nothing happens when the holder has no levels or no TextStyle yet, as is the case before
        // finish creates one.
        if (levels.length < 1 || textStyle == null)
            return;

        textStyle.setLevelIndexes(new Nullable<Integer>(styleHolder.getLevel()));

        Master master;
        // Master bullet styles are available only when the holder has an owner whose master object
        // is a Master; otherwise every level is built with a null bullet style.
        if (styleHolder.getOwner() != null)
            master = TypeChecker.tryCast(styleHolder.getOwner().getMasterObject(), Master.class);
        else
            master = null;

        TextMasterLevelCollection textMasterStyleMasterSymbol;
        if (master != null)
            textMasterStyleMasterSymbol = master.getLevelInfo(styleHolder.getLevel());
        else
            textMasterStyleMasterSymbol = null;



        for (int i = 0; i < 5; i++)
        {
            TextMasterStyleLevel styleLevel = levels[i];

            // The bullet style comes from the master entry at the same position when the master
            // has that many entries.
            TextMasterBulletStyle textMasterStyleMasterSymbolBullet = textMasterStyleMasterSymbol != null &&
                textMasterStyleMasterSymbol.getEntries().size() > i ?
                    textMasterStyleMasterSymbol.getEntries().get_Item(i).getBulletStyle() :
                    null;

            // The first unset level ends the loop, so levels after a gap are not applied; for
            // example, with levels 0, 1 and 3 set, only slots 1 and 2 are filled.
            if (styleLevel == null)
            {
                break;
            }

            // Level i goes to slot i + 1 because slot 0 holds the default format.
            applyLevel(i + 1, styleLevel.getCharacterStyle(), textMasterStyleMasterSymbolBullet, styleLevel.getParagraphStyle(),
                    styleHolder
            );
        }
    }

    static void finishLevels(TextStyleHolder holder)
    {
        TextStyle textStyle = holder.getTextStyle();

        TextMasterStyleLevel[] levels = holder.getLevels();

        // All five levels are passed, null ones included, paired with slots 1 to 5.
        for (int i = 0; i < 5; i++)
        {
            TextMasterStyleLevel level = levels[i];

            ParagraphStyleConverter.finishLevel(level, textStyle.getLevelFormats()[i + 1]);
        }
    }
}
