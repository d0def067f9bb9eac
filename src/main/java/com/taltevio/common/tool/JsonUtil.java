package com.taltevio.common.tool;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * JSON 格式化（用于网络日志）
 */
public class JsonUtil {

    /**
     * Returns the JSON indented for reading; text that does not parse is returned unchanged.
     */
    public static String formatJson(String json) {
        try {
            // serializeNulls keeps null fields visible in the log; disableHtmlEscaping leaves
            // characters like < and & as they are.
            return new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create()
                    .toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }
}
