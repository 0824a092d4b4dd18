// Stand-in for the ad SDK's constants: the SDK can't be had here; its channel number and ad source name as plain values.
package config;

public class AdSdkConstants {
    public static final String CHANNEL_NO = "0";
    public static final String AD_SOURCE = "topon";
}
