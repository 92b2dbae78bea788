/*
 * Holds the app ID, app secret and the ad position IDs for interstitial, interstitial video,
 * banner and reward video as compile-time string constants.
 */
package org.cocos2d.trunk;

public final class Constants {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String appsecret = "YOUR_APP_SECRET";

    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";

    public static final String INTERSTITIAL_VIDEO_POS_ID = "YOUR_INTERSTITIAL_VIDEO_POS_ID";

    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";

    public static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";

}
