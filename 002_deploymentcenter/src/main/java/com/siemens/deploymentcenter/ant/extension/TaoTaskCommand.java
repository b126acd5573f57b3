/*
 * Starts the locator command, then polls up to 20 times every 3 seconds for it to exit. After that
 * it runs the imr command, waits for it to finish and destroys the locator process. validate runs
 * first, so nothing is launched unless all three attributes are set. Each process's output and
 * error streams are drained by background threads. IO or interrupt failures become a
 * BuildException.
 */
package com.siemens.deploymentcenter.ant.extension;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.ExecTask;

public class TaoTaskCommand extends ExecTask {
	private String taoLocatorCommand;
	private String taoImrCommand;
	private String libpath;


	@Override
	public void execute() throws BuildException {
		validate();
		// When an environment array is passed to exec, the child gets only these variables, so
		// LD_LIBRARY_PATH is the whole environment of both processes.
		String[] envp = { "LD_LIBRARY_PATH=" + getLibpath() };
		try {
			Process taoLoactorProcess = Runtime.getRuntime().exec(getTaoLocatorCommand(), envp);
			log("executing tao locator command:\t " + taoLoactorProcess);
			drainOutput(taoLoactorProcess);
			// The wait ends when the locator exits or after 20 × 3000 ms = 60 s. Either way
			// execution moves on to the imr command.
			int count = 0;
			final int maxCount = 20;
			while (!hasExited(taoLoactorProcess) && count < maxCount) {
				Thread.sleep(3000L);
				count++;
				log("Repo yield count:" + count);
			}
			Process taoImrProcess = Runtime.getRuntime().exec(getTaoImrCommand(), envp);
			log("executing tao imr command:\t " + taoImrProcess);
			drainOutput(taoImrProcess);
			// This wait has no timeout, so a hanging imr command blocks the task.
			taoImrProcess.waitFor();
			// The locator is destroyed whether or not it exited during the polling. If it already
			// exited this has no effect.
			taoLoactorProcess.destroy();
		} catch (IOException | InterruptedException e) {
			log("Task Execution failed: " + e.getMessage());
			if (e instanceof InterruptedException) {
				// Restores the interrupt flag that catching InterruptedException cleared, so
				// callers can still see the interruption.
				Thread.currentThread().interrupt();
			}
			throw new BuildException("Task Execution failed: " + e.getMessage(), e);
		}
	}

	private void validate() throws BuildException {
		// Whitespace-only values count as missing, the same as null.
		if (taoLocatorCommand == null || taoLocatorCommand.trim().isEmpty()) {
			throw new BuildException("you must specify taoLocatorCommand attribute");
		}
		if (taoImrCommand == null || taoImrCommand.trim().isEmpty()) {
			throw new BuildException("you must specify taoImrCommand attribute");
		}
		if (libpath == null || libpath.trim().isEmpty()) {
			throw new BuildException("you must specify libpath attribute");
		}

	}

	/**
	 * Reads and discards the output and error streams of the process while it runs, so that a
	 * full pipe buffer cannot block it.
	 */
	private static void drainOutput(Process process) {
		for (InputStream stream : new InputStream[] { process.getInputStream(), process.getErrorStream() }) {
			// Each stream gets its own thread, so a process writing only to stderr is drained too.
			// The threads are daemons, so they never keep the JVM alive.
			Thread reader = new Thread(() -> {
				try {
					stream.transferTo(OutputStream.nullOutputStream());
				} catch (IOException e) {
					// the stream is closed when the process is destroyed
				}
			});
			reader.setDaemon(true);
			reader.start();
		}
	}

	public static boolean hasExited(Process proc) {
		try {
			// exitValue throws IllegalThreadStateException while the process is still running,
			// which makes this a non-blocking exit check.
			proc.exitValue();
			return true;
		} catch (IllegalThreadStateException e) {
			return false;
		}
	}

	public String getTaoLocatorCommand() {
		return taoLocatorCommand;
	}

	public void setTaoLocatorCommand(String taoLocatorCommand) {
		this.taoLocatorCommand = taoLocatorCommand;
	}

	public String getTaoImrCommand() {
		return taoImrCommand;
	}

	public void setTaoImrCommand(String taoImrCommand) {
		this.taoImrCommand = taoImrCommand;
	}

	public String getLibpath() {
		return libpath;
	}

	public void setLibpath(String libpath) {
		this.libpath = libpath;
	}

}
