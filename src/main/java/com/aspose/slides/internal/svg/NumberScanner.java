/*
 * Reads SVG numbers and single-character flags from a string, one value per call, using a
 * character-level state machine. Position, tokenStart, state and hasMore persist between calls, so
 * nextNumber and nextFlag can be mixed on one scanner to walk an argument list such as an arc's.
 * After the last value, the next call returns -Float.MAX_VALUE and isAtEnd turns true, so callers
 * read first and test isAtEnd afterwards.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.StringUtil;

public class NumberScanner extends Object
{
	private String input;
	/**
	 * Start of the number being read: set on leaving state 1, or left on the character that ended
	 * the previous number, so the '-' in "1-2" begins the second token.
	 */
	private int tokenStart = 0;
	/**
	 * 1 between numbers, 2 after a sign, 3 in integer digits, 4 just after '.', 5 in fraction
	 * digits, 6 after 'e', 7 after the exponent sign, 8 in exponent digits, 0 after a character
	 * that cannot follow.
	 */
	private int state = 1;
	private int nextState = 1;
	private int position = 0;
	private boolean hasMore = true;	
	
	public NumberScanner(String input)
	{
		this.input = input;
		
		// With null or empty input the scanner starts at its end, and nextNumber returns the
		// sentinel without reading input.
		if (StringUtil.isNullOrEmpty(this.input)) 
			hasMore = false;
		
		// skip a leading command letter
		if (hasMore && CharUtil.isLetter(input.charAt(0)))
			position++;
	}
	
	private static boolean isSeparator(char c)
	{
		return (c == 9) || (c == 10) || (c == 13) || (c == ' ') || (c == ',');
	}
	
	/**
	 * Also consumes the current character, so a separator, sign or '.' that ended a number is
	 * stepped over while tokenStart still points at it.
	 */
	private boolean setHasMore(boolean value)
	{
		hasMore = value;
		position++;
		return value;
	}
	
	public final boolean isAtEnd()
	{
		return !hasMore;
	}
	
	public final float nextNumber()
	{
		while (hasMore && position < input.length())
		{
			switch (state)
			{
				case 1: 
				{
					if (CharUtil.isDigit(input.charAt(position))) 
					{
						nextState = 3;
						break;
					} 
					else if (isSeparator(input.charAt(position))) 
					{
						nextState = 1;
						break;
					} 
					else if (input.charAt(position) == '+' || input.charAt(position) == '-') 
					{
						nextState = 2;
						break;
					}
					else if (input.charAt(position) == '.') 
					{
						nextState = 4;
						break;
					}
					else 
					{
						nextState = 0;
						break;
					}
				}
				case 2: // digit or .
				{
					if (CharUtil.isDigit(input.charAt(position)))
					{
						nextState = 3;
						break;
					}
					else if (input.charAt(position) == '.') 
					{
						nextState = 4;
						break;
					}
					else 
					{
						nextState = 0;
						break;
					}
				} // digit
				case 3:
				{
					if (CharUtil.isDigit(input.charAt(position))) 
					{
						nextState = 3;
						break;
					} 
					else if (isSeparator(input.charAt(position))) 
					{
						nextState = 1;
						break;
					}
					else if (input.charAt(position) == '+' || input.charAt(position) == '-') 
					{
						nextState = 2;
						break;
					}
					else if (input.charAt(position) == '.') 
					{
						nextState = 4;
						break;
					}
					else if (input.charAt(position) == 'e' || input.charAt(position) == 'E') 
					{
						nextState = 6;
						break;
					}
					else
					{
						nextState = 0;
						break;
					}
				} // digit-sequence . digit
				case 4:
				{
					if (CharUtil.isDigit(input.charAt(position))) 
					{
						nextState = 5;
						break;
					} 
					else if (isSeparator(input.charAt(position))) 
					{
						nextState = 1;
						break;
					}
					else if (input.charAt(position) == '+' || input.charAt(position) == '-') 
					{
						nextState = 2;
						break;
					}
					else if (input.charAt(position) == 'e' || input.charAt(position) == 'E') 
					{
						nextState = 6;
						break;
					}
					else
					{
						nextState = 0;
						break;
					}
				} // digit-sequence . digit-sequence
				case 5:
				{
					if (CharUtil.isDigit(input.charAt(position)))
					{
						nextState = 5;
						break;
					} 
					else if (isSeparator(input.charAt(position))) 
					{
						nextState = 1;
						break;
					}
					else if (input.charAt(position) == '+' || input.charAt(position) == '-') 
					{
						nextState = 2;
						break;
					}
					else if (input.charAt(position) == '.') 
					{
						nextState = 4;
						break;
					}
					else if (input.charAt(position) == 'e' || input.charAt(position) == 'E') 
					{
						nextState = 6;
						break;
					}
					else 
					{
						nextState = 0;
						break;
					}
				} // digit-sequence "e"
				case 6:
				{
					if (CharUtil.isDigit(input.charAt(position)))
					{
						nextState = 8;
						break;
					} 
					else if (isSeparator(input.charAt(position))) 
					{
						nextState = 0;
						break;
					}
					else if (input.charAt(position) == '+' || input.charAt(position) == '-') 
					{
						nextState = 7;
						break;
					} 
					else 
					{
						nextState = 0;
						break;
					}
				} // digit-sequence "e" sign
				case 7:
				{
					if (CharUtil.isDigit(input.charAt(position))) 
					{
						nextState = 8;
						break;
					} 
					else 
					{
						nextState = 0;
						break;
					}
				} // digit-sequence "e" digit-sequence
				case 8: 
				{
					if (CharUtil.isDigit(input.charAt(position))) 
					{
						nextState = 8;
						break;
					} 
					else if (isSeparator(input.charAt(position))) 
					{
						nextState = 1;
						break;
					}
					else if (input.charAt(position) == '+' || input.charAt(position) == '-') 
					{
						nextState = 2;
						break;
					}
					else if (input.charAt(position) == '.') 
					{
						nextState = 4;
						break;
					}
					else 
					{
						nextState = 0;
						break;
					}
				} 
			}
			
			// A drop to a lower state means the character cannot extend the number: in "1.5.5" the
			// second '.' takes state 5 to 4, so "1.5" is returned and ".5" begins. Since 0 is
			// below every other state, an invalid character also returns the pending token here.
			if (nextState < state) 
			{
				float result = (float) FloatChecks.parse(StringUtil.substring(input, tokenStart, position - tokenStart), 167, CultureInfo.getInvariantCulture());
				tokenStart = position;
				state = nextState;
				setHasMore(true);
				return result;
			}
			else
			{
				// Only leaving state 1 starts a token; a separator in state 1 keeps state 1, so
				// runs of separators are skipped.
				if (nextState > state && state == 1) 
				{
					tokenStart = position;
				}
				
				// Reached once state is 0, on the call after an invalid character, which ends the
				// scan.
				if (nextState == 0) 
				{
					setHasMore(false);
					return -Float.MAX_VALUE;
				}
				
				state = nextState;
				position++;
			}
		}
		// A number still open at the end of input is returned, as "20" in "10 20"; tokenStart
		// moves to the end so the next call fails this test and reports the end.
		if (state != 1 && hasMore && tokenStart < input.length())
		{
			float result = (float) FloatChecks.parse(StringUtil.substring(input, tokenStart, input.length() - tokenStart), 167, CultureInfo.getInvariantCulture());
			tokenStart = input.length();
			setHasMore(true);
			return result;
		}
		else
		{
			setHasMore(false);
			return -Float.MAX_VALUE;
		}
	}

	/**
	 * Reads one '0' or '1' after any separators, and works only in state 1, so the number before
	 * it must have ended on a separator; anything else ends the scan with false. A flag is one
	 * character, so "01" gives two flags.
	 */
	public final boolean nextFlag()
	{
		while (hasMore && position < input.length())
		{
			switch (state) // parsing a flag
			{
				case 1:
				{
					if (isSeparator(input.charAt(position)))
					{
						nextState = 1;
						position++;
						break;
					}	
					else if (input.charAt(position) == '0') 
					{
						// found a flag
						nextState = 1;
						tokenStart = position + 1;
						setHasMore(true);
						return false;				
					}
					else if (input.charAt(position) == '1') 
					{
						// found a flag
						nextState = 1;
						tokenStart = position + 1;
						setHasMore(true);
						return true;
					}
					else 
					{
						// failed to find a flag
						setHasMore(false);
						return false;
					} 
				}
				default: 
				{
					setHasMore(false);
					return false;
				}
			}
		}
		setHasMore(false);
		return false;
	}
}
