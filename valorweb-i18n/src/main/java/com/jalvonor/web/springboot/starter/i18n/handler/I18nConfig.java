/*
 * Reads one boolean switch through ConfigTools3, deciding whether message data sent to the
 * frontend carries id and uid.
 */
package com.jalvonor.web.springboot.starter.i18n.handler;

import common.config.tools.config.ConfigTools3;

public class I18nConfig {
    /**
     * 消息数据在给前端接口时是否要包含id、uid等信息
     *
     * @return 配置项 i18n.msg.contain.uid 的值，默认 true
     */
    public static boolean msgContainUid() {
        return ConfigTools3.getBoolean("i18n.msg.contain.uid", true);
    }
}
