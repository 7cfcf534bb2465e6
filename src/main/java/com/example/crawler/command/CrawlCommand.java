/*
 * Looks up the named strategy through StrategyFactory, runs its crawl, and keeps the returned
 * NewsList. Callers read that list through the CrawlResult interface after execute. Until execute
 * completes, getResult returns null.
 */
package com.example.crawler.command;

import com.example.crawler.exception.CrawlerException;
import com.example.crawler.model.NewsList;
import com.example.crawler.strategy.CrawlStrategy;
import com.example.crawler.strategy.StrategyFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 爬取命令
 * 
 * 执行新闻爬取操作
 * 采用命令模式：封装爬取操作
 */
public class CrawlCommand implements Command, CrawlResult {
    
    private static final Logger logger = LoggerFactory.getLogger(CrawlCommand.class);
    
    private final String strategyName;
    /**
     * Null until execute completes; each call to execute replaces it with the list from a new
     * crawl.
     */
    private NewsList result;
    
    /**
     * 构造函数
     * 
     * @param strategyName 策略名称
     */
    public CrawlCommand(String strategyName) {
        this.strategyName = strategyName;
    }
    
    @Override
    public void execute() throws CrawlerException {
        logger.info("执行爬取命令，策略: {}", strategyName);
        
        // 使用策略工厂获取策略
        CrawlStrategy strategy = StrategyFactory.getStrategy(strategyName);
        
        // 执行爬取
        result = strategy.crawl();
        
        // Reports the size of the list just stored, which getResult will return.
        logger.info("爬取命令执行完成，获取 {} 条新闻", result.size());
    }
    
    @Override
    public String getName() {
        return "crawl";
    }
    
    @Override
    public String getDescription() {
        return "爬取人民网新闻";
    }
    
    @Override
    public NewsList getResult() {
        return result;
    }
}
