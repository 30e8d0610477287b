package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.LittleEndianReader;

/**
 Reads a character to glyph index mapping from a stream.
 */
public class CharMapReader
{
    private LittleEndianReader stream;// поток
	/**
	 Соответствие индексов глифов кодам символов, прочитанное из потока
	 */

	private Dictionary<Long, List<Long>> m_GlyphMap;
	/**
	 Позиция данных соответствия в потоке
	 */
	private long tableOffset = 0;
	/**
	 Начальная позиция в указанном потоке
	 */
	private long startPos;
	/**
	 Initializes a new instance of <c>CharMapReader</c> class.
	 @param stream The stream.
	 @param tableOffset The position of the mapping data.
	 */
	public CharMapReader(LittleEndianReader stream, long tableOffset )
	{
		this.stream = stream;// поток

		this.startPos = this.stream.getBaseStream().getPosition();// Начальная позиция в указанном потоке
		this.tableOffset = tableOffset;// Позиция данных соответствия в потоке
		this.m_GlyphMap = new Dictionary<Long, List<Long>>();
	}
	/**
	 Gets Char to glyph index mapping from stream.
	 @return Dictionary which contains char to glyph index mapping.
	 */
	public final Dictionary<Long, List<Long>> getGlyphMap()
	{
		return m_GlyphMap;
	}
	/**
	 Reads char to glyph mapping of font.
	 */
	public final void readGlyphMap()
	{
		//Устанавливает позицию данных соответствия
		stream.getBaseStream().setPosition(tableOffset);

		//Добавляет пустой список для индекса 0
		m_GlyphMap.addItem(0L, new List<Long>());

		//Определяет format кодировки
		long format = (stream.readUInt16() & 0xFFFF);

		//Using sequential character mapping format.
		if (format == 1)
		{
			//Читать начальный charCode
			long startCharCode = (stream.readUInt16() & 0xFFFF);

			//Read character count
			long charCount = (stream.readUInt16() & 0xFFFF);

			//Consecutive char codes starting at startCharCode
			for (long i = 0; i < charCount; i++)
			{
				//Read glyph index
				long glyphIndex = (stream.readUInt16() & 0xFFFF);

				//Если в m_GlyphMap уже есть glyphIndex
				if (m_GlyphMap.containsKey(glyphIndex))
				{
					//Добавляет код символа в существующий список
					m_GlyphMap.get_Item(glyphIndex).addItem((startCharCode + i) & 0xFFFFFFFFL);
				}
				else
				{
					//Создает новый список
					List<Long> newGlyph =  new List<Long>();

					//Добавляет код символа в новый список
					newGlyph.addItem((startCharCode + i) & 0xFFFFFFFFL);
					//Добавляет newGlyph в m_GlyphMap
					m_GlyphMap.addItem(glyphIndex, newGlyph);
				}
			}
		}
		//otherwise
		else
		{
			//Читает количество сегментов
			long segmentCount = (stream.readUInt16() & 0xFFFF);

			//Read each segment
			for (int i = 0; i < segmentCount; i++)
			{
				//Read start charCode
				long startCharCode = (stream.readUInt16() & 0xFFFF);

				//Read end charCode
				long endCharCode = (stream.readUInt16() & 0xFFFF);

				//Read glyph index
				long firstGlyph = (stream.readUInt16() & 0xFFFF);

				//Every charCode from start to end inclusive
				for (long j = 0L; j < ((((((endCharCode & 0xFFFFFFFFL) - (startCharCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)); j++)
				{
					//Если в m_GlyphMap уже есть firstGlyph
					if (m_GlyphMap.containsKey(firstGlyph))
					{
						//Добавляет код символа в существующий список
						m_GlyphMap.get_Item(firstGlyph).addItem(((startCharCode & 0xFFFFFFFFL) + j)&0xFFFFFFFFL);
					}
					else
					{
						//Создает новый список
						List<Long> newGlyph =  new List<Long>();

						//Добавляет код символа в новый список
						newGlyph.addItem(((startCharCode & 0xFFFFFFFFL) + j)&0xFFFFFFFFL);
						//Добавляет newGlyph в m_GlyphMap
						m_GlyphMap.addItem(firstGlyph, newGlyph);
					}
				}
			}
		}

		//Восстанавливает начальную позицию в потоке
		stream.getBaseStream().setPosition(startPos);
	}
}
