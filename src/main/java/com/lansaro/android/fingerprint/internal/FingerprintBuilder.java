/*
 * Gathers fingerprint attributes for one device into JSON. A FingerprintBuilder holds the context,
 * the two IDs, a DataCollector and the set of disabled attributes. Each static access$ helper
 * reads one attribute for a given builder inside SafeExecutor.runWithDefault. A helper returns
 * "disabled by merchant" when its flag is set, and "error" (or a one-entry list) when the read
 * throws. Callables such as GClosure13 call these helpers and return JSON objects, and collectAll
 * runs a list of such callables on a pool and passes their merged keys to a ResultCallback.
 */
package com.lansaro.android.fingerprint.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.lansaro.android.fingerprint.commons.models.Attribute;
import com.lansaro.android.fingerprint.commons.utils.VersionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The `FingerprintBuilder` class provides a builder pattern for creating a JSON object that contains
 * various data fields such as device attributes, custom attributes, IP address, and IDs.
 *
 */
class FingerprintBuilder {
    // Fields ====

    private static final String logTag = "g";

    private Context context;

    /**
     * The helpers read the context, telephonyManager and package version through this collector,
     * not through the context field.
     */
    DataCollector collector;

    String primaryId;
    String secondaryId;


    /**
     * Starts empty, so every attribute is collected until flags are added. The helpers check it at
     * the moment they run, so flags must be set before collection starts to affect that run.
     */
    EnumSet<DisableFlag> disabledFlags = EnumSet.noneOf(DisableFlag.class);


    FingerprintBuilder(Context context, String primaryId, String secondaryId) {
        this.context = context;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.collector = new DataCollector(context);
    }

