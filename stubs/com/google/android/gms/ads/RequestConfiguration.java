/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no Maven registry
 * serves and which needs Google Play services and a network. It never fills an ad on its own and
 * makes no network calls: loads report "no fill" to the ad listener.
 */
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    final int tagForChildDirectedTreatment;

    RequestConfiguration(int tag) {
        this.tagForChildDirectedTreatment = tag;
    }

    public static class Builder {
        private int tag = -1;

        public Builder setTagForChildDirectedTreatment(int tag) {
            this.tag = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tag);
        }
    }
}
