package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.convert.DictionaryFactory;
import com.aspose.slides.internal.convert.StringEquality;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.lang.FormatNameTable;
import com.aspose.slides.internal.lang.TypeChecker;
import com.aspose.slides.internal.gh.TextBuilder;
import com.aspose.slides.internal.util.StringChecks;
import com.aspose.slides.internal.util.StringDictionary;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class FontCache
{
	private static final FormatNameTable knownFamilies;
	private final FontNameTable loadNameTable(String familyName)
	{
		FontNameTable result =  new FontNameTable(familyName);
		Iterator enumerator = this.fontRecords.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				FontRecord item = (FontRecord) enumerator.next();
				if (!(StringEquality.equalsIgnoreCase(familyName, item.getFamilyName()) || StringEquality.equalsIgnoreCase(familyName, item.getFaceName())))
				{
					continue;
				}

				FontFace ff = new ElementBase().loadFontFace(item.getSource(), item.getFaceName());
				if (ff.containsName(familyName))
				{
					result.assignIndex(ff);
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		return result;
	}

	private final StringDictionary<FontRecord> fontRecords;
	private final Object syncRoot = new Object();
	private final Dictionary<String, FontNameTable> nameTableCache = DictionaryFactory.create();
	public FontCache(FontSource[] fontSources)
	{
		this.fontRecords = buildFontRecords(fontSources);
	}

	private static final StringDictionary<FontRecord> buildFontRecords(FontSource[] fontSources)
	{
		StringDictionary<FontRecord> baseTable = new StringDictionary<FontRecord>(false);
		ElementBase formatter = new ElementBase();
        for (FontSource item : fontSources)
        {
            try
            {
                FontRecord[] recs = formatter.readFontRecords(item);
                if (recs == null)
                {
                    continue;
                }

                for (FontRecord rec : recs)
                {
                    boolean substitutes = true;
                    FontRecord[] found = new FontRecord[] { null };
                    if (baseTable.tryGetValue(rec.getFaceName(), found) && !rec.isPreferred())
					{
                        substitutes = false;
                    }
                    FontRecord entry = found[0];

                    if (substitutes)
                    {
                        baseTable.set_Item(rec.getFaceName(), rec);
                    }

                    if (entry != null && !StringUtil.areEqual(entry.getFamilyName(), rec.getFamilyName())
                            && !baseTable.containsKey(rec.getFamilyName()))
					{
						baseTable.set_Item(rec.getFamilyName(), rec);
					}
                }
            }
            catch (RuntimeException ignore)
            {
            }
        }

        return baseTable;
	}

	private static final List<String> weightKeywords = new List<String>();
	static
	{
		weightKeywords.addItem("light");
		weightKeywords.addItem("extralight");
		weightKeywords.addItem("bold");
	}

	private static boolean tryExtractKnownName(String familyName, String[] extractedName)
	{
		extractedName[0] = null;
		boolean bold = false;
		TextBuilder builder = new TextBuilder(familyName.length());
		String[] names = StringUtil.split(familyName, ' ');
        for (String current : names)
        {
            String lowerCased = StringUtil.toLower(current);
            if (weightKeywords.containsItem(lowerCased))
            {
                bold = true;
            }
            else
            {
                builder.append(current).appendChar(' ');
            }
        }

        extractedName[0] = builder.toString();
		extractedName[0] = StringUtil.trim(extractedName[0]);
		return bold;
	}

	private static boolean tryGetFamilyName(String familyName, String[] result)
	{
		try
		{
			FontFamily style;
			try
			{
				style = new FontFamily(familyName);
			}
			catch (ArgumentException error1)
			{
				String[] extractedName = new String[] { null };
				boolean bold = tryExtractKnownName(familyName, extractedName);
				String cleanedName = extractedName[0];
				if (bold)
				{
					style = new FontFamily(cleanedName);
				}
				else
				{
					throw error1;
				}
			}
			result[0] = style.getName();
			return true;
		}
		catch (RuntimeException exc)
		{
			result[0] = null;
			return false;
		}
	}

	public static String getDefaultFontName()
	{
		return FontFamily.getGenericDefault().getName();
	}

	public final FontFace getAnyFont()
	{
		Iterator enumerator = this.fontRecords.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				FontRecord item = (FontRecord) enumerator.next();
				FontFace ffd = getFont(item.getFamilyName(), 0, false);
				if (ffd != null)
				{
					return ffd;
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		return null;
	}

	public final FontFace getDefaultFont(int style)
	{
		FontFace defaultFace = getFont("Times New Roman", style, false);
		if (defaultFace == null)
		{
			defaultFace = getFont(FontCache.getDefaultFontName(), style, false);
		}

		return defaultFace;
	}

	public final FontFace getFontOrFallback(String familyName, int style, boolean italic)
	{
		FontFace ffd = getFont(familyName, style, italic);
		if (ffd == null)
		{
			String newFamilyName;
			switch (knownFamilies.indexOf(familyName))
			{
				case 0:
				case 1:
					newFamilyName = "Arial";
					break;
				case 2:
					newFamilyName = "Khmer UI";
					break;
				case 3:
					newFamilyName = "Lao UI";
					break;
				case 4:
					newFamilyName = "Meiryo UI";
					break;
				case 5:
					newFamilyName = "Segoe UI";
					break;
				case 6:
					newFamilyName = "Calibri";
					break;
				default:
				{
					String[] extractedFamilyName = new String[] { null };
					tryGetFamilyName(familyName, extractedFamilyName);
					newFamilyName = extractedFamilyName[0];
				}
					break;
			}

			if (StringChecks.hasText(newFamilyName))
			{
				ffd = getFont(newFamilyName, style, true);
			}
		}

		return ffd;
	}

	public final void clearCache()
	{
		synchronized (this.syncRoot)
		{
				this.nameTableCache.clear();
		}
	}

	/**
	 Получает описание шрифта для указанного имени и заданных параметров стиля.
	 @param familyName      Имя шрифта для проверки наличия.
	 @param style           Тип стиля шрифта, для которого проверяется его наличие
	 @param checkAnyStyle   Флаг, указывающий необходимость проверки наличия шрифта вне зависимости от стиля.
	 @return Объект {@link FontFace} или <c>null</c>, если шрифт не удалось загрузить.
	 */
	public final FontFace getFont(String familyName, int style, boolean checkAnyStyle)
	{
		FontNameTable fontNameTable;
		boolean searchOnce;

		synchronized (this.syncRoot)
		{
			FontNameTable[] found = new FontNameTable[] { null };
			boolean missing = !this.nameTableCache.tryGetValue(familyName, found);
			fontNameTable = found[0];
			if (missing)
			{
				try
				{
					fontNameTable = loadNameTable(familyName);
					this.nameTableCache.set_Item(familyName, fontNameTable);
				}
				catch (RuntimeException e)
				{
                    return null;
				}
			}

			searchOnce = style == 3 && !checkAnyStyle;
		}

		return fontNameTable.lookup(style, searchOnce);
	}

	public final FontInfo[] getFontInfos()
	{
		FontInfo[] fonts = new FontInfo[this.fontRecords.size()];
		for (int i = 0; i < this.fontRecords.getValues().size(); i++)
		{
			FontRecord record = (FontRecord) this.fontRecords.getValues().get_Item(i);

			fonts[i] = new FontInfo(record.getFamilyName(), (record.getFileInfo() != null) ? record.getFileInfo().path : null);
		}

		return fonts;
	}


	static
	{
		knownFamilies = new FormatNameTable("Helvetica Neue", "Helvetica", "Khmer", "Lao", "Meiryo", "Segoe", "Humnst777CnBT,Bold");
	}
}
