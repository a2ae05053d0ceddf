package in.cyvozo.android;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test host setting: Retrofit answers the app's calls on the main looper, as it does on a device. Retrofit picks
 * its platform once, by the VM's name ("Dalvik" on a device); this names the VM so just while Retrofit looks,
 * before each test's application starts, and leaves OkHttp's own (JDK) platform as it is.
 */
public final class DeviceCallbacks implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
