/*
 * Implements the LoadMessage callback by writing each load-time debug message to this class's
 * SLF4J logger at info level.
 */
package com.jalvonor.web.springboot.starter.valorweb.utils.crypt.ijiami;

import com.ijiami.LoadMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IJMLogImpl implements LoadMessage {
    private static final Logger logger = LoggerFactory.getLogger(IJMLogImpl.class);

    @Override
    public void debugLoadMsg(String debugmsg) {
        // 此方法中，回调的是搜集的程序加载过程中的信息
        logger.info(debugmsg);
    }
}
