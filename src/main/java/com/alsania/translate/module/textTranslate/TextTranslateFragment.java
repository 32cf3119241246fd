/*
 * Text translation screen. The user types text and picks a direction through
 * LanguageSelectedDialog, and translate() fills the result card from a matching history entry or
 * from TranslateApi. History lives in a CacheList made in initData, and historyAdapter is built
 * over that same list object, so each edit to historyList followed by notifyDataSetChanged redraws
 * the rows. onCreateView must call initData before initViews, because bindViews reads the list's
 * size and initHistoryList hands the list to the adapter. Lookup hits and new results both go to
 * index 0, which keeps the most recently used entry first.
 */
package com.alsania.translate.module.textTranslate;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.yanyanqing.tradfnslate.germanu.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.PrimaryBannerView;
import com.alsania.base.ad.banner.SecondaryBannerView;
import com.alsania.base.common.cache.CacheList;
import com.alsania.base.common.util.KeyboardUtil;
import com.alsania.base.common.util.LogUtil;
import com.alsania.base.common.util.ToastUtil;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.share.ShareUtil;
import com.alsania.translate.module.ad.AdConfig;
import com.alsania.translate.module.api.TranslateApi;

import java.util.List;

public class TextTranslateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 原文输入
     */
    private EditText srcEdit;
    /**
     * 译文展示
     */
    TextView dstText;
    /**
     * 译文背景
     */
    View dstCard;
    /**
     * 清除按钮
     */
    View clearButton;
    /**
     * 语言切换
     */
    TextView languageLabel;

    /**
     * 当前原文语言
     */
    String srcLang = "";
    /**
     * 当前译文语言
     */
    String dstLang = "";

    /**
     * Created on first use and kept, so its window position and listener are set only once.
     */
    private LanguageSelectedDialog languageDialog;

    /**
     * 翻译历史数据
     */
    List<TextTranslateEntity> historyList;
    /**
     * 历史数据展示列表
     */
    TextTranslateHistoryAdapter historyAdapter;

    /**
     * 历史记录布局
     */
    View historyLayout;

    public static Fragment newInstance() {
        return new TextTranslateFragment();
    }

    /**
     * 复制翻译结果到粘贴板
     */
    private void copyResult() {
        String content = dstText.getText().toString();
        // An empty result view, for example before the first translation, means nothing is copied
        // and no toast appears.
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(content);
            ToastUtil.show(getContext(), getString(R.string.translate_result_copy_tips));
        }
    }

    /**
     * 展示语言切换Dialog
     */
    private void showLanguageDialog() {
        // Only the first call sets gravity, offset and listener; later calls show the same dialog
        // again.
        if (languageDialog == null){
            languageDialog = new LanguageSelectedDialog(getContext(), R.style.LanguageSelectedDialog);
            Window window = languageDialog.getWindow();
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams wl = window.getAttributes();
            // The x and y offsets are measured from the top-left corner set by the gravity above;
            // the dimension values are truncated to whole pixels.
            wl.x = (int) getContext().getResources().getDimension(R.dimen.activity_horizontal_margin);
            wl.y = (int) getContext().getResources().getDimension(R.dimen.language_selected_dialog_y);
            //设置显示位置
            window.setAttributes(wl);

            languageDialog.setListener(new OnLanguageSelectedListener() {
                /**
                 * @param label 文本框显示语言
                 */
                @Override
                public void onLanguageSelected(String label, String srcLang, String dstLang) {
                    // Only the label and the two fields change; the current input is not
                    // translated again, and the new direction applies to the next translate().
                    languageLabel.setText(label);
                    TextTranslateFragment.this.srcLang = srcLang;
                    TextTranslateFragment.this.dstLang = dstLang;
                }
            });
        }

        languageDialog.show();
    }

    /**
     * 清除输入，结果
     */
    private void clearInput() {
        clearButton.setVisibility(View.GONE);
        dstCard.setVisibility(View.GONE);
        // Clearing the text also fires the TextWatcher in bindViews, which keeps the clear button
        // hidden.
        srcEdit.setText("");
        KeyboardUtil.hideKeyboard(getContext());
    }

    /**
     * 翻译结果分享
     */
    private void shareResult() {
        String content = dstText.getText().toString();
        // Same empty-result guard as copyResult; the two trailing share arguments are passed as
        // empty strings.
        if (!TextUtils.isEmpty(content)) {
            ShareUtil.share(getContext(), getString(R.string.share_translate_result), content, "", "");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // History is loaded under the key "text_translate_history" before any view code reads it.
        historyList = new CacheList<>(getActivity(), "text_translate_history", 100);

        // The default direction is source to target, the same pair the dialog's zh-to-dst option
        // reports.
        srcLang = getString(R.string.translate_src);
        dstLang = getString(R.string.translate_dst);
    }

    private void translate() {
        String srcContent = srcEdit.getText().toString();

        // Empty input does nothing: no keyboard change, no card, no request.
        if (!TextUtils.isEmpty(srcContent)){
            KeyboardUtil.dismissKeyboard(getContext());
            // The text is cleared and a waiting hint is shown, so an old result does not stay
            // visible during the lookup or the request.
            dstText.setHint(getString(R.string.translate_waiting));
            dstText.setText("");
            dstCard.setVisibility(View.VISIBLE);

            // Scans from the last index down. A hit needs the same source text and the same source
            // language, and the target language is not compared. For example, text first sent with
            // srcLang set to translate_auto and then sent again with translate_src misses and
            // makes a new request.
            for (int i = historyList.size() - 1; i >= 0; i--) {
                //如果历史记录包含这条翻译、并且方式相同直接从历史记录拿结果
                if (historyList.get(i).getResult().get(0).getSrc().equals(srcContent)
                        && historyList.get(i).getFrom().equals(srcLang)) {

                    TextTranslateEntity entity = historyList.get(i);
                    dstText.setText(historyList.get(i).getResult().get(0).getDst());
                    // Moving the hit to index 0 marks it as most recent. The return skips the
                    // network call and leaves the history layout's visibility as it was.
                    historyList.remove(i);
                    historyList.add(0, entity);
                    historyAdapter.notifyDataSetChanged();
                    return;
                }
            }

            // The entity keeps the languages that the request was sent with, even if the
            // direction changes while waiting.
            final String from = srcLang;
            final String to = dstLang;
            TranslateApi.translate(srcContent, srcLang, dstLang, new TranslateApi.Callback() {
                @Override
                public void onResult(String result) {
                    TextTranslateEntity entity = new TextTranslateEntity(from, to, result);
                    dstText.setText(entity.getResult().get(0).getDst());
                    // New entries go to index 0 so the list stays newest first, the same order the
                    // cache hit above keeps.
                    historyList.add(0, entity);
                    historyAdapter.notifyDataSetChanged();
                    //如果一开始是隐藏状态的，翻译完成后展示出来
                    if (historyLayout.getVisibility() == View.GONE) {
                        historyLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private void initViews(View view) {
        // bindViews runs first because it assigns the fields that the history callbacks and later
        // steps use.
        bindViews(view);
        initHistoryList(view);
        initBannerAd(view);
    }

    /**
     * Restores a tapped entry into the input and result card, moves the cursor to the end of the
     * restored text, and switches the direction to the one stored in the entry.
     */
    private void showHistory(TextTranslateEntity entity) {
        dstCard.setVisibility(View.VISIBLE);
        srcEdit.setText(entity.getResult().get(0).getSrc());
        dstText.setText(entity.getResult().get(0).getDst());

        srcEdit.setSelection(srcEdit.getText().toString().length());

        // The entry's source language picks the label. If it matches none of the three resource
        // strings, the label, srcLang and dstLang keep their current values.
        if (entity.getFrom().equals(getString(R.string.translate_auto))) {
            languageLabel.setText(getString(R.string.translate_label_auto));
            srcLang = getString(R.string.translate_auto);
            dstLang = entity.getTo();
        } else if (entity.getFrom().equals(getString(R.string.translate_src))) {
            languageLabel.setText(getString(R.string.translate_label_zh_to_dst));
            srcLang = entity.getFrom();
            dstLang = entity.getTo();
        } else if (entity.getFrom().equals(getString(R.string.translate_dst))) {
            languageLabel.setText(getString(R.string.translate_label_dst_to_zh));
            srcLang = entity.getFrom();
            dstLang = entity.getTo();
        }

        //从集合中删除重新添加在首位
        historyList.remove(entity);
        historyList.add(0, entity);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * The entry is taken at long-press time, so every action still acts on it if a result arrives
     * and shifts the list while the dialog is open.
     */
    private void showHistoryActionDialog(final int position) {
        final TextTranslateEntity entity = historyList.get(position);
        // A new dialog is built for each long press, unlike the cached language dialog.
        final TextTranslateHistoryDialog dialog = new TextTranslateHistoryDialog(getActivity(), R.style.VoiceTranslateActionDialog);
        dialog.setListener(new OnHistoryActionListener() {
            @Override
            public void onClear() {
                // Clear hides the whole history block as well as emptying the shared list; the
                // next new result makes it visible again.
                dialog.dismiss();
                historyLayout.setVisibility(View.GONE);
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete() {
                dialog.dismiss();
                historyList.remove(entity);
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShare() {
                dialog.dismiss();
                ShareUtil.share(getContext(), getString(R.string.share_translate_result), entity.getResult().get(0).getDst(), "", "");
            }

            @Override
            public void onCopy() {
                dialog.dismiss();
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setText(entity.getResult().get(0).getDst());
                ToastUtil.show(getContext(), getString(R.string.translate_result_copy_tips));
            }
        });
        dialog.show();
    }

    private void initHistoryList(View view) {
        MyRecyclerView myRecyclerView = view.findViewById(R.id.text_translate_list_history);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new TextTranslateHistoryAdapter(getActivity(), historyList);
        myRecyclerView.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position indexes historyList directly, which works because the adapter
                // was given this same list.
                showHistory(historyList.get(position));
            }
        });

        historyAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showHistoryActionDialog(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * 绑定View及点击事件
     */
    private void bindViews(View view) {
        srcEdit = view.findViewById(R.id.text_translate_edt_src);
        dstText = view.findViewById(R.id.text_translate_txt_dst);
        dstCard = view.findViewById(R.id.text_translate_card_dst);
        clearButton = view.findViewById(R.id.text_translate_txt_clear);
        languageLabel = view.findViewById(R.id.text_translate_txt_language);

        //添加输入框监听
        srcEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible exactly when the input holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(this);
        languageLabel.setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_translate).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_copy).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_share).setOnClickListener(this);

        historyLayout = view.findViewById(R.id.text_translate_layout_history);
        // The block is shown here only if cached history exists when the view is created;
        // otherwise translate() shows it after the first new result.
        if (historyList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化广告
     */
    private void initBannerAd(View view) {
        // With ads disabled, the banner container stays empty and only a debug line is logged.
        if (!AdConfig.isAdEnabled(getActivity())) {
            LogUtil.d("TextTranslateFragment", "close ad!");
        } else {
            FrameLayout container = view.findViewById(R.id.text_translate_layout_banner_ad);

            View bannerAd;
            // AdConfig decides which of the two banner views is created; either one goes into the
            // same container.
            if (AdConfig.usePrimaryBanner(getContext())) {
                bannerAd = new PrimaryBannerView(getContext());
            } else {
                bannerAd = new SecondaryBannerView(getContext());
            }

            // add ad to container
            container.addView(bannerAd);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned view to the container.
        final View rootView = inflater.inflate(R.layout.fragment_text_translate, container, false);

        initData();
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each view registered in bindViews leads to one action; other ids are ignored.
        switch (v.getId()) {
            case R.id.text_translate_txt_language:
                showLanguageDialog();
                break;
            case R.id.text_translate_txt_translate:
                translate();
                break;
            case R.id.text_translate_txt_clear:
                clearInput();
                break;
            case R.id.text_translate_txt_dst_copy:
                copyResult();
                break;
            case R.id.text_translate_txt_dst_share:
                shareResult();
                break;
        }
    }
}
