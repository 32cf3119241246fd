package com.alsania.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: b() is the host activity, c() its context.
 */
public class BaseFragment extends Fragment {
    protected Activity b() {
        return getActivity();
    }

    protected Context c() {
        return getContext();
    }
}
