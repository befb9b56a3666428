/*
 * Checks CommonMsgKey's lookup and texts: each key is found again from its own property name, two
 * parameters fill every key's text, and parseKey refuses unknown, empty and null names with
 * IllegalArgumentException.
 */
package com.soltevo.smvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CommonMsgKeyTest {

    @Test
    public void everyKeyIsFoundByItsPropertyNameAndHasAText() {
        for (CommonMsgKey key : CommonMsgKey.values()) {
            assertSame(key, CommonMsgKey.parseKey(key.getPropertyName()));
            // Every key gets the same two parameters, so a brace left in the text means a
            // placeholder that they did not fill.
            assertEquals(-1, key.localize("p0", "p1").indexOf("{"));
        }
    }

    @Test
    public void localizeFormatsTheParameters() {
        assertEquals("Operation op-7 ended in state COMPLETE.",
                CommonMsgKey.INTERNAL_OPERATION_COMPLETED.localize("op-7", "COMPLETE"));
    }

    @Test
    public void anUnknownEmptyOrNullNameIsRejected() {
        for (String name : new String[] {"no.such.key", "", null}) {
            try {
                CommonMsgKey.parseKey(name);
                fail(name);
            } catch (IllegalArgumentException expected) {
                // expected
            }
        }
    }
}
