/*
 * Prints the hottest items of a NewsList, up to the limit, to standard output. Items are grouped
 * under category headings, and each group has its own numbering with the item's hot rank and URL.
 * A null or empty list prints a hint and returns without error.
 */
package com.example.crawler.command;

import com.example.crawler.exception.CrawlerException;
import com.example.crawler.model.NewsItem;
import com.example.crawler.model.NewsList;

import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 显示命令
 * 
 * 显示新闻列表
 * 采用命令模式：封装显示操作
 */
public class DisplayCommand implements Command {
    
    private static final Logger logger = LoggerFactory.getLogger(DisplayCommand.class);
    
    private final NewsList newsList;
    private final int limit;
    
    /**
     * 构造函数
     * 
     * @param newsList 新闻列表
     * @param limit 显示数量限制
     */
    public DisplayCommand(NewsList newsList, int limit) {
        this.newsList = newsList;
        this.limit = limit;
    }
    
    @Override
    public void execute() throws CrawlerException {
        logger.info("执行显示命令，限制: {}", limit);
        
        // A missing list is treated like an empty one: a hint is printed rather than an exception
        // thrown.
        if (newsList == null || newsList.isEmpty()) {
            System.out.println("\n没有找到新闻数据，请先执行爬取命令。");
            return;
        }
        
        // The header below reports both the full list size and the number of items actually taken,
        // so 800 items with a limit of 500 would read "共 800 条 (显示前 500 条)".
        List<NewsItem> topNews = newsList.getTopHot(limit);
        
        System.out.println("\n".repeat(2));
        System.out.println("=".repeat(100));
        System.out.printf("人民网新闻 - 共 %d 条 (显示前 %d 条)%n", newsList.size(), topNews.size());
        System.out.println("=".repeat(100));
        
        // 按分类分组显示
        int index = 1;
        // A stable sort by category puts each category's items together, still in hot order, so
        // each heading prints once. getCategory() must not return null.
        topNews.sort(Comparator.comparing(NewsItem::getCategory));
        // Holds the heading printed last; a new heading is printed each time an item's category
        // differs from it.
        String currentCategory = "";
        
        for (NewsItem item : topNews) {
            if (!item.getCategory().equals(currentCategory)) {
                currentCategory = item.getCategory();
                System.out.println("\n【" + currentCategory + "】");
                System.out.println("-".repeat(100));
                // Numbering restarts per category: items in categories A, A, B print as 1, 2 under
                // A and 1 under B.
                index = 1;
            }
            
            // %3d right-aligns the index in three columns and [%2d] shows the item's hot rank; the
            // URL follows on its own indented line.
            System.out.printf("%3d. [%2d] %s%n", index++, item.getHotRank(), item.getTitle());
            System.out.println("      " + item.getUrl());
        }
        
        System.out.println("=".repeat(100));
    }
    
    @Override
    public String getName() {
        return "display";
    }
    
    @Override
    public String getDescription() {
        return "显示爬取的新闻列表";
    }
}
