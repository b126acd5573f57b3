/*
 * Ant task that reports either whether the connected database uses a UTF-8 character set or which
 * default file encoding suits the local machine, and writes the answer into the project property
 * named by output. execute picks the path from utf8Check. "true" runs a character-set query over
 * JDBC through supportsUTF8 and getConnection. Anything else parses input as an index and asks the
 * static getDefaultEncodings overloads. Those helpers run the shell locale command through the
 * static processBuilderUtil, so they work only after execute has assigned it.
 */
package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.utils.ProcessBuilderUtil;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.condition.Os;

public class DBEncodingEvaluator extends Task {

	/**
	 * Required and non-empty. Only a case-insensitive "true" queries the database, so "false" or
	 * "yes" both take the default-encoding path.
	 */
	private String utf8Check;
	private String url;
	private String userid;
	private String password;
	private String dbName;
	/**
	 * Parsed with Integer.parseInt, so a missing or non-numeric value fails with a
	 * NumberFormatException. 0 selects names such as windows-1252 or ISO-8859-1, and any other
	 * number selects forms such as Cp1252 or ISO8859_1.
	 */
	private String input;
	/**
	 * Name of the project property that receives "true"/"false" or the chosen encoding name.
	 */
	private String output;
	private final static String BASH_SH = "/bin/sh";
	/**
	 * Static and replaced on every execute call; the static encoding lookups read it, so calling
	 * them before execute has run would find it null.
	 */
	private static ProcessBuilderUtil processBuilderUtil;

	@Override
	public void execute() throws BuildException {
		validateInput(utf8Check);

		processBuilderUtil = new ProcessBuilderUtil();
		processBuilderUtil.setHeaderIncluded(false);

		if (Boolean.TRUE.toString().equalsIgnoreCase(utf8Check)) {
			String postgreSqlEncodingQuery = "SELECT pg_encoding_to_char(encoding) FROM pg_database WHERE datname= current_database()";
			String ExceptionMsg = "'Connection Refused :' Not able to connect to database.";
			// With utf8Check true, a dbName other than Oracle or PostgreSQL (in any letter case)
			// sets no property at all.
			if ("Oracle".equalsIgnoreCase(dbName)) {
				try {
					getProject().setProperty(this.getOutput(),
							String.valueOf(supportsUTF8("select value from v$nls_parameters where parameter='NLS_CHARACTERSET'")));
				} catch (Exception e) {
					// Whatever supportsUTF8 throws, including its own BuildException with the
					// database detail, is replaced here by the single generic connection message.
					throw new BuildException(ExceptionMsg);
				}
			} else if ("PostgreSQL".equalsIgnoreCase(dbName)) {
				try {
					getProject().setProperty(this.getOutput(), String.valueOf(supportsUTF8(postgreSqlEncodingQuery)));
				} catch (Exception e) {
					throw new BuildException(ExceptionMsg);
				}
			}
		} else {
			getProject().setProperty(this.getOutput(), getDefaultEncodings(Integer.parseInt(input)));
		}
	}

