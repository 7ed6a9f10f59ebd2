// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir, not served): the state in which the
// target itself shows.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
