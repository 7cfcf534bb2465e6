/*
 * Immutable news entry holding title, link, category and hot rank. It renders itself as one CSV
 * row. Equality and hashing use only title and link, so two entries that differ only in category
 * or rank count as the same news.
 */
package com.example.crawler.model;

import java.util.Objects;

/**
 * 新闻条目
 *
 * 标题与链接相同即视为同一条新闻
 */
public class NewsItem {

    private final String title;
    private final String url;
    private final String category;
    private final int hotRank;

    public NewsItem(String title, String url, String category, int hotRank) {
        this.title = title;
        this.url = url;
        this.category = category;
        this.hotRank = hotRank;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }

    public int getHotRank() {
        return hotRank;
    }

    /**
     * 生成一行CSV，列顺序与表头“标题,链接,分类,热度排名”一致
     *
     * @return CSV行
     */
    public String toCSVLine() {
        // The rank is written unquoted because an int can never hold a comma, quote or line break;
        // only the three text fields go through escapeCSV.
        return String.join(",", escapeCSV(title), escapeCSV(url), escapeCSV(category),
                String.valueOf(hotRank));
    }

    /**
     * 含逗号、引号或换行的字段加双引号，内部引号写两次
     */
    private static String escapeCSV(String field) {
        // Example: the field say "hi", ok contains a comma and quotes, so it becomes "say ""hi"",
        // ok" with the whole field quoted and each inner quote doubled.
        if (field.contains(",") || field.contains("\"") || field.contains("\n") || field.contains("\r")) {
            return "\"" + field.replace("\"", "\"\"") + "\"";
        }
        return field;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsItem)) {
            return false;
        }
        NewsItem other = (NewsItem) o;
        // hashCode hashes the same two fields, which keeps hash-based sets and maps consistent
        // with this equality.
        return Objects.equals(title, other.title) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, url);
    }
}
