/*
 * Reads app settings and falls back to a default when a lookup fails. The agent comes from a
 * bundled properties resource, typed values come from the manifest meta-data, and a helper
 * converts dp to pixels.
 */
package com.velsatro.rh.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velsatro.rh.config.Constants;

import java.io.InputStream;
import java.util.Properties;

public class RHUtils {

    /**
     * 渠道号：Constants.blend_properties 所指配置文件中的 agent，没有时为 ""
     */
    public static String getAgent(Context context) {
        Properties properties = new Properties();
        // Loaded through the class loader, so the file must be on the classpath. A missing file
        // leaves the properties empty and gives "", as the agent test shows.
        try (InputStream in = RHUtils.class.getClassLoader().getResourceAsStream(Constants.blend_properties)) {
            if (in != null) {
                properties.load(in);
            }
        } catch (Exception e) {
            // Read errors are only logged; whatever was loaded stays, and the lookup below still
            // runs.
            ErrorReporter.report(e);
        }
        return properties.getProperty("agent", "");
    }

    public static int getMetaData(Context context, String name, int defValue) {
        Bundle metaData = getMetaData(context);
        // Bundle.getInt also returns the default when the key holds a value that is not an int.
        return metaData == null ? defValue : metaData.getInt(name, defValue);
    }

    public static String getMetaData(Context context, String name, String defValue) {
        Bundle metaData = getMetaData(context);
        // 纯数字的值在清单里会被解析成数字，所以按 Object 取
        Object value = metaData == null ? null : metaData.get(name);
        // A missing bundle or key gives defValue; an int 1001 becomes "1001".
        return value == null ? defValue : String.valueOf(value);
    }

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
            // Null makes both public overloads fall back to their default.
            return null;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 1.3dp at density 1.5 is 1.95, plus 0.5 is
        // 2.45, and the cast gives 2.
        return (int) (dpValue * scale + 0.5f);
    }
}
