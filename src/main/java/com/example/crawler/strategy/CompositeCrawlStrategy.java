/*
 * Runs the politics crawl and then the hot news crawl, and merges both results into one NewsList
 * exposed under the name all. Each call builds new sub-strategy instances rather than reusing
 * shared ones.
 */
package com.example.crawler.strategy;

import com.example.crawler.exception.CrawlerException;
import com.example.crawler.model.NewsList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompositeCrawlStrategy implements CrawlStrategy {

    private static final Logger logger = LoggerFactory.getLogger(CompositeCrawlStrategy.class);

    @Override
    public NewsList crawl() throws CrawlerException {
        NewsList combinedList = new NewsList();

        logger.info("开始组合爬取所有新闻");

        CrawlStrategy politicsStrategy = new PoliticsCrawlStrategy();
        CrawlStrategy hotStrategy = new HotNewsCrawlStrategy();

        // Politics items come first. If either crawl throws, the exception propagates and no
        // partial list is returned. NewsList.add skips items equal to ones already present, and
        // both sub-lists number ranks from 1, so ranks repeat in the merged list.
        combinedList.addAll(politicsStrategy.crawl().getAll());
        combinedList.addAll(hotStrategy.crawl().getAll());

        logger.info("组合爬取完成，共获取 {} 条新闻", combinedList.size());

        return combinedList;
    }

    @Override
    public String getStrategyName() {
        return "all";
    }

    @Override
    public String getCategory() {
        return "综合新闻";
    }
}
