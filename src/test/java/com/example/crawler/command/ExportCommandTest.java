/*
 * Checks that exporting an empty news list throws FileIOException and creates nothing at the
 * target path.
 */
package com.example.crawler.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.example.crawler.exception.FileIOException;
import com.example.crawler.model.NewsList;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportCommandTest {

    @Test
    void refusesAnEmptyListAndWritesNoFile(@TempDir Path dir) {
        Path csv = dir.resolve("news.csv");
        Command export = CommandFactory.createExportCommand(new NewsList(), csv.toString(), 10);
        assertThrows(FileIOException.class, export::execute);
        // Not even a file holding only the header row may be left behind.
        assertFalse(Files.exists(csv));
    }
}
