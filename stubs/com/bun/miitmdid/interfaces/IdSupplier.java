// Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid), a plain stand-in so the app's code
// can run.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
