/*
 * Keeps the NewsList from the latest crawl and uses it for display and export. crawl must succeed
 * first; before that, display and export throw CrawlerException. Crawl and export run commands
 * built by CommandFactory, while display goes through ConsoleView. Each long step posts a progress
 * message and clears it afterwards.
 */
package com.example.crawler.controller;

import com.example.crawler.command.Command;
import com.example.crawler.command.CommandFactory;
import com.example.crawler.command.CrawlResult;
import com.example.crawler.exception.CrawlerException;
import com.example.crawler.model.NewsList;
import com.example.crawler.view.ConsoleView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 爬虫控制器
 * 
 * 协调模型和视图，处理业务逻辑
 * 采用MVC模式：控制器负责协调
 */
public class CrawlerController {
    
    private static final Logger logger = LoggerFactory.getLogger(CrawlerController.class);
    
    private final ConsoleView view;
    /**
     * Null until crawl succeeds; each crawl replaces it.
     */
    private NewsList newsList;
    
    /**
     * 构造函数
     * 
     * @param view 控制台视图
     */
    public CrawlerController(ConsoleView view) {
        this.view = view;
    }
    
    /**
     * 执行爬取
     * 
     * @param strategyName 策略名称
     * @throws CrawlerException 爬取失败
     */
    public void crawl(String strategyName) throws CrawlerException {
        logger.info("Controller: 执行爬取，策略: {}", strategyName);
        
        // The clearing call below runs only if execute returns normally.
        view.displayProgress("正在爬取新闻...");
        
        // 创建爬取命令
        Command crawlCommand = CommandFactory.createCrawlCommand(strategyName);
        
        // 执行命令
        crawlCommand.execute();
        
        // 获取结果
        CrawlResult result = (CrawlResult) crawlCommand;
        // The cast holds because createCrawlCommand returns a CrawlCommand, which implements
        // CrawlResult.
        newsList = result.getResult();
        
        view.displayProgress("");  // 清除进度
        // The count comes from the list just stored, so later display and export calls see exactly
        // these items.
        view.displayInfo("爬取完成，共获取 " + newsList.size() + " 条新闻");
    }
    
    /**
     * 显示新闻
     * 
     * @param limit 显示数量限制
     * @throws CrawlerException 显示失败
     */
    public void display(int limit) throws CrawlerException {
        logger.info("Controller: 显示新闻，限制: {}", limit);
        
        // Only null is rejected here; an empty list is passed on, and the display step prints a
        // hint for it.
        if (newsList == null) {
            throw new CrawlerException(null, "没有新闻数据，请先执行爬取");
        }
        
        // The view runs a DisplayCommand for the listing.
        view.displayNews(newsList, limit);
    }
    
    /**
     * 导出新闻
     * 
     * @param filePath 导出路径
     * @param limit 导出数量限制
     * @throws CrawlerException 导出失败
     */
    public void export(String filePath, int limit) throws CrawlerException {
        logger.info("Controller: 导出新闻，路径: {}, 限制: {}", filePath, limit);
        
        if (newsList == null) {
            throw new CrawlerException(null, "没有新闻数据，请先执行爬取");
        }
        
        view.displayProgress("正在导出CSV文件...");
        
        // 创建导出命令
        Command exportCommand = CommandFactory.createExportCommand(newsList, filePath, limit);
        
        // 执行命令
        exportCommand.execute();
        
        view.displayProgress("");  // 清除进度
        // The reported count is computed here as min(size, limit), not read from what was written:
        // 120 items with a limit of 500 reports 120.
        view.displayExportSuccess(filePath, Math.min(newsList.size(), limit));
    }
    
    /**
     * 获取新闻列表
     * 
     * @return 新闻列表
     */
    public NewsList getNewsList() {
        // Returns the held list itself, or null before any crawl.
        return newsList;
    }
}
