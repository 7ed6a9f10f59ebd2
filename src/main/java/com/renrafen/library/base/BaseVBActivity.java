package com.renrafen.library.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.renrafen.library.databinding.ActivityBaseBinding;
import com.renrafen.library.ext.DialogExtKt;
import com.renrafen.library.ext.GetViewModelExtKt;

/**
 * Base of every activity: the view model comes from the first type argument, the data binding
 * from the second. Written in Java so that subclasses may read mDataBind and mViewModel either as
 * fields or through getMDataBind() and getMViewModel().
 */
public abstract class BaseVBActivity<VM extends BaseViewModel, VB extends ViewDataBinding> extends AppCompatActivity {

    protected VM mViewModel;

    protected VB mDataBind;

    public VM getMViewModel() {
        return mViewModel;
    }

    public VB getMDataBind() {
        return mDataBind;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(GetViewModelExtKt.<VM>getVmClazz(this));
        beforeInitView();
        // The title bar, when shown, sits above the screen's own layout in activity_base.
        ActivityBaseBinding base = ActivityBaseBinding.inflate(getLayoutInflater());
        if (showToolBar()) {
            View titleBar = getTitleBarView();
            if (titleBar != null) {
                base.baseRootView.addView(titleBar, 0);
            }
        }
        mDataBind = GetViewModelExtKt.inflateBindingWithGeneric(this, getLayoutInflater(), base.baseContentView);
        base.baseContentView.addView(mDataBind.getRoot());
        setContentView(base.getRoot());
        initImmersionBar();
        mViewModel.getLoadingChange().observe(this, message -> {
            if (message != null) {
                DialogExtKt.showLoadingExt(this, message);
            } else {
                DialogExtKt.dismissLoadingExt(this);
            }
        });
        initView(savedInstanceState);
        initObserver();
        onRequestData();
    }

    /**
     * Runs before any content view is set, e.g. for requestWindowFeature.
     */
    public void beforeInitView() {
    }

    /**
     * Whether the view from getTitleBarView() is shown above the content.
     */
    public boolean showToolBar() {
        return true;
    }

    @Nullable
    public View getTitleBarView() {
        return null;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void initObserver() {
    }

    public void onRequestData() {
    }
}
