package com.vallevo.sc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.bean.userBean.IDCardIdentityBean;
import com.galdara.commonbase.baselib.dialog.AgreementDialog;
import com.galdara.commonbase.baselib.dialog.ConfirmDialog;
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.view.face.FaceLivenessActivity;
import com.galdara.commonbase.baselib.view.ocr.IdCardReader;
import com.galdara.commonbase.function.activity.HomeSearchActivity;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.user.activity.IDCardCertificationActivity;
import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.galdara.commonbase.user.activity.RegisterActivity;
import com.galdara.commonbase.user.activity.SmsCodeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.tencent.mmkv.MMKV;
import butterknife.internal.DebouncingOnClickListener;
import com.vallevo.sc.activity.LaunchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import api.endpoints.ServerEnvironment;
import app.download.ApkUpdater;
import app.face.ImageSaver;
import app.face.LogoutManager;
import app.home.presenter.AgreementPresenter;
import app.manager.AgreementManager;
import server.CityServer;

/**
 * Runs the app as the manifest declares it under Robolectric, against the server stand-in started on
 * this machine; the app's server setting points at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The smallest JPEG: its start and end markers. */
    protected static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
    protected static CityServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = CityServer.start(0);
        }
        System.setProperty(ServerEnvironment.SERVER_PROPERTY, server.baseUrl());
    }

    /** The app starts as a user has it after the first start: the first-run guide gone through (GuideTest clears this). */
    @Before
    public void guideGoneThrough() {
        MmkvStore.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_FIRST", true);
    }

    /** Creates, starts and resumes the activity, as the system would. */
    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Destroys a screen the app finished, as the system would once it is gone. */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controllers.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    /** Launches the activity that the app asked to start next, waiting for its request to the server if needed. */
    protected Activity followStartedActivity() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil("an activity to start", () -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the next activity of this type the app asks for, skipping the others it started before. */
    protected <A extends Activity> A followStartedActivity(Class<A> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> {
            for (Intent next; found[0] == null && (next = app.getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return launch(type, found[0]);
    }

    /** Starts the app from its launcher entry, accepts the privacy agreement and waits for the server's bottom tabs. */
    protected MainActivity startApp() {
        launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainActivity main = followStartedActivity(MainActivity.class);
        agreement().findViewById(R.id.btn_agree).performClick();
        waitUntil("the server's bottom tabs", () -> visibleTexts(main.getWindow().getDecorView()).containsAll(List.of("首页", "服务", "我的")));
        return main;
    }

    /** The privacy agreement the start shows, once it is shown, whichever dialog came after it. */
    protected static Dialog agreement() {
        return shownDialog("the privacy agreement", dialog -> dialog.findViewById(R.id.btn_agree) != null);
    }

    /** The last dialog shown and still showing that the condition accepts, once there is one. */
    protected static Dialog shownDialog(String what, Predicate<Dialog> condition) {
        Dialog[] found = new Dialog[1];
        waitUntil(what, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; found[0] == null && i >= 0; i--) {
                if (shown.get(i).isShowing() && condition.test(shown.get(i))) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens an ARouter path as the app does and launches the screen it starts. */
    protected <A extends Activity> A openRoute(String path, Class<A> type) {
        ARouter.getInstance().build(path).navigation();
        return followStartedActivity(type);
    }

    /** Clicks the shown text, or the nearest clickable view holding it. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("no \"" + text + "\" shown among " + visibleTexts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast the app showed, or "" if none. */
    protected static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        return toast.getView() != null ? String.join("", visibleTexts(toast.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** Types into the activity's text field. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Enters the words in the search page's field, as the keyboard's search key does. */
    protected static void enterSearch(HomeSearchActivity search, String words) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(words);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Logs in with an SMS code through the app's login screens, as the job "SMS-code login" does; for jobs that need a user. */
    protected void logIn(String phone) {
        Activity code = requestSmsCode(phone);
        type(code, R.id.edit_text_view, server.lastSmsCode(phone));
        // The login ends when the code screen closes, after it has told the app (event 20002).
        waitUntil("the logged-in user", () -> UserInfoDaoHelper.queryUserInfo() != null && code.isFinishing());
    }

    /** Asks for a login code to the phone on the login screen, with the terms accepted; the code screen it opens. */
    protected Activity requestSmsCode(String phone) {
        Activity register = openRoute("/test/login", RegisterActivity.class);
        ((CheckBox) register.findViewById(R.id.cb_select)).setChecked(true);
        type(register, R.id.et_mob_num, phone);
        register.findViewById(R.id.btn_sms_code).performClick();
        return followStartedActivity(SmsCodeActivity.class);
    }

    /**
     * Answers the picture selector the screen opened with photos from the album, compressed as the selector
     * does; the last photo's file, in the app's cache.
     */
    protected static File answerPictureSelector(Activity screen, String... names) throws IOException {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        File photo = null;
        for (String name : names) {
            photo = new File(screen.getExternalCacheDir(), name);
            Files.write(photo.toPath(), JPEG);
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getAbsolutePath());
            media.setCompressPath(photo.getAbsolutePath());
            media.setCompressed(true);
            media.setMimeType("image/jpeg");
            media.setChooseModel(PictureMimeType.ofImage());
            chosen.add(media);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        idle();
        return photo;
    }

    /** Allows the permissions the screen asked for, as the user does in the system's dialog. */
    protected static void allowPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
    }

    /** Answers the card camera (CameraActivity) the screen opened as it does: the photo written where asked, and the side it was. */
    protected static void takeCardPhoto(Activity screen) throws IOException, InterruptedException {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Files.write(new File(camera.getStringExtra("outputFilePath")).toPath(), JPEG);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", camera.getStringExtra("contentType")));
        idle();
        Thread.sleep(2); // the screens name each photo after the current millisecond
    }

    /**
     * Opens the ID-card page from the identity hub and photographs the card's front and back, allowing the camera,
     * with the card reader set to read a card of this name and number; the page.
     */
    protected Activity photographIdCard(String name, String number) throws Exception {
        File portrait = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
        Files.write(portrait.toPath(), JPEG);
        IDCardIdentityBean card = new IDCardIdentityBean();
        card.setName(name);
        card.setCardNo(number);
        card.setAddress("北京市东城区东华门街道");
        card.setIssueAuthority("北京市公安局东城分局");
        card.setSignDate("2016.05.01");
        card.setExpiryDate("2036.05.01");
        card.setPhotoFilePath(portrait.getPath());
        IdCardReader.setCardForTest(card);
        Activity hub = openRoute("/user/identityAuthentication", IdentityAuthenticationActivity.class);
        clickText(hub.getWindow().getDecorView(), "身份证识别认证");
        Activity page = followStartedActivity(IDCardCertificationActivity.class);
        page.findViewById(R.id.iv_idcard_front).performClick();
        allowPermissions(page);
        takeCardPhoto(page);
        page.findViewById(R.id.iv_idcard_back).performClick();
        takeCardPhoto(page);
        return page;
    }

    /**
     * Runs the face capture the app started, on a phone with a camera app, and answers the system camera with a
     * picture as a camera app does (a bitmap in "data").
     */
    protected void captureFaceWithCamera() throws PackageManager.NameNotFoundException {
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        apps.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        apps.addIntentFilterForActivity(camera, capture);
        Activity face = followStartedActivity(FaceLivenessActivity.class);
        shadowOf(face).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** Gives the server an account with this phone and login password, through the server's own endpoints. */
    protected static void createAccount(String phone, String password) throws IOException {
        post("xy-venus/app/userInfo/pwd/add?newPwd=" + password, token(phone));
    }

    /** Logs the phone in with an SMS code through the server, as another device of the account would; the access token. */
    protected static String token(String phone) throws IOException {
        post("xy-venus/app/sms/sendValidate?phone=" + phone, null);
        return post("blade-auth/oauth/token?grant_type=verify_code&phone=" + phone + "&value=" + server.lastSmsCode(phone), null)
                .get("access_token").getAsString();
    }

    /** POSTs to the server's path with the token, if any; the reply's JSON. */
    protected static JsonObject post(String path, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        if (token != null) {
            connection.setRequestProperty("blade-auth", token);
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Starts the download library's provider from the manifest, which Robolectric does not create by itself, on a
     * device with free space; the library's singleton would keep the previous test's application.
     */
    protected static void startDownloads() throws ReflectiveOperationException {
        Field singleton = OkDownload.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.vallevo.sc.com.liulishuo.okdownload");
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1024, 1024, 1024);
    }

    /** Runs the user's action that ends the app, with the app's System.exit stopped here; the status it exited with, or null. */
    protected static Integer exitStatusOf(Runnable action) {
        Integer[] exitStatus = new Integer[1];
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the app's System.exit, stopped here
        } finally {
            System.setSecurityManager(previous);
        }
        return exitStatus[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's requests to the server complete, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper's clock on while the app's requests complete and its animations and layouts run, until the condition holds. */
    protected static void waitShown(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The texts of the shown text views under the view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @After
    public void closeApp() throws Exception {
        // What the screens posted runs while they are alive; what their closing posts is left undone.
        idle();
        // The screens close as the user leaves them, the top one first; what they throw fails the test once the
        // app's state below is reset for the next one.
        RuntimeException thrown = null;
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                if (!controllers.get(i).get().isDestroyed()) {
                    controllers.get(i).pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                thrown = thrown == null ? e : thrown;
            }
        }
        // The operator's data goes back to what the data file gives, whatever the test published.
        server.restoreData();
        // The router keeps its state in static fields, which outlive the Application of one test; the next
        // test's Application initialises it again.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        // So does MMKV with the app's wrapper, which would keep the first test's store: each test starts as a fresh install.
        // MMKV goes first, so that a request this test left running fails rather than hand its store to the next test.
        for (String name : new String[]{"appContext", "defaultInstance"}) {
            Field field = MMKV.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        for (String name : new String[]{"mmkv", "instance"}) {
            Field field = MmkvStore.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // So do the repeat-click guards (the app's ClickUtils, ButterKnife's debouncing, the picture selector's), while the test clock
        // starts again each test, and the event bus with its subscribers and sticky events.
        Field clicks = ClickUtils.class.getDeclaredField("LAST_CLICKS");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        Field debouncing = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debouncing.setAccessible(true);
        debouncing.set(null, true);
        Field pictureClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        pictureClick.setAccessible(true);
        pictureClick.set(null, 0L);
        // Singletons that keep the first screen, dialog or listener they were given start fresh too.
        for (Class<?> type : List.of(AgreementDialog.class, ApkUpdater.class, ConfirmDialog.class, LogoutManager.class, ImageSaver.class, PermissionHelper.class)) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        LoginHelper.lastLoginClickTime = 0;
        // The agreement manager singleton keeps its presenter, which would hand a late answer to this test's
        // agreement request to the next test's main screen: the request goes with this test's screens.
        Field agreements = AgreementManager.class.getDeclaredField("agreementPresenter");
        agreements.setAccessible(true);
        AgreementPresenter presenter = (AgreementPresenter) agreements.get(AgreementManager.Companion.getInstance());
        if (presenter != null) {
            presenter.detachView();
            agreements.set(AgreementManager.Companion.getInstance(), null);
        }
        // The file provider keeps the roots of the first test's files folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (thrown != null) {
            throw thrown;
        }
    }
}
