// Stand-in for the ads SDK (play-services-ads), which no registry here serves: a banner size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
