package com.aspose.slides;

/**
 * One character of math text as TextEnumerator hands it out: a character of the basic plane
 * (isText false, the character in character), or a surrogate pair, kept as its text (isText
 * true) for MathCharParser to resolve.
 */
final class MathToken
{
	public final boolean isText;
	public final char character;
	private final String text;

	MathToken(char character)
	{
		this.isText = false;
		this.character = character;
		this.text = String.valueOf(character);
	}

	MathToken(String text)
	{
		this.isText = true;
		this.character = '\0';
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
