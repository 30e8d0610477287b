/*
 * Parses a path-command string using the letters M, L, H, V, Q, T and Z into PathSegment records
 * whose indices point into a caller-supplied point list. The string is split into tokens. Each
 * single-character command token goes to parseCommand, which reads its number tokens, appends
 * absolute points to the list and returns a segment. A token that is not a command is read again
 * as a repeat of the last command. Relative values are offset from startPoint, which carries the
 * last end point from one command to the next.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.StringUtil;

class PathDataParser {
	/**
	 * Index of the next unread token; parseSegments moves it back by one to re-read a token as an
	 * argument.
	 */
	private int tokenIndex = 0;
	private PointF2 currentPoint = PointF2.EMPTY.copy();
	/**
	 * Base for relative coordinates and the default coordinate for H and V. It moves only when
	 * appendPoint is called with updateCurrent true.
	 */
	private PointF2 startPoint = PointF2.EMPTY.copy();
	private final String[] tokens;
	private final IGenericList<PointF2> points;

	private PathDataParser(String[] inputTokens, IGenericList<PointF2> target) {
		this.tokens = inputTokens;
		this.points = target;
	}

	private static float parseFloat(String value) {
		return (float) FloatChecks.parse(value, StringUtils.getInvariantFormat());
	}

	/**
	 * Makes a relative point absolute and appends a copy to the list. It returns the new point's
	 * index, which is always the last position. For example, with startPoint (10, 5), the relative
	 * candidate (3, -2) becomes (13, 3). If the list already held 4 points, the method returns 4.
	 */
	private int appendPoint(PointF2 candidate, boolean relative, boolean updateCurrent) {
		if (relative) {
			candidate.setX(candidate.getX() + this.startPoint.getX());
			candidate.setY(candidate.getY() + this.startPoint.getY());
		}

		candidate.copyTo(this.currentPoint);
		if (updateCurrent) {
			this.currentPoint.copyTo(this.startPoint);
		}

		this.points.addItem(candidate.copy());
		return this.points.size() - 1;
	}

	private int readEndPoint(boolean relative) {
		return this.readCoordinatePair(relative, true);
	}

	/**
	 * Reads x, then y, from the next two tokens. When tokens run out, nextToken's direct array
	 * access throws ArrayIndexOutOfBoundsException.
	 */
	private int readCoordinatePair(boolean relative, boolean updateCurrent) {
		float x = parseFloat(this.nextToken());
		float y = parseFloat(this.nextToken());
		return this.appendPoint((new PointF2(x, y)).copy(), relative, updateCurrent);
	}

	private String nextToken() {
		return this.tokens[this.tokenIndex++];
	}

	/**
	 * Segment kinds written here are: 0 for M, 1 for Q (control and end), 2 for L, 3 for T, 4 for
	 * Z, 5 for H and 6 for V. Any other character, including the ' ' used for longer tokens, gives
	 * null and false, and consumes nothing.
	 */
	private boolean parseCommand(char command, PathSegment[] target) {
		boolean isLowerCase = CharUtil.isLower(command);
		switch(command) {
		case 'H':
		case 'h':
			// Both h and H keep the start y: relative h adds an offset of 0 to it, and V below
			// keeps the start x the same way.
			int targetId = this.appendPoint((new PointF2(parseFloat(this.nextToken()), isLowerCase ? 0.0F : this.startPoint.getY())).copy(), isLowerCase, true);
			target[0] = new PathSegment(5, targetId);
			return true;
		case 'L':
		case 'l':
			target[0] = new PathSegment(2, this.readEndPoint(isLowerCase));
			return true;
		case 'M':
		case 'm':
			target[0] = new PathSegment(0, this.readEndPoint(isLowerCase));
			return true;
		case 'Q':
		case 'q':
			// The control point is read without updating startPoint, so a relative end point is
			// still measured from the point before the command. For example, from (0, 0), "q 5 5
			// 10 0" gives control (5, 5) and end (10, 0).
			target[0] = new PathSegment(1, this.readCoordinatePair(isLowerCase, false), this.readEndPoint(isLowerCase));
			return true;
		case 'T':
		case 't':
			target[0] = new PathSegment(3, this.readEndPoint(isLowerCase));
			return true;
		case 'V':
		case 'v':
			int verticalId = this.appendPoint((new PointF2(isLowerCase ? 0.0F : this.startPoint.getX(), parseFloat(this.nextToken()))).copy(), isLowerCase, true);
			target[0] = new PathSegment(6, verticalId);
			return true;
		case 'Z':
		case 'z':
			target[0] = new PathSegment(4);
			return true;
		default:
			target[0] = null;
			return false;
		}
	}

	private boolean tryNextToken(String[] result) {
		if (this.tokenIndex < this.tokens.length) {
			result[0] = this.tokens[this.tokenIndex++];
			return true;
		} else {
			result[0] = null;
			return false;
		}
	}

	/**
	 * Example: "M 0 0 L 1 1 2 2" gives M, then L; "2" is not a command, so L runs again and reads
	 * 2 2. A non-command token before any command, or after Z (which reads no tokens), throws
	 * NotImplementedException. The repeat check compares tokenIndex before and after.
	 */
	public static PathSegment[] parseSegments(String raw, IGenericList<PointF2> target) {
		List collected = new List();
		PathDataParser walker = new PathDataParser(StringUtil.splitTokens(raw), target);
		char currentCommand = ' ';

		while(true) {
			String[] tokenHolder = new String[]{null};
			if (!walker.tryNextToken(tokenHolder)) {
				return (PathSegment[])collected.toArray(new PathSegment[0]);
			}

			String token = tokenHolder[0];
			// A token longer than one character, such as "10", becomes ' '. A one-digit number
			// such as "5" keeps its character, which parseCommand also rejects, so both lead to
			// the repeat path.
			char command = token.length() == 1 ? token.charAt(0) : ' ';
			PathSegment[] segmentHolder = new PathSegment[]{null};
			if (!walker.parseCommand(command, segmentHolder)) {
				// Not a command letter: read the token again as an argument of the previous command
				--walker.tokenIndex;
				int indexBefore = walker.tokenIndex;
				if (!walker.parseCommand(currentCommand, segmentHolder) || walker.tokenIndex == indexBefore) {
					throw new NotImplementedException();
				}

				collected.addItem(segmentHolder[0]);
				continue;
			}

			if (segmentHolder[0] == null) {
				break;
			}

			collected.addItem(segmentHolder[0]);
			currentCommand = command;
		}

		return (PathSegment[])collected.toArray(new PathSegment[0]);
	}
}
