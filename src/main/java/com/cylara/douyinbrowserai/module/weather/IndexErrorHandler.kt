/*
 * Error handler for weather index loading that ignores every failure.
 */
package com.cylara.douyinbrowserai.module.weather

class IndexErrorHandler {
    suspend operator fun invoke(e: Throwable) {
        // 出错时不做处理
    }
}
