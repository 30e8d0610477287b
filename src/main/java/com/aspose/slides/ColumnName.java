package com.aspose.slides;

/**
 * Spreadsheet column names: A to Z, then AA to ZZ, AAA and so on.
 */
final class ColumnName {
    private ColumnName() {
    }

    /**
     * The name of the column with the given one-based number, as formula references count
     * columns: 1 gives A, 26 gives Z, 27 gives AA and 702 gives ZZ.
     */
    static String toLetters(int column) {
        StringBuilder letters = new StringBuilder();
        // The names count in base 26 with digits A to Z and no zero digit.
        for (int n = column; n > 0; n = (n - 1) / 26)
            letters.insert(0, (char) ('A' + (n - 1) % 26));
        return letters.toString();
    }
}
