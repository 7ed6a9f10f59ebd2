// Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served): puts a frame in the target's
// place and shows either the target (success) or the page of one registered state callback.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final FrameLayout loadLayout;
    private final View target;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback) {
        this.target = target;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
        showCallback(defaultCallback);
    }

    /** Shows the page of the registered callback of that class, or the target for SuccessCallback. */
    public void showCallback(Class<? extends Callback> callback) {
        boolean success = callback == SuccessCallback.class;
        View page = null;
        if (!success) {
            page = pages.get(callback);
            if (page == null) {
                Callback registered = callbacks.get(callback);
                if (registered == null) {
                    throw new IllegalArgumentException(callback.getName() + " is not registered with LoadSir");
                }
                page = registered.createView(loadLayout.getContext(), loadLayout);
                loadLayout.addView(page);
                pages.put(callback, page);
            }
        }
        for (View other : pages.values()) {
            other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
        currentCallback = callback;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    /** The frame that took the target's place; add it to a parent when the target had none. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
