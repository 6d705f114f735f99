/*
 * Maps an index to a color int drawn from two parallel seven-entry palettes, one opaque and one at
 * alpha 0x80.
 */
package com.velvovan.familybook.app.constants;

import android.graphics.Color;

public class BookBgColorConstant {

    /**
     * Negative indexes clamp to 0 and indexes of 7 or more wrap around; for example 9 becomes 9 %
     * 7 = 2, giving "#FFFE7066".
     */
    public static int getColorId(int index){
        int start = Math.max(0, index);
        if (start >= bgColors.length) {
            start %= bgColors.length ;
        }
        return Color.parseColor(bgColors[start]);
    }

    /**
     * Same index rule as getColorId, so an index gives the same hue in both palettes.
     */
    public static int getTranslucentColorId(int index){
        int start = Math.max(0, index);
        if (start >= translucentBgColors.length) {
            start %= translucentBgColors.length ;
        }
        return Color.parseColor(translucentBgColors[start]);
    }

    private static final String[] bgColors = new String[]{
            "#FF65A2FC",
            "#FFFFB367",
            "#FFFE7066",
            "#FF5082C8",
            "#FF7C56D6",
            "#FF485AB4",
            "#FF4DC074"
    };

    /**
     * Must stay in the same order and length as bgColors for the two lookups to match.
     */
    private static final String[] translucentBgColors = new String[]{
            "#8065A2FC",
            "#80FFB367",
            "#80FE7066",
            "#805082C8",
            "#807C56D6",
            "#80485AB4",
            "#804DC074"
    };
}
