/*
 * Error handler for hourly forecast loading that ignores every failure.
 */
package com.cylara.douyinbrowserai.module.weather

class HourErrorHandler {
    suspend operator fun invoke(e: Throwable) {
        // 出错时不做处理
    }
}
