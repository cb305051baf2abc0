// Stand-in for MPAndroidChart's Description: the chart's description text (this stand-in draws none; it keeps the switch).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
