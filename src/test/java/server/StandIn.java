package server;

import android.content.Context;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Test support: starts the server stand-in (stubs/server) once per test JVM, in a JVM of its own (its
 * JDK TLS can't share a JVM with the Conscrypt provider that Robolectric installs first), and stops it
 * when the tests end; if a stand-in already answers on this machine, that one is used. The JVM settings
 * that let the app's code reach the hosts written in it (hosts file, trust store) are the pom's
 * server.jvm property, which surefire's argLine carries.
 */
public final class StandIn {

    private static final String STARTED = "standin.started";

    private StandIn() {
    }

    /** Starts the stand-in unless this JVM did (Robolectric loads this class once per sandbox: the mark is a system property). */
    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        if (!answers()) {
            String classpath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
            File log = new File("target/server/server.log");
            Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", classpath, StandInServer.class.getName())
                    .redirectErrorStream(true).redirectOutput(log).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (int i = 0; i < 300 && !answers(); i++) {
                if (!server.isAlive()) {
                    throw new IllegalStateException("the server stand-in did not start: see " + log);
                }
                Thread.sleep(100);
            }
            if (!answers()) {
                throw new IllegalStateException("the server stand-in did not answer in time: see " + log);
            }
        }
        System.setProperty(STARTED, "true");
    }

    private static boolean answers() {
        try (Socket ignored = new Socket("127.0.0.1", StandInServer.HTTP_PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The config JSON of a run against the stand-in (the one its white-label host serves). */
    public static String config() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json")), StandardCharsets.UTF_8);
    }

    /**
     * Puts that config in the app's "config" setting, which the app reads before its bundled config.json,
     * and points the Amazon Pay SDK's settings (PWAINConfig) at the stand-in's pay page.
     */
    public static void useConfig(Context context) throws Exception {
        context.getSharedPreferences("in.cyvozo.android.PREFERENCES", Context.MODE_PRIVATE)
                .edit().putString("config", config()).commit();
        String amazon = "http://localhost:" + StandInServer.HTTP_PORT + "/amazonpay";
        context.getSharedPreferences("PWAINConfig", Context.MODE_PRIVATE)
                .edit().putString("endpoint", amazon).putString("metricsUrl", amazon).commit();
    }
}
