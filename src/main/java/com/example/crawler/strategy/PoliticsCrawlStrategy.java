/*
 * Fetches the page named by the crawler.url system property or a built-in default and turns its
 * links into NewsItems labelled with CATEGORY. Each anchor's trimmed text and absolute href is
 * deduplicated by title plus URL and checked by isValidNews. It is kept only when isPoliticsNews
 * accepts it, which makes this the complement of HotNewsCrawlStrategy. Failures surface as
 * NetworkException or ParseException.
 */
package com.example.crawler.strategy;

import com.example.crawler.exception.CrawlerException;
import com.example.crawler.exception.NetworkException;
import com.example.crawler.exception.ParseException;
import com.example.crawler.model.NewsItem;
import com.example.crawler.model.NewsList;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PoliticsCrawlStrategy implements CrawlStrategy {

    private static final Logger logger = LoggerFactory.getLogger(PoliticsCrawlStrategy.class);
    /**
     * Read once when the class loads, so setting crawler.url later has no effect on this class.
     */
    private static final String BASE_URL = System.getProperty("crawler.url", "https://www.people.com.cn");
    private static final String CATEGORY = "时政新闻";

    @Override
    public NewsList crawl() throws CrawlerException {
        NewsList newsList = new NewsList();

        logger.info("开始爬取时政新闻: {}", BASE_URL);

        try {
            // Sends a browser-like user agent with a 30000 ms timeout, and get() parses the
            // response into a DOM.
            Document doc = Jsoup.connect(BASE_URL)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                    .timeout(30000)
                    .get();

            // rank advances only for kept links, so the first politics link found gets rank 1
            // however many anchors come before it.
            int rank = 1;
            Set<String> seen = new HashSet<>();

            // Every anchor on the page is considered, in document order.
            Elements items = doc.select("a");
            for (Element item : items) {
                String title = item.text().trim();
                // abs:href resolves relative links against the page URL. Anchors without a
                // resolvable href give an empty string, which isValidNews rejects.
                String url = item.attr("abs:href");

                // The same title with a different URL, or the reverse, counts as a new entry.
                String key = title + "|" + url;
                // The negated isPoliticsNews keeps only politics links; seen is updated only after
                // every filter passes.
                if (seen.contains(key) || !isValidNews(title, url) || !isPoliticsNews(url)) {
                    continue;
                }

                seen.add(key);
                newsList.add(new NewsItem(title, url, CATEGORY, rank++));
            }

            logger.info("时政新闻爬取完成，共获取 {} 条新闻", newsList.size());

        } catch (SocketTimeoutException e) {
            // SocketTimeoutException extends IOException, so its catch must come first or timeouts
            // would be reported as general network failures.
            throw new NetworkException("请求超时", e);
        } catch (IOException e) {
            throw new NetworkException("网络请求失败", e);
        } catch (Exception e) {
            // Any other exception raised while selecting or building items is reported as a parse
            // failure.
            throw new ParseException("页面解析失败", e);
        }

        return newsList;
    }

    private boolean isPoliticsNews(String url) {
        // A plain substring test on the whole URL: any occurrence of politics or cpc, in the host
        // or the path, qualifies.
        return url.contains("/politics.") ||
               url.contains("/cpc.") ||
               url.contains("politics") ||
               url.contains("cpc");
    }

    private boolean isValidNews(String title, String url) {
        // A title shorter than 8 chars (UTF-16 units) is treated as navigation, so a 7-char title
        // fails and an 8-char one passes this step.
        if (title == null || title.isEmpty() || title.length() < 8) {
            return false;
        }

        // Requires an absolute URL beginning with http, which covers https.
        if (url == null || url.isEmpty() || !url.startsWith("http")) {
            return false;
        }

        // Drops links that point to other sites.
        if (!url.contains("people.com.cn")) {
            return false;
        }

        // Rejects any title containing one of these boilerplate phrases; a single match is enough.
        String[] invalidKeywords = {
                "图片", "视频", "广告", "关于我们", "联系我们", "隐私政策", "免责声明",
                "网站地图", "京ICP证", "许可证", "下载客户端", "人民日报社概况",
                "地方频道", "信息网络传播", "广播电视节目", "增值电信业务",
                "互联网新闻信息", "网络文化经营", "服务条款", "意见反馈",
                "设为首页", "加入收藏", "站内搜索"
        };

        for (String keyword : invalidKeywords) {
            if (title.contains(keyword)) {
                return false;
            }
        }

        // URL fragments excluded whatever the title says, matched as substrings anywhere in the
        // URL.
        String[] invalidPaths = {
                "/img/",
                "/GB/50142/",
                "/GB/1018/",
                "/GB/422044/",
                "/GB/408835/"
        };

        for (String path : invalidPaths) {
            if (url.contains(path)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String getStrategyName() {
        return "politics";
    }

    @Override
    public String getCategory() {
        return CATEGORY;
    }
}
