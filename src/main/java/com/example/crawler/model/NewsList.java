package com.example.crawler.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Keeps insertion order and holds no null or duplicate items. Duplicates are judged by NewsItem's
 * equals.
 */
public class NewsList {

    private List<NewsItem> items;

    public NewsList() {
        this.items = new ArrayList<>();
    }

    public NewsList(List<NewsItem> items) {
        // Copies the list without filtering, so nulls or duplicates in the argument are kept here.
        this.items = new ArrayList<>(items);
    }

    public void add(NewsItem item) {
        // contains is a linear scan, so adding n items costs O(n²) comparisons.
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
    }

    public void addAll(List<NewsItem> items) {
        if (items != null) {
            for (NewsItem item : items) {
                add(item);
            }
        }
    }

    public List<NewsItem> getAll() {
        return Collections.unmodifiableList(items);
    }

    /**
     * category must not be null, or the filter throws NullPointerException.
     */
    public List<NewsItem> getByCategory(String category) {
        return items.stream()
                .filter(item -> category.equals(item.getCategory()))
                .collect(Collectors.toList());
    }

    /**
     * Returns the smallest hotRank, the hottest, first and leaves the stored order unchanged. A
     * negative limit makes Stream.limit throw IllegalArgumentException.
     */
    public List<NewsItem> getTopHot(int limit) {
        return items.stream()
                .sorted((a, b) -> Integer.compare(a.getHotRank(), b.getHotRank()))
                .limit(limit)
                .collect(Collectors.toList());
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }

    /**
     * Puts the smallest hotRank first like getTopHot but, unlike it, reorders the stored list in
     * place.
     */
    public void sortByHotRank() {
        Collections.sort(items, (a, b) -> Integer.compare(a.getHotRank(), b.getHotRank()));
    }
}
