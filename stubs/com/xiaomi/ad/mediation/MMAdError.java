// Stand-in for the Xiaomi ad-mediation SDK's load error: no ad service is reached.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public String errorMessage;
}