    /**
     * IpAddressFetcher already turns its own failures into strings such as "timeout", so the
     * "error" default only covers a throw outside it.
     */
    static String access$5400(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_IP_ADDRESS)) {
                    return IpAddressFetcher.fetchPublicIp();
                } else {
                    return "disabled by merchant";
                }
            }
        }, "error");
    }

    // Calling These Functions in a parallel and combining the result when all asynchronous tasks are resolved
    static void collectAll(final List<Callable<JSONObject>> tasks, final ResultCallback callback) throws InterruptedException, ExecutionException, JSONException {
        // Shared accumulator for every task's keys; it is only written on the calling thread,
        // after invokeAll has returned.
        final JSONObject result = new JSONObject();

        int threadPoolSize = 5;

        ExecutorService executor = Executors.newFixedThreadPool(threadPoolSize);

        // invokeAll blocks until every task has finished, so five threads limit parallelism, not
        // the number of tasks, and futures come back in task order.
        List<Future<JSONObject>> futures = executor.invokeAll(tasks);

        for (Future<JSONObject> future : futures) {
            // A task that threw makes get throw ExecutionException, which propagates out before
            // the callback is reached.
            JSONObject taskResult = future.get();

            Iterator<String> iterator = taskResult.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values are stored as strings through getString's coercion. Because tasks are
                // merged in order, a key repeated by a later task overwrites the earlier value.
                result.put(key, taskResult.getString(key));
            }
        }
        executor.shutdownNow();
        // The callback runs on the caller's thread with the fully merged object.
        callback.onResult(result);
    }

    static boolean access$5500(FingerprintBuilder builder, DisableFlag flag) {
        return builder.disabledFlags.contains(flag);
    }

    static String access$5700(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                return VersionUtil.getSdkVersion();
            }
        }, "error");
    }

    static String access$5800(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                return VersionUtil.getSdkType();
            }
        }, "error");
    }

    static String access$5900(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                return builder.collector.context.getPackageName();
            }
        }, "error");
    }

    static String access$6000(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                return builder.collector.getPackageVersion();
            }
        }, "error");
    }

    /**
     * elapsedRealtime counts from boot, including sleep, for example "3600000ms" after one hour.
     */
    static String access$6100(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_DEVICE_UPTIME)) {
                    return String.valueOf(SystemClock.elapsedRealtime()) + "ms";
                } else {
                    return "disabled by merchant";
                }
            }
        }, "error");
    }

    static String access$6200(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_AVAILABLE_MEMORY)) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ((ActivityManager) builder.collector.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
                    // Whole megabytes by integer division, for example 3,221,225,472 bytes gives
                    // "3072MB".
                    return String.valueOf(memoryInfo.availMem / 1048576L) + "MB";
                } else {
                    return "disabled by merchant";
                }
            }
        }, "error");
    }

    static String access$6300(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_DISPLAY_RESOLUTION)) {
                    DisplayMetrics displayMetrics = builder.collector.context.getResources().getDisplayMetrics();
                    // Width by height by density, for example "1080x2340x440".
                    return String.format("%dx%dx%d", displayMetrics.widthPixels,
                            displayMetrics.heightPixels, displayMetrics.densityDpi);
                } else {
                    return "disabled by merchant";
                }
            }
        }, "error");
    }

    static String access$6400(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_SYSTEM_FONT_SIZE)) {
                    // The user's font scale as text, for example "1.0" at the default setting or
                    // "1.3" when enlarged.
                    return String.valueOf(builder.collector.context.getResources().getConfiguration().fontScale);
                } else {
                    return "disabled by merchant";
                }
            }
        }, "error");
    }

    static String access$6600(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_DISK_SPACE)) {
                    // Total size of the data partition
                    if (Build.VERSION.SDK_INT >= 18) {
                        File dataDirectory = Environment.getDataDirectory();
                        StatFs statFs = new StatFs(dataDirectory.getPath());
                        long blockSize = statFs.getBlockSizeLong();
                        // Block count times block size gives bytes, for example 1,000,000 blocks
                        // of 4096 gives "4096000000". Below API 18 the placeholder below is
                        // returned instead.
                        return String.valueOf(statFs.getBlockCountLong() * blockSize);
                    }
                    return "p_disabled/p_not_avail";
                } else {
                    return "disabled by merchant";
                }
            }
        }, "error");
    }

    static List<Attribute> access$6700(final FingerprintBuilder builder) {
        // If the read throws, only the model key comes back, set to "error", so no manufacturer
        // key reaches the JSON.
        List<Attribute> deviceInfoDefault = new ArrayList<>();
        deviceInfoDefault.add(new Attribute("SIMPL-DEVICE-MODEL", "error"));
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<List<Attribute>>() {
            @Override
            public List<Attribute> call() {
                List<Attribute> deviceInfo = new ArrayList<>();
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_DEVICE_INFO)) {
                    deviceInfo.add(new Attribute("SIMPL-DEVICE-MANUFACTURER", Build.MANUFACTURER));
                    deviceInfo.add(new Attribute("SIMPL-DEVICE-MODEL", Build.MODEL));
                } else {
                    deviceInfo.add(new Attribute("SIMPL-DEVICE-MODEL", "disabled by merchant"));
                    deviceInfo.add(new Attribute("SIMPL-DEVICE-MANUFACTURER", "disabled by merchant"));
                }
                return deviceInfo;
            }
        }, deviceInfoDefault);
    }

    /**
     * Reads the carrier name through the collector's TelephonyManager; a throw, such as a null
     * manager, becomes "error".
     */
    static String access$6800(final FingerprintBuilder builder) {
        return SafeExecutor.runWithDefault(new SafeExecutor.Task<String>() {
            @Override
            public String call() {
                if (!builder.disabledFlags.contains(DisableFlag.DISABLE_CARRIER_OPERATOR)) {
                    return builder.collector.telephonyManager.getNetworkOperatorName();
                } else {
                    return "disabled by merchant";
                }
            }
        }, "error");
    }

    /**
     * Receives the merged object from collectAll once all tasks have been combined.
     */
    public interface ResultCallback {
        void onResult(JSONObject jsonObject);
    }

}
