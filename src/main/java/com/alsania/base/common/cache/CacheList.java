package com.alsania.base.common.cache;

import android.content.Context;

import com.alsania.base.common.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A list kept in the app's file named fileName. It is loaded when built and saved after each add
 * at an index, remove and clear. Adding beyond maxSize drops entries from the end.
 */
public class CacheList<T> extends ArrayList<T> {
    private final File file;
    private final int maxSize;

    @SuppressWarnings("unchecked")
    public CacheList(Context context, String fileName, int maxSize) {
        this.file = new File(context.getFilesDir(), fileName);
        this.maxSize = maxSize;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                super.addAll((Collection<T>) in.readObject());
            } catch (Exception e) {
                LogUtil.d("CacheList", "cannot read " + file + ": " + e);
            }
        }
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(this));
        } catch (Exception e) {
            LogUtil.d("CacheList", "cannot write " + file + ": " + e);
        }
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        while (size() > maxSize) {
            super.remove(size() - 1);
        }
        save();
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        save();
        return removed;
    }

    @Override
    public boolean remove(Object o) {
        boolean removed = super.remove(o);
        save();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        save();
    }
}
