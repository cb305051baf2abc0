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
import android.text.Spanned;
import android.text.style.ClickableSpan;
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

/** Privacy: the first login screen asks to accept the policy; its links open the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {

    @Before
    public void setUp() {
        StartJobs.freshInstall();
    }

    @Test
    public void firstStartShowsThePolicyWhoseLinksOpenTheAgreementsAndAcceptingIsRemembered() throws Exception {
        open(InputPhoneActivity.class);
        TextView content = dialog().findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(content);
        Intent userAgreement = nextStarted();
        assertFalse(userAgreement.getBooleanExtra("type", true));
        PrivacyAgreementActivity page = open(userAgreement);
        assertEquals("User agreement", ((TextView) page.findViewById(R.id.tvTitleView)).getText().toString());
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.mWebLayout)).getChildAt(0);
        assertEquals("http://agreement.example/userAgreementen.html", shadowOf(web).getLastLoadedUrl());

        links[1].onClick(content);
        assertTrue(nextStarted().getBooleanExtra("type", false));

        tapInDialog(R.id.tvDetermine);
        assertNull(dialog());
        assertTrue(UserInfoUtils.gutShowDialogIsFirst());
    }
}
