// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): the drama catalogue and the watch history behind the factory.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class DPDramaStore {
    private static final String CATALOGUE = "dp_dramas.json";
    private static final String PREFS = "dp_sdk_drama";
    private static final String KEY_HISTORY = "watch_history";

    private final Gson gson = new Gson();
    private List<Entry> dramas = Collections.emptyList();
    /** Watched dramas, most recent first. */
    private final List<HistoryEntry> history = new ArrayList<>();
    private SharedPreferences prefs;

    synchronized void load(Context context) throws IOException {
        InputStream in = DPSdk.class.getClassLoader().getResourceAsStream(CATALOGUE);
        if (in == null) {
            throw new IOException(CATALOGUE + " not found");
        }
        Catalogue catalogue;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalogue = gson.fromJson(reader, Catalogue.class);
        }
        if (catalogue == null || catalogue.dramas == null) {
            throw new IOException(CATALOGUE + " holds no dramas");
        }
        dramas = new ArrayList<>(catalogue.dramas);

        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        history.clear();
        String saved = prefs.getString(KEY_HISTORY, null);
        if (saved != null) {
            List<HistoryEntry> entries = gson.fromJson(saved, new TypeToken<List<HistoryEntry>>() { }.getType());
            if (entries != null) {
                history.addAll(entries);
            }
        }
    }

    /** Catalogue order. */
    synchronized List<DPDrama> all() {
        List<DPDrama> result = new ArrayList<>();
        for (Entry entry : dramas) {
            result.add(copy(entry, watchedIndex(entry.id)));
        }
        return result;
    }

    /** Category names in the order they first appear in the catalogue. */
    synchronized List<String> categories() {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (Entry entry : dramas) {
            if (entry.category != null) {
                names.add(entry.category);
            }
        }
        return new ArrayList<>(names);
    }

    synchronized List<DPDrama> byCategory(String category) {
        List<DPDrama> result = new ArrayList<>();
        for (Entry entry : dramas) {
            if (entry.category != null && entry.category.equals(category)) {
                result.add(copy(entry, watchedIndex(entry.id)));
            }
        }
        return result;
    }

    /** Dramas whose title holds the query (letters compared without case). */
    synchronized List<DPDrama> search(String query) {
        String needle = query == null ? "" : query.trim().toLowerCase();
        List<DPDrama> result = new ArrayList<>();
        for (Entry entry : dramas) {
            if (entry.title != null && entry.title.toLowerCase().contains(needle)) {
                result.add(copy(entry, watchedIndex(entry.id)));
            }
        }
        return result;
    }

    /**
     * Recommendation order: one drama from each category in turn, so a short page mixes
     * categories instead of repeating the catalogue order.
     */
    synchronized List<DPDrama> recommended() {
        Map<String, List<Entry>> groups = new LinkedHashMap<>();
        for (Entry entry : dramas) {
            String key = entry.category == null ? "" : entry.category;
            List<Entry> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(entry);
        }
        List<DPDrama> result = new ArrayList<>();
        for (int round = 0; result.size() < dramas.size(); round++) {
            for (List<Entry> group : groups.values()) {
                if (round < group.size()) {
                    Entry entry = group.get(round);
                    result.add(copy(entry, watchedIndex(entry.id)));
                }
            }
        }
        return result;
    }

    /** The dramas with these ids, in the order asked; unknown ids are skipped. */
    synchronized List<DPDrama> byIds(List<Long> ids) {
        List<DPDrama> result = new ArrayList<>();
        if (ids == null) {
            return result;
        }
        for (Long id : ids) {
            DPDrama drama = id == null ? null : find(id);
            if (drama != null) {
                result.add(drama);
            }
        }
        return result;
    }

    synchronized DPDrama find(long id) {
        for (Entry entry : dramas) {
            if (entry.id == id) {
                return copy(entry, watchedIndex(id));
            }
        }
        return null;
    }

    /** Watched dramas, most recent first, each with index = the last episode played. */
    synchronized List<DPDrama> history() {
        List<DPDrama> result = new ArrayList<>();
        for (HistoryEntry watched : history) {
            for (Entry entry : dramas) {
                if (entry.id == watched.id) {
                    result.add(copy(entry, watched.index));
                    break;
                }
            }
        }
        return result;
    }

    synchronized void clearHistory() {
        history.clear();
        save();
    }

    /** Moves the drama to the front of the history with the episode just played. */
    synchronized void record(long id, int index) {
        Iterator<HistoryEntry> it = history.iterator();
        while (it.hasNext()) {
            if (it.next().id == id) {
                it.remove();
            }
        }
        HistoryEntry entry = new HistoryEntry();
        entry.id = id;
        entry.index = index;
        history.add(0, entry);
        save();
    }

    /** The 1-based page of the list; empty once the page is past the end. */
    static <T> List<T> page(List<T> list, int page, int count) {
        long from = (long) (page - 1) * count;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        int to = (int) Math.min(list.size(), from + count);
        return new ArrayList<>(list.subList((int) from, to));
    }

    private int watchedIndex(long id) {
        for (HistoryEntry entry : history) {
            if (entry.id == id) {
                return entry.index;
            }
        }
        return 0;
    }

    private void save() {
        if (prefs != null) {
            prefs.edit().putString(KEY_HISTORY, gson.toJson(history)).apply();
        }
    }

    private static DPDrama copy(Entry entry, int index) {
        DPDrama drama = new DPDrama();
        drama.id = entry.id;
        drama.title = entry.title;
        drama.total = entry.total;
        drama.coverImage = entry.cover == null ? "" : entry.cover;
        drama.desc = entry.desc;
        drama.status = entry.status;
        drama.type = entry.category;
        drama.index = index;
        return drama;
    }

    /** One drama as written in dp_dramas.json. */
    private static final class Entry {
        long id;
        String title;
        int total;
        String cover;
        String desc;
        int status;
        String category;
    }

    private static final class Catalogue {
        List<Entry> dramas;
    }

    private static final class HistoryEntry {
        long id;
        int index;
    }
}
