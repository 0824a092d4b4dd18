/*
 * Reads the install channel through ChannelUtil, passing DEFAULT_CHANNEL as that call's fallback.
 */
package com.selrinia.aprilIdiom.util;

import android.content.Context;

import apk.channel.ChannelUtil;

/**
 * 渠道号：打包时写入安装包的渠道，没有时为默认渠道
 */
public class ChannelUtils {

    public static final String DEFAULT_CHANNEL = "official";

    public static String getChannel(Context context) {
        return ChannelUtil.getChannel(context, DEFAULT_CHANNEL);
    }
}
