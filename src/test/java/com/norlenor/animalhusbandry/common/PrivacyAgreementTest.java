/*
 * One test follows the first-start privacy dialog shown over InputPhoneActivity. It collects the
 * two ClickableSpans in the dialog's tvContent, taps each through tapLink, and checks the boolean
 * "type" extra on the intent each tap starts. The first link's intent is then opened as a
 * PrivacyAgreementActivity, and the test checks its title and the page its WebView loaded. Last,
 * tapping tvDetermine must close the dialog and leave UserInfoUtils.gutShowDialogIsFirst true.
 * tapLink depends on real text measurement, which the NATIVE graphics mode supplies.
 */
package com.norlenor.animalhusbandry.common;

import static com.norlenor.animalhusbandry.app.StartJobs.dialog;
import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.activity.PrivacyAgreementActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Privacy: the first login screen asks to accept the policy; its links open the agreement pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // text is measured, so a touch lands on the link's words
public class PrivacyAgreementTest {

    @Before
    public void setUp() {
        StartJobs.freshInstall();
    }

    @Test
    public void firstStartShowsThePolicyWhoseLinksOpenTheAgreementsAndAcceptingIsRemembered() throws Exception {
        open(InputPhoneActivity.class);
        TextView content = dialog().findViewById(R.id.tvContent);
        // getSpans over the whole text finds every clickable range. The test relies on index 0
        // being the user agreement link and index 1 the other one.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        tapLink(content, links[0]);
        Intent userAgreement = nextStarted();
        // The default passed here is true, so the assertion passes only when the intent explicitly
        // carries type=false; a missing extra would fail it.
        assertFalse(userAgreement.getBooleanExtra("type", true));
        PrivacyAgreementActivity page = open(userAgreement);
        assertEquals("User agreement", ((TextView) page.findViewById(R.id.tvTitleView)).getText().toString());
        // The agreement page puts its WebView into mWebLayout, so it is read back as the layout's
        // first child.
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.mWebLayout)).getChildAt(0);
        // The shadow records the URL passed to the WebView rather than fetching it, so the check
        // needs no network.
        assertEquals("http://agreement.example/userAgreementen.html", shadowOf(web).getLastLoadedUrl());

        tapLink(content, links[1]);
        // The default here is false, so only an explicit type=true passes. This is what tells the
        // second link apart from the first.
        assertTrue(nextStarted().getBooleanExtra("type", false));

        tapInDialog(R.id.tvDetermine);
        // dialog() must return null once accepting has dismissed the dialog.
        assertNull(dialog());
        // The acceptance must be written through UserInfoUtils, so a later start does not ask
        // again.
        assertTrue(UserInfoUtils.gutShowDialogIsFirst());
    }

    /** Lays the dialog out and touches the text in the middle of the link, as a finger does. */
    private static void tapLink(TextView text, ClickableSpan link) {
        View root = text.getRootView();
        // getLayout returns null until the view is laid out. The root is therefore measured at
        // exactly 1080 px wide and at most 20000 px tall, so the dialog wraps its own height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        Spanned spanned = (Spanned) text.getText();
        // The middle character of the span is targeted. For a span covering 10..30 the offset is
        // 20, well inside the link, where a touch at the edge could land on the neighbouring word.
        int offset = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // getPrimaryHorizontal is relative to the text layout. Adding the total left padding
        // converts it to view coordinates, which is what dispatchTouchEvent expects.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        // The vertical centre of the link's line, also shifted by the top padding, keeps the touch
        // off the line boundaries.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap that is well short of a long
        // press.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Work posted by the tap runs here, so the started activity is recorded before the caller
        // reads nextStarted.
        StartJobs.idle();
    }
}
