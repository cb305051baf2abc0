// Stand-in for Fragmentation (not served by any registry): the members this app calls.
package me.yokeyword.fragmentation.anim;

/** The four animation resources of a fragment transaction (enter, exit, pop enter, pop exit). */
public class FragmentAnimator {
    /**
     * Fields only, unlike Fragmentation's, which adds getters and setters.
     */
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
