package com.alsania.translate.module.textTranslate;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alsania.base.ad.banner.PrimaryBannerView;
import com.alsania.base.common.cache.CacheList;
import com.alsania.translate.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.yanyanqing.tradfnslate.germanu.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import translateservice.TranslateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The translation screen as MainActivity shows it on a phone-sized screen, against the
 * translation stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TextTranslateFragmentTest {
    private static HttpServer server;
    private MainActivity activity;
    private TextTranslateFragment fragment;

    @BeforeClass
    public static void startService() throws Exception {
        server = TranslateServer.start(0);
    }

    @AfterClass
    public static void stopService() {
        server.stop(0);
    }

    @Before
    public void openScreen() {
        System.setProperty("translate.api.url", "http://localhost:" + server.getAddress().getPort() + "/translate");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (TextTranslateFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
    }

    /** Types src, taps translate and waits up to 'tries' times 10 ms for a result. */
    private void translate(String src, int tries) throws InterruptedException {
        ((EditText) view(R.id.text_translate_edt_src)).setText(src);
        click(R.id.text_translate_txt_translate);
        for (int i = 0; i < tries && text(R.id.text_translate_txt_dst).isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private void translate(String src) throws InterruptedException {
        translate(src, 1000);
    }

    private View row(int position) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return ((RecyclerView) view(R.id.text_translate_list_history)).findViewHolderForAdapterPosition(position).itemView;
    }

    private InputMethodManager keyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view(R.id.text_translate_edt_src), 0);
        return imm;
    }

    private String clipboardText() {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private void chooseDstToZh() {
        click(R.id.text_translate_txt_language);
        ShadowDialog.getLatestDialog().findViewById(R.id.language_selected_txt_dst_zh).performClick();
    }

    private String srcOfFront() {
        return fragment.historyList.get(0).getResult().get(0).getSrc();
    }

    @Test
    public void translatesThroughServiceAndAnswersRepeatsFromHistory() throws Exception {
        click(R.id.text_translate_txt_translate);
        assertEquals(View.GONE, view(R.id.text_translate_card_dst).getVisibility());

        InputMethodManager imm = keyboard();
        translate("你好");
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals("[de] 你好", text(R.id.text_translate_txt_dst));
        assertEquals(View.VISIBLE, view(R.id.text_translate_layout_history).getVisibility());
        translate("谢谢");
        assertEquals("谢谢", srcOfFront());
        assertEquals(2, fragment.historyAdapter.getItemCount());

        // A service's answer comes only later, so an answer straight away is the history's.
        ((EditText) view(R.id.text_translate_edt_src)).setText("你好");
        click(R.id.text_translate_txt_translate);
        assertEquals("[de] 你好", text(R.id.text_translate_txt_dst));
        assertEquals("你好", srcOfFront());
        assertEquals(2, fragment.historyList.size());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.text_translate_layout_history).getVisibility());
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.text_translate_list_history)).getAdapter().getItemCount());
    }

    @Test
    public void failedRequestKeepsWaitingHintAndCopyShareDoNothing() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("translate.api.url", "http://localhost:" + closed.getLocalPort() + "/translate");
        translate("你好", 50);
        assertEquals(activity.getString(R.string.translate_waiting), ((TextView) view(R.id.text_translate_txt_dst)).getHint());
        assertTrue(fragment.historyList.isEmpty());
        click(R.id.text_translate_txt_dst_copy);
        click(R.id.text_translate_txt_dst_share);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void directionSetsLabelAndNextTranslationsLanguages() throws Exception {
        translate("你好", 0);
        chooseDstToZh();
        assertEquals(activity.getString(R.string.translate_label_dst_to_zh), text(R.id.text_translate_txt_language));
        // Empty input sends nothing: this waits for the answer asked for before the change.
        translate("", 1000);
        assertEquals("zh", fragment.historyList.get(0).getFrom());
        translate("Hallo");
        assertEquals("[zh] Hallo", text(R.id.text_translate_txt_dst));
        assertEquals("de", fragment.historyList.get(0).getFrom());
    }

    @Test
    public void clearShowsOnlyWithInputAndClearsInputAndResult() throws Exception {
        translate("你好");
        assertEquals(View.VISIBLE, view(R.id.text_translate_txt_clear).getVisibility());
        InputMethodManager imm = keyboard();
        click(R.id.text_translate_txt_clear);
        assertEquals("", text(R.id.text_translate_edt_src));
        assertEquals(View.GONE, view(R.id.text_translate_txt_clear).getVisibility());
        assertEquals(View.GONE, view(R.id.text_translate_card_dst).getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void copiesAndSharesResult() throws Exception {
        translate("你好");
        click(R.id.text_translate_txt_dst_copy);
        assertEquals("[de] 你好", clipboardText());
        assertEquals(activity.getString(R.string.translate_result_copy_tips), ShadowToast.getTextOfLatestToast());
        click(R.id.text_translate_txt_dst_share);
        assertSharedText("[de] 你好");
    }

    private void assertSharedText(String text) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappingHistoryRestoresItAndMovesItToFront() throws Exception {
        translate("你好");
        chooseDstToZh();
        translate("Hallo");
        row(1).performClick();
        assertEquals("你好", text(R.id.text_translate_edt_src));
        assertEquals("[de] 你好", text(R.id.text_translate_txt_dst));
        assertEquals(activity.getString(R.string.translate_label_zh_to_dst), text(R.id.text_translate_txt_language));
        assertEquals("你好", srcOfFront());
    }

    private void historyAction(int position, int action) {
        row(position).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(action).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void historyActionsCopyShareDeleteAndClear() throws Exception {
        translate("你好");
        translate("谢谢");
        historyAction(1, R.id.dialog_text_translate_history_txt_copy);
        assertEquals("[de] 你好", clipboardText());
        historyAction(1, R.id.dialog_text_translate_history_txt_share);
        assertSharedText("[de] 你好");
        historyAction(0, R.id.dialog_text_translate_history_txt_delete);
        assertEquals("你好", srcOfFront());
        assertEquals(1, savedHistory().size());
        historyAction(0, R.id.dialog_text_translate_history_txt_clear);
        assertEquals(View.GONE, view(R.id.text_translate_layout_history).getVisibility());
        assertTrue(savedHistory().isEmpty());
    }

    private CacheList<TextTranslateEntity> savedHistory() {
        return new CacheList<>(activity, "text_translate_history", 100);
    }

    @Test
    public void bannerContainerHoldsPrimaryBanner() {
        FrameLayout container = view(R.id.text_translate_layout_banner_ad);
        assertEquals(PrimaryBannerView.class, container.getChildAt(0).getClass());
    }
}
