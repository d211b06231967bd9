/*
 * Exercises the me tab under Robolectric against the `server` fixture: the profile header,
 * personal-info editing, avatar capture and crop with upload, identity verification with two card
 * photos, and coupons. The static helpers let the tests chain screens by hand. A click records a
 * started intent, the test builds the target activity from it and drives it, then `answer` feeds
 * that activity's result back to the caller. Background requests are awaited with `await` on a
 * condition, and `server.user(PHONE)` shows what reached the server. Failure tests point the
 * `tenant.server` property at an unreachable port.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.house.ConversationActivity;
import com.minefen.tenant.activity.me.AuthenticationActivity;
import com.minefen.tenant.activity.me.AuthentivationCardActivity;
import com.minefen.tenant.activity.me.ChoseSexActivity;
import com.minefen.tenant.activity.me.CouponActivity;
import com.minefen.tenant.activity.me.CouponUserRuleActivity;
import com.minefen.tenant.activity.me.EditInfoActivity;
import com.minefen.tenant.activity.me.PersonalInfoActivity;
import com.minefen.tenant.activity.me.ServiceHallDetailActivity;
import com.minefen.tenant.activity.me.SettingActivity;
import com.minefen.tenant.model.User;
import com.minefen.tenant.utils.imagecrop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The me tab: profile, personal info, verification, coupons (settings: SettingJobsTest). */
public class MeJobsTest extends ServerTestBase {

    /**
     * Asserts the intent targets the expected class before building it, so a wrong navigation
     * fails here instead of building the wrong screen. Implicit intents have no component and must
     * get a class name first.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The information text of a ViewMore row. */
    static String row(Activity a, int id) {
        // A ViewMore row is a compound view, so the text is looked up inside the row with the
        // given id, not on the row itself.
        return ((TextView) a.findViewById(id).findViewById(R.id.view_more_information)).getText().toString();
    }

