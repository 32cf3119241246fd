package com.alsania.base.common.view.recycler;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * An adapter over a list that its owner edits: e() shows the list as it is now, a(...) sets the
 * row click and long-click listeners.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {
    public BaseRecyclerAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public void e() {
        notifyDataSetChanged();
    }

    public void a(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void a(OnItemLongClickListener listener) {
        setOnItemLongClickListener(listener);
    }
}
