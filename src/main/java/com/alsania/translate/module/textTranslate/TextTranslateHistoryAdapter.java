/*
 * Adapter for the history list. It receives the fragment's history list and creates a
 * TextTranslateHistoryHolder for each row from item_text_translate_history. The holder's setData
 * override fills the row.
 */
package com.alsania.translate.module.textTranslate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.yanyanqing.tradfnslate.germanu.R;
import com.alsania.base.common.view.recycler.BaseRecyclerAdapter;

import java.util.List;

public class TextTranslateHistoryAdapter extends BaseRecyclerAdapter<TextTranslateEntity> {
    public TextTranslateHistoryAdapter(Context context, List<TextTranslateEntity> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params and
        // lets the RecyclerView attach it.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_translate_history, parent, false);
        return new TextTranslateHistoryHolder(rootView);
    }
}
