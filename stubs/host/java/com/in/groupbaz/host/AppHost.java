package com.in.groupbaz.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android device that hosts the app: Robolectric plays the system's part.
 * It starts the backend stand-in, launches MainActivity, starts in turn each activity the app asks
 * for (Robolectric only records a started intent), lets each screen settle, then prints the texts
 * shown and saves a screenshot under target/screenshots/. Run: see README ("Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** How long the main looper runs for each screen before the host looks at what it asked for. */
    private static final long SETTLE_MS = 3000;

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        installProviders();
        try {
            Activity screen = launch(new Intent(Intent.ACTION_MAIN).setClass(
                    org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class), 10);
            System.out.println("SCREEN " + screen.getClass().getSimpleName());
            for (String text : textsShown(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            System.out.println("SCREENSHOT " + screenshot(screen).getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /** The system's part at process start: create the content providers the manifest declares. */
    public static void installProviders() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS);
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name)
                    .asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }

    /** Starts the intent's activity, then each activity it starts in turn; returns the last one. */
    public static Activity launch(Intent intent, int maxScreens) throws Exception {
        Activity current = null;
        for (int i = 0; i < maxScreens && intent != null && intent.getComponent() != null; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            settle(SETTLE_MS);
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** Runs the main looper for about ms milliseconds, letting background replies arrive. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The texts and hints of the visible text views under root, in drawing order. */
    public static List<String> textsShown(View root) {
        List<String> texts = new ArrayList<>();
        if (!root.isShown()) {
            return texts;
        }
        if (root instanceof TextView) {
            TextView tv = (TextView) root;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(textsShown(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the screen's window into target/screenshots/&lt;Screen&gt;.png. */
    public static File screenshot(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + screen.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
