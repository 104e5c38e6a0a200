/*
 * Tests editing a registered user's profile from the profile tab. The sign-up form opens filled
 * from the stored user, and saving returns to the profile tab. One test changes the last name and
 * checks both the backend record and SessionStore's user. The other saves with no changes and
 * checks that the record keeps its family name. The backend and hub are started before each test
 * and stopped after it.
 */
package ir.belvivia.clive.profile;

import static ir.belvivia.clive.profile.ProfileScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.clive.ui.SessionStore;
import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Phone number of the registered user whose profile the backend holds.
     */
    private static final String MSISDN = "09125550202";

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /** The profile's edit button opens the form filled with the stored user; saving goes back. */
    @Test
    public void editButtonOpensTheFilledFormAndSavingGoesBack() throws Exception {
        Activity activity = profileTab(MSISDN);
        click(activity, R.id.button_edit_profile);
        awaitDestination(activity, R.id.signUpFragment);
        // The form is filled from the signed-in user's stored profile, including the gender,
        // province and city picker fields.
        assertEquals("Test name", field(activity, R.id.input_first_name).getText().toString());
        assertEquals("Test family", field(activity, R.id.input_last_name).getText().toString());
        assertEquals("0012345678", field(activity, R.id.input_national_code).getText().toString());
        assertEquals("Male", field(activity, R.id.input_gender_selection).getText().toString());
        assertEquals("East Azerbaijan", field(activity, R.id.input_province_selection).getText().toString());
        assertEquals("Tabriz", field(activity, R.id.input_city_selection).getText().toString());
        // The later button is hidden when the form is used for editing.
        assertFalse(field(activity, R.id.button_later).isShown());

        // type sets the text and idles so the form sees the change before saving.
        type(activity, R.id.input_last_name, "Karimi");
        click(activity, R.id.button_sign_up);
        awaitDestination(activity, R.id.action_profile);

        // Only the family field changes on the backend; the first name keeps its stored value.
        assertEquals("Karimi", AppHost.backend.profile(MSISDN).get("family").getAsString());
        assertEquals("Test name", AppHost.backend.profile(MSISDN).get("name").getAsString());
        // The signed-in user held in SessionStore is updated with the new last name too.
        assertEquals("Karimi", SessionStore.INSTANCE.getUser().lastName);
    }

    /** Saving the form unchanged, with no photo, sends nothing and still goes back. */
    @Test
    public void savingUnchangedGoesBack() throws Exception {
        Activity activity = profileTab(MSISDN);
        click(activity, R.id.button_edit_profile);
        awaitDestination(activity, R.id.signUpFragment);
        // Saving with nothing changed still leads back to the profile tab.
        click(activity, R.id.button_sign_up);
        awaitDestination(activity, R.id.action_profile);
        // The backend record keeps its original family name.
        assertEquals("Test family", AppHost.backend.profile(MSISDN).get("family").getAsString());
    }
}
