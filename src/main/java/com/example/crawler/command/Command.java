package com.example.crawler.command;

import com.example.crawler.exception.CrawlerException;

/**
 * 命令模式 - 命令接口
 * 
 * 定义命令执行接口
 * 采用命令模式：分离命令的发送者和接收者
 */
public interface Command {
    
    /**
     * 执行命令
     * 
     * @throws CrawlerException 执行失败
     */
    void execute() throws CrawlerException;
    
    /**
     * 获取命令名称
     * 
     * @return 命令名称
     */
    String getName();
    
    /**
     * 获取命令描述
     * 
     * @return 命令描述
     */
    String getDescription();
}