	private boolean supportsUTF8(String query) throws Exception {
		boolean utf8Enabled = false;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			try (Connection dbConnection = getConnection(this.url, this.userid, this.password)) {
				stmt = dbConnection.createStatement();
				rs = stmt.executeQuery(query);
				// Only the first row's first column is read; an empty result leaves the answer
				// false.
				if (rs.next()) {
					String characterSet = rs.getString(1);
					String msg = "Database character set = " + characterSet;
					System.out.println(msg);
					// The match looks for "utf8" anywhere in the lowercased name, so names such as
					// AL32UTF8 or UTF8 give true.
					if (characterSet.toLowerCase().indexOf("utf8") != -1) {
						utf8Enabled = true;
					}
				}
			}
			return utf8Enabled;
		} catch (Exception e) {
			throw new BuildException("Unable to Fetch Database Character Set." + e.getMessage());
		}
	}

	/**
	 * Any SQLException from DriverManager becomes a BuildException carrying the driver's message,
	 * so callers never receive a null connection from here.
	 */
	private Connection getConnection(String url, String userid, String password) {
		java.sql.Connection connection = null;
		try {
			connection = DriverManager.getConnection(url, userid, password);
		} catch (SQLException e) {
			throw new BuildException("'Connection Refused :' Not able to connect to database." + e.getMessage());
		}
		return connection;
	}

	private static String getDefaultEncodings(int index) {
		// A null from the language switch (a language it does not list) falls back to the Western
		// defaults below; for example, on wntx64 with index 1 the result is Cp1252.
		String encoding = getDefaultEncodings(SupportedLanguages.getDefaultLanguage(), index);
		if (StringUtils.isEmpty(encoding)) {
			// This fallback tests the mapped platform name, while the per-language lookup tests
			// the Ant OS family.
			if (PlatformUtils.getMappedLocalHostPlatform().equalsIgnoreCase("wntx64")
					|| PlatformUtils.getMappedLocalHostPlatform().equalsIgnoreCase("wntx32")) {
				encoding = index == 0 ? "windows-1252" : "Cp1252";
			} else {
				encoding = index == 0 ? "ISO-8859-1" : "ISO8859_1";
			}
		}
		return encoding;
	}

	private static String getDefaultEncodings(SupportedLanguages lang, int index) {
		String charmap = "";
		boolean osWin = false;
		// On non-Windows hosts the locale charmap is read first. Any charmap containing "utf"
		// returns UTF-8 (or UTF8 for a nonzero index) before the language is considered, and the
		// lowercased charmap is kept for the Japanese case.
		if (!Os.isFamily("windows")) {
			List<String> commandList = new ArrayList<>();
			commandList.add(BASH_SH);
			commandList.add("-c");
			commandList.add("locale charmap");
			ProcessBuilder builder = processBuilderUtil.getProcessBuilder(commandList);
			try {
				String response = processBuilderUtil.executeProcess(builder);
				charmap = response.toLowerCase();
				// The match ignores case, so an upper-case "UTF-8" response also selects UTF-8.
				if(charmap.contains("utf")) {
					return index == 0 ? "UTF-8" : "utf8".toUpperCase();
				}
			} catch (IOException | InterruptedException e) {
				throw new BuildException("Failed to execute process Command on unix shell, reason: [" + e.getLocalizedMessage() + "]");
			}
		} else {
			osWin = true;
		}
		// Example: Linux with charmap "eucjp" and JAPANESE has no "utf" and no "jis", so index 0
		// gives EUC-JP and index 1 gives EUC_JP.
		switch (lang) {
			case SIMPLIFIED_CHINESE:
				if (osWin) {
					return index == 0 ? "GB2312" : "MS936";
				} else {
					return index == 0 ? "GB2312" : "EUC_CN";
				}

			case TRADITIONAL_CHINESE:
				// Same name for every index value and both platforms.
				return "Big5";

			case JAPANESE:
				if (osWin) {
					return index == 0 ? "Shift_JIS" : "MS932";
				} else if (charmap.contains("jis")) {
					return index == 0 ? "Shift_JIS" : "SJIS";
				} else {
					return index == 0 ? "EUC-JP" : "EUC_JP";
				}

			case KOREAN:
				if (osWin) {
					return index == 0 ? "EUC-KR" : "MS949";
				} else {
					return index == 0 ? "EUC-KR" : "EUC_KR";
				}

			case RUSSIAN:
				if (osWin) {
					return index == 0 ? "windows-1251" : "Cp1251";
				} else {
					return index == 0 ? "ISO-8859-5" : "ISO8859_5";
				}

			case CZECH:
				if (osWin) {
					return index == 0 ? "windows-1250" : "Cp1250";
				} else {
					return index == 0 ? "ISO-8859-2" : "ISO8859_2";
				}

			case POLISH:
				if (osWin) {
					return index == 0 ? "windows-1250" : "Cp1250";
				} else {
					return index == 0 ? "ISO-8859-2" : "ISO8859_2";
				}

			case HEBREW:
				if (osWin) {
					return index == 0 ? "ISO-8859-8" : "ISO8859_8";
				} else {
					return index == 0 ? "ISO-8859-8" : "ISO8859_8";
				}

			case ENGLISH:
				if (osWin) {
					return index == 0 ? "windows-1252" : "Cp1252";
				} else {
					return index == 0 ? "ISO-8859-1" : "ISO8859_1";
				}
			default:
				return null;
		}
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserId() {
		return userid;
	}

	public void setUserId(String userId) {
		userid = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserid() {
		return userid;
	}

	public String getUtf8Check() {
		return utf8Check;
	}

	public void setUtf8Check(String utf8Check) {
		this.utf8Check = utf8Check;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	private void validateInput(String utf8Check){
		if(DCStringUtils.isNullOrEmpty(utf8Check)){
			throw new BuildException("'utf8Check' can not be null or empty.");
		}
	}

}
