package com.aspose.slides;

/**
 * The argument tokens of each command of a formula path, one row a command.
 */
class PathTokenList {
    private final String[][] rows;

    PathTokenList(String[][] rows) {
        this.rows = rows;
    }

    final String[] getTokens(int row) {
        return rows[row];
    }

    final void setTokens(int row, String[] tokens) {
        rows[row] = tokens;
    }

    final String getToken(int row, int index) {
        return rows[row][index];
    }

    /**
     * Returns one character of a token, e.g. the first one to tell a number from a name.
     */
    final char getChar(int row, int index, int charIndex) {
        return rows[row][index].charAt(charIndex);
    }
}
