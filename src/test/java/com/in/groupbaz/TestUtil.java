package com.in.groupbaz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.FirebaseApp;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.utils.SharedPreferenceUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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
