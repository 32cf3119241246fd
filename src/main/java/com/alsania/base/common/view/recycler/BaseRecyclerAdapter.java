package com.alsania.base.common.view.recycler;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * An adapter over a list that its owner edits, then refreshes with notifyDataSetChanged().
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {
    public BaseRecyclerAdapter(Context context, List<T> list) {
        super(context, list);
    }
}
