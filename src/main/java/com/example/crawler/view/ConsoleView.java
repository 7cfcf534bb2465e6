/*
 * Prints everything the crawler shows on the console: a banner, usage text, single-line progress,
 * info lines and the export result. Errors go to standard error and everything else to standard
 * output. Listing news is handed to a display command built by CommandFactory.
 */
package com.example.crawler.view;

import com.example.crawler.command.CommandFactory;
import com.example.crawler.exception.CrawlerException;
import com.example.crawler.model.NewsList;

/**
 * 控制台视图
 *
 * 负责向控制台输出信息
 * 采用MVC模式：视图负责展示
 */
public class ConsoleView {

    /**
     * 显示欢迎信息
     */
    public void displayWelcome() {
        System.out.println("=".repeat(60));
        System.out.println("  人民网新闻爬虫");
        System.out.println("=".repeat(60));
    }

    /**
     * 显示帮助信息
     */
    public void displayHelp() {
        System.out.println("用法: java -jar people-news-crawler.jar [选项]");
        System.out.println();
        System.out.println("选项:");
        // The CLI help test checks this usage text for the option names, the three strategy values
        // and the default limit 500.
        System.out.println("  -s, --strategy <策略>  爬取策略: politics(时政新闻), hot(热点资讯), all(全部)，默认 all");
        System.out.println("  -l, --limit <数量>     显示和导出的新闻数量，必须大于0，默认 500");
        System.out.println("  -o, --output <文件>    导出到CSV文件");
        System.out.println("  -d, --display          在控制台显示新闻列表");
        System.out.println("  -h, --help             显示帮助信息");
    }

    /**
     * 显示进度，停留在当前行；传入空字符串清除该行
     *
     * @param message 进度信息
     */
    public void displayProgress(String message) {
        // The carriage return moves back to column zero without a new line. The empty case
        // overwrites 60 columns with spaces and returns again, so the next output starts on a
        // blank line.
        if (message.isEmpty()) {
            System.out.print("\r" + " ".repeat(60) + "\r");
        } else {
            System.out.print("\r" + message);
        }
        // print without a newline can stay buffered, so flushing is needed for the progress text
        // to appear at once.
        System.out.flush();
    }

    /**
     * 显示提示信息
     *
     * @param message 提示信息
     */
    public void displayInfo(String message) {
        System.out.println(message);
    }

    /**
     * 显示错误信息
     *
     * @param message 错误信息
     */
    public void displayError(String message) {
        System.err.println(message);
    }

    /**
     * 按分类显示前 limit 条新闻
     *
     * @param newsList 新闻列表
     * @param limit 显示数量限制
     * @throws CrawlerException 显示失败
     */
    public void displayNews(NewsList newsList, int limit) throws CrawlerException {
        // A new display command is built for each call and run at once; any CrawlerException it
        // throws reaches the caller unchanged.
        CommandFactory.createDisplayCommand(newsList, limit).execute();
    }

    /**
     * 显示导出成功信息
     *
     * @param filePath 导出路径
     * @param count 导出数量
     */
    public void displayExportSuccess(String filePath, int count) {
        System.out.println("导出成功，共 " + count + " 条新闻，文件: " + filePath);
    }
}
