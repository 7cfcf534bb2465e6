package com.example.crawler.command;

import com.example.crawler.model.NewsList;

/**
 * 命令工厂
 * 
 * 用于创建各种命令对象
 */
public class CommandFactory {
    
    /**
     * 创建爬取命令
     * 
     * @param strategyName 策略名称
     * @return 爬取命令
     */
    public static Command createCrawlCommand(String strategyName) {
        // Each call builds a new command object. A crawl result lives only in the instance
        // returned here, which the controller casts to CrawlResult.
        return new CrawlCommand(strategyName);
    }
    
    /**
     * 创建导出命令
     * 
     * @param newsList 新闻列表
     * @param filePath 导出路径
     * @param limit 导出数量限制
     * @return 导出命令
     */
    public static Command createExportCommand(NewsList newsList, String filePath, int limit) {
        // The limit is passed on without checks. The CLI only allows values above zero.
        return new ExportCommand(newsList, filePath, limit);
    }
    
    /**
     * 创建显示命令
     * 
     * @param newsList 新闻列表
     * @param limit 显示数量限制
     * @return 显示命令
     */
    public static Command createDisplayCommand(NewsList newsList, int limit) {
        return new DisplayCommand(newsList, limit);
    }
}
