package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.utils.ProcessBuilderUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.condition.Os;

/**
 * ANT task <service> supports service operations in <code>start</code>,
 * <code>stop</code>, <code>delete</code>, <code>query</code> and is currently supported only on
 * <code>windows</code> operating system.
 */

public class Service extends Task {
	/**
	 * Name of the service to be operated.
	 */
	private String name;
	/**
	 * Command to be executed on the service.
	 */
	private String command;
	/**
	 * Boolean flag to determine if the underlying Operating System is of Windows
	 * type.
	 */
	private boolean isWindows;

	private ProcessBuilderUtil processBuilderUtil = new ProcessBuilderUtil();

	/**
	 * Execute operation on the Enterprise Service represented the name in the
	 * build.xml using the command ("start", "stop", "delete" and "query") supported. In case
	 * of "start" and "stop" operations, further `query` is performed to validate if
	 * the system is in the state desired.
	 * 
	 * @throws BuildException if one of the command is invalid or name of service is
	 *                        null or empty.
	 */
	@Override
	public void execute() throws BuildException {
		// On non-Windows systems the task does nothing, so searchService's "service ... status"
		// branch and getUnixCommand are never reached.
		isWindows = Os.isFamily("windows");

		if (!isWindows) {
			log("<service> task is not currently supported on non-windows platform.", Project.MSG_DEBUG);
			return;
		}
		validateInput();
		// name may list several services separated by commas. No whitespace is trimmed, so "a, b"
		// looks up " b".
		String[] splitServiceNames = name.split(",");
		for (String name : splitServiceNames) {
			try {
				String service = searchService(name);
				List<String> commandList = new ArrayList<>();
				Project project = this.getProject();
				validateService(name, service, commandList, project);
				if(!commandList.isEmpty()) {
					log("Command to execute : " + commandList, Project.MSG_DEBUG);
					ProcessBuilder pb = processBuilderUtil.getProcessBuilder(commandList);
					String response = executeProcess(pb);
					if (response == null || response.trim().isEmpty()) {
						log("No response from process builder", Project.MSG_INFO);
					} else {
						// "Error" and "FAILED" are checked case-sensitively in the response from
						// executeProcess.
						if (response.contains("Error") || response.contains("FAILED")) {
							log("Could not run task " + command + " for service : " + name + ", reason : " + response,
								Project.MSG_WARN);
						} else {
							if ("start".equalsIgnoreCase(command)) {
								response = queryServiceState("RUNNING", name);
							} else if ("stop".equalsIgnoreCase(command)) {
								response = queryServiceState("STOPPED", name);
							} else {
								log(response);
							}
						}
					}
				}
			} catch (InterruptedException | IOException e) {
				log("Execution of task <service> failed for service name : " + name + " and command : " + command
						+ ", reason : " + e.getLocalizedMessage(), Project.MSG_WARN);
			}
		}
	}

	/**
	 * Sets the Ant property "<name>.exists" only to false, or to true for query. For start, stop
	 * and delete it is left unset when the service exists.
	 */
	private void validateService(String name, String service, List<String> commandList, Project project) {
		if (service == null || service.trim().isEmpty()) {
			log("Could not locate any currently installed service by name :" + name, Project.MSG_INFO);
			project.setProperty(name + ".exists", Boolean.FALSE.toString());
		} else {
			// The lookup result contains "Warn" when executeProcess found no service or got an
			// unexpected reply. This is the "Warn:" prefix it adds.
			if(service.contains("Warn")) {
				log(service, Project.MSG_WARN);
				project.setProperty(name + ".exists", Boolean.FALSE.toString());
              } else {
            	  // This check is case-sensitive, while isCommandValid ignores case. "QUERY"
            	  // therefore passes validation but is sent to sc.exe as a command.
            	  if("query".equals(command)) {
            		  project.setProperty(name + ".exists", Boolean.TRUE.toString());
            	  }else {
            		  commandList.addAll(new CommandBuilder().getCommandList(command, name));
            	  }
                }
		}
	}

	private String getFormattedServiceName(String name) {
		// contains takes a literal string, so this tests for a backslash followed by "s", not for
		// whitespace.
		if (name.contains("\\s")) {
			return "\"" + name + "\"";
		}
		return name;
	}

