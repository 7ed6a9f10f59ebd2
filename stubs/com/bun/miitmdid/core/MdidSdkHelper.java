// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a plain stand-in so the app's code can run:
// there is no device identifier service here, so the listener is told at once that OAID is not
// supported, with an empty id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static void InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        listener.OnSupport(false, new IdSupplier() {
            @Override
            public String getOAID() {
                return "";
            }
        });
    }
}
