// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the base of axis formatters that label by index (the app's subclasses give the labels).
package com.github.mikephil.charting.formatter;

/**
 * Holds no labels, unlike MPAndroidChart, which returns a label per index.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
}
