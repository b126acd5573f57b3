/*
 * Sends QuickDeploy requests to the server at the base URL given at construction: an import that
 * uploads a template file as multipart form data, and an export that downloads a file and writes
 * it to disk. Both public request methods build a new RestTemplate with basic authentication from
 * the UserInput. Each then calls buildHeaderswithCSRFTokens, which makes a GET to the login-check
 * path so the session cookie and XSRF token can be copied into the headers of the POST that
 * follows. Request paths come from QuickDeploymentConfiguration properties appended to the base
 * URL.
 */
package com.siemens.deploymentcenter.quickdeploy.client;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.hibernate.Machine;
import com.siemens.deploymentcenter.model.response.QuickDeployResponse;
import com.siemens.deploymentcenter.quickdeploy.cli.UserInput;
import com.siemens.deploymentcenter.quickdeploy.cli.UserInputConstants;
import com.siemens.deploymentcenter.quickdeploy.util.QuickDeploymentConfiguration;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Optional;

import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.support.BasicAuthenticationInterceptor;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Implementation of user Input requests and Export request.
 *
 */
public class SendQuickDeployConfiguration {
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(SendQuickDeployConfiguration.class.getName());


    /**
     * Base URL prepended unchanged to every request path, including the fixed login-check path.
     */
    private String dcUrl = null;

    public SendQuickDeployConfiguration(String dcUrl) {
        this.dcUrl = dcUrl;
    }

    /**
     * To send User Input values
     * @param userInput
     * @return QuickDeployResponse
     * @throws DeploymentCenterRestClientException
     * @throws DeploymentCenterScannerException
     * @throws IOException
     */
    public BaseResponse requestUserInput(UserInput userInput) throws DeploymentCenterRestClientException,
            DeploymentCenterScannerException, IOException {
        final String method = "requestUserInput()";
        LOGGER.entry(method,userInput);


        // Starts from the local host and applies any -machine or -platform overrides; these keys
        // reach additionalParams because the UserInput constructor does not remove them.
        Machine machine = getLocalhostDetails(userInput);
        
        // Machine and platform are copied together only when no machine was set, so a caller-set
        // machine keeps whatever platform it already had.
        if (userInput.getMachine() == null) {
            userInput.setMachine(machine.getHostName());
            userInput.setPlatform(machine.getOs());
        }

        File inputFile = null;
        if (DCStringUtils.isNotNullOrEmpty(userInput.getInputFile())) {
            inputFile = new File(userInput.getInputFile());
        }

        final String uri = dcUrl + QuickDeploymentConfiguration.getProperty("CREATE_SERVICE");
        FileSystemResource resource = new FileSystemResource(inputFile);

        MultiValueMap<String, Object> builder = new LinkedMultiValueMap<>();
        builder.add("inputFile", resource);
        // The script directory name is sent only when non-empty, while scriptDirectoryPath below
        // is always added, even if null.
        if (DCStringUtils.isNotNullOrEmpty(userInput.getScriptDirectoryName())) {
			builder.add("scriptDirectoryName", userInput.getScriptDirectoryName());
		}
        builder.add("environment", userInput.getEnvironment());
        builder.add("machine", userInput.getMachine());
        builder.add("platform", userInput.getPlatform());
		builder.add("dcUrl", dcUrl);
		builder.add("scriptDirectoryPath", userInput.getScriptdirectoryPreferanceName());

		 HttpHeaders headers = new HttpHeaders();
     	headers.setContentType(MediaType.MULTIPART_FORM_DATA);
     	RestTemplate restTemplate = new RestTemplate();
        // The interceptor authenticates every call made through this template, including the
        // login-check GET, so the returned cookie belongs to an authenticated session.
        restTemplate.getInterceptors().add(new BasicAuthenticationInterceptor(userInput.getUserName(), userInput.getUserPassword()));

        // Must run before the HttpEntity is built because it adds to the same headers object in
        // place; the returned value is not used.
        buildHeaderswithCSRFTokens(restTemplate, headers);

        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<>(builder, headers);
        // With RestTemplate's default error handler, a 4xx or 5xx reply throws instead of
        // returning a response.
        ResponseEntity<QuickDeployResponse> response = restTemplate.exchange(uri, HttpMethod.POST, requestEntity, QuickDeployResponse.class);
        LOGGER.exit(method, response);
        return response.getBody();
    }
    
