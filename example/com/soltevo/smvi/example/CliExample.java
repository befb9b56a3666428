package com.soltevo.smvi.example;

import com.soltevo.smvi.cli.CliExecutor;
import com.soltevo.smvi.cli.CliFacade;
import com.soltevo.smvi.cli.CliFacadeGenerator;

/**
 * The command-line host's part: runs a command line against a facade that turns each call into
 * the line a user could type, and prints that line.
 */
public final class CliExample {

    private CliExample() {
    }

    /**
     * @param args a command line, such as backup create --id vm1 vm2 --backup-name nightly
     */
    public static void main(String[] args) {
        CliFacadeGenerator facade = new CliFacadeGenerator() {
            @Override
            public void postProcess() {
                System.out.println(getCliCommand());
            }
        };
        new CliExecutor(CliFacade.class, facade).execute(args);
    }
}
