package com.history;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The last few search keywords, newest first, without repeats.
 */
public class KeywordHistory {

    private final int max;
    private final ArrayList<String> keywords = new ArrayList<>();

    /** stored is a list kept by getStoredList(), or null when nothing was kept. */
    public KeywordHistory(int max, List stored) {
        this.max = max;
        if (stored != null) {
            for (Object keyword : stored) {
                if (keyword instanceof String && keywords.size() < max) {
                    keywords.add((String) keyword);
                }
            }
        }
    }

    public Collection<String> getKeywords() {
        return keywords;
    }

    /** Puts keyword first, dropping its earlier place and the oldest keyword beyond max. */
    public void add(String keyword) {
        keywords.remove(keyword);
        keywords.add(0, keyword);
        while (keywords.size() > max) {
            keywords.remove(keywords.size() - 1);
        }
    }

    public List getStoredList() {
        return new ArrayList<>(keywords);
    }

    public void clear() {
        keywords.clear();
    }
}
