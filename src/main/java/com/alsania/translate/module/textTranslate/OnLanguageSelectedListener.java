package com.alsania.translate.module.textTranslate;

public interface OnLanguageSelectedListener {
    /**
     * @param label   the label of the chosen direction
     * @param srcLang the service's code of the source language
     * @param dstLang the service's code of the target language
     */
    void onLanguageSelected(String label, String srcLang, String dstLang);
}
