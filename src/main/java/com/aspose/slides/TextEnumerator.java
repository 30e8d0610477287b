package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

import java.util.NoSuchElementException;

/**
 * Walks a string as math tokens: each character on its own, except that a high surrogate
 * followed by a low surrogate is one text token.
 */
class TextEnumerator implements IGenericEnumerator<MathToken>
{
	private final String text;
	private int index;

	TextEnumerator(String text)
	{
		this.text = text == null ? "" : text;
	}

	@Override
	public final boolean hasNext()
	{
		return index < text.length();
	}

	@Override
	public final MathToken next()
	{
		if (!hasNext())
			throw new NoSuchElementException();
		char ch = text.charAt(index);
		if (Character.isHighSurrogate(ch) && index + 1 < text.length() && Character.isLowSurrogate(text.charAt(index + 1)))
		{
			MathToken pair = new MathToken(text.substring(index, index + 2));
			index += 2;
			return pair;
		}
		index++;
		return new MathToken(ch);
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void reset()
	{
		index = 0;
	}

	@Override
	public final void dispose()
	{
	}
}
