// Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.miitmdid), a plain stand-in so the
// app's code can run.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
