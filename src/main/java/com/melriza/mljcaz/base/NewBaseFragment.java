package com.melriza.mljcaz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 基类 for fragments built on a view binding: setLayout returns the binding's root, then initView
 * runs. Views that get this fragment as their click listener reach viewClick.
 */
public abstract class NewBaseFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = setLayout(inflater, container);
        initView(view);
        return view;
    }

    protected abstract View setLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    public abstract void viewClick(View view);

    @Override
    public void onClick(View v) {
        viewClick(v);
    }
}
