/*
 * Runs one command-line invocation end to end and then ends the process. With no arguments it
 * prints general help and exits 0. Otherwise a CliParser built from the annotated facade type
 * turns the arguments into a CommandBinding, which is executed on the facade, followed by
 * postProcess and exit 0. Any failure is unwrapped to its innermost cause and reported: network
 * errors get a connection message, and anything else gets the message plus help for the command
 * typed. The process then exits 1.
 */
package com.soltevo.smvi.cli;

import com.soltevo.common.cli.BindingException;
import com.soltevo.common.cli.CliParser;
import com.soltevo.common.cli.binding.CommandBinding;
import com.soltevo.common.cli.validator.ValidationException;
import com.soltevo.common.logging.NALogger;
import com.soltevo.smvi.CommonMsgKey;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli2.OptionException;
import org.apache.cxf.common.logging.Log4jLogger;
import org.apache.cxf.common.logging.LogUtils;

/**
 * Parses and executes CLI commands against a facade.
 */
public class CliExecutor {

    /** instance of logger */
    private static final NALogger LOGGER = NALogger.getLogger(CliExecutor.class);

    private Class<? extends BaseFacade> facadeClass;

    private BaseFacade facade;

    /**
     * Creates an executor for the given facade.
     * 
     * @param facadeClass the facade type whose annotations describe the commands
     * @param facade the facade that executes the commands
     */
    public CliExecutor(Class<? extends BaseFacade> facadeClass, BaseFacade facade) {
        setFacadeClass(facadeClass);
        setFacade(facade);
    }

    /**
     * Once past parser construction, every path ends in System.exit: 0 after help or a successful
     * command, 1 after any caught Throwable.
     */
    public void execute(String args[]) {

        // Set Logger Class
        LogUtils.setLoggerClass(Log4jLogger.class);

        // Parse Arguments
        final CliParser parser = new CliParser(getFacadeClass());
        // If no arguments, print help
        if (null == args || 0 == args.length) {
            // exit(0) below stops the method here, which also guarantees that args is non-null and
            // non-empty when getCommandFromArgs later reads args[0].
            this.getFacade().help();
            // Log message.
            LOGGER.info(CommonMsgKey.CLI_SERVICE_OK);
            System.exit(0);
        }

        Throwable exception = null;
        try {
            // Parse command
            final CommandBinding binding = parser.parse(args);

            // Execute command
            binding.execute(getFacade());

            // Runs only after the command returned normally; an exception thrown here is reported
            // in the same way as a command failure.
            getFacade().postProcess();

            // Log message.
            LOGGER.info(CommonMsgKey.CLI_SERVICE_OK);
            // System.exit does not return, so the finally block below only runs after one of the
            // catches has stored an exception.
            System.exit(0);
        } catch (OptionException e) {
            exception = e;
        } catch (BindingException e) {
            exception = e;
        } catch (InvocationTargetException e) {
            exception = e;
        } catch (ValidationException e) {
            exception = e;
        } catch (Throwable e) {
            exception = e;
        } finally {
            if (null != exception) {
                // Reports the innermost cause, so a ConnectException that reaches here wrapped,
                // e.g. inside an InvocationTargetException from the reflective call, still matches
                // the network check.
                exception = this.getRootException(exception);
                if (exception instanceof ConnectException || exception instanceof NoRouteToHostException
                        || exception instanceof UnknownHostException) {
                    // Network failures print only the connection message, without command help.
                    System.out.println(LOGGER.error(CommonMsgKey.CLI_SERVICE_ERROR_CONNECTION_REFUSED));
                } else {
                    String message =
                            null != exception.getLocalizedMessage() ? exception.getLocalizedMessage() : exception.getMessage();
                    System.out.println(message);
                    // Reduces the arguments to a help lookup such as "help backup" or "backup
                    // create" and prints the facade's help text for it.
                    String command = this.getCommandFromArgs(args);
                    System.out.println(this.getFacade().help(command));
                }
                // Printed and logged with the exception in both branches.
                System.out.println(LOGGER.error(CommonMsgKey.CLI_SERVICE_ERROR, exception));                
            }
            // Log message and exit with non-zero exit code;
            LOGGER.error(CommonMsgKey.CLI_SERVICE_ERROR_EXITING);
            System.exit(1);
        }
    }

    /**
     * Collects leading tokens up to the first dash-prefixed one, then builds the lookup. For
     * ["backup","create","--id","x"] it collects two words and returns "backup create"; for
     * ["backup","--id"] it collects one and returns "help backup"; for ["--verbose"] it returns
     * just "help ". A third leading word is ignored.
     */
    protected String getCommandFromArgs(String[] args) {
        StringBuffer buffer = new StringBuffer();

        List<String> commands = new ArrayList<String>();
        for (String arg : args) {
            if (isCommand(arg)) {
                commands.add(arg);
            } else {
                break;
            }
        }

        // With fewer than two leading command words, the result is routed to the help command.
        if (2 > commands.size()) {
            buffer.append(CliConstants.COMMAND_HELP);
            buffer.append(CliConstants.SPACE);
        }

        // Only the first two arguments are used, and args[1] is added only when both were command
        // words.
        if (isCommand(args[0])) {
            buffer.append(args[0]);
            if (2 <= commands.size()) {
                buffer.append(CliConstants.SPACE);
                buffer.append(args[1]);
            }
        }
        return buffer.toString();
    }

    /**
     * Any token without a leading dash counts as a command word, including an empty string.
     */
    protected boolean isCommand(String arg) {
        if (!arg.startsWith("-")) {
            return true;
        }
        return false;
    }

    protected Throwable getRootException(Throwable exception) {
        // Follows the getCause chain recursively and returns the last exception that has no cause.
        if (null != exception.getCause()) {
            return getRootException(exception.getCause());
        }
        return exception;
    }

    protected Class<? extends BaseFacade> getFacadeClass() {
        return facadeClass;
    }

    protected void setFacadeClass(Class<? extends BaseFacade> facadeClass) {
        this.facadeClass = facadeClass;
    }

    protected BaseFacade getFacade() {
        return facade;
    }

    protected void setFacade(BaseFacade facade) {
        this.facade = facade;
    }
}
