/*
 * Inflates the subclass's layout, then in onViewCreated builds a view model scoped to this
 * fragment and calls initView. On the first onResume it also calls lazyLoadData, and no later
 * resume calls it again. The view model class comes from the first type argument, found by
 * BaseActivity.viewModelClass.
 */
package com.torvifen.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;



/**
 * Base of the app's fragments: inflates layoutId(), builds the view model of the first type
 * argument, calls initView once the view exists, and lazyLoadData on the first resume.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {

    /**
     * Null until onViewCreated runs, so any code that runs before that reads null.
     */
    public VM viewModel;

    /**
     * Not kept in the saved state, so a recreated fragment instance loads again on its first
     * resume.
     */
    private boolean loaded = false;

    public abstract int layoutId();

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void lazyLoadData() {
    }

    public VM getViewModel() {
        return viewModel;
    }

    /** The fragment's own dialog; none is shown by the base, so null. */
    @Nullable
    public android.app.Dialog getDialog() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before initView, so initView can already use viewModel.
        viewModel = createViewModel();
        initView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoadData();
        }
    }

    private VM createViewModel() {
        // For HomeFragment extends BaseFragment<HomeVM, HomeBinding>, the walk up the superclasses
        // stops at BaseFragment and yields HomeVM.class.
        return new ViewModelProvider(this, ViewModelFactory.Companion.getInstance()).get(BaseActivity.viewModelClass(getClass(), BaseFragment.class));
    }

    public void startLogin() {
        // requireContext throws when the fragment is not attached; the two flags clear the task so
        // login becomes its only screen, and the host activity is finished as well.
        Intent intent = new Intent().setClassName(requireContext(), "com.torvifen.ui.login.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }
}
