// Stand-in for Fragmentation (not served by any registry): the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Base activity: the back key goes through {@link #onBackPressedSupport()}, which subclasses override. */
public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    /** The animator of this activity's fragment transactions. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onBackPressed() {
        // Goes straight to onBackPressedSupport, while Fragmentation first offers the back press
        // to the active fragment's onBackPressedSupport.
        onBackPressedSupport();
    }

    /** The platform's back handling: pops the fragment back stack if it has entries, otherwise finishes. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
