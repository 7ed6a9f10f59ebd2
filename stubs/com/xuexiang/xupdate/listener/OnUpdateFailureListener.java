// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate), a small replacement written from the app's
// calls: told when a check, download or install fails.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
