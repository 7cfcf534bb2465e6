/*
 * Maps the lowercase names politics, hot and all to strategy instances created once when the class
 * loads and shared by every caller. getStrategy and hasStrategy lowercase the name first, so
 * POLITICS finds the politics entry; a null name throws NullPointerException.
 */
package com.example.crawler.strategy;

import java.util.HashMap;
import java.util.Map;

public class StrategyFactory {

    private static final Map<String, CrawlStrategy> strategies;

    static {
        strategies = new HashMap<>();
        strategies.put("politics", new PoliticsCrawlStrategy());
        strategies.put("hot", new HotNewsCrawlStrategy());
        strategies.put("all", new CompositeCrawlStrategy());
    }

    public static CrawlStrategy getStrategy(String name) {
        // An unknown name falls back to a fresh CompositeCrawlStrategy without any signal, so
        // callers use hasStrategy to tell the two cases apart.
        return strategies.getOrDefault(name.toLowerCase(), new CompositeCrawlStrategy());
    }

    public static boolean hasStrategy(String name) {
        return strategies.containsKey(name.toLowerCase());
    }

    public static String[] getAvailableStrategies() {
        // The order follows HashMap iteration, which is unspecified.
        return strategies.keySet().toArray(new String[0]);
    }
}
