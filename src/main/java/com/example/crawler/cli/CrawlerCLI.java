/*
 * Parses command-line options into four fields, then drives a CrawlerController through a crawl,
 * an optional display and an optional export, in that order. parseArgs runs before the help check,
 * so a bad option fails even when -h or --help is also present. Display and export share one
 * limit. Any CrawlerException or other Exception is logged, shown through the ConsoleView, and
 * ends the process with exit status 1.
 */
package com.example.crawler.cli;

import com.example.crawler.controller.CrawlerController;
import com.example.crawler.exception.CrawlerException;
import com.example.crawler.strategy.StrategyFactory;
import com.example.crawler.view.ConsoleView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 人民新闻爬虫命令行接口
 */
public class CrawlerCLI {

    private static final Logger logger = LoggerFactory.getLogger(CrawlerCLI.class);

    /**
     * Used when no -s/--strategy option is given; unlike a passed value, this default is not
     * checked against StrategyFactory here.
     */
    private String strategy = "all";
    /**
     * Shared cap for both display and export; parseArgs accepts only values above zero.
     */
    private int limit = 500;  // 默认500条
    /**
     * Stays null unless -o/--output is given, and null means no export runs.
     */
    private String outputFile = null;
    private boolean display = false;

    public static void main(String[] args) {
        CrawlerCLI cli = new CrawlerCLI();
        cli.run(args);
    }

    /**
     * 运行命令行程序
     *
     * @param args 命令行参数
     */
    public void run(String[] args) {
        ConsoleView view = new ConsoleView();

        try {
            // 解析命令行参数
            parseArgs(args);

            // 如果没有参数或者需要帮助，显示帮助信息并退出
            if (args.length == 0 || hasHelpOption(args)) {
                // Help shows welcome and help text and returns before any controller is created,
                // so no crawl happens.
                view.displayWelcome();
                view.displayHelp();
                return;
            }

            // 显示欢迎信息
            view.displayWelcome();

            // 创建控制器
            CrawlerController controller = new CrawlerController(view);

            // 执行爬取
            controller.crawl(strategy);

            // 如果指定了显示选项
            if (display) {
                // Display runs before export when both are requested, and both use the same limit.
                controller.display(limit);
            }

            // 如果指定了导出选项
            if (outputFile != null) {
                controller.export(outputFile, limit);
            }

            // 程序正常结束
            logger.info("程序正常结束");

        } catch (CrawlerException e) {
            logger.error("爬虫执行失败: {}", e.getMessage(), e);
            view.displayError("执行失败: " + e.getMessage());
            // Exit status 1 marks failure; on the normal path run simply returns.
            System.exit(1);
        } catch (Exception e) {
            logger.error("未知错误: {}", e.getMessage(), e);
            view.displayError("未知错误: " + e.getMessage());
            System.exit(1);
        }
    }

    /**
     * 解析命令行参数
     */
    private void parseArgs(String[] args) throws CrawlerException {
        // Options that take a value advance i past it, so the value is never read as an option
        // itself; a repeated option overwrites the earlier one.
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-s":
                case "--strategy":
                    // Guards the value read below: for args ["-s"], i + 1 = 1 >= 1, so it throws
                    // instead of indexing past the array.
                    if (i + 1 >= args.length) {
                        throw new CrawlerException(null, "缺少策略参数值");
                    }
                    i++;
                    String strategyArg = args[i];
                    // Strategy names are checked at parse time, so an unknown name fails before
                    // any crawling starts.
                    if (!StrategyFactory.hasStrategy(strategyArg)) {
                        throw new CrawlerException(null, "无效的策略: " + strategyArg + "，可用策略: politics, hot, all");
                    }
                    strategy = strategyArg;
                    break;

                case "-l":
                case "--limit":
                    if (i + 1 >= args.length) {
                        throw new CrawlerException(null, "缺少限制数量参数值");
                    }
                    // Only NumberFormatException is caught, so the CrawlerException for a value of
                    // zero or less passes through unchanged: "-l 0" reports the value must be
                    // above zero, while "-l abc" reports an invalid number.
                    try {
                        i++;
                        limit = Integer.parseInt(args[i]);
                        if (limit <= 0) {
                            throw new CrawlerException(null, "限制数量必须大于0");
                        }
                    } catch (NumberFormatException e) {
                        // args[i] is already the value, because i was advanced before parseInt.
                        throw new CrawlerException(null, "无效的限制数量: " + args[i]);
                    }
                    break;

                case "-o":
                case "--output":
                    if (i + 1 >= args.length) {
                        throw new CrawlerException(null, "缺少输出文件路径");
                    }
                    i++;
                    // The path is not checked here; problems with it surface only when the export
                    // writes the file.
                    outputFile = args[i];
                    break;

                case "-d":
                case "--display":
                    display = true;
                    break;

                // Accepted so that parseArgs does not reject it as unknown; run checks for it
                // separately.
                case "-h":
                case "--help":
                    // 帮助选项在run()中处理
                    break;

                default:
                    // Any other token fails, including a stray value that follows a flag taking no
                    // value, such as "-d 10".
                    throw new CrawlerException(null, "未知选项: " + args[i]);
            }
        }
    }

    /**
     * 检查是否包含帮助选项
     */
    private boolean hasHelpOption(String[] args) {
        // Scans all arguments, so help is detected wherever it appears.
        for (String arg : args) {
            if ("-h".equals(arg) || "--help".equals(arg)) {
                return true;
            }
        }
        return false;
    }
}
