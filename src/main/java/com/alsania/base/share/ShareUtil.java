package com.alsania.base.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares text through the system chooser titled title. An empty subject or link is left out.
 */
public class ShareUtil {
    public static void share(Context context, String title, String text, String subject, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(link) ? text : text + "\n" + link);
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        context.startActivity(Intent.createChooser(intent, title));
    }
}
