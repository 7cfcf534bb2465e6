/*
 * End-to-end tests that serve a fixed stub page from a local HTTP server and launch the CLI as a
 * separate JVM, pointed at it through the crawler.url system property. Each test checks the exit
 * code and the merged stdout and stderr text. Together they cover help, item counts per strategy,
 * grouped display, CSV export, bad arguments and an unreachable host. One server is started before
 * the first test and stopped after the last.
 */
package com.example.crawler.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * 像用户一样在子进程中运行 CrawlerCLI，爬取本机提供的 stubs/people/index.html 替身页面
 */
class CrawlerCLITest {

    private static HttpServer server;
    private static String siteUrl;

    private record Result(int exitCode, String output) {
    }

    @BeforeAll
    static void startSite() throws IOException {
        byte[] page = Files.readAllBytes(Path.of("stubs/people/index.html"));
        // Port 0 lets the system pick a free port; the real port is read back after start to build
        // siteUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same page bytes with a UTF-8 content type, so the crawler sees the
        // same content whatever URL it requests.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        siteUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterAll
    static void stopSite() {
        server.stop(0);
    }

    /**
     * Runs the CLI main class with the same java binary and classpath as the test JVM and forces
     * UTF-8 so the Chinese output decodes correctly. Stderr is merged into stdout, and the output
     * is read to the end before waitFor, so the child cannot stall on a full pipe.
     */
    private static Result run(String url, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-Dcrawler.url=" + url,
                "-cp", System.getProperty("java.class.path"), CrawlerCLI.class.getName()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Result(process.waitFor(), output);
    }

    private static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so the number of pieces minus one equals the
        // number of matches: "a【x】b【x】" splits into three pieces, giving 2.
        return text.split(part, -1).length - 1;
    }

    @Test
    void helpShowsEveryOptionWithoutCrawling() throws Exception {
        for (String[] args : new String[][] {{}, {"-h"}}) {
            Result result = run(siteUrl, args);
            assertEquals(0, result.exitCode());
            for (String option : new String[] {"--strategy", "politics", "hot", "all", "--limit",
                    "500", "--output", "--display", "--help"}) {
                assertTrue(result.output().contains(option), option);
            }
            assertFalse(result.output().contains("正在爬取"));
        }
    }

    @ParameterizedTest
    @CsvSource({"politics, 3", "hot, 4", "all, 7"})
    void crawlKeepsTheLinksOfEachStrategy(String strategy, int count) throws Exception {
        Result result = run(siteUrl, "-s", strategy);
        assertEquals(0, result.exitCode());
        assertTrue(result.output().contains("爬取完成，共获取 " + count + " 条新闻"), result.output());
    }

    @Test
    void displayShowsTheHottestGroupedByCategory() throws Exception {
        // Four of the 7 items are shown over two categories; the assertions expect each category
        // header once and rank labels only up to 2, so "[ 3]" must not appear.
        Result result = run(siteUrl, "-s", "all", "-d", "-l", "4");
        assertEquals(0, result.exitCode());
        String output = result.output();
        assertTrue(output.contains("人民网新闻 - 共 7 条 (显示前 4 条)"), output);
        assertEquals(1, count(output, "【时政新闻】"), output);
        assertEquals(1, count(output, "【热点资讯】"), output);
        assertTrue(output.contains("  1. [ 1] 全国人大常委会会议审议多部法律草案"), output);
        assertTrue(output.contains("  2. [ 2] 多国代表出席国际气候合作论坛"), output);
        assertFalse(output.contains("[ 3]"), output);
    }

    @Test
    void exportWritesTheHottestAsCsv(@TempDir Path dir) throws Exception {
        File csv = dir.resolve("news.csv").toFile();
        Result result = run(siteUrl, "-s", "hot", "-o", csv.getPath(), "-l", "2");
        assertEquals(0, result.exitCode());
        assertTrue(result.output().contains("导出成功，共 2 条新闻"), result.output());
        // The first row shows the escaping: the title holding quotes and a comma is wrapped in
        // quotes with its inner quotes doubled, while the second title needs none.
        assertEquals(List.of(
                "标题,链接,分类,热度排名",
                "\"财经观察: \"\"稳增长\"\"政策, 持续发力\","
                        + "http://finance.people.com.cn/n1/2026/1217/c1004-40011.html,热点资讯,1",
                "多国代表出席国际气候合作论坛,"
                        + "http://world.people.com.cn/n1/2026/1217/c1002-40012.html,热点资讯,2"),
                Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "-x|未知选项: -x",
            "-s|缺少策略参数值",
            "-s foo|无效的策略: foo",
            "-l 0|限制数量必须大于0",
            "-l abc|无效的限制数量: abc"})
    void badArgumentsFailWithStatusOne(String args, String message) throws Exception {
        // The text is split on spaces into separate arguments, so "-s foo" becomes two.
        Result result = run(siteUrl, args.split(" "));
        assertEquals(1, result.exitCode());
        assertTrue(result.output().contains("执行失败: " + message), result.output());
    }

    @Test
    void unreachableSiteFailsWithStatusOne() throws Exception {
        int port;
        // Binding port 0 and then closing the socket gives a port that is very likely unused, so
        // the connection is refused and the network error path runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Result result = run("http://127.0.0.1:" + port + "/", "-s", "hot");
        assertEquals(1, result.exitCode());
        assertTrue(result.output().contains("执行失败: 网络请求失败"), result.output());
    }
}
