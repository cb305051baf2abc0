// Stand-in for GalleryFinal's CoreConfig: the context photos are taken and chosen from.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Only the context is kept; GalleryFinal's builder also keeps the image loader, theme and other
 * options, which this stub ignores.
 */
public class CoreConfig {
    private final Context context;

    private CoreConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
