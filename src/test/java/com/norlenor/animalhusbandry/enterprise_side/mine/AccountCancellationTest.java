/*
 * Cancels a buyer account through the account management flow under Robolectric. The test moves
 * through four screens in order, each opened from the intent that the previous one started: the
 * cancellation notice, its warning dialog, the SMS code screen, and the reason list. The code is
 * read from the backend store, and the final check reads the buyer's account from the store.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.common.view.VerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The buyer cancels the account: code check, a reason, and the account is gone. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.BUYER);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void cancelsTheAccountAfterTheCodeAndAReason() throws Exception {
        Activity account = SidesJobs.open(SidesJobs.tapMineMenu("Account management"));
        SidesJobs.tap(account, R.id.clAccountCancellation);
        Activity cancellation = SidesJobs.open(SidesJobs.nextStarted());
        SidesJobs.tap(cancellation, R.id.tvNextStep);
        // the warning dialog: go on with the cancellation
        SidesJobs.tap(SidesJobs.dialog(), R.id.tvCancel);

        Activity code = SidesJobs.open(SidesJobs.nextStarted());
        VerificationCodeView codeView = code.findViewById(R.id.vcVerificationCode);
        // The code is the last captcha the store recorded for the buyer, so the code screen must
        // already have requested one.
        codeView.setText(Backend.store().lastCaptcha(TestBackend.BUYER));
        // Idling lets the view's queued work on the entered code run before confirm is tapped.
        SidesJobs.idle();
        SidesJobs.tap(code, R.id.tvConfirm);

        Activity reasons = SidesJobs.open(SidesJobs.nextStarted());
        // A short wait for the reason list to be filled before a row is taken from it.
        SidesJobs.wait(300);
        // The second reason is clicked; after that the test only idles, with no submit step,
        // before checking the account.
        SidesJobs.row((RecyclerView) reasons.findViewById(R.id.rvCancelReasonView), 1).performClick();
        SidesJobs.idle();

        // The cancellation is seen as the account's logout flag set to true.
        assertEquals(true, Backend.store().account(TestBackend.BUYER).get("logout"));
    }
}