	private String executeProcess(ProcessBuilder processBuilder) throws IOException, InterruptedException {
		String response = processBuilderUtil.executeProcess(processBuilder);
        String responseMessage = null;
        // Null or blank output yields null. Known sc.exe failure texts are mapped to "Warn:..."
        // messages. Anything without "SUCCESS" is also prefixed with "Warn:".
        if ((!(response == null || response.trim().isEmpty()))) {
               if (response.contains("OpenService FAILED")) {
                     responseMessage = String.join(":", "Warn", "Service does not exist as an installed service");
               } else if (response.contains("ControlService FAILED")) {
                     responseMessage = String.join(":", "Warn", "The service has not been started");
               } else if (response.contains("SUCCESS")) {
                     responseMessage = response;
               } else {
                     responseMessage = String.join(":", "Warn", response);
               }
         }

        return responseMessage;
	}

	/**
	 * Polls up to 15 times, 7 seconds apart: about 105 seconds at most. Returns null if the state
	 * never appears or cannot be read.
	 */
	private String queryServiceState(String stateToSearch, String serviceName) throws IOException, InterruptedException {
		ProcessBuilder pb = null;
		String response = null;
		if (isWindows) {
			// <code>sc.exe</code> is being used for getting the service state.
			int numberOfRetries = 0;
			// The piped "| find" works only because "cmd /c" runs the line through the shell.
			while (response == null && numberOfRetries < 15) {
				pb = processBuilderUtil
						.getProcessBuilder(Arrays.asList("cmd", "/c", "sc.exe", "query",
								getFormattedServiceName(serviceName), "|", "find", "\"STATE\""));
				String interimResponse = executeProcess(pb);
				numberOfRetries++;
				log("Current [" + serviceName + "] service state : " + interimResponse, Project.MSG_INFO);
				if (interimResponse == null || interimResponse.trim().isEmpty()
						|| interimResponse.contains("No Response")) {
					log("Could not retrieve the current state for the service : " + serviceName, Project.MSG_INFO);
					return response;
				} else {
					if (!interimResponse.contains(stateToSearch)) {
						// Wait seven seconds before querying again
						Thread.sleep(7000);
					} else {
						response = interimResponse;
						if (response.contains("RUNNING")) {
							log("Service " + serviceName + " started successfully", Project.MSG_INFO);
						} else if (response.contains("STOPPED")) {
							log("Service " + serviceName + " stopped successfully", Project.MSG_INFO);
						}
						return response;
					}

				}

			}
		}
		return response;
	}

	private String searchService(String name) throws InterruptedException, IOException {
		ProcessBuilder pb = null;
		if (isWindows) {
			// <code>sc.exe</code> is being used for getting the running services.
			pb = processBuilderUtil.getProcessBuilder(Arrays.asList("cmd", "/c", "sc.exe", "query",
					getFormattedServiceName(name), "|", "find", "\"SERVICE_NAME\""));
		} else {
			pb = processBuilderUtil.getProcessBuilder(
					Arrays.asList("service", getFormattedServiceName(name), "status"));

		}

		return executeProcess(pb);
	}

	private void validateInput() {
		if (isInputMissing(name)) {
			throw new BuildException("'name' attribute for the <service> task cannot be null or empty.");
		} else if (isInputMissing(command)) {
			throw new BuildException("'command' attribute for the <service> task cannot be null or empty.");
		} else if (!isCommandValid()) {
			// This message lists three commands, but isCommandValid also accepts "query".
			throw new BuildException("invalid value '" + command
					+ "' for 'command' attribute. Only 'start','stop' and 'delete' are permitted.");
		}
	}

	private boolean isCommandValid() {
		return "stop".equalsIgnoreCase(command) || "start".equalsIgnoreCase(command)
				|| "delete".equalsIgnoreCase(command) || "query".equalsIgnoreCase(command);
	}

	private boolean isInputMissing(String value) {
		return value == null || value.trim().isEmpty();
	}

	/**
	 * @return The name of the service
	 */
	public String getName() {
		return name;
	}

	/**
	 * The name of the service
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return The command to execute on the service
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * The command to execute on the service
	 * 
	 * @param command
	 */
	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * Builds command to operate on the service based on the OS type represented by
	 * the underlying system.
	 * 
	 */
	class CommandBuilder {

		private List<String> getCommandList(String command, String name) {
			if (isWindows) {
				return getWindowsCommand(command, name);
			}
			return getUnixCommand(command, name);
		}

		private List<String> getWindowsCommand(String command, String name) {
			// <code>sc.exe</code> is being used for managing the service i.e. start, stop,
			// delete
			return Arrays.asList("sc.exe", command, getFormattedServiceName(name));
		}

		private List<String> getUnixCommand(String command, String name) {
			return Arrays.asList("service", getFormattedServiceName(name), command);
		}

	}
}
