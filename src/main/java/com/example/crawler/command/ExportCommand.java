/*
 * Writes the hottest items, up to the limit, to a CSV file at filePath. The file has a fixed
 * four-column header, then one line per item from NewsItem.toCSVLine. A null or empty list raises
 * FileIOException before any file is opened, so no file is created. Write errors are wrapped in
 * FileIOException with the IOException as cause. generateDefaultFileName is a separate static
 * helper for a timestamped name.
 */
package com.example.crawler.command;

import com.example.crawler.exception.CrawlerException;
import com.example.crawler.exception.FileIOException;
import com.example.crawler.model.NewsItem;
import com.example.crawler.model.NewsList;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 导出命令
 * 
 * 导出新闻数据到CSV文件
 * 采用命令模式：封装导出操作
 */
public class ExportCommand implements Command {
    
    private static final Logger logger = LoggerFactory.getLogger(ExportCommand.class);
    
    private final NewsList newsList;
    private final String filePath;
    private final int limit;
    
    /**
     * 构造函数
     * 
     * @param newsList 新闻列表
     * @param filePath 导出路径
     * @param limit 导出数量限制
     */
    public ExportCommand(NewsList newsList, String filePath, int limit) {
        this.newsList = newsList;
        this.filePath = filePath;
        this.limit = limit;
    }
    
    @Override
    public void execute() throws CrawlerException {
        logger.info("执行导出命令，导出到: {}, 限制: {}", filePath, limit);
        
        if (newsList == null || newsList.isEmpty()) {
            // Unlike DisplayCommand, an empty list is an error here and stops the export.
            throw new FileIOException("没有可导出的新闻数据");
        }
        
        List<NewsItem> topNews = newsList.getTopHot(limit);
        
        // FileWriter(String) replaces any existing file and uses the platform default charset;
        // try-with-resources closes the writer even if a write throws.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(filePath))) {
            // 写入表头
            writer.write("标题,链接,分类,热度排名");
            // Data rows come from toCSVLine, so their column order should match these four
            // headings.
            writer.newLine();
            
            // 写入数据
            for (NewsItem item : topNews) {
                writer.write(item.toCSVLine());
                writer.newLine();
            }
            
            logger.info("导出完成，共导出 {} 条新闻到 {}", topNews.size(), filePath);
            
        } catch (IOException e) {
            // The path is kept in the message and the IOException is kept as the cause for the log
            // in the CLI.
            throw new FileIOException("写入文件失败: " + filePath, e);
        }
    }
    
    @Override
    public String getName() {
        return "export";
    }
    
    @Override
    public String getDescription() {
        return "导出新闻数据到CSV文件";
    }
    
    /**
     * 生成默认文件名
     * 
     * @return 默认文件名
     */
    public static String generateDefaultFileName() {
        // The pattern has second resolution, so two calls within the same second return the same
        // name.
        String timestamp = LocalDateTime.now().format(
            DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
        );
        return "people_news_" + timestamp + ".csv";
    }
}