    /** Lets the fake clock run on (Picasso hands its pictures over in delayed batches). */
    static boolean idleFor(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due. It
        // returns true so it can be chained with `&&` inside an `await` condition, advancing time
        // on every poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }

    static PopupWindow popup() {
        // Looked up again on every call, so each caller sees whichever popup was shown last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Plays the camera: writes a picture where the capture intent says, then answers OK. */
    static void playCamera(Activity a, IntentForResult capture, int color) throws Exception {
        // The activities under test are expected to use the camera only with external storage
        // mounted, so the tests set that state first. The intent must be a plain image capture.
        assertEquals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // As a real camera would, the picture goes to the `EXTRA_OUTPUT` path and the result
        // carries null data, so the activity must read the file rather than the returned intent.
        writePicture(new File(out.getPath()), color);
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    static void writePicture(File file, int color) throws Exception {
        // Creates the directory the capture path expects; `mkdirs` returns false when it already
        // exists, which is ignored.
        file.getParentFile().mkdirs();
        // 400 by 300 is deliberately not square, so the crop test can prove the saved avatar was
        // cut to a square.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole body from the URL so the uploaded bytes can be compared with the local
        // file; `readAllBytes` needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Signs in and opens the me tab; returns MainActivity. */
    MainActivity meTab() {
        // The tab click commits the me fragment through a transaction, and idling runs it so its
        // views exist when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(PHONE, PASSWORD)).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void meTabShowsProfileAndOpensItsRows() {
        MainActivity main = meTab();
        assertEquals("小李", text(main, R.id.tv_user_name));
        assertEquals("未认证", text(main, R.id.fragment_me_certifi));
        ImageView avatar = main.findViewById(R.id.riv_me_infomation_icon);
        // Without an icon URL stored for the user, the header must show the default avatar
        // resource.
        assertEquals(R.drawable.tenants_default_avatar1, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        int[] rows = {R.id.me_infomation, R.id.me_sale_tiket, R.id.me_setting};
        Class<?>[] screens = {PersonalInfoActivity.class, CouponActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // `nextStarted` takes intents off the started queue, so each pass sees exactly the
            // intent its own click produced.
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        main.findViewById(R.id.mine_feed_back).performClick();
        Intent chat = nextStarted(main);
        // Feedback starts an implicit intent with the "rong" scheme. The activity the package
        // manager resolves is set as the class name so `open` can check and build it.
        assertEquals("rong", chat.getData().getScheme());
        chat.setClassName(main, main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity conversation = open(ConversationActivity.class, chat);
        assertEquals("客服", text(conversation, R.id.tv_middle_text));
        assertEquals(View.GONE, conversation.findViewById(R.id.ll_new_title).getVisibility());
    }

    /**
     * Kept so the avatar test can pause and stop the info screen while cropping and then restart
     * it; it is set only by `personalInfo()`.
     */
    ActivityController<PersonalInfoActivity> infoScreen;

    PersonalInfoActivity personalInfo() {
        MainActivity main = meTab();
        main.findViewById(R.id.me_infomation).performClick();
        infoScreen = Robolectric.buildActivity(PersonalInfoActivity.class, nextStarted(main)).setup();
        return infoScreen.get();
    }

    @Test
    public void personalInfoEditsNameAndSexAndOpensVerification() {
        PersonalInfoActivity info = personalInfo();
        assertEquals("小李", row(info, R.id.me_infomation_name));
        assertEquals("先生", row(info, R.id.me_infomation_sex));
        assertEquals(PHONE, row(info, R.id.me_infomation_phone_number));

        info.findViewById(R.id.me_infomation_name).performClick();
        IntentForResult name = shadowOf(info).getNextStartedActivityForResult();
        // `edit` types and saves, and `isFinishing` then marks the server update as done. Only
        // `answer` brings the new value back, so the row is checked after it.
        EditInfoActivity edit = edit(name.intent, "阿李");
        await(edit::isFinishing);
        assertEquals("阿李", server.user(PHONE).get("username"));
        answer(info, name, edit);
        assertEquals("阿李", row(info, R.id.me_infomation_name));

        info.findViewById(R.id.me_infomation_sex).performClick();
        IntentForResult sex = shadowOf(info).getNextStartedActivityForResult();
        ChoseSexActivity chose = open(ChoseSexActivity.class, sex.intent);
        // The second option is expected to store "female" and show the "女士" label.
        chose.findViewById(R.id.sex_select_number2).performClick();
        await(chose::isFinishing);
        assertEquals("female", server.user(PHONE).get("sex"));
        answer(info, sex, chose);
        assertEquals("女士", row(info, R.id.me_infomation_sex));

        info.findViewById(R.id.me_infomation_authentication).performClick();
        assertEquals(AuthenticationActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    /** Opens the avatar popup and clicks one of its buttons. */
    static IntentForResult pick(PersonalInfoActivity info, int button) {
        info.findViewById(R.id.me_infomation_icon).performClick();
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(button).performClick();
        assertFalse(popup().isShowing());
        return shadowOf(info).getNextStartedActivityForResult();
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndShown() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalInfoActivity info = personalInfo();
        playCamera(info, pick(info, R.id.pop_select_pic_camre), 0xff3366cc);
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // Stopped before the cropper opens, as real navigation would leave it, so the restart
        // below runs the screen's resume path that shows the new avatar.
        infoScreen.pause().stop();
        CropImageActivity cropper = open(CropImageActivity.class, crop.intent);
        cropper.findViewById(R.id.save).performClick();
        await(cropper::isFinishing);
        assertEquals("头像已上传", ShadowToast.getTextOfLatestToast());

        // The URL the server recorded must also be saved in the local User record. The bytes at
        // that URL must equal the cropped file, and the crop must be square.
        String url = (String) server.user(PHONE).get("icon_url");
        assertEquals(url, new User(info).getIcon_url());
        String path = shadowOf(cropper).getResultIntent().getStringExtra("cropImagePath");
        assertTrue(Arrays.equals(Files.readAllBytes(new File(path).toPath()), fetch(url)));
        Bitmap framed = BitmapFactory.decodeFile(path);
        assertEquals(framed.getWidth(), framed.getHeight());

        // The result is delivered while the screen is stopped, then `restart().resume()` brings it
        // back so it shows the new avatar.
        answer(info, crop, cropper);
        infoScreen.restart().resume();
        ImageView avatar = info.findViewById(R.id.riv_me_infomation_icon);
        assertEquals(framed.getWidth(), ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

        avatar.performClick();
        ImageView big = popup().getContentView().findViewById(R.id.pop_image);
        // Each poll moves the clock 250 ms so delayed image deliveries can land. The loop ends
        // once the enlarged picture is set.
        await(() -> idleFor(250) && big.getDrawable() != null);
        assertEquals(framed.getWidth(), big.getDrawable().getIntrinsicWidth());
        // Back must be consumed by closing the popup, returning true and leaving the activity
        // running.
        assertTrue(info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(popup().isShowing());
        assertFalse(info.isFinishing());
    }

    @Test
    public void avatarFromGalleryGoesToCrop() throws Exception {
        PersonalInfoActivity info = personalInfo();
        IntentForResult gallery = pick(info, R.id.pop_select_pic_photo);
        // The gallery pick uses `ACTION_GET_CONTENT`, and its result carries the picture's URI as
        // data, which must be passed to the cropper as the `filepath` extra.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picture = new File(info.getCacheDir(), "gallery.jpg");
        writePicture(picture, 0xff00ff00);
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picture), crop.intent.getParcelableExtra("filepath"));
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    /** Types into the EditInfoActivity the intent opens and saves; returns it. */
    static EditInfoActivity edit(Intent intent, String value) {
        EditInfoActivity edit = open(EditInfoActivity.class, intent);
        ((EditText) edit.findViewById(R.id.edit_text)).setText(value);
        edit.findViewById(R.id.content_edit_button).performClick();
        return edit;
    }

    static void answer(Activity caller, IntentForResult request, Activity called) {
        // Copies the result code and intent the called activity set into the caller's
        // `onActivityResult`. Call it after the called screen finishes, when its result is final.
        shadowOf(caller).receiveResult(request.intent, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    @Test
    public void editInfoSavesOnlyWithTextAndChecksTheIdNumberLength() {
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.me_infomation_name).performClick();
        EditInfoActivity edit = open(EditInfoActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        View save = edit.findViewById(R.id.content_edit_button);
        // The save button gets a listener only while the field has text; clearing it must remove
        // the listener again.
        assertFalse(save.hasOnClickListeners());
        EditText field = edit.findViewById(R.id.edit_text);
        field.setText("x");
        assertTrue(save.hasOnClickListeners());
        field.setText("");
        assertFalse(save.hasOnClickListeners());

        // Built directly with `EDIT_ID`, and reused for each attempt, so each pass opens a fresh
        // editor from the same intent.
        Intent number = new Intent(info, EditInfoActivity.class).putExtra("edit_what", EditInfoActivity.EDIT_ID);
        // Seventeen and nineteen characters, one either side of the 18-character length the check
        // requires.
        for (String wrong : new String[] {"11010119900101123", "1101011990010112345"}) {
            EditInfoActivity id = edit(number, wrong);
            assertEquals("请输入有效的身份证号", ShadowToast.getTextOfLatestToast());
            assertFalse(id.isFinishing());
        }
        // Both rejected attempts must leave the stored number at its previous value.
        assertEquals("110101199001011234", server.user(PHONE).get("id_number"));
    }

    @Test
    public void verificationFillsTheRowsUploadsBothCardsAndAsks() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.me_infomation_authentication).performClick();
        // Kept so a second instance can be opened later to check what a fresh visit reads from the
        // stored state.
        Intent start = nextStarted(info);
        AuthenticationActivity auth = open(AuthenticationActivity.class, start);
        assertEquals("李明", row(auth, R.id.me_infomation_authentication_name));
        assertEquals("未上传", row(auth, R.id.me_infomation_authentication_carda));

        auth.findViewById(R.id.me_infomation_authentication_name).performClick();
        IntentForResult name = shadowOf(auth).getNextStartedActivityForResult();
        EditInfoActivity edit = edit(name.intent, "李小明");
        await(edit::isFinishing);
        answer(auth, name, edit);
        assertEquals("李小明", row(auth, R.id.me_infomation_authentication_name));
        assertEquals("李小明", server.user(PHONE).get("name"));

        auth.findViewById(R.id.me_infomation_authentication_number).performClick();
        IntentForResult number = shadowOf(auth).getNextStartedActivityForResult();
        // Eighteen characters ending in X are accepted, so the last character is not required to
        // be a digit.
        edit = edit(number.intent, "11010119900101123X");
        await(edit::isFinishing);
        answer(auth, number, edit);
        assertEquals("11010119900101123X", row(auth, R.id.me_infomation_authentication_number));
        assertEquals("11010119900101123X", server.user(PHONE).get("id_number"));

        // The two rows and the server fields they fill are paired by index: front card first, then
        // back.
        int[] rows = {R.id.me_infomation_authentication_carda, R.id.me_infomation_authentication_cardb};
        String[] fields = {"id_front", "id_back"};
        for (int i = 0; i < 2; i++) {
            auth.findViewById(rows[i]).performClick();
            IntentForResult card = shadowOf(auth).getNextStartedActivityForResult();
            AuthentivationCardActivity camera = open(AuthentivationCardActivity.class, card.intent);
            // The card screen starts the camera by itself as soon as it is created, so a capture
            // request is already queued.
            IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
            File photo = new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            // The shot's output path must not lie in the public DCIM directory.
            assertFalse(photo.getPath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()));
            playCamera(camera, shot, 0xff808080);
            assertEquals(View.VISIBLE, camera.findViewById(R.id.authentication_card_update).getVisibility());
            camera.findViewById(R.id.authentication_card_update_bt).performClick();
            await(camera::isFinishing);
            // The local photo must be deleted once the upload succeeds, and the result extra must
            // carry the URL the server stored.
            assertFalse(photo.exists());
            String url = (String) server.user(PHONE).get(fields[i]);
            assertEquals(url, shadowOf(camera).getResultIntent().getStringExtra("is_update_successed"));
            answer(auth, card, camera);
            if (i == 0) { // the front alone is on file: a new visit labels just its row
                AuthenticationActivity again = open(AuthenticationActivity.class, start);
                assertEquals("已认证", row(again, rows[0]));
                assertEquals("未上传", row(again, rows[1]));
            }
        }

        auth.findViewById(R.id.bt_send_certified).performClick();
        // The label changes to the pending text once the server accepts the request, and after
        // that the button must have no listener so it can't be sent twice.
        await(() -> text(auth, R.id.bt_send_certified).equals("审核中"));
        assertEquals("pending", server.user(PHONE).get("certified"));
        assertFalse(auth.findViewById(R.id.bt_send_certified).hasOnClickListeners());
    }

    /**
     * The toast expected whenever a request cannot reach the server.
     */
    static final String NET = "网络错误，请检查网络连接";

    @Test
    public void cardScreenSkipsACancelledShotAndTellsAFailedUpload() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn(PHONE, PASSWORD);
        Intent front = new Intent(RuntimeEnvironment.getApplication(), AuthentivationCardActivity.class).putExtra("NO_PASSED", true);
        AuthentivationCardActivity shot = open(AuthentivationCardActivity.class, front);
        playCamera(shot, shadowOf(shot).getNextStartedActivityForResult(), 0xff808080);
        // A second screen for the back card: cancelling its camera must leave the upload panel
        // hidden.
        AuthentivationCardActivity back = open(AuthentivationCardActivity.class, new Intent(front).putExtra("edit_what", AuthentivationCardActivity.EDIT_BACK));
        shadowOf(back).receiveResult(shadowOf(back).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, back.findViewById(R.id.authentication_card_update).getVisibility());

        // Set after the front shot is taken, so the failure below shows the server address is read
        // when the upload runs, not when the screen opens.
        System.setProperty("tenant.server", "http://127.0.0.1:1");
        shot.findViewById(R.id.authentication_card_update_bt).performClick();
        await(() -> NET.equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog shown for the upload must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedAvatarUploadIsToldAndNotShown() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        writePicture(picture, 0xff00ff00);
        System.setProperty("tenant.server", "http://127.0.0.1:1");
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, new Intent().putExtra("filepath", Uri.fromFile(picture))).setup().get();
        cropper.findViewById(R.id.save).performClick();
        await(cropper::isFinishing);
        assertEquals(NET, ShadowToast.getTextOfLatestToast());
        // A failed upload must finish the cropper with `RESULT_CANCELED`, so the caller shows no
        // new avatar.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
    }

    @Test
    public void verificationAndSexLabelsFollowTheStoredState() {
        // A second account whose stored state starts as pending. The controller is kept so the
        // screen can be paused and resumed after each change to the stored user.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, signIn("13800000002", PASSWORD)).setup();
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.tab_me).performClick();
        assertEquals("审核中", text(main, R.id.fragment_me_certifi));
        main.findViewById(R.id.me_infomation).performClick();
        Intent infoIntent = nextStarted(main);
        String[] states = {"pending", "finished", "none"}, labels = {"审核中", "已认证", "未认证"};
        String[] buttons = {"审核中", "已认证", "发送审核请求"};
        String[] sexes = {"female", "male", ""}, sexLabels = {"女士", "先生", "未设置"};
        // Each pass writes certification state, sex and name into the local User record. Pause and
        // resume make the me fragment read them again, and the info screen is reopened from the
        // same intent each time.
        for (int i = 0; i < 3; i++) {
            User user = new User(main);
            user.setCertified(states[i]);
            user.setSex(sexes[i]);
            // An empty username must show the name placeholder instead of a blank header.
            user.setUsername(i == 2 ? "" : "小周");
            mainScreen.pause().resume();
            assertEquals(labels[i], text(main, R.id.fragment_me_certifi));
            assertEquals(i == 2 ? "姓名" : "小周", text(main, R.id.tv_user_name));
            PersonalInfoActivity info = open(PersonalInfoActivity.class, infoIntent);
            assertEquals(labels[i], row(info, R.id.me_infomation_authentication));
            assertEquals(sexLabels[i], row(info, R.id.me_infomation_sex));
            info.findViewById(R.id.me_infomation_authentication).performClick();
            AuthenticationActivity auth = open(AuthenticationActivity.class, nextStarted(info));
            assertEquals(buttons[i], text(auth, R.id.bt_send_certified));
            // Only in the "none" state can the request be sent or a card photo be chosen; pending
            // and finished screens must be read-only.
            assertEquals(i == 2, auth.findViewById(R.id.bt_send_certified).hasOnClickListeners());
            assertEquals(i == 2, auth.findViewById(R.id.me_infomation_authentication_carda).hasOnClickListeners());
        }
    }

    @Test
    public void couponsShowAmountTitleAndExpiryOrUsedAndTheRuleLinkOpensTheRedPacketSection() {
        MainActivity main = meTab();
        main.findViewById(R.id.me_sale_tiket).performClick();
        CouponActivity coupons = open(CouponActivity.class, nextStarted(main));
        ListView list = coupons.findViewById(R.id.coupon_lv);
        await(() -> list.getAdapter() != null);
        // The server's two coupons arrive in order: an unused one first, then a used one.
        assertEquals(2, list.getAdapter().getCount());
        View available = list.getAdapter().getView(0, null, list), used = list.getAdapter().getView(1, null, list);
        assertEquals("￥15", ((TextView) available.findViewById(R.id.item_coupon_number)).getText().toString());
        assertEquals("注册红包", ((TextView) available.findViewById(R.id.item_coupon_style)).getText().toString());
        // The expected expiry is formatted the same way the screen is expected to format it.
        // Because `SimpleDateFormat` uses the default time zone, it is computed rather than
        // written out.
        String until = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(2145830400000L));
        assertEquals(until + "截止", ((TextView) available.findViewById(R.id.item_coupon_use_status)).getText().toString());
        // The "used" icon is hidden for the unused coupon and shown for the used one, which shows
        // the used label instead of an expiry.
        assertEquals(View.GONE, available.findViewById(R.id.item_coupon_use_icon).getVisibility());
        assertEquals("￥10", ((TextView) used.findViewById(R.id.item_coupon_number)).getText().toString());
        assertEquals("已使用", ((TextView) used.findViewById(R.id.item_coupon_use_status)).getText().toString());
        assertEquals(View.VISIBLE, used.findViewById(R.id.item_coupon_use_icon).getVisibility());

        coupons.findViewById(R.id.coupon_use_rule).performClick();
        ServiceHallDetailActivity rule = open(ServiceHallDetailActivity.class, nextStarted(coupons));
        assertEquals("什么是红包", text(rule, R.id.tv_middle_text));
        assertEquals(View.VISIBLE, rule.findViewById(R.id.ll_redbag_is_what).getVisibility());
        // Opened by hand from a new intent; the rule-page title is checked on its own.
        CouponUserRuleActivity rules = open(CouponUserRuleActivity.class, new Intent(coupons, CouponUserRuleActivity.class));
        assertEquals("优惠券使用规则", text(rules, R.id.view_title_center));
    }
}
