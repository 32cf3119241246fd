/*
 * Popup offering three translation directions: auto to target, source to target, and target to
 * source. onCreate registers this dialog as the click handler for the three option views. A click
 * dismisses the dialog and gives the listener a display label plus the source and target language
 * strings read from resources. With no listener set, a click only closes the dialog.
 */
package com.alsania.translate.module.textTranslate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.yanyanqing.tradfnslate.germanu.R;

public class LanguageSelectedDialog extends Dialog implements View.OnClickListener {
    private OnLanguageSelectedListener listener;

    public LanguageSelectedDialog(Context context, int theme) {
        super(context, theme);
    }

    private void selectAuto() {
        dismiss();
        // Passes translate_auto as the source and translate_dst as the target, so the auto option
        // differs from source to target only in the source value.
        if (listener != null) {
            listener.onLanguageSelected(getContext().getString(R.string.translate_label_auto),
                    getContext().getString(R.string.translate_auto),
                    getContext().getString(R.string.translate_dst));
        }
    }

    private void selectZhToDst() {
        dismiss();
        if (listener != null) {
            listener.onLanguageSelected(getContext().getString(R.string.translate_label_zh_to_dst),
                    getContext().getString(R.string.translate_src),
                    getContext().getString(R.string.translate_dst));
        }
    }

    private void selectDstToZh() {
        dismiss();
        // Mirror of selectZhToDst: translate_dst becomes the source and translate_src the target,
        // so the two language values swap places.
        if (listener != null) {
            listener.onLanguageSelected(getContext().getString(R.string.translate_label_dst_to_zh),
                    getContext().getString(R.string.translate_dst),
                    getContext().getString(R.string.translate_src));
        }
    }

    public void setListener(OnLanguageSelectedListener listener) {
        // Replaces any earlier listener, so only the most recent one receives selections.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Views other than the three registered options fall through without dismissing or
        // reporting.
        switch (v.getId()) {
            case R.id.language_selected_txt_auto:
                selectAuto();
                break;
            case R.id.language_selected_txt_zh_dst:
                selectZhToDst();
                break;
            case R.id.language_selected_txt_dst_zh:
                selectDstToZh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_language_selected);

        findViewById(R.id.language_selected_txt_auto)
                .setOnClickListener(this);
        findViewById(R.id.language_selected_txt_dst_zh)
                .setOnClickListener(this);
        findViewById(R.id.language_selected_txt_zh_dst)
                .setOnClickListener(this);
    }
}
