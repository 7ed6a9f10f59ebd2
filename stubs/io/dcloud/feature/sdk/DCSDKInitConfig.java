// Stand-in for the DCloud uni-app mini-program SDK's DCSDKInitConfig, a plain stand-in so the app's
// code can run: the menu and capsule settings style a mini-program screen that is not rebuilt, so
// they are not kept.
package io.dcloud.feature.sdk;

import java.util.List;

public final class DCSDKInitConfig {

    private DCSDKInitConfig() {
    }

    public static class Builder {

        public Builder setMenuDefFontSize(String size) {
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            return this;
        }

        public Builder setUniMPFromRecents(boolean fromRecents) {
            return this;
        }

        public Builder setCapsule(boolean capsule) {
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
