/*
 * Checks that NewsList.addAll skips null entries and entries equal to one already held, keeping
 * the first copy at the front.
 */
package com.example.crawler.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class NewsListTest {

    @Test
    void keepsNoNullAndNoDuplicate() {
        NewsList list = new NewsList();
        NewsItem first = new NewsItem("全国人大常委会会议审议", "http://politics.people.com.cn/1", "时政新闻", 1);
        list.addAll(Arrays.asList(first, null,
                new NewsItem("全国人大常委会会议审议", "http://politics.people.com.cn/1", "热点资讯", 5),
                new NewsItem("全国人大常委会会议审议", "http://politics.people.com.cn/2", "时政新闻", 2)));
        // The second item equals the first by title and link despite its other category and rank,
        // so only the third is added, giving 2.
        assertEquals(2, list.size());
        assertEquals(first, list.getAll().get(0));
    }
}
