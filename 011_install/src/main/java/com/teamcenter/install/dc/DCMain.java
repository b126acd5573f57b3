/*
 * Entry point that runs TEM with the DC commands. It constructs Tem and replaces Tem's static
 * argument parser with one that filters out the stock describe command and registers the DC
 * configure, version and describe handlers. It then appends the arguments read from an optional
 * argument file to the command-line arguments and passes the result to Tem.main.
 */
package com.teamcenter.install.dc;

import com.teamcenter.install.dc.cmd.ConfigureCmd;
import com.teamcenter.install.dc.cmd.DcDescribeCmd;
import com.teamcenter.install.dc.cmd.VersionCmd;
import com.teamcenter.install.tem.struct.Tem;
import com.teamcenter.install.util.args.handler.ArgumentHandler;
import com.teamcenter.install.util.struct.FileUtils;
import com.teamcenter.install.util.struct.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class DCMain
{

	public static void main(String[] args)
	{
		new Tem();
		overrideParser();		
		String[] newargs = readArgFile(args);	  
		Tem.main(newargs);
	}

	private static void overrideParser()
	{
		// parser that skips excluded handler classes
		DcArgumentParser parser = new DcArgumentParser();
		// Exclusion is checked at the moment handlers are added, so it must come before the add
		// below.
		parser.addExclude("com.teamcenter.install.tem.cmd.DescribeCmd");

		// override TEM parser
		Tem.argparser = parser;

		// add DC 'commands'
		Tem.argparser.add(new ArgumentHandler[] { new ConfigureCmd(), new VersionCmd(), new DcDescribeCmd() });
	}

	
	private static String[] readArgFile(String[] argslist)
	{
		List<String> passedArgs = new ArrayList<String>();
		File argfile = null;
		// Accepts -arg_file=path or -arg_file path. The break after the first match ends the scan,
		// so nothing after that entry, including a separate file-name argument, is copied to
		// passedArgs.
		for (int i = 0; i < argslist.length; i++)
		{
			if (!argslist[i].startsWith("-arg_file"))
			{
				passedArgs.add(argslist[i]);
				continue;
			}
			if (argslist[i].contains("="))
			{
				// -arg_file=args.txt splits into two parts. A value containing another '=' gives
				// more than two parts and is rejected.
				String[] parts = argslist[i].split("=");
				if (parts.length != 2)
				{
					error("The -arglist parameter requires a file value");
				}
				else
				{
					argfile = new File(parts[1]);
				}
			}
			else
			{
				if (i + 1 < argslist.length)
				{
					argfile = new File(argslist[(i + 1)]);
				}
				else
				{
					error("The -arglist parameter is missing a value");
				}
			}
			break;
		}

		String[] newargs = new String[0];
		if (argfile != null)
		{
			FileReader fr = null;
			BufferedReader br = null;
			try
			{
				fr = new FileReader(argfile);
				br = new BufferedReader(fr);
				List<String> arglist = new ArrayList<String>();
				String line;
				while ((line = br.readLine()) != null)
				{
					// Splits on spaces but keeps spaces inside double quotes, and '#' is only
					// checked at a token's start. Example: the line -input="my file.xml"
					// -doinstall # note yields two tokens.
					for (int i = 0; i < line.length(); i++)
					{
						int ch = line.charAt(i);
						// '#' starts a comment
						if (ch == 35)
						{
							break;
						}
						if (ch != 32)
						{
							int start = i;
							boolean quoteOpen = false;
							i++;
							while ((i < line.length()) && ((line.charAt(i) != ' ') || (quoteOpen)))
							{
								if (line.charAt(i) == '"')
								{
									quoteOpen = !quoteOpen;
								}
								i++;
							}
							String part = line.substring(start, i);
							if (part.indexOf(34) >= 0)
							{
								// A token name="value" becomes name=value once the quotes are
								// trimmed, so the example gives -input=my file.xml. A token with
								// more than one '=' is kept unchanged.
								String[] parts = part.split("=");
								if (parts.length == 2)
								{
									arglist.add(parts[0] + "=" + Util.trimDoubeQuotes(parts[1]));
								}
								else
								{
									arglist.add(part);
								}
							}
							else
							{
								arglist.add(part);
							}
						}
					}
				}
				newargs = new String[arglist.size()];
				arglist.toArray(newargs);
			}
			catch (FileNotFoundException e)
			{
				error("The argument file was not found");
			}
			catch (IOException e)
			{
				error(e.toString());
			}
			finally
			{
				FileUtils.close(br);
				FileUtils.close(fr);
			}
		}
		
		// full list
		String[] existingArgs = new String[passedArgs.size()];
		passedArgs.toArray(existingArgs);
		String[] allargs = (String[]) ArrayUtils.addAll(existingArgs, newargs);
		return allargs;
	}

	
	/**
	 * Ends the JVM with status 1, so no caller continues after this call.
	 */
	private static void error(String msg)
	{
		System.out.println(msg);
		System.exit(1);
	}
}
