package com.alsania.translate.module.textTranslate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One translation: the languages it was asked with and the trans_result items of the service's
 * answer {"from":..,"to":..,"trans_result":[{"src":..,"dst":..}]}. Kept in the history file.
 */
public class TextTranslateEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String from;
    private final String to;
    private final List<TransResult> result = new ArrayList<>();

    /**
     * @throws IllegalArgumentException when json is not such an answer
     */
    public TextTranslateEntity(String from, String to, String json) {
        this.from = from;
        this.to = to;
        try {
            JSONArray items = new JSONObject(json).getJSONArray("trans_result");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                result.add(new TransResult(item.getString("src"), item.getString("dst")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a translation: " + json, e);
        }
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<TransResult> getResult() {
        return result;
    }

    public static class TransResult implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String src;
        private final String dst;

        TransResult(String src, String dst) {
            this.src = src;
            this.dst = dst;
        }

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
