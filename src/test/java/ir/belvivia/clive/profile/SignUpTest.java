package ir.belvivia.clive.profile;

import static ir.belvivia.clive.profile.ProfileScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private static final String MSISDN = "09125550101";

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
        installMediaStore();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /** J6: a new user fills the form, picks an avatar from the gallery and lands on the documents screen. */
    @Test
    public void newUserCompletesSignUpWithAvatarAndGoesOnToDocuments() throws Exception {
        Activity activity = signUpForm(MSISDN);
        type(activity, R.id.input_first_name, "Sara");
        type(activity, R.id.input_last_name, "Ahmadi");
        type(activity, R.id.input_national_code, "0012345678");
        type(activity, R.id.input_father_name, "Reza");
        type(activity, R.id.input_phone_number, "02112345678");
        type(activity, R.id.input_address, "12 Azadi St");
        click(activity, R.id.input_gender_selection);
        pick("Female");
        click(activity, R.id.input_grade_selection);
        pick("Twelfth grade");
        click(activity, R.id.input_field_selection);
        pick("Mathematics");
        click(activity, R.id.input_province_selection);
        searchAndPick(activity, "ProvincePicker", "", "Fars");
        click(activity, R.id.input_city_selection);
        searchAndPick(activity, "CityPicker", "", "Shiraz");
        click(activity, R.id.checkbox_konkur_contestant);
        grant(STORAGE);
        click(activity, R.id.button_add);
        pick(string(R.string.option_pick_from_gallery));
        galleryPicks(activity, photo(900, 600));
        cropperAnswers(activity);

        click(activity, R.id.button_sign_up);
        AppHost.idleUntil(() -> destination(activity) == R.id.documentsListFragment, 10_000);

        JsonObject profile = AppHost.backend.profile(MSISDN);
        assertEquals("Sara", profile.get("name").getAsString());
        assertEquals("Ahmadi", profile.get("family").getAsString());
        assertEquals("0012345678", profile.get("nationalCode").getAsString());
        assertEquals("Reza", profile.get("fatherName").getAsString());
        assertEquals("02112345678", profile.get("telephone").getAsString());
        assertEquals("12 Azadi St", profile.get("address").getAsString());
        assertEquals("female", profile.get("gender").getAsString());
        assertEquals("twelfth", profile.get("grade").getAsString());
        assertEquals("mathematics", profile.get("field").getAsString());
        assertEquals("Shiraz", profile.getAsJsonObject("city").get("name").getAsString());
        assertTrue(profile.get("kunkorContestant").getAsBoolean());
        assertEquals("", profile.get("flag").getAsString());
        // the avatar went up first, cropped square to 320 px
        assertArrayEquals(new int[]{320, 320}, size(AppHost.backend.avatar(MSISDN)));
        assertTrue(AppHost.backend.requestLog().indexOf("POST /students/_self/avatar")
                < AppHost.backend.requestLog().indexOf("PUT /students/_self"));
    }
}
