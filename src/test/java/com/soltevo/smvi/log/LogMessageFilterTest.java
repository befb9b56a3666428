/*
 * Checks how LogMessageFilter sorts messages and that OperationServiceUtil.relogMessages logs only
 * the product ones through log4j. A message counts as a product message when its key is a product
 * key or when it has no key. A key from the common library's own package does not count. The form
 * with a level accepted the WARN message for WARN and refused it for INFO.
 */
package com.soltevo.smvi.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltevo.common.flow.api.OperationResult;
import com.soltevo.common.logging.CommonLibraryKey;
import com.soltevo.common.logging.LogLevel;
import com.soltevo.common.logging.LogMessage;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.smvi.CommonMsgKey;
import com.soltevo.smvi.service.OperationServiceUtil;

import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class LogMessageFilterTest {

    /**
     * These three messages cover a product key, no key at all, and a key from the common library's
     * package.
     */
    private final LogMessage product = new LogMessage(LogLevel.WARN, CommonMsgKey.INTERNAL_OPERATION_INVOKED, "op-1");
    private final LogMessage noKey = new LogMessage(LogLevel.INFO, "plain text");
    private final LogMessage common = new LogMessage(LogLevel.WARN, CommonLibraryKey.CLI_SERVICE_OK);

    @Test
    public void productMessagesAreThoseWithAProductKeyOrNone() {
        assertTrue(LogMessageFilter.isProductMessage(product));
        assertTrue(LogMessageFilter.isProductMessage(noKey));
        assertFalse(LogMessageFilter.isProductMessage(common));

        assertTrue(LogMessageFilter.isProductMessage(product, LogLevel.WARN));
        assertFalse(LogMessageFilter.isProductMessage(product, LogLevel.INFO));
        assertFalse(LogMessageFilter.isProductMessage(common, LogLevel.WARN));
    }

    @Test
    public void relogMessagesLogsOnlyTheProductMessages() throws Exception {
        OperationResult result = new OperationResult();
        result.getMessages().add(product);
        result.getMessages().add(noKey);
        result.getMessages().add(common);
        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        // The appender goes on the root logger and is removed in finally, so it captures only this
        // call and is not left collecting output from later tests.
        Logger.getRootLogger().addAppender(appender);
        // INFO lets the INFO message through the level check, so the missing common message can
        // only be the filter's doing.
        Logger.getLogger(LogMessage.class).setLevel(Level.INFO);
        try {
            new OperationServiceUtil(new ConfigBundle()).relogMessages(result);
        } finally {
            Logger.getRootLogger().removeAppender(appender);
        }
        // SimpleLayout writes the level, a dash and the text, one line each. The order follows the
        // result's message list, and the common-library message is absent.
        assertEquals(String.format("WARN - Operation op-1 invoked.%nINFO - plain text%n"), log.toString());
    }
}
