// Stand-in for Huawei Scan Kit's HmsBuildBitmapOption: margin, colours and centre logo of a generated code.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int margin;
    public final int bitmapColor;
    public final int backgroundColor;
    public final Bitmap logo;

    private HmsBuildBitmapOption(Creator creator) {
        margin = creator.margin;
        bitmapColor = creator.bitmapColor;
        backgroundColor = creator.backgroundColor;
        logo = creator.logo;
    }

    public static class Creator {
        private int margin = 1;
        private int bitmapColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        private Bitmap logo;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Creator setQRLogoBitmap(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
