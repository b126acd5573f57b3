/*
 * Runs one Ant target inside the current JVM. The target's actions are wrapped in a small build
 * XML, written to a temp file, and passed to Ant's Launcher main through reflection together with
 * a build-listener argument. While Ant runs, System.out and System.err go into byte buffers, and a
 * SecurityManager turns Ant's System.exit into an exception whose message ends in the return code.
 * On failure the build file is logged, and the failure is recorded in DeploymentStatusCache, the
 * metrics builder and the deployment tracker before an AntInvocationException is rethrown. Streams
 * and security manager are swapped process-wide and restored in finally blocks.
 */
package com.siemens.deploymentcenter.deployer.ant.wrapper;

import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.ant.exception.AntInvocationException;
import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObject;
import com.siemens.deploymentcenter.deployer.deploymenttracker.DeploymentTrackerProviderUtil;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionMetricsBuilder;
import com.siemens.deploymentcenter.model.deployer.jaxb.Target;
import com.siemens.deploymentcenter.model.deployer.jaxb.Targets;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AntLauncher {
	
	private String ANT_LAUNCHER_CLASSNAME = "org.apache.tools.ant.launch.Launcher";
	
	private String MAIN_METHOD = "main";
	
	/**
	 * Static, so it is shared by every instance; it holds the manager that is put back after each
	 * Ant run.
	 */
	private static SecurityManager systemDefaultSecurityManager = null;
	
	/**
	 * Fresh buffers are created by setOutputStreams on each run; they stay readable after the real
	 * streams are restored.
	 */
	private ByteArrayOutputStream byteArrayOutputStream = null;
	
	private ByteArrayOutputStream byteArrayErrorStream = null;
	
	private final String EXIT_PERMISSION ="exitVM";
	
	private final String ANT_FILE_BUILD_OPTION = "-f";
	
	private final String TEMP_DIR = System.getProperty("java.io.tmpdir");
	
	private final String BUILD_LISTENER_CLASS = "com.siemens.deploymentcenter.deployer.ant.listener.AntBuildListener";
	private final String ANT_LISTENER_ARGUMENT = "-listener";
	private final String INTERNAL_ERROR_MESSAGE_PREFIX="Internal invocation of ANT framework exited with return code ";
	private final String SUCCESS_MESSAGE_PREFIX="Internal invocation of ANT framework completed succesfully. Internal return code is ";
	private final String ERROR_STREAM_SPLITTER="Total time:";
	
	/**
	 * UUID name of the current temp build file, kept so processErrorStream can find it inside
	 * Ant's failure lines.
	 */
	private String buildFile = null;
	
	private final Logger logger= LogManager.getLogger(AntLauncher.class.getCanonicalName());

	public SecurityManager getSystemDefaultSecurityManager() {
		return systemDefaultSecurityManager;
	}

	/**
	 * Stores the value only while the field is still null, so later calls cannot replace the
	 * manager captured first. If null is passed, the field stays null and a later call may still
	 * set it.
	 */
	public void setSystemDefaultSecurityManager(
			SecurityManager systemDefaultSecurityManager) {
		if(AntLauncher.systemDefaultSecurityManager == null){
			AntLauncher.systemDefaultSecurityManager = systemDefaultSecurityManager;
		}	
	}
	
	
	private void installNoExitSystemManager() throws AntInvocationException{
		
		SecurityManager securityManager = new SecurityManager(){
			
			private String BUILD_FAILED="BUILD FAILED";
			@Override
			public void checkPermission(Permission permission) {
				// System.exit checks a permission named exitVM followed by a dot and the status,
				// so the code sits right after that dot.
				if(permission.getName().startsWith(EXIT_PERMISSION)){
					String permissionError= permission.getName();
					int beginingLength = EXIT_PERMISSION.length() +1;
					// Reads exactly one character after the dot: exitVM.2 gives 2.
					int errorCode = Integer.parseInt(permissionError.substring(beginingLength, beginingLength +1));
					String errorMessage = INTERNAL_ERROR_MESSAGE_PREFIX;
					// An exit code of 0 still throws below; this note is added to the captured
					// error output so the resulting exception text is read as expected.
					if(errorCode ==0 && byteArrayErrorStream != null){
						String ignoreErrorMessage = " ** This error/exception is automatically being logged by Apache Ant in the error stream. It needs to be ignored. **"
								+ System.lineSeparator();
						try {
							byteArrayErrorStream.write(ignoreErrorMessage.getBytes());
						} catch (IOException e) {
							logger.warn(e.getLocalizedMessage());
						}
						
					}
					// Code 2 is handled from the captured error text: it is consumed and reset,
					// and its BUILD FAILED detail, if found, replaces the generic prefix.
					if(errorCode == 2 && byteArrayErrorStream != null){
						String errorStream = byteArrayErrorStream.toString();
						byteArrayErrorStream.reset();
						logger.debug(errorStream);
						if(errorStream != null && !errorStream.trim().isEmpty()){
							String processedErrorMessage = processErrorStream(errorStream);
							if(processedErrorMessage != null){
								errorMessage = processedErrorMessage;
							}
						}
						
						// The code is parsed again as the single character after
						// INTERNAL_ERROR_MESSAGE_PREFIX in the captured text.
						int beginIndex = errorStream.indexOf(INTERNAL_ERROR_MESSAGE_PREFIX)+INTERNAL_ERROR_MESSAGE_PREFIX.length();
						errorCode = Integer.parseInt(errorStream.substring(beginIndex, beginIndex +1));
					}
					// The code must stay the last character; invokeAntLauncher(File) parses it
					// from the message end.
					errorMessage +=errorCode;
					// Throwing from checkPermission makes Ant's System.exit fail instead of
					// stopping the JVM.
					throw new AntLauncherInvocationException(errorMessage);
				}
			}
			
			// Returns the line after the first line containing BUILD FAILED, or null when no such
			// line exists.
			private String processErrorStream(final String errorStream){
				String line = null;
				boolean isBuildFailed = false;
				try (BufferedReader reader = new BufferedReader(new StringReader(errorStream))){
					while ((line = reader.readLine()) != null){
							if(line.contains(BUILD_FAILED)){
								isBuildFailed = true;
								line = reader.readLine();
								break;
							}
					}
				} catch (IOException e) {
					logger.warn(e.getLocalizedMessage());
				}
				
				// Strips the location prefix: for "/tmp/<uuid>:12: Task failed" the split leaves
				// ":12: Task failed". The text after the second colon is " Task failed".
				if(isBuildFailed && line.contains(buildFile)){
					final String splittedLine = line.split(buildFile)[1];
					line = splittedLine.substring(splittedLine.indexOf(":" ,splittedLine.indexOf(":") + 1)+1);
				}
				return line;
			}
		};
		System.setSecurityManager(securityManager);
	}
	
	private void installDefaultSecurityManager() {
		System.setSecurityManager(systemDefaultSecurityManager);
	}
	
	
	
	/**
	 * Returns true when Ant finishes without a non-zero exit being reported. Otherwise it records
	 * the failure and rethrows. The temp build file is deleted in both cases.
	 */
	public boolean invokeAntLauncher(DCAntWrapperObject wrapperObject) throws AntInvocationException {
		String buildActions = processWrapperObject(wrapperObject);
		File buildFile = createTempBuildFile(buildActions);
		DeploymentStatusCache cacheInstance = null;

		try {
			invokeAntLauncher(buildFile);
			return true;
		} catch (AntInvocationException e) {
			// Dumps the generated build XML to the debug log so the failing sequence can be seen.
			try (BufferedReader buildFileReader = new BufferedReader(new FileReader(buildFile))){
				String line = null;
				logger.debug("******************************** CURRENT EXECUTION SEQUENCE - BEGINS *************************************");
				while ((line = buildFileReader.readLine()) != null){
					logger.debug(line);
				}
				logger.debug("******************************** CURRENT EXECUTION SEQUENCE - ENDS ***************************************");
			} catch (IOException e1) {
				logger.warn(e1.getLocalizedMessage());
			}

			cacheInstance =DeploymentStatusCache.getCacheInstance();
			cacheInstance.setDeploymentFailedOnArtifactExecution(true);
			addFailedArtifactDataToCache(cacheInstance,wrapperObject);
			// diagnostic check targets also mark the validation as failed
			if("analyseDiagnosticChecks".equalsIgnoreCase(wrapperObject.getTargetName()) ||
					"diagnosticChecks".equalsIgnoreCase(wrapperObject.getTargetName())) {
				cacheInstance.setDiagnosticChecksFailed(Boolean.TRUE);
				// For the two diagnostic targets, the exception is wrapped as "Validation Failed"
				// with the original as cause.
				e = new AntInvocationException("Validation Failed", e);
			}
			updateDeploymentTaskTracker(wrapperObject,cacheInstance);
			throw e;
			
		} finally {
			if (buildFile.exists()){
				buildFile.delete();
			}
		}
	}
	
	
	/**
	 * Artifacts whose name is in the null-package list are tracked as components, all others as
	 * packages. Each failure adds "name|type|Failed" to the list keyed by artifact id. The put is
	 * needed because a newly created list is not yet in the map.
	 */
	private void addFailedArtifactDataToCache(DeploymentStatusCache cacheInstance,DCAntWrapperObject wrapperObject){
		
		if(cacheInstance.getNullPackageList().contains(wrapperObject.getArtifactName())){
			
			List<String> list = cacheInstance.getExecutionCountForComponents().get(wrapperObject.getArtifactId());
			
			if(list == null){
				list = new ArrayList<String>();
			}
			
			list.add(wrapperObject.getArtifactName() + "|" + wrapperObject.getArtifactType() + "|" + "Failed");
			cacheInstance.getExecutionCountForComponents().put(wrapperObject.getArtifactId(),  list);
			logger.debug("Tracking Failure for artifact type " + wrapperObject.getArtifactType() + " for component " + wrapperObject.getArtifactName() );
		}else{
			
			logger.debug("Tracking Failure for artifact type " + wrapperObject.getArtifactType() + " for package " + wrapperObject.getArtifactName() );
			
			List<String> list = cacheInstance.getExecutionCountForPackages().get(wrapperObject.getArtifactId());
			
			if(list == null){
				list = new ArrayList<String>();
			}
			
			list.add(wrapperObject.getArtifactName() + "|" + wrapperObject.getArtifactType() + "|" + "Failed");
			cacheInstance.getExecutionCountForPackages().put(wrapperObject.getArtifactId(),  list);
			
		}
		updateMetricsStatusForTarget(wrapperObject);
	}
	
	
	/**
	 * Reports the failed target as a one-element Targets to the tracker, then has it build the
	 * pending tasks from the cache.
	 */
	private void updateDeploymentTaskTracker(DCAntWrapperObject wrapperObject,DeploymentStatusCache cacheInstance){
		DeploymentTrackerProviderUtil trackerUtil = DeploymentTrackerProviderUtil.getInstance();
		trackerUtil.setEnvironmentVariablesToCache(cacheInstance);
		Target target = new Target();
		target.setName(wrapperObject.getTargetName());
		
		Targets targets = new Targets();
		targets.getTarget().add(target);
		
		trackerUtil.buildExecutionTaskForFailed(wrapperObject,targets);
		trackerUtil.buildExecutionTaskForPending(cacheInstance);
		
	}
	
	
	
	
	/**
	 * Writes the trimmed XML as UTF-8 into java.io.tmpdir, using a random UUID as the file name.
	 * That name is also stored in the buildFile field.
	 */
	private File createTempBuildFile(String buildActions) throws AntInvocationException {
		buildFile = UUID.randomUUID().toString();
		File tempFile = new File(TEMP_DIR, buildFile);
		try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile), "UTF-8"))){
			bufferedWriter.write(buildActions.trim());
			return tempFile;
		} catch (IOException e) {
			logger.warn(e.getLocalizedMessage());
			throw new AntInvocationException(e);
		}
	}

	/**
	 * Target name and action are inserted into the XML verbatim. A target named deploy yields a
	 * project whose default and single target are both deploy. The target loads the antcontrib and
	 * deployment-center antlibs and registers the custom property helper before the actions.
	 */
	private String processWrapperObject(DCAntWrapperObject wrapperObject) throws AntInvocationException {
		// Only if actions and targets for actions defined method executes
		if (wrapperObject != null
				&& wrapperObject.getTargetAction() != null && !wrapperObject.getTargetAction().trim().isEmpty()) {
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("<project name=\"DCDeployer\" default=\"" + wrapperObject.getTargetName() + "\">");
			String targetDescription = "Feature/Artifact: " + wrapperObject.getArtifactName() + " (" + wrapperObject.getArtifactGuid() + ") - " +
							"ArtifactType( " + wrapperObject.getArtifactType() + " )";
			stringBuffer.append("<target name=\"" + wrapperObject.getTargetName() + "\" description=\"" + targetDescription + "\">");
			stringBuffer.append("<taskdef resource=\"net/sf/antcontrib/antlib.xml\" />");
			stringBuffer.append("<taskdef resource=\"com/siemens/deploymentcenter/ant/antlib.xml\"/>");
			stringBuffer.append("<componentdef classname=\"com.siemens.deploymentcenter.ant.extension.DeploymentCenterPropertyHelper\" name=\"dcpropertyhelper\"/>");
			stringBuffer.append("<propertyhelper> <dcpropertyhelper/> </propertyhelper>");
			stringBuffer.append(wrapperObject.getTargetAction());
			stringBuffer.append("</target>");
			stringBuffer.append("</project>");
			return stringBuffer.toString();
		} else {
			String errorMessage = "Input object is either null or contains no deployment action definition.";
			logger.warn(errorMessage);
			// Thrown for a null wrapper or a blank action, before any file is written.
			throw new AntInvocationException(errorMessage);
		}

	}

	@SuppressWarnings("unchecked")
	private void invokeAntLauncher(File buildFile) throws AntInvocationException {
		
		try {
			final Class<?> antLauncherClass = Class.forName(ANT_LAUNCHER_CLASSNAME);
			final Method mainMethod = antLauncherClass
					.getDeclaredMethod(MAIN_METHOD, new Class[] {
							String[].class });
			// Equivalent to running ant with -f on the temp file and -listener set to the build
			// listener class.
			final Object antInputObject = new String[] {
					ANT_FILE_BUILD_OPTION , buildFile.getAbsolutePath(),
					ANT_LISTENER_ARGUMENT, BUILD_LISTENER_CLASS };
			
			// Captures the current manager before the no-exit manager replaces it, so finally can
			// restore it.
			setSystemDefaultSecurityManager(System.getSecurityManager());
			// Streams are redirected first so the manager can read the error buffer during the
			// exit check.
			setOutputStreams();
			installNoExitSystemManager();
			
			try {
				mainMethod.setAccessible(true);
				// main is static; the receiver passed here is ignored.
				mainMethod.invoke(this,
						new Object[] { antInputObject });
			} catch (InvocationTargetException e){
				// The exit is reported as the target of an InvocationTargetException; its message
				// ends with the return-code digit.
				if(e.getTargetException() != null && e.getTargetException().getLocalizedMessage() != null){
					String exceptionMessage = ((AntLauncherInvocationException) e.getTargetException()).getLocalizedMessage();
					int returnCode = Integer.parseInt(exceptionMessage.substring(exceptionMessage.length()-1));
					
					if(returnCode != 0 ){
						if(byteArrayErrorStream != null){
						
								String errorStreamContents = byteArrayErrorStream.toString();
								// Keeps only the text before Ant's "Total time:" summary for the
								// debug log.
								String[] splittedErrorStreamMessages = errorStreamContents.split(ERROR_STREAM_SPLITTER);
								String splittedErrorStreamMessage = errorStreamContents;
								if(splittedErrorStreamMessages.length > 0){
									splittedErrorStreamMessage = splittedErrorStreamMessages[0];
								}
								logger.debug(splittedErrorStreamMessage);
								String trimmedErrorMessage = exceptionMessage.substring(0,exceptionMessage.length()-1); 
								if(INTERNAL_ERROR_MESSAGE_PREFIX.equalsIgnoreCase(trimmedErrorMessage)){
									trimmedErrorMessage = exceptionMessage;
								}
								String errorMessage = "Deployment Failed";
								logger.debug(Thread.currentThread().getId() + errorMessage);
								// Real streams are restored before logging, so the log output is
								// not written into the buffers.
								setDefaultStreams();
								logger.debug(Thread.currentThread().getId() + byteArrayErrorStream.toString());
								throw new AntInvocationException(errorMessage);
							}
					}else{
						if(byteArrayOutputStream != null){
							try {
								String successMessage = SUCCESS_MESSAGE_PREFIX + returnCode;
								// On return code 0, a success line is appended to the captured
								// output and the whole output is logged.
								byteArrayOutputStream.write(successMessage.getBytes());
								setDefaultStreams();
								logger.debug(byteArrayOutputStream.toString());
							} catch (IOException ex) {
								logger.warn(ex.getLocalizedMessage());
								throw new AntInvocationException(ex);
							}
						}
					}
				}
			}
		} 
		catch (ClassNotFoundException | IllegalArgumentException | NoSuchMethodException | IllegalAccessException e) {
			logger.warn(e.getLocalizedMessage());
			throw new AntInvocationException(e);
		} finally{
			// Runs on every path, so the JVM never keeps the no-exit manager or the buffered
			// streams after this call.
			installDefaultSecurityManager();	
			setDefaultStreams();
		}
	}
	
	
	private void updateMetricsStatusForTarget(DCAntWrapperObject wrapperObject){
		ExecutionMetricsBuilder.getInstance().updateFailedStatusForTarget(wrapperObject.getArtifactName(), wrapperObject.getTargetName(),
																		  wrapperObject.getArtifactType(), wrapperObject.getArtifactGuid());
	}
	
	/**
	 * System.out and System.err are replaced for the whole process, not just this thread.
	 */
	private void setOutputStreams(){
		byteArrayOutputStream = new ByteArrayOutputStream();
		byteArrayErrorStream = new ByteArrayOutputStream();
		System.setOut(new PrintStream(byteArrayOutputStream));
		System.setErr(new PrintStream(byteArrayErrorStream));
	}
	
	/**
	 * Reopens the process's original stdout and stderr from their file descriptors. Calling this
	 * more than once per run is harmless.
	 */
	private void setDefaultStreams(){
		try {
			byteArrayOutputStream.flush();
			byteArrayErrorStream.flush();
		} catch (IOException e) {
			logger.warn(e.getLocalizedMessage());
		}
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out)));
		System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err)));
		System.out.flush();
		System.err.flush();
	}
	
	
	/**
	 * Extends SecurityException so it can leave checkPermission, which may throw only unchecked
	 * exceptions, and abort System.exit.
	 */
	private class AntLauncherInvocationException extends SecurityException{
		private static final long serialVersionUID= 1L;
		
		public AntLauncherInvocationException(final String errorMessage){
			super(errorMessage);
		}
		
	}
	
}
