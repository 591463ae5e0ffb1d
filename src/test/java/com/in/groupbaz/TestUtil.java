package com.in.groupbaz;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.utils.SharedPreferenceUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** What the tests share: one backend stand-in per JVM, looper idling, signing in. */
public final class TestUtil {

    /** The app caches its Retrofit (and so the base URL) once, so the stand-in is started once a sandbox. */
    private static BackendStandIn backend;

    /**
     * The stand-in, back at its seed state, with the preferences of this test's application and
     * its content providers created as at process start.
     */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            backend = BackendStandIn.start();
        } else {
            backend.reset();
        }
        // Each Robolectric sandbox has its own stand-in: the setting names this one's.
        System.setProperty(BackendStandIn.BASE_URL_PROPERTY, backend.baseUrl());
        FirebaseApp.clearInstancesForTest();
        try {
            AppHost.installProviders();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        SharedPreferenceUtil.init(RuntimeEnvironment.getApplication());
        // ButterKnife re-enables clicks on the next main-loop pass, which a looper reset between tests drops.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return backend;
    }

    /** Saves a seeded customer's credential as the login screen does after sign-in. */
    public static String signIn(String phone) {
        String customerId = String.valueOf(backend.customerId(phone));
        SharedPreferenceUtil.setLoginCredential(customerId, phone);
        return customerId;
    }

    /** A request straight to the stand-in, as another customer's app or the shop's own tools would make it. */
    public static JsonObject call(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A 1600x1200 picture of the test's own in the cache dir, or (when not real) a file no decoder reads. */
    public static Uri picture(String name, boolean real) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (real) {
                Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not a picture".getBytes(StandardCharsets.UTF_8));
            }
        }
        return Uri.fromFile(file);
    }

    /** Runs the main looper until cond holds (work posted from background threads arrives over time). */
    public static void idleMainUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private TestUtil() {
    }
}
