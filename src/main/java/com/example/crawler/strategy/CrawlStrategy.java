/*
 * Contract for one crawl source: crawl fetches and returns a NewsList or throws CrawlerException,
 * and the getters give a lookup name and a category label.
 */
package com.example.crawler.strategy;

import com.example.crawler.exception.CrawlerException;
import com.example.crawler.model.NewsList;

public interface CrawlStrategy {

    NewsList crawl() throws CrawlerException;

    String getStrategyName();

    String getCategory();
}
