/*
 * Stand-in for EasyRecyclerView's BaseViewHolder (not served by any registry here): a row's
 * holder that RecyclerArrayAdapter hands each item through setData.
 */
package com.jude.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(Object data) {
    }
}
