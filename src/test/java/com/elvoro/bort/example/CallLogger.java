/*
 * Formats every ILogger call as one line of text and passes it to a sink, once per call and in
 * call order, so a test can record the lines or an example can print them. Each overridden method
 * hands its own name and arguments to received, which does all the formatting; no state is kept
 * between calls.
 */
package com.elvoro.bort.example;

import com.elvoro.bort.internal.ILogger;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The service side of ILogger: each call it receives is written as {@code method(arg, ...)},
 * strings in quotes and null bare, and handed to the given sink.
 */
public class CallLogger extends ILogger.Stub {
    private final Consumer<String> sink;

    public CallLogger(Consumer<String> sink) {
        this.sink = sink;
    }

    /**
     * Worked example: received("logInternal", 42L, null, "{}") yields logInternal(42, null, "{}"),
     * because null fails the instanceof test and String.valueOf prints it bare. Strings are quoted
     * without escaping, so quotes inside the JSON appear as they are. With no arguments the result
     * is triggerDump().
     */
    private void received(String method, Object... args) {
        List<String> shown = new ArrayList<>();
        for (Object arg : args) {
            shown.add(arg instanceof String ? "\"" + arg + "\"" : String.valueOf(arg));
        }
        sink.accept(method + "(" + String.join(", ", shown) + ")");
    }

    @Override public void log(long timestampMs, String tag, String jsonData) {
        received("log", timestampMs, tag, jsonData);
    }

    @Override public void logInternal(long timestampMs, String tag, String jsonData) {
        received("logInternal", timestampMs, tag, jsonData);
    }

    @Override public void triggerDump() {
        received("triggerDump");
    }

    @Override public void reloadConfig(String json) {
        received("reloadConfig", json);
    }

    @Override public void finishReport(String json) {
        received("finishReport", json);
    }

    @Override public void addValue(String json) {
        received("addValue", json);
    }

    @Override public void startReport(String json) {
        received("startReport", json);
    }
}
