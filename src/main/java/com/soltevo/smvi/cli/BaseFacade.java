/*
 * Contract CliExecutor relies on: general help, per-command help text, post-processing.
 */
package com.soltevo.smvi.cli;

public interface BaseFacade {

    void help();

    String help(String command);

    void postProcess();
}