	/**
	 * Adds the session cookie and the XSRF token from the login check response to the given headers.
	 * @param restTemplate
	 * @param headers
	 * @return
	 */
	private HttpHeaders buildHeaderswithCSRFTokens(RestTemplate restTemplate, HttpHeaders headers) {
		final String loginURI = dcUrl + "/rest/isLoggedIn";
		// The GET goes through the caller's template, so the basic authentication interceptor
		// applies to it as well.
		final ResponseEntity<String> loginResponse = restTemplate.getForEntity(loginURI, String.class);
		// The first Set-Cookie value is sent back whole, attributes included, as the Cookie
		// header.
		final String cookie = loginResponse.getHeaders().getFirst("Set-Cookie");
		// A reply with no XSRF-TOKEN cookie leaves the Optional empty, and the get() below throws
		// NoSuchElementException.
		Optional<String> csrfTokenNode = loginResponse.getHeaders().get("Set-Cookie").stream().filter(element -> element.startsWith("XSRF-TOKEN")).findFirst();
     	String csrfToken="";
     	// Example: "XSRF-TOKEN=abc123; Path=/" splits into "XSRF-TOKEN=abc123" and " Path=/"; only
     	// the first part's name matches, giving "abc123". Only the text between the first and
     	// second '=' is kept.
     	for(String node : csrfTokenNode.get().split(";")) {
     		if("XSRF-TOKEN".equals(node.split("=")[0])) {
     			csrfToken = node.split("=")[1];
     		}
     	}
     	headers.add("Cookie", cookie);
     	headers.add("X-XSRF-TOKEN", csrfToken);
		return headers;
	}
    
    /**
     * To Export configuration
     * @param userInput
     * @return
     * @throws DeploymentCenterRestClientException
     * @throws DeploymentCenterScannerException
     * @throws IOException
     */
    public BaseResponse requestUserInputToExport(UserInput userInput) throws DeploymentCenterRestClientException,
    DeploymentCenterScannerException, IOException {
final String method = "requestUserInputToExport()";
LOGGER.entry(method,userInput);

// Export sends only the environment name and the export type; no file is uploaded.
final String uri = dcUrl + QuickDeploymentConfiguration.getProperty("EXPORT_ENVIRONMENT_SERVICE");

MultiValueMap<String, Object> builder = new LinkedMultiValueMap<>();
builder.add("environment", userInput.getEnvironment());
builder.add("exportType", userInput.getExportType());

RestTemplate restTemplate = new RestTemplate();
restTemplate.getInterceptors().add(new BasicAuthenticationInterceptor(userInput.getUserName(), userInput.getUserPassword()));
HttpHeaders headers = new HttpHeaders();
headers.setContentType(MediaType.MULTIPART_FORM_DATA);

buildHeaderswithCSRFTokens(restTemplate, headers);

HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<>(builder, headers);
// The body is read as raw bytes and written to the -exportfile path, replacing any existing file
// at that path.
ResponseEntity<ByteArrayResource> response = restTemplate.exchange(uri, HttpMethod.POST, requestEntity, ByteArrayResource.class);
FileOutputStream fos = new FileOutputStream(userInput.getExportFile());
fos.write(response.getBody().getByteArray());
fos.close();
QuickDeployResponse qdResponse = new QuickDeployResponse();
// The response is built locally rather than taken from the server; failures surface earlier as
// exceptions, so "000" is the only status this method returns.
qdResponse.getHeader().setStatus("000");

return qdResponse;
}

    /**
     * To get local host details
     * @param userInput
     * @return
     */
    private Machine getLocalhostDetails(UserInput userInput) {
        // Overrides come from additionalParams keyed by the raw argument names, dash included.
        Machine machine = PlatformUtils.getLocalHostDetails();

        if (userInput.getAdditionalParams().containsKey(UserInputConstants.MACHINE_INPUT_ARG)) {
            machine.setHostName(userInput.getAdditionalParams().get(UserInputConstants.MACHINE_INPUT_ARG));
            // The machine id is recomputed from the overriding name so that it follows the new
            // host name rather than the local one.
            machine.setMachineId(UniqueIdGenerator.getMachineId(machine.getHostName()));
        }
        if (userInput.getAdditionalParams().containsKey(UserInputConstants.PLATFORM_INPUT_ARG)) {
            machine.setOs(userInput.getAdditionalParams().get(UserInputConstants.PLATFORM_INPUT_ARG));
        }
        return machine;
    }


}
