// Stand-in for MPAndroidChart's ColorTemplate: a ready-made palette (colours chosen here).
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            0xFFEF5350, 0xFF66BB6A, 0xFF42A5F5, 0xFFFFCA28, 0xFFAB47BC
    };
}
