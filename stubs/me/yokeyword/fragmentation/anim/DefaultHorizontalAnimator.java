// Stand-in for Fragmentation (not served by any registry): the members this app calls.
package me.yokeyword.fragmentation.anim;

/** Fragments slide in and out sideways (the platform's slide animations). */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        // Platform slides, unlike Fragmentation's own animation resources.
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
