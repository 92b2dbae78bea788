// Stand-in for a Xiaomi ad-mediation reward: no ad service is reached.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
