/*
 * Collects OkHttp logging lines into one buffer and prints them as a single Logger entry. JSON
 * bodies are pretty-printed with unicode escapes decoded, and the buffer is flushed at the
 * end-of-response line.
 */
package com.alvolio.manage.net;

import com.orhanobut.logger.Logger;
import com.alvolio.manage.util.JsonUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
        // 请求开始
        if (message.startsWith("--> POST")) {
            mMessage.setLength(0);
        }
        // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonUtil.formatJson(JsonUtil.decodeUnicode(message));
        }
        mMessage.append(message.concat("\n"));
        // 响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP")) {
            // The whole exchange is printed at once, then cleared so the next request starts
            // empty.
            Logger.d(mMessage.toString());
            mMessage.setLength(0);
        }
    }
}
