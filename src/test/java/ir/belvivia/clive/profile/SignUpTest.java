package ir.belvivia.clive.profile;

import static ir.belvivia.clive.profile.ProfileScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.WhichButton;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.belvivia.clive.start.AppHost;
import ir.cllive.android.R;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Every test opens the form for this number and reads the backend's profile back under it.
     */
    private static final String MSISDN = "09125550101";

    @Before
    public void startStandIns() throws Exception {
        AppHost.startStandIns();
        installDevices();
    }

    @After
    public void stopStandIns() throws Exception {
        AppHost.stopStandIns();
    }

    /** Every field of the form, as a user fills it; the konkur box stays unticked. */
    private static void fillForm(Activity activity) {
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
        // The province goes before the city: with no province picked, the city field shows the
        // province error dialog, not its list.
        click(activity, R.id.input_province_selection);
        searchAndPick(activity, "ProvincePicker", "", "Fars");
        click(activity, R.id.input_city_selection);
        searchAndPick(activity, "CityPicker", "", "Shiraz");
    }

    /**
     * A new user fills the form, picks an avatar from the gallery and lands on the documents
     * screen, which can wait for later.
     */
    @Test
    public void newUserCompletesSignUpWithAvatarAndGoesOnToDocuments() throws Exception {
        Activity activity = signUpForm(MSISDN);
        fillForm(activity);
        // the configuration's grade and field show under the app's names for their keys
        AppHost.idleUntil(() -> "Twelfth grade".equals(((android.widget.TextView) activity.findViewById(
                R.id.input_grade_selection)).getText().toString()), 5_000);
        assertEquals("Mathematics", ((android.widget.TextView) activity.findViewById(R.id.input_field_selection))
                .getText().toString());
        // Storage is granted beforehand, so the gallery option goes on without the permission step
        // that the camera test answers by hand.
        grant(STORAGE);
        click(activity, R.id.button_add);
        pick(string(R.string.option_pick_from_gallery));
        // 900 x 600 clears the 320 px minimum on both sides; the cropper makes it the 320 x 320
        // square checked below.
        galleryPicks(activity, photo(900, 600));
        cropperAnswers(activity);

        click(activity, R.id.button_sign_up);
        awaitDestination(activity, R.id.documentsListFragment);

        JsonObject profile = AppHost.backend.profile(MSISDN);
        assertEquals("Sara", profile.get("name").getAsString());
        assertEquals("Ahmadi", profile.get("family").getAsString());
        assertEquals("0012345678", profile.get("nationalCode").getAsString());
        assertEquals("Reza", profile.get("fatherName").getAsString());
        assertEquals("02112345678", profile.get("telephone").getAsString());
        assertEquals("12 Azadi St", profile.get("address").getAsString());
        // Choices reach the server as keys, not as the labels shown: "Female" is sent as "female",
        // "Twelfth grade" as "twelfth".
        assertEquals("female", profile.get("gender").getAsString());
        assertEquals("twelfth", profile.get("grade").getAsString());
        assertEquals("mathematics", profile.get("field").getAsString());
        assertEquals("Shiraz", profile.getAsJsonObject("city").get("name").getAsString());
        // The konkur box left unticked in fillForm is stored as false.
        assertFalse(profile.get("kunkorContestant").getAsBoolean());
        // A sent form leaves the flag empty; leaving through "later" without sending sets
        // "incompleteRegistration" (next test).
        assertEquals("", profile.get("flag").getAsString());
        // the avatar went up first, cropped square to 320 px
        assertArrayEquals(new int[]{320, 320}, size(AppHost.backend.avatar(MSISDN)));
        assertTrue(AppHost.backend.requestLog().indexOf("POST /students/_self/avatar")
                < AppHost.backend.requestLog().indexOf("PUT /students/_self"));

        // the documents can wait: "later" goes to the live tab
        click(activity, R.id.button_later);
        awaitDestination(activity, R.id.action_live);
    }

    /** A required field left empty: the code's error dialog, nothing sent; "later" goes to the live tab. */
    @Test
    public void missingFieldShowsTheErrorAndLaterGoesToTheLiveTab() throws Exception {
        Activity activity = signUpForm(MSISDN);
        fillForm(activity);
        // Clearing one required field is enough to block sending.
        type(activity, R.id.input_father_name, "");

        click(activity, R.id.button_sign_up);
        assertEquals(List.of(string(R.string.title_dialog_error_all_fields_necessary),
                string(R.string.message_dialog_error_all_fields_necessary), string(R.string.action_ok)), dialogTexts());
        // Checks the whole log, so neither the avatar upload nor the profile update may have gone
        // out.
        assertFalse(AppHost.backend.requestLog().stream().anyMatch(r -> r.contains("/students/_self")));
        press(WhichButton.POSITIVE);

        click(activity, R.id.button_later);
        awaitDestination(activity, R.id.action_live);
        assertEquals("incompleteRegistration", AppHost.backend.profile(MSISDN).get("flag").getAsString());
    }

    /**
     * The city asks for a province first; each list is searched on the server and the choice
     * fills the form; another province clears the city.
     */
    @Test
    public void provinceAndCityPickersSearchAndFillTheForm() throws Exception {
        Activity activity = signUpForm(MSISDN);
        click(activity, R.id.input_city_selection);
        assertEquals(List.of(string(R.string.title_dialog_error_province_not_selected),
                string(R.string.message_dialog_error_province_not_selected), string(R.string.action_ok)), dialogTexts());
        press(WhichButton.POSITIVE);

        click(activity, R.id.input_province_selection);
        // The server does the search: "fa" gives both Isfahan and Fars, in the server's order.
        assertEquals(List.of("Isfahan", "Fars"), searchAndPick(activity, "ProvincePicker", "fa", "Fars"));
        assertEquals("Fars", field(activity, R.id.input_province_selection).getText().toString());
        click(activity, R.id.input_city_selection);
        assertEquals(List.of("Shiraz", "Marvdasht"), searchAndPick(activity, "CityPicker", "sh", "Shiraz"));
        assertEquals("Shiraz", field(activity, R.id.input_city_selection).getText().toString());
        // The city list is asked under the picked province's id (17 for Fars here) and with a
        // larger count than the provinces.
        assertTrue(AppHost.backend.requestLog().containsAll(List.of("GET /provinces?count=100&query=fa",
                "GET /provinces/17/cities?count=1000&query=sh")));

        click(activity, R.id.input_province_selection);
        searchAndPick(activity, "ProvincePicker", "teh", "Tehran");
        assertEquals("Tehran", field(activity, R.id.input_province_selection).getText().toString());
        assertEquals("", field(activity, R.id.input_city_selection).getText().toString());
    }

    /**
     * The avatar from the camera: storage, then the camera permission are asked; once each is
     * allowed the app goes on by itself; a photo smaller than 320 px is refused with the code's error.
     */
    @Test
    public void cameraPermissionsAreAskedThenATooSmallPhotoIsRefused() throws Exception {
        Activity activity = signUpForm(MSISDN);
        click(activity, R.id.button_add);
        // Storage is asked when the add button is pressed, the camera only once its option is
        // picked; each prompt is allowed in turn.
        allowRequestedPermission(activity);
        pick(string(R.string.option_take_photo));
        allowRequestedPermission(activity);
        // 300 x 200 is under 320 px on both sides, so the photo is refused.
        cameraTakes(activity, photo(300, 200));

        assertEquals(List.of(string(R.string.title_dialog_error), string(R.string.message_dialog_error_small_image),
                string(R.string.action_ok)), dialogTexts());
        // Nothing is started after the refusal, so no cropper opens.
        assertNull(nextStarted(activity));
    }
}
