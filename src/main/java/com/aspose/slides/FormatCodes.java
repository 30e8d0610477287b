package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ConvertTarget;

/**
 * Applies spreadsheet number format codes (as chart labels and axes carry them) to values. A code
 * has up to four sections separated by ';': positive numbers, negative numbers, zero, text. A
 * section formats numbers with the digit placeholders 0 (digit or 0), # (digit or nothing) and ?
 * (digit or space), a decimal point, ',' for thousands groups (or, after the last digit
 * placeholder, for dividing by 1000), '%' (multiplies by 100), E+ or E- for scientific notation,
 * and literal text ("quoted", \escaped, _x for a space the width of x; *x fill and [bracketed]
 * colours or conditions are dropped). A section with the date and time codes y, m, d, h, s and
 * AM/PM formats dates. "General" formats numbers plainly.
 */
final class FormatCodes
{
	private FormatCodes()
	{
	}

	/**
	 * The codes that mean "no format of its own": a label with one is formatted as its axis is.
	 */
	static final List<String> DEFAULT_FORMATS = new List<String>();

	/**
	 * Same list as DEFAULT_FORMATS, under the name other callers use.
	 */
	static final List<String> defaultFormatCodes = DEFAULT_FORMATS;

	/**
	 * The built-in percent formats (ids 9 and 10 of the built-in number formats).
	 */
	static final List<String> percentFormats = new List<String>();

	static
	{
		DEFAULT_FORMATS.addItem("General");
		percentFormats.addItem("0%");
		percentFormats.addItem("0.00%");
	}

	private static final String[] MONTH_NAMES = new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getMonths();
	private static final String[] DAY_NAMES = new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getWeekdays();

	/**
	 * The value formatted with the code: numbers (any Number) by the number sections, dates
	 * (ConvertTarget) by a date section, other values as text by the text section or as they are.
	 *
	 * @param excelTimeSerial whether the value came from an Excel serial date; the date codes
	 *        format it the same either way
	 */
	static String format(Object value, String formatCode, boolean excelTimeSerial)
	{
		if (value == null)
		{
			return "";
		}
		if (value instanceof ConvertTarget)
		{
			return format((ConvertTarget) value, formatCode, excelTimeSerial);
		}
		java.util.List<String> sections = splitSections(formatCode == null ? "" : formatCode);
		if (value instanceof Number)
		{
			double number = ((Number) value).doubleValue();
			String section = sections.get(0);
			boolean minus = false;
			if (number < 0 && sections.size() > 1)
			{
				section = sections.get(1);
				number = -number;
				if (section.length() == 0) return "";
			}
			else if (number == 0 && sections.size() > 2)
			{
				section = sections.get(2);
				if (section.length() == 0) return "";
			}
			else if (number < 0)
			{
				minus = true;
				number = -number;
			}
			String text = formatNumber(number, section);
			return minus && hasNonZeroDigit(text) ? "-" + text : text;
		}
		String text = value.toString();
		if (sections.size() > 3)
		{
			return literalText(sections.get(3)).replace("@", text);
		}
		return text;
	}

	/**
	 * The date formatted with the first section of the code.
	 *
	 * @param excelTimeSerial whether the date came from an Excel serial; the date codes format it
	 *        the same either way
	 */
	static String format(ConvertTarget dateTime, String formatCode, boolean excelTimeSerial)
	{
		String section = splitSections(formatCode == null ? "" : formatCode).get(0);
		return formatDate(dateTime, section);
	}

	// Splits at ';' outside quotes, escapes and brackets; always at least one section.
	private static java.util.List<String> splitSections(String code)
	{
		java.util.List<String> sections = new java.util.ArrayList<String>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		boolean bracket = false;
		for (int i = 0; i < code.length(); i++)
		{
			char c = code.charAt(i);
			if (c == '\\' && !quoted && i + 1 < code.length())
			{
				current.append(c).append(code.charAt(++i));
				continue;
			}
			if (c == '"' && !bracket)
			{
				quoted = !quoted;
			}
			else if (c == '[' && !quoted)
			{
				bracket = true;
			}
			else if (c == ']' && !quoted)
			{
				bracket = false;
			}
			else if (c == ';' && !quoted && !bracket)
			{
				sections.add(current.toString());
				current.setLength(0);
				continue;
			}
			current.append(c);
		}
		sections.add(current.toString());
		return sections;
	}

