/*
 * Action sheet for a long-pressed history entry, with copy, share, delete and clear options.
 * onCreate registers the dialog as the click handler for all four views, and onClick forwards each
 * click to the matching listener method. The dialog never dismisses itself, so the listener has to
 * call dismiss. With no listener set, clicks do nothing and the dialog stays open.
 */
package com.alsania.translate.module.textTranslate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.yanyanqing.tradfnslate.germanu.R;

public class TextTranslateHistoryDialog extends Dialog implements View.OnClickListener {
    private OnHistoryActionListener listener;

    public TextTranslateHistoryDialog(Context context, int theme) {
        super(context, theme);
    }

    private void onClearClick() {
        if (listener != null) {
            listener.onClear();
        }
    }

    private void onDeleteClick() {
        if (listener != null) {
            listener.onDelete();
        }
    }

    private void onShareClick() {
        if (listener != null) {
            listener.onShare();
        }
    }

    private void onCopyClick() {
        if (listener != null) {
            listener.onCopy();
        }
    }

    /**
     * Replaces any earlier listener; later clicks go to the new one.
     */
    public void setListener(OnHistoryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four registered actions fall through with no effect.
        switch (v.getId()) {
            case R.id.dialog_text_translate_history_txt_clear:
                onClearClick();
                break;
            case R.id.dialog_text_translate_history_txt_delete:
                onDeleteClick();
                break;
            case R.id.dialog_text_translate_history_txt_share:
                onShareClick();
                break;
            case R.id.dialog_text_translate_history_txt_copy:
                onCopyClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_translate_history_action);

        findViewById(R.id.dialog_text_translate_history_txt_copy)
                .setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_share)
                .setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_delete)
                .setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_clear)
                .setOnClickListener(this);
    }
}
