// Stand-in for the ad SDK's ad detail model: the SDK can't be had here; a plain holder the audit answer may fill.
package app.ad.core.model;

public class AdDetailReflect {
}
