/*
 * Reads channel info from the installed APK file. getSourceDir takes the path from the context's
 * ApplicationInfo, and readChannelInfo hands that file to ChannelReader.parse. getChannel then
 * returns the parsed channel, or a default when nothing could be read.
 */
package apk.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * 渠道号utils
 */
public final class ChannelUtil {

    @Nullable
    private static String getSourceDir(@NonNull Context ctx) {
        // Any Throwable from getApplicationInfo is swallowed, so callers see null instead of an
        // exception.
        try {
            ApplicationInfo applicationInfo = ctx.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable ignore) {
        }

        return null;
    }

    /**
     * 获取渠道号
     */
    @Nullable
    public static String getChannel(@NonNull Context ctx) {
        // Passes null as the default, so this form returns null when no info can be read.
        return getChannel(ctx, null);
    }

    @Nullable
    public static String getChannel(@NonNull Context ctx, @NonNull String defVal) {
        ChannelInfo info = readChannelInfo(ctx);
        // A null here covers both a missing source path and a null parse result, and the default
        // is returned for both.
        if (info == null) {
            return defVal;
        }
        return info.getChannel();
    }

    /**
     * 解析渠道号apk信息
     */
    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull Context ctx) {
        String sourceDir = getSourceDir(ctx);
        // A null or empty path returns null before any File is built.
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ChannelReader.parse(new File(sourceDir));
    }
}
