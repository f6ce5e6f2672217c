// Stand-in for the ads SDK (play-services-ads), which no registry here serves: an empty request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
