/*
 * Robolectric tests that start MainActivity from the manifest's launch intent and check its form:
 * the prefilled name, age and answers, the pairs of options that exclude each other, the Calculate
 * result, and the ad calls the activity makes. Every test gets a new activity from launch, so no
 * state carries from one test to the next. The calculate helper always works in the same order:
 * name, age, one click per answer pair, then Calculate, and it returns whatever tv_result then
 * shows.
 */
package com.dorvonor.services.lifedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each row is one question with its first option at index 0, and calculate reads its answers
     * in this row order, so reordering rows changes what every boolean array in the tests means.
     */
    private static final int[][] PAIRS = {
            {R.id.rb_male, R.id.rb_female},
            {R.id.rb_smoking_yes, R.id.rb_smoking_no},
            {R.id.rb_drugs_yes, R.id.rb_drugs_no},
            {R.id.rb_alcohol_yes, R.id.rb_alcohol_no},
            {R.id.rb_tabacco_yes, R.id.rb_tabacco_no},
            {R.id.rb_diabetic_yes, R.id.rb_diabetic_no},
            {R.id.rb_bloodpressure_yes, R.id.rb_bloodpressure_no}};

    private MainActivity activity;

    /** Starts the activity the way the launcher does: through the manifest's launch intent. */
    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry points at another activity; if no launch
        // intent resolves, the next call throws instead.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test looks them up.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The view is cast to CompoundButton through the generic return type, so passing an id for a
     * view of another type throws ClassCastException.
     */
    private CompoundButton button(int id) {
        return activity.findViewById(id);
    }

    /** Fills the form, answers each pair (true picks its first option) and clicks Calculate. */
    private String calculate(String name, String age, boolean... first) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_age)).setText(age);
        // first needs at least PAIRS.length entries, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < PAIRS.length; i++) {
            button(PAIRS[i][first[i] ? 0 : 1]).performClick();
        }
        activity.findViewById(R.id.b_calculate).performClick();
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void opensFilledInWithTheButtonBlinking() {
        assertEquals("Sample User", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("25", ((EditText) activity.findViewById(R.id.et_age)).getText().toString());
        for (int[] pair : PAIRS) {
            assertTrue(button(pair[0]).isChecked());
            assertFalse(button(pair[1]).isChecked());
        }
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        // A non-null animation shows that one was set on the button when the activity opened.
        assertNotNull(activity.findViewById(R.id.b_calculate).getAnimation());
    }

    @Test
    public void aClickChecksItsOptionAndClearsItsPartner() {
        for (int[] pair : PAIRS) {
            // Each pair is flipped to its second option and then back, so the check runs both ways
            // and every pair ends as it started.
            button(pair[1]).performClick();
            assertFalse(button(pair[0]).isChecked());
            assertTrue(button(pair[1]).isChecked());
            button(pair[0]).performClick();
            assertTrue(button(pair[0]).isChecked());
            assertFalse(button(pair[1]).isChecked());
        }
    }

    @Test
    public void calculateDrawsByTheNameLessEachYesAnswer() {
        // "Erin" at age 30 draws 71, well above the age once male, drugs and diabetic take off 20
        String expected = String.valueOf(new Random("Erin".hashCode()).nextInt(120 - 30) + 30 - 20);
        // The positions follow PAIRS, so the true values at 0, 2 and 5 pick male, drugs yes and
        // diabetic yes.
        boolean[] answers = {true, false, true, false, false, true, false};
        assertEquals(expected, calculate("Erin", "30", answers));
        assertEquals("Years", ShadowToast.getTextOfLatestToast());
        // The same name gives the same seed, so a second run repeats the draw exactly.
        assertEquals(expected, calculate("Erin", "30", answers));
    }

    @Test
    public void anEmptyOrOutOfRangeFieldDoesNothing() {
        assertEquals("", calculate("", "30", true, true, true, true, true, true, true));
        assertEquals("", calculate("Alice", "", true, true, true, true, true, true, true));
        // Eleven digits are beyond the int range, and the test expects this to be ignored just
        // like an empty field.
        assertEquals("", calculate("Alice", "99999999999", true, true, true, true, true, true, true));
        // No toast after all three calls shows that none of them got as far as a result.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void anAgeUnderTwentyCountsAsTwenty() {
        String atTwenty = calculate("Bob", "20", false, false, false, false, false, false, false);
        // An age of 7 must give the same number as 20, so ages under twenty are drawn as if
        // twenty.
        assertEquals(atTwenty, calculate("Bob", "7", false, false, false, false, false, false, false));
    }

    @Test
    public void aResultNotAboveTheAgeBecomesAgePlusTen() {
        // age 100 draws 100..119; all seven answers take off 40
        assertEquals("110", calculate("Carol", "100", true, true, true, true, true, true, true));
    }

    @Test
    public void theAdsLoadAndTheInterstitialShowsByItself() {
        // Runs the task that InterstitialAd.loadAd posted to the main looper. That task marks the
        // ad loaded and calls the listener, so only after it can show log the ad unit instead of
        // "not loaded yet".
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            logged.add(item.msg);
        }
        // The whole list is the failure message, so a failing run prints every message logged
        // under "Ads".
        assertTrue(logged.toString(), logged.contains("Banner requested"));
        assertTrue(logged.toString(), logged.contains("Interstitial shown: ca-app-pub-0000000000000000/0000000000"));
    }
}
