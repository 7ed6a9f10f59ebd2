// Stand-in for the DCloud uni-app mini-program SDK's MenuActionSheetItem, a plain stand-in so the
// app's code can run: the app passes an empty list of them.
package io.dcloud.feature.sdk;

public final class MenuActionSheetItem {
}
