/*
 * Declares feature flags as static fields by string key and default value through FeatureFlag.of;
 * the static block creates one more flag without keeping a reference to it.
 */
package unnamed;

public final class AdsFlags {

    public static FeatureFlag<Boolean> ADAPTER_RED_BUTTON = FeatureFlag.of("gads:adapter_initialization:red_button", false);

    static {
        FeatureFlag.of("gads:ad_serving:enabled", true);
    }

    public static FeatureFlag<Boolean> ADAPTIVE_BANNER_FAIL_INVALID_SIZE = FeatureFlag.of("gads:adaptive_banner:fail_invalid_ad_size", true);

    public static FeatureFlag<Boolean> SDK_USE_DYNAMIC_MODULE = FeatureFlag.of("gads:sdk_use_dynamic_module", true);
}
