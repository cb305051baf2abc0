// Stand-in for GalleryFinal's ThemeConfig: the theme handed to CoreConfig (the host's camera and gallery apps draw themselves).
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig CYAN = new ThemeConfig();
}
