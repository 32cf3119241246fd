/*
 * View holder for one history row. It caches the source and translation text views and, when given
 * an item, shows the entity's first result with a label prefix on each line.
 */
package com.alsania.translate.module.textTranslate;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.yanyanqing.tradfnslate.germanu.R;

public class TextTranslateHistoryHolder extends BaseViewHolder {

    private final TextView dstText;
    private final TextView srcText;

    public TextTranslateHistoryHolder(View itemView) {
        super(itemView);
        srcText = itemView.findViewById(R.id.item_text_translate_history_txt_src);
        dstText = itemView.findViewById(R.id.item_text_translate_history_txt_dst);
    }

    public void bindEntity(TextTranslateEntity entity) {
        // Calls the base setData explicitly, because calling this.setData would recurse back into
        // bindEntity.
        super.setData(entity);

        srcText.setText("原文：" + entity.getResult().get(0).getSrc());
        dstText.setText("译文：" + entity.getResult().get(0).getDst());
    }

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException if anything other than a TextTranslateEntity is
        // bound.
        bindEntity((TextTranslateEntity) data);
    }

}
