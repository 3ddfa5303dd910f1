/*
 * Static helpers that read device state from Android system services, Build constants, the display
 * and /proc/meminfo, and turn it into numbers or short text labels. No state is kept between
 * calls; each method queries the system again. Memory and network helpers return ready-to-show
 * strings with Chinese labels, while screen helpers return raw numbers.
 */
package com.ralveto.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备信息权限统一放在这里
 */
@SuppressWarnings("unused")
public class DeviceInfo {

    /**
     * 检查sd卡是否可用
     */
    public static boolean isExternalStorageMounted() {
        // True only when the state equals MEDIA_MOUNTED; any other state, read-only mounting
        // included, gives false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 获取屏幕度量
     *
     * @return 0: 分辨率-宽<br />1: 分辨率-高<br />2: DPI<br />
     */
    public static float[] getScreenMetrics(final Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Index 2 is densityDpi (an int widened to float), not the density scale factor.
        return new float[]{dm.widthPixels, dm.heightPixels, dm.densityDpi};
    }

    public static String getDeviceInfo() {
        // Build.VERSION.SDK is the API level in string form.
        return "设备: " + Build.MODEL + ", API: "
                + Build.VERSION.SDK + ", 系统: " + Build.VERSION.RELEASE;
    }

    /**
     * 获取系统可用内存
     */
    public static String getAvailMemoryText(Activity activity) { // 获取android当前可用内存大小
        // 更新内存Text
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Byte count to megabytes by a shift of 10 and a division by 1024, both truncating:
        // 1610612736 bytes become 1572864 and then 1536 MB.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // 将获取的内存大小规格化
        return "系统剩余内存:"
                + (mi.availMem >> 10) / 1024 // 单位是byte
                + "MB";
    }

    /**
     * @return 0: 总内存<br />1: 可用内存<br />
     */
    private String[] getMemorySizes(Activity activity) {
        // Both entries start empty and are always overwritten below, even when reading the total
        // fails.
        String[] memorySizes = new String[]{"", ""};
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)
                activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(outInfo);
        long availMem = outInfo.availMem;
        long totalMem = 0;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            // The first line of /proc/meminfo has the form "MemTotal: 3915432 kB", so splitting on
            // whitespace puts the number at index 1; multiplying by 1024L in long math turns
            // 3915432 kB into 4009402368 bytes, which would overflow an int.
            String[] memTotalFields = br.readLine().split("\\s+");
            // /proc/meminfo 以kB为单位
            totalMem = Integer.parseInt(memTotalFields[1]) * 1024L;
            br.close();
        } catch (IOException e) {
            // On an IOException totalMem stays 0, so entry 0 shows a zero size.
            e.printStackTrace();
        }
        // formatFileSize picks the unit and uses the context's locale.
        memorySizes[0] = Formatter.formatFileSize(activity, totalMem);
        memorySizes[1] = Formatter.formatFileSize(activity, availMem);

        return memorySizes;
    }

    /**
     * 获取当前网络类型
     *
     * @return 没有网络-"无网络";wifi-网络类型名;其他-子类型名前4位,无子类型-"未知网络"
     */
    public static String getNetworkType(Context context) {
        // Returned as is when there is no ConnectivityManager or no active network.
        String netType = "无网络";
        ConnectivityManager connManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return netType;
        }

        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo == null) {
            return netType;
        }

        int nType = networkInfo.getType();

        // On Wi-Fi the type name is returned whole, for example "WIFI".
        if (nType == ConnectivityManager.TYPE_WIFI) {
            //wifi
            netType = networkInfo.getTypeName();
        } else {
            String subTypeName = networkInfo.getSubtypeName();

            // A mobile network with no subtype name gives "未知网络" instead of an empty string.
            if (subTypeName == null || subTypeName.length() == 0) {
                return "未知网络";
            }
            // Keeps at most four characters: "LTE" stays "LTE", while "HSDPA" becomes "HSDP".
            int length = subTypeName.length();
            //移动网络
            netType = networkInfo.getSubtypeName()
                    .substring(0, length > 3 ? 4 : subTypeName.length());
        }

        return netType;
    }

    /**
     * 获取屏幕英寸
     *
     * @param activity .
     * @return .
     */
    public static double getScreenInches(Activity activity) {
        // getRealSize measures the full display, system bars included, so the result is the
        // physical panel and not only the app's window.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        // Pixels divided by dpi give inches per side; 1080 px over 403.4 dpi is about 2.68 in, and
        // 2340 px is about 5.80 in, so the diagonal is sqrt(7.17 + 33.65), about 6.39 in.
        double x = Math.pow(point.x / dm.xdpi, 2);
        double y = Math.pow(point.y / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

}
