package com.alsania.translate.module.textTranslate;

/**
 * The actions of TextTranslateHistoryDialog on one history entry, or on the whole history.
 */
public interface OnHistoryActionListener {
    void onClear();

    void onDelete();

    void onShare();

    void onCopy();
}
