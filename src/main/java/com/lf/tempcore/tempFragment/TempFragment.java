/*
 * Base fragment that fixes the order of view setup and offers toast and progress-dialog helpers.
 * onCreateView calls bundleValues, then initViews, then setListeners, so subclasses read their
 * arguments before building views and attach listeners only once the views exist. One
 * ProgressDialog is created on first use and reused by every later show.
 */
package com.lf.tempcore.tempFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class TempFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundleValues();
        View view = initViews(inflater, container, savedInstanceState);
        setListeners();
        return view;
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract void bundleValues();

    protected abstract void OnViewClicked(View view);

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showProgressDialog(boolean cancelable) {
        // The dialog is built with the current activity on first use, so this must run while the
        // fragment is attached.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    protected void dismissProgressDialog() {
        // Nothing happens when the dialog was never created or is already hidden, so it may be
        // called at the end of every request.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
