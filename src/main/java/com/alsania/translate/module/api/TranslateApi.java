package com.alsania.translate.module.api;

import android.os.Handler;
import android.os.Looper;

import com.alsania.base.common.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the translation service, at the address in the system property translate.api.url (by
 * default the stand-in on this machine), with GET ?q=&from=&to=. The JSON body it answers is
 * handed to the callback on the main thread; when the request fails, the callback is not called.
 */
public class TranslateApi {
    public interface Callback {
        void onResult(String result);
    }

    public static void translate(final String q, final String from, final String to, final Callback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = get(System.getProperty("translate.api.url", "http://localhost:8765/translate")
                            + "?q=" + URLEncoder.encode(q, "UTF-8")
                            + "&from=" + URLEncoder.encode(from, "UTF-8")
                            + "&to=" + URLEncoder.encode(to, "UTF-8"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(body);
                        }
                    });
                } catch (IOException e) {
                    LogUtil.d("TranslateApi", "translation failed: " + e);
                }
            }
        }).start();
    }

    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
