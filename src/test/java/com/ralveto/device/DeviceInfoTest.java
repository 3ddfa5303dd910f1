/*
 * Checks DeviceInfo's network, screen, memory, storage and device-text helpers. Each check sets
 * Robolectric shadow state and compares exact strings and numbers.
 */
package com.ralveto.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    /**
     * JUnit creates a new instance per test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String networkType(int type, String typeName, String subtypeName) {
        // A connected NetworkInfo of the given type. Type and subtype names are set by reflection
        // because this factory call takes no names.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
        return networkType(info);
    }

    private String networkType(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the shadow connectivity manager's active network for DeviceInfo to read.
        shadowOf(cm).setActiveNetworkInfo(info);
        return DeviceInfo.getNetworkType(activity);
    }

    @Test
    public void networkTypeNamesWifiAndCutsMobileSubtype() {
        assertEquals("WIFI", networkType(ConnectivityManager.TYPE_WIFI, "WIFI", ""));
        // A trailing plus is cut: HSPA+ gives HSPA.
        assertEquals("HSPA", networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE", "HSPA+"));
        assertEquals("LTE", networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE", "LTE"));
        // Mobile with an empty subtype gives 未知网络, and no active network gives 无网络.
        assertEquals("未知网络", networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE", ""));
        assertEquals("无网络", networkType(null));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenMemoryStorageAndDevice() {
        assertArrayEquals(new float[]{720, 1280, 320}, DeviceInfo.getScreenMetrics(activity), 0f);
        // The diagonal is hypot(720/320, 1280/320) = hypot(2.25, 4), about 4.59 inches.
        assertEquals(Math.hypot(720 / 320.0, 1280 / 320.0), DeviceInfo.getScreenInches(activity), 0.01);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // 3221225472 bytes / 1048576 = 3072 MB. The extra 1000 bytes do not show in the MB figure.
        mi.availMem = 3221225472L + 1000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
        assertEquals("系统剩余内存:3072MB", DeviceInfo.getAvailMemoryText(activity));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(DeviceInfo.isExternalStorageMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        // A read-only mount counts as not mounted.
        assertFalse(DeviceInfo.isExternalStorageMounted());

        ShadowBuild.setModel("Pixel");
        // The expected text hardcodes API 35, so this check depends on the SDK level Robolectric
        // runs at.
        assertEquals("设备: Pixel, API: 35, 系统: " + Build.VERSION.RELEASE, DeviceInfo.getDeviceInfo());
    }
}
