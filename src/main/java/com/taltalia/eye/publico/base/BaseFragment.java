/*
 * Builds the fragment's view in onCreateView (ARouter injection, binding, presenter, initView) and
 * finishes set-up in onViewCreated (setListener, processLogic, presenter onStart). onDestroyView
 * destroys the presenter and drops it and the binding, so a fragment whose view is recreated, as
 * from the back stack, gets a new presenter and binding. The message and loading calls do nothing
 * while mContext is null.
 */
package com.taltalia.eye.publico.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;

/**
 * The base of the app's fragments: the view binding, the presenter, the fields ARouter injects
 * (@Autowired) and the common view calls. The view is set up as initView, setListener, then
 * processLogic; the presenter is started after that and let go with the view.
 */
public abstract class BaseFragment<VB extends ViewBinding, P extends IPresenter> extends Fragment implements IView {
    protected VB binding;
    protected View rootView;
    protected Context mContext;
    protected P mPresenter;
    private LayoutInflater inflater;
    private Dialog loadingDialog;

    protected abstract VB getViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    public abstract P createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void processLogic();

    public abstract void setListener();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity; the message and loading calls check it for null.
        mContext = getActivity();
        this.inflater = inflater;
        // Fills the @Autowired fields before initView and the later steps read them.
        ARouter.getInstance().inject(this);
        binding = getViewBinding(inflater, container);
        rootView = binding.getRoot();
        // After onDestroyView has set it to null, this creates a fresh presenter for the new view.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        processLogic();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (mPresenter != null) {
            // The presenter lives and dies with the view, not with the fragment.
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // The binding is dropped so the fragment does not hold the old views; subclasses must not
        // use binding after this.
        binding = null;
        super.onDestroyView();
    }

    public P getP() {
        return mPresenter;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    public void showMessage(int resId) {
        if (mContext != null) {
            showMessage(mContext.getString(resId));
        }
    }

    @Override
    public void showMessage(String message) {
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // Without a context no dialog is made.
        if (mContext == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(mContext);
            loadingDialog.setContentView(new ProgressBar(mContext));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
