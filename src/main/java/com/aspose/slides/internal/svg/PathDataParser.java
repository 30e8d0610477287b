/*
 * Parses SVG path data into PathSegment objects with converted lengths. parsePath cuts the string
 * before every command letter, maps that letter to a type code, and lets a new NumberScanner per
 * chunk read as many fixed-size argument groups as the chunk holds, each group becoming one
 * segment.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.StringUtil;

public class PathDataParser extends Object
{
	/**
	 * The zero-width lookahead splits before each command letter and keeps it at the start of its
	 * chunk; 'e' is not in the set, so exponents stay inside numbers.
	 */
	private static final Regex segmentPattern = new Regex("(?=[MmZzLlHhVvCcSsQqTtAa])");
	private static final FormatNameTable commandNames = new FormatNameTable(new String[] {
		"M", "m", "Z", "z", "L", "l", "H", "h",
		"V", "v", "C", "c", "S", "s", "Q", "q",
		"T", "t", "A", "a"
	});
	
	/**
	 * M gives 0, m 1, Z and z 2, then L, l, H, h, V, v, C, c, S, s, Q, q, T, t, A, a give 3 to 18
	 * in that order; any other letter gives 19, which parsePath skips.
	 */
	private static int getCommandIndex(String command) 
	{
		switch (commandNames.indexOf(command)) 
		{
			case 0:
			{
				return 0;
			}
			case 1:
			{
				return 1;
			}
			case 2:
			case 3: 
			{
				return 2;
			}
			case 4:
			{
				return 3;
			}
			case 5:
			{
				return 4;
			}
			case 6:
			{
				return 5;
			}
			case 7:
			{
				return 6;
			}
			case 8:
			{
				return 7;
			}
			case 9:
			{
				return 8;
			}
			case 10:
			{
				return 9;
			}
			case 11:
			{
				return 10;
			}
			case 12:
			{
				return 11;
			}
			case 13:
			{
				return 12;
			}
			case 14:
			{
				return 13;
			}
			case 15:
			{
				return 14;
			}
			case 16:
			{
				return 15;
			}
			case 17:
			{
				return 16;
			}
			case 18:
			{
				return 17;
			}
			case 19:
			{
				return 18;
			}
			default:
			{
				return 19;
			}
		}
	}
	
	public static List<PathSegment> parsePath(String d, LengthConverter measurer)
	{
		boolean relative;
		int command;
		List<PathSegment> segments = new List<PathSegment>();
		if (StringUtil.isNullOrEmpty(d))
		{
			return segments;
		}
		String[] commands = segmentPattern.split(d);
		for (String commandText : commands)
		{
			if (StringUtil.isNullOrEmpty(StringUtil.trim(commandText)))
			{
				continue;
			}
			command = getCommandIndex(CharUtil.charToString(commandText.charAt(0)));
			// The scanner skips the command letter at the start of the chunk itself.
			NumberScanner scanner = new NumberScanner(commandText);
			switch (command)
			{
				case 0:
				case 1:
				{
					float[] n = new float[2];
					if (readNumbers(scanner, n))
					{
						relative = command == 1;
						if (relative)
						{
							// A relative move that opens the path is stored as absolute code 0,
							// but relative stays true, so its extra pairs still become l (code 4)
							// segments.
							if (segments.size() == 0)
							{
								command = 0;
							}
						}
						segments.addItem(new PathSegment(command, measurer.convertLength(n[0]), measurer.convertLength(n[1])));
						// further coordinate pairs after a move are implicit line commands
						addSegments(2, segments, relative ? 4 : 3, scanner, measurer);
					}
				}
				continue;
				case 5:
				case 6:
				case 7:
				case 8:
				{
					addSegments(1, segments, command, scanner, measurer);
				}
				continue;
				case 3:
				case 4:
				case 15:
				case 16:
				{
					addSegments(2, segments, command, scanner, measurer);
				}
				continue;
				case 9:
				case 10:
				{
					addSegments(6, segments, command, scanner, measurer);
				}
				continue;
				case 11:
				case 12:
				case 13:
				case 14:
				{
					addSegments(4, segments, command, scanner, measurer);
				}
				continue;
				case 17:
				case 18:
				{
					// Arc arguments are rx, ry, rotation, two flags, x and y; indices 2 to 4 are
					// an angle and flags, so only the other four are converted as lengths.
					float[] n = new float[7];
					while (readArcArgs(scanner, n))
					{
						int i = 0;
						for (; i < n.length; i++)
						{
							if (i == 2 || i == 3 || i == 4)
							{
								continue;
							}
							n[i] = measurer.convertLength(n[i]);
						}
						segments.addItem(new PathSegment(command, n));
					}
				}
				continue;
				case 2:
				{
					// Z takes no arguments, and any numbers after it in the chunk are ignored.
					segments.addItem(new PathSegment(command));
				}
				continue;
				default: continue;
			}
		}
		return segments;
	}
	
	private static void addSegments(int argCount, List<PathSegment> segments, int command, NumberScanner scanner,
			LengthConverter measurer)
	{
		float[] n = new float[argCount];
		while (readNumbers(scanner, n))
		{
			for (int i = 0; i < argCount; i++)
			{
				n[i] = measurer.convertLength(n[i]);
			}
			PathSegment bp = new PathSegment(command, n);
			segments.addItem(bp);
		}
	}
	
	/**
	 * The whole group is read before the end test, so a trailing partial group is dropped: "L10 20
	 * 30" gives one segment (10, 20), because reading a fourth value hits the end.
	 */
	private static boolean readNumbers(NumberScanner scanner, float[] n)
	{
		for (int i = 0; i < n.length; i++)
		{
			n[i] = scanner.nextNumber();
		}
		return !scanner.isAtEnd();
	}
	
	private static boolean readArcArgs(NumberScanner scanner, float[] n)
	{
		n[0] = scanner.nextNumber();
		n[1] = scanner.nextNumber();
		n[2] = scanner.nextNumber();
		n[3] = scanner.nextFlag() ? 1.0f : 0.0f;
		n[4] = scanner.nextFlag() ? 1.0f : 0.0f;
		n[5] = scanner.nextNumber();
		n[6] = scanner.nextNumber();
		return !scanner.isAtEnd();
	}
}
