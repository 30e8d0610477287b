package com.aspose.slides;

/**
 * Least-squares fit of y against one or more x columns, for trendlines. The result has three
 * rows: the coefficients (one per x column in column order, then the intercept), their standard
 * errors in the same order, and the coefficient of determination (R squared) followed by the
 * standard error of the y estimate.
 */
final class RegressionSolver
{
    private RegressionSolver()
    {
    }

    /**
     * The fit y = b1 * x1 + ... + bp * xp + a; x[i] holds the p x values of observation i.
     */
    static double[][] fit(double[] y, double[][] x)
    {
        return solve(y, x, true);
    }

    /**
     * The fit y = b1 * x1 + ... + bp * xp through the origin; the intercept in the result is 0. R
     * squared is then measured against 0 rather than against the mean of y.
     */
    static double[][] fitThroughOrigin(double[] y, double[][] x)
    {
        return solve(y, x, false);
    }

    private static double[][] solve(double[] y, double[][] x, boolean withIntercept)
    {
        int n = y.length;
        int p = n == 0 ? 0 : x[0].length;
        int columns = withIntercept ? p + 1 : p;

        // The design matrix, the intercept column of ones last.
        double[][] a = new double[n][columns];
        for (int i = 0; i < n; i++)
        {
            for (int j = 0; j < p; j++)
                a[i][j] = x[i][j];
            if (withIntercept)
                a[i][p] = 1.0;
        }
        double[] b = y.clone();

        // Householder QR: a becomes R above its diagonal, b becomes Q' y.
        double[] diagonal = new double[columns];
        for (int k = 0; k < columns && k < n; k++)
        {
            double norm = 0.0;
            for (int i = k; i < n; i++)
                norm = Math.hypot(norm, a[i][k]);
            if (norm == 0.0)
                continue;
            if (a[k][k] >= 0)
                norm = -norm;
            for (int i = k; i < n; i++)
                a[i][k] /= -norm;
            a[k][k] += 1.0;
            for (int j = k + 1; j < columns; j++)
            {
                double s = 0.0;
                for (int i = k; i < n; i++)
                    s += a[i][k] * a[i][j];
                s = -s / a[k][k];
                for (int i = k; i < n; i++)
                    a[i][j] += s * a[i][k];
            }
            double s = 0.0;
            for (int i = k; i < n; i++)
                s += a[i][k] * b[i];
            s = -s / a[k][k];
            for (int i = k; i < n; i++)
                b[i] += s * a[i][k];
            diagonal[k] = norm;
        }

        // Columns whose diagonal is (next to) zero add nothing to the fit (such as an x column of
        // one repeated value beside the intercept); their coefficients stay 0.
        double largest = 0.0;
        for (int k = 0; k < columns; k++)
            largest = Math.max(largest, Math.abs(diagonal[k]));
        boolean[] used = new boolean[columns];
        int rank = 0;
        for (int k = 0; k < columns; k++)
        {
            used[k] = Math.abs(diagonal[k]) > largest * 1e-12 && largest > 0.0;
            if (used[k])
                rank++;
        }

        // Back substitution R c = Q' y.
        double[] coefficients = new double[columns];
        for (int k = columns - 1; k >= 0; k--)
        {
            if (!used[k])
                continue;
            double s = b[k];
            for (int j = k + 1; j < columns; j++)
                s -= r(a, diagonal, k, j) * coefficients[j];
            coefficients[k] = s / diagonal[k];
        }

        // Residuals and the sums of squares.
        double mean = 0.0;
        for (int i = 0; i < n; i++)
            mean += y[i];
        mean = n == 0 ? 0.0 : mean / n;
        double residualSum = 0.0;
        double totalSum = 0.0;
        for (int i = 0; i < n; i++)
        {
            double estimate = withIntercept ? coefficients[p] : 0.0;
            for (int j = 0; j < p; j++)
                estimate += coefficients[j] * x[i][j];
            double residual = y[i] - estimate;
            residualSum += residual * residual;
            double deviation = withIntercept ? y[i] - mean : y[i];
            totalSum += deviation * deviation;
        }
        double rSquared = totalSum == 0.0 ? 1.0 : 1.0 - residualSum / totalSum;
        int freedom = n - rank;
        double variance = freedom > 0 ? residualSum / freedom : 0.0;

        // Standard errors: the square roots of the diagonal of variance * (R'R)^-1, from R^-1.
        double[] errors = new double[columns];
        double[][] inverse = new double[columns][columns];
        for (int k = columns - 1; k >= 0; k--)
        {
            if (!used[k])
                continue;
            inverse[k][k] = 1.0 / diagonal[k];
            for (int j = k + 1; j < columns; j++)
            {
                if (!used[j])
                    continue;
                double s = 0.0;
                for (int m = k + 1; m <= j; m++)
                    s += r(a, diagonal, k, m) * inverse[m][j];
                inverse[k][j] = -s / diagonal[k];
            }
        }
        for (int k = 0; k < columns; k++)
        {
            double s = 0.0;
            for (int j = k; j < columns; j++)
                s += inverse[k][j] * inverse[k][j];
            errors[k] = Math.sqrt(variance * s);
        }

        double[][] result = new double[3][];
        result[0] = new double[p + 1];
        result[1] = new double[p + 1];
        System.arraycopy(coefficients, 0, result[0], 0, columns);
        System.arraycopy(errors, 0, result[1], 0, columns);
        result[2] = new double[] { rSquared, Math.sqrt(variance) };
        return result;
    }

    /**
     * The element (k, j) of R above the diagonal, left in the reduced design matrix.
     */
    private static double r(double[][] a, double[] diagonal, int k, int j)
    {
        return j == k ? diagonal[k] : a[k][j];
    }
}
