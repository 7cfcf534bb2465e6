package com.example.crawler.command;

import com.example.crawler.model.NewsList;

/**
 * 爬取结果接口
 * 
 * 用于获取爬取命令的执行结果
 */
public interface CrawlResult {
    
    /**
     * 获取爬取的新闻列表
     * 
     * @return 新闻列表
     */
    NewsList getResult();
}