	private static boolean hasNonZeroDigit(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c >= '1' && c <= '9')
			{
				return true;
			}
		}
		return false;
	}

	// The section's literal text: quotes and escapes resolved, fills and brackets dropped.
	private static String literalText(String section)
	{
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < section.length(); i++)
		{
			char c = section.charAt(i);
			if (c == '"')
			{
				int end = section.indexOf('"', i + 1);
				end = end < 0 ? section.length() : end;
				result.append(section, i + 1, end);
				i = end;
			}
			else if (c == '\\' && i + 1 < section.length())
			{
				result.append(section.charAt(++i));
			}
			else if (c == '_' && i + 1 < section.length())
			{
				result.append(' ');
				i++;
			}
			else if (c == '*' && i + 1 < section.length())
			{
				i++;
			}
			else if (c == '[')
			{
				int end = section.indexOf(']', i + 1);
				i = end < 0 ? section.length() : end;
			}
			else
			{
				result.append(c);
			}
		}
		return result.toString();
	}

	// Plain number: up to 10 significant digits, scientific outside 1E-9 .. 1E11.
	private static String formatGeneral(double number)
	{
		if (number == 0)
		{
			return "0";
		}
		if (number >= 1E11 || number < 1E-9)
		{
			return formatNumber(number, "0.#####E+00");
		}
		java.math.BigDecimal rounded = new java.math.BigDecimal(number).round(new java.math.MathContext(10, java.math.RoundingMode.HALF_UP));
		return rounded.stripTrailingZeros().toPlainString();
	}

	private static boolean isPlaceholder(char c)
	{
		return c == '0' || c == '#' || c == '?';
	}

	/**
	 * A non-negative number formatted with one section.
	 */
	private static String formatNumber(double number, String section)
	{
		String trimmed = literalText(section).trim();
		if (section.trim().length() == 0 || "General".equalsIgnoreCase(trimmed))
		{
			return formatGeneral(number);
		}
		if (isDateSection(section))
		{
			// A number under a date code is an Excel serial: day 1 is 1900-01-01, and serials
			// below 60 get one day more, as the 1900 date system counts a 29 February 1900.
			return formatDate(new ConvertTarget(1899, 12, 30, 0, 0, 0).addDays(number < 60 ? number + 1 : number), section);
		}

		// tokens: placeholders as themselves, '.', 'E' (with sign in the next token), literals
		java.util.List<String> tokens = new java.util.ArrayList<String>();
		StringBuilder literal = new StringBuilder();
		int percent = 0;
		boolean dotSeen = false;
		boolean exponentSeen = false;
		for (int i = 0; i < section.length(); i++)
		{
			char c = section.charAt(i);
			if (isPlaceholder(c) || (c == '.' && !dotSeen && !exponentSeen) || ((c == 'E' || c == 'e') && !exponentSeen && i + 1 < section.length() && (section.charAt(i + 1) == '+' || section.charAt(i + 1) == '-')) || c == ',')
			{
				if (literal.length() > 0)
				{
					tokens.add("L" + literal);
					literal.setLength(0);
				}
				if (c == 'E' || c == 'e')
				{
					exponentSeen = true;
					tokens.add("E" + section.charAt(++i));
				}
				else
				{
					dotSeen |= c == '.';
					tokens.add(String.valueOf(c));
				}
				continue;
			}
			if (c == '%')
			{
				percent++;
			}
			if (c == '"')
			{
				int end = section.indexOf('"', i + 1);
				end = end < 0 ? section.length() : end;
				literal.append(section, i + 1, end);
				i = end;
			}
			else if (c == '\\' && i + 1 < section.length())
			{
				literal.append(section.charAt(++i));
			}
			else if (c == '_' && i + 1 < section.length())
			{
				literal.append(' ');
				i++;
			}
			else if (c == '*' && i + 1 < section.length())
			{
				i++;
			}
			else if (c == '[')
			{
				int end = section.indexOf(']', i + 1);
				i = end < 0 ? section.length() : end;
			}
			else
			{
				literal.append(c);
			}
		}
		if (literal.length() > 0)
		{
			tokens.add("L" + literal);
		}

		// Placeholders before the point (integer), after it (fraction), after E (exponent). A ','
		// followed by an integer placeholder groups thousands; other commas after the digit
		// placeholders divide by 1000 each.
		StringBuilder intPattern = new StringBuilder();
		StringBuilder fracPattern = new StringBuilder();
		StringBuilder expPattern = new StringBuilder();
		boolean grouping = false;
		int scaling = 0;
		int part = 0;
		for (int t = 0; t < tokens.size(); t++)
		{
			String token = tokens.get(t);
			if (token.equals("."))
			{
				part = 1;
			}
			else if (token.charAt(0) == 'E' && token.length() == 2)
			{
				part = 2;
			}
			else if (token.equals(","))
			{
				if (part == 0 && intPattern.length() > 0 && hasIntPlaceholderAfter(tokens, t))
				{
					grouping = true;
				}
				else if (part < 2 && intPattern.length() + fracPattern.length() > 0)
				{
					scaling++;
				}
			}
			else if (token.length() == 1 && isPlaceholder(token.charAt(0)))
			{
				(part == 0 ? intPattern : part == 1 ? fracPattern : expPattern).append(token);
			}
		}
		if (intPattern.length() + fracPattern.length() == 0)
		{
			return literalText(section);
		}

		double value = number * Math.pow(100, percent) / Math.pow(1000, scaling);
		int exponent = 0;
		if (expPattern.length() > 0 && value != 0)
		{
			int intDigits = Math.max(1, intPattern.length());
			exponent = (int) Math.floor(Math.log10(value));
			exponent -= ((exponent % intDigits) + intDigits) % intDigits;
			value = value / Math.pow(10, exponent);
		}
		java.math.BigDecimal rounded = java.math.BigDecimal.valueOf(value).setScale(fracPattern.length(), java.math.RoundingMode.HALF_UP);
		if (expPattern.length() > 0 && rounded.compareTo(java.math.BigDecimal.TEN.pow(Math.max(1, intPattern.length()))) >= 0)
		{
			exponent += Math.max(1, intPattern.length());
			rounded = new java.math.BigDecimal(value / Math.pow(10, Math.max(1, intPattern.length()))).setScale(fracPattern.length(), java.math.RoundingMode.HALF_UP);
		}
		String plain = rounded.toPlainString();
		int point = plain.indexOf('.');
		String intDigits = point < 0 ? plain : plain.substring(0, point);
		String fracDigits = point < 0 ? "" : plain.substring(point + 1);
		if ("0".equals(intDigits))
		{
			intDigits = "";
		}

		String[] intSlots = fillInteger(intDigits, intPattern.toString(), grouping);
		String fracText = fillFraction(fracDigits, fracPattern.toString());
		String expText = "";
		if (expPattern.length() > 0)
		{
			String digits = Integer.toString(Math.abs(exponent));
			StringBuilder padded = new StringBuilder();
			for (int i = digits.length(); i < countOf(expPattern, '0'); i++)
			{
				padded.append('0');
			}
			expText = padded.append(digits).toString();
		}

		StringBuilder result = new StringBuilder();
		int intSlot = 0;
		boolean expDone = false;
		part = 0;
		for (String token : tokens)
		{
			if (token.charAt(0) == 'L' && token.length() > 1)
			{
				result.append(token.substring(1));
			}
			else if (token.equals("."))
			{
				part = 1;
				result.append('.');
			}
			else if (token.charAt(0) == 'E' && token.length() == 2)
			{
				part = 2;
				result.append('E').append(exponent < 0 ? "-" : token.charAt(1) == '+' ? "+" : "");
			}
			else if (token.length() == 1 && isPlaceholder(token.charAt(0)))
			{
				if (part == 0)
				{
					result.append(intSlots[intSlot++]);
				}
				else if (part == 1)
				{
					result.append(fracText.charAt(0));
					fracText = fracText.substring(1);
				}
				else if (!expDone)
				{
					result.append(expText);
					expDone = true;
				}
			}
		}
		return result.toString().replace("\u0000", "");
	}

	private static boolean hasIntPlaceholderAfter(java.util.List<String> tokens, int index)
	{
		for (int t = index + 1; t < tokens.size(); t++)
		{
			String token = tokens.get(t);
			if (token.equals(".") || (token.charAt(0) == 'E' && token.length() == 2))
			{
				return false;
			}
			if (token.length() == 1 && isPlaceholder(token.charAt(0)))
			{
				return true;
			}
		}
		return false;
	}

	private static int countOf(CharSequence text, char c)
	{
		int count = 0;
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == c)
			{
				count++;
			}
		}
		return count;
	}

	// The text each integer placeholder shows: digits right-aligned, the surplus in the first
	// slot; an empty slot shows 0 for '0', a space for '?', nothing for '#'. With grouping the
	// whole grouped number goes into the first slot.
	private static String[] fillInteger(String digits, String pattern, boolean grouping)
	{
		String[] slots = new String[pattern.length()];
		if (pattern.length() == 0)
		{
			return slots;
		}
		if (grouping)
		{
			StringBuilder padded = new StringBuilder(digits);
			while (padded.length() < countOf(pattern, '0'))
			{
				padded.insert(0, '0');
			}
			StringBuilder grouped = new StringBuilder();
			for (int i = 0; i < padded.length(); i++)
			{
				if (i > 0 && (padded.length() - i) % 3 == 0)
				{
					grouped.append(',');
				}
				grouped.append(padded.charAt(i));
			}
			java.util.Arrays.fill(slots, "");
			slots[0] = grouped.toString();
			return slots;
		}
		int d = digits.length() - 1;
		for (int s = pattern.length() - 1; s >= 0; s--)
		{
			char p = pattern.charAt(s);
			if (d >= 0)
			{
				slots[s] = String.valueOf(digits.charAt(d--));
			}
			else
			{
				slots[s] = p == '0' ? "0" : p == '?' ? " " : "";
			}
		}
		if (d >= 0)
		{
			slots[0] = digits.substring(0, d + 1) + slots[0];
		}
		return slots;
	}

	// One character a fraction placeholder (NUL for a '#' that shows nothing): trailing zeros
	// show as 0 for '0', a space for '?', nothing for '#'.
	private static String fillFraction(String digits, String pattern)
	{
		int last = digits.length() - 1;
		while (last >= 0 && digits.charAt(last) == '0' && pattern.charAt(last) != '0')
		{
			last--;
		}
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++)
		{
			if (i <= last)
			{
				result.append(digits.charAt(i));
			}
			else
			{
				char p = pattern.charAt(i);
				result.append(p == '0' ? '0' : p == '?' ? ' ' : '\u0000');
			}
		}
		return result.toString();
	}

	// A section with date or time codes outside quotes, escapes and brackets.
	private static boolean isDateSection(String section)
	{
		String text = stripQuoted(section).toLowerCase(java.util.Locale.ROOT);
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == 'y' || c == 'm' || c == 'd' || c == 'h' || c == 's')
			{
				return true;
			}
		}
		return false;
	}

	private static String stripQuoted(String section)
	{
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < section.length(); i++)
		{
			char c = section.charAt(i);
			if (c == '"')
			{
				int end = section.indexOf('"', i + 1);
				i = end < 0 ? section.length() : end;
			}
			else if ((c == '\\' || c == '_' || c == '*') && i + 1 < section.length())
			{
				i++;
			}
			else if (c == '[')
			{
				int end = section.indexOf(']', i + 1);
				i = end < 0 ? section.length() : end;
			}
			else
			{
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * The date formatted with a date section: yy/yyyy, m/mm/mmm/mmmm/mmmmm (minutes right after
	 * an hour or right before seconds), d/dd/ddd/dddd, h/hh, s/ss, AM/PM and A/P (12-hour clock).
	 */
	private static String formatDate(ConvertTarget date, String section)
	{
		String lower = section.toLowerCase(java.util.Locale.ROOT);
		boolean twelveHour = lower.contains("am/pm") || lower.contains("a/p");
		StringBuilder result = new StringBuilder();
		boolean afterHour = false;
		for (int i = 0; i < section.length(); i++)
		{
			char c = section.charAt(i);
			char lc = Character.toLowerCase(c);
			int run = 1;
			while (i + run < section.length() && Character.toLowerCase(section.charAt(i + run)) == lc)
			{
				run++;
			}
			if (c == '"')
			{
				int end = section.indexOf('"', i + 1);
				end = end < 0 ? section.length() : end;
				result.append(section, i + 1, end);
				i = end;
				continue;
			}
			if ((c == '\\') && i + 1 < section.length())
			{
				result.append(section.charAt(++i));
				continue;
			}
			if (c == '_' && i + 1 < section.length())
			{
				result.append(' ');
				i++;
				continue;
			}
			if (c == '*' && i + 1 < section.length())
			{
				i++;
				continue;
			}
			if (c == '[')
			{
				int end = section.indexOf(']', i + 1);
				i = end < 0 ? section.length() : end;
				continue;
			}
			if (lower.startsWith("am/pm", i))
			{
				result.append(date.getHour() < 12 ? "AM" : "PM");
				i += 4;
				continue;
			}
			if (lower.startsWith("a/p", i))
			{
				result.append(date.getHour() < 12 ? "A" : "P");
				i += 2;
				continue;
			}
			switch (lc)
			{
				case 'y':
					result.append(run <= 2 ? pad(date.getYear() % 100, 2) : pad(date.getYear(), 4));
					break;
				case 'm':
					if (run <= 2 && (afterHour || nextCodeIsSecond(lower, i + run)))
					{
						result.append(run == 1 ? Integer.toString(date.getMinute()) : pad(date.getMinute(), 2));
					}
					else if (run <= 2)
					{
						result.append(run == 1 ? Integer.toString(date.getMonth()) : pad(date.getMonth(), 2));
					}
					else
					{
						String name = MONTH_NAMES[date.getMonth() - 1];
						result.append(run == 3 ? name.substring(0, 3) : run == 4 ? name : name.substring(0, 1));
					}
					afterHour = false;
					break;
				case 'd':
					if (run <= 2)
					{
						result.append(run == 1 ? Integer.toString(date.getDay()) : pad(date.getDay(), 2));
					}
					else
					{
						String name = DAY_NAMES[date.getDayOfWeek() + 1];
						result.append(run == 3 ? name.substring(0, 3) : name);
					}
					break;
				case 'h':
					int hour = date.getHour();
					if (twelveHour)
					{
						hour = hour % 12 == 0 ? 12 : hour % 12;
					}
					result.append(run == 1 ? Integer.toString(hour) : pad(hour, 2));
					afterHour = true;
					i += run - 1;
					continue;
				case 's':
					result.append(run == 1 ? Integer.toString(date.getSecond()) : pad(date.getSecond(), 2));
					break;
				default:
					result.append(section, i, i + run);
					if (lc != ':' && lc != ' ')
					{
						afterHour = afterHour && !Character.isLetterOrDigit(c);
					}
					break;
			}
			i += run - 1;
		}
		return result.toString();
	}

	// Whether the next date code after index (skipping separators) is a seconds code.
	private static boolean nextCodeIsSecond(String lower, int index)
	{
		for (int i = index; i < lower.length(); i++)
		{
			char c = lower.charAt(i);
			if (Character.isLetter(c))
			{
				return c == 's';
			}
		}
		return false;
	}

	private static String pad(int value, int width)
	{
		StringBuilder text = new StringBuilder(Integer.toString(value));
		while (text.length() < width)
		{
			text.insert(0, '0');
		}
		return text.toString();
	}
}
