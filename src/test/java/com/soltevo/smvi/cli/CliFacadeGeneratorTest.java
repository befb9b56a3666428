/*
 * Checks that CliFacadeGenerator and CliParser agree. For each CliFacade command except help, a
 * call with sample arguments becomes a command line, that line is parsed and run against a
 * recording proxy, and the recorded call must match the original. The calls are made twice, once
 * with every option set and once with none set. Two more tests use the same proxy to check the
 * order of global options and enum conversion. The calls list is shared, and each round trip
 * clears it first.
 */
package com.soltevo.smvi.cli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.soltevo.common.cli.CliCommand;
import com.soltevo.common.cli.CliParser;
import com.soltevo.smvi.cli.data.RestoreAgentType;
import com.soltevo.smvi.data.metadata.filerestore.Expiration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Every CliFacade command: the generator's line for a call parses back to the same call.
 */
public class CliFacadeGeneratorTest {

    /**
     * Each entry holds a method name and its argument array; tests read the entries in call order.
     */
    private final List<Object[]> calls = new ArrayList<Object[]>();

    private final CliFacade recorder = (CliFacade) Proxy.newProxyInstance(CliFacade.class.getClassLoader(),
            new Class<?>[] {CliFacade.class}, new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // A proxy gets null args for a method with no parameters, so the empty array
                    // keeps every entry indexable.
                    calls.add(new Object[] {method.getName(), null == args ? new Object[0] : args});
                    return null;
                }
            });

    /**
     * Gives an argument for a parameter type. With set false, every object is null and a boolean
     * is false, so an option left out must parse back the same way. With set true, an Integer
     * becomes 443, a String[] becomes a and b, and an Expiration has 3 days. Any other type gets
     * RestoreAgentType.WINDOWS.
     */
    private static Object sample(Class<?> type, boolean set) {
        if (boolean.class == type) {
            return set;
        }
        if (!set) {
            return null;
        }
        if (Expiration.class == type) {
            Expiration expiration = new Expiration();
            expiration.setDays(3);
            return expiration;
        }
        return String.class == type ? "value" : String[].class == type ? new String[] {"a", "b"}
                : Boolean.class == type ? Boolean.TRUE : Integer.class == type ? Integer.valueOf(443)
                : RestoreAgentType.WINDOWS;
    }

    /**
     * Runs one command on a fresh generator and parses its line back. The line must begin with the
     * product name and a space, five characters, which are cut off before the split. The parse
     * must record exactly one call with the same name, and its arguments are returned.
     */
    private Object[] roundTrip(Method command, Object[] args) throws Exception {
        CliFacadeGenerator generator = new CliFacadeGenerator();
        command.invoke(generator, args);
        String line = generator.getCliCommand();
        assertEquals(CliConstants.PRODUCT_NAME + " ", line.substring(0, 5));
        calls.clear();
        // The line is split on single spaces, so no sample value may contain a space.
        new CliParser(CliFacade.class).parse(line.substring(5).split(" ")).execute(recorder);
        assertEquals(line, 1, calls.size());
        assertEquals(line, command.getName(), calls.get(0)[0]);
        return (Object[]) calls.get(0)[1];
    }

    @Test
    public void everyCommandTypesBackToTheSameCall() throws Exception {
        int commands = 0;
        for (Method command : CliFacade.class.getMethods()) {
            CliCommand cli = command.getAnnotation(CliCommand.class);
            // The help command is left out of the round trip and so out of the count.
            if (null == cli || CliConstants.COMMAND_HELP.equals(cli.command())) {
                continue;
            }
            Class<?>[] types = command.getParameterTypes();
            Object[] set = new Object[types.length];
            Object[] unset = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                set[i] = sample(types[i], true);
                unset[i] = sample(types[i], false);
            }
            Object[] parsed = roundTrip(command, set);
            for (int i = 0; i < types.length; i++) {
                // Expiration defines no equals, so the parsed copy is compared by its days, which
                // must still be 3.
                if (set[i] instanceof Expiration) {
                    assertEquals(3, ((Expiration) parsed[i]).getDays());
                } else {
                    // Wrapping each value in a one-element array lets assertArrayEquals compare
                    // String[] arguments by content rather than by identity.
                    assertArrayEquals(command.getName(), new Object[] {set[i]}, new Object[] {parsed[i]});
                }
            }
            // Leaving every option out must parse back to nulls and false.
            assertArrayEquals(command.getName(), unset, roundTrip(command, unset));
            commands++;
        }
        // Fixes the number of commands at 37, so adding or removing a CliFacade command also means
        // changing this number.
        assertEquals(37, commands);
    }

    @Test
    public void globalOptionsCallTheirSettersBeforeTheCommand() throws Exception {
        // The global options come after the command, yet their setters run first: setVerbose, then
        // the setter given host1, then version.
        new CliParser(CliFacade.class).parse("version --verbose --server host1".split(" ")).execute(recorder);
        assertEquals(3, calls.size());
        assertEquals("setVerbose", calls.get(0)[0]);
        assertArrayEquals(new Object[] {"host1"}, (Object[]) calls.get(1)[1]);
        assertEquals("version", calls.get(2)[0]);
    }

    @Test
    public void enumsConvertInAnyCase() throws Exception {
        new CliParser(CliFacade.class).parse("restoreagent set --type LiNuX".split(" ")).execute(recorder);
        // The restore agent set command's first parameter is not on the line, so it arrives as
        // null, while LiNuX maps to LINUX.
        assertNull(((Object[]) calls.get(0)[1])[0]);
        assertEquals(RestoreAgentType.LINUX, ((Object[]) calls.get(0)[1])[1]);
    }
}
