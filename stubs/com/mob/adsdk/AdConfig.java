// Stand-in for MobAd's AdConfig (com.mob.adsdk), a plain stand-in so the app's code can run: no ad
// network is asked, so the settings are not kept.
package com.mob.adsdk;

public final class AdConfig {

    private AdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder userId(String userId) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
