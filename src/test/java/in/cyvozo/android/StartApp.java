package in.cyvozo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;

import in.cyvozo.android.data.JtCitiesRepository;
import in.cyvozo.android.data.JtMovieRepository;
import in.cyvozo.android.data.source.local.JtLocalCitiesDataSource;
import in.cyvozo.android.data.source.local.JtLocalMovieDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteCitiesDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteMovieDataSource;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandIn;

/**
 * The start command (README, "Start the app"): mvn -B -q test -Dtest=StartApp. Starts the server stand-in
 * and does what a device does at the app's start: CyvozoApplication (Robolectric makes it), the launcher
 * activity, then each activity it starts, until the home screen. Prints the text each screen shows and
 * writes a PNG of it under target/screens. Its helpers serve the start tests too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The servers first, as on a device: Robolectric makes CyvozoApplication, which fetches from them, before a test runs. */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        while (screen != null) {
            Activity next = next(screen);
            show(screen);
            screen = next;
        }
    }

    /** The content providers, then the launcher activity with the intent a launcher sends. */
    public static Activity launch() throws Exception {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    public static Activity launch(Intent intent) throws Exception {
        StandIn.start();
        freshProcess();
        // The manifest's content providers (Firebase's init provider, Picasso's), as the system starts them
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        return start(intent);
    }

    /**
     * A device starts the app in a new process; Robolectric keeps static state from an earlier test of
     * the JVM, so the app's singletons (bound to an earlier application), the in-memory Realm, Firebase and the
     * activities started before go.
     */
    private static void freshProcess() throws Exception {
        for (Class<?> singleton : new Class<?>[] {JtMovieRepository.class, JtRemoteMovieDataSource.class,
                JtLocalMovieDataSource.class, JtCitiesRepository.class, JtRemoteCitiesDataSource.class,
                JtLocalCitiesDataSource.class}) {
            Field instance = singleton.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // singletons bound to an earlier test's application, and the local broadcasts' receivers of its screens
        set(SharedPrefUtil.class, "sharedPrefUtil", null);
        Field context = LoginInitUtil.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(LoginInitUtil.getInstance(), RuntimeEnvironment.getApplication());
        set(LocalBroadcastManager.class, "mInstance", null);
        Field stores = Realm.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        FirebaseApp.clearInstancesForTest();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the activity an intent names, as the system does. */
    public static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one starts next (waiting for it), started; null if none within 10 s. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        return intent == null ? null : start(intent);
    }

    /**
     * The intent of the activity the given one starts next; null if none within 10 s, or 30 s from the
     * splash screen: its Remote Config fetch first asks Google Analytics, which can't run here, for user
     * properties, and each ask waits 5 s for no answer.
     */
    public static Intent nextIntent(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null,
                from instanceof in.cyvozo.android.ui.SplashActivity ? 30000 : 10000);
        return started[0];
    }

    /** Runs the main looper while background work (network, Firebase) goes on, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        } while (SystemClock.uptimeMillis() < end);
        return condition.getAsBoolean();
    }

    /** The texts of the shown text views of the activity's window, in layout order. */
    public static List<String> textOf(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen's text and writes its picture to target/screens/NAME.png. */
    public static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", textOf(activity)));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png);
    }
}
